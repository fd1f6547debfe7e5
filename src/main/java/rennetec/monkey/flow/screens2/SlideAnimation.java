/*
 * Morph animation that moves an ErrorScreen between its bounds and a target rect while laying out
 * the splash pages inside it. forward is true when opening and false when closing; limit is the
 * width the screen had before opening. Each bounds update lays out the splash page being shown.
 * The final frame lays out every splash page of a BaseScene, hides their pendulum layers when
 * closing, and resizes the screen.
 */
package rennetec.monkey.flow.screens2;

import android.graphics.Canvas;
import android.graphics.RectF;

import java.util.List;

import rennetec.scene.ui.PageElement;
import rennetec.swipe.PageNode;
import rennetec.scene.view.SceneNode;
import rennetec.animation.RectMorphAnimation;

public class SlideAnimation extends RectMorphAnimation {
	protected float limit;
	protected boolean forward;
	protected ErrorScreen screen;
	
	public SlideAnimation(ErrorScreen screen,RectF endRect, float limit, boolean forward) {
		super(screen,endRect);
		this.forward = forward;
		this.limit = limit;
		this.screen = screen;
		
	}

	private void drawSlide(SplashScreen slide,RectF rect, float hx2) {
		// revProg runs from 0 to 1 as the screen opens, in either direction. Above 0.5 the title
		// grows in width, so at 0.75 it is half of titleWidthRatio times the width. Below 0.5 it
		// starts at hx2 and its height falls from titleOffsetRatio times the height to 0.
		float revProg = forward ? progress:(1-progress);

		if(revProg>0.5f) {
		      float rn = (2.f*revProg) - 1.f;
		      float x = rn*slide.titleWidthRatio*currentWidth;
		      RectF slideMask = new RectF(0,0,x,currentHeight);
		      // needsLayout records which phase ran, and layoutSlide reads it to place the
		      // pendulum layer.
		      slide.title.needsLayout = true;
		      slide.title.setLocalBounds(slideMask);
		    }
		    else {
		      float t = (1.f-(revProg*2.f));
		      float m = t*slide.titleOffsetRatio*currentHeight;
		      RectF slideMask = new RectF(hx2,0,rect.width(),m);
		      slide.title.needsLayout = false;
		      slide.title.setLocalBounds(slideMask);
		    }
		
	}
	
	@Override
	public void draw(SceneNode node, Canvas canvas) {
		super.draw(node, canvas);
		
		if(screen.flowPanel!=null)
			screen.flowPanel.setBounds(screen.getLocalBounds());
		else
			screen.layoutChildren();
		
		// The remaining steps run only on the final frame.
		if(progress!=1) return;
		
		if(screen.getContent() instanceof BaseScene) {
			List<PageNode> nodes = ((BaseScene) screen.getContent()).frame.getChildren();
			for(int i=0;i<nodes.size();i++) {
				
				if(nodes.get(i).page instanceof SplashScreen) {
					SplashScreen slide = (SplashScreen) nodes.get(i).page;
					layoutSlide(slide,currentRect);
					
					if(!forward && slide.pendulumLayer!=null) {
						slide.pendulumLayer.setVisible(false);
					}
				}
			}
		}
		
		screen.resizeToScreen();
	}

	@Override
	public void drawBounds(SceneNode node, RectF rect) {
		super.drawBounds(node, rect);
		SplashScreen slide = null;
		if(screen.getContent() instanceof SplashScreen) {
			slide = (SplashScreen) screen.getContent();
		} else if(screen.getContent() instanceof BaseScene) {
			PageElement e = ((BaseScene) screen.getContent()).frame.getContent().getCurrentPage();
			if(e instanceof SplashScreen)
				slide = (SplashScreen) e;
		}
		if(slide!=null) {
			layoutSlide(slide, rect);
		}
	}
	
	protected void layoutSlide(SplashScreen slide,RectF rect) {
		float hy1 = (slide.titleOffsetRatio*rect.height());
		float hx2;
		float offsetY;

		if(forward) {
			// how far the hero image falls short of the current width
			float aboveScreen =  Math.abs(slide.heroRatio * endRect.width()) - rect.width();
			// Example: a heroRatio of 0.5 and an end width of 1080 give 540, so at a width of 700
			// the shortfall of 160 becomes hx2.
			if(aboveScreen<0) {
				hx2 = -aboveScreen;
			} else
				hx2 = 0;
			// offsetY shrinks from hy1 to 0 while opening and grows from 0 to hy1 while closing.
			offsetY = hy1*(1-progress);
		}
		else {
			// When closing, a width above limit makes hx2 negative; a width of 1000 and a limit of
			// 600 give -400.
			if(rect.width()>limit) {
				hx2 = -rect.width()+limit;
			} else
				hx2 = 0;

			offsetY = hy1*progress;
		}
		 
		drawSlide(slide,rect,hx2);
		
		if(slide.pendulumLayer!=null) {
			float hxPendulum;
			
			if(slide.title.needsLayout)
				hxPendulum = slide.title.getLocalBounds().right;
			else {
				hxPendulum = 0;
			}
				
			if(forward) {
				slide.pendulumLayer.setVisible(true);
			}
			// The pendulum layer spans from the title's right edge, or from 0, to hx2.
			slide.pendulumLayer.setLocalBounds(new RectF(hxPendulum,0,hx2,currentHeight));
			slide.pendulumLayer.applyAnchorsToChildren(slide.pendulumLayer.getLocalBounds().width(), currentHeight);
		}
		
		// The background fills the area from hx2 and offsetY to the far corner of rect.
		RectF back = new RectF(hx2,offsetY,rect.width(),rect.height());
		slide.background.setLocalBounds(back);
		slide.background.applyAnchorsToChildren(back.width(), back.height());		
		
	}


}
