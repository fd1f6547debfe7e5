/*
 * A scene node for a fading particle trail. It holds the motion, fade and emission settings and
 * the live particle list. All per-frame work runs in the ParticleDrawer action attached in the
 * constructor; its own draw does nothing.
 */
package rennetec.monkey.flow.screens2;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import java.util.ArrayList;
import java.util.List;

import rennetec.scene.SpriteManager;
import rennetec.scene.view.SceneNode;

public class ParticleBurst extends SceneNode {

	protected float velocityX, velocityY;
	protected float accelerationX, accelerationY;
	protected float alpha = 1;
	protected float fadeRate = 0.5f;
	protected float emitRate = 120;
	/**
	 * Taken from the game clock when the burst is created, so the first emission counts time from
	 * then.
	 */
	protected float lastTime = SpriteManager.instance.getGame().currentTime;
	protected List particles = new ArrayList();
	protected ParticleBurst owner;
	protected float hue = 180;
	
	public ParticleBurst() {
		setBackground((Drawable)null);
		
		owner = this;
		addAction(new ParticleDrawer(this));
	}
	
	@Override
	public void draw(Canvas canvas) {
		// nop
	}

}
