package rennetec.monkey.game;

import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.List;

import rennetec.scene.Pointer;
import rennetec.scene.TouchDispatcher;

/**
 * Handler for touch events - could get optimized for events that are not touch-based to be noted
 */
public class TouchHandler extends TouchDispatcher {

    /**
     * Pads hit by events in the last computed events
     */
    protected List hitPads = new ArrayList();

    @Override
    public void onTouch(MotionEvent event) {
        // Cleared on each event, so the list holds only the pads newly hit by this event.
        hitPads.clear();
        for (int i = 0; i < activePointers.size(); i++) {
            // A pointer still on its pad returns null and is not listed.
            DrumPad pad = GameContext.instance.kit.handleTouch((Pointer) activePointers.get(i));
            if(pad != null) {
                hitPads.add(pad);
            }
        }
    }

    /**
     * @return hit pads after computing an event
     */
    public List getHitPads(MotionEvent event) {
        // The same list is returned each time and is overwritten by the next event.
        super.dispatch(event);
        return hitPads;
    }

}
