/*
 * Background job that collects high score pages for every level of every galaxy, once for each
 * game value -1, 0 and 1, and inserts them in one batch. A successful insert sets the
 * databaseCreated flag. Loading is launched afterwards even if the insert threw.
 */
package rennetec.monkey.flow;

import java.util.ArrayList;
import java.util.List;

import rennetec.monkey.flow.planet.Level;
import rennetec.monkey.flow.planet.LevelGroup;
import rennetec.monkey.flow.storage.Dictionary;
import rennetec.monkey.storage.HighScore;

class DatabaseBuildTask implements Runnable {
	
	final GameView view;
	
	DatabaseBuildTask(GameView view) {
		this.view = view;
	}
	
	@Override
    public void run() {
		// Each level is visited once per game value, so the total is three times the level count.
		int totalCount = 0;
		for (LevelGroup group : view.activity.getGalaxies()) {
			totalCount += group.getLevels().size()*3;
		}
		
		ArrayList values = new ArrayList();
		
		int finishedCount = 0;
		for (int game=-1; game<2; game++) {
			for (LevelGroup group : view.activity.getGalaxies()) {
				for (Level level : (List<Level>) group.getLevels()) {
					values.addAll(HighScore.listPages(level.getId(), game));
					
					finishedCount++;
					
					@SuppressWarnings("unused")
					float percentDone = (float)finishedCount/(float)totalCount;
				}
			}
		}

		try {
			HighScore.insertAll(values);
			Dictionary.putBoolean("databaseCreated", true);
		}
		catch (Exception ex) {
			ex.printStackTrace();
		}
		
		view.launchLoadingThread();
	}
}
