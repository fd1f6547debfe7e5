package rennetec.monkey.pose;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

import rennetec.scene.SpriteManager;

public class RectBarDrawer extends Instrument {
  
  /**
   * Keeps a paint that is already set. Antialiasing follows the game's aa flag only as it was when
   * this drawer was built.
   */
  public RectBarDrawer(){
    if (paint == null) paint = new Paint();
    paint.setAntiAlias(SpriteManager.instance.getGame().antiAlias);
  }

  @Override
  public void draw(Actor actor, Canvas canvas, float x, float y, float scale) {
    paint.setStyle(Paint.Style.FILL);
    paint.setColor(Color.BLACK);
    
    // Half-extents and corner radius. With scale 100 and pose.length 1, this gives 8 across, 16 up
    // and down, and a radius of 2, so the rectangle is 16 by 32 around (x, y).
    float length = 0.08f*scale*pose.length;
    float width = 0.16f*scale*pose.length;
    float corner = 0.02f*scale*pose.length;
    RectF rect = new RectF(x-length, y-width, x+length, y+width);
    canvas.save();
    // own angle plus the parent's, if attached to one
    float angle = pose.getAngleDegrees();
    if (parent != null) angle += parent.getAngleDegrees();
    // Undone by restore below, so later drawing on the canvas keeps its own rotation.
    canvas.rotate(-angle-180, x, y);
    canvas.drawRoundRect(rect, corner, corner, paint);
    float left = rect.left + corner;
    float top = rect.top - 2 * corner;
    float right = rect.right - corner;
    canvas.drawRect(rect.left, rect.top, left, top, paint);
    canvas.drawRect(right, rect.top, rect.right, top, paint);
    Lightning.drawLightning(canvas, paint, left, top, right, top, 4, corner); 
    canvas.restore();
  }
}
