/*
 * Game activity that runs the base GameActivity2 setup first, then turns settings.enabled on and
 * sets scale to zero.
 */
package rennetec.monkey.flow.deluxe;

import android.os.Bundle;

import rennetec.monkey.flow.GameActivity2;

public class FlowActivity extends GameActivity2 {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		settings.enabled = true;
		scale = 0.0f;
	}
	
}
