package rennetec.scene.particles;

/**
 * Per-particle state. Position and size in px, velocity in px per second, age and lifetime in ms.
 * hsv is hue, saturation, value, as Color.HSVToColor takes it.
 */
public class Particle {
    public float posX, posY;
    public float velX, velY;
    public float width, height;
    public float rotation;
    public float alpha = 1;
    public float age, lifetime;
    public float[] hsv; //array is 3 items
}
