/*
 * A selection group subtype that adds no members and behaves exactly as its superclass.
 */
package rennetec.monkey.flow.motion;

import rennetec.scene.view.SelectionGroup;

public class SimpleMotion extends SelectionGroup
{
}
