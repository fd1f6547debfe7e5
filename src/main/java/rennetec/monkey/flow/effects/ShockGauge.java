/*
 * Draws a gauge image with a screen rectangle (bounds) derived from the image size. Inside it sit
 * an optional content picture, a typed label, per-drum wave bars, streak and combo rows and a
 * character-rain panel. setup must run before drawing or loading content, because it loads the
 * bitmaps and computes the bounds every other method reads. startAnimation lights the gauge and
 * starts a ShockSpawner thread that fills the shared point list, which draw2 joins with lightning.
 * updateBar feeds hit strengths into the wave bar whose drum matches.
 */
package rennetec.monkey.flow.effects;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import rennetec.monkey.flow.Drawables;
import rennetec.monkey.flow.GameActivity;
import rennetec.monkey.flow.SoundIds;
import rennetec.monkey.flow.drums.DrumNote;
import rennetec.monkey.flow.game.BaseGame;
import rennetec.monkey.flow.level.Note;
import rennetec.monkey.game.GameContext;
import rennetec.monkey.pose.Lightning;
import rennetec.scene.Actor;
import rennetec.scene.BitmapCache;
import rennetec.scene.ParticleSystem;
import rennetec.scene.SpriteManager;
import rennetec.ui.drawable.TextDrawable;

public class ShockGauge extends Actor {

	public Bitmap normalBitmap, litBitmap, contentBitmap;
		
	protected boolean litUp = false;
	/**
	 * Shared with ShockSpawner, which adds and clears points on its own thread; the copy-on-write
	 * list lets draw2 take a snapshot without locking.
	 */
	protected List particles = new CopyOnWriteArrayList();
	public WaveBar barOne, barTwo, barThree, barFour;
	public boolean showBars = false, showLightning = false, showContent = true, showLabel = true;
	public boolean showRowOne = false, showRowTwo = false;
	protected float contentX, contentY;
	protected BaseGame gameState;
	
	public TextDrawable labelDrawable;
	
	protected float offsetX, offsetY, baseY;
	protected MatrixRainDrawable lightning;
	public RectF bounds;
	protected int size;
	
	public ShockGauge() {
		super();

		gameState = GameActivity.instance.getCurrentScreen();
		// Each bar is bound to one of the first four drum notes by position; updateBar later
		// matches incoming keys against these.
		barOne = new WaveBar(gameState.getGame().getSprites().notes.get(0), 0);
		barTwo = new WaveBar(gameState.getGame().getSprites().notes.get(1), 1);
		barThree = new WaveBar(gameState.getGame().getSprites().notes.get(2), 2);
		barFour = new WaveBar(gameState.getGame().getSprites().notes.get(3), 3);
	}
	
	@Override
	public void update() {
		// electrocute with a 1.5% chance for every frame
		if(litUp && Math.random() > 0.985f) {
			electrocute();
		}
	}	
	

	public void setPosition(float x, float y) {
		offsetX = x;
		offsetY = y;
		
		// The screen rectangle spans 18.4% to 59.7% of the image width and 19.5% to 56.7% of its
		// height. E.g. a 1000-pixel-wide image at offset 0 gives bounds from x 184 to 597, with y
		// also shifted by baseY + offsetY.
		float pointX = normalBitmap.getWidth() * 0.184f;
		float pointY = normalBitmap.getHeight() * 0.195f;
		
		bounds = new RectF(offsetX + pointX, baseY + offsetY + pointY, 
				offsetX + normalBitmap.getWidth() * 0.597f, 
				baseY + offsetY + normalBitmap.getHeight() * 0.567f);
	}
	
	public void setup(int size, float x, float y) {
		this.size = size;
		
		if(normalBitmap != null) {
			// Earlier bitmaps go back to the cache first, since draw2 also calls setup again.
			BitmapCache.recycle(normalBitmap);
		}	
		if(litBitmap != null) {
			BitmapCache.recycle(litBitmap);
		}
		normalBitmap = BitmapCache.loadBitmap(Drawables.computer, size, size);
		litBitmap = BitmapCache.loadBitmap(Drawables.computer, size, size);
		// baseY puts the image's bottom at 58% of the game height, and it must be set before
		// setPosition, which adds it into the top and bottom of bounds.
		baseY = (gameState.height * 0.58f) - normalBitmap.getHeight();
		setPosition(x, y);
		
		// A fresh label is built on every setup, so earlier text is dropped. Its box is inset 10%
		// from the bounds' left and top, 80% wide and 90% tall, with text a quarter of the bounds
		// height.
		labelDrawable = new TextDrawable();
		labelDrawable.setCharDelay(42);
		labelDrawable.setTextSize(bounds.height() * 0.25f);
		
		float left = bounds.left + bounds.width() * 0.1f;
		float top = bounds.top + bounds.height() * 0.1f;
		labelDrawable.setBounds((int)left, (int)top, 
				(int)(left + bounds.width() * 0.8f), 
				(int)(top + bounds.height() * 0.9f));
	}
	
	/**
	 * Loads the image at the current bounds size, so it needs setup first; a failed load clears
	 * the content instead.
	 */
	public void loadImage(int imageId, boolean stretch, ColorFilter filter) {
		int w = (int)bounds.width();
		int h= (int)bounds.height();
		Bitmap preLoaded = BitmapCache.loadBitmap(imageId, w, h);
		if(preLoaded != null) {
			drawScaled(preLoaded, stretch, filter);
		} else {
			contentBitmap = null;
		}
	}
	
	public void drawScaled(Bitmap source, boolean stretch, ColorFilter filter) {	
		if(source == null) {	
			contentBitmap = null;		
			return;
		}
		
		float xr = bounds.width() / (float)source.getWidth();
		float yr = bounds.height() / (float)source.getHeight();	
				
		float aspectRatioX, aspectRatioY;	
		
		// In stretch mode the smaller ratio is used for both axes, so the whole picture fits; e.g.
		// bounds of 200x100 with a 400x100 source give ratios 0.5 and 1, and the picture is drawn
		// at 200x50. Otherwise each axis uses its own ratio and the picture fills the bounds
		// exactly.
		if(stretch) {
			if(xr < yr) {
				aspectRatioX = aspectRatioY = xr;
			} else if(yr < xr) {
				aspectRatioX = aspectRatioY = yr;
			} else { // they're the same already
				aspectRatioX = xr;
				aspectRatioY = yr;
			}
		} else { // fill the rectangle by skewing the aspect ratio if necessary
			aspectRatioX = xr;
			aspectRatioY = yr;
		}	
		float targetWidth = source.getWidth() * aspectRatioX;
		float targetHeight = source.getHeight() * aspectRatioY;

		BitmapDrawable drawable = new BitmapDrawable(source);
		drawable.setBounds(0, 0, (int)targetWidth, (int)targetHeight);
		
		if(filter != null) {
			drawable.setColorFilter(filter);
		}
	
		contentBitmap = BitmapCache.createBitmap((int)targetWidth, (int)targetHeight, Bitmap.Config.ARGB_8888);
		drawable.draw(new Canvas(contentBitmap));	
		// Centres the content in bounds; in the example above it sits 25 pixels below the top.
		contentX = this.bounds.left + (this.bounds.width() - contentBitmap.getWidth()) / 2;
		contentY = this.bounds.top + (this.bounds.height() - contentBitmap.getHeight()) / 2;
		
		BitmapCache.retain(contentBitmap);
	}	
	
	@Override
	public void draw2(Canvas canvas) {		
		float x = offsetX;
		float y = baseY + offsetY;
		
		// If the cache has recycled the bitmap needed, setup reloads both bitmaps and rebuilds the
		// label before drawing.
		if(litUp) {
			if(litBitmap == null || litBitmap.isRecycled()) {
				setup(size, offsetX, offsetY);
			}
			canvas.drawBitmap(litBitmap, x, y, paint);
		} else {
			if(normalBitmap == null || normalBitmap.isRecycled()) {
				setup(size, offsetX, offsetY);
			}
			canvas.drawBitmap(normalBitmap, x, y, paint);
		}
		if(particles != null && particles.size() > 0) {
			// Each point is joined by lightning to a randomly picked point, possibly itself. The
			// snapshot lets the spawner thread change the list meanwhile.
			Object[] points = particles.toArray();
			for(int i = 0; i < points.length; i++) {
				PointF a = (PointF)points[i];			
				PointF b = (PointF)points[(int)(Math.random() * points.length)];
				
				Lightning.drawLightning(canvas, paint, a.x, a.y, b.x, b.y, 4, normalBitmap.getWidth() * 0.01f);
			}			
		}
		
		drawOverlay(canvas);
	}
	
	public void setLabel(String text) {
		setLabelWithColor(text, Color.CYAN);
	}	
	
	public void setLabelWithColor(String text, int color) {
		labelDrawable.setColor(color);
		labelDrawable.setText(text);
	}	
	
	public void updateBar(Note source, float strength, DrumNote mainKey) {
		if(source != null) {
			// With a note, the strength is 1.0 at index 0 and falls linearly to 0.7 at index
			// ±beatSpacing; e.g. a beatSpacing of 10 and an index of -5 give 0.85. Without a note,
			// the given strength and mainKey are used, so mainKey must then be non-null. A key
			// that matches no bar is ignored.
			strength = (float)(gameState.beatSpacing - Math.abs(source.index)) / gameState.beatSpacing * 0.3f + 0.7f;
			mainKey = source.key;
		}
		
		if(mainKey.equals(barOne.source)) {
			barOne.setLatest(strength);
		} else if(mainKey.equals(barTwo.source)) {
			barTwo.setLatest(strength);
		} else if(mainKey.equals(barThree.source)) {
			barThree.setLatest(strength);
		} else if(mainKey.equals(barFour.source)) {
			barFour.setLatest(strength);
		}
	}
	
	
	/**
	 * Create one of the particle systems which generates our
	 * electrocution/lightning effect.
	 */
	public void electrocute() {
		
		// The spark spawns at 4–9% of the game width across and at 55% of the height, raised by up
		// to 2% of the width. The sound plays at 30% volume.
		float xOffset = (float)(0.04f * gameState.width + Math.random() * 0.05f * gameState.width); 
		float yOffset = (float)(0.55f * gameState.height - Math.random() * 0.02f * gameState.width);
		
		ParticleSystem ps = new ParticleSystem(xOffset, yOffset, 180, 20, 1.0f, 444);
		ps.setDuration(555);
		SpriteManager.instance.add(ps);

		GameContext.instance.sounds.play(SoundIds.fx_electrocute, 0.3f);
	}
	
	public void drawOverlay(Canvas canvas) {	
		float xOffset = bounds.left + bounds.width() * 0.1f;	
		// Everything below is rotated -7.13 degrees about a point inset 10% into the bounds,
		// lowered by the paint's current text size.
		float yOffset = bounds.top + paint.getTextSize() + bounds.height() * 0.1f;
		
		canvas.save();		
		canvas.rotate(-7.13f, xOffset, yOffset);
		
		if(showContent && contentBitmap != null) {
			canvas.drawBitmap(contentBitmap, contentX, contentY, paint);
		}
		
		if(showBars) {		
			paint.setStyle(Paint.Style.FILL);
			paint.setTypeface(Typeface.MONOSPACE);
			paint.setTextSize(bounds.height() * 0.2f);
			
			float width = bounds.width();
			float height = bounds.height();
			
			// Each row has four boxes, 15% of the width wide and spaced every 20% from a 10%
			// inset, and every box gets an outline. Below 4, the first streak boxes are filled (a
			// streak of 2 fills boxes 0 and 1). From 4 on, all four fill with colour pulsing on
			// the beat progress. Row two applies the same rule to combo.
			if(showRowOne) {
				for(int i = 0; i < 4; i++) {
					// Box top-left and bottom-right
					float left = bounds.left + (0.1f + i * 0.2f) * width;
					float top = bounds.top + height * 0.1f;
					float right = left + (width * 0.15f);
					float bottom = top + (height * 0.1f);
					
					int color = Color.HSVToColor(new float[] { 180, 1, 1 });
					
					if(gameState.streak >= 4) {
						paint.setStyle(Paint.Style.FILL);
						float saturation = gameState.getTiming().getBeatProgress(4);
						color = Color.HSVToColor(new float[] { 180, saturation, 1 - (saturation * 0.5f) });
						paint.setColor(color);						
						canvas.drawRect(left, top, right, bottom, paint);		
					} else if(gameState.streak > i) {
						paint.setColor(color);	
						paint.setStyle(Paint.Style.FILL);					
						canvas.drawRect(left, top, right, bottom, paint);
					}
					
					paint.setColor(color);	
					paint.setStyle(Paint.Style.STROKE);
					paint.setStrokeWidth(width * 0.02f);					
					canvas.drawRect(left, top, right, bottom, paint);
				}
			}	
			
			if(showRowTwo) {
				for(int i = 0; i < 4; i++) {
					// Box top-left and bottom-right
					float left = bounds.left + (0.1f + i * 0.2f) * width;
					float top = bounds.top + height * 0.22f;
					float right = left + (width * 0.15f);
					float bottom = top + (height * 0.1f);
					
					int color = Color.HSVToColor(new float[] { 120, 1, 1 });
					
					if(gameState.combo >= 4) {
						paint.setStyle(Paint.Style.FILL);
						float saturation = gameState.getTiming().getBeatProgress(4);
						color = Color.HSVToColor(new float[] { 120, saturation, 1 - (saturation * 0.5f) });
						paint.setColor(color);						
						canvas.drawRect(left, top, right, bottom, paint);		
					} else if(gameState.combo > i) {
						paint.setColor(color);	
						paint.setStyle(Paint.Style.FILL);					
						canvas.drawRect(left, top, right, bottom, paint);
					}
					
					paint.setColor(color);		
					paint.setStyle(Paint.Style.STROKE);
					paint.setStrokeWidth(width * 0.02f);					
					canvas.drawRect(left, top, right, bottom, paint);
				}
			}
	
			// All four bars get the same origin; each WaveBar moves itself down by its own index
			// times the height passed here.
			float barYOffset = yOffset + height * 0.2f;		
			barOne.draw(canvas, xOffset, barYOffset, bounds.width() * 0.8f, bounds.height() * 0.15f, paint);
			barTwo.draw(canvas, xOffset, barYOffset, bounds.width() * 0.8f, bounds.height() * 0.15f, paint);		
			barThree.draw(canvas, xOffset, barYOffset, bounds.width() * 0.8f, bounds.height() * 0.15f, paint);		
			barFour.draw(canvas, xOffset, barYOffset, bounds.width() * 0.8f, bounds.height() * 0.15f, paint);
		}
		
		if(showLabel) {
			labelDrawable.draw(canvas);
		}
		
		if(showLightning) {
			// The rain panel is created on the first frame it is requested and is drawn from the
			// next frame on.
			if(lightning == null) {
				createLightning();	
			} else {
				lightning.draw(canvas);
			}					
		}	
		
		canvas.restore();
	}

	/**
	 * Lighting up enables the random sparks in update, and every call starts another spawner
	 * thread.
	 */
	public void startAnimation() {		
		litUp = true;
		new Thread(new ShockSpawner(this)).start();		
	}

	public void createLightning() {
		float left = bounds.left + bounds.width() * 0.1f;
		float top = bounds.top + bounds.height() * 0.1f;
		
		// The character rain is inset like the label and covers 80% of the bounds on each axis, as
		// a 9 by 6 non-vertical grid.
		lightning = new MatrixRainDrawable();
		lightning.setBounds((int)left, (int)top, 
				(int)(left + bounds.width() * 0.8f), 
				(int)(top + bounds.height() * 0.8f));
		lightning.columnsCount = 9;
		lightning.rowCount = 6;
		lightning.speed = 3.5f;
		lightning.wobble = 0;
		lightning.speedFactor = 0;
		lightning.charMode = 1;
		lightning.vertical = false;
		lightning.initColumns();
	}
}
