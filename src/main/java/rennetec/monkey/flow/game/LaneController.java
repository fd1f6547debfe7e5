/*
 * Keeps a list of alien tracks and gives each one a horizontal slot, spread evenly over a span of
 * the screen width and stored as a LaneState per alien. addTrack and removeTrack lay out every
 * slot again, which also resets each done flag. restoreTrackState moves an alien back to its slot,
 * and animateTrack starts a sprite wave chosen by the current bar of the conductor's BeatClock.
 */
package rennetec.monkey.flow.game;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rennetec.monkey.flow.enemy.AbstractAlien;
import rennetec.monkey.flow.enemy.ModeBase;
import rennetec.monkey.pose.SegmentChain;
import rennetec.monkey.pose.SpiderAnimation;

public class LaneController {
	public float offsetX, offsetY;
	public int shiftX, shiftY;
	protected List tracks = new ArrayList();
	protected HashMap stateByTrack = new HashMap();
	protected int cycleLength = 16;
	protected float phaseOffset = 0;
	protected SpiderAnimation[] sprites;
	public int mode = 2;
	public float spacingFraction = 1/4f, spanFraction = 1/2f;
	protected BaseGame conductor;
	public boolean jitter = false;
	public boolean ordered = true;
	
	public LaneController(BaseGame conductor) {
		this.conductor = conductor;
	}
	
	public void randomizeOffsets() { 
		// Offsets fall in [0, 0.15), and each shift is 8 about 30% of the time, else 0.
		offsetX = (float) (Math.random() * 0.15f);
		offsetY = (float) (Math.random() * 0.15f);
		shiftX = (Math.random() > 0.3 ? 0 : 8);
		shiftY = (Math.random() > 0.3 ? 0 : 8);
	}
	
	public void animateTrack(AbstractAlien actor) { 
		if (sprites != null && actor instanceof ModeBase) {
			BeatClock clock = conductor.getTiming();
			// The sprite changes every 16 steps: beatCount 40 with three sprites gives 40/16 = 2,
			// so sprites[2].
			int index = (clock.beatCount / 16) % sprites.length;
			((ModeBase)actor).startWave(sprites[index]);
			actor.mover.setProgressMode(mode);
			// With jitter the snapshot starts at the random offsets; otherwise the stored snapshot
			// is restored.
			if (jitter)
				actor.beginSnapshotAt(offsetX, offsetY, shiftX, shiftY);
			else
				actor.restoreSnapshot();
		} else
			actor.setStateHold();
	}
	
	public void setSpriteCycle(SpiderAnimation sprite, int count, float offset) {
		// A count of zero or below falls back to 16, and a null sprite clears the sprite list.
		count = count <= 0 ? 16 : count;
		sprites = sprite == null ? null : new SpiderAnimation[] { sprite };
		cycleLength = count;
		phaseOffset = offset;
	}
	
	public void setSprites(SpiderAnimation... sprite) {
		sprites = sprite;
	}
	
	public void updateTracks() {
		for (int a = 0; a < tracks.size(); a++) {
			AbstractAlien alien = (AbstractAlien) tracks.get(a);
			alien.restoreSnapshot();
		}
	}
	
	public void restoreTrackState(AbstractAlien alien) {
		// Aliens whose canAct returns false, aliens in states 4 to 6, and disabled mode
		// aliens keep their position.
		if (!alien.canAct() || alien.state2 == 4
				|| alien.state2 == 5 || alien.state2 == 6
				|| alien instanceof ModeBase && ((ModeBase)alien).isDisabled())
			return;
		LaneState trackState = (LaneState) stateByTrack.get(alien);
		if (trackState == null || trackState.done)
			return;
		// From a streak of 4 the alien's time is ended first. Its speed, step size and sequence
		// are saved before moveTo and put back after it, so the mover keeps its motion.
		if (conductor.streak >= 4) {
			alien.timeUp();
			// keep the mover's motion while the alien is moved back to its lane
			float velocity = alien.mover.getSpeed();
			int offset = alien.mover.getStepSize();
			SegmentChain path = alien.mover.getSequence();
			alien.moveTo(trackState.offset);
			alien.mover.setStepSize(offset);
			alien.mover.setSpeed(velocity);
			alien.mover.setSequence(path);
		} else {
			alien.moveTo(trackState.offset);
		}
	}

	public void layoutTracks() {
		int trackCount = tracks.size();
		stateByTrack.clear();

		// Slots are centred: with a screen width of 1000 and two tracks, the span is 500 and the
		// left edge is 250 plus 125, giving slots at 375 and 625. With no tracks, the map is only
		// cleared.
		float width = spanFraction * conductor.width;
		float left = spacingFraction * conductor.width
				+ (1.0f / trackCount) * 0.5f * width;
		for (int a = 0; a < trackCount; a++) {
			AbstractAlien alien = (AbstractAlien) tracks.get(a);
			LaneState state = new LaneState();
			state.offset = left + ((float) a / trackCount) * width;
			stateByTrack.put(alien, state);
		}
	}
	
	public void animateTrackOnce(AbstractAlien track) {
		animateTrack(track);
		// Mirroring is cleared after the animation has started.
		track.mirrored = false;
	}
	
	public List getTracks() {
		return tracks;
	}

	public void addTrack(AbstractAlien alien) {
		// Aliens right of the span midpoint (500 of 1000 with the defaults) go to the end and the
		// rest to the front; only the two ends are used, not a sorted position.
		if (alien.x > conductor.width * (spacingFraction + 0.5f * spanFraction))
			tracks.add(alien);
		else
			tracks.add(0, alien);
		layoutTracks();
	}
	
	public boolean containsTrack(AbstractAlien alien) {
		return tracks.contains(alien);
	}

	public LaneState getTrackState(AbstractAlien alien) {
		return (LaneState) stateByTrack.get(alien);
	}

	public void removeTrack(AbstractAlien alien) {
		tracks.remove(alien);
		layoutTracks();
	}
}
