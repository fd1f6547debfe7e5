/*
 * Draws the game's view along a path picked by the numbered state field, and manages dialogs,
 * offscreen bitmaps and startup threads. In onDraw, state 4 paints a full-screen text pattern.
 * Otherwise the superclass draw runs directly, or, when sceneSize is below 1, into blendBitmap,
 * which is then scaled up. With useScreenBitmap set, either path renders into screenCanvas first.
 * The drawScene, drawEther and drawLayers overrides choose per state what gets painted. Dialogs
 * show one at a time: showQueuedDialog queues requests while one is open, and DialogClosedListener
 * opens the next. startLoading, enterMainScene and startSpeedtest hand work to background threads.
 */
package rennetec.monkey.flow;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Paint.Align;
import android.graphics.Paint.Style;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.KeyEvent;

import java.text.DecimalFormat;
import java.util.ArrayList;

import rennetec.scene.ui.AnimationRegistry;
import rennetec.scene.ui.Scene;
import rennetec.monkey.flow.effects.Spark2;
import rennetec.monkey.flow.effects.SpeechBubble;
import rennetec.monkey.flow.enemy.AbstractAlien;
import rennetec.monkey.flow.screens.PageSwitcher;
import rennetec.monkey.flow.screens2.DontShowDialog;
import rennetec.monkey.flow.screens2.FlowManager;
import rennetec.monkey.flow.storage.Dictionary;
import rennetec.monkey.game.GameContext;
import rennetec.monkey.pose.LimbRenderer;
import rennetec.scene.Actor;
import rennetec.scene.BitmapCache;
import rennetec.scene.ParticleField;
import rennetec.scene.view.ButtonBar;
import rennetec.scene.view.ContainerNode;
import rennetec.scene.view.HighlightNode;
import rennetec.scene.view.PageView;
import rennetec.scene.view.TextButton;
import rennetec.ui.drawable.TextDrawable;

/**
 * The main game view.
 * Handles drawing of the scene layers, as well as HUD and dialogs.
 */
public class GameView extends rennetec.monkey.game.GameView {

	/**
	 * Shared format with at most two fraction digits and no trailing zeros.
	 */
	private static DecimalFormat megabyteFormat = new DecimalFormat("#.##");

	/**
	 * Holds the real screen canvas while onDraw redirects drawing to screenCanvas, so the finished
	 * screen bitmap can be copied onto it at the end.
	 */
	private Canvas savedCanvas;

	String pendingDialogKey;
	ContainerNode pendingDialogParent;
	/**
	 * Non-null from showQueuedDialog until DialogClosedListener or a stored don't-show key clears
	 * it; SpeedtestWaitTask polls it from another thread.
	 */
	DontShowDialog currentDialog;

	/**
	 * When true, onDraw renders the frame into screenCanvas, then draws screenDrawable, with
	 * screenColorFilter applied, onto the real canvas.
	 */
	public boolean useScreenBitmap;
	public Bitmap screenBitmap;
	public BitmapDrawable screenDrawable;
	public Canvas screenCanvas;
	public ColorFilter screenColorFilter;

	/**
	 * When true, depth 0 aliens and Spark2 effects are drawn into aliensCanvas; the private
	 * drawLayers resets that bitmap each frame and draws it over the layers.
	 */
	public boolean useAliensBitmap;
	protected Bitmap aliensBitmap;
	protected Bitmap aliensBitmapCopy;
	public BitmapDrawable aliensDrawable;
	protected Canvas aliensCanvas;
	protected Canvas aliensCanvasCopy;

	public Painter backgroundRenderer;
	protected Actor overlay5;

	/**
	 * In state 1, any value above 0 covers the view in black with alpha 255*fadeLevel; for
	 * example, 0.5 gives alpha 127.
	 */
	protected float fadeLevel;
	/**
	 * Picks the drawing path. enterMainScene sets 1 and startLoading sets 5; state 2 draws the
	 * activity's current screen, and state 4 draws the text pattern in onDraw.
	 */
	protected int state;
	protected IntroScene sceneState;
	protected GameActivity activity;
	protected PageSwitcher mainScreen;
	public LimbRenderer palette;
	public ColorPalette colorScheme;
	public FlowManager sceneController;
	public Typeface typeface;
	protected TextDrawable loadingTextButton;
	protected RectF loadingButtonArea;
	protected BitmapDrawable loadingNextIcon;
	/**
	 * Set when startLoading finds no database yet; state 5 then shows the first-launch text.
	 */
	protected boolean showFirstLaunch;
	/**
	 * Target for scaled scenes, created lazily by onDraw when sceneSize is below 1. It is dropped
	 * when the screen bitmap is rebuilt or released, or the main scene is entered.
	 */
	protected Bitmap blendBitmap;
	protected Canvas blendCanvas;
	public ScoreHud auxRenderer;
	protected Options settings;
	/**
	 * PendingAction entries wait here while a dialog is open; DialogClosedListener takes index 0,
	 * so dialogs open in the order they were queued.
	 */
	public ArrayList pendingDialogs = new ArrayList();
	public SceneFilter spriteList;

	private TapRateCounter frameUpdater = new TapRateCounter(this);
	private float sceneScale = 0;

	/**
	 * Read by SpeedtestScreenTask to set the test screen's timedRun.
	 */
	boolean autoSpeedtest = false;

	/**
	 * The context must be a GameActivity, and GameActivity.instance must already exist, since
	 * settings are read from it. spriteList also becomes the inherited ether, so actors added
	 * through ether are the ones the drawing code walks.
	 */
	public GameView(Context context, AttributeSet attrs, int s1) {
		super(context, attrs, s1);

		state = 0;
		palette = new LimbRenderer();
		colorScheme = new ColorPalette();

		spriteList = new SceneFilter(this);
		ether = spriteList;
		settings = GameActivity.instance.settings;
		sceneSize = 1f;

		activity = (GameActivity)context;
		mainScreen = new PageSwitcher();

		sceneController = new FlowManager();

		// Keeps the typeface field equal to the paint's starting typeface.
		this.typeface = paint.getTypeface();
		this.paint.setTypeface(typeface);

		this.setFocusable(true);
		this.setFocusableInTouchMode(true);
	}

	/**
	 * Divides by 1024*1024 before formatting, so 1572864 bytes gives "1.5 MB".
	 */
	public static String formatMegabytes(double num) {
		return megabyteFormat.format(num/(1024*1024)) + " MB";
	}

	/**
	 * Paints sceneFilter actors for each depth from c up to max inclusive, scanning the whole list
	 * once per depth, so lower depths end up underneath. drawEther passes -2 to 0, so actors above
	 * 0 are left to drawOverlay.
	 */
	private void drawLayers(Canvas canvas, SceneFilter sceneFilter, int c, int max) {
		// The alien layer is reset each frame: backgroundRenderer draws when set, otherwise the
		// bitmap is erased to transparent so last frame's aliens don't remain.
		if (useAliensBitmap) {
			if (backgroundRenderer != null) {
				backgroundRenderer.draw(this, paint);
			}
			else aliensBitmap.eraseColor(0);
		}

		// An IndexOutOfBoundsException from either list, as when one shrinks between size() and
		// get(), silently ends this frame's layer drawing; the alien bitmap is still drawn
		// afterwards.
		try {
			for (; c<=max; c++) {
				for (int k=0; k<sceneFilter.getActors().size(); k++) {
					Actor actor = (Actor) sceneFilter.getActors().get(k);
					if (actor.depth == c) {
						if (c == 0) {
							// At depth 0, SpeechBubble actors are skipped here because they are
							// drawn through highlights.
							if (!(actor instanceof SpeechBubble)) {
								if (useAliensBitmap && (actor instanceof AbstractAlien || actor instanceof Spark2)) actor.draw2(aliensCanvas);
								else actor.draw2(canvas);
							}
						}
						else actor.draw2(canvas);
					}
				}
			}

			// Without crispText, the screen renderer's overlay is drawn here, inside the possibly
			// scaled scene. With crispText, onDraw draws it on top, but only when sceneSize is
			// below 1.
			if (!settings.crispText && state == 2) {
				activity.currentScreen.renderer.drawOverlay(canvas);
			}

			// Reuses c as the index; every highlight is cast to SpeechBubble, so any other type in
			// highlights throws ClassCastException.
			for (c=0; c<sceneFilter.highlights.size(); c++) {
				((SpeechBubble) sceneFilter.highlights.get(c)).draw2(canvas);
			}
		}
		catch (IndexOutOfBoundsException ex) {

		}

		// Drawn after all layers and highlights, so aliens appear over them.
		if (useAliensBitmap) aliensDrawable.draw(canvas);
	}

	/**
	 * Shows a dialog, or queues it while the current dialog is open. A non-null label is a
	 * don't-show key; if it is stored true nothing is shown and onDismiss is not run here.
	 */
	void showQueuedDialog(ContainerNode dialogNode, String dialogLabel, Runnable onDismiss) {
		// A dialog that is already closing doesn't block, so the new one replaces it in
		// currentDialog instead of queueing.
		if (currentDialog != null && currentDialog.isVisible() && !currentDialog.isClosing()) {
			PendingAction pa = new PendingAction();
			pa.action = dialogNode;
			pa.callback = onDismiss;
			pa.label = dialogLabel;
			pendingDialogs.add(pa);
		}
		else {

			// The DontShowDialog is built before the key check and simply dropped if the label is
			// suppressed.
			currentDialog = new DontShowDialog(sceneController.scene, dialogLabel);
			currentDialog.onDismiss = onDismiss;
			pendingDialogKey = dialogLabel;

			// The stored key is "dontshow_" plus the label; for example, "speedtest" checks
			// "dontshow_speedtest". A null label is never suppressed.
			if (dialogLabel != null && Dictionary.getBoolean("dontshow_" + dialogLabel, false)) {
				// Don't show again.
				pendingDialogKey = null;
				pendingDialogParent = null;
				// Clearing currentDialog lets SpeedtestWaitTask stop waiting at once when the
				// dialog is suppressed.
				currentDialog = null;
			}
			else {
				if (dialogNode != null) {
					currentDialog.getContent().setContent(dialogNode);
					currentDialog.applyAnchors(currentDialog.getBounds().width(), currentDialog.getBounds().height());
				}

				HighlightNode okButton = currentDialog.okButton;
				// Pressing OK runs DialogClosedListener, which clears the dialog state and opens
				// the next queued dialog.
				if (okButton != null && okButton instanceof HighlightNode) {
					HighlightNode button = okButton;
					button.setListener(new DialogClosedListener(this));
				}

				// While the activity isn't running, the dialog stays as currentDialog but is not
				// opened.
				if (GameActivity.instance.running) currentDialog.open();
            }
		}
	}

	/**
	 * Adds an IntroScene to the ether and switches to state 5. Without the databaseCreated flag,
	 * DatabaseBuildTask fills the high score data on a new thread and launches loading itself
	 * afterwards; otherwise ScenePreloadTask starts right away.
	 */
	public void startLoading() {
		ether.updateAll();
		sceneState = new IntroScene();
		ether.add(sceneState);
		state = 5;

		if (!Dictionary.getBoolean("databaseCreated", false)) {
			showFirstLaunch = true;
			new Thread(new DatabaseBuildTask(this)).start();
		}
		else {
			launchLoadingThread();
		}
	}

	@Override
	public void drawScene(Canvas canvas) {
		// Only states 1, 2, 3, 5 and 6 draw here; states 1, 5 and 6 first make sure the starfield
		// exists.
		if (state == 2) {
			activity.currentScreen.draw2(canvas);
		}
		else if (state == 1) {
			prepareBackground();

			super.drawScene(canvas);
		}
		else if (state == 5 || state == 6) {
			prepareBackground();

			super.drawScene(canvas);
		}
        else if (state == 3) {
            super.drawScene(canvas);
        }
	}

	/**
	 * Creates the starfield on first use, sized to the scaled view.
	 */
	public void prepareBackground() {
		if (starfield == null) {
			starfield = new ParticleField();
			starfield.setBounds(new Rect(0, 0, scaledWidth, scaledHeight));
			starfield.setParticleCount(GameActivity.instance.settings.numberOfStars);
			starfield.respawnAll();
			starfield.setVelocityX(0);
			// The stars start by drifting only vertically; applyTransition later replaces both
			// velocities.
			starfield.setVelocityY(0.1f);
		}
	}

	public void showMessage(String text, String checkLabel) {
		showTitledMessage(null, text, checkLabel);
	}

	public void showTitledMessage(String title, String text, String checkLabel) {
		showTextDialog(title, text, checkLabel, null);
	}

	public void showTextDialog(String title, String text, String checkLabel, Runnable onDismiss) {
		ButtonBar panel = new ButtonBar();

		// The height stays 0.8h for 255 characters or fewer; 510 characters gives (510-255)/255 +
		// 0.8 = 1.8h.
		float h = (text.length() - 255) / 255f; // 255 chars per extra row.
		h = Math.max(h, 0) + 0.8f;

		panel.setAnchorNames("0s", "0s", "1w", Float.toString(h) + "h");

		// Without a title, the message fills the panel. With one, the title takes the top 0.18h,
		// and the message starts at 0.19h, left-aligned at a fixed size of 6% of scaledHeight.
		if (title == null) {
			TextButton messageText = new TextButton();
			panel.appendChild(messageText);
			messageText.setAnchorNames("0.02w", "0s", "0.98w", Float.toString(h) + "h");
			messageText.getOrCreateAnchors().setMode("0.1s");
			messageText.setWrapText(true);
			messageText.setText(text);

			AnimationRegistry.instance.theme.dispatch(messageText);
		}
		else {
			TextButton titleText = new TextButton();
			panel.appendChild(titleText);
			titleText.setAnchorNames("0.02w", "0s", "0.98w", "0.18h");
			titleText.getOrCreateAnchors().setMode("0.13s");
			titleText.setWrapText(true);
			titleText.setText(title);

			TextButton messageText = new TextButton();
			panel.appendChild(messageText);
			messageText.setAnchorNames("0.02w", "0.19h", "0.98w", Float.toString(h) + "h");
			messageText.getOrCreateAnchors().setMode("0.06s");
			messageText.setTextScaleByHeight(false);
			messageText.setTextSize(scaledHeight*0.06f);
			messageText.setWrapText(true);
			messageText.setValueAlign(Paint.Align.LEFT);

			AnimationRegistry.instance.theme.dispatch(messageText);

			messageText.setText(text);
		}

		showQueuedDialog(panel, checkLabel, onDismiss);
	}

	public void showDialog(ContainerNode view, String checkLabel) {
		showQueuedDialog(view, checkLabel, null);
	}

	/**
	 * Activates or deactivates the transition of the part shown in the current <code>state</code>.
	 *
	 * @param isActive <code>true</code> to start, <code>false</code> to stop.
	 */
	public void setTransitionActive(boolean isActive) {
		// States other than 1 and 2 ignore the call.
		if (state == 1) {
			applyTransition(isActive);
			sceneController.rootPanel.setTransitionActive(isActive);
		}
		else if (state == 2) {
			activity.currentScreen.getGame().onFocusChanged(isActive);
		}
	}

	/**
	 * (Re)create the offscreen canvas that the entire view is rendered to in onDraw.
	 * 
	 * @param use If <code>true</code>, new bitmaps are created and stored in
	 * local members bitmap, canvas, drawable and colorFilter. If <code>false</code>, the
	 * existing local members are nulled.
	 * @param colorFilter A color filter to apply when rendering the entire screen. Set to <code>null</code>
	 * for no filter.
	 * @see GameView#onDraw
	 */
	public void setScreenBitmapEnabled(boolean use, ColorFilter colorFilter) {
		// New bitmaps are created before the old ones are recycled, so the fields never point at a
		// recycled screen bitmap. The screen bitmap is RGB_565, without alpha, at the unscaled
		// view size.
		if (use) {
			final Bitmap oldScreen = screenBitmap;
			final Bitmap oldBlend = blendBitmap;

			screenBitmap = BitmapCache.createBitmap(viewWidth, viewHeight, Bitmap.Config.RGB_565);
			BitmapCache.retain(screenBitmap);
			screenCanvas = new Canvas(screenBitmap);
			screenDrawable = new BitmapDrawable(screenBitmap);
			screenDrawable.setBounds(0, 0, viewWidth, viewHeight);

			screenColorFilter = colorFilter;
			screenDrawable.setColorFilter(colorFilter);

			if (oldScreen != null) {
				BitmapCache.recycle(oldScreen);
			}
			if (oldBlend != null) {
				// onDraw rebuilds blendBitmap on the next frame that still needs it.
				blendBitmap = null;
				BitmapCache.recycle(oldBlend);
			}
		}
		else {
			if (screenBitmap != null) {
				// RecycleScreenBitmapTask copies view.screenBitmap in its constructor, so it must
				// be built before the field is nulled. The actual recycle comes 200 ms later on
				// that thread, after any draw still using the old bitmap has had time to finish.
				Thread recycle = new Thread(new RecycleScreenBitmapTask(this));
				screenBitmap = null;

				recycle.start();
			}

			if (blendBitmap != null) {
				Thread recycle = new Thread(new DelayedRunnable(this));
				blendBitmap = null;

				recycle.start();
			}
		}

		useScreenBitmap = use;
	}

	/**
	 * (Re)create the offscreen canvas on which aliens are rendered.
	 * 
	 * @param use If <code>true</code>, new bitmaps are created and stored in
	 * local members aliensBitmap, aliensCanvas and aliensDrawable. If <code>false</code>, the
	 * existing local members are nulled.
	 * @param fullyCover If <code>true</code>, the bitmap is as high as the view.
	 * @see GameView#drawEther
	 */
	public void setAliensBitmapEnabled(boolean use, boolean fullyCover) {
		if (use) {
			// Without fullyCover, the layer covers only the top 58% of the scaled height; a
			// scaledHeight of 800 gives 464 rows.
			float height = !fullyCover ? scaledHeight*0.58f : scaledHeight;
			aliensBitmap = BitmapCache.createBitmap(scaledWidth, (int)height, Bitmap.Config.ARGB_8888);
			BitmapCache.retain(aliensBitmap);
			aliensCanvas = new Canvas(aliensBitmap);
			aliensDrawable = new BitmapDrawable(aliensBitmap);
			aliensDrawable.setBounds(0, 0, scaledWidth, (int)height);

			// A copy with its own canvas is kept too; both are retained in BitmapCache and
			// recycled separately when disabled.
			aliensBitmapCopy = BitmapCache.copyBitmap(aliensBitmap);
			aliensCanvasCopy = new Canvas(aliensBitmapCopy);
			BitmapCache.retain(aliensBitmapCopy);
		}
		else {
			if (aliensBitmap != null) {
				// The task reads view.aliensBitmap in its constructor, so it is created before the
				// field is nulled, and it recycles after 200 ms.
				Thread recycle = new Thread(new RecycleAliensBitmapTask(this));
				aliensBitmap = null;

				recycle.start();
			}

			if (aliensBitmapCopy != null) {
				Thread recycle = new Thread(new RecycleAliensCopyTask(this));
				aliensBitmapCopy = null;

				recycle.start();
			}
		}

		useAliensBitmap = use;
	}

	/**
	 * Starts the loading task on a new thread.
	 */
	public void launchLoadingThread() {
		Thread loadingThread = new Thread(new ScenePreloadTask(this));
		loadingThread.start();
	}

	@Override
	public void drawEther(Canvas canvas) {
		// Covers depths -2 through 0 only; drawOverlay draws depths above 0.
		drawLayers(canvas, spriteList, -2, 0);
	}

	/**
	 * The string is loaded into a PageView, and spoilerKey serves as the dialog's don't-show
	 * label.
	 */
	public void showTextMessage(String string, String spoilerKey) {
		PageView view = new PageView();
		view.load(string);

		showDialog(view, spoilerKey);
	}

	/**
	 * Switches to the main scene.
	 * 
	 * @param keepChache <code>true</code> to not remove bitmaps from cache
	 */
	public void enterMainScene(boolean keepChache) {
		GameActivity.instance.getGame().setSceneSize(1f);

		blendBitmap = null;

		if (!keepChache) {
			// The scene left, if any, goes with its bitmaps, so no frame draws them until the new one
			// is built.
			if (sceneController.scene != null)
				sceneController.scene.release();
			BitmapCache.releaseAll();
		}

		// Layout runs on a new thread, while setKeepScreenOn, a View call, is posted to the UI
		// thread.
		Thread layoutThread = new Thread(new LayoutInitTask(this));
		layoutThread.start();
		activity.runOnUiThread(new KeepScreenOnTask(this));

		// The state becomes 1 immediately, before LayoutInitTask finishes, so the main-scene
		// drawing path is active during layout.
		state = 1;
	}

	/**
	 * Creates a new CenterMarker, sized from the view's current center and minSide.
	 */
	protected void createOverlay() {
		// marker around the view's center
        overlay5 = new CenterMarker(this);
	}

	@Override
	public void drawOverlay(Canvas canvas) {
		super.drawOverlay(canvas);
		// Ether actors above depth 0, such as the in-game exit panel, go over the overlay.
		for (int k=0; k<spriteList.getActors().size(); k++)
			if (((Actor) spriteList.getActors().get(k)).depth > 0) ((Actor) spriteList.getActors().get(k)).draw2(canvas);
	}

	/**
	 * Shows an info dialog with don't-show key "speedtest", then a thread waits until no dialog is
	 * open before starting the test on the UI thread. If the key is stored, no dialog is kept, and
	 * the wait ends on the first check.
	 */
	public void startSpeedtest(boolean auto) {
		autoSpeedtest = auto;

		if (auto) {
			showTitledMessage(StringCache.getString(TextResourceIds.message_speedtest_auto_info1), StringCache.getString(TextResourceIds.message_speedtest_auto_info2), "speedtest");
		}
		else {
			showTitledMessage(StringCache.getString(TextResourceIds.message_speedtest_info1), StringCache.getString(TextResourceIds.message_speedtest_info2), "speedtest");
		}

		new Thread(new SpeedtestWaitTask(this)).start();
	}

	/**
	 * Draws the part shown in the current state, then the frame counter.
	 */
	@Override
	public void drawLayers(Canvas canvas) {

		// In state 2, a current screen in state 0 gets the loading view and returns early, and
		// screen state 5 returns with nothing more. Both early returns skip frameUpdater.tick.
		// Other screen states draw their background.
		if (state == 2) {
			activity.currentScreen.getGame().drawOverlay(canvas);
			drawOverlay(canvas);
			if (activity.currentScreen.getState() == 0) {
				// The spinner is a square 30% of the screen width; it is fetched through
				// BitmapCache every frame and drawn last, over the loading text.
				Bitmap spinner = BitmapCache.loadBitmap(Drawables.loading, (int)(activity.currentScreen.width*0.3f), (int)(activity.currentScreen.width*0.3f));
				paint.setTextAlign(Align.CENTER);
				paint.setColor(colorScheme.colorWhite);
				paint.setTextSize(scaledWidth*0.05f);
				// The progress line sits below the spinner: screen center plus half the spinner
				// height plus one text size.
				canvas.drawText("Injecting Awesomeness. Please wait... " + ((SoundBank)GameContext.instance.sounds).progress + "%", scaledWidth*0.5f, scaledHeight*0.5f+spinner.getHeight()*0.5f+paint.getTextSize(), paint);

				if (activity.currentScreen.currentLoadingText != null) {
					// Built once on first use, then reused on later frames with the text it was
					// created with.
					if (loadingTextButton == null) {
						loadingTextButton = new TextDrawable();

						RectF textArea = getAreaForLoadingTextButton();

						int left = (int)(textArea.left - scaledWidth*0.02f);
						int width = (int)(textArea.width() + scaledWidth*0.02f);
						loadingTextButton.setBounds(width, (int)(scaledHeight*0.88f), left, scaledHeight);
						loadingTextButton.setTextSize(scaledWidth*0.03f);
						loadingTextButton.setAlign(Align.CENTER);
						loadingTextButton.setColor(0xFFDDDDDD);
						loadingTextButton.setTextImmediate(activity.currentScreen.currentLoadingText.text);
						loadingTextButton.setShowCursor(false);
					}

					loadingTextButton.draw(canvas);

					// The next icon appears only when nextAction has more than four characters;
					// otherwise it is dropped and reloaded the next time it is needed.
					if (activity.currentScreen.currentLoadingText.nextAction != null && activity.currentScreen.currentLoadingText.nextAction.length() > 4) {
						// Reloaded whenever the bitmap is missing or recycled, for example after
						// the cache released it.
						if (loadingNextIcon == null || loadingNextIcon.getBitmap() == null || loadingNextIcon.getBitmap().isRecycled()) {
							Bitmap icon = BitmapCache.loadBitmap(Drawables.next);
							loadingNextIcon = new BitmapDrawable(GameActivity.instance.getResources(), icon);

							RectF textArea = getAreaForLoadingTextButton();
							loadingNextIcon.setBounds((int)textArea.left, (int)textArea.top, (int)textArea.right, (int)textArea.bottom);
						}

						// Alpha pulses as 0.6 ± 0.4 of full, from 51 to 255, with a sine period of
						// about 1.26 s (2π/0.005 ms).
						loadingNextIcon.setAlpha((int)((0.6 + 0.4*Math.sin(System.currentTimeMillis()*0.005))*255));
						loadingNextIcon.draw(canvas);
					}
					else {
						loadingNextIcon = null;
					}
				}

				canvas.drawBitmap(spinner, scaledWidth*0.5f-spinner.getWidth()*0.5f, scaledHeight*0.5f-spinner.getHeight()*0.5f, null);
				return;
			}
			else if (activity.currentScreen.getState() == 5) {
				return;
			}
			else {
				if (!activity.currentScreen.disposed) activity.currentScreen.renderer.drawBackground(canvas);
			}
		}
		else if (state == 1) {
			drawOverlay(canvas);

			if (fadeLevel > 0) {
				paint.setColor(0xFF000000);
				paint.setAlpha((int) (255 * fadeLevel));
				paint.setStyle(Style.FILL);
				canvas.drawRect(0, 0, scaledWidth, scaledHeight, paint);
			}
		}
		else if (state == 5) {
			drawOverlay(canvas);
			if (showFirstLaunch) {
				paint.setColor(0xFFFFFFFF);
				paint.setStyle(Style.FILL);
				paint.setTextSize(viewWidth * 0.03f);
				paint.setTextAlign(Align.CENTER);
				canvas.drawText(StringCache.getString(TextResourceIds.first_launch),
								centerX,
								scaledHeight*0.8f+paint.getTextSize(),
								paint);
			}
		}
		else if (state != 3) {
			drawOverlay(canvas);
		}

		paint.setTextSize(scaledWidth*0.03f);
		paint.setStyle(Style.FILL);

		frameUpdater.tick();

		paint.setColor(colorScheme.colorWhite);
		paint.setTextAlign(Align.RIGHT);
	}

	public RectF getAreaForLoadingTextButton() {
		// Cached on first call, so later changes to scaledWidth or scaledHeight are not picked up;
		// 800x480 gives left 720, top 400, right 800, bottom 480.
		if (loadingButtonArea == null) {
			loadingButtonArea = new RectF(scaledWidth*0.9f,
										  scaledHeight-scaledWidth*0.1f,
										  scaledWidth,
										  scaledHeight);
		}
		return loadingButtonArea;
	}

	/**
	 * @return the color scheme
	 */
	public ColorPalette getColorScheme() {
		return colorScheme;
	}

	public PageSwitcher getMainScreen() {
		return mainScreen;
	}

	public int getState() {
		return state;
	}

	/**
	 * Bonus planets of the menu are on while a headset is plugged in.
	 */
	public void updateHeadsetState(boolean connected) {
		// Before the menu's rootPanel exists, headset changes are ignored.
		if (sceneController.rootPanel != null) {
			sceneController.rootPanel.updatePlanetStates(connected, false);
		}
	}

	@Override
	public void onDraw(Canvas canvas) {
		// The current screen's margins are recomputed before every state 2 frame.
		if (state == 2 && GameActivity.instance.getCurrentScreen() != null) GameActivity.instance.getCurrentScreen().computeMargins();

		// State 4 fills the view with blue and rows of text spaced at 1.05 text sizes. Every
		// fourth row reads RECOVERY FAILED, the other even rows BAD BLOCK, and the other odd rows
		// DISK OVERRIDE. The hex values are random below 0x0FFFFFFF and change every frame.
		if (state == 4) {
			paint.setTypeface(Typeface.MONOSPACE);
			canvas.drawColor(Color.BLUE);
			paint.setTextSize(getWidth()*0.03f);
			paint.setColor(Color.WHITE);
			paint.setTextAlign(Align.LEFT);

			int l=0;
			for (int c=0; c<getHeight(); c += (int)(paint.getTextSize()*1.05f), l++) {
				if (l % 4 == 3) canvas.drawText("RECOVERY FAILED.",
						0,
						c,
						paint);
				else if (l % 2 == 0) canvas.drawText("BAD BLOCK " + Integer.toString((int)(Math.random()*0x0FFFFFFF),16) + " " + Integer.toString((int)(Math.random()*0x0FFFFFFF),16) + " " + Integer.toString((int)(Math.random()*0x0FFFFFFF),16) + " " + Integer.toString((int)(Math.random()*0x0FFFFFFF),16) + " " + Integer.toString((int)(Math.random()*0x0FFFFFFF),16),
						0,
						c,
						paint);
				else canvas.drawText("DISK OVERRIDE " + Integer.toString((int)(Math.random()*0x0FFFFFFF),16) + " " + Integer.toString((int)(Math.random()*0x0FFFFFFF),16) + " " + Integer.toString((int)(Math.random()*0x0FFFFFFF),16) + " " + Integer.toString((int)(Math.random()*0x0FFFFFFF),16) + " " + Integer.toString((int)(Math.random()*0x0FFFFFFF),16),
						0,
						c,
						paint);
			}

			paint.setTypeface(Typeface.DEFAULT);
			return;
		}

		// If scaled down, render everything to an offscreen canvas
		// and then scale that up on the screen canvas
		if (sceneSize < 1f) {
			// The blend bitmap is scaled by 1/sceneSize; for example, sceneSize 0.5 doubles a
			// 400x240 image to 800x480.
			if (blendBitmap == null) {
				blendBitmap = BitmapCache.createBitmap(scaledWidth, scaledHeight, Bitmap.Config.ARGB_8888);
				BitmapCache.retain(blendBitmap);
				blendCanvas = new Canvas(blendBitmap);
			}

			if (useScreenBitmap) {
				savedCanvas = canvas;
				canvas = screenCanvas; // Will be drawn to again later
				canvas.drawColor(Color.BLACK);
			}

			// Cleared every frame, since the superclass draw may not cover all of it.
			blendCanvas.drawColor(Color.BLACK);
			super.onDraw(blendCanvas);

			Matrix mat = new Matrix();
			mat.postScale(1f/sceneSize, 1f/sceneSize);
			canvas.drawBitmap(blendBitmap, mat, paint);

			if (settings.crispText) { // draw these on top of the scaled image
				if (state == 2) {
					activity.currentScreen.getGame().drawOverlay(canvas);
					if (activity.currentScreen.getState() != 0 && activity.currentScreen.getState() != 5 && !activity.currentScreen.disposed) {
						activity.currentScreen.renderer.drawBackground(canvas);
						activity.currentScreen.renderer.drawOverlay(canvas);
					}

				}

				// Highlights are drawn at their anchors on the unscaled canvas, so their text
				// stays sharp.
				for (int c=0; c<spriteList.highlights.size(); c++) {
					((SpeechBubble) spriteList.highlights.get(c)).drawAtAnchor(canvas);
				}
			}

			// Will restore the offscreen scene-rendered canvas
			// to the screen canvas from which it was acquired

			if (useScreenBitmap && savedCanvas != null && screenDrawable != null) {
				screenDrawable.setBounds(0, 0, viewWidth, viewHeight);
				screenDrawable.draw(savedCanvas);
			}
		}
		// If normal scene size, skip the offscreen canvas
		else {
			if (useScreenBitmap) {
				savedCanvas = canvas;
				canvas = screenCanvas;
				canvas.drawColor(Color.BLACK);
			}

			super.onDraw(canvas);

			if (useScreenBitmap && savedCanvas != null && screenDrawable != null) {
				// A RuntimeException from drawing the screen bitmap, such as one thrown for a
				// recycled bitmap, costs only this frame's final copy.
				try {
					screenDrawable.draw(savedCanvas);
				} catch (RuntimeException ex) {}
			}
		}
	}

	@Override
	public boolean onKeyPreIme(int keyCode, KeyEvent evt) {
		// In state 1, Back cancels the scene's touch input and clears any pressed node, so no
		// button stays held; the key event is then passed on.
		if (state == 1) {
			if (evt.getKeyCode() == KeyEvent.KEYCODE_BACK) {
				Scene scene = AnimationRegistry.instance.scene;
				if (scene != null) {
					scene.getInput().cancel();
					if (scene.getInput().getPressed() != null) scene.getInput().getPressed().clearPressed();
				}
			}
		}

		return super.dispatchKeyEvent(evt);
	}

	@Override
	public void setAntialias(boolean antialias) {
		super.setAntialias(antialias);

		// recreate the palette with the same colors
		int fill = palette.getFillColor();
		int stroke = palette.getStrokeColor();

		LimbRenderer newPal = new LimbRenderer();
		newPal.setStrokeColor(stroke);
		newPal.setFillColor(fill);
		palette = newPal;
	}

	/**
	 * @param colorScheme the colorScheme to set
	 */
	public void setColorScheme(ColorPalette colorScheme) {
		this.colorScheme = colorScheme;
	}

	@Override
	public void setSceneSize(float newSize) {
		// The current screen's width and height follow the new scaled size.
		super.setSceneSize(newSize);
		if (GameActivity.instance.getCurrentScreen() != null) {
			GameActivity.instance.getCurrentScreen().width = scaledWidth;
			GameActivity.instance.getCurrentScreen().height = scaledHeight;
		}
	}

	public void setState(int state) {
		this.state = state;
	}

	public void setUseAliensBitmap(boolean enabled) {
		setAliensBitmapEnabled(enabled, false);
	}

	public void setUseScreenBitmap(boolean enabled) {
		setScreenBitmapEnabled(enabled, null);
	}

	/**
	 * Turning on sets gradient bounds and corner brightness, then gives the stars a random drift
	 * of up to 0.5% of the view width per axis (up to 4 pixels at width 800). Turning off stops
	 * the stars and has the main screen's host finish its round. Both branches need the starfield
	 * from prepareBackground.
	 */
	private void applyTransition(boolean enabled) {
		if (enabled) {
			gradient.minValue = 0.15f;
			gradient.maxValue = 0.5f;
			gradient.corner1Hsv[2] = 1f;
			gradient.corner2Hsv[2] = 0.5f;
			gradient.corner3Hsv[2] = 0.5f;
			gradient.corner4Hsv[2] = 1f;
			starfield.setVelocityX((float)(Math.random()*0.005f*viewWidth));
			starfield.setVelocityY((float)(Math.random()*0.005f*viewWidth));
		}
		else {
			starfield.setVelocityX(0);
			starfield.setVelocityY(0);
			gradient.minValue = 0.15f;
			mainScreen.getHost().finishRound();
		}
	}
}
