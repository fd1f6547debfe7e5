/*
 * Pause and resume callbacks, fired by GameActivity.suspendGame and GameActivity.onResume.
 */
package rennetec.monkey.flow;

public interface FlowListener {

	public void onPaused();
	
	public void onResumed();
}
