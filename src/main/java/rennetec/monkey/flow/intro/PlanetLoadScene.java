/*
 * Moves the swamp level into its beta-3 stage. It loads the worm and puto frame bitmaps and waits
 * on the beat until a target step. It then marks the host finished, clears sprites4 and recolours
 * the palette. The scene is rebuilt with a line wave, a shorter rainbow and starfield, a new totem
 * pulse, the beat counter, the ship and the wave sprite. Ten dialogue lines follow; then a fresh
 * lyric sprite takes the old one's place and game messages are switched back on.
 */
package rennetec.monkey.flow.intro;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.RectF;

import rennetec.monkey.flow.Drawables;
import rennetec.monkey.flow.effects.ScreenFlash;
import rennetec.monkey.flow.effects.TotemDrawable;
import rennetec.monkey.flow.effects.LineWave;
import rennetec.monkey.flow.game.BaseRenderer2;
import rennetec.monkey.flow.game.LevelTransition;
import rennetec.monkey.flow.game.RhythmGame;
import rennetec.monkey.flow.StringCache;
import rennetec.monkey.flow.TextResourceIds;
import rennetec.monkey.flow.effects.RandomFrameSprite;
import rennetec.scene.BitmapCache;
import rennetec.scene.SpriteManager;
import rennetec.monkey.game.GameContext;

class PlanetLoadScene extends LevelTransition {
    final SwampScene host;

    PlanetLoadScene(SwampScene host, BaseRenderer2 renderer) {
        super(renderer);
        this.host = host;
    }

    @Override
    public void prepare() {
        SpriteManager.instance.getGame().renderThread.backgroundColor = 0xFF000000;
        // Switch scenes 128 steps after the current 16-step block
        int maxBeat = (host.conductor.currentBeatTime / 16) * 16 + 128;
        // The bitmaps load before the wait, so their cost falls inside the waiting time rather
        // than after the switch.
        host.cityFrames = new Bitmap[4];
        host.cityFrames[0] = BitmapCache.loadBitmap(Drawables.worm1);
        host.cityFrames[1] = BitmapCache.loadBitmap(Drawables.worm2);
        host.cityFrames[2] = BitmapCache.loadBitmap(Drawables.worm3);
        host.cityFrames[3] = BitmapCache.loadBitmap(Drawables.worm4);
        host.coverFrames = new Bitmap[2];
        host.coverFrames[0] = BitmapCache.loadBitmap(Drawables.puto1);
        host.coverFrames[1] = BitmapCache.loadBitmap(Drawables.puto2);
        // Exits once the beat reaches or passes maxBeat or on cancel, polling every 30 ms.
        while (host.conductor.currentBeatTime < maxBeat && !cancelled) {
            sleep(30);
        }
        host.finished = true;
        SpriteManager.instance.updateAll();
        host.sprites4.clear();
        SpriteManager.instance.getGame().renderThread.backgroundColor = 0xFF000000;
        host.lyrics.visible = false;
        ScreenFlash score = new ScreenFlash(0xFF00FF00);
        score.duration = 3000;
        SpriteManager.instance.add(score);
        host.rainbow.averageEnabled = true;
        host.conductor.view.palette.setFillColor(0xFFFFFFFF);
        host.conductor.view.palette.setAccentColor(0xFF000000);
        host.conductor.view.palette.setStrokeColor(0xFF000000);
        SpriteManager.instance.getGame().renderThread.backgroundColor = 0xFF000000;
        SpriteManager.instance.add(new ScreenFlash());
        // The wave band overhangs both sides by 40% of the width: at width 1000 it spans x from
        // -400 to 1400, over the top 30% of the height.
        host.overlay2 = new LineWave(new RectF(-host.conductor.width * 0.4f, 0,
                host.conductor.width * 1.4f, host.conductor.height * 0.3f));
        host.overlay2.setTimeline(128, 64, 68, 71, 72, 74, 76, 78, 96, 98, 100, 102, 104, 106);
        host.rainbow.animateTo(3000, 0xFF001212, 0xFF220044);
        SpriteManager.instance.add(new ScreenFlash());
        // The rainbow and starfield are both cut to the top 32% of the screen, a band slightly
        // taller than the wave.
        host.rainbow.setBounds(new Rect(0, 0, host.conductor.width, (int) (host.conductor.height * 0.32f)));
        GameContext.getView().getStarfield().setBounds(new Rect(0, 0, host.conductor.width, (int) (host.conductor.height * 0.32f)));
        // Scales the 128 by 478 totem to half the screen height and keeps its ratio. At height 956
        // the factor is 1 and the size is 128 × 478; at 1912 it is 2 and the size is 256 × 956.
        float quadScale = 0.5f * host.conductor.height / 478f;
        host.pulse = new TotemDrawable((int) (128 * quadScale), (int) (478 * quadScale));
        host.pulse.x = 0.72f * host.conductor.width;
        SpriteManager.instance.add(host.pulse);
        SpriteManager.instance.add(host.beatCounter);
        host.beatCounter.x = 0.7f * host.conductor.width;
        SpriteManager.instance.add(host.ship);
        SpriteManager.instance.add(host.waveSprite);
        addItem(host.waveSprite, StringCache.getString(TextResourceIds.planet_beta3_bla3_1));
        addItem(host.ship, StringCache.getString(TextResourceIds.planet_beta3_bla3_2));
        addItem(host.waveSprite, StringCache.getString(TextResourceIds.planet_beta3_bla3_3));
        addItem(host.waveSprite, StringCache.getString(TextResourceIds.planet_beta3_bla3_4));
        addItem(host.waveSprite, StringCache.getString(TextResourceIds.planet_beta3_bla3_5));
        addItem(host.ship, StringCache.getString(TextResourceIds.planet_beta3_bla3_6));
        addItem(host.waveSprite, StringCache.getString(TextResourceIds.planet_beta3_bla3_7));
        addItem(host.waveSprite, StringCache.getString(TextResourceIds.planet_beta3_bla3_8));
        addItem(host.waveSprite, StringCache.getString(TextResourceIds.planet_beta3_bla3_9));
        addItem(host.ship, StringCache.getString(TextResourceIds.planet_beta3_bla3_10));
        // The earlier lyric sprite was only hidden above. From here on, host.lyrics refers to this
        // new one, so BeatTextHandler's clear of host.lyrics.entries acts on it.
        host.lyrics = new RandomFrameSprite(host.font, host.conductor.width);
        host.lyrics.entries.clear();
        SpriteManager.instance.add(host.lyrics);
        ((RhythmGame) host.conductor).showMessages = true;
    }
}
