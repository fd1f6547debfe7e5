/*
 * Stands in for a song until loadSong builds the real one. The constructor stores the name, label,
 * tempo and a class name, prepare does nothing, and isValidTransition always returns false.
 */
package rennetec.monkey.flow.level;

import java.lang.reflect.Constructor;

import rennetec.monkey.flow.drums.DrumKit;
import rennetec.monkey.flow.storage.PlanetStats;

//placeholder track that creates the actual song class by its name
public class SongLoader extends SoundTrack {
	protected String songName;
	public SongLoader(DrumKit song,String trackName,String displayName,int bpm,String songName) {
		super(song);
		this.trackName=trackName;
		this.displayName=displayName;
		this.bpm=bpm;
		this.songName=songName;
	}

	@Override
	public void prepare() {
	}

	@Override
	public boolean isValidTransition(PlanetStats current, PlanetStats target) {
		return false;
	}
	
	public SoundTrack loadSong()
	{
		if(songName!=null)
		{
			try {
				// loadSong puts the song package in front of songName and calls the first public
				// constructor with song. It returns null if songName is null or if any step
				// throws, after printing the stack trace.
				Class cls=Class.forName("rennetec.monkey.flow.song." + songName);
	            Constructor ct = cls.getConstructors()[0];
	            SoundTrack st=(SoundTrack)ct.newInstance(song);
	            if(st!=null)
	            	return st;

			}
			catch (Exception e) {
				e.printStackTrace();
			}
		}
		
		return null;
	}
}
