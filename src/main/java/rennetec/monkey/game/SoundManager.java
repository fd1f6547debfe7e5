package rennetec.monkey.game;

import android.media.AudioManager;
import android.media.SoundPool;

import java.util.HashMap;

/**
 * Subclasses supply loadSounds(), which the constructor calls before any subclass field
 * initializers run.
 */
public abstract class SoundManager {

	/**
	 * Pool of sounds, played concurrently
	 */
	public SoundPool pool = new SoundPool(32, AudioManager.STREAM_MUSIC, 0);

	/**
	 * Pool sound IDs by sound resource ID
	 */
	protected HashMap soundIds = new HashMap();

	/**
	 * Constructor
	 */
	public SoundManager() {
		// loads the sounds
		loadSounds();
	}

	// ------------------------------------------------- Playing Sounds --------------------------------------------------------

	/**
	 * Plays the given sound effect
	 *
	 * @return stream ID
	 */
	public int play(int soundId) {
		return play(soundId, 1);
	}

    public int play(int soundId, float volume) {
        return play(soundId, volume, 1);
    }

	/**
	 * Plays a given sound once at given volume (0..1) and priority
	 *
	 * @return stream ID
	 */
    public int play(int soundId, float volume, int priority) {
        // soundId is a resource ID and must have been loaded through loadKit, otherwise the
        // unboxing of the map lookup fails. A loop of 0 plays once at rate 1.
        return pool.play((Integer) soundIds.get(soundId), volume, volume, priority, 0, 1);
    }

	/**
	 * Loads the sounds into the pool
	 */
	public abstract void loadSounds();

	/**
	 * Fades out the given stream in a separate thread
	 */
	public void fadeVolume(int streamId, int steps, float finalVolume) {
        // steps is a duration in milliseconds, faded in 20 ms sleeps. 300 gives about 15 volume
        // updates.
        new Thread(new VolumeFader(this, steps, finalVolume, streamId)).start();
	}

	/**
	 * Preloads all the drum pad sounds of the given kit into the pool
	 */
	public void loadKit(DrumKit kit) {
		BaseGameActivity activity = GameContext.instance.activity;
		for(Object o : kit.pads) {
            DrumPad t = (DrumPad)o;
            soundIds.put(t.soundId, pool.load(activity, t.soundId, 1));
        }
	}

	/**
	 * Releases the pool and the sounds, then recreates the pool
	 */
	public void reload() {
		// release() also clears soundIds, so kits must be loaded again with loadKit after this.
		release();
		pool = new SoundPool(32, AudioManager.STREAM_MUSIC, 0);
	}

	/**
	 * Releases all the sound items from the given kit in the soundpool
	 */
	public void unloadKit(DrumKit kit) {
		BaseGameActivity activity = GameContext.instance.activity;
		for(Object o : kit.pads) {
            DrumPad t = (DrumPad)o;
            pool.unload((Integer) soundIds.get(t.soundId));
        }
	}

	/**
	 * Cleans up the entire sound thingy BE CAREFUL
	 */
	public void release() {
		if(pool != null) {
			pool.release();
			pool = null;
			System.gc();
		}

		if (soundIds != null) {
			soundIds.clear();
		} else {
			soundIds = new HashMap();
		}
	}

}
