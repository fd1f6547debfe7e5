/*
 * Draws speaker poles, megaphones and a tinted glow, all scaled by one factor so the poles are
 * 43.5% of the screen height, flipped for the mirrored side. flash sets the glow tint, restarts
 * the flash level at 1 and sends three ripples toward the screen; each draw2 then lowers the
 * level, fading the glow and kicking the megaphones outward until it reaches zero. setPosition
 * must run before the first draw2 after a flash, since that reads bounds.
 */
package rennetec.monkey.flow.effects;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;

import rennetec.scene.Actor;
import rennetec.scene.BitmapCache;
import rennetec.scene.SpriteManager;
import rennetec.monkey.flow.Drawables;
import rennetec.monkey.flow.GameActivity;
import rennetec.monkey.flow.game.BaseGame;

/**
 * Draws a turret's speaker poles and megaphones, with a glow that
 * flashes and makes the megaphones recoil.
 */
public class TurretSpeakersDrawable extends Actor {

	public BitmapDrawable poles;
	public BitmapDrawable glow;
	public BitmapDrawable megaphones;

	protected boolean mirrored;
	protected int alpha = 0;
	/**
	 * Matches the glow's initial filter, so flashing with this color skips setting it again.
	 */
	protected int color = 0xFFFF00FF;
	protected float flashLevel = 0;
	protected Rect bounds;

	protected BaseGame turret;

	public TurretSpeakersDrawable(boolean mirrored)
	{
		this.mirrored = mirrored;
		turret = GameActivity.instance.getCurrentScreen();

		
		Bitmap _poles = BitmapCache.loadBitmap(Drawables.turret_speakers_poles);
		int h = (int)(turret.height * 0.435f);
		float scale = (float)h / _poles.getHeight();
		int w = (int)(_poles.getWidth() * scale);
		Bitmap ppoles = Bitmap.createScaledBitmap(_poles, w, h, false);
		if (mirrored)
			ppoles = mirror(ppoles);
		poles = new BitmapDrawable(ppoles);

		Bitmap _megaphones = BitmapCache.loadBitmap(Drawables.turret_speakers_megaphones);
		w = (int)(_megaphones.getWidth() * scale);
		h = (int)(_megaphones.getHeight() * scale);
		Bitmap pmegaphones = Bitmap.createScaledBitmap(_megaphones, w, h, false);
		if (mirrored)
			pmegaphones = mirror(pmegaphones);
		megaphones = new BitmapDrawable(pmegaphones);


		Bitmap _glow = BitmapCache.loadBitmap(Drawables.turret_speakers_glow);
		w = (int)(_glow.getWidth() * scale);
		h = (int)(_glow.getHeight() * scale);
		Bitmap pglow = Bitmap.createScaledBitmap(_glow, w, h, false);
		if (mirrored)
			pglow = mirror(pglow);
		glow = new BitmapDrawable(pglow);
		glow.setColorFilter(0xFFFF00FF, PorterDuff.Mode.MULTIPLY);
	}

	public static Bitmap mirror(Bitmap b)
	{
		int width = b.getWidth();
		int height = b.getHeight();

		Bitmap result = BitmapCache.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		BitmapCache.retain(result);
		Canvas mirror = new Canvas(result);
		Matrix m = new Matrix();
		// Flips horizontally about the centre into a new ARGB_8888 bitmap that is passed to
		// BitmapCache.retain.
		m.setScale(-1f, 1f, width * 0.5f, height * 0.5f);
		mirror.drawBitmap(b, m, null);
		return result;
	}

	@Override
	public void update() {}

	public void flash(int c)
	{
		if (c != color)
		{
			color = c;
			glow.setColorFilter(color, PorterDuff.Mode.MULTIPLY);
		}
		flashLevel = 1;

		//	three ripples travel from the megaphones towards the middle of the screen.
		float startX = megaphones.getBounds().centerX();
		float startY = megaphones.getBounds().centerY();
		// Side ripples start 1.2 times air either side of the megaphone centre, air being 20% of
		// its width; all end at mid-width, 34% down.
		float air = megaphones.getBounds().width() * 0.2f;
		float endX = turret.width * 0.5f;
		float endY = turret.height * 0.34f;
		RippleEffect e = new RippleEffect(startX, startY, endX, endY, 1000, color, air);
		SpriteManager.instance.add(e);
		e = new RippleEffect(startX + air * 1.2f, startY, endX, endY, 1000, color,  air);
		SpriteManager.instance.add(e);
		e = new RippleEffect(startX - air * 1.2f, startY, endX, endY, 1000,  color,  air);
		SpriteManager.instance.add(e);
	}

	@Override
	public void draw2(Canvas canvas) {

		if(flashLevel > 0) {
			// Falls 0.15 per draw: 0.85 after the first draw, 0 after the seventh.
			flashLevel -= 0.15f;

			if(flashLevel <= 0) flashLevel = 0;
			alpha = (int)(flashLevel*255);
			// Kick is 2% of screen width at full level, e.g. 17 px at 0.85 on a 1000 px screen,
			// leftward unless mirrored; at zero the layers sit back on bounds.
			int dx = (int)(flashLevel*0.02f*turret.width);
			if(!mirrored) dx *= -1;
			Rect r = new Rect(bounds.left + dx, bounds.top, bounds.right + dx, bounds.bottom);
			glow.setBounds(r);
			megaphones.setBounds(r);
		}

		megaphones.draw(canvas);
		poles.draw(canvas);
		// alpha is 0 until the first flash, so the glow stays hidden until then.
		glow.setAlpha(alpha);
		glow.draw(canvas);
	}

	public void setPosition(int x, int y)
	{
		bounds = new Rect(x, y, megaphones.getBitmap().getWidth() + x, megaphones.getBitmap().getHeight() + y);
		megaphones.setBounds(bounds);
		glow.setBounds(bounds);
		Rect r;
		if (mirrored)
		{
			// Mirrored poles shift right by the width difference so their right edge meets the
			// megaphones', e.g. 200 and 120 wide give 80.
			int dx = megaphones.getBitmap().getWidth() - poles.getBitmap().getWidth();
			x += dx;
			r = new Rect(x, y, poles.getBitmap().getWidth() + x, poles.getBitmap().getHeight() + y);
		}
		else
			r = new Rect(x, y, poles.getBitmap().getWidth() + x, poles.getBitmap().getHeight() + y);

		poles.setBounds(r);
	}
}
