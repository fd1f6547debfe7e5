/*
 * Turns an actor's pose into screen geometry and paints it. drawShadow picks the colours and calls
 * updateSkeleton, which places the head, the tail and the joints of four three-segment limbs from
 * the chain's angles and the actor's settings. drawBase paints the rotated body shapes, stores
 * anchorPoint and calls drawSpokes for the rows of decorations, while drawHead and drawTail stroke
 * the limb pairs and their joint targets. Every method draws with the one inherited paint, so each
 * sets style, width and colour before use, and drawSegment and drawSpokes reset the colour to
 * bodyColor afterwards. drawSpokes and drawAllSegments read anchorPoint, so they rely on an
 * earlier drawBase.
 */
package rennetec.monkey.pose;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;

import java.util.Random;

//
// LimbRenderer — draws an actor's body shapes, limbs and joint decorations
// with the shared paint, after computing the joint positions of its skeleton.
//
public class LimbRenderer extends BaseRenderer {

    /**
     * Top-centre attachment point in canvas coordinates, written by drawBase and read by
     * drawSpokes and drawAllSegments.
     */
    protected PointF anchorPoint;
    /**
     * Per-actor colours resolved in drawShadow: a non-zero settings.kindA/kindB/kindC wins,
     * otherwise fillColor, strokeColor or accentColor is used.
     */
    protected int bodyColor;
    protected int jointColor;
    protected int highlightColor;
    protected int fillColor;
    protected int strokeColor;
    protected int accentColor;
    /**
     * Seeded once in the constructor and used only by drawSpokes to decide when to start the
     * actor's timer.
     */
    private Random random;

    /**
     * Linear map from model units to canvas units; for example, value 0.7 with offset 100 and
     * scale 200 gives 240.
     */
    public float interpolate(float value, float offset, float scale) {
        return value * scale + offset;
    }

    public int getFillColor() {
        return fillColor;
    }

    /**
     * Returns a new PointF and leaves the argument untouched, so model points such as restPosition
     * keep their model-space values.
     */
    public PointF transformPoint(PointF point, float offsetX, float offsetY, float scale) {
        return new PointF(interpolate(point.x, offsetX, scale), interpolate(point.y, offsetY, scale));
    }

    public void setFillColor(int color) {
        fillColor = color;
    }

    /**
     * Shifts both ends by the inherited baseX/baseY offsets (baseY is set in drawShadow) and then
     * sets the shared paint back to bodyColor, so later drawing does not keep whatever colour the
     * lightning call leaves on the paint.
     */
    protected void drawSegment(Canvas canvas, float startX, float startY, float endX, float endY, float width) {
        float x1 = startX + baseX;
        float y1 = startY + baseY;
        float x2 = endX + baseX;
        float y2 = endY + baseY;
        Lightning.drawLightning(canvas, paint, x1, y1, x2, y2, 7, width);
        paint.setColor(bodyColor);
    }



    protected void drawSegmentBetween(Canvas canvas, PointF start, PointF end, float width) {
        drawSegment(canvas, start.x, start.y, end.x, end.y, width);
    }



    /**
     * Draws ten strokes of width 0.1 * scale: head to tail, tail to anchorPoint, and for each limb
     * one stroke from its middle joint to the body point it hangs from (O and P from the head, M
     * and N from the tail) and one from that joint to the limb's end.
     */
    public void drawAllSegments(Canvas canvas, Actor actor, float scale) {
        float width = 0.1f * scale;
        drawSegmentBetween(canvas, actor.chain.tailPoint, actor.chain.headPoint, width);
        drawSegmentBetween(canvas, actor.chain.tailPoint, anchorPoint, width);
        drawSegmentBetween(canvas, actor.chain.limbO.midPoint, actor.chain.headPoint, width);
        drawSegmentBetween(canvas, actor.chain.limbO.midPoint, actor.chain.limbO.endPoint, width);
        drawSegmentBetween(canvas, actor.chain.limbP.midPoint, actor.chain.headPoint, width);
        drawSegmentBetween(canvas, actor.chain.limbP.midPoint, actor.chain.limbP.endPoint, width);
        drawSegmentBetween(canvas, actor.chain.limbM.midPoint, actor.chain.tailPoint, width);
        drawSegmentBetween(canvas, actor.chain.limbM.midPoint, actor.chain.limbM.endPoint, width);
        drawSegmentBetween(canvas, actor.chain.limbN.midPoint, actor.chain.tailPoint, width);
        drawSegmentBetween(canvas, actor.chain.limbN.midPoint, actor.chain.limbN.endPoint, width);
    }

    public LimbRenderer() {
        fillColor = Color.BLACK;
        strokeColor = Color.WHITE;
        accentColor = Color.BLACK;
        bodyColor = fillColor;
        jointColor = strokeColor;
        // Seeded from the clock, so the random timer starts in drawSpokes differ from run to run.
        random = new Random(System.currentTimeMillis());
    }

    /**
     * Chains three segments from the transformed attach point. Each joint is the previous one plus
     * (sin(angle), cos(angle)) * segment length * scale * baseScale, so angles are absolute rather
     * than relative to the parent segment, and angle 0 points along +y. For example, with angle 0,
     * length 0.5, scale 1 and baseScale 100, midPoint lies 50 units below tipPoint. The locals
     * baseX and baseY hide the inherited drawing offsets of the same names.
     */
    protected void computeJoints(Tail limb, float scale, Actor actor, PointF attachPoint, float centerX, float centerY, float baseScale) {
        PointF start = transformPoint(attachPoint, centerX, centerY, baseScale);
        limb.tipPoint = new PointF(start.x, start.y);
        double angle = limb.upperSegment.angle;
        float length = limb.upperSegment.length * scale * baseScale;
        float midX = start.x + (float) Math.sin(angle) * length;
        float midY = start.y + (float) Math.cos(angle) * length;
        limb.midPoint = new PointF(midX, midY);
        angle = limb.middleSegment.angle;
        length = limb.middleSegment.length * scale * baseScale;
        float baseX = midX + (float) Math.sin(angle) * length;
        float baseY = midY + (float) Math.cos(angle) * length;
        limb.basePoint = new PointF(baseX, baseY);
        angle = limb.lowerSegment.angle;
        length = limb.lowerSegment.length * scale * baseScale;
        float endX = baseX + (float) Math.sin(angle) * length;
        float endY = baseY + (float) Math.cos(angle) * length;
        limb.endPoint = new PointF(endX, endY);
    }

    /**
     * The path is drawn first, so the joint targets are painted on top of the limb lines.
     */
    protected void drawLimb(Tail limb, Actor actor, Canvas canvas, float x, float y, float scale) {
        drawLimbPath(limb, actor, canvas, x, y, scale);
        drawJointDots(limb, actor, canvas, x, y, scale);
    }

    /**
     * Places the head at the transformed restPosition and the tail a distance offset =
     * kneeBoneK.length * maxStrength along kneeBoneK's direction. weight keeps that distance in
     * canvas units for drawArms. Limbs M and N start at the tail and limbs O and P at the head,
     * unless the drift or pulse settings split each pair.
     */
    public void updateSkeleton(Actor actor, float centerX, float centerY, float scale) {
        actor.chain.headPoint = transformPoint(actor.chain.restPosition, centerX, centerY, scale);
        double angle = actor.chain.kneeBoneK.angle;
        float dirX = (float) Math.sin(angle);
        float dirY = (float) Math.cos(angle);
        float offset = actor.chain.kneeBoneK.length * actor.settings.maxStrength;
        actor.chain.weight = offset * scale;
        float originX = actor.chain.restPosition.x + dirX * offset;
        float originY = actor.chain.restPosition.y + dirY * offset;
        actor.chain.origin = new PointF(originX, originY);
        actor.chain.tailPoint = transformPoint(actor.chain.origin, centerX, centerY, scale);
        PointF mPoint = actor.chain.origin;
        PointF nPoint = actor.chain.origin;
        PointF oPoint = actor.chain.restPosition;
        PointF pPoint = actor.chain.restPosition;
        // When driftX > 0, M and N are moved to a point at fraction driftY along the body and
        // pushed apart perpendicular to it, because adding a quarter turn to the angle swaps sin
        // and cos. With angle 0 and driftY 0.4, the midpoint is rest + (0, 0.2 * offset) and the
        // spread runs along x. leftPoint and rightPoint are only written here, and drawHead draws
        // its dots only when leftPoint is non-null.
        if (actor.settings.driftX > 0.0f) {
            float midX = actor.chain.restPosition.x + dirX * offset * actor.settings.driftY;
            float midY = actor.chain.restPosition.y + dirY * offset * actor.settings.driftY;
            float spreadX = (float) (Math.sin(1.5707963267948966d + angle) * scale * actor.settings.spinSpeed);
            float spreadY = (float) (Math.cos(1.5707963267948966d + angle) * scale * actor.settings.spinSpeed);
            mPoint = new PointF(midX + spreadX, midY + spreadY);
            nPoint = new PointF(midX - spreadX, midY - spreadY);
            actor.chain.leftPoint = transformPoint(mPoint, centerX, centerY, scale);
            actor.chain.rightPoint = transformPoint(nPoint, centerX, centerY, scale);
        }
        // Same split for limbs O and P, using glowAmount for the fraction and glowRate for the
        // spread. It fills bottomPoint and centerPoint, which drawTail checks.
        if (actor.settings.pulseRate > 0.0f) {
            float midX = actor.chain.restPosition.x + dirX * offset * actor.settings.glowAmount;
            float midY = actor.chain.restPosition.y + dirY * offset * actor.settings.glowAmount;
            float spreadX = (float) (Math.sin(1.5707963267948966d + angle) * scale * actor.settings.glowRate);
            float spreadY = (float) (Math.cos(1.5707963267948966d + angle) * scale * actor.settings.glowRate);
            oPoint = new PointF(midX + spreadX, midY + spreadY);
            pPoint = new PointF(midX - spreadX, midY - spreadY);
            actor.chain.bottomPoint = transformPoint(oPoint, centerX, centerY, scale);
            actor.chain.centerPoint = transformPoint(pPoint, centerX, centerY, scale);
        }
        // M and N scale their segment lengths by alphaEnd, and O and P by alphaStart.
        computeJoints(actor.chain.limbM, actor.settings.alphaEnd, actor, mPoint, centerX, centerY, scale);
        computeJoints(actor.chain.limbN, actor.settings.alphaEnd, actor, nPoint, centerX, centerY, scale);
        computeJoints(actor.chain.limbO, actor.settings.alphaStart, actor, oPoint, centerX, centerY, scale);
        computeJoints(actor.chain.limbP, actor.settings.alphaStart, actor, pPoint, centerX, centerY, scale);
    }

    @Override
    public void drawBase(Actor actor, Canvas canvas, float centerX, float centerY, float scale) {
        float arcH;
        float w3;
        float w2;
        float w;
        float h;
        float onSidePosY;
        float oscillation;
        float y2;
        float x2;
        float y1;
        float x1;
        paint.setStyle(Paint.Style.FILL);
        // The body width follows kneeBoneL's length. The upper shape is topHeight tall, and the
        // lower shape is w by h.
        float scaledWidth = actor.settings.baseScale * scale * actor.chain.kneeBoneL.getLength();
        float topHeight = actor.settings.damping * scaledWidth;
        w = scaledWidth * actor.settings.wobbleAmount;
        h = w * actor.settings.swayAmount;
        onSidePosY = 0.7f * topHeight + actor.settings.twistAmount * h;
        float orbCenterX = actor.chain.tailPoint.x + centerX;
        // Chosen so that the lower shape's bottom edge, orbCenterY + onSidePosY + h, works out to
        // exactly tailPoint.y + centerY. With twistAmount 0, the upper shape overlaps the lower
        // one by 0.3 * topHeight.
        float orbCenterY = actor.chain.tailPoint.y + centerY - (topHeight + h - 0.3f * topHeight + actor.settings.twistAmount * h);

        // anchorPoint sits at the vertical middle of the upper shape. It is stored unrotated,
        // although everything drawn from it below is rotated with the canvas.
        anchorPoint = new PointF(orbCenterX, orbCenterY + 0.5f * topHeight);
        actor.chain.topPoint = new PointF(anchorPoint.x, anchorPoint.y);
        float orbLeft = orbCenterX - 0.5f * scaledWidth;
        canvas.save();
        // Rotates about the bottom centre of the lower shape. A getAngleDegrees of 180 gives -360,
        // which draws the body upright.
        canvas.rotate(-actor.chain.kneeBoneL.getAngleDegrees() - 180.0f, orbCenterX, orbCenterY + onSidePosY + h);

        // shape 0 draws an ellipse and shape 1 a rounded rectangle with corner radius scaledWidth
        // * spread. Any other value draws no upper shape, and colorMode chooses the lower shape
        // the same way.
        if (actor.settings.shape == 0) {
            canvas.drawArc(new RectF(orbLeft, orbCenterY, orbLeft + scaledWidth, orbCenterY + topHeight), 0.0f, 360.0f, true, paint);
        } else {
            if (actor.settings.shape == 1) {
                arcH = scaledWidth * actor.settings.spread;
                canvas.drawRoundRect(new RectF(orbLeft, orbCenterY, orbLeft + scaledWidth, orbCenterY + topHeight), arcH, arcH, paint);
            }
        }
        w2 = orbCenterX - 0.5f * w;
        w3 = orbCenterY + onSidePosY;
        if (actor.settings.colorMode == 0) {
            canvas.drawArc(new RectF(w2, w3, w2 + w, w3 + h), 0.0f, 360.0f, true, paint);
        } else {
            if (actor.settings.colorMode == 1) {
                arcH = w * actor.settings.spread;
                canvas.drawRoundRect(new RectF(w2, w3, w2 + w, w3 + h), arcH, arcH, paint);
            }
        }
        // w2 and w are reused here as the width and height of a mirrored pair of features placed
        // midpoint * scaledWidth to either side of anchorPoint.
        w2 = actor.settings.gravity * scaledWidth;
        w = w2 * actor.settings.bounceScale;
        // Open arcs. The right one starts at 180 - startOffset with a negated sweep, so it mirrors
        // the left one about the vertical.
        if (actor.settings.frames != 1) {
            x1 = anchorPoint.x - actor.settings.midpoint * scaledWidth - 0.5f * w2;
            y1 = anchorPoint.y + actor.settings.minAngle * scaledWidth - 0.5f * w;
            canvas.drawArc(new RectF(x1, y1, x1 + w2, y1 + w), actor.settings.startOffset, actor.settings.arcDegrees, false, paint);
            x2 = anchorPoint.x + actor.settings.midpoint * scaledWidth - 0.5f * w2;
            y2 = anchorPoint.y + actor.settings.minAngle * scaledWidth - 0.5f * w;
            canvas.drawArc(new RectF(x2, y2, x2 + w2, y2 + w), 180.0f - actor.settings.startOffset, -actor.settings.arcDegrees, false, paint);
        } else {
            // Builds a triangle with its base at the bottom and its apex w above, centred at x2.
            // rightPath copies it before the left copy is transformed, so both rotate from the
            // same unrotated shape about the triangle's vertical middle (x2, y1). The right copy
            // turns the other way and is shifted 2 * midpoint * scaledWidth to the right.
            Path path = new Path();
            oscillation = anchorPoint.y + actor.settings.minAngle * scaledWidth + 0.5f * w;
            x1 = anchorPoint.x - actor.settings.midpoint * scaledWidth - 0.5f * w2;
            path.moveTo(x1, oscillation);
            x2 = x1 + w2;
            path.lineTo(x2, oscillation);
            y2 = oscillation - w;
            x2 -= 0.5f * w2;
            path.lineTo(x2, y2);
            path.close();
            Path rightPath = new Path(path);
            y1 = y2 + 0.5f * w;
            Matrix matrix = new Matrix();
            matrix.postRotate(-actor.settings.startOffset, x2, y1);
            path.transform(matrix);
            canvas.drawPath(path, paint);
            Matrix rightMatrix = new Matrix();
            rightMatrix.postRotate(actor.settings.startOffset, x2, y1);
            rightMatrix.postTranslate((2.0f * actor.settings.midpoint) * scaledWidth, 0.0f);
            rightPath.transform(rightMatrix);
            canvas.drawPath(rightPath, paint);
        }
        // Called while the body rotation is still applied, so the decorations and kneeBoneL's
        // target turn with the body until restore.
        drawSpokes(actor, canvas, centerX, centerY, scale);
        if (actor.chain.kneeBoneL.target != null) {
            actor.chain.kneeBoneL.target.draw(actor, canvas, actor.chain.tailPoint.x + centerX, actor.chain.tailPoint.y + centerY, scale);
        }
        canvas.restore();
    }

    public int getStrokeColor() {
        return strokeColor;
    }

    public void setStrokeColor(int color) {
        strokeColor = color;
    }

    /**
     * segmentCount picks how many joints the path visits: 0 leaves only the start point, and 3 or
     * more reaches endPoint.
     */
    protected void drawLimbPath(Tail limb, Actor actor, Canvas canvas, float offsetX, float offsetY, float scale) {
        Path path = new Path();
        path.moveTo(limb.tipPoint.x + offsetX, limb.tipPoint.y + offsetY);
        if (limb.segmentCount > 0) {
            path.lineTo(limb.midPoint.x + offsetX, limb.midPoint.y + offsetY);
            if (limb.segmentCount > 1) {
                path.lineTo(limb.basePoint.x + offsetX, limb.basePoint.y + offsetY);
                if (limb.segmentCount > 2) {
                    path.lineTo(limb.endPoint.x + offsetX, limb.endPoint.y + offsetY);
                }
            }
        }
        canvas.drawPath(path, paint);
    }

    @Override
    public void drawArms(Actor actor, Canvas canvas, float centerX, float centerY, float scale) {
        PointF headPoint = actor.chain.headPoint;
        PointF tailPoint = actor.chain.tailPoint;
        if (headPoint != null && tailPoint != null) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(actor.settings.fadeRate * scale);
            float bottomX = headPoint.x + centerX;
            float bottomY = headPoint.y + centerY;
            canvas.save();
            canvas.rotate(-actor.chain.kneeBoneK.getAngleDegrees() - 180.0f, bottomX, bottomY);
            canvas.drawLine(bottomX, bottomY, bottomX, bottomY - actor.chain.weight, paint);
            float blobW = actor.settings.friction * 0.5f * scale;
            float blobH = actor.settings.decayRate * blobW;
            float blobTop = bottomY - actor.settings.tiltMin * actor.chain.weight;
            paint.setStyle(Paint.Style.FILL);
            canvas.drawArc(new RectF(bottomX - blobW, blobTop - blobH, bottomX + blobW, blobTop + blobH), 0.0f, 360.0f, true, paint);
            if (actor.settings.tiltMax > 0.0f) {
                float radiusX = actor.settings.tiltMax * scale;
                float radiusY = radiusX * actor.settings.jitter;
                float centerYOffset = bottomY - actor.chain.weight * actor.settings.jitterRate;
                canvas.drawArc(new RectF(bottomX - radiusX, centerYOffset - radiusY, bottomX + radiusX, centerYOffset + radiusY), actor.settings.lift, actor.settings.spinDegrees, false, paint);
            }
            canvas.restore();
        }
    }

    public void setAccentColor(int color) {
        accentColor = color;
    }

    /**
     * Each segment's target is drawn at the joint where that segment starts, so the lower
     * segment's target sits at basePoint and endPoint gets no target.
     */
    protected void drawJointDots(Tail limb, Actor actor, Canvas canvas, float offsetX, float offsetY, float scale) {
        if (limb.upperSegment.target != null) {
            limb.upperSegment.target.draw(actor, canvas, limb.tipPoint.x + offsetX, limb.tipPoint.y + offsetY, scale);
        }
        if (limb.middleSegment.target != null) {
            limb.middleSegment.target.draw(actor, canvas, limb.midPoint.x + offsetX, limb.midPoint.y + offsetY, scale);
        }
        if (limb.lowerSegment.target != null) {
            limb.lowerSegment.target.draw(actor, canvas, limb.basePoint.x + offsetX, limb.basePoint.y + offsetY, scale);
        }
    }

    @Override
    public void drawHead(Actor actor, Canvas canvas, float centerX, float centerY, float scale) {
        // rightPoint is checked only through leftPoint, because updateSkeleton assigns both in the
        // same branch.
        if (actor.chain.leftPoint != null) {
            paint.setStyle(Paint.Style.FILL);
            float radius = actor.settings.driftX * scale;
            canvas.drawCircle(actor.chain.leftPoint.x + centerX, actor.chain.leftPoint.y + centerY, radius, paint);
            canvas.drawCircle(centerX + actor.chain.rightPoint.x, actor.chain.rightPoint.y + centerY, radius, paint);
        }
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(actor.settings.lengthStep * scale);
        drawLimb(actor.chain.limbM, actor, canvas, centerX, centerY, scale);
        drawLimb(actor.chain.limbN, actor, canvas, centerX, centerY, scale);
        if (actor.chain.kneeBoneK.target != null) {
            actor.chain.kneeBoneK.target.draw(actor, canvas, actor.chain.headPoint.x + centerX, actor.chain.headPoint.y + centerY, scale);
        }
        // A paused actor also gets the lightning segments from drawAllSegments over its limbs.
        if (actor.paused) {
            drawAllSegments(canvas, actor, scale);
        }
    }

    @Override
    public void drawTail(Actor actor, Canvas canvas, float centerX, float centerY, float scale) {
        if (actor.chain.bottomPoint != null) {
            paint.setStyle(Paint.Style.FILL);
            float radius = actor.settings.pulseRate * scale;
            canvas.drawCircle(actor.chain.bottomPoint.x + centerX, actor.chain.bottomPoint.y + centerY, radius, paint);
            canvas.drawCircle(actor.chain.centerPoint.x + centerX, actor.chain.centerPoint.y + centerY, radius, paint);
        }
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(actor.settings.alphaStep * scale);
        drawLimb(actor.chain.limbO, actor, canvas, centerX, centerY, scale);
        drawLimb(actor.chain.limbP, actor, canvas, centerX, centerY, scale);
    }

    @Override
    public void drawLegs(Actor actor, Canvas canvas, float centerX, float centerY, float scale) {
    }

    public void drawSpokes(Actor actor, Canvas canvas, float centerX, float centerY, float scale) {
        // The colour filter is removed for the whole method and put back at the end, even when
        // timer state 2 skips all drawing, so these colours are drawn without the filter.
        ColorFilter colorFilter = paint.getColorFilter();
        paint.setColorFilter(null);
        if (actor.timer.loops != 2) {
            // Starts an idle, enabled timer on about one call in 123. Timer state 3 never starts
            // it here.
            if (actor.timer.loops != 3 && actor.timer.enabled && !actor.timer.active && (random.nextInt() + actor.seed) % 123 == 0) {
                actor.timer.start();
            }
            int count = actor.settings.bladeCount;
            // The size of one decoration scales with the body width used in drawBase, reduced by
            // 0.25 * sizeEnd.
            float size = 0.25f * actor.settings.sizeEnd * actor.settings.baseScale * actor.settings.damping * scale * actor.chain.kneeBoneL.length;
            float height;
            // In timer state 1 the height shrinks to zero, stays closed, then grows back.
            if (actor.timer.active && actor.timer.loops == 1) {
                float progress = actor.timer.progress();
                float closed;
                // closed rises seven times as fast as progress and is capped at 1 from progress
                // 1/7. From 0.7 it falls back to 0 at progress 1. For example, progress 0.85 gives
                // closed 0.5 and half the full height.
                if (progress < 0.7f) {
                    closed = progress * 7.0f;
                    if (closed > 1.0f) {
                        closed = 1.0f;
                    }
                } else {
                    closed = (1.0f - progress) * 3.3334f;
                }
                height = (1.0f - closed) * (actor.settings.windMax * size);
            } else {
                height = actor.settings.windMax * size;
            }
            // Each row holds count decorations, and count grows by wind (truncated to int) after
            // every row. Rows are 2 * size apart.
            for (int row = 0; row < actor.settings.layerCount; row++) {
                float half = 0.5f * count;
                for (int index = 0; index < count; index++) {
                    float side = index < half ? -1 : 1;
                    float distance = 0.0f;
                    if (count != 0) {
                        // Gives distances in half steps from the centre. A count of 4 gives 1.5,
                        // 0.5, 0.5, 1.5, and a count of 3 gives 1, 0, 1. side then puts the left
                        // half at negative x.
                        distance = count % 2 == 0 ? (int) Math.abs(index - half + 0.5f) + 0.5f : (int) Math.abs(index - half + 0.5f);
                    }
                    float dx = distance * (2.0f * size) * side * actor.settings.sizeStart;
                    float dy = actor.settings.offsetX * size * 3.0f + row * size * 2.0f;
                    float shiftX = actor.settings.offsetY * size * 1.5f;
                    float x = dx + anchorPoint.x + shiftX;
                    float y = anchorPoint.y + dy;
                    // Only timer states 1 and 4 draw the shaped decorations and state 3 draws
                    // crosses, so any other state draws nothing in the loop.
                    if (actor.timer.loops != 1 && actor.timer.loops != 4) {
                        if (actor.timer.loops == 3) {
                            // Timer state 3 draws a grey cross in place of each shape.
                            paint.setColor(-6710887);
                            paint.setStyle(Paint.Style.STROKE);
                            paint.setStrokeWidth(0.5f * size);
                            float left = x - 0.7f * size;
                            float right = x + 0.7f * size;
                            float top = y - 0.7f * size;
                            float bottom = y + 0.7f * size;
                            canvas.drawLine(left, top, right, bottom, paint);
                            canvas.drawLine(left, bottom, right, top, paint);
                        }
                    } else {
                        RectF bounds = new RectF(x - size, y - height, x + size, y + height);
                        paint.setColor(jointColor);
                        canvas.drawArc(bounds, actor.settings.windMin, actor.settings.windArc, false, paint);
                        if (actor.settings.loop) {
                            paint.setColor(highlightColor);
                            float innerWidth = actor.settings.sizeRatio * size;
                            float innerHeight = actor.settings.sizeScale * innerWidth;
                            // Capping at height makes the inner ellipse close with the outer arc
                            // while state 1 shrinks it.
                            if (innerHeight > height) {
                                innerHeight = height;
                            }
                            canvas.drawArc(new RectF(x - innerWidth, y - innerHeight, innerWidth + x, innerHeight + y), 0.0f, 360.0f, false,
                                    paint);
                        }
                        if (actor.timer.loops == 4) {
                            float startAngle = 245.0f;
                            // Left-half and centre items start their arc at 245. Items past count
                            // / 2 use 205, except an odd index equal to count / 2 + 1, which uses
                            // 225. For example, with count 4, index 3 gets 225.
                            if (index > count / 2) {
                                startAngle = index % 2 == 1 && count / 2 + 1 == index ? 225.0f : 205.0f;
                            }
                            paint.setColor(bodyColor);
                            canvas.drawArc(bounds, startAngle, 170.0f, false, paint);
                        }
                    }
                }
                count = (int) (count + actor.settings.wind);
            }
            // Leaves the paint in fill style with bodyColor, which is the state drawBase draws in.
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(bodyColor);
        }
        paint.setColorFilter(colorFilter);
    }

    @Override
    public void drawShadow(Actor actor, Canvas canvas, float centerX, float centerY, float scale) {
        // A zero kind value means no override, so the renderer-wide colour is used.
        bodyColor = actor.settings.kindA != 0 ? actor.settings.kindA : fillColor;
        jointColor = actor.settings.kindB != 0 ? actor.settings.kindB : strokeColor;
        highlightColor = actor.settings.kindC != 0 ? actor.settings.kindC : accentColor;
        paint.setColor(bodyColor);
        // The other draw methods read the joint points this computes, so it has to run first in a
        // frame for them to be current.
        updateSkeleton(actor, centerX, centerY, scale);
        // For example, getLowestY 500, centerY 300 and scale 100 give -(500 - 300 - 100) = -100,
        // from which rotation * scale is then subtracted.
        baseY = -(actor.chain.getLowestY() - centerY - scale) - actor.chain.rotation * scale;
    }
}
