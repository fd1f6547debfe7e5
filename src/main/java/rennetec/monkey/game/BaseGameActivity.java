package rennetec.monkey.game;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.os.Bundle;
import android.view.MotionEvent;

/**
 * The game
 */
public class BaseGameActivity extends Activity {

    /* -------------------------------------------------------------------------------------------------------------------------
	 * Fields
	 * ------------------------------------------------------------------------------------------------------------------------- */

    /**
     * Application context, aka engine, aka static stuff
     */
    protected GameContext engine;

    /**
     * Helper used to send touch events to module
     */
    protected TouchHandler touchHandler;

    /* -------------------------------------------------------------------------------------------------------------------------
     * Options - set by settings
	 * ------------------------------------------------------------------------------------------------------------------------- */

    /**
     * Settings of the application
     */
    protected SharedPreferences preferences;

    /**
     * Indicates whether the gradient is enabled or not
     */
    protected boolean gradientEnabled;

    /**
     * Indicates whether the touch indicators can be created or not
     */
    protected boolean showTouchIndicators;

    /**
     * Level of fireworks detail
     */
    protected int fireworkDetail;

    /**
     * Number of stars in background
     */
    protected int starCount;

    /**
     * Load properties as member fields
     */
    protected void loadSettings() {
        // Keys and defaults: gradient on, touch indicators off, firework detail 50, 200 stars.
        gradientEnabled = preferences.getBoolean("enableGradient", true);
        showTouchIndicators = preferences.getBoolean("crazyTouchIndicators", false);
        fireworkDetail = preferences.getInt("fireworxDetails", 50);
        // A star count of 0 turns off starfield drawing in GameView.
        starCount = preferences.getInt("nbStars", 200);
    }

    /**
     * Receiver that tells activity when headset is un/plugged
     */
    protected HeadsetReceiver headsetReceiver;

    /* -------------------------------------------------------------------------------------------------------------------------
     * Core
	 * ------------------------------------------------------------------------------------------------------------------------- */

    @Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// dont touch this !
		setVolumeControlStream(AudioManager.STREAM_MUSIC);

        // Creates context
        engine = new GameContext(this);

        // loads options
        preferences = getSharedPreferences("settings", MODE_PRIVATE);
        // Settings are read only here, so changed preferences take effect only when the activity
        // is created again.
        loadSettings();

        // creates the touch handler
        touchHandler = new TouchHandler();

        // creates the headset receiver
        headsetReceiver = new HeadsetReceiver();
	}

    /**
     * Pause the game
     */
	@Override
	public void onPause() {
        // This pairs with the registration in onResume. The receiver is registered only between
        // onResume and onPause.
        unregisterReceiver(headsetReceiver);
		super.onPause();
	}

    /**
     * Resumes the game, listening again for headset plug events
     */
	@Override
	public void onResume() {
		super.onResume();
		// The reset must happen before registering, so the headset broadcast delivered on
		// registration does not fire the callback.
		headsetReceiver.reset();
		IntentFilter filter = new IntentFilter(Intent.ACTION_HEADSET_PLUG);
		registerReceiver(headsetReceiver, filter);
	}

    @Override
    public boolean onTouchEvent(MotionEvent me) {
        // Every touch event goes to the handler first. The return value is left to the Activity
        // default.
        touchHandler.dispatch(me);
        return super.onTouchEvent(me);
    }
}
