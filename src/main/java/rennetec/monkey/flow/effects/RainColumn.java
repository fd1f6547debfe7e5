/*
 * One lane of the rain effect. It holds a line of drops along the lane and, as its cycle runs,
 * restarts finished drops in order from the front, so a wave of fresh characters sweeps along the
 * lane. setText places a string across the lane's slots. Drops reset at a slot holding a character
 * show it in the highlight hue; other slots get random characters chosen by the owner's charMode.
 */
package rennetec.monkey.flow.effects;

import java.util.ArrayList;

public class RainColumn
{
	public RainColumn(MatrixRainDrawable owner, float x)
	{
		this.owner = owner;
		this.x = x;

		this.startTime = System.currentTimeMillis();

		int count = owner.rowCount;
		// This is integer division: a 100 px height over 3 slots gives 33 px cells.
		float cellSize = owner.getBounds().height() / count;

		if (owner.vertical)
		{
			count = owner.columnsCount;
			cellSize = owner.getBounds().width() / count;
		}

		float startX = owner.getBounds().left;
		float startY = owner.getBounds().top;

		for (int i = 0; i < count; i++)
		{
			final RainDrop drop = new RainDrop();

			if (owner.vertical)
			{
				drop.x = startX + (i + .5f) * cellSize;
				drop.y = startY + x;
			}
			else
			{
				drop.x = startX + x;
				drop.y = startY + (i + .5f) * cellSize;
			}

			resetDrop(drop, i);
			// Back-dating by one duration and setting fade to 1 makes every drop start finished
			// and invisible, ready for update to restart it.
			drop.startTime -= drop.duration;

			drop.fade = 1;

			drops.add(drop);
		}
	}

	public MatrixRainDrawable owner;

	public ArrayList drops = new ArrayList();
	public float x;
	public long startTime;
	public float progress = 0;
	public float phase;

	public int period = 5000;
	public float scale = 1;
	public boolean highlighted = false;

	public void update()
	{
		// Progress runs from 0 to 2 over each period: with a 4000 ms period and 1000 ms elapsed it
		// is 0.5. In the second half, at 1 and above, no drops restart.
		progress = (float) ((System.currentTimeMillis() - startTime) % period / ((float) period * .5));

		if (progress >= 1)
		{
			progress = .9999f;
		}
		else
		{
			// With 10 drops and progress 0.5 this is slot 5. Slots after lastIndex up to it are
			// visited in order, wrapping from the last slot to 0.
			int newIndex = (int) (progress * drops.size());

			for (int i = lastIndex + 1; lastIndex != newIndex && i != newIndex; i++)
			{
				if (i == drops.size())
				{
					i = 0;
				}

				RainDrop drop = (RainDrop) drops.get(i);

				// Only finished drops restart, so a drop that is still fading keeps its text and
				// timing.
				if (drop.fade >= 1)
				{
					resetDrop(drop, i);
				}

				if (i == newIndex)
				{
					break;
				}
			}

			RainDrop drop = (RainDrop) drops.get(newIndex);

			if (drop.fade >= 1)
			{
				resetDrop(drop, newIndex);
			}

			lastIndex = newIndex;
		}

		for (int i = 0; i < drops.size(); i++)
		{
			RainDrop drop = (RainDrop) drops.get(i);

			drop.advance();
		}

		// A 3000 ms period adds 0.03 to the phase per update, so lanes with longer periods sway
		// faster.
		this.phase += .00001f * this.period;
	}

	private int lastIndex;
	public String[] chars;

	public void setText(String text, boolean alignEnd)
	{
		if (text != null)
		{
			int offset;
			int count;

			if (owner.vertical)
			{
				count = owner.columnsCount;
			}
			else
			{
				count = owner.rowCount;
			}

			int textLen = text.length();
			int padding = count - textLen;

			// true pushes the text to the end, false centres it
			if (alignEnd)
			{
				offset = padding;
			}
			else
			{
				offset = padding / 2;
			}

			chars = new String[count];

			// With 10 slots, "HELLO" centred gives padding 5 and offset 2 and fills slots 2 to 6;
			// aligned to the end it fills slots 5 to 9.
			for (int i = 0; i < offset; i++)
			{
				chars[i] = null;
			}

			for (int i = offset, k = 0; i < offset + textLen && i < chars.length; i++)
			{
				// If the text is longer than the lane the offset is negative. Slots before 0 are
				// skipped without using a character, so the start of the text is kept and its end
				// is cut off.
				if (i >= 0)
				{
					chars[i] = text.substring(k, k + 1);
					k++;
				}
			}

			for (int i = offset + textLen; i < chars.length; i++)
			{
				chars[i] = null;
			}
		}
		else
		{
			chars = null;
		}
	}

	public void resetDrop(RainDrop drop, int index)
	{
		drop.startTime = System.currentTimeMillis();
		// Each drop fades over 80% of the period, for example 3200 ms for a 4000 ms period.
		drop.duration = (int) (0.8f * period);
		drop.fade = 0f;
		drop.scale = scale;

		if (chars != null && chars.length > index && chars[index] != null)
		{
			drop.text = chars[index];
			// The owner's draw compares each drop's hue with highlightHue to pick the text
			// styling.
			drop.hue = owner.highlightHue;
		}
		else
		{
			if (owner.charMode == 2)
			{
				char c = (char) (9824 + (15 * Math.random())); // card suits and music symbols
				drop.text = new Character(c).toString();
			}
			else if (owner.charMode == 3)
			{
				char c = (char) (13312 + (27616 * Math.random())); // CJK ideographs
				drop.text = new Character(c).toString();
			}
			else if (owner.charMode == 4)
			{
				char c = (char) (1024 + (224 * Math.random())); // cyrillic
				drop.text = new Character(c).toString();
			}
			else if (owner.charMode == 5)
			{
				char c = (char) (896 + (80 * Math.random())); // greek
				drop.text = new Character(c).toString();
			}
			else if (owner.charMode == 6)
			{
				char c = (char) (192 + (300 * Math.random())); // accented latin
				drop.text = new Character(c).toString();
			}
			else
			{
				drop.text = Math.random() > .5 ? "1" : "0";
			}

			drop.hue = owner.baseHue;
		}
	}
}
