/*
 * Touch handler that loads the medals score page with d=-1 and the support id as z into the
 * parser's current page; it is skipped when the parser has no page.
 */
package rennetec.monkey.flow.screens2;

import rennetec.scene.ui.TouchEvent;
import rennetec.ui.callback.EventCallback;
import rennetec.scene.view.SceneNode;
import rennetec.monkey.flow.support.SupportManager;

class MedalsNoobAction extends EventCallback {

    final FlowParser parser;

    MedalsNoobAction(FlowParser p) {
        parser = p;
    }

    @Override
    public void onEvent(SceneNode sender, TouchEvent e) {
        if (parser.page != null) {
            SupportManager sm = new SupportManager();
            parser.page.load("neo/scores?a=medals&d=-1&z="
                    + sm.getSupportId());
        }
    }

}
