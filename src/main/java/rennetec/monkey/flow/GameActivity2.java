/*
 * Sets up the game activity: it supplies the selection screen, planet systems, drum kits, sound
 * tracks, menu song, a tutorial screen and a random start actor. Pausing also switches the planet
 * mode's enabled flag and the animation of its transition. The tutorial screen is built from five
 * step actors, each made with a null game, and the result is kept in touchHandler2 as well as
 * returned. Boat spawner drawables and rotations are static values written on every create.
 */
package rennetec.monkey.flow;

import android.os.Bundle;
import android.widget.LinearLayout;

import java.util.ArrayList;

import rennetec.monkey.flow.drums.DrumKit;
import rennetec.monkey.flow.drums.TutorialDrumKit;
import rennetec.monkey.flow.effects.SpeedTestScreen;
import rennetec.monkey.flow.enemy.AbstractAlien;
import rennetec.monkey.flow.enemy.DizzyActor;
import rennetec.monkey.flow.enemy.DrFlowActor;
import rennetec.monkey.flow.enemy.EvelyneEtherActor;
import rennetec.monkey.flow.enemy.KaosEnemy;
import rennetec.monkey.flow.enemy.KizzEnemy;
import rennetec.monkey.flow.enemy.MeezEnemy;
import rennetec.monkey.flow.enemy.PicareEnemy;
import rennetec.monkey.flow.enemy.SaxobotLevel;
import rennetec.monkey.flow.enemy.SetiLevel;
import rennetec.monkey.flow.level.SoundTrack;
import rennetec.monkey.flow.screens2.CustomGameScreen;
import rennetec.monkey.flow.menu.boat.BoatSpawner;
import rennetec.monkey.flow.planet.LevelGroup;
import rennetec.monkey.flow.planet.PlanetRegistry;
import rennetec.monkey.flow.screens.TransitionDrawer;
import rennetec.scene.ui.Scene;

public class GameActivity2 extends GameActivity {

    @Override
    public CustomGameScreen createEntity(Scene scene) {
        return new SelectionScreen(scene);
    }

    @Override
    public void setPaused(boolean paused) {
        super.setPaused(paused);
        // Planet mode runs only while the activity is not paused.
        PlanetRegistry.Mode.setEnabled(!paused);
        TransitionDrawer transition = PlanetRegistry.Mode.transitionDrawer;
        if (transition != null) {
            // A pause stops the transition only when its game is selected; a pause with an
            // unselected game, and every resume, leave it animating.
            if (paused && transition.getGame().isSelected()) {
                transition.setAnimating(false);
            } else {
                transition.setAnimating(true);
            }
        }
    }

    @Override
    protected LevelGroup[] createDefaultGalaxies() {
        // Kept in the galaxies field as well as returned.
        galaxies = PlanetRegistry.buildSystems();
        return galaxies;
    }

    @Override
    public void suspendGame() {
        super.suspendGame();
        // Clears every view in the top bar after the base suspend.
        LinearLayout layout = (LinearLayout) findViewById(ViewIds.linearLayoutTop);
        layout.removeAllViews();
    }

    @Override
    public DrumKit[] getLevels() {
        return SelectionScreen.allDrumkits;
    }

    @Override
    public SoundTrack[] getItemTypes() {
        return SelectionScreen.allLevels;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Parallel static arrays with one rotation per boat drawable, so both must keep the same
        // length of three.
        BoatSpawner.colors = new int[] { Drawables.evilboat1, Drawables.evilboat2, Drawables.evilboat4 };
        BoatSpawner.rotations = new float[] { 0, 0, 0 };
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public int[] getMenuSongIds() {
        return new int[] { SoundIds.atmo1 };
    }

    @Override
    public SpeedTestScreen getTouchHandler() {
        // Raw list; the five steps go to SpeedTestScreen in this order, each built with a null
        // game.
        ArrayList forms = new ArrayList<>();
        forms.add(new FirstStateAction(this, null));
        forms.add(new SecondStateAction(this, null));
        forms.add(new LazyStepOne(this, null));
        forms.add(new LazyStepTwo(this, null));
        forms.add(new LazyStepThree(this, null));

        SpeedTestScreen result = new SpeedTestScreen(forms);
        result.drumPad = new TutorialDrumKit();
        // Each call builds a fresh screen and replaces the one stored in touchHandler2.
        touchHandler2 = result;
        return result;
    }

    @Override
    public AbstractAlien createStartScreen() {
        // Math.random() is in [0,1), so type runs from 0 to 7; for example, 0.3 gives 2.4, cast to
        // 2, which picks DrFlowActor.
        int type = (int) (8 * Math.random());
        return type == 0 ? new EvelyneEtherActor(null) :
                type == 1 ? new SetiLevel(null) :
                        type == 2 ? new DrFlowActor(null) :
                                type == 3 ? new SaxobotLevel(null) :
                                        type == 4 ? new KaosEnemy(null) :
                                                type == 5 ? new KizzEnemy(null) :
                                                        type == 6 ? new MeezEnemy(null) :
                                                                type == 7 ? new DizzyActor(null) :
                                                                        new PicareEnemy(null);

    }
}
