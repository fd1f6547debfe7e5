/*
 * Handles the submit button of the high-score name dialog. Two special names, accepted only while
 * a headset is connected, flash the screen, play a sound, change the prompt text, restore the last
 * stored name and unlock content instead of submitting, and the dialog stays open. Any other name
 * passes the unlocked levels to the main screen, submits through submitHighscore and dismisses the
 * dialog.
 */
package rennetec.monkey.flow.game;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import rennetec.monkey.flow.GameActivity;
import rennetec.monkey.flow.SoundIds;
import rennetec.monkey.flow.TextResourceIds;
import rennetec.monkey.flow.ViewIds;
import rennetec.monkey.flow.achievement.Achievement;
import rennetec.monkey.flow.achievement.ChallengeAchievement;
import rennetec.monkey.flow.achievement.DrumkitAchievement;
import rennetec.monkey.flow.achievement.SongAchievement;
import rennetec.monkey.flow.achievement.SpecialDrumsAchievement;
import rennetec.monkey.flow.achievement.VirusAchievement;
import rennetec.monkey.flow.effects.ScreenFlash;
import rennetec.monkey.flow.planet.Level;
import rennetec.monkey.flow.planet.LevelGroup;
import rennetec.monkey.flow.storage.Dictionary;
import rennetec.monkey.game.GameContext;
import rennetec.scene.SpriteManager;

class NameSubmitClickListener implements android.view.View.OnClickListener {

	final GameOverScreen owner;
	NameSubmitClickListener(GameOverScreen owner) {
		this.owner = owner;
	}
	
	@Override
	public void onClick(View v) {
		// The button is disabled to block repeated taps. Only the two special-name branches
		// re-enable it; the normal path dismisses the dialog instead.
		v.setEnabled(false);
		EditText text = (EditText) owner.nameDialog.findViewById(ViewIds.editText1);
		String name = text.getText().toString();
		// Names are compared upper-cased, so the match ignores case.
		if (name.toUpperCase().equals("CAPTAINCHEAT") && GameContext.instance.headsetConnected) {
			SpriteManager.instance.add(new ScreenFlash());
			try {
			GameContext.instance.sounds.play(SoundIds.score_bing2);
			} catch (Exception ignored) {
				
			}
			// The field is cleared, then refilled with the last stored name.
			text.setText("");
			((TextView) owner.nameDialog.findViewById(ViewIds.textView1)).setText(TextResourceIds.highscore_prompt_cheat);
			text.setText(Dictionary.getString("lastHighscoreName"));
			
			Achievement.specialDrums.unlock();
			
			// Creates the items list if it is missing, then passes to stats.recycle every active
			// level in every galaxy that is not already listed. The list reaches the main screen
			// on a later normal submit.
			if (owner.stats != null) {
				if (owner.stats.items == null) owner.stats.items = new ArrayList<Level>();
				LevelGroup[] groups = GameActivity.instance.getGalaxies();
				for (LevelGroup galaxy : groups) {
					for (Level l : (List<Level>) galaxy.levels) {
						if (l.isActive() && !owner.stats.items.contains(l)) owner.stats.recycle(l);
					}
				}

			}
		
			v.setEnabled(true);
		
		} else if (name.toUpperCase().equals("UNDERACHIEVER") && GameContext.instance.headsetConnected) {
			
			SpriteManager.instance.add(new ScreenFlash());
			try {
				GameContext.instance.sounds.play(SoundIds.score_bing2);
				} catch (Exception ignored) {
					
				}
			text.setText("");
			((TextView) owner.nameDialog.findViewById(ViewIds.textView1)).setText(TextResourceIds.highscore_prompt_cheat2);
			text.setText(Dictionary.getString("lastHighscoreName"));

			// Unlocks only achievements of these kinds that have no state yet.
			for (Achievement a : Achievement.ALL) {
				if ((a instanceof SongAchievement
						|| a instanceof DrumkitAchievement
						|| a instanceof ChallengeAchievement
						|| a instanceof SpecialDrumsAchievement
						|| a instanceof VirusAchievement
						) && a.getState() == null) {
					a.unlock();
				}
			}
			
			v.setEnabled(true);
			return;
			
		} else {
			// Copies the unlocked levels into an array, which is empty when there are no stats or
			// items.
			List<Level> stats = new ArrayList<Level>();
			if (owner.stats != null && owner.stats.items != null) stats.addAll(owner.stats.items);
			Level[] unlocked = stats.toArray(new Level[stats.size()]);
			GameActivity.instance.getGame().getMainScreen().setProfiles(unlocked);
			
			// An empty name is submitted as a fixed fallback.
			if (name.length() == 0) name = "Anonymous";
			// submitHighscore already moves on to the next game or the menu before the dialog is
			// dismissed.
			owner.submitHighscore(name);
			owner.nameDialog.dismiss();
		}
	}
}
