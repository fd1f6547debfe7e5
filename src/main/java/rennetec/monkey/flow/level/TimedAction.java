/*
 * Cooldown gate for an enemy's attack: fireIfReady calls canFire only after more than
 * cooldownMillis have passed since lastFireTime, and it stamps the time only when canFire
 * succeeds.
 */
package rennetec.monkey.flow.level;

public abstract class TimedAction
{
	public TimedAction(FlyingEnemy owner)
	{
		this.owner = owner;
	}
	
	public boolean fireIfReady()
	{
		if (System.currentTimeMillis() - lastFireTime > this.cooldownMillis)
		{
			if (canFire())
			{
				lastFireTime = System.currentTimeMillis();
				return true;
			}
		}
		
		return false;
	}
	
	public abstract boolean canFire();
	
	/**
	 * Starts at 0, so the first call passes the cooldown check.
	 */
	protected long lastFireTime;	
	protected int cooldownMillis = 150;	
	protected FlyingEnemy owner;
}
