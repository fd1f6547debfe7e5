/*
 * Runs on its own thread, started by ScoreDrawable on its first draw, to tick a quiet sound while
 * the score counts up and then build the owner's rank and flow labels. It loops while the owner's
 * counting flag is set and the game state is 3. It then clears the flag, waits 100 ms and fills
 * label fields that the drawing thread checks for null before using them.
 */
package rennetec.monkey.flow.hud;

import rennetec.monkey.flow.GameActivity;
import rennetec.monkey.flow.SoundIds;
import rennetec.monkey.flow.effects.Label;
import rennetec.monkey.game.GameContext;
import rennetec.monkey.storage.StorageManager;

class RankLoaderTask implements Runnable {
	final ScoreDrawable owner;

	RankLoaderTask(ScoreDrawable o) {
		owner = o;
	}

	@Override
	public void run() {
	    
	    	// The draw thread clears counting when the displayed value reaches the score, which
	    	// ends this loop within one 222 ms sleep.
	    	while (owner.counting && GameActivity.instance.getGame().getState() == 3) {
	    	    try {
	    		GameContext.instance.sounds.play(SoundIds.score_bing, 0.2F);	    		
	    	    } catch (NullPointerException e) {
	    		
	    	    }
	    	    try {
	    		Thread.sleep(222);
	    	    } catch (InterruptedException ex) {
	    		ex.printStackTrace();
	    	    }

		}
		// Clearing the flag here also stops the count when the loop ended because the game state
		// changed.
		owner.counting = false;
		
		
		// create labels
		try {
            Thread.sleep(100);
        } catch (InterruptedException e1) {
            e1.printStackTrace();
        }
		// The positions read here were assigned by draw before it started this thread; the null
		// check keeps the labels from being built twice.
		if(owner.rankValueLabel == null) {
            owner.rankLabel = new Label("Your Rank", owner.rankPosition.x, owner.rankPosition.y, 1000,
                    owner.paint.getTextSize() * 0.3F, owner.width * 0.19F, 0);
            owner.rankLabel.setPersistent(true);
            // A rank above the stored level count is shown as a dash rather than a number.
            if (owner.rank > StorageManager.getSettings().levelCount) {
                owner.rankValueLabel = new Label("-", owner.valuePosition.x, owner.valuePosition.y, 1000,
                                                 owner.paint.getTextSize() * 0.8F, owner.width * 0.19F, 0);
                owner.rankValueLabel.setPersistent(true);
                if (owner.rank == 1) {
                    owner.rankValueLabel.textColor = 0xFFFF0000;
                    owner.rankValueLabel.shadowColor = 0x99990000;
                }
            } else {
                owner.rankValueLabel = new Label("#" + owner.rank, owner.valuePosition.x, owner.valuePosition.y, 1000,
                                                 owner.paint.getTextSize() * 0.8F, owner.width * 0.19F, 0);
                owner.rankValueLabel.setPersistent(true);
                if (owner.rank == 1) {
                    owner.rankValueLabel.textColor = 0xFFFFFF00;
                    owner.rankValueLabel.shadowColor = 0x99999900;
                }
            }
            float flowTotal = owner.session.errorCount + owner.session.missCount;
            // Flow percent is errors over errors plus misses: 30 errors and 10 misses give 0.75,
            // stored as 75.
            float flowRatio = (float) (owner.session.errorCount) / flowTotal;
            owner.flowPercent = (int)(flowRatio * 100);

            owner.valueLabel = new Label(owner.flowPercent + "%", owner.scorePosition.x, owner.scorePosition.y, 1000,
                    owner.paint.getTextSize() * 0.8F, owner.width * 0.19F, 0);
            owner.valueLabel.setPersistent(true);

            owner.flowLabel = new Label("FLOW", owner.flowPosition.x, owner.flowPosition.y, 1000,
                    owner.paint.getTextSize() * 0.3F, owner.width * 0.19F, 0);
            owner.flowLabel.setPersistent(true);

            // Starts empty; ScoreDrawable later replaces it with the player total, the score
            // change or the medal name.
            owner.totalLabel = new Label("", owner.totalPosition.x, owner.totalPosition.y, 1000,
                    owner.paint.getTextSize() * 0.3F, owner.width * 0.19F, 0);
        }

	}
}
