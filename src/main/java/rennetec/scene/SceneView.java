/*
 * Surface view that owns two SpriteManagers, ether and overlay, plus a RenderThread. start()
 * launches the thread, which calls onDraw for every frame. onDraw updates and prunes both
 * managers, recomputes the view size, center, scaled size and the min/max sides, advances the
 * clock, then calls drawScene, drawEther and drawLayers in that order. stop() clears running and
 * joins the thread.
 */
package rennetec.scene;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.SurfaceView;

public class SceneView extends SurfaceView 
{

	/**
	 * Volatile because the render thread reads it to decide whether to keep looping.
	 */
	protected volatile boolean running = false;
	protected float sceneSize = 1;
	protected int viewWidth;
	protected int viewHeight;
	public int scaledWidth; 
	public int scaledHeight;

	public float centerX, centerY;

	public int minSide;
	public int maxSide;
	
	protected SpriteManager ether;
	public SpriteManager overlay;
	protected Paint paint;
	public boolean antiAlias = true;

	//
	// . . . Animation timing.
	//
	protected boolean timerStarted = false;
	/**
	 * Seconds since the first updateTime call; deltaTime is the gap in seconds between frames.
	 */
	public float currentTime;
	public float deltaTime;
	public float lastTime;
	public long startTime;
	public boolean continuousDraw = true;
	public boolean needsRedraw;
	
	public RenderThread renderThread;

	
	public SceneView(Context context, AttributeSet set, int defStyle) {
		this (context, set, defStyle, null);
	}
	
	public SceneView(Context context, AttributeSet set, int defStyle, SpriteManager ether)
	{
		super(context, set, defStyle);
		
		if ((ether == null)) {
			ether = new SpriteManager(this);
		} else {
			// A supplied manager is rebound to this view.
			ether.game = this; 
		}
		this.ether = ether;
		
		this.overlay = new SpriteManager(this, false);
		paint = new Paint ();
		paint.setAntiAlias(this.antiAlias);

	}

	public void drawScene (Canvas c)
	{
	}

	public void drawEther(Canvas canvas) {
		try {
			// The size is re-read on each pass; the catch ends drawing early if the list shrinks
			// mid-loop.
			for (int i = 0; i < ether.actors.size(); i ++) {
				Actor g = ether.actors.get(i);
				g.draw2 (canvas);
			}
		} catch (IndexOutOfBoundsException e) {} //Meh. Do nothing.
	}
	
	public void drawOverlay(Canvas canvas) {
		try {
			for (int i = 0; i < overlay.actors.size(); i ++) {
				Actor g = overlay. actors.get(i);
				g.draw2 (canvas);
			}
		} catch (IndexOutOfBoundsException e) {} //Meh. Do nothing.
	}
	

	//
	// . . . Surface methods.
	//
	public void start()
	{
		// A second start while running is ignored, so only one render thread exists.
		if (!running) {
			running = true;

			//
			// . . . Initialize animation timer.
			//
			this.lastTime = System.currentTimeMillis();
			
			renderThread = new RenderThread(this);
			renderThread.start();
	 
		}
	}
	
	public void drawLayers (Canvas c) {
		drawOverlay(c);
	}
	
	public void stop ()
	{
		// The render thread loops while running is true, so clearing it lets the thread stop after
		// its current frame; stop() then waits for that thread to finish.
		running = false;
		RenderThread old = renderThread;
		renderThread = null;
		// Skips join when stop is called from the render thread itself, which would otherwise wait
		// on itself forever.
		if (old != null && old != Thread.currentThread()) {
			try {
				old.join();
			} catch (InterruptedException e) {
				// Restores the interrupt flag so callers can still see it.
				Thread.currentThread().interrupt();
			}
		}
	}
	

	//
	// . . . Update time variables for animation and timing.
	//
	protected void updateTime ()
	{
		long systemTime = System.currentTimeMillis ();
	
		if (!timerStarted) {
			timerStarted = true;
	
			this.startTime = systemTime;
		}
	
		// E.g. 1500 ms after the first call gives 1.5 seconds.
		this.currentTime = (float)((systemTime-this.startTime) * 0.001);
		this.deltaTime = this.currentTime-this.lastTime;
	
		//
		//  . . . Handle weird case where timer goes backwards.
		//
		if (this.deltaTime < 0) {
			this.deltaTime = 0;
		}
	
		this.lastTime = this.currentTime;
	}

	public float getCx() {
		return centerX;
	}
	
	public float getCy() {
		return centerY;
	}
	
	public SpriteManager getEther() {
		return ether;
	}

	public int getH() {
		return viewHeight;
	}
	
	public Paint getPaint() {
		return paint;
	}
	
	public float getSceneSize() {
		return sceneSize;
	}
	
	public int getW() {
		return viewWidth;
	}
	/**
	 * Matters only when continuousDraw is false, since the render thread otherwise draws every
	 * pass.
	 */
	public void requestRedraw() {
		needsRedraw = true;
	}
	
	//
	// . . . Main draw method.
	//
	public void onDraw(Canvas canvas) {
		ether.updateAndRemove ();
		overlay.updateAndRemove ();
	
		this.viewWidth = getWidth ();
		this.viewHeight = getHeight ();
		
		this.centerX = 0.5f*this.viewWidth;
		this.centerY = 0.5f*this.viewHeight;

		this.scaledWidth = (int)(sceneSize * this.viewWidth);
		this.scaledHeight = (int)(sceneSize * this.viewHeight);

		// E.g. 1080x1920 at sceneSize 1 gives minSide 1080 and maxSide 1920.
		if (this.scaledWidth > this.scaledHeight) {
			this.minSide = this.scaledHeight;
			this.maxSide = this.scaledWidth;
		} else {
			this.maxSide = this.scaledHeight;
			this.minSide = this.scaledWidth;
		}

		//
		// . . . Update time variables.
		//
		updateTime ();
		
		//
		// . . . Call draw methods.
		//
		drawScene(canvas);
		drawEther(canvas);
		drawLayers(canvas);
	}
	
	public void setAntialias(boolean on) {
		antiAlias = on;
		paint.setAntiAlias (on);
	}

	
	/**
	 * Does not touch minSide or maxSide; the next onDraw recomputes them.
	 */
	public void setSceneSize(float f)
	{
		sceneSize = f;
	
		viewWidth = getWidth ();
		viewHeight = getHeight ();
	
		centerX = 0.5f*viewWidth;
		centerY = 0.5f*viewHeight;
	
		this.scaledWidth = (int)(this.viewWidth * f);
		this.scaledHeight = (int)(this.viewHeight * f);
	}


}
