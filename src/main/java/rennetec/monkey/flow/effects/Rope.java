/*
 * Animates and draws a ten-joint rope with a pointed tip. update() rebuilds the joint positions
 * from the current sway and sets tension and scale; draw2() then turns those joints into paths, so
 * it reads what update left behind. draw2 derives each joint's angle from its predecessor and
 * offsets front and back points by half the width to form the outline and tip. attachTo() starts a
 * two-phase pull: the rope advances until it reaches the target and kills it, then drags it for a
 * fade, and then release() clears the link.
 */
package rennetec.monkey.flow.effects;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ComposePathEffect;
import android.graphics.CornerPathEffect;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathEffect;
import android.graphics.PointF;
import android.util.FloatMath;

import java.util.ArrayList;
import java.util.List;

import rennetec.monkey.game.GameContext;
import rennetec.monkey.flow.enemy.AbstractAlien;
import rennetec.scene.Actor;
import rennetec.scene.Geometry;
import rennetec.scene.SceneView;
import rennetec.scene.SpriteManager;

public class Rope extends Actor {

	/**
	 * Raw list of Joint objects. Index 0 sits nearest the actor position, and each later joint's
	 * prev is the one before it, so joint 0 borrows joint 1's angle in updateAngle.
	 */
	protected List joints = new ArrayList();

	/**
	 * scale stretches the tip length in tipPoint and tension widens it in sidePoint. update
	 * rewrites both on every call, so values assigned from outside last only one frame.
	 */
	public float scale = 1f;
	public float tension = 0f;
	/**
	 * Held in 0..1 as |sin(swingPhase)| while swinging; joints 2 and 4 bend by up to 0.3π times
	 * this.
	 */
	public float sway = 0f;
	
	public float swingPhase;
	public float swingSpeed;
	/**
	 * While true, or while sway is still above 0.1 after it turns false, swingPhase keeps
	 * advancing, so the swing runs out before sway snaps to zero.
	 */
	public boolean swinging;
	
	public int colorLight = Color.BLACK;
	public int colorDark = 0xFF333333;
	
	// for vibration effect
	public int vibrationId;
	private long vibrateTime = 0;
	
	/**
	 * Field initialisers run top to bottom, so jointSpacing and handleLength copy this value; with
	 * minSide 500 a segment is 100 and handleLength is 30.
	 */
	public float segmentLength = SpriteManager.instance.getGame().minSide * 0.2f;
	public float jointSpacing = segmentLength;
	protected float handleLength = jointSpacing * 0.3f;
	
	protected PathEffect cornerEffect;
	{
		// This initialiser runs after segmentLength is set, giving corners a radius of a quarter
		// segment.
		cornerEffect = new CornerPathEffect(segmentLength * 0.25f);
	}
	
	// pull anchor effect
	public Actor anchorTarget;
	public float attachOffset;
	public boolean attached;
	public long attachTime;
	public boolean locked;
	public float anchorX;
	public float anchorY;
	/**
	 * Horizontal position the rope slides to while not attached.
	 */
	public float targetAb;
	
	protected PathEffect dashEffect;
	{
		float s = Geometry.scaleByMode(0.01f, 3);
		dashEffect = new DashPathEffect(new float[]{0, s*3f,s*2f,s*2f,s,s*2f,s*2f,s*2f,s,s*2f,s*2f,s*2f,s,s*2f,s*2f,s*2f,s,s*2f,s*2f,s*2f,s,s*2f,s*2f,s*2f,s,s*2f,s*2f,s*2f,s,s*2f}, 0);
		// ComposePathEffect applies the inner corner rounding first, then dashes the rounded
		// outline.
		dashEffect = new ComposePathEffect(dashEffect, cornerEffect);
	}
	protected PathEffect dashEffectAlt;
	{
		float s = Geometry.scaleByMode(0.01f, 3);
		dashEffectAlt = new DashPathEffect(new float[]{0, s*8f,s*7f,s*7f,s*7f,s*7f,s*7f,s*7f,s*7f,s*7f,s*7f,s*7f, s*7f,s*7f,s*7f,s*7f,s*7f,s*7f,s*7f,s*7f,s*7f,s*7f, s*7f,s*7f,s*7f,s*7f,s*7f,s*7f,s*7f,s*7f,s*7f,s*7f, s*7f,s*7f,s*7f,s*7f}, 0);
		dashEffectAlt = new ComposePathEffect(dashEffectAlt, cornerEffect);
	}

	public SceneView settings;
	
	/**
	 * Links ten joints through prev/next and spaces them one segment apart toward negative x;
	 * update replaces these positions on its first call, but the links stay.
	 */
	public Rope() {
		
		int numSegments = 10;
		for (int i=0; i<numSegments; ++i) {
			Joint j = new Joint();
			j.x = 0-(float)i*segmentLength;
			j.y = 0;
			if (i>0) {
				j.prev = (Joint)joints.get(i-1);
				j.prev.next = j;
			}
			joints.add(j);
		}
		
		settings = SpriteManager.instance.getGame();
	}
	
	private float originX;
	private float originY;
	
	/**
	 * Adds one tip point to p: the origin draw2 set this frame, plus the extent along the segment
	 * and the sideways offset. Returns the point so draw2 can copy it into its other paths.
	 */
	public PointF edgePoint(Path p, Joint j, float i, float depthScale, boolean top) {
		PointF topPoint;
		PointF szPoint;
		
		// define origin
		float px = originX;
		float py = originY;
				
		topPoint = tipPoint(j, i);
		szPoint = sidePoint(j, depthScale, top);
		px += topPoint.x + szPoint.x;
		py += topPoint.y + szPoint.y;
		
		p.lineTo(px, py);
		return new PointF(px, py);
	}
	
	/**
	 * Length is 3 handleLengths × scale × i; handleLength 30, scale 1 and i 1 give 90. Rotating by
	 * π/2 and negating cos yields (sin angle, cos angle), parallel to the segment ending at j.
	 */
	public PointF tipPoint(Joint j, float i) {
		PointF topPoint;
		float rotation = (float)(j.angle + Math.PI / 2);
		float length = (handleLength * 3f * scale) * i;
		float rx = -FloatMath.cos(rotation) * length;
		float ry = FloatMath.sin(rotation) * length; 
		topPoint = new PointF(rx, ry);
		return topPoint;
	}
	
	/**
	 * Offsets along (cos angle, sin angle) by tension·handleLength·i, negated when top is false;
	 * with tension 0 the offset vanishes.
	 */
	public PointF sidePoint(Joint j, float i, boolean top) {
		PointF szPoint;
		float rotation = j.angle;
		float length = tension * handleLength * i;
		
		if (top) {
			length *= 1;
		} else {
			length *= -1;
		}
		float rx = FloatMath.cos(rotation) * length;
		float ry = FloatMath.sin(rotation) * length; 
		szPoint = new PointF(rx, ry);
		return szPoint;
	}
	
	@Override
	public void update() {
		
		// Skipped during a pull. The step is minSide per unit of deltaTime, and the clamp lands
		// exactly on the target: x 100, target 105, step +8 gives 105.
		if (!this.attached && this.x != this.targetAb) {
			float x = settings.minSide;
			if (this.x - this.targetAb > 0) {
				x *= -1;
			}
			this.x += x * settings.deltaTime;
			if (x >=0) {
				if (this.x >= this.targetAb) {
					this.x = this.targetAb;
				}
			} else {
				if (this.x <= this.targetAb) {
					this.x = this.targetAb;
				}
			}
		}
		
		if (swinging || sway > 0.1f) {
			// The phase speed has a floor of 0.5, so a zero swingSpeed still lets sway fall below
			// 0.1 and stop.
			swingPhase += settings.deltaTime * Math.max(swingSpeed, 0.5f);
			sway = Math.abs(FloatMath.sin(swingPhase));
		} else {
			sway = 0f;
		}
		
		int i = 0;
		int s = joints.size();
		PointF p = new PointF(); // origin
		// Each joint goes one segmentLength from the previous point, starting at the local origin,
		// so joint 0 itself is a full segment from (x, y).
		for (i=0; i<s; ++i) {
			
			Joint j = (Joint)joints.get(i);
			float rotation;
			
			// (3 - i) gives +1, 0, -1 for joints 2, 3 and 4, so joint 2 turns by +0.3π·sway, joint
			// 3 stays straight and joint 4 turns back. Angles are absolute, so joints 5 onward
			// point straight again, shifted by the bend.
			if (i >= 2 && i <= 4) {
				// joints 2 to 4 swing around the straight direction
				rotation = (float)(2f * (3 - i) / 2 * sway * 0.3 * Math.PI + Math.PI);
			} else {
				rotation = (float)Math.PI;
			}
			
			float nx = p.x + FloatMath.cos(rotation) * segmentLength;
			float ny = p.y + FloatMath.sin(rotation) * segmentLength; 
			
			j.x = nx;
			j.y = ny;
			p.x = nx;
			p.y = ny;
		}
		
		// When attached, pullAnchor sets tension and scale. Otherwise they pulse from the clock,
		// tension cycling 0..1 and scale 0.5..1.
		if (attached) {
			pullAnchor();
		} else {
			if (!locked) {
				// pulse tension and scale over time
				tension = ((float)Math.sin(System.currentTimeMillis() * 0.01) + 1f) * 0.5f;
				scale = 0.5f + ((((float)Math.sin(System.currentTimeMillis() * 0.005) + 1f) * 0.5f) * 0.5f);
			} else {
				tension = 1f;
				scale = 0.6f;
			}
		}

	}

	@Override
	public void draw2(Canvas c) {
		
		// path gathers the body outline and tip, path2 the centre line, and path3 the filled tip.
		Path path = new Path();
		Path path2 = new Path();
		Path path3 = new Path();
		
		float halfWidth = jointSpacing * 0.5f;
				
		// tip origin, based on the first joint's position and angle
		Joint j = (Joint)joints.get(0);
		float px = x + j.x;
		float py = y + j.y;
		
		// Uses joint 0's angle from the previous draw, because updateAngle runs only in the loop
		// below. The origin sits half a width from joint 0, opposite the tipPoint direction, and
		// anchors every tip point.
		float rotation = (float)(j.angle - (Math.PI/2));
		float ox = -FloatMath.cos(rotation) * halfWidth;
		float oy = FloatMath.sin(rotation) * halfWidth;
		
		originX = px + ox;
		originY = py + oy;
		
		for (int i=0; i<joints.size(); ++i) {
			j = (Joint)joints.get(i);
			// Must run in index order: each joint uses its prev's position, and joint 0 copies
			// joint 1's angle, which is still the previous frame's.
			j.updateAngle();
			
			px = x + j.x;
			py = y + j.y;

			// The centre line starts midway between joint 1 and joint 0's front point; it needs
			// joint 0's frontPoint from the previous iteration.
			if (i==1) {
				Joint oj = (Joint)joints.get(0);
				
				path2.moveTo(px - (px - oj.frontPoint.x)*0.5f, py);
				path2.lineTo(x + j.x, y + j.y);
			} else if (i>1) {
				path2.lineTo(x + j.x, y + j.y);
			}
			
			// For a segment along -x the angle is -π/2, so the offset is (0, -halfWidth), above
			// the joint on the canvas.
			float rx = FloatMath.sin(j.angle);
			float ry = FloatMath.cos(j.angle); 
			px += ry * halfWidth;
			py += rx * halfWidth;
			
			// Joint 0's front point goes out a further handleLength·tension, so the tip flares as
			// tension rises.
			if (i==0) {
				px += handleLength * ry * tension;
				py += handleLength * rx * tension;
				path.moveTo(px, py);				

			} else {
				path.lineTo(px, py);	
			}

			
			j.frontPoint = new PointF(px, py);
		}
		
		// back side, walking the joints in reverse
		for (int i=joints.size()-1; i>=0; --i) {
			// angle + π mirrors each offset to the opposite side, so path loops around the rope.
			j = (Joint)joints.get(i);
			j.updateAngle();
			
			px = x + j.x;
			py = y + j.y;
			
			float rx = FloatMath.sin((float)(j.angle + Math.PI));
			float ry = FloatMath.cos((float)(j.angle + Math.PI)); 
			px += ry * halfWidth;
			py += rx * halfWidth;
			
			if (i==0) {
				py += handleLength * rx * tension;
				px += handleLength * ry * tension;
			}
			
			path.lineTo(px, py);
			j.backPoint = new PointF(px, py);
		}
				
		Path tensionPath = null;
		
		// Both zero means no tip. Otherwise the tip is built from joint 0, which j still holds
		// because the reverse loop ended at index 0.
		if (scale == 0f && this.tension == 0) {
			// straight rope
			path.lineTo(originX, originY);
		} else {
		
			// tip outline
			tensionPath = new Path();
	
			// path3 begins at joint 1's back point and ends at its front point, so the filled tip
			// also covers the first segment.
			path3.moveTo(((Joint)joints.get(1)).backPoint.x, ((Joint)joints.get(1)).backPoint.y);
			path3.lineTo(((Joint)joints.get(0)).backPoint.x, ((Joint)joints.get(0)).backPoint.y);
			// t = 0.3 + scale/2, so 0.8 at scale 1, places the two shoulder points along the tip.
			float t = 0.3f + (scale * 0.5f);
			PointF p1;
			// first point has no tip extent
			p1 = edgePoint(path, j, 0f, 2, false);
			// Five points go to all three paths: two on one side at depth 2, the apex at full
			// length with no side offset, then two on the other side at depths 1 and 1.6.
			tensionPath.moveTo(p1.x, p1.y);
			path3.lineTo(p1.x, p1.y);
			
			p1 = edgePoint(path, j, t, 2f, false);
			tensionPath.lineTo(p1.x, p1.y);
			path3.lineTo(p1.x, p1.y);
			
			// center tip point
			p1 = edgePoint(path, j, 1f, 0f, false);
			tensionPath.lineTo(p1.x, p1.y);
			path3.lineTo(p1.x, p1.y);
			
			p1 = edgePoint(path, j, t, 1f, true); 
			tensionPath.lineTo(p1.x, p1.y);
			path3.lineTo(p1.x, p1.y);
			
			// last point on the other side
			p1 = edgePoint(path, j, 0f, 1.6f, true); 
			tensionPath.lineTo(p1.x, p1.y);
			path3.lineTo(p1.x, p1.y);
			
			// back along the front points to the start
			path3.lineTo(((Joint)joints.get(0)).frontPoint.x, ((Joint)joints.get(0)).frontPoint.y);
			path3.lineTo(((Joint)joints.get(1)).frontPoint.x, ((Joint)joints.get(1)).frontPoint.y);
			path3.close();
		}
		
		path.close();

		if (tensionPath != null) {
			// Outlines the tip with a 20-pixel white dashed stroke.
			paint.setStyle(Paint.Style.STROKE);
			paint.setStrokeWidth(20f);
			paint.setPathEffect(dashEffect);	
			paint.setColor(Color.WHITE);
			c.drawPath(tensionPath, paint);
			
			// draw the attached target clipped to the tip outline
			if (attached && this.attachTime >= 0) {
				// pullAnchor kills the target on arrival, so during the drag the rope updates and
				// draws it, clipped to the tip outline. save/restore keep the clip off later
				// drawing.
				if (anchorTarget != null && anchorTarget.isDead()) {
					
					Path clip = new Path(tensionPath);
					clip.close();
					c.save();
					c.clipPath(clip);
					
					anchorTarget.update();
					anchorTarget.draw2(c);
					
					c.restore();
				}
				
			}
			
		}

		// The shared paint keeps the stroke settings above, so style, colour and effect are reset
		// here.
		paint.setPathEffect(cornerEffect);
		paint.setStyle(Paint.Style.FILL);
		paint.setColor(colorLight);
		c.drawPath(path3, paint);
		
		paint.setColor(colorLight);
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(jointSpacing);
		c.drawPath(path2, paint);
		
		paint.setColor(colorDark);
		// A dark dashed stroke over the light one bands the centre line.
		paint.setPathEffect(dashEffectAlt);
		c.drawPath(path2, paint);
		
	}
	
	/**
	 * attachTime is left unchanged, so the reach phase runs only when it is 0, as release leaves
	 * it. swinging is cleared so the rope straightens.
	 */
	public void attachTo(Actor skull, float offset) {
		this.anchorTarget = skull;
		this.attachOffset = offset;
		this.swinging = false;
		attached = true;
	}
	
	public void vibrate() {
		// Plays nothing when vibrationId is 0.
		if (this.vibrationId != 0)  {
			GameContext.sounds.play(this.vibrationId);
			this.vibrateTime = System.currentTimeMillis();
		}
	}
	
	/**
	 * Reach phase while attachTime is 0: advance at maxSide per unit of deltaTime until x reaches
	 * anchorX, then snap, stamp attachTime and kill the target. After that, the drag phase runs
	 * until fade reaches 1 and calls release.
	 */
	public void pullAnchor() {
		if (attachTime > 0) {
			// drag the attached target along while fading out
			float fade = Geometry.progress(attachTime, 2500);

			// |sin| of the clock is 0..1, so scale swings 0.5..1 and tension 0..0.5. The target
			// trails segmentLength·fade further left and drops with tension.
			float rotation = (float)Math.abs(Math.sin(System.currentTimeMillis()*0.01));
			scale = (0.5f) + (0.5f * rotation);
			tension = rotation * 0.5f;
			anchorTarget.x = x - attachOffset - segmentLength * fade;
			anchorTarget.y = y + (tension * 0.5f) * jointSpacing;
			
			if (fade >= 1f) {
				this.release();
			}
		} else {

			// move towards the target until it is reached
			tension = 1f;
			scale = 1f;
			anchorX = anchorTarget.x + attachOffset;
			
			if (x >= anchorX) {
				x = anchorX;
				attachTime = System.currentTimeMillis();
				anchorTarget.kill();
				anchorY = anchorTarget.y;
				vibrate();
				
				
				// Unpins a HangingSign; an AbstractAlien hanging from it is marked killed and
				// locked and put in state 8 with its body timer looping three times.
				if (anchorTarget instanceof HangingSign) {
					HangingSign hs = (HangingSign)anchorTarget;
					hs.pinned = false;
					
					if (hs.child != null && hs.child instanceof AbstractAlien) {
						AbstractAlien a = (AbstractAlien)hs.child;
						a.killed = true;
						a.locked = true;
						a.setState2(8);
						a.body.getTimer().loops = 3;
					}
				}

			} else {
				x += settings.deltaTime * settings.maxSide;
			}

		}
	}
	
	public void release() {	
		// Kills the target only once the drag phase has begun and it isn't yet removed; zeroing
		// attachTime makes the next attach start with the reach phase.
		if (anchorTarget != null && attachTime > 0 && !anchorTarget.isRemoved()) {
			anchorTarget.kill();
		}
		anchorTarget = null;
		attached = false;
		attachTime = 0;
	}

	
}
