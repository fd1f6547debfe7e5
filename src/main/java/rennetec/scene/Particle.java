package rennetec.scene;

/**
 * Per-particle state. hsv is hue, saturation, value, as Color.HSVToColor takes it.
 */
class Particle {
    public float posX, posY;
    public float velX, velY;
    public float[] hsv; //array is 3 items
}
