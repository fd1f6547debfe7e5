/*
 * Entry pairing data with its node; starts enabled.
 */
package rennetec.scene.view;

public class CarouselItem {
	public Object data;
	public SceneNode node;
	public boolean enabled;
	public int index;

	public CarouselItem() {
		enabled = true;
	}
}
