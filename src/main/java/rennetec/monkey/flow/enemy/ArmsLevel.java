/*
 * Animates two mirrored arm strikes on the body and flashes colorTarget as each one begins.
 * startRed and startBlue stamp the current game time and snap their arm to the start pose. update
 * then eases each arm toward its end pose every frame while that arm's elapsed time is at most 1.
 */
package rennetec.monkey.flow.enemy;

import android.graphics.Color;

import rennetec.monkey.flow.game.BaseGame;
import rennetec.monkey.pose.SnareDrum;

public class ArmsLevel extends ModeBase {

	/**
	 * Must be set before startRed or startBlue runs, since both call startFlash on it.
	 */
	public SnareDrum colorTarget;
	
	public float redStartTime;
	public float blueStartTime;
	public ArmsLevel ( BaseGame game )
	{
		super(game);
	}
	
	// t runs from 0 to 1 over the strike; arm angles are relative to the body
	private void animateRed ( float t )
	{
		
		float ba = body.getChain().getTorso().getAngleDegrees();
		
		body.getChain().getLeftArm().upperSegment.setRotation(ba + 92 - t*6);
		body.getChain().getLeftArm().middleSegment.setRotation(ba + 115 - t*33);
		body.getChain().getLeftArm().lowerSegment.setRotation(ba - 96 + t*45);
	}
	/**
	 * Mirrors animateRed on the right arm with each offset negated; at t = 1 the segments reach
	 * ba-86, ba-82 and ba+51.
	 */
	private void animateBlue ( float t )
	{
		float ba = body.getChain().getTorso().getAngleDegrees();
		body.getChain().getRightArm().upperSegment.setRotation(ba - 92 + t*6);
		body.getChain().getRightArm().middleSegment.setRotation(ba - 115 + t*33);
		body.getChain().getRightArm().lowerSegment.setRotation(ba + 96 - t*45);
	}
	@Override
	public ScheduledAction getHud()
	{
		return null;
	}
	@Override
	public void update()
	{
		super.update();
		
		float et = game.view.currentTime - redStartTime;
		float limit = game.beatSize *0.002f;
		if (et <= 1)
		{
			// With beatSize 250, limit is 0.5, so et = 0.25 gives t = 0.5; from et = 0.5 until et
			// passes 1, t stays clamped at 1 and the end pose is reapplied.
			float t = et/limit;
			if (t > 1)
				t = 1;
			
			animateRed(t);
			
		}
		et = game.view.currentTime - blueStartTime;
		if (et <= 1)
		{
			float t = et/limit;
			if (t > 1)
				t = 1;
			
			animateBlue(t);
			
		}
	}
	public void startRed ( float rand )
	{
		redStartTime = game.view.currentTime;
		animateRed(0);
		int quite = Color.HSVToColor(new float[] {rand,1,1});
		colorTarget.startFlash(quite);
	}
	
	public void startBlue ( float rand )
	{
		blueStartTime = game.view.currentTime;
		animateBlue(0);
		int quite = Color.HSVToColor(new float[] {rand,1,1});
		colorTarget.startFlash(quite);
	}
}
