/*
 * Chooses beat entries by weight for its BeatGenerator. rebuild turns each entry's distance into a
 * weight, keeps entries that are within decayWindow and not exhausted in activeEntries, and stores
 * their sum in totalWeight. Before each fresh measure the generator copies those entries into
 * available and resets weightBudget. createBeats then draws one entry, removes it from available,
 * and turns it into a note whose drum comes from the entry's chances.
 */
package rennetec.monkey.flow.level;

import java.util.ArrayList;
import java.util.List;
import rennetec.log.SpaceLog;
import rennetec.monkey.flow.drums.DrumNote;

public class RandomBeatPicker
{
    final BeatGenerator owner;

    public float totalWeight;
    public float weightBudget;

    public List entries;
    public List activeEntries;
    public List history;

    public List available;
    public List used;

    public RandomBeatPicker(BeatGenerator owner)
    {
        this.owner = owner;
        entries = new ArrayList();
        activeEntries = new ArrayList();
        history = new ArrayList();
        available = new ArrayList();
        used = new ArrayList();
    }

    // weighted random pick among the available entries
    public BeatEntry pickEntry(Measure beat, int attempt)
    {
        // The draw is scaled by weightBudget, which each pick lowers by the picked weight, keeping
        // it in step with the shrinking available list.
        float point = (float)(Math.random() * weightBudget);
        BeatEntry entry;
        if (available.size() > 1)
        {
            float sum = 0.0f;
            for(int drum = 0; drum < available.size(); drum++)
            {
                entry = (BeatEntry)available.get(drum);
                sum += entry.weight;
                if (sum > point)
                {
                    // An entry on a step that already has notes triggers a fresh draw, for up to
                    // ten retries; on the eleventh attempt it is accepted anyway.
                    if (beat.stepNotes.get(entry.step) != null)
                    {
                        attempt++;
                        if (attempt <= 10)
                        {
                            return pickEntry(beat, attempt);
                        }
                    }
                    weightBudget -= entry.weight;
                    return entry;
                }
            }
        }
        else if (available.size() == 1)
        {
            entry = (BeatEntry)available.get(0);
            weightBudget -= entry.weight;
            return entry;
        }

        return null;
    }

    public void rebuild()
    {
        float sum = 0.0f;
        activeEntries.clear();
        for(int i = 0; i < entries.size(); i++)
        {
            BeatEntry bcr = (BeatEntry)entries.get(i);
            if (bcr.distance <= owner.decayWindow && !bcr.exhausted)
            {
                // With decayWindow 1.0, an entry at distance 0.25 weighs 0.75. One exactly at the
                // window stays active with weight 0.
                bcr.weight = (owner.decayWindow - bcr.distance) / owner.decayWindow;
                sum += bcr.weight;
                activeEntries.add(bcr);
            }
        }

        totalWeight = sum;
    }

    public Note[] createBeats(Measure measure, List activeLanes)
    {
        float point = (float)(Math.random() * totalWeight);
        BeatEntry entry = pickEntry(measure, 0);

        int count = 1;
        if (entry == null)
        {
            count = 0;
        }
        else
        {
            // Removing the entry keeps it from being picked twice in the same measure.
            available.remove(entry);
        }
        Note[] notes = new Note[count];

        for(int i = 0; i < count; i++)
        {
            Note be = new Note();
            be.step = entry.step;
            be.tick = owner.clock.getBeatTime(measure.startTick + be.step);
            be.measure = measure;
            be.velocity = measure.level;
            measure.noteCount++;
            float chance = (float)Math.random();
            DrumNote drum = owner.quaternaryDrum;
            // The chances act as cumulative thresholds. With primary 0.3, secondary 0.6 and
            // tertiary 0.8, a roll of 0.5 picks the secondary drum and 0.9 falls through to the
            // quaternary drum.
            if (chance < entry.primaryChance)
            {
                drum = owner.primaryDrum;
            }
            else if (chance < entry.secondaryChance)
            {
                drum = owner.secondaryDrum;
            }
            else if (chance < entry.tertiaryChance)
            {
                drum = owner.tertiaryDrum;
            }
            be.key = drum;
            notes[i] = be;
            if (!activeLanes.contains(drum))
            {
                activeLanes.add(drum);
            }
            // Storing the note under its step makes later pickEntry calls treat that step as
            // taken.
            measure.stepNotes.put(be.step, notes);

            SpaceLog.instance.warn("RandomBeatFactory", "Created BE for bc " + be.step + " drum " + drum.getLane() + " beat " + measure.startTick );
        }
        return notes;
    }
}
