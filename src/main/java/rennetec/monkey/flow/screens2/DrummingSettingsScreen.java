/*
 * Builds a drumming settings page inside the right panel inherited from TitleScreen: a heading,
 * two checkable toggles and a four-option carousel, each seeded from the shared Options object.
 * Touch and value listeners write changes back to that same object. The feedback toggle's listener
 * also calls updateBubbleToggle, so the bubble toggle's state follows the feedback toggle. Layout
 * is done once, at the end of construction: the panel content is arranged when it is a
 * LinearLayout2, and then refresh is called.
 */
package rennetec.monkey.flow.screens2;

import android.graphics.Color;
import android.graphics.Paint;

import rennetec.monkey.flow.GameActivity;
import rennetec.monkey.flow.Options;
import rennetec.monkey.flow.StringCache;
import rennetec.monkey.flow.TextResourceIds;
import rennetec.scene.Geometry;
import rennetec.scene.ui.PageElement;
import rennetec.scene.ui.Scene;
import rennetec.scene.view.CarouselView;
import rennetec.scene.view.CheckableItem;
import rennetec.scene.view.LinearLayout2;
import rennetec.scene.view.TextButton;

/**
 * Scene that configures drum effects and speech-bubble options
 *
 */
public class DrummingSettingsScreen extends TitleScreen {
	
	/**
	 * Holds the same reference as GameActivity.instance.settings, so writes through
	 * screen.settings change the app-wide options. Java assigns it after super(parent) returns and
	 * before the constructor body below runs.
	 */
	protected Options settings = GameActivity.instance.settings;
	protected CheckableItem feedbackToggle;
	protected CheckableItem bubblesToggle;
	protected CarouselView feedbackText;

	public DrummingSettingsScreen(Scene parent) {

		super(parent);

		// Heading panel
		String bottom = (0.2f * 1.0f) + "h";
		TextButton topText = new TextButton();
		topText.setSecondaryColor(Color.CYAN);
		this.rightPanel.getContent().appendChild(topText);
		topText.setAnchorNamesFrom("0s", "0s", "1w", bottom, this.rightPanel);
		topText.setTextSize(Geometry.scaleByMode(0.1f,3));
		topText.setText("DRUMMING SETTINGS");
		topText.refreshLayout();
	
		feedbackToggle = new CheckableItem();
		this.rightPanel.getContent().appendChild(feedbackToggle);
		feedbackToggle.setTextRes(TextResourceIds.settings_drum_feedback);
		feedbackToggle.setAnchorNamesFrom("0s", "0s", "1w", bottom, this.rightPanel); 
		// Seeded from highlightNumbers. updateBubbleToggle at the end of the constructor reads
		// this checked state, so it has to be set before that call.
		feedbackToggle.setChecked(settings.highlightNumbers);
		feedbackToggle.setListener(new DrumFeedbackListener(this));
		
		bubblesToggle = new CheckableItem();
		this.rightPanel.getContent().appendChild(bubblesToggle);
		bubblesToggle.setTextRes(TextResourceIds.settings_move_speech_bubbles);
		bubblesToggle.setAnchorNamesFrom("0.1w", "0s", "1w", bottom, this.rightPanel); 
		bubblesToggle.setChecked(settings.moveSpeechBubbles);
		bubblesToggle.setListener(new SpeechBubbleListener(this));
		
		feedbackText = new CarouselView();
		feedbackText.setLabel(StringCache.getString(TextResourceIds.settings_drum_feedback_text));
		this.rightPanel.getContent().appendChild(feedbackText);
		feedbackText.setScale2(0.45f);
		feedbackText.setAnchorNamesFrom("0.02s", "0s", "0.98w", (0.2f * 1.2f) + "h", this.rightPanel);
		
		// Display type options
		TextButton both = new TextButton();
		both.setTextScaleByHeight(true);
		both.setText(StringCache.getString(TextResourceIds.settings_drum_feedback_display_both));
		both.setLabelAlign(Paint.Align.CENTER);
		// The keys 0 to 3 order the options as both, text, timing and none. DisplayModeListener
		// casts whatever value the carousel reports to Integer and stores it in
		// drumRatingDisplayType.
		feedbackText.addItem(0, both);
		
		TextButton text = new TextButton();
		text.setTextScaleByHeight(true);
		text.setText(StringCache.getString(TextResourceIds.settings_drum_feedback_display_text));
		text.setLabelAlign(Paint.Align.CENTER);
		feedbackText.addItem(1, text);
		
		TextButton timing = new TextButton();
		timing.setTextScaleByHeight(true);
		timing.setText(StringCache.getString(TextResourceIds.settings_drum_feedback_display_timing));
		timing.setLabelAlign(Paint.Align.CENTER);
		feedbackText.addItem(2, timing);

		TextButton none = new TextButton();
		none.setTextScaleByHeight(true);
		none.setText(StringCache.getString(TextResourceIds.settings_drum_feedback_display_none));
		none.setLabelAlign(Paint.Align.CENTER);
		feedbackText.addItem(3, none);

		feedbackText.removeItemsFor(settings.drumRatingDisplayType);
		feedbackText.setAdapter( new DisplayModeListener(this) );

		this.title.setTitle(StringCache.getString(TextResourceIds.neo_title_settings), StringCache.getString(TextResourceIds.settings_drumming));
		// Runs after both toggles exist and are seeded, so the bubble toggle's state matches the
		// feedback toggle's initial checked state.
		updateBubbleToggle();

		// Only LinearLayout2 content is arranged. Any other container type is left unarranged
		// before refresh.
		if(this.rightPanel.getContent() instanceof LinearLayout2) {
			((LinearLayout2)this.rightPanel.getContent()).arrange();
		}
		refresh();

	}
		
	/**
	 * Maps the feedback toggle's checked state to the bubble toggle's state: 1 when checked, 0
	 * otherwise. It runs once at construction and again from DrumFeedbackListener after
	 * highlightNumbers changes, which keeps the two toggles in step.
	 */
	final void updateBubbleToggle() {
		if(this.feedbackToggle.isChecked()) {
			bubblesToggle.setState(1);
		}	else {
			bubblesToggle.setState(0);
		}
	}

	@Override
	public void onEnter(PageElement previous) {
		super.onEnter(previous);		
	}



}
