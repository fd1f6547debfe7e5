/*
 * A page view that paints a solid backdrop, restyles or hides the page header, builds an error
 * page with Retry and Settings buttons, and morphs between its own bounds and a screen-wide rect.
 * captureSnapshot and restoreSnapshot call animateIn and animateBack, and the frozen flag makes
 * the two alternate. animateIn runs only while the screen is unfrozen; it stores the current
 * bounds in savedBounds and sets frozen. animateBack runs only while the screen is frozen and
 * slides back to savedBounds. Both queue a SlideAnimation first, switch the home background's
 * horizontal scrolling and pass frozen to the controller's setPanelsInteractive.
 */
package rennetec.monkey.flow.screens2;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

import rennetec.scene.BitmapCache;
import rennetec.scene.Geometry;
import rennetec.scene.SpriteManager;
import rennetec.scene.ui.AnimationRegistry;
import rennetec.scene.view.ButtonBar;
import rennetec.scene.view.ContainerNode;
import rennetec.scene.view.LinearLayout2;
import rennetec.scene.view.PageView;
import rennetec.scene.view.SceneNode;
import rennetec.scene.view.TextButton;
import rennetec.monkey.flow.Drawables;
import rennetec.monkey.flow.GameActivity;
import rennetec.monkey.flow.StringCache;
import rennetec.monkey.flow.TextResourceIds;
import rennetec.monkey.flow.effects2.ShimmerDrawable;
import rennetec.monkey.flow.motion.ScaleEffect;

public class ErrorScreen extends PageView {
	/**
	 * When set, showPage removes, hides and zero-sizes the child tagged "header" instead of giving
	 * it a shimmer background.
	 */
	protected boolean hideHeader = false;
	/**
	 * SlideAnimation sets this pendulum to the screen bounds on every frame; when it is null the
	 * animation lays out the children instead.
	 */
	protected Pendulum flowPanel;
	/**
	 * When true, draw fills screenBounds with backgroundColor2 before the children are drawn, so
	 * they paint over it.
	 */
	public boolean drawBackground = true;
	public int backgroundColor2 = Color.BLACK;
	
	public void animateBack(int duration) {
		// Only a frozen, interactive screen can go back, which keeps this call paired with a
		// completed animateIn.
		if(!interactive2 || !frozen) return;
		
 		frozen = false;
 		// savedBounds stays null until animateIn has run; in that case no slide is queued and only
 		// scrolling and panels are restored.
 		if(savedBounds!=null) {
 			// limit is the saved width, the width the page returns to.
 			SlideAnimation animation =  new SlideAnimation(this,savedBounds,savedBounds.width(),false);
 			animation.setDuration(duration);
 			// Index 0 puts the slide ahead of any action already queued.
 			insertAction(0,animation);
 		}
 		for(int i=0;i<GameActivity.instance.getGame().sceneController.rootPanel.tweens.size();i++) {
 	    }

 		GameActivity.instance.getGame().sceneController.rootPanel.background.setHorizontalEnabled(true);
 	    // frozen is false at this point, so the controller releases or shows the menu panels
 	    // again.
 	    GameActivity.instance.getGame().sceneController.setPanelsInteractive(frozen);
	}

	/**
	 * The URL of the page shown.
	 */
	public String getPage() {
		return currentUrl;
	}

	/**
	 * Shows a built page instead of a loaded one, in target or, when null, as the whole content.
	 */
	public void setContent(ContainerNode page, ContainerNode target) {
		showContent(page, target);
	}

	@Override
	public void draw(Canvas canvas) {
		if(drawBackground) {
			paint.setColor(backgroundColor2); 
			paint.setStyle(Paint.Style.FILL);
			canvas.drawRect(screenBounds, paint);
		}
		
		super.draw(canvas);
		
		
	}

	@Override
	protected void showPage(SceneNode page,ContainerNode content) {
		super.showPage(page,content);
		
		// Only container pages are searched for a tagged header.
		if(page!=null && page instanceof ContainerNode) {
			ContainerNode pageContainer = (ContainerNode) page;
			SceneNode header = pageContainer.findByTag("header");					
			if(header!=null) {
			  if(hideHeader) {
				  if(header.getParent()!=null)
				  	header.getParent().scheduleRemoval(header);
				  header.setVisible(false);
				  header.setLocalBounds(new RectF(0,0,0,0));
				  if(pageContainer instanceof LinearLayout2)  ((LinearLayout2) pageContainer).arrange();
				  pageContainer.layoutChildren();
			   }
			    else {
				  // no back button on the first page
				  if(history.size()==0) {
					  SceneNode flowBack = pageContainer.findByTag("flowheader_back");
					  if(flowBack!=null)
						  flowBack.setVisible(false);
				  }
				  header.setBackground(new ShimmerDrawable());
			   }
			}
		}
	}

	@Override
	public void restoreSnapshot() {
		animateBack(500);
	}

	public void animateIn(int duration) {
		// A second call while frozen returns at once, until animateBack clears the flag.
		if(!interactive2 || frozen) return;
		
	      frozen = true;
	      // A copy of the bounds before the morph; animateBack slides back to it and
	      // resizeToScreen uses it while unfrozen.
	      savedBounds = new RectF(localBounds);
	      
	      // RECT MORPH ANIMATION ///
	      float w,w2,y1;
	      w = SpriteManager.instance.getGame().scaledWidth;
	      w2 = SpriteManager.instance.getGame().scaledHeight;
	      // The top edge is 15% of the scaled height down unless backgrounds are transparent.
	      // Example: a scaled size of 1080x1920 and a center x of 300 give endRect (-240, 288,
	      // 840, 1920).
	      y1 = GameActivity.instance.settings.transparentBackgrounds ? 0: (w2*0.15f);
	      
	      RectF endRect = new RectF(localBounds.centerX()-w*0.5f,y1,localBounds.centerX()+w*0.5f,w2);
	   
	      SlideAnimation animation = new SlideAnimation(this,endRect,savedBounds.width(),true);
	      animation.setDuration(duration);
	      insertAction(0,animation);
	      
	      // The home background scrolls to the new left edge, and horizontal scrolling stays
	      // locked until animateBack enables it again.
	      GameActivity.instance.getGame().sceneController.rootPanel.background.animateScrollTo(endRect.left,0);
	      GameActivity.instance.getGame().sceneController.rootPanel.background.setHorizontalEnabled(false);

	      
	    // frozen is true at this point, so the controller freezes or hides the other panels.
	    GameActivity.instance.getGame().sceneController.setPanelsInteractive(frozen);
		
	}
	
	@Override
	protected ContainerNode createErrorContent(int message) {
		ShimmerDrawable shimmerBg = new ShimmerDrawable();
		shimmerBg.showBorder = false;
		shimmerBg.hue = 180;
		
		// The loading flag is cleared before the error page is built.
		loading = false;
		
		ButtonBar layout = new ButtonBar();
		layout.setBackground(shimmerBg);
		layout.setAnchorNames("0w","0h","1w","1h");
		
		ScaleEffect reload = new ScaleEffect();
		layout.appendChild(reload);
		// Retry starts in the middle band; the offline case below moves it right to make room for
		// Settings.
		reload.setAnchorNamesFrom("0.3w","0.45h","0.7w","0.65h",layout);
		reload.setText("Retry");
		Bitmap replay = BitmapCache.loadBitmap(Drawables.replay);
		reload.setBitmap(replay);
		// Tapping Retry calls reload on this screen.
		RetryListener listener = new RetryListener(this);
		reload.setListener(listener);

		
		TextButton label = new ErrorMessageView(this);

		layout.appendChild(label);
		label.setAnchorNamesFrom("0.05w","0.0h","0.95w","0.4h",layout);
		label.setTextSize(Geometry.scaleByMode(0.08f, 3));
		label.setLabelAlign(Paint.Align.CENTER);
		
		// The title always shows the generic error string; the cause goes into the hints label
		// below it.
		label.setText(StringCache.getString(TextResourceIds.neocom_error));
		label.setWrapText(true);
		AnimationRegistry.instance.theme.dispatch(label);
		label.setSecondaryColor(Color.RED);

		TextButton hintsLabel = new TextButton();
		layout.appendChild(hintsLabel);
		hintsLabel.setAnchorNamesFrom("0.05w","0.65h","0.95w","1h",layout);
		hintsLabel.setTextSize(Geometry.scaleByMode(0.05f, 3));
		hintsLabel.setLabelAlign(Paint.Align.CENTER);
		// Filled by appending one of three strings, picked by message.
		String message2 = "";
		
		// 1: offline mode, 2: no network, otherwise unknown error
		if(message==1) {
			message2 += StringCache.getString(TextResourceIds.neocom_error_offline_mode);
			// Offline mode also gets a Settings button on the left, whose listener navigates to
			// the profile node.
			reload.setAnchorNamesFrom("0.52w","0.45h","0.9w","0.65h",layout);
			ScaleEffect settings = new ScaleEffect();
			layout.appendChild(settings);
			settings.setAnchorNamesFrom("0.1w","0.45h","0.48w","0.65h",layout);
			settings.setText("Settings");
			Bitmap settingsIcon = BitmapCache.loadBitmap(Drawables.settings);
			settings.setBitmap(settingsIcon);
			SettingsListener settingsListener = new SettingsListener(this);
			settings.setListener(settingsListener);
		}
		else if(message==2) {
			message2 += StringCache.getString(TextResourceIds.neocom_error_no_network);
		}
		else {
			// Any code other than 1 or 2, including 0 and negative values, gets the unknown-error
			// text.
			message2 += StringCache.getString(TextResourceIds.neocom_error_unknown);	
		}
		
		hintsLabel.setWrapText(true);
		// The theme is applied first and the secondary color afterwards, so white is set last.
		AnimationRegistry.instance.theme.dispatch(hintsLabel);
		hintsLabel.setSecondaryColor(Color.WHITE);
		hintsLabel.setText(message2);
		
		return layout;
	}

	@Override
	public void captureSnapshot() {
		// Opening uses a 500 ms morph, matching the 500 ms that restoreSnapshot passes to
		// animateBack.
		animateIn(500);
		
	}
	
	public void resizeToScreen() {
		// Children always get anchors for the current bounds; the header gets them only when
		// transitions are enabled and a header exists.
		applyAnchorsToChildren(localBounds.width(),localBounds.height());
		if(transitionsEnabled && layer.getHeader()!=null) {
			// Never frozen yet, the screen is still at its own bounds.
			RectF r2 = savedBounds != null ? savedBounds : localBounds;
			// While frozen the screen morphs to or sits at the screen-wide rect, so the header
			// takes the same rect that animateIn computes.
			if(frozen) {
				float w,w2,y1;
			      w = SpriteManager.instance.getGame().scaledWidth;
			      w2 = SpriteManager.instance.getGame().scaledHeight;
			      y1 = GameActivity.instance.settings.transparentBackgrounds ? 0: (w2*0.15f);
			      RectF endRect = new RectF(localBounds.centerX()-w*0.5f,y1,localBounds.centerX()+w*0.5f,w2);
			      r2 = endRect;
			}
			
			
			layer.getHeader().applyAnchors(r2.width(),r2.height());
		}
	}


}
