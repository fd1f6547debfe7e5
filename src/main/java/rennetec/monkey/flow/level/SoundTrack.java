/*
 * Base for a song that plays sample loops in step with the game. A subclass's prepare fills
 * segments; collectSounds reruns it, builds every sequence and gathers the sample ids, and
 * bindBeat then hands every pattern the game's clock and marks the track started. playStep, called
 * once per step, picks the segment for the current lane and plays its intro, its outro and the
 * events due on that step. It records each stream id in loadedSounds, which setVolume and stopAll
 * rely on, so collectSounds must run before those two.
 */
package rennetec.monkey.flow.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import rennetec.monkey.flow.drums.DrumKit;
import rennetec.monkey.flow.game.BaseGame;
import rennetec.monkey.flow.game.BaseRenderer2;
import rennetec.monkey.flow.storage.PlanetStats;
import rennetec.monkey.game.GameContext;

public abstract class SoundTrack
{
    protected Sequence[] segments;
    public int[] soundIds;
    public int[] extraSoundIds;

    protected DrumKit song;
    /**
     * Re-rolled in playStep at the start of each segment cycle; ModulatedValue uses it to choose
     * among sound ids.
     */
    public int randomSeed;

    public float bpm;
    protected boolean started;
    /**
     * Maps a sample id to the stream id of its latest play.
     */
    public HashMap loadedSounds = new HashMap();

    protected String trackName;
    protected String displayName;

    protected BaseGame beat;
    protected BaseRenderer2 timing;

    public float volume = 1.0f;

    protected Event[] currentSources;
    protected int[] currentIds;

    /**
     * Subtracted from the incoming step before it is wrapped to the segment length.
     */
    protected int offset = 0;

    /**
     * The first segment index reused once the lane index runs past the end of segments.
     */
    protected int segmentOffset = 0;

    public SoundTrack(DrumKit song)
    {
        this.song = song;
    }

    public abstract void prepare();

    public void setVolume(float volume)
    {
        this.volume = volume;
        // Only samples played at least once have a stream id, so only those are adjusted.
        for (int i = 0; i < soundIds.length; i++)
        {
            Integer id = (Integer)loadedSounds.get(soundIds[i]);
            if (id != null)
            {
                GameContext.instance.sounds.pool.setVolume(id, volume, volume);
            }
        }
    }

    public void playStep(int step)
    {
        Sequence segment = getCurrentSegment();
        if (segment == null)
        {
            return;
        }
        // -1 marks a segment not yet reached; the first step seen is stored.
        if (segment.lastTick == -1)
        {
            segment.lastTick = step;
        }

        int actual = (step - offset);
        // With four bars the step wraps at 64, so step 70 with offset 0 gives test 6. A test of 0
        // marks a new cycle and re-rolls randomSeed.
        int test = actual % (segment.bars * 16);
        if (test == 0)
        {
            randomSeed = (int)(Math.random() * 999999);
        }

        // position grows by one at the end of every call, so within this code the intro sounds on
        // the segment's first step.
        if (segment.position == 0 && segment.introSampleId != 0)
        {
            GameContext.instance.sounds.play(segment.introSampleId);
        }

        // With stepCount 16 and loopStart 0, the outro fires on test 0, 16, 32 or 48 once finished
        // is set. finished is then cleared, so it plays once.
        if (segment.outroSampleId != 0 && segment.finished && (test % segment.currentPattern().stepCount) == segment.loopStart)
        {
            GameContext.instance.sounds.play(segment.outroSampleId, 1.0f, 42);
            segment.finished = false;
        }

        moveOn:
        {
            // Events are looked up by the wrapped step, so the same events repeat in every cycle.
            currentSources = (Event[])segment.eventsByTick.get(test);
            if (currentSources != null)
            {
                currentIds = new int[currentSources.length];
                for (int i = 0; i < currentSources.length; i++)
                {
                    Event event = currentSources[i];
                    int id = event.getSound();
                    currentIds[i] = id;
                    // An id of 0 means no sound on this step; it is kept in currentIds but not
                    // played.
                    if (id != 0)
                    {
                        int streamId = GameContext.instance.sounds.play(id, volume, 42);
                        loadedSounds.put(id, streamId);
                    }
                }
                break moveOn;
            }
            // null marks a step without events.
            currentIds = null;
        }
        segment.position++;
    }

    public void attachSong(DrumKit song)
    {
        this.song = song;
        prepare();
    }

    public void bindBeat(BaseGame beat)
    {
        this.beat = beat;
        this.timing = beat.getGame();
        // This iterates over segments, so prepare must already have run. Each pattern receives the
        // clock that createMeasure reads for note ticks.
        for (int i = 0; i < segments.length; i++)
        {
            for (int j = 0; j < segments[i].patterns.length; j++)
            {
                segments[i].patterns[j].clock = beat.getTiming();
            }
        }
        started = true;
    }

    public abstract boolean isValidTransition(PlanetStats from, PlanetStats to);

    public void stopAll()
    {
        for (int i = 0; i < soundIds.length; i++)
        {
            Integer id = (Integer)loadedSounds.get(soundIds[i]);
            if (id != null)
            {
                GameContext.instance.sounds.pool.stop(id);
            }
        }
    }

    // indices past the end cycle through the segments starting at segmentOffset
    public Sequence getSegment(int laneIndex)
    {
        Sequence segment;
        if (segments.length > 0)
        {
            if (laneIndex < segments.length)
            {
                segment = segments[laneIndex];
            }
            else
            {
                // With 8 segments and segmentOffset 2, index 11 gives count 6 and next 3, so
                // segments[5] is returned.
                int count = segments.length - segmentOffset;
                int next = laneIndex - segments.length;
                next %= count;
                segment = segments[next + segmentOffset];
            }
        }
        else
        {
            segment = null;
        }
        return segment;
    }

    public Sequence getCurrentSegment()
    {
        // Before bindBeat there is no timing source, so the first segment is used.
        int index = (started ? timing.getLaneIndex() : 0);
        return getSegment(index);
    }

    public void collectSounds()
    {
        // prepare runs again here, replacing the segments built by any earlier call.
        prepare();
        List ids = new ArrayList();
        for(Sequence segment : segments)
        {
            // build fills usedSampleIds; ids already gathered are skipped.
            segment.build();
            for(Integer id : (List<Integer>)segment.usedSampleIds)
            {
                if (!ids.contains(id))
                {
                    ids.add(id);
                }
            }

            for(Pattern pattern : segment.patterns)
            {
                pattern.countNotes();
            }
        }

        if (extraSoundIds != null)
        {
            for(int id : extraSoundIds)
            {
                // Extra ids are appended without the duplicate check applied to sequence samples.
                ids.add(id);
            }
        }

        soundIds = new int[ids.size()];
        for(int i = 0; i < soundIds.length; i++)
        {
            soundIds[i] = (Integer)ids.get(i);
        }
    }

    public Sequence[] getSegments()
    {
        return segments;
    }

    public DrumKit getSong()
    {
        return song;
    }

    public String getTrackName()
    {
        return trackName;
    }

    public String getDisplayName()
    {
        return displayName;
    }
}
