/*
 * Builds a full-scene confirmation overlay: a centered label, yes and no buttons, and a shimmer
 * frame behind them, all sized as fractions of the scene's width and height. Each button hands its
 * tap to its listener (ExitYesListener or ExitNoListener). Each listener calls beginClose on this
 * overlay, then acts on the game returned by GameActivity.instance.getCurrentScreen(). draw paints
 * the frame before the children, so the frame sits underneath them.
 */
package rennetec.monkey.flow.game;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import rennetec.monkey.flow.GameActivity;
import rennetec.monkey.flow.StringCache;
import rennetec.monkey.flow.TextResourceIds;
import rennetec.monkey.flow.effects2.ShimmerDrawable;
import rennetec.scene.ui.AnimationRegistry;
import rennetec.scene.ui.Scene;
import rennetec.transition.TimedAnimation;
import rennetec.scene.view.HighlightNode;
import rennetec.scene.view.TextButton;

public class ExitConfirmScreen extends TimedAnimation {
	
	protected BaseGame state;
	protected ShimmerDrawable frame;
	
	public ExitConfirmScreen(Scene scene) {
		super(scene);
		setBackground((Drawable) null);
		setLocalBounds(new RectF(scene.getBounds()));
		
		// state is read once, at construction, and may be null; the button check below guards
		// against that.
		state = GameActivity.instance.getCurrentScreen();
		
		float h = scene.getBounds().height();
		
		TextButton text = new TextButton();
		appendChild(text);
		text.setLabelAlign(Paint.Align.CENTER);
		AnimationRegistry.instance.theme.dispatch(text);
		// The label spans 13%–87% of the width and 35%–45% of the height. For a 1000-pixel-tall
		// scene the band is 100 pixels high and the text size is also 100, so the text fills the
		// band.
		text.setLocalBounds(new RectF(localBounds.width() * 0.13f, h* 0.35f, localBounds.width() * 0.87f, h * 0.45f));
		text.setState(0);
		text.setTextSize(h * 0.10f);
		text.setText(StringCache.getString(TextResourceIds.game_exit_label));
		
		// The frame covers 10%–90% of the width and 30%–75% of the height, enclosing the label and
		// both buttons. Values are truncated to int because Rect holds integer coordinates.
		Rect bounds = new Rect();
		bounds.top = (int)(h* 0.3f);
		bounds.left = (int)(localBounds.width() * 0.1f);
		bounds.right = (int)(localBounds.width() * 0.9f);
		bounds.bottom = (int)(h * 0.75f);

		// Both buttons share the vertical band from 50% to 70% of the scene height. The 49%–51%
		// horizontal gap separates them.
		float top = h * 0.5f;
		float bottom = h * 0.7f;
	
		HighlightNode button1 = new HighlightNode();
		appendChild(button1);
		
		button1.setLocalBounds(new RectF(localBounds.width() * 0.12f, top, localBounds.width() * 0.49f, bottom));
		button1.setTextRes(TextResourceIds.game_exit_yes);
		button1.setListener(new ExitYesListener(this));
		
		// The yes button is set to state 0 only when a current game exists and reports state 0 or
		// 6; otherwise it keeps its default state.
		if (state != null && (state.getState() == 0 || state.getState() == 6)) button1.setState(0);
		
		// The variable is reused for the no button; the yes button is already attached, so its
		// reference is no longer needed.
		button1 = new HighlightNode();
		appendChild(button1);
		
		button1.setLocalBounds(new RectF(localBounds.width() * 0.51f, top, localBounds.width() * 0.88f, bottom));
		button1.setTextRes(TextResourceIds.game_exit_no);
		button1.setListener(new ExitNoListener(this));

		
		frame = new ShimmerDrawable();
		frame.setBounds(bounds);
	}
	
	@Override
	public void draw(Canvas canvas) {
		// The frame is drawn first so the label and buttons painted by super.draw appear on top of
		// it.
		frame.draw(canvas);
		super.draw(canvas);
	}
}
