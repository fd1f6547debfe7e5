/*
 * Acts on a command given at construction: for "planet", it searches every galaxy for levels whose
 * id equals the parameter, clears their active flag and calls syncUnlocked. Matching Alpha1 does
 * the same to the Custom level, and matching Alpha4 unlocks the specialDrums achievement. Any
 * other command, or a null command or parameter, does nothing.
 */
package rennetec.monkey.flow.screens2;

import rennetec.monkey.flow.GameActivity;
import rennetec.monkey.flow.achievement.Achievement;
import rennetec.monkey.flow.planet.Level;
import rennetec.monkey.flow.planet.LevelGroup;
import rennetec.scene.view.LabelItem;

/**
 * Handles custom commands that unlock planets
 */
public class PlanetUnlocker extends LabelItem {

    public PlanetUnlocker(String command, String param) {

        if (command != null && param != null) {
            if (command.equals("planet")) {

                for (int i = 0; i < GameActivity.instance.getGalaxies().length; i++) {
                    LevelGroup g = GameActivity.instance.getGalaxies()[i];
                    if (g != null) {
                        for (int j = 0; j < g.getLevels().size(); j++) {
                            Level l = (Level) g.getLevels().get(j);
                            if (l != null && l.getId().equals(param)) {
                                // The flag is cleared and synced only while it is set, so
                                // repeating the command does not sync again; the related unlocks
                                // below still run every time.
                                if (l.isActive()) {
                                    l.setActive(false);
                                    l.syncUnlocked();
                                }

                                // Some planets also unlock related content
                                if (l.getId().equals("Alpha1")) {

                                    Level custom = findPlanet("Custom");
                                    if (custom != null) {
                                        custom.setActive(false);
                                        custom.syncUnlocked();
                                    }

                                } else if (l.getId().equals("Alpha4")) {
                                    Achievement.specialDrums.unlock();
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns the first level with the given id across all galaxies, skipping null galaxies and
     * levels, or null if none matches.
     */
    private static Level findPlanet(String key) {
        for (int i = 0; i < GameActivity.instance.getGalaxies().length; i++) {
            LevelGroup g = GameActivity.instance.getGalaxies()[i];
            if (g != null) {
                for (int j = 0; j < g.getLevels().size(); j++) {
                    Level l = (Level) g.getLevels().get(j);
                    if (l != null && l.getId().equals(key)) {
                        return l;
                    }
                }
            }
        }

        return null;
    }
}
