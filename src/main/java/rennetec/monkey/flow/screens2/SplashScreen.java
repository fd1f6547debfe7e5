/*
 * Splash page with three layers: a vertical-only bouncing scroller below a title band, a hidden
 * clipped layer over the whole page, and a TitleLabel filling the band. The band height is
 * offsetRatio of the page height, 0.1 by default, so an 800-high page gets an 80-high title band
 * above a 720-high scroller.
 */
package rennetec.monkey.flow.screens2;

import android.graphics.Canvas;
import android.graphics.RectF;

import rennetec.monkey.flow.motion.DefaultMotion;
import rennetec.scene.ui.Scene;
import rennetec.scene.view.LinearLayout2;
import rennetec.scene.view.SceneNode;
import rennetec.scene.view.Scroller;

public class SplashScreen extends DefaultMotion {
	protected Scroller background;
	protected TitleLabel title;
	protected LinearLayout2 pendulumLayer;
	protected float titleWidthRatio = 0.08f;
	protected float titleOffsetRatio = 0.1f;
	protected float heroRatio = 0.8f;


	public SplashScreen(Scene scene) {
		this(scene, 0.1f, 0.08f);
	}

	public SplashScreen(Scene scene, float offsetRatio, float widthRatio) {
		super(scene);
		this.titleOffsetRatio = offsetRatio;
		this.titleWidthRatio = widthRatio;
		background = new Scroller();
		background.setHorizontalEnabled(false);
		this.appendChild((SceneNode) background);
		background.setBounceEnabled(true);
		RectF startBounds = new RectF(localBounds.left, localBounds.top + localBounds.height() * offsetRatio, localBounds.right, localBounds.bottom);
		background.setLocalBounds(startBounds);
		// The content gets the full page rect while the scroller itself spans only the part below
		// the band.
		background.getContent().setLocalBounds(new RectF(localBounds));

		pendulumLayer = new SplashClip(this);
		this.appendChild((SceneNode) pendulumLayer);
		pendulumLayer.setAnchorNames("0s", "0s", "1w", "1h");
		pendulumLayer.setVisible(false);

		title = new TitleLabel(this);
		title.primaryText = "F.L.O.W.";
		title.secondaryText = "A Space Drum Saga";
		title.setLocalBounds(new RectF(localBounds.left, localBounds.top, localBounds.right, localBounds.top + localBounds.height() * offsetRatio)); 
		this.appendChild(title);
	}

	@Override
	public void applyAnchors(float deltaWidth, float deltaHeight) {
		super.applyAnchors(deltaWidth, deltaHeight);
	}

	@Override
	public void draw(Canvas canvas) {
		super.draw(canvas);
		// The layer is arranged after the children draw, so a new arrangement shows from the next
		// frame.
		pendulumLayer.arrange();
	}
}
