/*
 * Abstract base holding a skeleton, speed and amount; subclasses define update with elapsed time.
 */
package rennetec.monkey.pose;

public abstract class PoseDriver {
	public float speed = 1f;
	public float amount = 0;
	protected Skeleton skeleton;
	protected float startZ, startX, startY;
public PoseDriver(Skeleton skeleton){
	this.skeleton = skeleton;
}
public abstract void update(float deltaTime);
}
