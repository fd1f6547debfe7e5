/*
 * Dialog animation with a vertical scroller for caller content over the top 80%. The bottom 20%
 * holds an optional "don't show again" checkbox and an Okay button. The button's listener calls
 * beginClose, which records the checkbox choice under "dontshow_" plus the key, closes the dialog
 * and then runs onDismiss.
 */
package rennetec.monkey.flow.screens2;

import android.graphics.RectF;

import rennetec.scene.ui.Scene;
import rennetec.transition.TimedAnimation;
import rennetec.scene.view.CheckableItem;
import rennetec.scene.view.HighlightNode;
import rennetec.scene.view.SceneNode;
import rennetec.scene.view.Scroller;
import rennetec.monkey.flow.GameActivity;
import rennetec.monkey.flow.StringCache;
import rennetec.monkey.flow.TextResourceIds;
import rennetec.monkey.flow.storage.Dictionary;

public class DontShowDialog extends TimedAnimation {

	public HighlightNode okButton;
	public CheckableItem dontShowCheckbox;
	public Runnable onDismiss;
	
	protected Scroller content;
	protected String key;
	
	public DontShowDialog(Scene scene, String dontShowKey) {
		
		super(scene);	
		
		key = dontShowKey;
		
		// 10% border
		float border = 0.1F; // 0.1 = 10% border offset
		// The activity scale is kept clear at the top. Example with scene top 0, height 1000 and
		// scale 100: maxH is 900, height 800, top 150 and bottom 950.
		float top = GameActivity.instance.scale;
		float maxH = scene.getBounds().height() - top;
		float height = scene.getBounds().height() * (1F - 2F * border);
		if (height > maxH)
			height = maxH;
		top += (maxH - height) * 0.5F;
		float left = scene.getBounds().left + scene.getBounds().width() * border;
		float right = scene.getBounds().left + (1F - border) * scene.getBounds().width();
		top += scene.getBounds().top;
		float bottom = top + height;
		
		setBounds(new RectF(left, top, right, bottom));	
		
		content = new Scroller();
		content.setHorizontalEnabled(false);
		appendChild((SceneNode) content);
		content.setAnchorNames("0s", "0s", "1w", "0.8h");
		
		// A null key means no checkbox, and nothing is stored on close.
		if (dontShowKey != null) {
		
			dontShowCheckbox = new CheckableItem();
			appendChild(dontShowCheckbox);
			dontShowCheckbox.setAnchorNames("0.0w", "0.8h", "0.7w", "1h");
			dontShowCheckbox.setText(StringCache.getString(TextResourceIds.dont_show_again));
		}
		
		okButton = new HighlightNode();
		appendChild(okButton);
		okButton.setAnchorNames("0.7w", "0.8h", "1w", "1h");
		okButton.setText("Okay");
		okButton.setListener(new OkClickListener(this));
	}
	
	public Scroller getContent() {
		
		return content;
	}
	
	@Override
	public void beginClose() {
		
		if (key != null && dontShowCheckbox != null && dontShowCheckbox.isChecked()) {
			
			Dictionary.putBoolean("dontshow_" + key, true);			
		}
		
		super.beginClose();
		
		// onDismiss runs only after the close has begun.
		if (onDismiss != null) {
		
			onDismiss.run();
		}
	}
}
