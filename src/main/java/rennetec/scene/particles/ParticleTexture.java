package rennetec.scene.particles;

import android.graphics.Bitmap;

/**
 * The bitmaps an emitter draws its particles with. With more than one frame, a particle steps
 * through them over its life: the first frame at birth, the last near its end.
 */
public class ParticleTexture {

    public Bitmap[] frames;

    public ParticleTexture(Bitmap... frames) {
        this.frames = frames;
    }

    /**
     * progress is the particle's age as a fraction of its lifetime, 0 to 1.
     */
    public Bitmap getFrame(float progress) {
        int index = (int) (progress * frames.length);
        if (index >= frames.length) index = frames.length - 1;
        if (index < 0) index = 0;
        return frames[index];
    }
}
