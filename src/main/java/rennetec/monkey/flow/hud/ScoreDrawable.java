/*
 * Draws the end-of-level score panel: the score counting up from zero, a row of stars in the lower
 * half, and rank, flow and medal labels once counting ends. The first draw records the start time,
 * sets the counting flag and starts a RankLoaderTask. That task shares this object's package
 * fields, ticks during the count and creates the labels afterwards. Later draws recompute
 * positions from the bounds and, after the count, cycle the right-hand labels by the session's
 * beat count modulo 64. Drawing stops once the session is null or disposed.
 */
package rennetec.monkey.flow.hud;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import rennetec.monkey.flow.Drawables;
import rennetec.monkey.flow.GameActivity;
import rennetec.monkey.flow.ScoreHud;
import rennetec.monkey.flow.effects.Label;
import rennetec.monkey.flow.game.BaseGame;
import rennetec.monkey.flow.storage.PlanetStats;
import rennetec.monkey.storage.HighScore;
import rennetec.scene.BitmapCache;
import rennetec.scene.SpriteManager;

public class ScoreDrawable extends Drawable {
    protected String text = "";

    protected Paint paint;
    protected long startTime;
    /**
     * previousScore, medalName and total are public and read during drawing but never set in this
     * class; total appears as "of total" and previousScore drives the score-change text.
     */
    public int score, rank, previousScore, flowPercent;
    public String medalName;
    protected Label rankLabel, rankValueLabel, flowLabel, valueLabel, totalLabel;
    public StarRow stars;
    public Bitmap medalBitmap;
    int strokeColor, fillColor;
    /**
     * Shared with RankLoaderTask: draw sets it before starting the task, and either side clears it
     * when the count ends.
     */
    boolean counting = false;
    PointF rankPosition, valuePosition, flowPosition, scorePosition, totalPosition;
    protected BaseGame session;
    public int stepSize, interval;
    public int total;

    public ScoreDrawable(BaseGame level) {
        // Stats, rank and the first displayed text are taken from the level once here and are not
        // refreshed later.
        labelSource = PlanetStats.loadByPlanetAndDifficulty(level.getGame().getStage().getId(),
                level.difficulty);
        session = level;
        paint = new Paint();
        paint.setAntiAlias(SpriteManager.instance.getGame().antiAlias);
        paint.setTypeface(GameActivity.instance.getGame().typeface);

        text = ScoreHud.formatScore(level.score);
        score = level.score;

        strokeColor = GameActivity.instance.getGame().getColorScheme().colorFirst;
        fillColor = GameActivity.instance.getGame().getColorScheme().colorWhite;
        stars = new StarRow();
        rank = HighScore.getRank(level.getGame().getStage().getId(), level.difficulty, level.score);
        // Counting speed in points per millisecond, at least 47: a score of 100000 gives 23,
        // raised to 47, so the count takes about 2128 ms; 500000 gives 115 and about 4348 ms.
        stepSize = level.score / 4321;
        if(stepSize < 47) stepSize = 47;
        // Milliseconds the count takes at stepSize; zero for a score of zero.
        interval = level.score / stepSize;
    }

    protected float left, top, width, height, textSize;
    protected PlanetStats labelSource;
    private boolean valuesShown = false;
    private boolean showingMedal = false;


    @Override
    public void draw(Canvas canvas) {

        if(session == null || session.disposed) return;

        width = getBounds().width();
        height = getBounds().height();
        left = getBounds().left;
        top = getBounds().top;
        textSize = height * 0.4F;

        stars.setBounds(new Rect(getBounds().left, getBounds().centerY(),
                getBounds().right, getBounds().bottom));

        // The paint's text size is set further down in draw, so these positions use the size left
        // from the previous frame, which is height times 0.4 after the first frame.
        rankPosition = new PointF(left + width * 0.1F, top + paint.getTextSize() * 1.4F);
        valuePosition = new PointF(left + width * 0.1F, top + paint.getTextSize() * 1.8F);
        flowPosition = new PointF(left + width * 0.9F, top + paint.getTextSize() * 1.4F);
        scorePosition = new PointF(left + width * 0.9F, top + paint.getTextSize() * 1.8F);
        totalPosition = new PointF(left + width * 0.9F, top + paint.getTextSize() * 2.08F);

        // startTime zero marks the first draw; starting the task here, after the positions above
        // are set, gives it non-null positions for its labels.
        if (startTime == 0) {
            startTime = System.currentTimeMillis();

            counting = true;

            Thread r = new Thread(new RankLoaderTask(this));
            r.start();
        }
        // Elapsed milliseconds times stepSize, capped at the session score; reaching the cap
        // clears counting, which also stops the task's tick loop.
        int value = (int) ((System.currentTimeMillis() - startTime) * stepSize);
        if (value > session.score) {
            value = session.score;
            counting = false;
        }


        if (!counting) {
            // These stay null until the task has built them, so the first frames after counting
            // may show no labels.
            if (rankLabel != null && rankValueLabel != null) {
                rankLabel.x = rankPosition.x;
                rankLabel.y = rankPosition.y;
                rankValueLabel.x = valuePosition.x;
                rankValueLabel.y = valuePosition.y;

                rankValueLabel.update();
                rankValueLabel.draw2(canvas);
                rankLabel.update();
                rankLabel.draw2(canvas);

            }

            if (flowLabel != null && valueLabel != null && totalLabel != null) {

                if (score > 0) {


                    // The medal bitmap is loaded once, after medalName is set. The set is chosen
                    // by difficulty (-1, 0 or any other) and the medal by name, with bronze for
                    // any other name.
                    if (medalName != null && medalName.length() > 0 && medalBitmap == null) {
                        int resid = Drawables.bronze;
                        if (session.difficulty == -1) {
                            resid = medalName.equals("PLATINUM") ? Drawables.platinum_noob : medalName
                                    .equals("GOLD") ? Drawables.gold_noob : medalName.equals("SILVER") ? Drawables.silver_noob
                                    : Drawables.bronze_noob;
                        } else if (session.difficulty == 0) {
                            resid = medalName.equals("PLATINUM") ? Drawables.platinum_normal : medalName
                                    .equals("GOLD") ? Drawables.gold_normal : medalName.equals("SILVER") ? Drawables.silver_normal
                                    : Drawables.bronze_normal;
                        } else {
                            resid = medalName.equals("PLATINUM") ? Drawables.platinum : medalName
                                    .equals("GOLD") ? Drawables.gold : medalName.equals("SILVER") ? Drawables.silver
                                    : Drawables.bronze;
                        }

                        // The medal is a square nine percent of the session width.
                        int size = (int) (0.09F * session.width);
                        medalBitmap = BitmapCache
                                .loadBitmap(resid, size, size);
                    }

                    // cycle the label texts every 64 frames
                    if (session.getTiming().getBeatCount() % 64 == 0) {
                        // online rank
                        flowLabel = new Label("ONLINE", flowLabel.x, flowLabel.y, 1000, paint.getTextSize() * 0.3F);
                        flowLabel.setPersistent(true);

                        // rank
                        String rankString = "#" + rank;
                        valueLabel = new Label(rankString, scorePosition.x, scorePosition.y, 1000,
                                paint.getTextSize() * 0.6F, width * 0.19F, 0);
                        valueLabel.setPersistent(true);

                        // total rank players
                        String totalString = "of " + total;
                        totalLabel = new Label(totalString, totalPosition.x, totalPosition.y, 1000,
                                paint.getTextSize() * 0.3F, width * 0.19F, 0);

                        // Only after this step has run do the beat 16 and beat 32 steps apply; the
                        // beat 48 step does not check it.
                        valuesShown = true;
                    } else if (valuesShown && session.getTiming().getBeatCount() % 64 == 16) {
                        // improvement over last score
                        String diffString = null;
                        // A previousScore of zero shows NEW; otherwise the signed change is shown,
                        // so 1200 after 1000 gives (+200) and 900 after 1000 gives (-100).
                        if (previousScore == 0) {
                            diffString = "NEW";
                        } else {
                            int diff = score - previousScore;
                            if (diff > 0) diffString = "(+" + diff + ")";
                            else if (diff < 0) diffString = "(" + diff + ")";
                            else diffString = "(no change)";
                        }

                        if (diffString != null) {

                            totalLabel = new Label(diffString, totalPosition.x, totalPosition.y, 1000,
                                    paint.getTextSize() * 0.3F, width * 0.19F, 0);
                        }
                    } else if (valuesShown && session.getTiming().getBeatCount() % 64 == 32) {
                        // From beat 32 to 47 of each cycle the medal name shows and the spinning
                        // medal is drawn over the value label.
                        showingMedal = true;
                        String medalString = medalName == null || medalName.length() <= 0 ? "No Medal" : medalName;
                        totalLabel = new Label(medalString, totalPosition.x, totalPosition.y, 1000,
                                paint.getTextSize() * 0.3F, width * 0.19F, 0);
                    } else if (session.getTiming().getBeatCount() % 64 == 48) {

                        showingMedal = false;
                        // At beat 48 the column returns to the flow label and the percent the task
                        // computed.
                        flowLabel = new Label("FLOW", flowPosition.x, flowPosition.y, 1000, paint.getTextSize() * 0.3F);
                        valueLabel = new Label(flowPercent + "%", scorePosition.x, scorePosition.y,
                                1000, paint.getTextSize() * 0.8F, width * 0.19F, 0);


                    }
                }

                // Positions are reapplied every frame, so the labels follow the bounds whichever
                // step created them.
                flowLabel.x = flowPosition.x;
                flowLabel.y = flowPosition.y;
                valueLabel.x = scorePosition.x;
                valueLabel.y = scorePosition.y;
                totalLabel.x = totalPosition.x;
                totalLabel.y = totalPosition.y;

                valueLabel.update();
                valueLabel.draw2(canvas);
                flowLabel.update();
                flowLabel.draw2(canvas);
                totalLabel.update();
                totalLabel.draw2(canvas);

            }

            // display highscore
            if (rank == 1 && (session.getTiming().getBeatCount() / 8) % 2 == 0) {
                // With rank 1 the text alternates every 8 beats: beats 0 to 7 show HIGHSCORE!,
                // beats 8 to 15 show the score, and so on.
                text = "HIGHSCORE!";
            } else {


                text = ScoreHud.formatScore(value);
            }
        } else {

            text = ScoreHud.formatScore(value);
        }


        float p = session.getTiming().getBeatProgress(4);
        float aaa = height * 0.2F;

        // With p at 0.5 the outline is 0.1 of the height wide at alpha 64 and the fill is drawn at
        // alpha 191; as p grows the outline thins and becomes more opaque while the fill becomes
        // more transparent.
        float strokeWidth = aaa * (1 - p);
        int alpha = (int) (128.0f * p);
        paint.setTextSize(textSize);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setColor(strokeColor);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth);
        paint.setAlpha(alpha);

        // The outline is drawn first and the fill over it, on the same baseline one text size
        // below the top.
        canvas.drawText(text, left + width * 0.5F, top + paint.getTextSize(), paint);
        paint.setColor(fillColor);
        paint.setStyle(Paint.Style.FILL);
        paint.setAlpha(255 - alpha);

        canvas.drawText(text, left + width * 0.5F, top + paint.getTextSize(), paint);

        stars.draw(canvas);

        // spin score medal
        if (medalBitmap != null && valueLabel != null && showingMedal &&
                session.getTiming().getBeatCount() % 64 < 48) {
            Matrix matrix = new Matrix();

            float xx = valueLabel.x;
            float yy = valueLabel.y;

            // Rotation a swings within plus or minus 10 degrees, scale b falls from 2 at n = 0 to
            // 0 at n = 1, and alpha follows sin(pi n); n = 0.5 gives a = 0, b about 1.41 and alpha
            // 255.
            float n = GameActivity.instance.getCurrentScreen().getTiming().getBeatProgress(16);
            float a = (float) Math.sin(Math.PI * 4 * n) * 10;
            float c = (float) (Math.sin(Math.PI * n));
            float b = (float) (Math.cos(Math.PI / 2 * n)) * 2;
            float size = medalBitmap.getWidth() * b;

            // Rotating about the bitmap centre, then scaling from the origin, then shifting by
            // half the scaled width centres the medal on the value label's position.
            matrix.postRotate(a, medalBitmap.getWidth() * 0.5F, medalBitmap.getHeight() * 0.5F);
            matrix.postScale(b, b);
            matrix.postTranslate(xx - size * 0.5F, yy - size * 0.5F);
            paint.setAlpha((int) (255 * c));
            canvas.drawBitmap(medalBitmap, matrix, paint);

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
    public void setColorFilter(ColorFilter filter) {

    }

}
