/*
 * Supplies a sound id picked from a fixed list by the current track's randomSeed, so every such
 * event resolves alike until the seed is re-rolled.
 */
package rennetec.monkey.flow.level;

import rennetec.monkey.flow.GameActivity;

public class ModulatedValue extends Event
{
    protected int[] values;
    protected int count;
    protected SoundTrack source;

    public ModulatedValue(int i, int[] params)
    {
        count = i;
        values = params;
    }

    @Override
    public int[] getSounds()
    {
        return values;
    }

    @Override
    public int getSound()
    {
        return resolveValue();
    }

    public int resolveValue()
    {
        if (source == null)
        {
            source = GameActivity.instance.getCurrentScreen().getGame().getPattern();
            if (source == null)
            {
                return 0;
            }
        }
        // With randomSeed 7 and three values this picks index 1; values must be non-empty.
        int bra = source.randomSeed % values.length;
        return values[bra];
    }
}
