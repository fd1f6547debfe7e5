/*
 * Petal emitter whose particles are BitmapShapes that show the screen's gate bitmap as their
 * single frame.
 */
package rennetec.monkey.flow.intro;

import android.graphics.Bitmap;
import android.graphics.RectF;
import rennetec.monkey.flow.effects.BitmapShape;
import rennetec.monkey.flow.effects.PetalDrawable;
import rennetec.monkey.flow.effects.Shape;

class PlanetTextureShape extends PetalDrawable {

    PlanetTextureShape(final IndustryScreen screen, final RectF additionalBounds) {
        super(additionalBounds);
        this.screen = screen;
    }

    final IndustryScreen screen;

    @Override
    public Shape createParticle() {
        BitmapShape shape = new BitmapShape(this);
        // gateBitmap is read as each particle is created, so replacing it on the screen affects
        // only later particles.
        shape.frames = new Bitmap[] {screen.gateBitmap};
        return shape;
    }
}
