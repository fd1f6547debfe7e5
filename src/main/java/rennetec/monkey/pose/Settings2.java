/*
 * Plain holder of public tuning values with their defaults; nothing here reads or checks them, so
 * their ranges are set by the code that uses them. Actor starts with its own instance, and
 * setSettings stores the given reference, so later edits to that object show through the actor.
 */
package rennetec.monkey.pose;

/**
 * Settings for an actor.
 */
public class Settings2 {

	/**
	 * Integer selectors; the three kind fields at the end take Java's default of 0.
	 */
	public int shape = 0;
	public int colorMode = 0;
	public float baseScale = 1.0f;

	public float damping = 0.60f;
	public float spread = 0.1f;
	public float gravity = 0.5f;
	public boolean loop = true;
	public float bounceScale = 1.0f;
	public float startOffset = 0;
	public float arcDegrees = 360;
	public float minAngle = 0;
	public float midpoint = 0.5f;

	public float wobbleAmount = 0.7f;
	public float sizeRatio = 0.5f;
	public float sizeScale = 1.0f;
	public float swayAmount = 0.7f;
	public float twistAmount = 0;
	public float fadeRate = 0.3f;
	public float maxStrength = 1.0f;
	public float friction = 0.4f;
	public float decayRate = 0.6f;
	public float lengthStep = 0.08f;
	public float alphaStart = 1.0f;
	public float alphaStep = 0.1f;
	public float alphaEnd = 1.0f;
	public float sizeStart = 1.0f;
	public float sizeEnd = 1.0f;

	/**
	 * Counts rather than factors: one layer and zero frames by default.
	 */
	public int layerCount = 1;
	public int frames = 0;

	public int bladeCount = 2;

	public float tiltMin = 0.0f;
	public float tiltMax = 0.0f;
	public float jitter = 0.0f;
	public float jitterRate = 0.00f;
	public float lift = 0.00f;
	public float spinDegrees = 360;
	public float driftX = 0;
	public float driftY = 0;
	public float spinSpeed = 0;

	public float pulseRate = 0.0f;
	public float pulseDepth = 0.0f;
	public float glowAmount = 0.0f;
	public float glowRate = 0.0f;

	public float wind = 0;
	public float windMax = 1;
	public float windMin = 0;
	public float windArc = 360;

	public float offsetX = 0;
	public float offsetY = 0;

	public int kindA;
	public int kindB;
	public int kindC;
}
