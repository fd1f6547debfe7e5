/*
 * Draws a level node on the map with connector lines from each inactive sub-level. It also plays
 * an unlock transition. restart() starts the animation. update() turns elapsed time into progress
 * from 0 to 1, and draw2 uses that progress to grow the lines toward this node and spawn particles
 * at their tips. In the second half of the animation, the node's sprite fades in from a
 * silhouette. Nothing is drawn while the level itself is active. Pressing an inactive, unfinished
 * node opens its PlanetInfoView.
 */
package rennetec.monkey.flow.screens;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.BitmapDrawable;

import rennetec.scene.Button2;
import rennetec.scene.ParticleSystem;
import rennetec.scene.SpriteManager;
import rennetec.monkey.flow.GameActivity;
import rennetec.monkey.flow.GameView;
import rennetec.monkey.flow.planet.Level;

public class TransitionDrawer extends Button2 {
	protected Level game;
	protected boolean animating;
	protected float progress;
	protected long startTime;
	protected BitmapDrawable sprite;
	protected BitmapDrawable faded;
	
	@Override
	public void update() {
		if(animating && progress < 1f) {
			// startTime 0 means not started, so the clock starts on the first update after
			// restart.
			if(startTime == 0) 
				startTime = System.currentTimeMillis();
			long diff = System.currentTimeMillis() - startTime;
			diff -= 500;
			if(diff<0)diff=0;
			// Progress waits 500 ms, then rises linearly over 2500 ms. Example: 1750 ms after the
			// start gives (1750 - 500) / 2500 = 0.5.
			progress = (float)(diff / 2500.0);
			if(progress > 1f) sprite.setColorFilter(null);
			progress = progress > 1f ?1f:progress;
		}
	}
	
	@Override
	public void draw2(Canvas c) {
		if(game.isActive()) return;
		
		if(game.getSubLevels() != null) {
			GameView view = GameActivity.instance.getGame();
			
			for(Level target : this.game.getSubLevels()) {
				if(target != null && !target.isActive()) {
					float sx = target.getBounds().centerX();
					float sy = target.getBounds().centerY();
					float tx = game.getBounds().centerX();
					float ty = game.getBounds().centerY();
					// clip lines to the edges of both planets along the connecting direction
					{
						double vx = tx - sx;
						double vy = ty - sy;
						// The arguments are swapped from the usual atan2(y, x), so sin gives the x
						// share and cos the y share of the unit direction from sub-level to this
						// level. Example: a target 100 px straight left gives angle pi/2, so dx =
						// 1 and dy = 0.
						double angle = Math.atan2(vx, vy);
						double dx = Math.sin(angle);
						double dy = Math.cos(angle);
						
						// Both ends are pulled 0.6 of their planet's width or height along that
						// direction so the line starts and stops outside the planets.
						sx = (float) (sx+target.getBounds().width()*dx*0.6f);
						sy = (float) (sy+target.getBounds().height()*dy*0.6f);
						tx = (float) (tx-game.getBounds().width()*dx*0.6f);
						ty = (float) (ty-game.getBounds().height()*dy*0.6f);
					}
					
					if(animating) {
						// While animating, the line's end moves from the sub-level toward this
						// node by progress. A new particle burst is added at the tip on every
						// frame until progress reaches 1.
						tx = sx + (tx-sx)*progress;
						ty = sy + (ty-sy)*progress;
						if(progress < 1f) {
							ParticleSystem ps = new ParticleSystem(tx, ty, 180f, 10, 2.0f, 500f);
							SpriteManager.instance.add(ps);
						}
					}
					
					paint.setColor(0x66ffffff);
					paint.setStrokeWidth(0.01f * view.scaledWidth);
					c.drawLine(sx, sy, tx ,ty, paint);
				}
			}
		}
		
		if(animating) {
			// Up to progress 0.5 only the lines are drawn and the sprite stays invisible.
			if(progress>0.5f) {
				float inner = (progress-0.5f)*2f;
				if(inner < 0.5f) {
					// Between progress 0.5 and 0.75, inner goes from 0 to 1 and the sprite is
					// drawn as a flat silhouette going from black to white. Example: progress
					// 0.625 gives inner 0.5, a mid grey.
					inner *= 2f;
					sprite.setColorFilter(new PorterDuffColorFilter(
							Color.HSVToColor(new float[]{0, 0, inner}), PorterDuff.Mode.SRC_IN));
					sprite.draw(c);
				} else {
					// faded is created once and shares the sprite's bitmap, so the two can carry
					// different colour filters.
					if(faded==null) {
						faded = new BitmapDrawable(GameActivity.instance.getResources(), 
								sprite.getBitmap());
					}
					// From progress 0.75 to 1, the white silhouette fades out as its alpha drops
					// to 0. The faded copy under it brightens from black to full colour through
					// the multiply filter.
					inner = (inner-0.5f)*2f;
					sprite.setColorFilter(new PorterDuffColorFilter(
							Color.HSVToColor((int)(255*(1-inner)),new float[]{0, 0, 1}), PorterDuff.Mode.SRC_IN));
					faded.setColorFilter(new PorterDuffColorFilter(
							Color.HSVToColor(new float[]{0, 0, inner}), PorterDuff.Mode.MULTIPLY));
					faded.setBounds(sprite.getBounds());
					faded.draw(c);
					sprite.draw(c);
				}
					
			}
		} else {
			// Once the map is idle, the sprite is drawn only while its bitmap is still usable.
			if(!sprite.getBitmap().isRecycled())
				sprite.draw(c);
		}
	}
	
	public void setAnimating(boolean animating) {
		this.animating = animating;
	}
	
	/**
	 * Pressing an unlocked, unfinished level opens its info view; otherwise nothing happens.
	 */
	public void onPress() {
		if(!game.isActive()) {
			if(!game.isFinished()) {
				PlanetInfoView infoview = new PlanetInfoView(game);
				infoview.show();
			}
		}
	}
	
	public void restart() {
		setAnimating(true);
		this.progress = 0f;
		this.startTime = 0;
	}
	
	public Level getGame() {
		return game;
	}
}
