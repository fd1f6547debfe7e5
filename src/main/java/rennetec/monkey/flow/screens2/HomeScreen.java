/*
 * Builds and animates a scrolling home menu: a ButtonBar wider than the screen holds one
 * StatsItemView per level, two button columns, a row of social buttons and several content panels,
 * and it is wrapped in a MenuScrollScreen added as this node's child. The constructor sizes
 * everything as fractions of the game's scaled width and height, then arrangeMenu attaches or
 * detaches Pendulum actions, collected in the shared tweens list, depending on a settings flag.
 * updatePlanetStates sets the active flag, state and motion of views whose level is hidden, and
 * draw paints link lines beneath the scene, the active child's content above it, and occasional
 * meteors. The hyperMode setting is read once at construction, and onEnter returns to the menu
 * when it has changed since.
 */
package rennetec.monkey.flow.screens2;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.List;

import rennetec.monkey.game.GameContext;
import rennetec.monkey.flow.Drawables;
import rennetec.monkey.flow.GameActivity;
import rennetec.monkey.flow.GameView;
import rennetec.monkey.flow.StringCache;
import rennetec.monkey.flow.TextResourceIds;
import rennetec.monkey.flow.menu.boat.BoatSpawner;
import rennetec.monkey.flow.planet.Level;
import rennetec.monkey.flow.planet.LevelGroup;
import rennetec.monkey.flow.storage.PlanetStats;
import rennetec.monkey.flow.effects2.ScaledRenderer;
import rennetec.monkey.flow.effects2.ShimmerDrawable;
import rennetec.monkey.flow.motion.DefaultMotion;
import rennetec.scene.BitmapCache;
import rennetec.scene.SpriteManager;
import rennetec.scene.ui.AnimationRegistry;
import rennetec.scene.ui.PageElement;
import rennetec.scene.ui.Scene;
import rennetec.swipe.PageNode;
import rennetec.scene.view.ButtonBar;
import rennetec.scene.view.ContainerNode;
import rennetec.scene.view.EmptyNode;
import rennetec.scene.view.LinearLayout2;
import rennetec.scene.view.SceneNode;
import rennetec.scene.view.TextButton;

public class HomeScreen extends DefaultMotion {
    /**
     * The scrollable content. Its width is several screens, so planets and panels laid out at
     * multiples of scaledWidth sit at different scroll positions.
     */
    public ButtonBar scene;
    protected MenuScrollScreen background;
    /**
     * StatsItemView instances in the iteration order of galaxy.levels. Code that calls get(0)
     * expects at least one level.
     */
    public List planetViews = new ArrayList();
    /**
     * Every Pendulum that attachTween has added. detachTween removes entries from it, and the
     * constructor resets and releases all of them.
     */
    protected List tweens = new ArrayList();
    protected BoatSpawner effects = new BoatSpawner();

    // Hint arrow
    protected PendulumView hintArrow;
    protected PendulumView statsButton;
    protected PendulumView fullscreenButton;
    protected PendulumView achievementsButton;
    protected PendulumView settingsButton;
    protected ErrorScreen hyperPanel;
    protected PendulumView onlineButton;
    protected PendulumView facebookButton;
    protected PendulumView twitterButton;
    protected PendulumView shareButton;
    protected PendulumView donateButton;
    protected PendulumView menuButton;
    protected ErrorScreen infoPanel;
    protected ErrorScreen welcomePanel;
    public LevelGroup galaxy;
    /**
     * Time in milliseconds of the last meteor spawn. It starts at 0, so the two-second gap has
     * already passed on the first frame.
     */
    private long lastMeteorTime;
    /**
     * The hyperMode value the layout was built with. onEnter compares the current setting against
     * it.
     */
    private boolean lastHyperMode;

    public ErrorScreen getWelcomePanel() {
        return welcomePanel;
    }

    /**
     * Layout needs root bounds, which the superclass constructor sets up. galaxy must hold at
     * least two levels, because get(1) is read below.
     */
    public HomeScreen(Scene pages, LevelGroup galaxy) {
        super(pages);
        lastHyperMode = GameActivity.instance.settings.hyperMode;
        this.galaxy = galaxy;
        GameView game = GameActivity.instance.getGame();
        scene = new ButtonBar();
        // The scrollable width is 5.2 screens, or 5.1 in hyper mode. With a root width of 1000
        // that gives 5200 or 5100.
        float scrollableWidth = 5.2f * root.getBounds().width();
        if (GameActivity.instance.settings.hyperMode) {
            scrollableWidth -= 0.1f * root.getBounds().width();
        }
        scene.setLocalBounds(new RectF(0, 0, scrollableWidth, root.getBounds().height()));
        background = new MenuScrollScreen(scene, game.getStarfield());
        background.setLocalBounds(new RectF(root.getBounds()));
        // Gives the scroll screen a back reference to this menu.
        background.items = this;
        appendChild((SceneNode) background);
        Iterator iterator = this.galaxy.levels.iterator();
        while (iterator.hasNext()) {
            Level level = (Level) iterator.next();
            // A view starts in state 0 only when its level reports active and is not hidden.
            // Hidden levels get their state later, from updatePlanetStates.
            boolean locked = level.isActive();
            if (level.isHidden()) {
                locked = false;
            }
            StatsItemView planetView = new StatsItemView(level);
            scene.appendChild(planetView);
            planetViews.add(planetView);
            if (locked) {
                planetView.setState(0);
            }
        }
        // Passes this page to the spawner that draw updates on every frame.
        effects.setPlanetsPage(this);

        // Setup the hint
        boolean hintMessage = PlanetStats.loadTotals().getGamesPlayed() == 0;
        // The arrow is created only when no game has been played yet, so hintArrow stays null
        // otherwise. Later code checks for that.
        if (hintMessage) {
            hintArrow = new PendulumView();
            scene.appendChild(hintArrow);
            RectF bounds = ((StatsItemView) planetViews.get(0))
                    .getLocalBounds();
            // The arrow sits up and to the left of the first planet view. With scaledWidth 1000 it
            // spans from 150 left of the planet's left edge to 70 right of it, and is shifted up
            // by 100.
            hintArrow.setLocalBounds(new RectF(bounds.left - 0.15f
                    * game.scaledWidth, bounds.top - 0.1f * game.scaledWidth,
                    bounds.left + 0.07f * game.scaledWidth, bounds.bottom
                    - 0.1f * game.scaledWidth));
            hintArrow.setBackground(new ScaledRenderer());
            hintArrow.setBitmap(BitmapCache.loadBitmap(Drawables.play_arrow));
            hintArrow.setLabel("Touch the planet to start the game =>");
            attachTween(hintArrow, 1.f);
        }

        welcomePanel = new ErrorScreen();
        // The top is at least GameActivity.instance.scale, so on short screens it never goes above
        // that value, whatever 0.05 of the height comes to.
        welcomePanel.setLocalBounds(new RectF(0.2f * game.scaledWidth,
                Math.max(0.05f * game.scaledHeight, GameActivity.instance.scale), 0.8f
                * game.scaledWidth, 0.95f * game.scaledHeight));
        welcomePanel.load("neo/content?id=welcome");
        scene.appendChild((SceneNode) welcomePanel);

        // Setup instruction screen
        if (((Level) this.galaxy.getLevels().get(1)).isActive()) {
            // When the second level is active, the instruction page is built. Otherwise the
            // controller's existing infoContent is reused, if there is any.
            setupHints();
        } else {
            if (game.sceneController.infoContent != null) {
                setInfoPanel(game.sceneController.infoContent);
            }
        }

        /*
         * Right buttons
         */
        float buttonSize = 0.17f * game.scaledHeight;
        // Buttons are square, with sides of 0.17 of the height, and stack upward from 0.85 of the
        // height. With 1000x600 the size is 102 and the spacing 30, so the tops are 408, 276 and
        // 144 at x 850.
        float right = 0.85f * game.scaledWidth;
        float verticalSpacing = 0.03f * game.scaledWidth;
        float top = 0.85f * game.scaledHeight - buttonSize;

        achievementsButton = new PendulumView();
        achievementsButton.setBitmap(BitmapCache
                .loadBitmap(Drawables.achievements));
        achievementsButton.setLocalBounds(
                new RectF(right,
                top,
                right + buttonSize, top + buttonSize));
        achievementsButton.setListener(new ContinueClickListener(this));
        scene.appendChild(achievementsButton);
        achievementsButton.setLabelResource(TextResourceIds.neo_title_achievements);

        top -= buttonSize + verticalSpacing;

        statsButton = new PendulumView();
        statsButton.setBitmap(BitmapCache.loadBitmap(Drawables.stats));
        statsButton.setLocalBounds(
                new RectF(right,
                top,
                right + buttonSize, top + buttonSize));
        statsButton.setListener(new StatsClickListener(
                this));
        scene.appendChild(statsButton);
        statsButton.setLabelResource(TextResourceIds.neo_title_stats);

        top -= buttonSize + verticalSpacing;
        settingsButton = new PendulumView();
        settingsButton.setBitmap(BitmapCache.loadBitmap(Drawables.settings));
        settingsButton.setLocalBounds(
                new RectF(right,
                top,
                right + buttonSize, top + buttonSize));
        settingsButton
                .setListener(new ScoresClickListener(this));
        scene.appendChild(settingsButton);
        settingsButton.setLabelResource(TextResourceIds.neo_title_settings);

        // Left buttons
        top = 0.85f * game.scaledHeight - buttonSize;
        // The left column uses the same tops and size as the right, at 0.05 of the width, which is
        // 50 for a width of 1000.
        float left = 0.05f * game.scaledWidth;
        fullscreenButton = new PendulumView();
        fullscreenButton.setBitmap(BitmapCache
                .loadBitmap(Drawables.fullscreen));
        fullscreenButton.setLocalBounds(
                new RectF(left, top,
                left + buttonSize, top + buttonSize));
        fullscreenButton.setListener(new ResetClickListener(
                this));
        scene.appendChild(fullscreenButton);
        fullscreenButton.setLabelResource(TextResourceIds.fullscreen);

        top -= buttonSize + verticalSpacing;
        onlineButton = new PendulumView();
        onlineButton.setBitmap(BitmapCache.loadBitmap(Drawables.online));
        onlineButton.setLabel("Online");
        onlineButton.setLocalBounds(
                new RectF(left, top,
                left + buttonSize, top + buttonSize));
        onlineButton.setListener(new ShowStatsClickListener(
                this));
        scene.appendChild(onlineButton);

        top -= buttonSize + verticalSpacing;

        menuButton = new PendulumView();
        menuButton.setBitmap(BitmapCache.loadBitmap(Drawables.menu));
        menuButton.setLocalBounds(
                new RectF(left, top,
                left + buttonSize, top + buttonSize));
        menuButton
                .setListener(new CreditsClickListener(this));
        scene.appendChild(menuButton);
        menuButton.setLabel("MENU");

        // The social row is placed by this node's own local bounds, not the game's scaled size. It
        // is anchored near the top at 0.02 of the height plus the scale.
        float bottom = 0.02f * getLocalBounds().height() + GameActivity.instance.scale;
        float social_middle = 3.5f * getLocalBounds().width();
        // Step between social buttons. With spacing 30 and size 102 it is 192, so with a local
        // width of 1000 the lefts are 3500, 3308, 3116 and 2924, from donate to Facebook.
        float social_width = 3.0f * verticalSpacing + buttonSize;

        // donate
        float donate_left = social_middle;
        donateButton = new PendulumView();
        donateButton.setBitmap(BitmapCache.loadBitmap(Drawables.donate));
        donateButton.setScale(0.6f);
        donateButton.setLocalBounds(
                new RectF(donate_left, bottom,
                donate_left + buttonSize, bottom + buttonSize));
        donateButton.setListener(new DonateClickListener(this));
        scene.appendChild(donateButton);
        donateButton.setLabel("Donate");

        // share
        float share_left = donate_left - social_width;

        shareButton = new PendulumView();
        shareButton.setBitmap(BitmapCache.loadBitmap(Drawables.share));
        shareButton.setScale(0.6f);
        shareButton.setLocalBounds(
                new RectF(share_left, bottom,
                share_left + buttonSize, bottom + buttonSize));
        shareButton.setListener(new ShareClickListener(this));
        scene.appendChild(shareButton);
        shareButton.setLabel("Share");

        float twitter_left = share_left - social_width;

        twitterButton = new PendulumView();
        twitterButton.setBitmap(BitmapCache.loadBitmap(Drawables.twitter_logo));
        twitterButton.setScale(0.6f);
        twitterButton.setLocalBounds(
                new RectF(twitter_left, bottom,
                twitter_left + buttonSize, bottom + buttonSize));
        twitterButton.setListener(new TwitterClickListener(this));
        scene.appendChild(twitterButton);
        twitterButton.setLabel("Twitter");

        // Facebook
        float facebook_left = twitter_left - social_width;

        facebookButton = new PendulumView();
        facebookButton
                .setBitmap(BitmapCache.loadBitmap(Drawables.facebook_logo));
        facebookButton.setLocalBounds(
                new RectF(facebook_left, bottom,
                facebook_left + buttonSize, buttonSize + bottom));
        facebookButton.setScale(0.6f);
        facebookButton.setListener(new FacebookClickListener(this));
        scene.appendChild(facebookButton);
        facebookButton.setLabel("Facebook");

        // Hyper-button panel
        hyperPanel = new ErrorScreen();
        // Scrolling and transitions are switched off before content is loaded. The panel sits at
        // the far right of the scrollable area, around 4.2 to 5 screens.
        hyperPanel.setScrollEnabled(false);
        hyperPanel.setTransitionsEnabled(false);
        if (!GameActivity.instance.settings.hyperMode) {
            hyperPanel.drawBackground = false;
            hyperPanel.setLocalBounds(new RectF(4.2f * game.scaledWidth,
                    Math.max(0.1f * game.scaledHeight, GameActivity.instance.scale * 1.5f),
                    5.0f * game.scaledWidth, 0.95f * game.scaledHeight));
            // Outside hyper mode, one of two content variants is chosen at random for each
            // construction. Only the plain variant gets a listener and a tinted background.
            if (Math.random() > 0.5) {
                hyperPanel.load("neo/content?id=hyper");
            } else {
                hyperPanel.setListener(new BackListener2(this));
                hyperPanel.drawBackground = true;
                hyperPanel.backgroundColor2 = 0x22FFFFFF;
                hyperPanel.load("neo/content?id=hyper_plain");
            }
        } else {
            // In hyper mode the panel is slightly wider on both sides and always uses the plain
            // content with its own listener.
            hyperPanel.setLocalBounds(new RectF(4.12f * game.scaledWidth,
                    Math.max(0.1f * game.scaledHeight, GameActivity.instance.scale * 1.5f),
                    5.08f * game.scaledWidth, 0.95f * game.scaledHeight));
            hyperPanel.drawBackground = true;
            hyperPanel.backgroundColor2 = 0x22FFFFFF;
            hyperPanel.setListener(new BackListener(this));
            hyperPanel.load("neo/content?id=hyper_plain");
        }
        scene.appendChild((SceneNode) hyperPanel);

        boolean expanded = GameActivity.instance.settings.menuButtonPendulars;
        // The settings flag picks between attaching and detaching pendulums. The pendulum branch
        // in updatePlanetStates tests the same flag.
        arrangeMenu(expanded);
        // Every pendulum is reset to its target before any of them is released, using two separate
        // passes over the same list.
        for (int i1 = 0; i1 < tweens.size(); i1++) {
            Pendulum event = (Pendulum) tweens.get(i1);
            event.resetToTarget();
        }

        for (int i1 = 0; i1 < tweens.size(); i1++) {
            Pendulum event = (Pendulum) tweens.get(i1);
            event.release();
        }

        // Applies the initial state from the headset flag with forceState true, so hidden views
        // whose state comes out off call freezeBelow rather than freeze.
        updatePlanetStates(GameContext.instance.headsetConnected, true);

        // Starts an animated scroll to 0.82 of the root width instead of showing the scroll
        // origin.
        background.animateScrollTo(root.getBounds().width() * 0.82f, 0);
    }

    /**
     * Replaces any earlier info panel. The old one is only scheduled for removal, and the field
     * points at the new panel right away.
     */
    private void setInfoPanel(ContainerNode rootNode) {
        if (infoPanel != null) {
            scene.scheduleRemoval(infoPanel);
        }
        GameView game = GameActivity.instance.getGame();
        infoPanel = new ErrorScreen();
        infoPanel.drawBackground = false;
        // With 1000x600 the panel spans x 1300 to 1800 and y 90 to 510. That is the second screen
        // of the scrollable area.
        infoPanel.setLocalBounds(new RectF(game.scaledWidth * 1.3f, game.scaledHeight * 0.15f,
                game.scaledWidth * 1.80f, 0.85f * game.scaledHeight));
        infoPanel.setContent(rootNode, null);
        scene.appendChild((SceneNode) infoPanel);
    }

    // Builds the instruction page: a title followed by rows of icon and text.
    private void setupHints() {
        // Repeats the caller's check, so calling this directly does nothing unless the second
        // level is active.
        if (((Level) galaxy.getLevels().get(1)).isActive()) {
            GameActivity.instance.getGame();
            LinearLayout2 page = new LinearLayout2();
            // Each child below is stacked in order: a title, then seven rows, each followed by a
            // fixed-height spacer.
            page.setAnchorNames("0s", "0s", "1w", "1h");
            ShimmerDrawable shimmer = new ShimmerDrawable();
            shimmer.animated = false;
            page.setBackground(shimmer);
            EmptyNode spacer1 = new EmptyNode();
            spacer1.setAnchorNames("0s", "0s", "1w", "0.04w");
            page.appendChild(spacer1);
            TextButton title = new TextButton();
            title.setWrapText(true);
            // The theme is applied before the paint and colour overrides, which take precedence
            // because they come after it.
            AnimationRegistry.instance.theme.dispatch(title);
            title.setAnchorNames("0s", "0s", "1w", "0.01h");
            title.getPaint().setFakeBoldText(true);
            title.setLabelAlign(Paint.Align.CENTER);
            title.setSecondaryColor(0xFF00FFFF);
            title.setText(StringCache.getString(TextResourceIds.hintpage_title));
            // Title text is 0.06 of the scaled height, which is 36 at a height of 600. Row text
            // uses 0.05, which is 30.
            title.setTextSize(0.06F * SpriteManager.instance.getGame().scaledHeight);
            page.appendChild(title);

            // Every row has the same structure: an icon on the left and wrapped text starting
            // further right. Rows differ only in the string resource and the bitmap.
            ButtonBar row1 = new ButtonBar();
            row1.setAnchorNames("0s", "0s", "1w", "0.3h");
            TextButton text1 = new TextButton();
            text1.setAnchorNames("0.35w", "0s", "1w", "0.3h");
            text1.setWrapText(true);
            AnimationRegistry.instance.theme.dispatch(text1);
            text1.setText(StringCache.getString(TextResourceIds.hintpage0));
            text1.setTextSize(SpriteManager.instance.getGame().scaledHeight * 0.05F);
            EmptyNode icon1 = new EmptyNode();
            icon1.setAnchorNames("0s", "0s", "0.3w", "0.3h");
            icon1.setBitmap(BitmapCache.loadBitmap(Drawables.headphones));
            row1.appendChild(icon1);
            row1.appendChild(text1);
            page.appendChild((SceneNode) row1);
            EmptyNode spacer2 = new EmptyNode();
            spacer2.setAnchorNames("0s", "0s", "1w", "0.04w");
            page.appendChild(spacer2);

            ButtonBar row2 = new ButtonBar();
            row2.setAnchorNames("0s", "0s", "1w", "0.3h");
            TextButton text2 = new TextButton();
            text2.setAnchorNames("0.35w", "0s", "1w", "0.3h");
            text2.setWrapText(true);
            AnimationRegistry.instance.theme.dispatch(text2);
            text2.setText(StringCache.getString(TextResourceIds.hintpage1));
            text2.setTextSize(SpriteManager.instance.getGame().scaledHeight * 0.05F);
            EmptyNode icon2 = new EmptyNode();
            icon2.setAnchorNames("0s", "0s", "0.3w", "0.3h");
            // This row's icon is taken from the first level rather than from a fixed drawable.
            icon2.setBitmap(BitmapCache.loadBitmap(((Level) galaxy.getLevels().get(0)).getIconId()));
            row2.appendChild(icon2);
            row2.appendChild(text2);
            page.appendChild((SceneNode) row2);
            EmptyNode spacer3 = new EmptyNode();
            spacer3.setAnchorNames("0s", "0s", "1w", "0.04w");
            page.appendChild(spacer3);

            ButtonBar row3 = new ButtonBar();
            row3.setAnchorNames("0s", "0s", "1w", "0.3h");
            TextButton text3 = new TextButton();
            text3.setAnchorNames("0.35w", "0s", "1w", "0.3h");
            text3.setWrapText(true);
            AnimationRegistry.instance.theme.dispatch(text3);
            text3.setText(StringCache.getString(TextResourceIds.hintpage2));
            text3.setTextSize(SpriteManager.instance.getGame().scaledHeight * 0.05F);
            EmptyNode icon3 = new EmptyNode();
            icon3.setAnchorNames("0s", "0s", "0.3w", "0.3h");
            icon3.setBitmap(BitmapCache.loadBitmap(Drawables.hand_swipe));
            row3.appendChild(icon3);
            row3.appendChild(text3);
            page.appendChild((SceneNode) row3);
            EmptyNode spacer4 = new EmptyNode();
            spacer4.setAnchorNames("0s", "0s", "1w", "0.04w");
            page.appendChild(spacer4);

            ButtonBar row4 = new ButtonBar();
            row4.setAnchorNames("0s", "0s", "1w", "0.3h");
            TextButton text4 = new TextButton();
            text4.setAnchorNames("0.35w", "0s", "1w", "0.3h");
            text4.setWrapText(true);
            AnimationRegistry.instance.theme.dispatch(text4);
            text4.setText(StringCache.getString(TextResourceIds.hintpage3));
            text4.setTextSize(SpriteManager.instance.getGame().scaledHeight * 0.05F);
            EmptyNode icon4 = new EmptyNode();
            icon4.setAnchorNames("0s", "0s", "0.3w", "0.3h");
            icon4.setBitmap(BitmapCache.loadBitmap(Drawables.back_button));
            // Only this icon is scaled down.
            icon4.setScale(0.84F);
            row4.appendChild(icon4);
            row4.appendChild(text4);
            page.appendChild((SceneNode) row4);
            EmptyNode spacer5 = new EmptyNode();
            spacer5.setAnchorNames("0s", "0s", "1w", "0.04w");
            page.appendChild(spacer5);

            ButtonBar row5 = new ButtonBar();
            row5.setAnchorNames("0s", "0s", "1w", "0.3h");
            TextButton text5 = new TextButton();
            text5.setAnchorNames("0.35w", "0s", "1w", "0.3h");
            text5.setWrapText(true);
            AnimationRegistry.instance.theme.dispatch(text5);
            text5.setText(StringCache.getString(TextResourceIds.hintpage4));
            text5.setTextSize(SpriteManager.instance.getGame().scaledHeight * 0.05F);
            EmptyNode icon5 = new EmptyNode();
            icon5.setAnchorNames("0s", "0s", "0.3w", "0.3h");
            icon5.setBitmap(BitmapCache.loadBitmap(Drawables.menu));
            row5.appendChild(icon5);
            row5.appendChild(text5);
            page.appendChild((SceneNode) row5);
            EmptyNode spacer6 = new EmptyNode();
            spacer6.setAnchorNames("0s", "0s", "1w", "0.04w");
            page.appendChild(spacer6);

            ButtonBar row6 = new ButtonBar();
            row6.setAnchorNames("0s", "0s", "1w", "0.3h");
            TextButton text6 = new TextButton();
            text6.setAnchorNames("0.35w", "0s", "1w", "0.3h");
            text6.setWrapText(true);
            AnimationRegistry.instance.theme.dispatch(text6);
            text6.setText(StringCache.getString(TextResourceIds.hintpage5));
            text6.setTextSize(SpriteManager.instance.getGame().scaledHeight * 0.05F);
            EmptyNode icon6 = new EmptyNode();
            icon6.setAnchorNames("0s", "0s", "0.3w", "0.3h");
            icon6.setBitmap(BitmapCache.loadBitmap(Drawables.online));
            row6.appendChild(icon6);
            row6.appendChild(text6);
            page.appendChild((SceneNode) row6);
            EmptyNode spacer7 = new EmptyNode();
            spacer7.setAnchorNames("0s", "0s", "1w", "0.04w");
            page.appendChild(spacer7);

            ButtonBar row7 = new ButtonBar();
            row7.setAnchorNames("0s", "0s", "1w", "0.3h");
            TextButton text7 = new TextButton();
            text7.setAnchorNames("0.35w", "0s", "1w", "0.3h");
            text7.setWrapText(true);
            AnimationRegistry.instance.theme.dispatch(text7);
            text7.setText(StringCache.getString(TextResourceIds.hintpage6));
            text7.setTextSize(SpriteManager.instance.getGame().scaledHeight * 0.05F);
            EmptyNode icon7 = new EmptyNode();
            icon7.setAnchorNames("0s", "0s", "0.3w", "0.3h");
            icon7.setBitmap(BitmapCache.loadBitmap(Drawables.spacepack));
            row7.appendChild(icon7);
            row7.appendChild(text7);
            page.appendChild((SceneNode) row7);
            EmptyNode spacer8 = new EmptyNode();
            spacer8.setAnchorNames("0s", "0s", "1w", "0.04w");
            page.appendChild(spacer8);

            // Shows the built page through the shared replace-and-append path.
            setInfoPanel(page);
        }
    }

    /**
     * Attaching gives each menu element a Pendulum, with sensitivity 2 for the hyper panel, 1.5
     * for the info panel and 1 for the rest. Detaching removes them and applies the matrix to the
     * hyper panel directly.
     */
    public void arrangeMenu(boolean expanded) {
        Matrix matrix = new Matrix();

        // Perspective tilt unless in hyper mode
        if (!GameActivity.instance.settings.hyperMode) {
            // Android matrix values in row-major order: scale 0.9, y skew -0.1 and x perspective
            // -0.0004. A point at (1000, 0) gets w = 0.6 and maps to (1500, -166.7). In hyper mode
            // the matrix stays identity.
            matrix.setValues(new float[] { 0.9f, 0, 0, -0.1f, 0.9f, 0, -0.0004f,
                    0, 1 });
        }
        if (expanded) {
            for (Iterator i = planetViews.iterator(); i.hasNext();) {
                StatsItemView star_view = (StatsItemView) i.next();
                attachTween(star_view, 1.0F);
            }

            attachTween(hyperPanel, 2.0F);
            // Valid because attachTween has just set flowPanel on the hyper panel.
            hyperPanel.flowPanel.baseMatrix = matrix;

            attachTween(achievementsButton, 1.0F);
            attachTween(settingsButton, 1.0F);
            attachTween(statsButton, 1.0F);
            attachTween(onlineButton, 1.0F);
            attachTween(fullscreenButton, 1.0F);
            attachTween(menuButton, 1.0F);
            attachTween(facebookButton, 1.0F);
            attachTween(twitterButton, 1.0F);
            attachTween(shareButton, 1.0F);
            attachTween(donateButton, 1.0F);
            // The optional elements may be null, depending on construction, so they are handled
            // only when present.
            if (hintArrow != null) {
                attachTween(hintArrow, 1.0F);
            }

            if (infoPanel != null) {
                attachTween(infoPanel, 1.5f);
            }
        } else {
            for (Iterator i = planetViews.iterator(); i.hasNext();) {
                StatsItemView star_view = (StatsItemView) i.next();
                detachTween(star_view);
            }

            detachTween(hyperPanel);
            // Without a pendulum, the tilt is applied once as a fixed transform.
            hyperPanel.setTransform(matrix);

            detachTween(achievementsButton);
            detachTween(settingsButton);
            detachTween(statsButton);
            detachTween(onlineButton);
            detachTween(fullscreenButton);
            detachTween(menuButton);
            detachTween(facebookButton);
            detachTween(twitterButton);
            detachTween(shareButton);
            detachTween(donateButton);
            if (hintArrow != null) {
                detachTween(hintArrow);
            }

            if (infoPanel != null) {
                detachTween(infoPanel);
            }
        }
    }

    /**
     * Reuses an existing Pendulum on the panel, which is the last one found in its action list, so
     * repeated calls only change its sensitivity. Only a newly created one is added to the panel's
     * actions and to tweens.
     */
    public void attachTween(SceneNode panel, float sensitivity) {
        Pendulum oldTween = null;
        boolean addTween = true;
        if (panel.getActions() != null) {
            for (int i = 0; i < panel.getActions().size(); i++) {
                if (panel.getActions().get(i) instanceof Pendulum) {
                    oldTween = (Pendulum) panel.getActions().get(i);
                    addTween = false;
                }
            }
        }
        if (oldTween == null) {
            oldTween = new Pendulum(panel);
        }
        oldTween.sensitivity = sensitivity;
        // Stores the pendulum on the panel so later code can reach it, for example view.pendulum
        // in updatePlanetStates and flowPanel in arrangeMenu.
        if (panel instanceof PendulumView) {
            ((PendulumView) panel).pendulum = oldTween;
        } else if (panel instanceof ErrorScreen) {
            ((ErrorScreen) panel).flowPanel = oldTween;
        }

        if (addTween) {
            panel.addAction(oldTween);
            tweens.add(oldTween);
        }
    }

    /**
     * For each Pendulum action, the removal is queued on the panel, all copies are taken out of
     * tweens, and the panel is moved to the pendulum's bounds origin so it stays where the motion
     * last placed it.
     */
    public void detachTween(SceneNode panel) {
        if (panel.getActions() != null) {
            for (int i1 = 0; i1 < panel.getActions().size(); i1++) {
                if (panel.getActions().get(i1) instanceof Pendulum) {
                    Pendulum event = (Pendulum) panel.getActions().get(i1);
                    panel.addPendingRemoval(event);
                    // On ConcurrentModificationException the thread sleeps 10 ms and tries again
                    // until the list no longer contains the event.
                    while (tweens.contains(event)) {
                        try {
                            tweens.remove(event);
                        } catch (ConcurrentModificationException e) {
                            try {
                                Thread.sleep(10);
                            } catch (InterruptedException e1) {
                            }
                        }
                    }

                    panel.setPosition(event.bounds.left, event.bounds.top);
                }
            }
        }
    }

    /**
     * Asks each planet view to relink its matching items. The order follows planetViews.
     */
    public void refresh() {
        for (Iterator iterator = planetViews.iterator(); iterator.hasNext();) {
            StatsItemView view = (StatsItemView) iterator.next();
            view.linkMatchingItems();
        }

    }

    /**
     * Only views whose level is inactive or hidden get a new PageNode. Each call replaces that
     * node, and its above link is set to the controller's root node.
     */
    public void buildPlanetPages() {
        for (Iterator iterator = planetViews.iterator(); iterator.hasNext();) {
            StatsItemView view = (StatsItemView) iterator.next();
            if (!view.track.isActive()
                    || view.track.isHidden()) {
                view.statsKey = new PageNode(view.getRenderer());

                GameView game = GameActivity.instance.getGame();
                view.statsKey.above = game.sceneController.rootNode;
            }
        }
    }

    /**
     * Like setInfoPanel, but with a HelpScreen spanning x 1.0 to 1.8 screens and loading content
     * by address. The new panel gets no pendulum until arrangeMenu(true) runs again.
     */
    public void showInfoPage(String page) {
        if (infoPanel != null) {
            scene.scheduleRemoval(infoPanel);
        }
        GameView game = GameActivity.instance.getGame();
        infoPanel = new HelpScreen(this);
        infoPanel.setLocalBounds(new RectF(game.scaledWidth * 1.0f, game.scaledHeight * 0.15f,
                game.scaledWidth * 1.80f, 0.85f * game.scaledHeight));
        infoPanel.load(page);
        scene.appendChild((SceneNode) infoPanel);
    }

    /**
     * Points the given page, and the pages linked from it through next, at the controller's root
     * node, then focuses it through the swipe controller.
     */
    public void navigateTo(PageNode node) {
        GameView game = GameActivity.instance.getGame();
        node.above = game.sceneController.rootNode;

        // Walk the ring of linked pages, at most 100 steps
        PageNode current = node.next;
        int safe = 0;
        // The walk stops at a null link, on returning to the start node, or after 100 steps. So a
        // ring that never comes back to node still ends, and at most 101 nodes are updated.
        while (current != null && !current.equals(node) && safe < 100) {
            current.above = game.sceneController.rootNode;
            current = current.next;
            safe++;
        }

        getRoot().getSwipeController().focusNode(node, false, true);
    }

    /**
     * While the transition is active the panels are frozen away and only the welcome panel stays.
     */
    public void setTransitionActive(boolean active) {
        // The flag is forwarded unchanged to the controller.
        GameActivity.instance.getGame().sceneController.setPanelsInteractive(active);
    }

    public void setWelcomeVisible(boolean welcomeVisible) {
        // Resets the background translation and reloads the welcome content on every call, before
        // the visibility is set.
        background.translate(0, 0);
        welcomePanel.load("neo/content?id=welcome");
        if (welcomeVisible) {
            welcomePanel.setVisible(true);
        } else {
            welcomePanel.setVisible(false);
        }
    }

    /**
     * Recomputes hidden-level states without forcing, then calls reset on every hidden level.
     */
    public void setPlanetsVisible(boolean animateStates) {
        updatePlanetStates(animateStates, false);

        for (int i = 0; i < galaxy.levels.size(); i++) {
            Level planet = (Level) galaxy.levels.get(i);
            if (planet.isHidden()) {
                planet.reset();
            }
        }
    }

    /**
     * Only views whose level is hidden are touched. The computed on value sets the level's active
     * flag to its inverse and the view state to 1 for on or 0 for off.
     */
    public void updatePlanetStates(boolean newState, boolean forceState) {
        for (Iterator i = planetViews.iterator(); i.hasNext();) {
            StatsItemView view = (StatsItemView) i.next();
            if (view.track.isHidden()) {
                boolean on = newState;
                boolean isOnline = false;

                if (view.track != null) {
                    // isOnline becomes true as soon as any prerequisite is not active. With no
                    // prerequisites it stays false.
                    for (int i1 = 0; i1 < view.track.prerequisites.length; i1++) {
                        if (!view.track.prerequisites[i1]
                                .isActive()) {
                            isOnline = true;
                            break;
                        }
                    }
                }

                // on stays true only when newState is true and some prerequisite is inactive. For
                // example, newState true with every prerequisite active gives on false, so the
                // level is set active and the view gets state 0.
                if (on && !isOnline) {
                    on = false;
                }

                if (on) {
                    view.track.setActive(false);
                    view.setState(1);
                } else {
                    view.track.setActive(true);
                    view.setState(0);
                }

                // With motion enabled, an on view's pendulum is released. An off view freezes
                // below when the state is forced, as in the constructor, or freezes otherwise.
                if (GameActivity.instance.settings.menuButtonPendulars) {
                    if (on) {
                        view.pendulum.release();
                    } else {
                        if (forceState) {
                            view.pendulum.freezeBelow();
                        } else {
                            view.pendulum.freeze();
                        }
                    }
                } else {
                    // Without motion the pendulum is not used, and glow alone shows the state.
                    if (on) {
                        view.setGlow(true);
                    } else {
                        view.setGlow(false);
                    }
                }
            }
        }
    }

    @Override
    public void drawOverlay(Canvas canvas2) {
        super.drawOverlay(canvas2);
    }

    @Override
    public void onEnter(PageElement predecessor) {
        super.onEnter(predecessor);
        background.onReset();

        // The menu song is played at most once for each pending request, because the flag is
        // cleared right after.
        if (GameActivity.instance.getGame().sceneController.menuSongPending) {
            GameActivity.instance.playRandomMenuSong();
            GameActivity.instance.getGame().sceneController.menuSongPending = false;
        }

        // Scroll width, hyper panel bounds and the tilt matrix all depend on hyperMode as it was
        // at construction, so a changed setting sends the user back to the menu.
        if (lastHyperMode != GameActivity.instance.settings.hyperMode) {
            GameActivity.instance.returnToMenu();
        }
        // Stores the current value so the next entry compares against it.
        lastHyperMode = GameActivity.instance.settings.hyperMode;
    }

    @Override
    public void draw(Canvas canvas2) {
        // Draw connection lines, if unlocked
        for (int i = 0; i < planetViews.size(); i++) {
            StatsItemView view = (StatsItemView) planetViews.get(i);

            Level origin = view.track;

            // Lines are drawn only from inactive levels that have sublevels, and only to inactive
            // sublevels that already have a statsItem.
            if (origin.isActive()) {
                continue;
            }

            if (origin.getSubLevels() == null) {
                continue;
            }
            for (int i1 = 0; i1 < origin.getSubLevels().length; i1++) {
                Level target = origin.getSubLevels()[i1];
                if (target.statsItem == null) {
                    continue;
                }
                if (!target.isActive()) {
                    // The colour depends on the target's state: 1 uses 0x3300FFFF, 3 uses
                    // 0x33FF0099 and any other state 0x33FFFF00. All three have alpha 0x33, about
                    // 20% opacity.
                    if (target.statsItem.getState() == 1) {
                        paint.setColor(0x3300FFFF);
                    } else if (target.statsItem.getState() == 3) {
                        paint.setColor(0x33FF0099);
                    } else {
                        paint.setColor(0x33FFFF00);
                    }
                    // Stroke width is 2% of the game's shorter side, which is 12 for a minimum
                    // side of 600.
                    paint.setStrokeWidth(0.02f * SpriteManager.instance.getGame().minSide);
                    // Lines join the screen-space centres and are drawn before super.draw, so the
                    // scene's nodes paint over them.
                    canvas2.drawLine(view.getScreenBounds().centerX(),
                            view.getScreenBounds().centerY(),
                            target.statsItem.getScreenBounds().centerX(), target.statsItem
                                    .getScreenBounds().centerY(), paint);
                }
            }
        }

        super.draw(canvas2);

        // The active child's extra content is drawn after the scene, so it appears on top of
        // everything else.
        if (background.getActiveChild() != null
                && background.getActiveChild() instanceof StatsItemView) {
            StatsItemView view = (StatsItemView) background.getActiveChild();
            view.drawer3.drawContent(canvas2, view);
        }

        // Runs the spawner once for each drawn frame.
        effects.update();

        // Occasionally spawn a meteor
        if ((System.currentTimeMillis() - lastMeteorTime > 2000)
                && Math.random() > 0.99) {
            ParticleBurst burst = new ParticleBurst();
            // The horizontal start is the negated left edge of the scene plus a random offset of
            // up to one scaled width.
            float left = -scene.getLocalBounds().left + (float)(Math.random() * SpriteManager.instance.getGame().scaledWidth);
            // The meteor's side is 2% to 3% of the scaled width, which is 20 to 30 at a width of
            // 1000. The top is set to minus that size, so it starts just above the top edge.
            float rand = (float) ((0.02f + Math.random() * 0.01f) * SpriteManager.instance.getGame().scaledWidth);
            float top = -rand;
            burst.setLocalBounds(new RectF(left, top, left + rand, rand + top));
            // Random velocities go up to 0.4 of the width across and 0.2 of the height down, with
            // a constant downward acceleration of 0.1 of the height.
            burst.velocityX = (float) (Math.random() * (0.4f * SpriteManager.instance.getGame().scaledWidth));
            burst.velocityY = (float) (Math.random() * (0.2f * SpriteManager.instance.getGame().scaledHeight));
            burst.accelerationY = 0.1f * SpriteManager.instance.getGame().scaledHeight;
            burst.hue = (float) (Math.random() * 360);

            // The meteor is inserted as the scene's first child, and the spawn time is recorded so
            // that the two-second gap applies from now.
            scene.addChild(burst, 0);
            lastMeteorTime = System.currentTimeMillis();
        }
    }
}
