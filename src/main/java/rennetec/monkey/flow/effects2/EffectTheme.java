/*
 * Assigns drawers, backgrounds and other decorations to each kind of scene node as the dispatcher
 * visits it, and supplies this theme's blank view and swipe animation. The renderers held in
 * fields are single instances shared by every node they are given to. SplitItemRenderer,
 * CachedTextRenderer, HelpOverlayRenderer and ZoomTransitionRenderer are instead created anew for
 * each node.
 */
package rennetec.monkey.flow.effects2;

import android.content.Context;
import android.graphics.drawable.Drawable;

import rennetec.scene.view.ElementView;
import rennetec.ui.drawable.ElementDrawable;
import rennetec.ui.drawable.NodeDispatcher;
import rennetec.swipe.AbstractSwipeAnimation;
import rennetec.swipe.SwipeAnimation;
import rennetec.swipe.SwipeController;
import rennetec.transition.TimedAnimation;
import rennetec.scene.view.CarouselView;
import rennetec.scene.view.CheckableItem;
import rennetec.scene.view.ContainerNode;
import rennetec.scene.view.EmptyNode;
import rennetec.scene.view.ExpandablePanel;
import rennetec.scene.view.HighlightNode;
import rennetec.scene.view.LabelItem;
import rennetec.scene.view.SceneNode;
import rennetec.scene.view.Scroller;
import rennetec.scene.view.Slider;
import rennetec.scene.view.TextButton;
import rennetec.scene.view.TextInput;

public class EffectTheme extends NodeDispatcher {

	/**
	 * Because these instances are shared, per-draw fields such as ScaledRenderer's progress values
	 * are rewritten by whichever node draws next.
	 */
	protected Drawable gradient = new GradientPainter();
	protected ContainerRenderer glow = new ContainerRenderer();
	protected ElementDrawable fallbackPainter = new PlainTextRenderer();
	protected DoubleLineRenderer overlay = new DoubleLineRenderer();
	protected CircleButtonRenderer borderEffect = new CircleButtonRenderer();
	protected SeparatorRenderer tintEffect = new SeparatorRenderer();
	protected GrayscaleImageRenderer frameEffect = new GrayscaleImageRenderer();
	protected ScaledRenderer scaleEffect = new ScaledRenderer();
	protected ScaledRenderer alphaEffect = new ScaledRenderer();
	protected EdgeFlashRenderer trailEffect = new EdgeFlashRenderer();

	/**
	 * With scaleAmount 0, every ScaledRenderer formula yields exactly 1, so nodes using
	 * alphaEffect always have their transform cleared. Alpha 255 draws their idle-state bitmaps
	 * opaque.
	 */
	public EffectTheme() {
		alphaEffect.scaleAmount = 0;
		alphaEffect.bitmapAlpha = 255;
	}

	@Override
	public ElementView createView(Context context) {
		return new BlankView(context);
	}

	@Override
	public AbstractSwipeAnimation createPresenter(SwipeController controller) {
		return new SwipeAnimation(controller);
	}

	/**
	 * Each action node gets its own ZoomTransitionRenderer, unlike the shared gradient background.
	 */
	@Override
	protected void dispatchAction(TimedAnimation node) {
		ZoomTransitionRenderer exitEffect = new ZoomTransitionRenderer();
		node.setBackground(gradient);
		node.setDecoration(exitEffect);
	}

	/**
	 * Only EmptyNode is handled; other default nodes keep whatever they had.
	 */
	@Override
	protected void dispatchDefault(SceneNode node) {
		if (node instanceof EmptyNode) {
			node.setDrawer(alphaEffect);
		}
	}

	@Override
	protected void dispatchContainer(ContainerNode node) {
		if (node instanceof Scroller) {
			((Scroller) node).setScrollbar(trailEffect);
		}
	}

	/**
	 * LabelItem gets a fresh SplitItemRenderer background and keeps its drawer; other highlight
	 * nodes get the shared gradient and the plain text drawer.
	 */
	@Override
	protected void dispatchImage(HighlightNode node) {
		if (node instanceof LabelItem) {
			node.setBackground(new SplitItemRenderer());
		} else {
			node.setBackground(gradient);
			node.setDrawer(fallbackPainter);
		}
	}

	@Override
	protected void dispatchShape(CheckableItem node) {
		node.setIcon(frameEffect);
		node.setDrawer(fallbackPainter);
		node.setBackground(scaleEffect);
	}

	@Override
	protected void dispatchLine(ExpandablePanel node) {
		node.setDrawer(new SplitItemRenderer());
	}

	@Override
	protected void dispatchButton(CarouselView node) {
		node.setBackground(gradient);
		node.setDrawer(tintEffect);
	}

	@Override
	protected void dispatchGroup(Slider node) {
		node.setBackground(overlay);
		node.setThumbDrawer(borderEffect);
	}

	@Override
	protected void dispatchText(TextButton node) {
		if (node.isWrapText()) {
			node.setDrawer(new CachedTextRenderer());
		} else {
			node.setDrawer(fallbackPainter);
		}
		// The TextInput check runs after the wrap test, so a TextInput's drawer is always replaced
		// by glow, whatever that test picked.
		if (node instanceof TextInput) {
			((TextInput) node).setOverlay(new HelpOverlayRenderer());
			node.setDrawer(glow);
		}
	}

}
