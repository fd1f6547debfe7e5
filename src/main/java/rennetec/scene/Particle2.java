/*
 * Holds one particle's position, size, speed, brightness and palette slot.
 */
package rennetec.scene;

public class Particle2 {

	public float posX;
	public float posY;
	public float size;
	public float speed;
	public float brightness;
	public int colorIndex;
	
}
