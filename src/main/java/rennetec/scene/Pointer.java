/*
 * Tracks one touch pointer: its id, latest position, the trail of every reported point, and when
 * it went down. startGesture adds a Ripple actor to the scene at the current position.
 */
package rennetec.scene;

import android.graphics.PointF;

import java.util.ArrayList;

public class Pointer {
    public int id;

    public float x;
    public float y;

    public ArrayList trail = new ArrayList();
    public long downTime;
    /**
     * Set by TouchDispatcher.removePointer; findPointer skips released pointers.
     */
    public boolean released = false;
    public  Object tag;
    public Ripple gesture;

    public Pointer(int id, float x, float y) {
        this.id = id;

        downTime = System.currentTimeMillis();

        addPoint(x, y);
    }

    public void addPoint(float x, float y) {
        trail.add(new PointF(x, y));
        this.x = x;
        this.y = y;
    }

    public void startGesture(int gestureType) {
        SpriteManager.instance.getGame();
        gesture = new Ripple(x, y, gestureType);
        SpriteManager.instance.add(gesture);
    }
}
