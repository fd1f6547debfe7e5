/*
 * Shows a block of wrapped text above an anchor actor, either boxed with a tail or as outlined
 * text, and removes itself after a timed duration or, in manual mode, once dismissed. setText or
 * layoutText must run first: it stores the text, wraps it into lines, sizes the block and sets the
 * duration. Each frame update advances the timed progress and the typewriter reveal, then draw2
 * picks the boxed or outlined drawing by mode. The box position can be locked into bounds on first
 * draw so later frames reuse it. Player settings read in the constructor control the reveal
 * animation, text hiding and whether the box is locked.
 */
package rennetec.monkey.flow.effects;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;

import java.util.ArrayList;

import rennetec.monkey.flow.GameActivity;
import rennetec.monkey.flow.GameView;
import rennetec.monkey.flow.SceneFilter;
import rennetec.monkey.flow.enemy.AbstractAlien;
import rennetec.monkey.flow.level.BaseSprite;
import rennetec.scene.Actor;
import rennetec.scene.BitmapCache;
import rennetec.scene.SpriteManager;
import rennetec.ui.drawable.TextDrawable;

public class SpeechBubble extends Actor
{
	/**
	 * Milliseconds before a non-manual bubble dies; layoutText replaces this default with a
	 * length-based value.
	 */
	protected int duration=1234;
	protected Paint.Align align = Paint.Align.CENTER;
	protected int mode=MODE_BITMAP;
	public static int MODE_BITMAP=1,MODE_OUTLINE=2;
	protected int textColor=0xFFFFFFFF;
	protected int strokeColor=0x99000000;
	protected boolean visible=true;
	protected boolean instant = true;
	protected String [] lines;
	protected float textWidth;
	protected float textHeight;
	protected Bitmap cache;
	/**
	 * A caller may set two or more points to get several tails; drawBubble keeps such arrays but
	 * rebuilds null or single-point arrays from the anchor.
	 */
	public PointF[] tailPoints;
	protected AbstractAlien anchorSprite;
	protected Actor anchor;
	protected BaseSprite anchorView;
	protected boolean manual;
	protected boolean dismissRequested;
	protected String text;
	/**
	 * Box rectangle saved on first draw when fixedPosition is false; later draws reuse it, so the
	 * box stops following its anchor.
	 */
	protected RectF bounds;
	protected float offsetX;
	protected float offsetY;
	protected float progress;
	/**
	 * Fraction of characters revealed, from 0 to 1; ignored when instant is true.
	 */
	protected float reveal;
	protected boolean hidden=false;
	protected long startTime=System.currentTimeMillis();
	private float minX;
	private float minY;
	private float maxX;
	protected boolean fixedPosition;
	
	
	/**
	 * Needs GameActivity.instance and its game view to exist, since settings and screen margins
	 * are read here.
	 */
	public SpeechBubble()
	{
		paint.setTypeface(GameActivity.instance.getGame().typeface);
		instant=!GameActivity.instance.settings.animatedSpeechBubbles;	
		hidden=GameActivity.instance.settings.hideBubbleText;
		fixedPosition=GameActivity.instance.settings.moveSpeechBubbles;
		GameView g=GameActivity.instance.getGame();
		// Example: scaledWidth 1000 and scaledHeight 600 give minX 20, maxX 980 and minY 99, the
		// margins drawBubble clamps to.
		minX=g.scaledWidth*0.02f;
		minY=g.scaledHeight*0.165f;
		maxX=g.scaledWidth-minX;
	}		
	
	@Deprecated
	public static String [] wrapText(String txt,Paint paint,float maxWidth,float maxHeight,PointF size)
	{return TextDrawable.wrapText(txt, paint, maxWidth, maxHeight, size);}
	
	/**
	 * Example: text 500 wide at size 40 with maxWidth 400 shrinks 40 to 36 (450 wide), 32.4 (405),
	 * then 29.16 (364.5), which is returned.
	 */
	public static float fitTextSize(String txt,float preferredTextSize,float maxWidth)
	{
		Paint paint=new Paint();
		paint.setTextSize(preferredTextSize);
		// shrink by 10% steps until the whole text fits in maxWidth
		for(float width=paint.measureText(txt);width>maxWidth;width=paint.measureText(txt))
		{
			preferredTextSize*=0.9f;
			paint.setTextSize(preferredTextSize);
		}
		return preferredTextSize;
		
	}
	
	@Override
	public void update() 
	{		
		long ms=System.currentTimeMillis()-startTime;
		
		if(!manual)
		{
			// Example: duration 2000 and 1000 ms elapsed give progress 0.5; past 2000 ms the
			// bubble is killed. Manual bubbles skip this and die only once dismiss has been
			// called.
			progress=(float)(ms/(double)duration);
			if(progress>1) {progress=1;kill();}
		}
		else
		if(dismissRequested) {kill();}
		// typewriter reveal, 13 ms per character
		if((!instant) && (reveal<1))
		{
			// Example: a 50-character text takes 650 ms to reveal fully; at 325 ms reveal is 0.5,
			// so 25 characters show.
			reveal=(float)ms/(text.length()*13);
			if(reveal>1) reveal=1;
		}
	}	
	public void setOffsetX(float offsetX) {this.offsetX=offsetX;}
	public void setDuration(int ms) {duration=ms;}
	@Override
	public void draw2(Canvas canvas) 
	{
		if(visible)
			if(mode==MODE_OUTLINE) drawOutlined(canvas);
			else drawBubble(canvas);
	}			
	public void drawAt(Canvas canvas,float x,float y) {drawLines(canvas,x,y,paint);}
	public void drawLines(Canvas canvas,float x,float y,Paint paint) 
	{
		// left counts the characters to show across all lines; each baseline sits at y plus (i+1)
		// text sizes, so y is the top of the block.
		int left=instant?text.length():(int)(reveal*text.length()),position=0;
		for(int i=0;i<lines.length;i++)
		{
			String s=lines[i];
			if(s.length()+position<=left)
			{
				position+=s.length();
				
		     	paint.setColor(strokeColor);
		    	paint.setColor(textColor);
		    	paint.setStyle(Paint.Style.FILL);	    	
						canvas.drawText(s, x, y+(i+1)*paint.getTextSize(), paint);
			}
			else
			{
				// only part of this line is revealed yet
				s=s.substring(0, left-position);
			   	paint.setColor(textColor);
		    	paint.setStyle(Paint.Style.FILL);	    	
		    	canvas.drawText(s, x,y+(i+1)*paint.getTextSize(), paint);
		    	break;
			}
			
		}
	}
	public void setAlign(Paint.Align align) {this.align = align;}	
	public void setText(String text)
	{
		// Wraps to half the scaled width, with a height limit of a tenth of that width.
		layoutText(text,GameActivity.instance.getGame().scaledWidth*0.5f,GameActivity.instance.getGame().scaledWidth*0.1f);
	}
	
	/**
	 * Example: scaledWidth 1000 gives text size 30 and adds 20 padding to the wrapped block's
	 * width and height; a 25-character text lasts 1500+25*40 = 2500 ms.
	 */
	public void layoutText(String txt, float maxWidth,float maxHeight)
	{
		text=txt;
		GameView g=GameActivity.instance.getGame();
		float w=g.scaledWidth;
		float h=g.scaledWidth;
		paint.setTextSize(w*0.03f);
		float preferredTextSize=paint.getTextSize();
		
		PointF textSize=new PointF();
		lines=wrapText(txt, paint, maxWidth, maxHeight, textSize);
		textWidth=textSize.x+(0.02f*w);
		textHeight=textSize.y+(0.02f*w);
		duration=1500+text.length()*40;
	}
	/**
	 * The anchor's runtime type decides its role: an AbstractAlien supplies its chain tail point,
	 * a BaseSprite its centre for the tail, and any other actor its own position.
	 */
	public void setAnchor(Actor a)
	{
		anchor=a;
		anchorSprite=anchor instanceof AbstractAlien?(AbstractAlien)anchor:null;
		anchorView=anchor instanceof BaseSprite?(BaseSprite)anchor:null;
	}
	public void setManual(boolean b) {manual=b;}
	public void setOffsetY(float f) {offsetY=f;}
	public void setTextColor(int c) {textColor=c;}
	/**
	 * Lays the text out like drawBubble but in scene units (positions and text size divided by the
	 * scene size) and draws only the lines, with no box or tail.
	 */
	public void drawAtAnchor(Canvas canvas)
	{
		GameView g=GameActivity.instance.getGame();
		float w=g.getWidth();
		float h=g.getHeight();
		float bx=x/g.getSceneSize(),by=y/g.getSceneSize();
		float p=textWidth/g.getSceneSize();
		float q=textHeight/g.getSceneSize();
		float topY=minY/g.getSceneSize();
		float leftX,rightX,bottomY,topY2;
		if(fixedPosition || bounds==null)
		{
			if(anchor!=null) 
			{
				if(anchorSprite!=null) 
				{
					bx+=anchorSprite.body.getChain().tailPoint.x/g.getSceneSize();
					by+=anchorSprite.body.getChain().tailPoint.y/g.getSceneSize();
				}
				else
				{
					bx+=anchor.x/g.getSceneSize();
					by+=anchor.y/g.getSceneSize();
				}
				// LEFT moves the block 55% of its width left of the anchor and RIGHT the same
				// amount right, so the text sits mostly to that side.
				if(!align.equals(Paint.Align.CENTER))
					if(align.equals(Paint.Align.LEFT)) bx-=p*0.55f;
					else 
						if(align.equals(Paint.Align.RIGHT)) bx+=p*0.55f;			
			}
	
				
			leftX = bx-0.5f*p;
			// Shifts the block right until its left edge is at 0; the right edge is then clamped
			// against the view width.
			if(leftX  < 0) {bx-=leftX;leftX=bx-0.5f*p;}
			rightX=bx+0.5f*p;
			if(rightX  > w) {bx-=(rightX-w);leftX-=(rightX-w);rightX=bx+0.5f*p;}
			
			bottomY = by-q;
			if(anchorSprite!=null) bottomY-=w*anchorSprite.scale;//stick to anchor if any
			
			if(bottomY < topY) bottomY=topY;
			topY2=bottomY+q;	
		
			
			if(!fixedPosition && bounds==null) bounds = new RectF(leftX,bottomY,rightX,topY2);
		}
		else
		{
			leftX=bounds.left;
			bottomY=bounds.top;
			rightX=bounds.right;
			topY2=bounds.bottom;
			bx=leftX+0.5f*p;
		}
		
		Paint textPaint=new Paint();
		textPaint.setAntiAlias(true);
		textPaint.setTextAlign(Paint.Align.CENTER);		
		textPaint.setTextSize(paint.getTextSize()/g.getSceneSize());
	    drawLines(canvas,bx,bottomY,textPaint);
	}
	public void setVisible(boolean b) {visible=b;}
	public boolean isManual() {return manual;}	
	@Override
	public void kill() 
	{
		((SceneFilter)SpriteManager.instance).highlights.remove(this);
		super.kill();
		((SceneFilter)SpriteManager.instance).highlights.remove(this);
	}
	public void setStrokeColor(int c) {strokeColor=c;}	
	/**
	 * Positions the box, builds one outline path per tail point, fills the paths black, strokes
	 * them in textColor, then draws the text on top.
	 */
	public void drawBubble(Canvas canvas)
	{
		GameView g=GameActivity.instance.getGame();
		float w=g.scaledWidth;
		float h=g.scaledWidth;
		float leftX,rightX,bottomY,topY,bx=x,by=y;
		if(fixedPosition || bounds==null)
		{
			if(anchor!=null) 
			{
				if(anchorSprite!=null) 
				{
					bx+=anchorSprite.body.getChain().tailPoint.x;
					by+=anchorSprite.body.getChain().tailPoint.y;
				}
				else
				{
					// Only plain and BaseSprite anchors get offsetX and offsetY; an alien anchor
					// uses its chain tail point instead.
					bx+=anchor.x+offsetX;
					by+=anchor.y+offsetY;
				}
				if(!align.equals(Paint.Align.CENTER))
					if(align.equals(Paint.Align.LEFT)) bx-=textWidth*0.55f;
					else if(align.equals(Paint.Align.RIGHT)) bx+=textWidth*0.55f;			
			}
				
			leftX = bx-textWidth*0.5f;
			// Example: textWidth 200, bx 60 and minX 20 give leftX -40, so bx moves to 120 and
			// leftX to 20.
			if(leftX  < minX) {bx+=minX-leftX;leftX=bx-textWidth*0.5f;}
			rightX=bx+textWidth*0.5f;
			// Example: maxX 980 and bx 950 give rightX 1050, so all three move left by 70 to bx
			// 880 and rightX 980.
			if(rightX  > maxX) {bx-=(rightX-maxX);leftX-=(rightX-maxX);rightX=bx+textWidth*0.5f;}
			
			// Canvas y grows downward, so bottomY is the upper edge on screen and topY the lower
			// one, matching the RectF top and bottom.
			bottomY = by-textHeight;
			if(anchorSprite!=null) bottomY-=h*anchorSprite.scale;//stick to anchor if any
			
			// Keeps the box below the minY band at the top of the screen.
			if(bottomY < minY) bottomY=minY;
			topY=bottomY+textHeight;	
		
			
			if(!fixedPosition && bounds==null) bounds = new RectF(leftX,bottomY,rightX,topY);
		}
		else
		{
			leftX=bounds.left;
			bottomY=bounds.top;
			rightX=bounds.right;
			topY=bounds.bottom;
			bx=leftX+0.5f*textWidth;
			float fullBottom=bottomY+textHeight;
		}
		
		Path path;
		if(anchorSprite!=null)
		{
			if((tailPoints==null)||(tailPoints.length<=1))
			{
				// Example: an alien at x 300 with its tail point at x 340 that is mirrored gets a
				// tail x of 260.
				tailPoints=new PointF[]{new PointF(anchorSprite.body.getChain().tailPoint.x,anchorSprite.body.getChain().tailPoint.y)};
				if(anchorSprite.mirrored) 
				{
					float a=tailPoints[0].x-anchorSprite.x;
					tailPoints[0].x=anchorSprite.x-a;
				}
			}
		}
		else
		if(anchorView!=null)
			tailPoints=new PointF[]{new PointF(anchorView.centerX,anchorView.centerY)};
		else
		if(anchor!=null)
			tailPoints=new PointF[]{new PointF(0,0)};
		
		ArrayList<Path> paths=new ArrayList<Path>();
		if(tailPoints!=null)
		for( PointF pointF:tailPoints)
		{
			float ax=pointF.x,ay=pointF.y;
			if((anchor!=null)&&(anchorSprite==null)&&(anchorView==null))
			{
				ax+=anchor.x;
				ay+=anchor.y;
			}

			path=new Path();
		    // A tail point inside the box yields a plain rectangle with no tail.
		    if((ax>=leftX)&&(ax<=rightX)&&(ay>=bottomY)&&(ay<=topY))
		    {
		    	// tail point inside the bubble: plain rectangle
		    	path.moveTo(leftX,topY);
				path.lineTo(rightX,topY);				
				path.lineTo(rightX,bottomY);
				path.lineTo(leftX,bottomY);	
				path.close();
		    }
		    else
		    {
			    path.moveTo(ax,ay);
			    // Point above the box: the tail base spans 2% of width either side of bx on the
			    // upper edge.
			    if(ay<bottomY)
				{			    
			    	{
			    		path.lineTo(bx-w*0.02f,bottomY);
			    		path.lineTo(leftX,bottomY);
			    		path.lineTo(leftX,topY);
			    		path.lineTo(rightX,topY);
			    		path.lineTo(rightX,bottomY);
			    		path.lineTo(bx+w*0.02f,bottomY);
			    	}			    
				}
			    else
			    if(ay<topY)
				{
			    	if(ax>bx)
			    	{// tail enters from the right side
			    		path.lineTo(rightX,bottomY+textHeight*0.4f);
			    		path.lineTo(rightX,bottomY);
			    		path.lineTo(leftX,bottomY);	
			    		path.lineTo(leftX,topY);
			    		path.lineTo(rightX,topY);				
			    		path.lineTo(rightX,bottomY+textHeight*0.6f);
			    	}
			    	else {
			    		path.lineTo(leftX,bottomY+textHeight*0.4f);
			    		path.lineTo(leftX,bottomY);
			    		path.lineTo(rightX,bottomY);	
			    		path.lineTo(rightX,topY);
			    		path.lineTo(leftX,topY);				
			    		path.lineTo(leftX,bottomY+textHeight*0.6f);
			    	}
				}
			    else
			    {
		    		// Point below the box: the tail base sits on the lower edge.
		    		path.lineTo(bx-w*0.02f,topY);
		    		path.lineTo(leftX,topY);
		    		path.lineTo(leftX,bottomY);
		    		path.lineTo(rightX,bottomY);
		    		path.lineTo(rightX,topY);
		    		path.lineTo(bx+w*0.02f,topY);
			    }
			    path.close();
		    }
		    paths.add( path);
		}
	    paint.setStyle(Paint.Style.FILL);
		paint.setColor(0xFF000000);
		for(Path p:paths) canvas.drawPath(p, paint);	    
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(w*0.004f);
		paint.setColor(textColor);
		for(Path p:paths) canvas.drawPath(p, paint);
		paint.setStrokeWidth(w*0.01f);
	    paint.setStyle(Paint.Style.FILL);
		paint.setTextAlign(Paint.Align.CENTER);
	    // Instant text is drawn once into a textWidth by textHeight RGB_565 bitmap, which has no
	    // alpha, and that bitmap is blitted over the box each frame.
	    if(instant)
	    {
		    if(cache==null)
		    {
		    	// render the text once into a cached bitmap
		    	cache=BitmapCache.createBitmap((int)textWidth,(int)textHeight,Bitmap.Config.RGB_565);
		    	Canvas canvas2=new Canvas(cache);
		    	if(!hidden) drawAt(canvas2,0.5f*textWidth,0);
		    	BitmapCache.retain(cache);
		    }
		    
			canvas.drawBitmap(cache,leftX,bottomY,null);
	    }
		else
	    	if(!hidden) drawAt(canvas,bx,bottomY);
	}
	/**
	 * Outlined mode draws no box: the block is clamped to 0 and the scaled width, its top kept at
	 * least 10% of the width down, and each line drawn twice, stroked in strokeColor and then
	 * filled in textColor.
	 */
	public void drawOutlined(Canvas canvas)
	{
		GameView g=GameActivity.instance.getGame();
		float w=g.scaledWidth;
		float h=g.scaledWidth;
		paint.setColor(0xFF000000);
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(w*0.01f);
		float leftX,rightX,bottomY,topY,bx=x,by=y;
		
		if(anchor!=null) 
		{
			if(anchorSprite!=null) 
			{
				bx+=anchorSprite.body.getChain().tailPoint.x;
				by+=anchorSprite.body.getChain().tailPoint.y;
			}
			else
			{
				bx+=anchor.x;
				by+=anchor.y;
			}
			if(!align.equals(Paint.Align.CENTER))
				if(align.equals(Paint.Align.LEFT)) bx-=textWidth*0.55f;
				else if(align.equals(Paint.Align.RIGHT)) bx+=textWidth*0.55f;			
		}
			
		leftX = bx-textWidth*0.5f;
		if(leftX  < 0) {bx-=leftX;leftX=bx-textWidth*0.5f;}
		rightX=bx+textWidth*0.5f;
		if(rightX  > w) {bx-=(rightX-w);leftX-=(rightX-w);rightX=bx+textWidth*0.5f;}
		
		bottomY = by-textHeight;
		
		// Example: a scaled width of 1000 keeps the block's top edge at y 100 or lower.
		if(bottomY < w*0.10f) bottomY=w*0.10f;
		topY=bottomY+textHeight;	


		RectF r = new RectF(leftX,bottomY,rightX,topY);
		paint.setTextAlign(Paint.Align.CENTER);

		int left=instant?text.length():(int)(reveal*text.length()),position=0;
		for(int i=0;i<lines.length;i++)
		{
			String s=lines[i];
			if(s.length()+position<=left)
			{
				position+=s.length();
				paint.setColor(strokeColor);
		    	paint.setStyle(Paint.Style.STROKE);
		    	canvas.drawText(s, bx, bottomY+(i+1)*paint.getTextSize(), paint);		    	
		    	paint.setColor(textColor);
		    	paint.setStyle(Paint.Style.FILL);	    	
		    	canvas.drawText(s, bx, bottomY+(i+1)*paint.getTextSize(), paint);		    	
			}
			else
			{
				s=s.substring(0, left-position);
				paint.setColor(strokeColor);
		    	paint.setStyle(Paint.Style.STROKE);
		    	canvas.drawText(s, bx, bottomY+(i+1)*paint.getTextSize(), paint);
			   	paint.setColor(textColor);
		    	paint.setStyle(Paint.Style.FILL);	    	
		    	canvas.drawText(s, bx, bottomY+(i+1)*paint.getTextSize(), paint);
		    	break;
			}
			
		}		

	}
	public int getDuration() {
		return duration;
	}
	/**
	 * update only acts on this flag for manual bubbles; a timed bubble still waits for its
	 * duration.
	 */
	public void dismiss() {
		dismissRequested=true;
	}
	public boolean isDismissRequested() {
		return dismissRequested;
	}
}
