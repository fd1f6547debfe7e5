/*
 * Swings a scene node on a string hung from above the screen top, run as a per-frame draw effect.
 * Each draw first applies any rect pair posted by a drag. Otherwise, when the node is not touched,
 * it steps the physics from the target's own bounds, then draws the string to the node's center.
 * The physics moves a horizontal swing around the left edge stored in bounds and a vertical spring
 * offset around the rest height, and reports bottom hits to an optional BottomListener. freeze and
 * release move that rest position and set offset from the move, so the node springs from where it
 * was.
 */
package rennetec.monkey.flow.screens2;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;

import rennetec.monkey.flow.GameActivity;
import rennetec.monkey.flow.GameView;
import rennetec.scene.SpriteManager;
import rennetec.log.SpaceLog;
import rennetec.scene.view.SceneNode;
import rennetec.animation.Effect;

public class Pendulum extends Effect {
	protected float swingScale = GameActivity.instance.settings.menuButtonSpeedMul;
	protected float dragScale = GameActivity.instance.settings.menuButtonSpeedMul;
	protected RectF bounds;
	protected float length;
	protected float offset;
	/**
	 * Start at 40 on each axis so a new pendulum begins with a small kick.
	 */
	private float velocityX = 40;
	private float velocityY = 40;
	/**
	 * Horizontal speed threshold: above it the swing decays, below it the swing grows.
	 */
	protected float airResistance = 0;
	/**
	 * Vertical damping applies only above this speed; the constructor sets it to 0.
	 */
	protected float stopThreshold = 0;
	protected Paint strokePaint;
	protected float sensitivity = 1;
	public SceneNode target;
	protected boolean swingEnabled = true;
	protected Matrix baseMatrix;
	/**
	 * True between freeze or freezeBelow and release; while set, setBounds counts the screen
	 * height twice in the string length.
	 */
	private boolean frozen = false;
	/**
	 * Bounds saved by freeze and freezeBelow so release can return to them.
	 */
	protected RectF restBounds;
	protected RectF anchorBounds;
	/**
	 * Local and screen rects posted by a drag, applied once by the next draw.
	 */
	private RectF pendingFrom;
	private RectF pendingTo;
	protected BottomListener hitListener;

	public Pendulum(SceneNode target) {
		this.target = target;
		strokePaint = new Paint();
		strokePaint.setAntiAlias(SpriteManager.instance.getGame().antiAlias);
		strokePaint.setStyle(Paint.Style.STROKE);
		strokePaint.setColor(Color.BLACK);  
		// setBounds sets the stroke width on strokePaint, so the paint must exist first.
		setBounds(target.getLocalBounds());
		restBounds = new RectF(bounds);
		anchorBounds = new RectF(bounds);
		setAirResistance(GameActivity.instance.settings.menuButtonFriction);
		stopThreshold = 0;
	}

	/**
	 * Scales the setting by screen height over 24, e.g. 2 on a 480-high screen gives 40.
	 */
	public void setAirResistance(float airResistance) {
		GameView game = GameActivity.instance.getGame();
		this.airResistance = game.scaledHeight * airResistance / 24.0f;	
	}

	/**
	 * Adds drag input, scaled by dragScale over sensitivity, to the current velocity, where
	 * setVelocity replaces it.
	 */
	public void addVelocity(float x, float y) {
		velocityX += (dragScale * x) / sensitivity;
		velocityY += (dragScale * y) / sensitivity; 
	}

	public void setBounds(RectF bounds) {
		GameView game = GameActivity.instance.getGame();
		// The string length runs from the anchor at minus scaledHeight down to the top, so a top
		// of 100 on a 480-high screen gives 580.
		this.bounds = new RectF(bounds);
		if (frozen) {
			this.length = this.bounds.top + game.scaledHeight * 2;	
		} else {
			this.length = this.bounds.top + game.scaledHeight;
		}
		// Stroke is 1% of the larger side, e.g. 2 px for a 200-wide node.
		strokePaint.setStrokeWidth(Math.max(this.bounds.width(), this.bounds.height()) * 0.01f);
	}

	/**
	 * Stores the rects by reference; draw applies them once and then clears them.
	 */
	public void setPending(RectF from, RectF to) {
		pendingFrom = from;
		pendingTo = to;
	}

	
	@Override
	public void draw(SceneNode node, Canvas canvas) {
		GameView game = GameActivity.instance.getGame();
		// A pending drag rect is applied even while touched; a touched node with nothing pending
		// keeps the position the drag gave it.
		if (!consumePending()) {
			if (!node.isTouching()) {
				resetToTarget();
			}
		}
		// Motion has already stepped, so a null canvas still advances the pendulum but draws
		// nothing.
		if (canvas == null) return;
		float x0 = node.getScreenBounds().left;
		float y0 = node.getScreenBounds().top;
		float width = node.getScreenBounds().width();
		float height = node.getScreenBounds().height();
		float x = x0 +  0.5f * width;
		float y = y0 + 0.5f * height;
		float[] points = new float[] {x, y};
		// Maps the center through the node's transform so the string ends where the node is
		// actually drawn.
		if (node.getTransform() != null) {
			node.getTransform().mapPoints(points);
		}
		// string hangs from above the top edge of the screen
		canvas.drawLine(x - (node.getLocalBounds().left - bounds.left), 0 - game.scaledHeight, points[0], points[1], strokePaint);
	}

	public void setHitListener(BottomListener hitListener) {
		this.hitListener = hitListener;
	}

	/**
	 * Saves the current bounds as the rest, moves the rest top to 1.5 minus twice the height, and
	 * sets offset to the gap, so the node starts where it was and the spring pulls it up; repeat
	 * calls while frozen do nothing.
	 */
	public void freeze() {
		if (frozen) return;
		frozen = true;
		restBounds = new RectF(bounds);
		float y = 1.5f - 2 * bounds.height();
		setBounds(new RectF(bounds.left, y, bounds.right, y + bounds.height()));
		offset = restBounds.top - bounds.top;
	}

	/**
	 * Like freeze but puts the top at 1.5 minus the screen height and leaves offset unchanged, so
	 * the node moves with the new bounds instead of springing there.
	 */
	public void freezeBelow() {
		if (frozen) return;
		frozen = true;
		restBounds = new RectF(bounds);
		float y = 1.5f - GameActivity.instance.getGame().scaledHeight;
		setBounds(new RectF(bounds.left, y, bounds.right, y + bounds.height()));
	}

	public void setVelocity(float x, float y) {
		velocityX = (dragScale * x) / sensitivity;
		velocityY = (dragScale * y) / sensitivity; 
	}

	/**
	 * Restores the saved bounds and sets offset to the old top minus the rest top, e.g. a frozen
	 * top of -200 and a rest top of 100 give -300, which the spring pushes back down.
	 */
	public void release() {
		if (!frozen) return;
		frozen = false;
		float y = bounds.top;
		setBounds(restBounds);
		offset = y - bounds.top;
	}

	/**
	 * Steps the physics with the target's current local and screen bounds.
	 */
	public void resetToTarget() {
		applySwing(target.getLocalBounds(), target.getScreenBounds());
	}

	/**
	 * Returns true when a drag rect was applied this frame.
	 */
	private boolean consumePending() {
		boolean wasPending = false;
		if (pendingFrom != null) {
			applySwing(pendingFrom, pendingTo);
			pendingFrom = pendingTo = null;
			wasPending = true;
		}
		return wasPending;
	}
	
	/**
	 * Advances one frame of motion from the given local and screen rects, then places and rotates
	 * the target.
	 */
	private void applySwing(RectF localBounds, RectF screenBounds) {
		GameView game = GameActivity.instance.getGame();
		float x0 = screenBounds.left;
		float y0 = screenBounds.top;
		float width = localBounds.width();
		float height = localBounds.height();
		float x = x0 +  0.5f * width;
		float dx = localBounds.left - bounds.left;

		// While swingEnabled is false, as during a drag, t is 0: velocities and offset stay put
		// and the node sits at localBounds.left. Long frames are capped at 0.1 so a stall cannot
		// fling the node.
		float t = swingEnabled ? game.deltaTime : 0;
		if (t > 0.1f) t = 0.1f;

		// The pull toward the rest left edge grows with dx over the string length, so the further
		// out, the harder the return.
		if (dx > 0) {
			velocityX -= 2 * t * game.scaledHeight * dx / length * swingScale;

		}
		else if (dx < 0) {
			velocityX += 2 * t * game.scaledHeight * -dx / length * swingScale;
		}
		// Above airResistance the swing loses 40% per unit time times swingScale; below it speed
		// grows, so small swings keep going.
		if (Math.abs(velocityX) > airResistance) {
			velocityX *= 1 - 0.4f * t * swingScale;
		}
		else {
			velocityX *= 1 + 0.4f * t * swingScale;
		}
		// Caps speed at three times the larger screen side in either direction.
		if (Math.abs(velocityX) > game.maxSide * 3) {
			if (velocityX > 0) velocityX = game.maxSide * 3;
			else velocityX = -game.maxSide * 3;
		}
		float x1 = localBounds.left + velocityX * t;

		// alpha is the string angle from the horizontal: at dx 0 it is 90 degrees and y1 equals
		// bounds.top; at dx equal to length it is 45 degrees and the node rises by about 0.29 of
		// the length.
		double alpha = Math.atan2(length, dx);
		float y1 = (float) (bounds.top  + (Math.sin(alpha) - 1) * length);

		// A node below its rest height is pulled up with a force that grows with the square of 1
		// plus offset over length; a node above it is pushed down linearly.
		if (offset > 0) {
			velocityY -= 10 * t * game.scaledHeight * (Math.pow(1 + offset / length, 2) - 1) * swingScale;
		}
		else if (offset < 0) {
			velocityY += 10 * t * game.scaledHeight * -offset / length * swingScale;
		}

		// Vertical damping is 80% per unit time times swingScale, skipped at or below
		// stopThreshold.
		if (Math.abs(velocityY) > stopThreshold) {
			velocityY *= 1 - 0.8f * t * swingScale;
		}

		if (Math.abs(velocityY) > game.maxSide * 3) {
			if (velocityY > 0) velocityY = game.maxSide * 3;
			else velocityY = -game.maxSide * 3;
		}
		offset += velocityY * t;
		// Holds the node one pixel above the screen height and bounces only while it moves down,
		// so one impact fires once.
		if (y1 + offset >= game.scaledHeight) {
			offset = game.scaledHeight - y1 - 1;
			if (velocityY > 0) this.onHitBottom();
		}
		target.setPosition(x1, y1 + offset);
		// Converts alpha to degrees; subtracting 90 leaves a straight-hanging node unrotated.
		float degrees = (float) (57.29577951308232 * alpha);
		Matrix combined;
		// Copying baseMatrix leaves the base unchanged from frame to frame.
		if (baseMatrix != null) combined = new Matrix(baseMatrix);
		else combined = new Matrix();
		combined.postRotate(degrees - 90, screenBounds.centerX(), screenBounds.centerY());
		target.setTransform(combined);
	}


	/**
	 * Reverses and halves vertical speed, e.g. 300 down becomes 150 up, before telling the
	 * listener.
	 */
	public void onHitBottom() {
		velocityY *= -0.5f;
		SpaceLog.instance.verbose("NeoPendular", "I just hit the bottom!");
		if (hitListener != null) {
			SpaceLog.instance.verbose("NeoPendular", "Invoking hitBottomListener!");
			hitListener.onHitBottom(this, target);	
		}

	}
}
