/*
 * Builds drum measures on demand. When a measure starts in the first half of a two-measure cycle,
 * it asks the RandomBeatPicker for a random number of weighted steps; otherwise it replays the
 * notes of the measure built just before. Any fixed stepHits inherited from Pattern then overwrite
 * the matching steps. The finished notes are indexed both by step and by drum, and one following
 * measure can be chained on. previousBeat and the picker's pools carry over between calls, so
 * measures must be built in order, after setDrums and after clock is set.
 */
package rennetec.monkey.flow.level;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import rennetec.monkey.flow.drums.DrumNote;

public class BeatGenerator extends Pattern
{
    public DrumNote primaryDrum;
    public DrumNote secondaryDrum;
    public DrumNote tertiaryDrum;
    public DrumNote quaternaryDrum;
    public DrumNote fillDrum;
    public DrumNote breakDrum;
    public DrumNote drums[];

    public RandomBeatPicker picker;

    /**
     * Read by the picker's rebuild, which keeps only entries whose distance is at most this
     * window.
     */
    protected float decayWindow = 1.0f;

    /**
     * A generated measure asks for minCount plus a random 0..countRange extra picks. With minCount
     * 2 and countRange 3, Math.random() * 4 + 2 truncates to 2, 3, 4 or 5.
     */
    public int minCount;
    public int countRange;

    /**
     * The last measure built, whether generated or copied. copyBeats replays it, and it is null
     * until the first measure exists.
     */
    protected Measure previousBeat;

    public BeatGenerator()
    {
        // The picker keeps this generator as its owner so it can read the drums, decayWindow and
        // clock.
        picker = new RandomBeatPicker(this);
    }

    @Override
    public void countNotes()
    {
    }

    @Override
    public Measure createMeasure(int offset, boolean next, int level)
    {
        Measure beat = new Measure();
        beat.level = level;
        beat.startTick = offset;
        beat.stepCount = stepCount;
        beat.noteCount = 0;
        List activeLanes = new ArrayList();
        // Scheduling runs first so that the fixed stepHits below can replace whatever random or
        // copied notes landed on the same step.
        scheduleBeats(beat, activeLanes);

        if (stepHits.size() > 0)
        {
            for(int bra = 0; bra < stepCount; bra++)
            {
                DrumNote[] array = (DrumNote[])stepHits.get(bra);
                if (array != null && array.length > 0)
                {
                    Note[] bes = new Note[array.length];
                    Note[] previous = (Note[])beat.stepNotes.get(bra);
                    if (previous != null)
                    {
                        // The replaced notes are taken out of noteCount, so it counts only the
                        // notes that stay on the step.
                        beat.noteCount -= previous.length;
                    }
                    for(int brb = 0; brb < array.length; brb++)
                    {
                        Note be = new Note();
                        be.key = array[brb];
                        be.step = bra;
                        // Ticks come from the inherited clock at the absolute step offset + bra,
                        // so clock must be set before any measure is built.
                        be.tick = clock.getBeatTime(offset + bra);
                        be.measure = beat;
                        be.velocity = level;
                        bes[brb] = be;
                        beat.noteCount++;
                        // Each drum is listed once, in the order it first appears.
                        if (!activeLanes.contains(array[brb]))
                        {
                            activeLanes.add(array[brb]);
                        }
                    }
                    beat.stepNotes.put(bra, bes);
                }
            }
        }

        // group the measure's notes by drum
        Iterator iterator = activeLanes.iterator();
        // Steps are scanned from 0 upward, so each drum's notes end up in step order. A drum whose
        // notes were all overwritten finds none.
        while (iterator.hasNext())
        {
            DrumNote drumNote = (DrumNote)iterator.next();
            List laneBes = new ArrayList();
            for(int bra = 0; bra < stepCount; bra++)
            {
                Note[] array = (Note[])beat.stepNotes.get(bra);
                if (array != null && array.length > 0)
                {
                    Note[] note = array;
                    for(Note be : note)
                    {
                        if (be.key.equals(drumNote))
                        {
                            laneBes.add(be);
                        }
                    }
                }
            }
            // Drums with no surviving notes get no keyNotes entry.
            if (laneBes.size() > 0)
            {
                beat.keyNotes.put(drumNote, laneBes.toArray(new Note[laneBes.size()]));
            }
        }

        if (next)
        {
            // The chained measure starts stepCount steps later and is built with next false, so
            // the chain is exactly one measure deep.
            Measure nextBeat = createMeasure(beat.stepCount + offset, false, level);
            beat.nextMeasure = nextBeat;
            nextBeat.pattern = this;
        }

        return beat;
    }

    // every other measure gets fresh random beats, the one in between repeats the previous measure
    private void scheduleBeats(Measure beat, List activeLanes)
    {
        // The test uses startTick rather than a counter. With stepCount 16, measures starting at
        // 0, 32 and 64 are generated, and those at 16, 48 and 80 are copies.
        boolean generate = beat.startTick % (stepCount * 2) < stepCount;
        if (generate)
        {
            // Each generated measure starts from a fresh copy of the active entries and the full
            // weight, so rebuild must have run first.
            picker.available = new ArrayList(picker.activeEntries);
            picker.weightBudget = picker.totalWeight;
            int howMany = (int)(Math.random() * (countRange + 1) + minCount);

            for(int i = 0; i < howMany; i++)
            {
                // Each call adds at most one note, and adds nothing once the picker has no entry
                // left.
                picker.createBeats(beat, activeLanes);
            }

            beat.active = false;
        }
        else if (previousBeat != null)
        {
            copyBeats(beat, activeLanes);
            beat.active = true;
        }

        beat.reversed = true;
        // previousBeat moves forward on every call, so a copy always repeats the measure just
        // built, even when that one was itself a copy.
        previousBeat = beat;
        // noteCount is taken before createMeasure applies stepHits, so it reflects only the
        // scheduled notes.
        noteCount = beat.noteCount;
    }

    /**
     * Makes fresh Note objects with the source step and drum, recomputing tick from the new
     * startTick and velocity from the new level. The previous measure's notes are left untouched.
     */
    private void copyBeats(Measure beat, List activeLanes)
    {
        for(int i = 0; i < previousBeat.stepCount; i++)
        {
            Note[] array = (Note[])previousBeat.stepNotes.get(i);
            if (array != null && array.length > 0)
            {
                Note[] bes = new Note[array.length];
                for(int j = 0; j < array.length; j++)
                {
                    Note beSrc = array[j];
                    Note be = new Note();
                    be.step = beSrc.step;
                    be.tick = clock.getBeatTime(beat.startTick + be.step);
                    be.measure = beat;
                    be.velocity = beat.level;
                    beat.noteCount++;
                    be.key = beSrc.key;
                    bes[j] = be;

                    if (!activeLanes.contains(be.key))
                    {
                        activeLanes.add(be.key);
                    }

                    // The same array is stored once per note, so the result is one entry per step
                    // holding all of that step's notes.
                    beat.stepNotes.put(be.step, bes);
                }
            }
        }
    }

    public void setDrums(DrumNote primary, DrumNote secondary, DrumNote tertiary, DrumNote quaternary, DrumNote fill, DrumNote breakFx)
    {
        this.primaryDrum = primary;
        this.secondaryDrum = secondary;
        this.tertiaryDrum = tertiary;
        this.quaternaryDrum = quaternary;
        this.fillDrum = fill;
        this.breakDrum = breakFx;
        // Only the first four drums go into drums, in primary-to-quaternary order; fill and break
        // are reachable only through their own fields.
        drums = new DrumNote[] {primary, secondary, tertiary, quaternary};
    }
}
