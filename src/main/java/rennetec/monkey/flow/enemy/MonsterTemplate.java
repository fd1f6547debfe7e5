package rennetec.monkey.flow.enemy;

import rennetec.monkey.pose.SpiderAnimation;

/**
 * Sets of animations for each gear slot. The four shared templates are filled in the static block;
 * use copy() before changing one.
 */
public class MonsterTemplate implements Cloneable {
	public static MonsterTemplate BASE;
	public static MonsterTemplate STANDARD;
	public static MonsterTemplate RARE;
	public static MonsterTemplate MINIMAL;

	static {
		BASE = new MonsterTemplate();
		BASE.primaryGear = new SpiderAnimation[] { SpiderAnimation.PRIMARY_MOVE_1, SpiderAnimation.PRIMARY_MOVE_2, SpiderAnimation.PRIMARY_MOVE_3,
				SpiderAnimation.PRIMARY_MOVE_4 };
		BASE.secondaryGear = new SpiderAnimation[] { SpiderAnimation.SECONDARY_MOVE_1, SpiderAnimation.SECONDARY_MOVE_2, SpiderAnimation.SECONDARY_MOVE_3,
				SpiderAnimation.SECONDARY_MOVE_4,
				SpiderAnimation.SECONDARY_MOVE_5, SpiderAnimation.SECONDARY_MOVE_6, SpiderAnimation.SECONDARY_MOVE_7, SpiderAnimation.SECONDARY_MOVE_8,
				SpiderAnimation.SECONDARY_MOVE_9,
				SpiderAnimation.SECONDARY_MOVE_10, SpiderAnimation.SECONDARY_MOVE_11,
				SpiderAnimation.SECONDARY_MOVE_12, SpiderAnimation.SECONDARY_MOVE_13, SpiderAnimation.SECONDARY_MOVE_14, SpiderAnimation.SECONDARY_MOVE_15, SpiderAnimation.SECONDARY_MOVE_16,
				SpiderAnimation.SECONDARY_MOVE_17, SpiderAnimation.SECONDARY_MOVE_18,
				SpiderAnimation.SECONDARY_MOVE_19, SpiderAnimation.SECONDARY_MOVE_20,
				SpiderAnimation.SECONDARY_MOVE_21, SpiderAnimation.SECONDARY_MOVE_22, SpiderAnimation.SECONDARY_MOVE_23, SpiderAnimation.SECONDARY_MOVE_24 };
		BASE.leftGear = new SpiderAnimation[] { SpiderAnimation.LEFT_MOVE_1, SpiderAnimation.LEFT_MOVE_2 };
		BASE.rightGear = new SpiderAnimation[] { SpiderAnimation.RIGHT_MOVE_1, SpiderAnimation.RIGHT_MOVE_2 };
		BASE.backGear = new SpiderAnimation[] { SpiderAnimation.BACK_MOVE };
		BASE.headGear = new SpiderAnimation[] { SpiderAnimation.HEAD_MOVE };

		// Same as BASE, except its secondary gear leaves out SECONDARY_MOVE_19 and
		// SECONDARY_MOVE_20.
		STANDARD = new MonsterTemplate();
		STANDARD.primaryGear = new SpiderAnimation[] { SpiderAnimation.PRIMARY_MOVE_1, SpiderAnimation.PRIMARY_MOVE_2, SpiderAnimation.PRIMARY_MOVE_3,
				SpiderAnimation.PRIMARY_MOVE_4 };
		STANDARD.secondaryGear = new SpiderAnimation[] { SpiderAnimation.SECONDARY_MOVE_1, SpiderAnimation.SECONDARY_MOVE_2, SpiderAnimation.SECONDARY_MOVE_3,
				SpiderAnimation.SECONDARY_MOVE_4,
				SpiderAnimation.SECONDARY_MOVE_5, SpiderAnimation.SECONDARY_MOVE_6, SpiderAnimation.SECONDARY_MOVE_7, SpiderAnimation.SECONDARY_MOVE_8,
				SpiderAnimation.SECONDARY_MOVE_9,
				SpiderAnimation.SECONDARY_MOVE_10, SpiderAnimation.SECONDARY_MOVE_11,
				SpiderAnimation.SECONDARY_MOVE_12, SpiderAnimation.SECONDARY_MOVE_13, SpiderAnimation.SECONDARY_MOVE_14, SpiderAnimation.SECONDARY_MOVE_15, SpiderAnimation.SECONDARY_MOVE_16,
				SpiderAnimation.SECONDARY_MOVE_17, SpiderAnimation.SECONDARY_MOVE_18,
				SpiderAnimation.SECONDARY_MOVE_21, SpiderAnimation.SECONDARY_MOVE_22, SpiderAnimation.SECONDARY_MOVE_23, SpiderAnimation.SECONDARY_MOVE_24 };
		STANDARD.leftGear = new SpiderAnimation[] { SpiderAnimation.LEFT_MOVE_1, SpiderAnimation.LEFT_MOVE_2 };
		STANDARD.rightGear = new SpiderAnimation[] { SpiderAnimation.RIGHT_MOVE_1, SpiderAnimation.RIGHT_MOVE_2 };
		STANDARD.backGear = new SpiderAnimation[] { SpiderAnimation.BACK_MOVE };
		STANDARD.headGear = new SpiderAnimation[] { SpiderAnimation.HEAD_MOVE };

		// Reduced set: primary moves 1-3 and secondary moves 1, 2, 4, 11 and 14.
		RARE = new MonsterTemplate();
		RARE.primaryGear = new SpiderAnimation[] {
				SpiderAnimation.PRIMARY_MOVE_1, SpiderAnimation.PRIMARY_MOVE_2, SpiderAnimation.PRIMARY_MOVE_3
		};
		RARE.secondaryGear = new SpiderAnimation[] { SpiderAnimation.SECONDARY_MOVE_1, SpiderAnimation.SECONDARY_MOVE_2, SpiderAnimation.SECONDARY_MOVE_4,
				SpiderAnimation.SECONDARY_MOVE_11, SpiderAnimation.SECONDARY_MOVE_14 };
		RARE.leftGear = new SpiderAnimation[] { SpiderAnimation.LEFT_MOVE_1, SpiderAnimation.LEFT_MOVE_2 };
		RARE.rightGear = new SpiderAnimation[] { SpiderAnimation.RIGHT_MOVE_1, SpiderAnimation.RIGHT_MOVE_2 };
		RARE.backGear = new SpiderAnimation[] { SpiderAnimation.BACK_MOVE };
		RARE.headGear = new SpiderAnimation[] { SpiderAnimation.HEAD_MOVE };

		// BASIC_MOVE in every slot except left and right gear.
		MINIMAL = new MonsterTemplate();
		MINIMAL.primaryGear = new SpiderAnimation[] { SpiderAnimation.BASIC_MOVE };
		MINIMAL.secondaryGear = new SpiderAnimation[] { SpiderAnimation.BASIC_MOVE };
		MINIMAL.leftGear = new SpiderAnimation[] { SpiderAnimation.LEFT_MOVE_1, SpiderAnimation.LEFT_MOVE_2 };
		MINIMAL.rightGear = new SpiderAnimation[] { SpiderAnimation.RIGHT_MOVE_1, SpiderAnimation.RIGHT_MOVE_2 };
		MINIMAL.backGear = new SpiderAnimation[] { SpiderAnimation.BASIC_MOVE };
		MINIMAL.headGear = new SpiderAnimation[] { SpiderAnimation.BASIC_MOVE };
	}

	public SpiderAnimation[] primaryGear;
	public SpiderAnimation[] secondaryGear;
	public SpiderAnimation[] leftGear;
	public SpiderAnimation[] rightGear;
	public SpiderAnimation[] backGear;
	public SpiderAnimation[] headGear;

	/**
	 * Shallow copy that shares the gear arrays with the source. Assign new arrays rather than
	 * writing elements, or the shared templates change as well.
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

	@Override
	public Object clone () {
		return copy();
	}
}
