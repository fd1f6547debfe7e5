package rennetec.monkey.flow.intro;

import rennetec.monkey.flow.ScreenTask;
import rennetec.monkey.flow.StringCache;
import rennetec.monkey.flow.TextResourceIds;
import rennetec.monkey.flow.enemy.AbstractAlien;

/**
 * Shows a label on the target ship when it arrives.
 */
class DialogueSequenceTask extends ScreenTask {

	/**
	 * Constructor.
	 * 
	 * @param parent
	 */
	DialogueSequenceTask(DialogueSequence parent, AbstractAlien t) {
		super(t);
		
		this.parent = parent;
	}

	final DialogueSequence parent;

	@Override
	public void run() {
		// This reaches the target through the sequence's parent, so targetShip must still be set
		// when the ship arrives.
		parent.parent.targetShip
				.createLabel(StringCache
						.getString(TextResourceIds.level_alpha3_bla4_1));
	}
}
