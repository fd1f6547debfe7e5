/*
 * Plays the lane 5 tutorial script that runTutorialScript starts. prepare alternates sleeps,
 * dialog lines added through addItem on the screen's DrFlowActor, and updates to the gauge label
 * and overlay columns so both show the same text. Most gauge label updates are skipped once
 * cancelled is set, but the overlay changes, sleeps and dialog lines in this method have no such
 * check. Part way through it sets screen.sequenceDone. It ends with a red four-line label, the
 * dialog in hold state, and a combo log of 0 out of 4.
 */
package rennetec.monkey.flow.intro;

import rennetec.monkey.flow.StringCache;
import rennetec.monkey.flow.TextResourceIds;
import rennetec.monkey.flow.game.BaseRenderer2;
import rennetec.monkey.flow.game.LevelTransition;

class TutorialScript2 extends LevelTransition{
	/**
	 * prepare dereferences screen.dialog, screen.messageBox and screen.overlay, so setupHud must
	 * already have run.
	 */
	final TutorialScreen2 screen;
	/**
	 * TutorialScreen2 passes itself both as the screen and as the renderer.
	 */
	TutorialScript2(TutorialScreen2 screen, BaseRenderer2 android) {
		super(android);
		this.screen = screen;
	}

	@Override
	public void prepare(){
		sleep(2 * 1000);
        screen.dialog.beginRound(false);
        screen.dialog.setStateIdle();
        addItem(screen.dialog, StringCache.getString(TextResourceIds.level_tutorial2_bla5_1));
        // Only the label is guarded by cancelled; the column changes below still run.
        if (!cancelled) {
            screen.messageBox.setLabelWithColor(StringCache.getString(TextResourceIds.level_tutorial2_bla5_2), 0xff00ff00);
        }
        // Only odd-indexed columns get the text and highlight; with seven columns that means 1, 3
        // and 5.
        for (int i = 0; i < screen.overlay.columns.size(); i++) {
        	if (i % 2 == 1) {
        		screen.overlay.columns.get(i).setText(StringCache.getString(TextResourceIds.level_tutorial2_bla5_2), true);
        		screen.overlay.columns.get(i).highlighted = true;
	        }
        }

        screen.dialog.beginRound(true);
        addItem(screen.dialog, StringCache.getString(TextResourceIds.level_tutorial2_bla5_3));
        screen.dialog.beginRound(false);
        addItem(screen.dialog, StringCache.getString(TextResourceIds.level_tutorial2_bla5_4));
        screen.dialog.beginRound(true);
        addItem(screen.dialog, StringCache.getString(TextResourceIds.level_tutorial2_bla5_5));

        if (!cancelled) {
            screen.messageBox.setLabelWithColor(StringCache.getString(TextResourceIds.level_tutorial2_bla5_6) + "\n"+
        		StringCache.getString(TextResourceIds.level_tutorial2_bla5_7) + "\n"+
        		StringCache.getString(TextResourceIds.level_tutorial2_bla5_8) + "\n"+
        		StringCache.getString(TextResourceIds.level_tutorial2_bla5_8b), 
        		0xff00ff00);
        }
        // Columns 2 to 5 mirror the four lines just put into the gauge label, one per column.
        screen.overlay.clearColumns();
        screen.overlay.columns.get(2).setText(StringCache.getString(TextResourceIds.level_tutorial2_bla5_6), true);
        screen.overlay.columns.get(3).setText(StringCache.getString(TextResourceIds.level_tutorial2_bla5_7), true);
        screen.overlay.columns.get(4).setText(StringCache.getString(TextResourceIds.level_tutorial2_bla5_8), true);
        screen.overlay.columns.get(5).setText(StringCache.getString(TextResourceIds.level_tutorial2_bla5_8b), true);
  
        sleep(2 * 1000);
        screen.dialog.beginRound(false);
        addItem(screen.dialog, StringCache.getString(TextResourceIds.level_tutorial2_bla5_9));
        screen.dialog.beginRound(true);
        addItem(screen.dialog, StringCache.getString(TextResourceIds.level_tutorial2_bla5_10));

        // This panel has three lines: the label ends with an empty fourth line, and only columns 2
        // to 4 are filled.
        screen.overlay.clearColumns();
    	if (!cancelled) {
            screen.messageBox.setLabelWithColor(StringCache.getString(TextResourceIds.level_tutorial2_bla5_16) + "\n"+
            		StringCache.getString(TextResourceIds.level_tutorial2_bla5_17) + "\n"+
            		StringCache.getString(TextResourceIds.level_tutorial2_bla5_18) + "\n"+
            		"", 0xff00ff00);
        }
        
        screen.overlay.columns.get(2).setText(StringCache.getString(TextResourceIds.level_tutorial2_bla5_16), true);
        screen.overlay.columns.get(3).setText(StringCache.getString(TextResourceIds.level_tutorial2_bla5_17), true);
        screen.overlay.columns.get(4).setText(StringCache.getString(TextResourceIds.level_tutorial2_bla5_18), true);
        sleep(1500);
        addItem(screen.dialog, StringCache.getString(TextResourceIds.level_tutorial2_bla5_19));
        
        // These are the same four texts and columns that runBriefing later puts back in lane 6.
        screen.overlay.clearColumns();
        screen.overlay.columns.get(2).setText(StringCache.getString(TextResourceIds.level_tutorial2_bla5_21), true);
        screen.overlay.columns.get(3).setText(StringCache.getString(TextResourceIds.level_tutorial2_bla5_22), true);
        screen.overlay.columns.get(4).setText(StringCache.getString(TextResourceIds.level_tutorial2_bla5_23), true);
        screen.overlay.columns.get(5).setText(StringCache.getString(TextResourceIds.level_tutorial2_bla5_24), true);
      
        // Set after the panel is filled, whether or not the script was cancelled.
        screen.sequenceDone = true;
        if (!cancelled) {
            screen.messageBox.setLabelWithColor(StringCache.getString(TextResourceIds.level_tutorial2_bla5_21) + "\n"+
            		StringCache.getString(TextResourceIds.level_tutorial2_bla5_22) + "\n"+
            		StringCache.getString(TextResourceIds.level_tutorial2_bla5_23) + "\n"+
            		StringCache.getString(TextResourceIds.level_tutorial2_bla5_24), 
            		0xff00ff00);
        }
        
        sleep(2 * 1000);
        // The three lines that follow are added back to back after shout, with no beginRound
        // between them.
        screen.dialog.shout();
        addItem(screen.dialog, StringCache.getString(TextResourceIds.level_tutorial2_bla5_25));
        addItem(screen.dialog, StringCache.getString(TextResourceIds.level_tutorial2_bla5_26));
        addItem(screen.dialog, StringCache.getString(TextResourceIds.level_tutorial2_bla5_27));

        // Unlike the earlier label updates, this red label is set even when cancelled.
        screen.messageBox.setLabelWithColor(StringCache.getString(TextResourceIds.level_tutorial2_bla5_11) + "\n"+
    		StringCache.getString(TextResourceIds.level_tutorial2_bla5_12) + "\n"+
    		StringCache.getString(TextResourceIds.level_tutorial2_bla5_13) + "\n"+
    		StringCache.getString(TextResourceIds.level_tutorial2_bla5_14), 
    		0xffff0000);
        
        screen.overlay.clearColumns();
        // Columns 3 to 6 repeat the red label.
        screen.overlay.columns.get(3).setText(StringCache.getString(TextResourceIds.level_tutorial2_bla5_11), true);
        screen.overlay.columns.get(4).setText(StringCache.getString(TextResourceIds.level_tutorial2_bla5_12), true);
        screen.overlay.columns.get(5).setText(StringCache.getString(TextResourceIds.level_tutorial2_bla5_13), true);
        screen.overlay.columns.get(6).setText(StringCache.getString(TextResourceIds.level_tutorial2_bla5_14), true);

		sleep(1500);
        addItem(screen.dialog, StringCache.getString(TextResourceIds.level_tutorial2_bla5_28));
        // The dialog is left in hold state after the last line.
        screen.dialog.setStateHold();
        
        // Uses the same text onResume shows for combo progress in lanes 3 and 5, here with a combo
        // of 0 out of 4.
        screen.logWarning(TextResourceIds.level_tutorial2_dg4, 0, 4);
	}	
}
