/*
 * Runnable base that stores an AbstractAlien for subclasses' run methods.
 */
package rennetec.monkey.flow;

import rennetec.monkey.flow.enemy.AbstractAlien;

public abstract class ScreenTask implements Runnable {
	
	public AbstractAlien screen;

	public ScreenTask(AbstractAlien screen) {
		this.screen = screen;
	}
}
