/*
 * Loads a level's sounds into the pool, keyed by raw resource id, in this order: reload, the fixed
 * effects, the kit pads, the extras, then the pattern track. progress reports the loading as 0 to
 * 100.
 */
package rennetec.monkey.flow;

import rennetec.monkey.game.BaseGameActivity;
import rennetec.monkey.game.GameContext;
import rennetec.monkey.game.SoundManager;
import rennetec.monkey.flow.game.BaseRenderer2;
import rennetec.monkey.flow.level.SoundTrack;

public class SoundBank extends SoundManager {
	/**
	 * 0 at the start, 10 after the kit and extras, up to 99 while the track loads, and 100 when
	 * done.
	 */
	public int progress = 0;
	
	@Override
	public void loadSounds() {
		soundIds.put(SoundIds.fx_electrocute, pool.load(GameActivity.instance, SoundIds.fx_electrocute, 1));
		soundIds.put(SoundIds.fx_hit, pool.load(GameActivity.instance, SoundIds.fx_hit, 1));
		
		soundIds.put(SoundIds.fx_fail, pool.load(GameActivity.instance, SoundIds.fx_fail, 1));
		
		soundIds.put(SoundIds.fx_buzz, pool.load(GameActivity.instance, SoundIds.fx_buzz, 1));
		
		soundIds.put(SoundIds.score_bing, pool.load(GameActivity.instance, SoundIds.score_bing, 1));
		soundIds.put(SoundIds.score_bing2, pool.load(GameActivity.instance, SoundIds.score_bing2, 1));	
	}

	public void loadForLevel(BaseRenderer2 pattern) {
		reload();
		loadSounds();
		progress = 0;
		
		// The drum kit's pad sounds load first, then the extras; progress moves to 10 for the
		// pattern track.
		loadKit(pattern.getSprites());
		loadExtras(pattern);
		progress = 10;
		loadIds(pattern.getPattern());
		progress = 100;
	}

	public void loadIds(SoundTrack track) {
		BaseGameActivity context = GameContext.instance.activity;
		
		int i = 0;
		int total = track.soundIds.length;
		for (int id: track.soundIds) {
			i++;
			// Example: three ids give 30, 60 and 90, the last clipped to 89, so progress reads 40,
			// 70 and 99, and loadForLevel then sets 100. An empty track skips the loop.
			int p = (int) (((float) i / total) * 90);
			if (p > 89)
				p = 89;
			progress = 10 + p;
			soundIds.put(id, pool.load(context, id, 1));
		}
	}

	public void loadExtras(BaseRenderer2 pattern) {
		BaseGameActivity context = GameContext.instance.activity;
		
		// A null column list loads nothing more.
		if (pattern.getColumns() != null) {
			for (int id: pattern.getColumns()) {
				soundIds.put(id, pool.load(context, id, 1));
			}
		}
	}
}
