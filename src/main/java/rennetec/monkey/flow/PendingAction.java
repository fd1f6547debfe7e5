/*
 * Holds a container node, label and callback for a deferred action.
 */
package rennetec.monkey.flow;

import rennetec.scene.view.ContainerNode;

public class PendingAction {

    public ContainerNode action;
    public String label;
    public Runnable callback;

}
