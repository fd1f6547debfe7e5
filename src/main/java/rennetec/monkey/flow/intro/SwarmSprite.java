/*
 * A petal layer whose new particles are BitmapShapes animated with the owner's spark bitmaps, so
 * those must be loaded first.
 */
package rennetec.monkey.flow.intro;

import android.graphics.RectF;

import rennetec.monkey.flow.effects.BitmapShape;
import rennetec.monkey.flow.effects.PetalDrawable;
import rennetec.monkey.flow.effects.Shape;

class SwarmSprite extends PetalDrawable {
  final DanceOffLevel owner;

  SwarmSprite(DanceOffLevel owner, RectF rect) {
    super(rect);
    this.owner = owner;
  }

  @Override
  public Shape createParticle() {
    // The frames array is shared with the owner rather than built per particle.
    BitmapShape sprite = new BitmapShape(this);
    sprite.frames = owner.sparkBitmaps;
    return sprite;
  }
}
