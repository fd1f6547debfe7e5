/*
 * Holds four preset gear layouts, BASE, STANDARD, RARE and MINIMAL, each a set of six
 * SpiderAnimation arrays filled once in the static initializer. An enemy takes a preset through
 * copy and then replaces whole arrays on its own copy, as WardenEnemy does with BASE for its left
 * and right gear. copy is shallow, so a copy and its preset point at the same arrays until a field
 * on the copy is reassigned.
 */
package rennetec.monkey.flow.enemy;

import rennetec.monkey.pose.SpiderAnimation;

public class MonsterTemplate implements Cloneable {
	/**
	 * The four presets are public, non-final and shared by every user, so writing into one of
	 * their arrays changes it for all later copies as well.
	 */
	public static MonsterTemplate BASE;
	public static MonsterTemplate STANDARD;
	public static MonsterTemplate RARE;
	public static MonsterTemplate MINIMAL;

	static {
		BASE = new MonsterTemplate();
		BASE.primaryGear = new SpiderAnimation[] { SpiderAnimation.spiderDance1, SpiderAnimation.spiderDance2, SpiderAnimation.spiderDance3,
				SpiderAnimation.spiderDance4 };
		BASE.secondaryGear = new SpiderAnimation[] { SpiderAnimation.spiderDance5, SpiderAnimation.spiderDance6, SpiderAnimation.spiderDance7,
				SpiderAnimation.spiderDance8,
				SpiderAnimation.spiderDance9, SpiderAnimation.spiderDance10, SpiderAnimation.spiderDance11, SpiderAnimation.spiderDance12,
				SpiderAnimation.spiderDance13,
				SpiderAnimation.spiderDance14, SpiderAnimation.spiderDance15,
				SpiderAnimation.spiderDance16, SpiderAnimation.spiderDance17, SpiderAnimation.spiderDance18, SpiderAnimation.spiderStrange1, SpiderAnimation.spiderStrange2,
				SpiderAnimation.spiderStrange3, SpiderAnimation.spiderTumble,
				SpiderAnimation.spiderJump, SpiderAnimation.myName1,
				SpiderAnimation.myName2, SpiderAnimation.myName3, SpiderAnimation.spiderDrum1, SpiderAnimation.spiderDrum2 };
		BASE.leftGear = new SpiderAnimation[] { SpiderAnimation.spiderFall2, SpiderAnimation.spearHitGround2Short };
		BASE.rightGear = new SpiderAnimation[] { SpiderAnimation.spiderGetUp2, SpiderAnimation.spearHitGround2B };
		BASE.backGear = new SpiderAnimation[] { SpiderAnimation.spiderWalk3 };
		BASE.headGear = new SpiderAnimation[] { SpiderAnimation.menubotIdle };

		// STANDARD matches BASE except that its secondary gear leaves out spiderJump and myName1,
		// giving 22 entries against BASE's 24; among BASE's secondary animations, those two are
		// the only ones StatsTable gives a count of 32.
		STANDARD = new MonsterTemplate();
		STANDARD.primaryGear = new SpiderAnimation[] { SpiderAnimation.spiderDance1, SpiderAnimation.spiderDance2, SpiderAnimation.spiderDance3,
				SpiderAnimation.spiderDance4 };
		STANDARD.secondaryGear = new SpiderAnimation[] { SpiderAnimation.spiderDance5, SpiderAnimation.spiderDance6, SpiderAnimation.spiderDance7,
				SpiderAnimation.spiderDance8,
				SpiderAnimation.spiderDance9, SpiderAnimation.spiderDance10, SpiderAnimation.spiderDance11, SpiderAnimation.spiderDance12,
				SpiderAnimation.spiderDance13,
				SpiderAnimation.spiderDance14, SpiderAnimation.spiderDance15,
				SpiderAnimation.spiderDance16, SpiderAnimation.spiderDance17, SpiderAnimation.spiderDance18, SpiderAnimation.spiderStrange1, SpiderAnimation.spiderStrange2,
				SpiderAnimation.spiderStrange3, SpiderAnimation.spiderTumble,
				SpiderAnimation.myName2, SpiderAnimation.myName3, SpiderAnimation.spiderDrum1, SpiderAnimation.spiderDrum2 };
		STANDARD.leftGear = new SpiderAnimation[] { SpiderAnimation.spiderFall2, SpiderAnimation.spearHitGround2Short };
		STANDARD.rightGear = new SpiderAnimation[] { SpiderAnimation.spiderGetUp2, SpiderAnimation.spearHitGround2B };
		STANDARD.backGear = new SpiderAnimation[] { SpiderAnimation.spiderWalk3 };
		STANDARD.headGear = new SpiderAnimation[] { SpiderAnimation.menubotIdle };

		// RARE narrows the pools to three primary entries, without spiderDance4, and five
		// secondary ones; its left, right, back and head arrays hold the same animations as
		// BASE's.
		RARE = new MonsterTemplate();
		RARE.primaryGear = new SpiderAnimation[] {
				SpiderAnimation.spiderDance1, SpiderAnimation.spiderDance2, SpiderAnimation.spiderDance3
		};
		RARE.secondaryGear = new SpiderAnimation[] { SpiderAnimation.spiderDance5, SpiderAnimation.spiderDance6, SpiderAnimation.spiderDance8,
				SpiderAnimation.spiderDance15, SpiderAnimation.spiderDance18 };
		RARE.leftGear = new SpiderAnimation[] { SpiderAnimation.spiderFall2, SpiderAnimation.spearHitGround2Short };
		RARE.rightGear = new SpiderAnimation[] { SpiderAnimation.spiderGetUp2, SpiderAnimation.spearHitGround2B };
		RARE.backGear = new SpiderAnimation[] { SpiderAnimation.spiderWalk3 };
		RARE.headGear = new SpiderAnimation[] { SpiderAnimation.menubotIdle };

		// MINIMAL makes spearDance2 the single entry of primary, secondary, back and head gear,
		// and keeps the two-entry left and right arrays used by the other presets.
		MINIMAL = new MonsterTemplate();
		MINIMAL.primaryGear = new SpiderAnimation[] { SpiderAnimation.spearDance2 };
		MINIMAL.secondaryGear = new SpiderAnimation[] { SpiderAnimation.spearDance2 };
		MINIMAL.leftGear = new SpiderAnimation[] { SpiderAnimation.spiderFall2, SpiderAnimation.spearHitGround2Short };
		MINIMAL.rightGear = new SpiderAnimation[] { SpiderAnimation.spiderGetUp2, SpiderAnimation.spearHitGround2B };
		MINIMAL.backGear = new SpiderAnimation[] { SpiderAnimation.spearDance2 };
		MINIMAL.headGear = new SpiderAnimation[] { SpiderAnimation.spearDance2 };
	}

	/**
	 * Each slot is an array of candidate animations; the presets fill all six, while a freshly
	 * constructed template leaves them null.
	 */
	public SpiderAnimation[] primaryGear;
	public SpiderAnimation[] secondaryGear;
	public SpiderAnimation[] leftGear;
	public SpiderAnimation[] rightGear;
	public SpiderAnimation[] backGear;
	public SpiderAnimation[] headGear;

	/**
	 * Returns a field-by-field copy from Object.clone, in which the six array references are
	 * copied but the arrays themselves are not. Because the class implements Cloneable, the catch
	 * branch is not reached in practice; if it were, the trace would be printed and null returned.
	 */
	public MonsterTemplate copy () {
		MonsterTemplate clone = null;
		try {
			clone = (MonsterTemplate) super.clone();
		} catch (CloneNotSupportedException e) {
			e.printStackTrace();
		}
		return clone;
	}

	/**
	 * Makes clone public and routes it through copy, so both entry points give the same shallow
	 * copy.
	 */
	@Override
	public Object clone () {
		return copy();
	}
}
