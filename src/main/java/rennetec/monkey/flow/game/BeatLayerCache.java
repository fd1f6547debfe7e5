/*
 * Caches four offscreen bitmap layers, each with its own canvas and a queue of aliens waiting to
 * be drawn. addBeat moves an alien into the cache's local coordinates and queues it on every
 * layer. renderLayer draws one layer's queue at a progress fraction taken from the layer index,
 * then empties that queue. getCurrentBitmap picks the layer from the current screen's sizeLarge.
 */
package rennetec.monkey.flow.game;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rennetec.monkey.flow.GameActivity;
import rennetec.monkey.flow.enemy.AbstractAlien;
import rennetec.monkey.pose.LimbRenderer;
import rennetec.scene.BitmapCache;

public class BeatLayerCache
{
	protected int layerCount = 4;
	
	public int strokeColor = Color.BLACK;
	public int fillColor = Color.WHITE;
	
	protected HashMap layerBeats = new HashMap<>();
	protected BaseGame layerSource = GameActivity.instance.getCurrentScreen();
	
	protected Bitmap[] layerBitmaps = new Bitmap[layerCount];
	protected Canvas[] layerCanvases = new Canvas[layerCount];
	
	public float originX;
	public float originY;
	public float width;
	public float height;
	
	public BeatLayerCache(int x, int y, int intWidth, int intHeight)
	{
		for (int i = 0; i < layerBitmaps.length; i++)
		{
			layerBitmaps[i] = BitmapCache.createBitmap(intWidth, intHeight, Bitmap.Config.ARGB_8888);
			layerCanvases[i] = new Canvas(layerBitmaps[i]);
			BitmapCache.retain(layerBitmaps[i]);
		}
		
		originX = x;
		originY = y;
		width = intWidth;
		height = intHeight;
	}
	
	public Bitmap getCurrentBitmap()
	{
		// sizeLarge is scaled to a layer index. With four layers, 0.6 gives layer 2, and any value
		// of 1 or more is clamped to the last layer.
		return renderLayer((int)(layerSource.sizeLarge * layerBitmaps.length));
	}
	
	public Bitmap renderLayer(int layer)
	{
		if (layer >= layerBitmaps.length) layer = layerBitmaps.length - 1;
		// The progress fraction is the layer index over the layer count, so the four layers use 0,
		// 0.25, 0.5 and 0.75.
		float percent = (float)layer / layerBitmaps.length;
		
		Bitmap output = layerBitmaps[layer];
		List beats = (List)layerBeats.get(layer);
		
		if (beats == null || beats.size() <= 0) return output;
		
		Canvas outputCanvas = layerCanvases[layer];
		for (int i = 0; i < beats.size(); i++)
		{
			AbstractAlien alien = (AbstractAlien)beats.get(i);
		
			// render beats in this layer
			alien.mover.getSequence().update(percent);
			
			LimbRenderer scheme = GameActivity.instance.getGame().palette;
			ColorFilter filter = scheme.getPaint().getColorFilter();
			int fillColor = scheme.getFillColor();
			int strokeColor = scheme.getStrokeColor();
			
			// Around draw2, the shared palette's filter is cleared and its colours are swapped for
			// this cache's own: fill is used as stroke and stroke as fill. Afterwards the palette
			// is restored for other drawing.
			scheme.getPaint().setColorFilter(null);
			scheme.setStrokeColor(this.fillColor);
			scheme.setFillColor(this.strokeColor);
			
			alien.draw2(outputCanvas);
			
			scheme.setFillColor(fillColor);
			scheme.setStrokeColor(strokeColor);
			
			scheme.getPaint().setColorFilter(filter);
		}
		
		// The bitmap itself is never cleared. Later calls return it without redrawing until
		// addBeat queues more aliens.
		layerBeats.put(layer, null);
		
		return output;
	}
	
	public void addBeat(AbstractAlien beat)
	{
		// This shifts the alien's own position, so adding the same alien twice shifts it twice.
		beat.x -= originX;
		beat.y -= originY;
		
		for (int i = 0; i < layerBitmaps.length; i++)
		{
			List beats = (List)layerBeats.get(i);
			if (beats == null) beats = new ArrayList<AbstractAlien>();
			beats.add(beat);
			layerBeats.put(i, beats);
		}
	}
}
