/*
 * Draws a group of instruments by passing the same actor, canvas, point and scale to each child in
 * the order added, so later children paint over earlier ones.
 */
package rennetec.monkey.pose;

import android.graphics.Canvas;

import java.util.ArrayList;
import java.util.Iterator;

public class CompositeInstrument extends Instrument {

	protected ArrayList children = new ArrayList();
	
	public void add(Instrument instrument) {
		children.add(instrument);
	}

	@Override
	public void draw(Actor monkey, Canvas canvas, float x, float y, float scale) {
		Iterator i = children.iterator();
		Instrument b;
		while (i.hasNext()) {
			b = (Instrument) i.next();
			b.draw(monkey,canvas,x,y,scale);
		}
	}
}
