package rennetec.scene.particles;

import android.graphics.Bitmap;

/**
 * A particle with a bitmap of its own. While bitmap is null it is drawn with the emitter's texture.
 */
public class BitmapParticle extends Particle {
    public Bitmap bitmap;
}
