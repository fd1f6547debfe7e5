/*
 * Started from WhisperCompletionListener; it sleeps 2400 ms, ignoring interruption, then releases
 * the intro's whisper player, if still set, and clears the field.
 */
package rennetec.monkey.flow;

class ReleasePlayerTask implements Runnable {
	
	final WhisperCompletionListener listener;

	ReleasePlayerTask(WhisperCompletionListener listener) {
		this.listener = listener;
	}
	
	@Override
	public void run() {
		try {
			Thread.sleep(2400);
		} catch (InterruptedException e) {
		}
		if (listener.intro.whisper != null) {
			listener.intro.whisper.release();
			listener.intro.whisper = null;
		}	
	}
}
