package rennetec.monkey.flow.level;

/**
 * A step that RandomBeatPicker may fill, with the cumulative chances of its primary, secondary and
 * tertiary drum (the rest goes to the quaternary one). rebuild() turns the distance into the
 * weight; an exhausted entry is left out.
 */
public class BeatEntry
{
    public int step;
    public float primaryChance;
    public float secondaryChance;
    public float tertiaryChance;
    public float distance;
    public float weight;
    public boolean exhausted;

    public BeatEntry(int step, float primaryChance, float secondaryChance, float tertiaryChance, float distance, float weight, int exhausted)
    {
        this.step = step;
        this.primaryChance = primaryChance;
        this.secondaryChance = secondaryChance;
        this.tertiaryChance = tertiaryChance;
        this.distance = distance;
        this.weight = weight;
        this.exhausted = exhausted != 0;
    }
}
