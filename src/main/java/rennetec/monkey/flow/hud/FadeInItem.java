/*
 * Draws a HUD entry (a title, an optional subtitle and an optional icon) that appears once its
 * start time passes and then animates over a set duration. On each draw it reads the bounds and
 * takes progress as elapsed milliseconds divided by duration. From that progress it picks the
 * color filters for the icon, and the first frame past the start time also plays one sound. The
 * title and subtitle Labels are built on the first visible frame and only moved afterwards, so
 * text, subtitle and scale must be set before the item starts showing.
 */
package rennetec.monkey.flow.hud;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import rennetec.monkey.flow.GameActivity;
import rennetec.monkey.flow.SoundIds;
import rennetec.monkey.flow.effects.Label;
import rennetec.monkey.game.GameContext;
import rennetec.scene.BitmapCache;
import rennetec.scene.SpriteManager;

public class FadeInItem extends Drawable {
    protected String title;
    protected String subtitle;
    protected Paint paint;
    protected long startTime;
    /**
     * Fraction of the animation done, clamped to 1 once the duration has elapsed; only draw
     * advances it.
     */
    private float progress;
    protected int delay, duration;
    protected Drawable icon;
    protected Drawable previousIcon;
    protected int textColor, strokeColor;
    protected float left, top, width, height, padding;
    private Label titleLabel, subtitleLabel;
    /**
     * Set on the first frame after the start time, so the sound plays once per item.
     */
    private boolean started = false;
    protected boolean bold = false;
    protected int soundId = SoundIds.score_bing;
    /**
     * When false, or when there is no icon, the icon is drawn without any tint during the
     * animation.
     */
    protected boolean tinted = true;
    /**
     * Multiplies the icon size, which is this factor times the bounds height, and the text offset
     * used beside the icon.
     */
    protected float scale = 1.0f;

    public FadeInItem(String title, int delay, int duration) {
        this.title = title;
        this.duration = duration;
        this.delay = delay;
        // The item stays hidden until this moment; setStartTime replaces it, and a start time of
        // zero or less keeps the text from ever being drawn.
        startTime = System.currentTimeMillis() + delay;
        paint = new Paint();
        paint.setAntiAlias(SpriteManager.instance.getGame().antiAlias);
        paint.setTypeface(GameActivity.instance.getGame().typeface);

        textColor = GameActivity.instance.getGame().getColorScheme().colorFirst;
        strokeColor = GameActivity.instance.getGame().getColorScheme().colorWhite;
    }

    public void setScale(float scale) {
        this.scale = scale;
    }

    public void setBitmap(int resourceId) {
        setBitmap(BitmapCache.loadBitmap(resourceId));
    }

    public void setBitmap(Bitmap bitmap) {
        icon = new BitmapDrawable(GameActivity.instance.getResources(), bitmap);
    }

    public void setStartTime(long time) {
        this.startTime = time;
    }

    public void setIcon(Drawable icon) {
        this.icon = icon;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setBold(boolean bold) {
        this.bold = bold;
    }

    public void setTinted(boolean tinted) {
        this.tinted = tinted;
    }

    public void setSoundId(int id) {
        this.soundId = id;
    }

    @Override
    public void draw(Canvas canvas) {
        width = getBounds().width();
        height = getBounds().height();
        left = getBounds().left;
        top = getBounds().top;
        // Five percent of the width serves both as a gap and as the title text size; bounds 400
        // wide give 20, with the subtitle at 14.
        padding = width * 0.05F;
        long now = System.currentTimeMillis();
        long runtime = now - startTime;
        float cx = left + width * 0.5F;
        float cy = top + height * 0.5F;

        ColorFilter cf = null;
        ColorFilter message_cf = null;

        // Runtime is negative until the start time, so nothing in this block runs before then.
        if (startTime > 0 && runtime > 0) {
            if (progress < 1.0F) {
                if (!started) {
                    started = true;
                    try {
                        // A NullPointerException from the sound call is caught, so a missing sound
                        // setup does not stop the drawing.
                        GameContext.instance.sounds.play(soundId);
                    } catch (NullPointerException e) {

                    }
                }
                // Runtime 1500 with duration 3000 gives 0.5; a duration of zero yields infinity in
                // double arithmetic, which the check below clamps to 1 on the first frame.
                progress = (float) ((double) runtime / duration);
                if (progress >= 1.0F) {
                    progress = 1.0F;
                    if (icon != null) {
                        // At the end the icon's filter is cleared and the second icon pass is
                        // dropped, so from then on the icon shows in its own colors.
                        icon.setColorFilter(null);
                        previousIcon = null;
                        cf = null;
                        message_cf = null;
                    } else {
                        cf = null;
                        message_cf = null;
                    }
                } else if (icon == null || !tinted) {
                    cf = null;
                    message_cf = null;
                } else if (progress < 0.5F) {
                    float[] hsv = new float[3];
                    hsv[0] = 0;
                    hsv[1] = 0;
                    hsv[2] = progress * 2;
                    PorterDuff.Mode blend_mode = PorterDuff.Mode.SRC_IN;
                    int blend_value = Color.HSVToColor(hsv);
                    cf = new PorterDuffColorFilter(blend_value, blend_mode);
                    message_cf = null;

                } else {
                    // previousIcon refers to the same Drawable as icon, so in the second half the
                    // icon is drawn twice per frame with different filters.
                    if (previousIcon == null) {
                        previousIcon = icon;
                    }

                    float blend_alpha = progress - 0.5F;
                    blend_alpha *= 2;
                    // blend_alpha runs from 0 at progress 0.5 to 1 at progress 1, so the white
                    // silhouette's alpha falls from 255 to 0; at progress 0.75 it is 127.
                    int blend_color = (int) (255 * (1.0F - blend_alpha));
                    float[] hsv = new float[3];
                    hsv[0] = 0;
                    hsv[1] = 0;
                    hsv[2] = 1;
                    int blend_value = Color.HSVToColor(blend_color, hsv);
                    PorterDuff.Mode blend_mode = PorterDuff.Mode.SRC_IN;
                    cf = new PorterDuffColorFilter(blend_value, blend_mode);

                    hsv[0] = 0;
                    hsv[1] = 0;
                    // The under-pass multiplies the icon by a grey of value blend_alpha, bringing
                    // its real colors up from black while the white overlay fades out.
                    hsv[2] = blend_alpha;
                    blend_value = Color.HSVToColor(hsv);
                    blend_mode = PorterDuff.Mode.MULTIPLY;
                    message_cf = new PorterDuffColorFilter(blend_value, blend_mode);

                }
            } else {
                message_cf = null;
                cf = null;
            }
            // Text is centred when there is no subtitle; with a subtitle it is left-aligned, after
            // the icon when there is one. For example, bounds left 0, width 400, height 80 and
            // scale 1 give textX 20 + 96 = 116.
            float textX = left + width * 0.5F;
            if (subtitle != null) {
                if (icon != null) {
                    textX = left + width * 0.05F + height * 1.2F * scale;
                } else {
                    textX = left + width * 0.05F;
                }
            }

            // Labels are made once, from title and subtitle as they are at that moment; later
            // frames only reposition them.
            if (titleLabel == null) if (subtitle != null) {
                titleLabel = new Label(title, textX, cy - padding * 0.5F, duration, padding);
                titleLabel.setPersistent(true);
                titleLabel.setAlign(Paint.Align.LEFT);
                subtitleLabel = new Label(subtitle, textX, cy + padding * 0.5F, duration,
                        padding * 0.7F);
                subtitleLabel.mode = 1;
                subtitleLabel.setPersistent(true);
                subtitleLabel.setAlign(Paint.Align.LEFT);
            } else {
                titleLabel = new Label(title, textX, cy, duration, padding);
                titleLabel.setPersistent(true);
            }
            // Title and subtitle sit half a padding above and below the vertical centre.
            if (subtitleLabel != null) {
                subtitleLabel.x = textX;
                subtitleLabel.y = cy + padding * 0.5F;

                subtitleLabel.update();
                subtitleLabel.draw2(canvas);
                titleLabel.x = textX;
                titleLabel.y = cy - padding * 0.5F;
            } else {
                titleLabel.x = textX;
                titleLabel.y = cy;
            }

            titleLabel.update();
            titleLabel.draw2(canvas);

        }
        // The icon is a square, scale times the bounds height, placed five percent of the width in
        // from the left and centred vertically; unlike the text, it needs only the start time to
        // have passed.
        if (icon != null && runtime > 0) {
            int size = (int) (scale * height);
            float ix = left + width * 0.05F;
            float iy = top + height * 0.5F - size * 0.5F;
            // This pass is drawn first so that the SRC_IN pass of the same icon lies on top of it.
            if (previousIcon != null) {
                previousIcon.setBounds(new Rect((int) ix, (int) iy,
                        (int) (ix + size), (int) (iy + size)));
                previousIcon.setColorFilter(message_cf);
                previousIcon.draw(canvas);
            }
            icon.setBounds(new Rect((int) ix, (int) iy,
                    (int) (ix + size), (int) (iy + size)));
            icon.setColorFilter(cf);
            icon.draw(canvas);
        }
    }

    @Override
    public int getOpacity() {
        return 0;
    }

    @Override
    public void setAlpha(int a) {

    }

    @Override
    public void setColorFilter(ColorFilter cf) {
    }
}
