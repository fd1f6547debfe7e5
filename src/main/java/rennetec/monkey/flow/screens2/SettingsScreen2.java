/*
 * Builds a settings page of graphics and drumming controls in rightPanel plus four shortcut
 * buttons in clip, each control backed by a field of the shared Options from
 * GameActivity.instance.settings. Every control has a small listener class that writes its new
 * state into Options; preset, reset and some toggle listeners then call refreshControls, which
 * reads every field back into the widgets. Purist mode overrides two drumming settings, so the
 * screen keeps rhythmNumbersSaved and feedbackModeSaved as the user's own choices and restores
 * them when purist is turned off. The constructor creates every control field that refreshControls
 * and the listeners read.
 */
package rennetec.monkey.flow.screens2;

import android.graphics.Color;
import android.graphics.Paint;

import rennetec.monkey.flow.GameActivity;
import rennetec.monkey.flow.Options;
import rennetec.monkey.flow.StringCache;
import rennetec.monkey.flow.TextResourceIds;
import rennetec.scene.Geometry;
import rennetec.scene.SpriteManager;
import rennetec.scene.ui.AnimationRegistry;
import rennetec.scene.ui.PageElement;
import rennetec.scene.ui.Scene;
import rennetec.scene.view.ButtonBar;
import rennetec.scene.view.CarouselView;
import rennetec.scene.view.CheckableItem;
import rennetec.scene.view.HighlightNode;
import rennetec.scene.view.LinearLayout2;
import rennetec.scene.view.SceneNode;
import rennetec.scene.view.Slider;
import rennetec.scene.view.TextButton;

public class SettingsScreen2 extends PlaceholderScreen {
    /**
     * Starts from the live Options when the screen object is created; onEnter updates it only
     * while purist is off, so it keeps the pre-purist value.
     */
    boolean rhythmNumbersSaved = GameActivity.instance.settings.highlightNumbers;
    /**
     * Same rule for the carousel key 0 to 3; FeedbackSelectListener and RhythmNumbersListener also
     * write it, and refreshControls restores it when purist is off.
     */
    int feedbackModeSaved = GameActivity.instance.settings.drumRatingDisplayType;

    /**
     * A reference to the same Options object GameActivity holds, so every listener write lands on
     * it directly, with no separate save step on this screen.
     */
    protected Options settings = GameActivity.instance.settings;
    protected CheckableItem antialiasToggle;
    protected CheckableItem transparentToggle;
    protected CheckableItem particlesToggle;
    protected CheckableItem fxToggle;
    protected CheckableItem lightingToggle;
    /**
     * Built as IntegerSlider so its label shows whole star counts.
     */
    protected Slider starSlider;
    protected CheckableItem rhythmNumbersToggle;
    protected CheckableItem classicRhythmToggle;
    /**
     * Carousel keyed by Integer 0 to 3, the drumRatingDisplayType values; key 3 is the one purist
     * forces.
     */
    protected CarouselView feedbackGroup;
    protected CheckableItem leftyToggle;
    protected CheckableItem puristToggle;

    public SettingsScreen2(Scene mgr) {
        super(mgr);

        // Float-to-string concatenation makes this "0.2h", the bottom anchor name reused by most
        // rows below.
        String line = 0.20f + "h";

        TextButton text = new TextButton();
        text.setSecondaryColor(Color.CYAN);
        rightPanel.getContent().appendChild(text);
        text.setAnchorNamesFrom("0s", "0s", "1w", line, rightPanel);
        text.setTextSize(Geometry.scaleByMode(0.1f, 3));
        text.setText("GRAPHICS SETTINGS");
        text.refreshLayout();

        text = new TextButton();
        rightPanel.getContent().appendChild(text);
        // 0.5f*0.2f evaluates to 0.1f, so this anchor string is "0.1h", half the usual row value.
        text.setAnchorNamesFrom("0s", "0s", "0.7w", 0.5f*0.2f + "h", rightPanel);
        text.setTextSize(Geometry.scaleByMode(0.07f, 3));
        text.setTextRes(TextResourceIds.settings_speedtest_auto);
        text.refreshLayout();

        text = new TextButton();
        rightPanel.getContent().appendChild(text);
        text.setAnchorNamesFrom("0s", "0s", "0.7w", line, rightPanel);
        text.setWrapText(true);
        AnimationRegistry.instance.theme.dispatch(text);
        text.setTextSize(Geometry.scaleByMode(0.05f, 3));
        text.setTextRes(TextResourceIds.settings_speedtest_auto_text);
        text.refreshLayout();

        final ButtonBar bar = new ButtonBar();
        rightPanel.getContent().appendChild((SceneNode) bar);
        bar.setAnchorNamesFrom("0s", "0s", "1w", line, rightPanel);

        final HighlightNode btn1 = new HighlightNode();
        btn1.setTextScaleByHeight(false);
        bar.appendChild(btn1);
        btn1.setDelay(1000);
        btn1.setAnchorNamesFrom("0.25w", "0.2h", "0.75w", "0.8h", bar);
        btn1.setTextSize(Geometry.scaleByMode(0.05f, 3));
        btn1.setTextRes(TextResourceIds.settings_speedtest_auto_start);

        // A tap goes to the game's startSpeedtest, not to any Options field.
        btn1.setListener(new AutoStartListener(this));

        // Each checkbox below follows the same steps: append to the panel content, anchor as a row
        // of height "0.2h", check it from Options, and attach a listener that writes back to that
        // same field.
        antialiasToggle = new CheckableItem();
        rightPanel.getContent().appendChild(antialiasToggle);
        antialiasToggle.setAnchorNamesFrom("0s", "0s", "1w", line, rightPanel);
        antialiasToggle.setChecked(settings.antialias);
        antialiasToggle.setListener(new AntialiasListener(this));
        antialiasToggle.setTextRes(TextResourceIds.settings_antialias);

        transparentToggle = new CheckableItem();
        rightPanel.getContent().appendChild(transparentToggle);
        transparentToggle.setTextRes(TextResourceIds.settings_transparent_background);
        transparentToggle.setAnchorNamesFrom("0s", "0s", "1w", line, rightPanel);
        transparentToggle.setChecked(settings.transparentBackgrounds);
        transparentToggle.setListener(new TransparentListener(this));

        particlesToggle = new CheckableItem();
        rightPanel.getContent().appendChild(particlesToggle);
        particlesToggle.setTextRes(TextResourceIds.settings_particles);
        particlesToggle.setAnchorNamesFrom("0s", "0s", "1w", line, rightPanel);
        particlesToggle.setChecked(settings.particles);
        particlesToggle.setListener(new ParticlesListener(this));

        fxToggle = new CheckableItem();
        rightPanel.getContent().appendChild(fxToggle);
        fxToggle.setTextRes(TextResourceIds.settings_fx);
        fxToggle.setAnchorNamesFrom("0s", "0s", "1w", line, rightPanel);
        fxToggle.setChecked(settings.fx);
        fxToggle.setListener(new FxListener(this));

        lightingToggle = new CheckableItem();
        rightPanel.getContent().appendChild(lightingToggle);
        lightingToggle.setTextRes(TextResourceIds.settings_extended_lighting);
        lightingToggle.setAnchorNamesFrom("0s", "0s", "1w", line, rightPanel);
        lightingToggle.setChecked(settings.extendedLighting);
        lightingToggle.setListener(new LightingListener(this));

        text = new TextButton();
        rightPanel.getContent().appendChild(text);
        text.setAnchorNamesFrom("0s", "0s", "0.7w", line, rightPanel);
        text.setTextSize(Geometry.scaleByMode(0.05f, 3));
        text.setTextRes(TextResourceIds.settings_stars_text);
        text.refreshLayout();

        final ButtonBar bar2 = new ButtonBar();
        bar2.setAnchorNamesFrom("0.00s", "0s", "1w", line, rightPanel);
        rightPanel.getContent().appendChild((SceneNode) bar2);

        // The range is set before setProgress below because the progress expression divides by
        // getMaxValue.
        starSlider = new IntegerSlider(this);
        bar2.appendChild(starSlider);
        starSlider.setAnchorNamesFrom("0.1s", "0s", "0.9w", line, rightPanel);
        starSlider.setMinValue(0);
        // The range 0..350 matches the star counts that StarfieldListener writes to
        // settings.numberOfStars.
        starSlider.setMaxValue(350);
        // progress is the star count normalized to the slider's maximum
        starSlider.setProgress(1/starSlider.getMaxValue() * settings.numberOfStars);
        // StarfieldListener rounds the slider value and writes it to both Options and the game's
        // starfield, so dragging updates the stars as it goes.
        starSlider.setValueListener(new StarfieldListener(this));


        TextButton text2 = new TextButton();
        text2.setSecondaryColor(Color.CYAN);
        rightPanel.getContent().appendChild(text2);
        text2.setAnchorNamesFrom("0s", "0s", "0.7w", line, rightPanel);
        text2.setTextSize(Geometry.scaleByMode(0.1f, 3));
        text2.setText("DRUMMING SETTINGS");
        text2.refreshLayout();

        text2 = new TextButton();
        rightPanel.getContent().appendChild(text2);
        text2.setTextSize(Geometry.scaleByMode(0.05f, 3));
        // 1f*0.2f is just 0.2f, so this anchor string is "0.2h", the same as the line variable.
        text2.setAnchorNamesFrom("0s", "0s", "0.7w", 1f*0.2f + "h", rightPanel);
        text2.refreshLayout();
        text2.setWrapText(true);
        text2.setTextRes(TextResourceIds.settings_rhythm_numbers_text);
        AnimationRegistry.instance.theme.dispatch(text2);

        rhythmNumbersToggle = new CheckableItem();
        rightPanel.getContent().appendChild(rhythmNumbersToggle);
        rhythmNumbersToggle.setTextRes(TextResourceIds.settings_rhythm_numbers);
        rhythmNumbersToggle.setAnchorNamesFrom("0s", "0s", "1w", line, rightPanel);
        // Initial check state only; refreshControls may later override it from rhythmNumbersSaved
        // or force it off under purist.
        rhythmNumbersToggle.setChecked(settings.highlightNumbers);
        rhythmNumbersToggle.setListener(new RhythmNumbersListener(this));

        classicRhythmToggle = new CheckableItem();
        rightPanel.getContent().appendChild(classicRhythmToggle);
        classicRhythmToggle.setTextRes(TextResourceIds.settings_rhythm_numbers_classic);
        // Starts at "0.1w" rather than "0s"; its state follows the rhythm-numbers box in
        // refreshControls, 1 when that box is checked, 0 otherwise.
        classicRhythmToggle.setAnchorNamesFrom("0.1w", "0s", "1w", line, rightPanel);
        classicRhythmToggle.setChecked(settings.classicHighlightNumbers);
        classicRhythmToggle.setListener(new ClassicRhythmListener(this));

        feedbackGroup = new CarouselView();
        feedbackGroup.setLabel(StringCache.getString(TextResourceIds.settings_drum_feedback_text));
        rightPanel.getContent().appendChild(feedbackGroup);
        feedbackGroup.setScale2(0.45f);
        // Anchor height factor is 1.2 times the 0.2 row factor, a taller row than the checkboxes.
        feedbackGroup.setAnchorNamesFrom("0.02s", "0s", "0.98w", 1.2f*0.2f + "h", rightPanel);

        TextButton button = new TextButton();
        button.setTextScaleByHeight(true);
        button.setText(StringCache.getString(TextResourceIds.settings_drum_feedback_display_both));
        button.setLabelAlign(Paint.Align.CENTER);
        // Keys 0 to 3 are the drumRatingDisplayType values; FeedbackSelectListener casts the
        // chosen key back to Integer, so keys must stay Integer objects.
        feedbackGroup.addItem(Integer.valueOf(0), button);

        button = new TextButton();
        button.setTextScaleByHeight(true);
        button.setText(StringCache.getString(TextResourceIds.settings_drum_feedback_display_text));
        button.setLabelAlign(Paint.Align.CENTER);
        feedbackGroup.addItem(Integer.valueOf(1), button);

        button = new TextButton();
        button.setTextScaleByHeight(true);
        button.setText(StringCache.getString(TextResourceIds.settings_drum_feedback_display_timing));
        button.setLabelAlign(Paint.Align.CENTER);
        feedbackGroup.addItem(Integer.valueOf(2), button);

        button = new TextButton();
        button.setTextScaleByHeight(true);
        button.setText(StringCache.getString(TextResourceIds.settings_drum_feedback_display_none));
        button.setLabelAlign(Paint.Align.CENTER);
        // Key 3 is the value PuristToggleListener stores and refreshControls selects while purist
        // is on.
        feedbackGroup.addItem(Integer.valueOf(3), button);

        // Called with the current type now; refreshControls makes the same call with the current,
        // forced or saved key each time it syncs.
        feedbackGroup.removeItemsFor(settings.drumRatingDisplayType);
        // FeedbackSelectListener gets each chosen key and writes it to Options and
        // feedbackModeSaved.
        feedbackGroup.setAdapter(new FeedbackSelectListener(this));

        leftyToggle = new CheckableItem();
        rightPanel.getContent().appendChild(leftyToggle);
        leftyToggle.setTextRes(TextResourceIds.settings_lefty);
        leftyToggle.setAnchorNamesFrom("0.1w", "0s", "1w", line, rightPanel);
        leftyToggle.setChecked(settings.lefty);
        leftyToggle.setListener(new LeftyToggleListener(this));

        puristToggle = new CheckableItem();
        rightPanel.getContent().appendChild(puristToggle);
        puristToggle.setTextRes(TextResourceIds.settings_purist);
        puristToggle.setAnchorNamesFrom("0.1w", "0s", "1w", line, rightPanel);
        puristToggle.setChecked(settings.purist);
        // PuristToggleListener rewrites two drumming fields and then locks or unlocks their
        // controls through refreshControls.
        puristToggle.setListener(new PuristToggleListener(this));

        text2 = new TextButton();
        rightPanel.getContent().appendChild(text2);
        text2.setTextSize(Geometry.scaleByMode(0.05f, 3));
        text2.setAnchorNamesFrom("0s", "0s", "0.7w", 1f*0.2f + "h", rightPanel);
        text2.refreshLayout();
        text2.setWrapText(true);
        text2.setTextRes(TextResourceIds.settings_purist_text);
        AnimationRegistry.instance.theme.dispatch(text2);

        text2 = new TextButton();
        rightPanel.getContent().appendChild(text2);
        text2.setTextSize(Geometry.scaleByMode(0.05f, 3));
        text2.setAnchorNamesFrom("0s", "0s", "0.7w", 1f*0.2f + "h", rightPanel);
        text2.refreshLayout();
        text2.setSecondaryColor(Color.WHITE);
        text2.setWrapText(true);
        text2.setTextRes(TextResourceIds.settings_purist_text2);
        AnimationRegistry.instance.theme.dispatch(text2);

        // Drumming is set before graphics, so the title shows graphics.
        title.setTitle(StringCache.getString(TextResourceIds.neo_title_settings), StringCache.getString(TextResourceIds.settings_drumming));
        title.setTitle(StringCache.getString(TextResourceIds.neo_title_settings), StringCache.getString(TextResourceIds.settings_graphics));

        // The instanceof check keeps the cast from throwing when the panel content is some other
        // node type; only a LinearLayout2 is arranged here.
        if (rightPanel.getContent() instanceof LinearLayout2) {
            ((LinearLayout2) rightPanel.getContent()).arrange();
        }

        // The four shortcut buttons go into clip, not the panel: defaults, pretty, fast and speed
        // test, laid out by clip.arrange at the end.
        HighlightNode nav1 = new HighlightNode();
        nav1.setTextScaleByHeight(false);
        clip.appendChild(nav1);
        nav1.setDraggable(true);
        nav1.setOpacity(1);

        // Text size is 4% of the right panel height at construction time. For example, a panel 1000 units
        // high gives a size of 40. It is not recomputed if the panel is resized later.
        nav1.setTextSize(0.04f * rightPanel.getLocalBounds().height());
        nav1.setTextRes(TextResourceIds.settings_defaults);
        // DefaultsListener, like PrettyListener and FastListener below, changes many Options
        // fields at once and then calls refreshControls.
        nav1.setListener(new DefaultsListener(this));

        HighlightNode nav2 = new HighlightNode();
        nav2.setTextScaleByHeight(false);
        clip.appendChild(nav2);
        nav2.setDraggable(true);
        nav2.setOpacity(1);

        nav2.setTextSize(0.04f * rightPanel.getLocalBounds().height());
        nav2.setTextRes(TextResourceIds.settings_pretty);
        nav2.setListener(new PrettyListener(this));

        HighlightNode nav3 = new HighlightNode();
        nav3.setTextScaleByHeight(false);
        clip.appendChild(nav3);
        nav3.setDraggable(true);
        nav3.setOpacity(1);

        nav3.setTextSize(0.04f * rightPanel.getLocalBounds().height());
        nav3.setTextRes(TextResourceIds.settings_fast);
        nav3.setListener(new FastListener(this));

        final HighlightNode nav4 = new HighlightNode();
        nav4.setTextScaleByHeight(false);
        clip.appendChild(nav4);
        // Same 1000 delay as btn1, the other button that starts a speed test.
        nav4.setDelay(1000);
        nav4.setDraggable(true);
        nav4.setOpacity(1);

        nav4.setTextSize(0.04f * rightPanel.getLocalBounds().height());
        nav4.setTextRes(TextResourceIds.settings_speedtest);
        nav4.setListener(new SpeedtestListener(this));

        // Called once after all four buttons are appended so they are laid out together.
        clip.arrange();
    }

    /**
     * Runs each time the screen is shown. It saves the user's own rhythm and feedback choices only
     * when purist is off, because purist has replaced those Options fields with forced values
     * (numbers off, type 3) that must not become the saved ones.
     */
    @Override
    public void onEnter(PageElement element) {
        super.onEnter(element);

        if (!settings.purist) {
            rhythmNumbersSaved = settings.highlightNumbers;
            feedbackModeSaved = settings.drumRatingDisplayType;
        }

        // Re-reads every Options field into the widgets, picking up any change made while the
        // screen was not shown.
        refreshControls();
    }

    /**
     * Pushes Options into each control in one pass, then applies the purist lock and the
     * rhythm-numbers dependency. The purist box's own check state, not settings.purist, decides
     * the lock, and nothing here sets that box. Listeners call this after writes that affect more
     * than one control.
     */
    public void refreshControls() {
        antialiasToggle.setChecked(settings.antialias);
        transparentToggle.setChecked(settings.transparentBackgrounds);
        particlesToggle.setChecked(settings.particles);
        fxToggle.setChecked(settings.fx);
        starSlider.setProgress(1/starSlider.getMaxValue() * settings.numberOfStars);
        rhythmNumbersToggle.setChecked(settings.highlightNumbers);
        classicRhythmToggle.setChecked(settings.classicHighlightNumbers);
        // Selects the stored type first; the purist branch below may select again with key 3 or
        // the saved mode.
        feedbackGroup.removeItemsFor(Integer.valueOf(settings.drumRatingDisplayType));
        lightingToggle.setChecked(settings.extendedLighting);
        leftyToggle.setChecked(settings.lefty);

        // Sets the game's antiAlias field directly, where AntialiasListener calls setAntialias
        // instead.
        SpriteManager.instance.getGame().antiAlias = settings.antialias;

        // purist mode forces rhythm numbers off and feedback to "none", and locks both controls
        if (puristToggle.isChecked()) {
            rhythmNumbersToggle.setChecked(false);
            // Key 3 here matches the type PuristToggleListener wrote, while feedbackModeSaved is
            // left as it was for when purist is turned off.
            feedbackGroup.removeItemsFor(Integer.valueOf(3));
            rhythmNumbersToggle.setState(0);
            feedbackGroup.setState(0);
        }
        else {
            // Unlocking restores the saved choices rather than the Options fields, which is why
            // RhythmNumbersListener and FeedbackSelectListener update the saved fields before this
            // runs.
            rhythmNumbersToggle.setState(1);
            feedbackGroup.setState(1);
            rhythmNumbersToggle.setChecked(rhythmNumbersSaved);
            feedbackGroup.removeItemsFor(Integer.valueOf(feedbackModeSaved));
        }

        // Evaluated after the purist branch so it sees the final box state; under purist the box
        // was just unchecked, so the classic option gets state 0.
        if (rhythmNumbersToggle.isChecked()) {
            classicRhythmToggle.setState(1);
        }
        else {
            classicRhythmToggle.setState(0);
        }
    }

    /**
     * Only delegates to the base class; every change made on this screen is already in the shared
     * Options, so nothing is written back on leaving.
     */
    @Override
    public void onLeave() {
        super.onLeave();
    }
}
