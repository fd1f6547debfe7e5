/*
 * Game drum kit that keeps its pads as drum notes, builds their renderers, and marks pads as hit
 * from song notes, with an optional sound and burst label. The first renderer built while a screen
 * is current attaches the kit's beat overlay, which later reads the locked flag that setPadsLocked
 * sets. Touch effects spawn only after enabled is set, since it starts false.
 */
package rennetec.monkey.flow.drums;

import android.graphics.Color;

import java.util.ArrayList;
import java.util.List;

import rennetec.monkey.flow.GameActivity;
import rennetec.monkey.flow.effects.Label;
import rennetec.monkey.flow.game.BaseGame;
import rennetec.monkey.flow.storage.PlanetStats;
import rennetec.monkey.game.DrumPad;
import rennetec.monkey.game.DrumPadRenderer;
import rennetec.monkey.game.GameContext;
import rennetec.scene.Pointer;
import rennetec.scene.SpriteManager;

public abstract class DrumKit extends rennetec.monkey.game.DrumKit {

	protected String id;
	protected String name;
	/**
	 * Created at most once, by attachOverlay, and stays set after that.
	 */
	public DrumKitOverlay overlay;
	/**
	 * The overlay reads this to decide whether to draw its timing arrows.
	 */
	protected boolean locked;
	public boolean enabled = false;
	/** The pads as drum notes, in pad order; the songs read their notes from here. */
	public final List<DrumNote> notes = pads;

	@Override
	public DrumPadRenderer createRenderer(DrumPad drumPad) {
		// The overlay takes the current screen as its session when it is built, so it is only
		// attached once a screen exists.
		if (GameActivity.instance.getCurrentScreen() != null) {
			attachOverlay();
		}
		DrumNoteRenderer r = new DrumNoteRenderer(drumPad);
		// The outline is 0.5% of the scaled width, so a width of 800 gives a stroke of 4.
		r.strokeWidth = GameActivity.instance.getGame().scaledWidth * 0.005f;
		return r;
	}

	@Override
	public void spawnEffects(Pointer pointer, DrumPad padHit, DrumPad padReleased) {
        if(enabled){
		    super.spawnEffects(pointer, padHit, padReleased);
        }
	}

    public void setPadsEnabled(boolean enabled){
        for (int i = 0; i < pads.size(); i++){
            ((DrumPad) pads.get(i)).enabled = enabled;
        }
    }

	// Marks the pads matching the given notes as hit, optionally plays them and shows a label above them
	public void triggerPads(DrumNote[] notes, boolean playSound, String text) {
		// Each pad fires at most once per call, because the break stops at the first matching
		// note; duplicate entries in notes add nothing, and null entries are skipped.
		for (DrumPad drumPad : (ArrayList<DrumPad>) pads) {
			DrumNote note = (DrumNote) drumPad;
			for (int i = 0; i < notes.length; i++) {
				DrumNote candidate = notes[i];
				if (candidate != null && candidate.equals(note)) {
					note.hitTime = System.currentTimeMillis();
					if (playSound) {
						// Plays at half the pad's volume, so a pad set to 0.7 plays at 0.35.
						GameContext.instance.sounds.play(note.soundId, note.volume * 0.5f);
					}
					if(text != null){
						float w = GameActivity.instance.getGame().scaledWidth;
						Label l = new Label(text, candidate.getLogicalRect().centerX(), candidate.getLogicalRect().centerY(), 350, w * 0.06f);
						l.mode = Label.MODE_BURST;
						l.shadowColor = drumPad.color;
						l.textColor = Color.WHITE;
						// In a two-note chord, each label takes the other note's colour for its
						// ring.
						if (notes.length > 1) {
							if (i == 0) {
								l.ringColor = notes[1].color;
							} else {
								l.ringColor = notes[0].color;
							}
						}
						SpriteManager.instance.add(l);
					}
					break;
				}
			}
		}
	}

	public boolean isAvailable(PlanetStats ps, PlanetStats prevPs, BaseGame level) {
		// The level's sprite set must carry this kit's id, and the previous planet stats must have
		// at least one goal.
		return level.getGame().getSprites().getId().equals(id) && prevPs.getNbGoals() > 0;
	}

	public void setPadsLocked(boolean locked) {
		for (DrumPad pad : (ArrayList<DrumPad>) this.pads) {
			if (pad instanceof DrumNote) {
				DrumNote drumNote = (DrumNote) pad;
				// Only flashing pads that keep timing follow the lock; every other pad keeps its
				// enabled state.
				if (drumNote.flashing && !drumNote.ignoreTiming) {
					drumNote.enabled = locked;
				}
			}
		}
		this.locked = locked;
	}

	public void attachOverlay() {
		// No overlay is made while settings turn it off or hide it, but a later call can still
		// create it.
		if (GameActivity.instance.settings.overlayEnabled && !GameActivity.instance.settings.overlayHidden) {
			if (overlay == null) {
				overlay = new DrumKitOverlay(this);
				SpriteManager.instance.getGame().overlay.add(overlay);
			}
		}
	}

	public String getId() {
		return id;
	}

	public String getName() {
		return name;
	}

}
