/*
 * Base for menu screens drawn inside the game's main screen. show() resets the main screen and
 * inflates the shared frame via buildLayout. It lets the subclass fill it through populate(),
 * switches to it, starts a ScreenTicker and registers for pause and resume callbacks. hide()
 * disables the screen's buttons, calls the subclass's onHide(), passes the screen to the main
 * screen's switchTo with true, and unregisters. The ticker lives only between onResumed and
 * onPaused and drives tick(). setTitle dereferences root and titleImage, so it must run after
 * buildLayout.
 */
package rennetec.monkey.flow.screens;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import rennetec.scene.SpriteManager;
import rennetec.monkey.flow.FlowListener;
import rennetec.monkey.flow.GameActivity;
import rennetec.monkey.flow.LayoutIds;
import rennetec.monkey.flow.ViewIds;

public abstract class Screen implements FlowListener {
	protected View root;
	protected LinearLayout content;
	protected ImageView titleImage;
	protected boolean hidden, shown;
	protected int titleRes;
	protected String title;
	protected int subtitleRes;
	protected String subtitle;
	protected ScreenTicker ticker;

	public abstract void populate();

	public void tick() {
	}
	public abstract void onHide();
	public abstract Screen nextScreen();

	/**
	 * Walks the view tree depth first and disables each Button at any depth. Non-button views are
	 * left enabled.
	 */
	protected static void disableButtons(ViewGroup parent) {
		for(int i=0; i<parent.getChildCount();++i) {
			View child = parent.getChildAt(i);
			if(child instanceof Button) {
				child.setEnabled(false);
			} else if(child instanceof ViewGroup){
				disableButtons((ViewGroup)child);
			}
		}
	}
	
	protected static void disableAll(ViewGroup parent) {
		for(int i=0; i<parent.getChildCount();++i) {
			View child = parent.getChildAt(i);
			if(child instanceof View) {
				child.setEnabled(false);
			} else if(child instanceof ViewGroup){
				disableAll((ViewGroup)child);
			}
		}
	}
	
	private void buildLayout() {
		LayoutInflater inflater = GameActivity.instance.getLayoutInflater();
		root = inflater.inflate(LayoutIds.neo_plane,
				(ViewGroup) GameActivity.instance.findViewById(LayoutIds.main));
		if (GameActivity.instance.settings.blockyHidden)
			root.findViewById(ViewIds.viewBlocky).setVisibility(View.GONE);
		content = (LinearLayout) root.findViewById(ViewIds.linearLayoutNeoContent);
		titleImage = (ImageView) root.findViewById(ViewIds.imageViewNeoTitle);
		
		// Falls back to a fixed banner when no title string is set and titleRes is 0 or negative.
		if(title==null)
			title = titleRes>0?GameActivity.instance.getString(titleRes):"...::: F.L.O.W. :::...";
		// A subtitle already set, for instance by a subclass constructor, wins over subtitleRes.
		if(subtitle==null && subtitleRes>0)
			subtitle = GameActivity.instance.getString(subtitleRes);
		setTitle(title, subtitle);
		
		root.setOnClickListener(new ScreenClickListener(this));
	}
	
	@Override
	public void onResumed() {
		// The null check keeps repeated resumes from adding a second ticker to the SpriteManager.
		// The first update is run at once only when the tickerEnabled setting is on.
		if(ticker == null) {
			ticker = new ScreenTicker(this);
			SpriteManager.instance.add(ticker);
			if(GameActivity.instance.settings.tickerEnabled) {
				ticker.update();
			}
		}
	}
	
	/**
	 * Replaces the title image with freshly rendered text lines and asks root to redraw from any
	 * thread.
	 */
	public void setTitle(String title1, String title2) {
		title = title1;
		subtitle = title2;
		TextLinesDrawable d = new TextLinesDrawable(title, subtitle);
		titleImage.setImageDrawable(d);
		root.postInvalidate();
	}
	
	@Override
	public void onPaused() {
		shown = false;
		if(ticker != null) {
			ticker.kill();
			ticker = null;
		}
	}

	public void build() {
		buildLayout();
		populate();
	}
	
	public void show() {
		GameActivity.instance.getGame().getMainScreen().reset();
		build();
		GameActivity.instance.getGame().getMainScreen().switchTo(this, false);
		this.shown = true;
		this.onResumed();
		GameActivity.instance.addListener(this);
	}

	public void hide() {
		// A screen hidden before it was ever shown still needs content to disable, so the frame is
		// built on demand.
		if (content == null)
			buildLayout();
		
		disableButtons(content);
		disableAll(content);
		
		onHide();
		
		// The button bar is hidden only when there is no next screen.
		if(this.nextScreen() == null) {
			GameActivity.instance.getGame().getMainScreen().hideButtons();
		}
		GameActivity.instance.getGame().getMainScreen().switchTo(this, true);
		this.shown = false;
		this.hidden = true;
		
		GameActivity.instance.removeListener(this);
	}
}
