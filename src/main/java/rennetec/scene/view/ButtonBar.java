/*
 * An empty subclass of the container node; the list dialog puts its Okay button inside one.
 */
package rennetec.scene.view;

public class ButtonBar extends ContainerNode {


	public ButtonBar() {
	}

}
