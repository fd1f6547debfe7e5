/*
 * Runs an idle animation for a figure on the menu screen. Construction starts the idle keyframe
 * chain. playTitleMusic and playGameMusic swap in another chain whose end callback,
 * GameScreenTask, calls finishRound, and finishRound restarts the idle chain. update keeps the
 * figure centred horizontally near the bottom edge. All other game hooks do nothing.
 */
package rennetec.monkey.flow.screens;

import rennetec.monkey.flow.GameActivity;
import rennetec.monkey.flow.enemy.AbstractAlien;
import rennetec.monkey.flow.game.BaseGame;
import rennetec.monkey.pose.Actor;
import rennetec.monkey.pose.SegmentChain;
import rennetec.monkey.pose.SpiderAnimation;

public class GameScreen extends AbstractAlien {
	protected boolean ready = false;

	public GameScreen(BaseGame game) {
		super(game);
		
		this.body = new Actor();
		mover.setProgressMode(1);
		mover.start(SpiderAnimation.menubotIdle.buildKeyframes(body.getChain()));
		scale = 0.1f;
	}
	
	/**
	 * Each call installs a new end callback before starting, so whichever chain finishes last
	 * brings the figure back to idle.
	 */
	private void playMusic(SpiderAnimation music) {
		SegmentChain chain = music.buildKeyframes(body.getChain());
		// When the chain completes, GameScreenTask returns to the idle chain.
		mover.setEndCallback(new GameScreenTask(this));
		mover.setScale(1);
		mover.start(chain);
	}
	
	public void playTitleMusic() {
		playMusic(SpiderAnimation.menubotTop);
	}
	
	public void playGameMusic() {
		playMusic(SpiderAnimation.menubotRight);
	}

	@Override
	public void onDamage(int damage) {
	}

	@Override
	public void addSprite(AbstractAlien sprite) {
	}

	@Override
	public void timeUp() {
	}

	@Override
	public void receiveBeat() {	
	}

	@Override
	public void finishRound() {
		SegmentChain chain = SpiderAnimation.menubotIdle.buildKeyframes(body.getChain());
		mover.setScale(-1);
		mover.start(chain);
	}

	@Override
	public void update() {
		// Example: scaledWidth 1000, scaledHeight 1600 and scale 0.1 give x = 500 and y = 1600 -
		// 0.1 * 1000 = 1500.
		x = 0.5f * GameActivity.instance.getGame().scaledWidth;
		y = GameActivity.instance.getGame().scaledHeight - scale * GameActivity.instance.getGame().scaledWidth;
		
		mover.reset();
	}

	@Override
	public void showGameOver() {
	}

	@Override
	public void showResults() {		
	}

	@Override
	public void stopEffects() {
	}

	@Override
	public void onRoundBegin() {		
	}

	@Override
	public void getRoundTime() {		
	}

	@Override
	public void getTimeLeft() {		
	}

	@Override
	public void endRound() {
	}
}
