/*
 * Base thread for one queued GET: dispatch assigns its slot and starts it, and subclasses call
 * finish at the end.
 */
package rennetec.net;

import java.util.ConcurrentModificationException;

abstract class RequestThread extends Thread {

	protected HttpSlot slot;
	
	protected String tag;
	
	protected boolean done = false;
	
	/**
	 * Frees the slot, retries removal from pending every 11 ms on ConcurrentModificationException,
	 * then dispatches the next task.
	 */
	public void finish(){
		slot.state = HttpSlot.ST_IDLE;
		boolean removed = false;
		while(!removed){
			try {
				NetworkClient.instance.pending.remove(this);
				removed = true;
			} catch(ConcurrentModificationException cme){				
				try {
					Thread.sleep(11);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
		}
		NetworkClient.instance.dispatch();
	}
	
	@Override
	public void run() {
		slot.state = HttpSlot.ST_RUNNING;
		done = true;				
	}
}
