/*
 * Draws an actor's head-area parts on a canvas, adding (ox, oy) to each point and multiplying
 * sizes by scale, all with the inherited paint: filled eye circles when the points exist, stroked
 * limb paths, an optional attached drawable, joint dots, and every segment while the actor is
 * paused.
 */
package rennetec.monkey.pose;

import android.graphics.Canvas;
import android.graphics.Paint;

public class BodyRenderer
    extends LimbRenderer
{
    //-------------------------------------------------------------------------------------------------
    @Override
    public void drawHead(Actor actor, Canvas c, float ox, float oy, float scale)
    {
        if (actor.chain.leftPoint != null)
        {
            paint.setStyle(Paint.Style.FILL);
            float eyeRadius = actor.settings.driftX * scale;
            c.drawCircle(actor.chain.leftPoint.x + ox, actor.chain.leftPoint.y + oy, eyeRadius, paint);
            c.drawCircle(actor.chain.rightPoint.x + ox, actor.chain.rightPoint.y + oy, eyeRadius, paint);
        }

        // Stroke style and a width scaled like the circles stay in effect for both limb paths
        // below.
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(actor.settings.lengthStep * scale);
        drawLimbPath(actor.chain.limbM, actor, c, ox, oy, scale);
        drawLimbPath(actor.chain.limbN, actor, c, ox, oy, scale);

        if (actor.chain.kneeBoneK.target != null)
            actor.chain.kneeBoneK.target.draw(actor, c, actor.chain.headPoint.x + ox, actor.chain.headPoint.y + oy, scale);

        // Drawn after the paths so the dots land on top of the lines.
        drawJointDots(actor.chain.limbM, actor, c, ox, oy, scale);
        drawJointDots(actor.chain.limbN, actor, c, ox, oy, scale);

        if (actor.paused)
            drawAllSegments(c, actor, scale);
    }

}
