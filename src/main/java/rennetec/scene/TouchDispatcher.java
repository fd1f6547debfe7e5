/*
 * Keeps a Pointer for each finger seen in MotionEvents. dispatch updates or creates the pointers,
 * calls onTouch, then retires the pointers the event shows as gone.
 */
package rennetec.scene;

import android.view.MotionEvent;

import java.util.ArrayList;

public abstract class TouchDispatcher {
    protected ArrayList activePointers = new ArrayList();
    protected ArrayList releasedPointers = new ArrayList();

    public void dispatch(MotionEvent event) {
        int pointerCount = event.getPointerCount();

        for (int i = 0; i < pointerCount; ++i) {
            int pointerId = event.getPointerId(i);
            Pointer pointer = findPointer(pointerId);
            if (pointer == null) {
                pointer = new Pointer(pointerId, event.getX(i), event.getY(i));
                activePointers.add(pointer);
            } else {
                pointer.addPoint(event.getX(i), event.getY(i));
            }
        }

        // onTouch runs before release handling, so it still sees pointers lifting in this event as
        // active.
        onTouch(event);
        releasedPointers.clear();
        int action = event.getAction();
        // getAction includes the pointer index for secondary pointer ups, so only the final
        // ACTION_UP matches here; other lifted fingers are retired once an event arrives without
        // their id.
        if (action == MotionEvent.ACTION_UP) {
            releasedPointers.addAll(activePointers);
        } else {

            // pointers no longer present in the event count as released
            for (Object activePointer : activePointers) {
                Pointer p = (Pointer) activePointer;
                boolean verify = false;
                for (int i = 0; i < pointerCount; i++) {
                    if (event.getPointerId(i) == p.id) verify = true;
                }
                if (!verify) releasedPointers.add(p);
            }
        }
        // Removal runs in a separate pass, so activePointers is not changed while it is being
        // iterated.
        for (Object releasedPointer : releasedPointers) {
            Pointer p = (Pointer) releasedPointer;
            removePointer(p);
        }
    }

    public Pointer findPointer(int id) {
        Pointer result = null;
        for (Object activePointer : activePointers) {
            Pointer pt = (Pointer) activePointer;
            if (pt.id == id && !pt.released) {
                result = pt;
                break;
            }
        }
        return result;
    }

    public void removePointer(Pointer pointer) {
        pointer.released = true;
        activePointers.remove(pointer);
    }

    public abstract void onTouch(MotionEvent event);
}
