/*
 * Runs a password-entry phase on top of a rhythm level, with subclasses deciding which actors to
 * hide and what happens on unlock, retry and success. attachBoard or startAttempt installs a
 * MatchBoard and kills the actors shouldLock picks, keeping them; onBeat turns combo progress into
 * petal particles and, once the combo fills the board, starts a PasswordCountdown thread that ends
 * in unlock; onPasswordInput reacts to each note's board result; lockObjects releases the board
 * and puts the kept actors back.
 */
package rennetec.monkey.flow.password;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.List;

import rennetec.monkey.flow.drums.DrumNote;
import rennetec.monkey.flow.effects.BitmapShape;
import rennetec.monkey.flow.effects.Label;
import rennetec.monkey.flow.effects.MatrixRainDrawable;
import rennetec.monkey.flow.effects.PetalDrawable;
import rennetec.monkey.flow.effects.ScreenFlash;
import rennetec.monkey.flow.game.BaseRenderer2;
import rennetec.monkey.flow.game.MatchBoard;
import rennetec.monkey.flow.game.Tile;
import rennetec.monkey.flow.level.Measure;
import rennetec.monkey.flow.planet.Level;
import rennetec.scene.Actor;
import rennetec.scene.Sprite;
import rennetec.scene.SpriteManager;

public abstract class PasswordLevel extends BaseRenderer2 {
    public MatrixRainDrawable overlay;
    protected PetalDrawable particles;
    protected MatchBoard passwordAttempt;
    protected boolean active;
    protected boolean solved;
    protected boolean showOverlay;
    /**
     * Actors killed by attachBoard, re-added by lockObjects.
     */
    protected ArrayList lockedObjects;
    protected ArrayList tileSprites;
    protected String hintFormat;
    protected String prompt;
    protected boolean showBanner;
    protected boolean showAttempts;
    protected Label sniffedBanner;
    protected Label sniffedBanner2;

    public PasswordLevel(Level level) {
        super(level);
        lockedObjects = new ArrayList();
        hintFormat = "Password %d/%d";
        prompt = "Enter the password";
        showBanner = true;
        showAttempts = true;
    }
    
    public void refreshAttempts() {
        if (active && !solved)
            showAttemptsLeft(1);
    }

    public void spawnParticles() {
        particles = new PetalDrawable(new RectF(0, 0, conductor.width, conductor.height));
        particles.colors[0][0] = (float)(Math.random() * 360);
        particles.colors[0][1] = (float)Math.random() * 1.0f;
        particles.speed = (int)(40 * Math.random() + 30);

        double v = 0.1f + 0.9f * Math.random();
        // v lies between 0.1 and 1, so the sway period runs from 0.1 pi to just under pi.
        particles.swayPeriod = (float)(v * Math.PI);
        particles.timeScale = Math.random() * 2.5 + 0.5;
        particles.speed = (int)(200 * Math.random() + 30);
        if (Math.random() > 0.5) {
            particles.paused = true;
            particles.showPetals = false;
        }
        else {
            particles.paused = false;
            particles.showPetals = true;
        }
        SpriteManager.instance.add(new ScreenFlash());
        final int[] depths = new int[]{1, 2, 3, 4, 5, 6};
        particles.depthOffset = depths[(int)(Math.random() * depths.length)];
    }

    public void attachBoard(MatchBoard board) {
        passwordAttempt = board;
        active = true;
        showOverlay = false;
        // A fresh list is used, so actors kept by an earlier attach that were not put back are no
        // longer tracked.
        lockedObjects = new ArrayList();

        for (int i = 0; i < SpriteManager.instance.getActors().size(); ++i) {
            Actor a = (Actor)SpriteManager.instance.getActors().get(i);
            if (shouldLock(a)) {
                a.kill();
                lockedObjects.add(a);
            }
        }
    }
    protected abstract boolean shouldLock(Actor actor);

    private int lastShownAttempt;
    public void onBeat(DrumNote note, List chords, int beatsLeft) {
        // Keeping combo between 1 and both the board size and pool length keeps pool[combo - 1] in
        // range.
        if (conductor.combo > passwordAttempt.getSize() || conductor.combo > passwordAttempt.getPool().length || conductor.combo <= 0)
            return;
        int beat = conductor.getTiming().getBeatCount();
        // lastShownAttempt is updated on every call that passes the guard, so a tile is shown only
        // when more than 8 beats passed since that previous call, or on every call when
        // showAttempts is false.
        if (beat - 8 > lastShownAttempt || !showAttempts) {
            int index = particles.computeIndex() + 6;
            Tile t = passwordAttempt.getPool()[conductor.combo - 1];
            BitmapShape p = new BitmapShape(particles);
            p.bitmap = t.bitmap;
            particles.attachParticle(p, index);
            if (conductor.combo == passwordAttempt.getSize()) {
                // A full combo marks the level solved and starts the countdown, which later calls
                // unlock from its own thread.
                solved = true;
                new Thread(new PasswordCountdown(this)).start();
            }
        }
        lastShownAttempt = beat;
    }
    public void onPasswordInput(Measure measure, DrumNote note) {
        // Result 2 redraws the tiles; 1 and 3 put the board away; 0 resets the board and reports
        // the misses left; any other value does nothing.
        int r = passwordAttempt.advance(note);
        if (r == 2)
            clearSprites();
        else if (r == 1) {
            conductor.renderer.showText(prompt, 2);
            lockObjects();
            Label label = new Label("PASS CORRECT", 1111);
            label.textColor = 0xff00ff00;
            label.shadowColor = 0xff000000;
            SpriteManager.instance.add(label);
            // lockObjects has already set passwordAttempt to null, so onPasswordCorrect must not
            // rely on the board.
            onPasswordCorrect();
            ++conductor.stats.settings.passwordsCracked;
        }
        else if (r == 0) {
            conductor.renderer.showText(prompt, 1);
            passwordAttempt.reset();

            Label label = new Label("PASS WRONG", 1111);
            label.textColor = 0xffff0000;
            label.shadowColor = 0xff000000;
            SpriteManager.instance.add(label);

            Label info = new Label(passwordAttempt.remainingMisses() + " attempts left.", 1111);
            info.textColor = 0xffff3300;
            info.shadowColor = 0xff000000;
            info.y += info.textSize;
            SpriteManager.instance.add(info);

            clearSprites();
        }
        else if (r == 3) {
            conductor.renderer.showText(prompt, 3);
            lockObjects();
            Label info = new Label("BAD PASSWORD", 1111);
            info.textColor = 0xffff0000;
            info.shadowColor = 0xff000000;
            SpriteManager.instance.add(info);
            solved = false;

            // As with success, the board is already released here, so onRetry must not use
            // passwordAttempt.
            onRetry();
        }
    }

    public void startAttempt(int length) {
        passwordAttempt = new MatchBoard(length, sprites);
        attachBoard(passwordAttempt);
    }

    public void drawPassword(Canvas g) {
        // The first draw creates the overlay together with the particles; when spawnParticles made
        // the particles first, this block is skipped.
        if (particles == null) {
            overlay = new MatrixRainDrawable();
            overlay.setBounds(0, 0, conductor.width, conductor.height);
            createParticles();
        }
        if (active)
            particles.draw(g);
        if (showOverlay)
            overlay.draw(g);
    }

    private int lastAttemptsLeft = -1;
    public void showAttemptsLeft(int duration) {
        int left = conductor.combo;
        // Text is shown only when combo changed since the last call; lastAttemptsLeft starts at
        // -1, so the first call shows for any non-negative combo. With combo 3 on a 5-tile board
        // it shows Password 3/5.
        if (left != lastAttemptsLeft) {
            String s = String.format(hintFormat, left, passwordAttempt.getSize());
            conductor.renderer.showText(s, duration);
        }
        lastAttemptsLeft = left;
    }

    protected void createParticles() {
        particles = new PetalDrawable(new RectF(0, 0, conductor.width, conductor.height));
    }

    public void unlock() {
        conductor.getBeatInput().autoMode = false;
        // Reverses what PasswordCountdown turned off: beat input and pads come back and the
        // particles give way to the overlay.
        conductor.getBeatInput().active = true;
        sprites.setPadsEnabled(true);
        active = false;
        showOverlay = true;
        conductor.getBeatInput().autoMode = false;
        if (sniffedBanner2 != null) {
            sniffedBanner2.setPersistent(false);
            sniffedBanner.setPersistent(false);
        }
        // clearSprites reads passwordAttempt, so a board must still be attached when unlock runs.
        clearSprites();
        Label label = new Label(prompt, 4 * 1000);
        label.textColor = 0xff00ff00;
        label.shadowColor = 0xff000000;
        label.y = conductor.height * 0.2f;
        SpriteManager.instance.add(label);
        conductor.renderer.showText(prompt, 1);
        onUnlock();
    }
    public abstract void onUnlock();
    public abstract void onRetry();
    public abstract void onPasswordCorrect();

    public void killTileSprites() {
        if (tileSprites == null)
            return;
        // Kills the sprites but leaves the list itself to clearSprites, which replaces it.
        for (int i = 0; i < tileSprites.size(); ++i) {
            Sprite s = (Sprite)tileSprites.get(i);
            s.kill();
        }
    }

    public void clearSprites() {
        killTileSprites();
        tileSprites = new ArrayList();
        Tile[] pool = passwordAttempt.layout();
        for (int i = 0; i < pool.length; ++i) {
            Tile t = pool[i];
            Sprite s = new Sprite();
            // Pool tiles are drawn at half their logical rect size and offset by half that size
            // from its top-left corner.
            s.managed = false;
            s.setBitmap(Bitmap.createScaledBitmap(t.bitmap, (int)(t.tileType.getLogicalRect().width() * 0.5f), (int)(t.tileType.getLogicalRect().height() * 0.5f), false));
            s.x = t.tileType.getLogicalRect().left + s.getWidth() * 0.5f;
            s.y = t.tileType.getLogicalRect().top + s.getHeight() * 0.5f;
            SpriteManager.instance.add(s);
            tileSprites.add(s);
        }

        // row of entered tiles, centred horizontally above the middle of the screen
        Tile[] backup = passwordAttempt.getSlots();
        // Slots share the screen width, capped at 20% of it, and the row is centred. Example:
        // width 1000 with 4 slots gives 250, capped to 200, so ox is 100 and slots start at 100,
        // 300, 500 and 700.
        float slotSize = conductor.width / backup.length;
        final float threshold = conductor.width * 0.2f;
        if (slotSize > threshold)
            slotSize = threshold;
        float ox = (conductor.width - backup.length * slotSize) * 0.5f;
        float oy = conductor.height * 0.5f - slotSize;
        for (int i = 0; i < backup.length; ++i) {
            Tile t = backup[i];
            // Empty slots are skipped but still keep their place in the row.
            if (t == null)
                continue;
            Sprite s = new Sprite();
            s.setBitmap(t.bitmap, (int)slotSize, (int)slotSize);
            s.x = ox + i * slotSize;
            s.y = oy;
            SpriteManager.instance.add(s);
            tileSprites.add(s);
        }
    }

    public void lockObjects() {
        showOverlay = false;
        passwordAttempt.release();
        passwordAttempt = null;
        // Auto mode goes back on and the board is gone, so another board must be attached before
        // onBeat, clearSprites or unlock run.
        conductor.getBeatInput().autoMode = true;
        killTileSprites();
        ArrayList removed = lockedObjects;
        for (int i = 0; i < removed.size(); ++i) {
            Actor a = (Actor)removed.get(i);
            // Undoes the kill from attachBoard by clearing the removed flag and adding each kept
            // actor back.
            a.setRemoved(false);
            SpriteManager.instance.add(a);
        }
    }
}
