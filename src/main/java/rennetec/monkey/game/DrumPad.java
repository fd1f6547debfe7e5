package rennetec.monkey.game;

import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.RectF;

/**
 * A drum pad: an area of the screen (rectangle or custom path) that plays a sound when touched
 */
public class DrumPad {

    /**
     * Index of the drum in its kit (updated whenever the kit updates its indices)
     */
    protected int index;

	/**
	 * Base rectangle (0 .. 1 proportions)
	 */
	protected RectF baseRect;

    /**
     * Logical rectangle (canvas)
     */
    protected RectF logicalRect;

    /**
     * Screen screenRect - cached because it's costy to compute
     */
    protected RectF screenRect;

    /**
     * Custom shape to draw instead of screen rect
     */
    public Path basePath;

    /**
     * Custom shape to draw instead of screen rect, scaled for rendering
     */
    protected Path scaledPath;

	/**
	 * Volume of the sound
	 */
	public float volume = 1;

    /**
     * Color associated to the drum pad
     */
    public int color = Color.RED;

    /**
     * Darker RGB color for background
     */
    public int rgbColor;

    /**
     * Timestamp when this drum was last pressed
     */
    public long pressTime;

    /**
     * Gradient lane affected by this pad
     */
    public int lane = 0;

    /**
     * Offset of a second gradient lane affected by this pad, relative to lane
     */
    public int laneOffset = 0;

    /**
     * Timestamp when this drum was last released
     */
    public long releaseTime;

    /**
     * Indicates whether this pad is enabled or not
     */
    public boolean enabled = true;

    /**
     * Hue color associated with the current drum, extracted at some point from color
     */
    public float[] hsv;

    /**
     * Indicates whether this drum is being pressed
     */
    public boolean pressed;

    /**
     * Stream ID associated with this pad (used when starting or stopping it)
     */
    protected int streamId;


    /**
     * Sound resource associated to the drum pad
     */
    public int soundId;

    /**
     * Name of the sound
     */
    public String soundName = "Some Drum";

    /**
     * Label to be displayed
     */
    public String label = "POW";

    /**
     * Renderer associated with the drum pad, created when the kit is set
     */
    public DrumPadRenderer renderer;

    /* -------------------------------------------------------------------------------------------------------------------------
     * Constructor
     * ------------------------------------------------------------------------------------------------------------------------- */

    /**
     *
     * @param baseRect initial/base rect, may be non square
     */
    public DrumPad(RectF baseRect) {
        // baseRect holds 0..1 proportions and is kept by reference. The scaled rects and path are
        // derived from it lazily.
        this.baseRect = baseRect;
    }

	/* -------------------------------------------------------------------------------------------------------------------------
	 * Getters
	 * ------------------------------------------------------------------------------------------------------------------------- */

    private void updateGradientLane(int newLane) {
        // Lanes 3, 2 and 1 map to corners 4, 3 and 2. Any other value, including a lane+laneOffset
        // outside 1..3, lands on corner 1. hsv must already be computed. The +0.2 brightness is
        // capped later by GradientBackground.maxValue.
        if (newLane==3) {
            GameContext.instance.view.gradient.corner4Hsv[0] = hsv[0];
            GameContext.instance.view.gradient.corner4Hsv[2] += 0.2f;
        } else if (newLane==2) {
            GameContext.instance.view.gradient.corner3Hsv[0] = hsv[0];
            GameContext.instance.view.gradient.corner3Hsv[2] += 0.2f;
        } else if (newLane==1) {
            GameContext.instance.view.gradient.corner2Hsv[0] = hsv[0];
            GameContext.instance.view.gradient.corner2Hsv[2] += 0.2f;
        } else {
            GameContext.instance.view.gradient.corner1Hsv[0] = hsv[0];
            GameContext.instance.view.gradient.corner1Hsv[2] += 0.2f;
        }
    }

    /**
     * @return logical rect computed from base rect and current scaled size (lazy loaded)
     */
    public RectF getLogicalRect() {
        // The rect is cached once and never recomputed. While either scaled dimension is 1 or
        // less, null is returned and the computation is retried on the next call.
        if (logicalRect == null) {
            int w = GameContext.instance.view.scaledWidth;
            int h = GameContext.instance.view.scaledHeight;
            // This swaps without a temporary so that w is the larger side. Example: w=480, h=800
            // gives h=1280, then w=800, then h=480.
            if (w < h) {
                h = w + h;
                w = h - w;
                h = h - w;
            }
            if (w > 1 && h > 1) {
                logicalRect = new RectF(baseRect.left * w, baseRect.top * h, w * baseRect.right, h * baseRect.bottom);
            }
        }
        return logicalRect;
    }

    /**
	 * @return screen rect computed from base rect and current screen size (lazy loaded)
	 */
	public RectF getScreenRect() {
		// This is the same computation as getLogicalRect but on the view's pixel size. findPadAt
		// hit-tests against it.
		if (screenRect == null) {
			int w = GameContext.instance.view.getWidth();
			int h = GameContext.instance.view.getHeight();
			if (w < h) {
				h = w + h;
				w = h - w;
				h = h - w;
			}
			if (w > 1 && h > 1) {
				screenRect = new RectF(baseRect.left * w, baseRect.top * h, w * baseRect.right, h * baseRect.bottom);
			}
		}
		return screenRect;
	}

    public Path getScaledPath() {
        // The path is scaled only when a custom basePath exists. Its 0..1 coordinates are
        // stretched by the landscape pixel size. Like screenRect, it is cached after the first
        // success.
        if (basePath != null && scaledPath == null) {
            int w = GameContext.instance.view.getWidth();
            int h = GameContext.instance.view.getHeight();
            if (w < h) {
                h = w + h;
                w = h - w;
                h = h - w;
            }
            if (w > 1 && h > 1) {
                Matrix m = new Matrix();
                m.postScale(w, h);
                scaledPath = new Path(basePath);
                scaledPath.transform(m);
            }
        }
        return scaledPath;
    }

	/* -------------------------------------------------------------------------------------------------------------------------
	 * Actions
	 * ------------------------------------------------------------------------------------------------------------------------- */

	/**
	 * Plays associated sound at correct intensity
	 */
	public void press() {
		// records press time for display and buffer effects
		pressTime = System.currentTimeMillis();
		pressed = true;
        // ensure hsv is loaded
        if (hsv == null) {
            // hsv is needed below by updateGradientLane and later by DrumKit.spawnEffects.
            computeHsv();
        }

        // sound is played with a high priority
		streamId = GameContext.sounds.play(soundId, volume, 1000000);

        // updates gradient
        if(GameContext.instance.activity.gradientEnabled) {
            // The second lane is touched only for a nonzero offset. Otherwise the same corner
            // would be brightened twice.
            updateGradientLane(lane);
            if(laneOffset!=0)
                updateGradientLane(lane+laneOffset);
        }
	}

    public void computeHsv() {
        float[] tmpHsv = new float[3];
        Color.RGBToHSV(Color.red(color), Color.green(color), Color.blue(color), tmpHsv);

        // hsv is assigned only once it is filled, so readers never see a half-computed array.
        hsv = tmpHsv;
    }

    public float[] getHsv() {
        if (hsv == null) {
            computeHsv();
        }
        return hsv;
    }

	/**
	 * Computes the darker rgb color for background and retains it
	 */
    public void computeRgbColor() {
        float[] tmpHsv = getHsv();
        // Saturation and value are halved. Example: pure red (0, 1, 1) becomes (0, 0.5, 0.5).
        float newColor[] = {tmpHsv[0], tmpHsv[1] / 2f, tmpHsv[2] / 2f};
        rgbColor = Color.HSVToColor(newColor);
    }

	/**
	 * @return RGB Color value for background
	 */
	public int getRgbColor() {
        // 0 marks "not computed". HSVToColor returns an opaque color, so once computed this stays
        // nonzero and later changes to color are not picked up.
        if (rgbColor == 0) {
            computeRgbColor();
        }
		return rgbColor;
	}

	/**
	 * Releases the drum for a fade out of the sound
	 */
	public void release() {
        // releases time too
        releaseTime = System.currentTimeMillis();

        // cuts sound (fade out), only if is pressed
        if (pressed) {
            // The fade starts at the pad's volume. When pressed is false, the stream is left
            // playing.
            GameContext.instance.sounds.fadeVolume(streamId, 300, volume);
            pressed = false;
        }
	}

    public RectF getBaseRect() {
        return baseRect;
    }
}
