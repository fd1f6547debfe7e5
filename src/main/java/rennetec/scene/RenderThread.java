/*
 * Runs the drawing loop for a SceneView on its own thread for as long as view.running stays true.
 * A frame is drawn when continuousDraw is on or a redraw has been requested; otherwise the thread
 * sleeps 10 ms. Each frame locks the holder's canvas, fills it with backgroundColor, calls
 * view.onDraw and posts the canvas in finally.
 */
package rennetec.scene;

import android.graphics.Canvas;
import android.view.SurfaceHolder;

import rennetec.log.SpaceLog;

public class RenderThread extends Thread {

	public int backgroundColor = 0xff000000;
	private SceneView view;
	private SurfaceHolder holder;
	
	public RenderThread (SceneView view) {
		this.view = view;
		holder =  view.getHolder();
	}
	
	@Override
	public void run() {
		while (view.running) {
			if (view.continuousDraw || view. needsRedraw) {
				// Clearing the flag before drawing means a request made during this frame triggers
				// another frame.
				view.needsRedraw = false;
			} else {
				SpaceLog.instance.warn ("SurfaceThreadView", "NO DRAWING RIGHT NOW!");
				try {
					Thread.sleep(10);
				} catch (InterruptedException e1) {
				}
				continue;
			}
			Canvas c = null;
			try {
			// Objects actually draw to the Canvas object
			c = holder.lockCanvas(null);
			
			
			if (c != null) {
				synchronized (holder) {
						// Clear the Canvas
						c.drawColor(backgroundColor);
						// Exceptions from onDraw are logged, so a failing frame does not end the
						// loop.
						try {
							view.onDraw(c);
						} catch (Exception e) {
							SpaceLog.instance.warnWithException("SurfaceViewThread", "Error while drawing!", e);
						}
					}
				} else {
					SpaceLog.instance.info ("SurfaceViewThread", "No Canvas!");
					try {
						Thread.sleep(10);
					} catch (InterruptedException e1) {
					}
				}
			} finally {
				// Only a canvas that was actually locked is unlocked and posted.
				if (c != null) {
					
					holder.unlockCanvasAndPost(c);
				}
			}
		}
		
	}

	
	
}
