/*
 * Applies a pad hit to each beat sprite the conductor holds and collects the ones the hit leaves
 * dead into a Selection. Normally each enemy is stunned; with forced set, it first gets
 * attackFrames 0 and hitCount 99999. When enabled and the pad is 2, the first enemy takes its own
 * path that ignores forced. If the HUD has fewer tracks than threshold, that enemy is destroyed
 * and chosen when it has no attack frames. Otherwise it is stunned and given random hues and a
 * random shrink.
 */
package rennetec.monkey.flow.game;

import java.util.ArrayList;
import java.util.List;

import rennetec.monkey.flow.achievement.Achievement;
import rennetec.monkey.flow.enemy.PoliceMode;
import rennetec.monkey.flow.enemy.TargetingEnemy;
import rennetec.monkey.pose.Helmet;

/**
 * Choose which piec(es) to target in response to a beat
 *
 */
public class PieceSelector
{
	protected BaseRenderer2 game;
	protected boolean enabled;
	protected int threshold;
	protected boolean forced;

	public PieceSelector(BaseRenderer2 game)
	{
		this.game = game;
		// Starts enabled only when the virus achievement's getState() is non-null; setEnabled can
		// override this.
		this.enabled = Achievement.virus.getState() != null;
	}

	public Selection pickPieces(int padIndex)
	{
		BaseGame conductor = game.conductor;
		// Walking a copy keeps indices steady even if stun() or destroy() alter the conductor's
		// list.
		List<TargetingEnemy> items = new ArrayList<TargetingEnemy>(conductor.getBeatSprites());
		int length = conductor.getHud().getTracks().size();

		Selection selection = new Selection();
		int size = conductor.getBeatSprites().size();

		for (int i = 0; i < items.size(); i++)
		{
			TargetingEnemy enemy = items.get(i);

			// threshold starts at 0, and a track count is never negative, so the destroy branch
			// needs setThreshold first.
			if (enabled && i == 0 && padIndex == 2)
			{
				if (length < threshold)
				{
					if (enemy.attackFrames == 0)
					{
						enemy.destroy();
						// The destroyed enemy goes into items without an isDead() check, and it is
						// the only one set as chosen.
						selection.chosen = enemy;
						selection.items.add(enemy);
					}
					else
					{
						enemy.stun();

						if (enemy.isDead())
						{
							selection.items.add(enemy);
						}

						((PoliceMode)enemy).getMotion().hue = (float)(Math.random() * 360);
						((PoliceMode)enemy).getMotion().hue2 = (float)(Math.random() * 360);

						Helmet helmet = ((PoliceMode)enemy).getMotion();
						// Scales the dome height by a random factor in [0.6, 1.0).
						helmet.scaleX *= Math.random()  * .4f + .6f;
					}

					continue;
				}
				else
				{
					enemy.stun();

					if (enemy.isDead())
					{
						selection.items.add(enemy);
					}

					continue;
				}
			}
			else
			{
				if (forced)
				{
					// Sets hitCount to 99999 before stunning it.
					enemy.attackFrames = 0;
					enemy.hitCount = 99999;
					enemy.stun();
	
					if (enemy.isDead())
					{
						selection.items.add(enemy);
					}
	
					continue;
				}
				else
				{
					enemy.stun();
	
					if (enemy.isDead())
					{
						selection.items.add(enemy);
					}
	
					continue;
				}
			}
		}

		return selection;
	}

	public void setEnabled(boolean enabled)
	{
		this.enabled = enabled;
	}

	public void setThreshold(int threshold)
	{
		this.threshold = threshold;
	}

	public void setForced(boolean forced)
	{
		this.forced = forced;
	}
}
