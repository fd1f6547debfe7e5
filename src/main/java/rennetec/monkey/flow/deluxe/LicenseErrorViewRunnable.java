/*
 * Replaces the activity's content with the license error layout, fills in its two text views and
 * wires its three buttons. It runs on the UI thread through runOnUiThread and reads the title and
 * text that showLicenseError stored on the activity just before posting it.
 */
package rennetec.monkey.flow.deluxe;

import android.widget.Button;
import android.widget.TextView;

class LicenseErrorViewRunnable implements Runnable {

	final FlowLazyActivity activity;

	LicenseErrorViewRunnable(FlowLazyActivity proxy) {
		this.activity = proxy;
	}

	@Override
	public void run() {
		// The layout must be set first, because the findViewById lookups below search it.
		activity.setContentView(R.layout.license_error);
		TextView text = (TextView) activity.findViewById(R.id.textView1);
		text.setText(activity.errorTitle);
		text = (TextView) activity.findViewById(R.id.textView2);
		text.setText(activity.errorText);
		Button b = (Button)activity.findViewById(R.id.buttonPlayStore);
		b.setText(activity.getString(R.string.purchase));
		b.setOnClickListener(new PlayStoreClickListener(this));
		b = (Button)activity.findViewById(R.id.buttonRetry);
		b.setText(activity.getString(R.string.retry));
		b.setOnClickListener(new RetryClickListener(this));
		b = (Button)activity.findViewById(R.id.buttonOkay);
		b.setText(activity.getString(R.string.quit));
		b.setOnClickListener(new QuitClickListener(this));
	}

}
