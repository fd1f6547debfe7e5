/*
 * Builds the game's level map: one LevelGroup with a color palette and one Settings2 of tuning
 * values, holding sixteen planets. Each planet is a Level subclass whose createGame chooses the
 * renderer and game type. buildSystems fills in each planet's text, position, orbit, preview
 * assets and flags, and links it to the planets that unlock it through prerequisites. It then
 * appends the planet to the group's levels and copies it into a static field. Mode holds map
 * animation state that buildSystems never touches. The static fields stay null until buildSystems
 * runs, and each call replaces them all with new objects.
 */
package rennetec.monkey.flow.planet;

import rennetec.monkey.flow.Drawables;
import rennetec.monkey.flow.SelectionScreen;
import rennetec.monkey.flow.StringCache;
import rennetec.monkey.flow.TextResourceIds;
import rennetec.monkey.flow.screens.TransitionDrawer;
import rennetec.monkey.flow.screens2.Orbit;
import rennetec.monkey.pose.Settings2;

public class PlanetRegistry {

    /**
     * The group built by the latest buildSystems call; it is also published as LevelGroup.current.
     */
    public static LevelGroup rootSystem;

    /**
     * Each static Level below is assigned from the local variable of the same name once that
     * planet is fully set up and added to rootSystem.
     */
    public static Level tutorial1;
    public static Level tutorial2;

    public static Level custom;

    public static Level alpha1;
    public static Level alpha2;
    public static Level alpha3;
    public static Level alpha4;
    public static Level alpha5;
    public static Level alpha6;
    public static Level alpha7;
    public static Level alpha8;
    public static Level fly2;

    public static Level phono2;

    public static Level spare1;
    public static Level spare2;

    public static Level beta1;

    public static Level beta2;

    public static Level beta3;

    /**
     * Whether the map animates, and the transition now drawn on it, if any.
     */
    public static class Mode {
        /**
         * Public and unset here; null means no transition is being drawn.
         */
        public static TransitionDrawer transitionDrawer;
        /**
         * Starts true, so the map animates until setEnabled(false) is called.
         */
        private static boolean enabled = true;

        public static boolean isEnabled() {
            return enabled;
        }

        public static void setEnabled(boolean on) {
            enabled = on;
        }
    }

    /**
     * Builds the single root group, adds every planet to it in a fixed order, and publishes the
     * group as LevelGroup.current. Prerequisites refer to local variables, so a planet can only list
     * planets built above it.
     */
    public static LevelGroup[] buildSystems() {

        // A fresh group is made on every call, so code that kept the previous rootSystem keeps the
        // old planets.
        rootSystem = new LevelGroup();
        rootSystem.name = "Alpha";
        // Only these four palette entries are assigned here; the others keep whatever LevelGroup
        // gives them.
        rootSystem.palette.colorFirst = 0xff00ffff;
        rootSystem.palette.colorWhite = 0xffffffff;
        rootSystem.palette.colorRed = 0xffff0000;
        rootSystem.palette.colorYellow = 0xffffff00;

        // One Settings2 instance is filled and then shared by the whole group through
        // rootSystem.settings.
        Settings2 settings = new Settings2();
        settings.baseScale = 0.6f;
        settings.damping = 1.24f;
        settings.gravity = 0.8f;
        settings.minAngle = 0.37f;
        settings.midpoint = 0.5f;
        settings.wobbleAmount = 0.56f;
        settings.swayAmount = 2;
        settings.twistAmount = -0.5f;
        settings.fadeRate = 0.125f;
        settings.maxStrength = 1.92f;
        settings.friction = 0.45f;
        settings.decayRate = 1f;
        settings.tiltMin = 0f;
        settings.alphaStart = 1.4f;
        settings.alphaStep = 0.098f;
        settings.alphaEnd = 1.1f;
        settings.lengthStep = 0.036f;
        settings.sizeEnd = 0.96f;
        settings.sizeStart = 1.4f;
        settings.offsetX = -0.04f;
        settings.bladeCount = 1;
        settings.layerCount = 1;
        settings.wind = 0f;
        settings.tiltMax = 0.08f;
        settings.jitterRate = 1f;
        settings.jitter = 1.05f;
        settings.driftX = 0.18f;
        settings.driftY = 0.79f;
        settings.spinSpeed = 0.00205f;
        rootSystem.settings = settings;

        // Every planet block follows the same order: build it with the group, an internal name,
        // and a sound track and drum kit from SelectionScreen; set localized title and caption
        // from StringCache; set posX, orbitSpeed and width; then flags, icon, preview files and
        // orbit. Only after that is it added to levels and published. The order of the add calls
        // is the order of rootSystem.levels.
        Level tutorial1 = new Tutorial1Planet(rootSystem, "Tutorial1", SelectionScreen.levelTwo, SelectionScreen.drumkitNine);
        tutorial1.title = StringCache.getString(TextResourceIds.planet_tutorial_name);
        tutorial1.caption = StringCache.getString(TextResourceIds.planet_tutorial_description);
        tutorial1.posX = 1.07f;
        tutorial1.orbitSpeed = 0.5f;
        tutorial1.width = 0.1f;
        tutorial1.icon = Drawables.planet_alpha0;
        // tutorial1 has no prerequisites, so it is the root of every unlock chain below.
        tutorial1.active = false;
        tutorial1.previewSong = "filesxpreviewsxp_tutorial1.MP3";
        tutorial1.previewImage = "filesxpreviewsxp_tutorial1.JPG";
        // Each planet gets its own Orbit instance, even where the arguments match another
        // planet's.
        tutorial1.orbit = new Orbit(60f, 2);
        rootSystem.levels.add(tutorial1);
        PlanetRegistry.tutorial1 = tutorial1;

        // Custom passes null for both sound track and drum kit; its createGame returns null, so it
        // never starts a game from here.
        Level custom = new CustomPlanet(rootSystem, "Custom", null, null);
        custom.title = StringCache.getString(TextResourceIds.planet_custom_name);
        custom.caption = StringCache.getString(TextResourceIds.planet_custom_description);
        // Only custom and tutorial2 set a subtitle, both from unlock-text strings.
        custom.subtitle = StringCache.getString(TextResourceIds.planet_custom_unlock_text);
        custom.posX = 1.17f;
        custom.orbitSpeed = 0.04f;
        custom.width = 0.13f;
        // Prerequisite arrays hold the local Level objects, so a planet can depend only on one
        // already built in this method.
        custom.prerequisites = new Level[] {
            tutorial1,
        };
        custom.icon = Drawables.planet_custom;
        custom.active = true;
        custom.tier = 0xfffd34ef;
        custom.orbit = new Orbit(0f, 3);
        rootSystem.levels.add(custom);
        PlanetRegistry.custom = custom;

        Level alpha1 = new Alpha1Planet(rootSystem, "Alpha1", SelectionScreen.levelThree, SelectionScreen.drumkitSix);
        alpha1.title = StringCache.getString(TextResourceIds.planet_alpha1_name);
        alpha1.caption = StringCache.getString(TextResourceIds.planet_alpha1_description);
        alpha1.posX = 1.47f;
        alpha1.orbitSpeed = 0.5f;
        alpha1.width = 0.1f;
        alpha1.prerequisites = new Level[] {
            tutorial1,
        };
        alpha1.icon = Drawables.planet_alpha1;
        alpha1.active = false;
        alpha1.previewSong = "filesxpreviewsxp_alpha1.MP3";
        alpha1.previewImage = "filesxpreviewsxp_alpha1.JPG";
        // hasBoss, maxDifficulty and reversed are set only on some planets; the others keep
        // Level's own defaults.
        alpha1.hasBoss = true;
        alpha1.maxDifficulty = 4;
        alpha1.reversed = false;
        alpha1.orbit = new Orbit(90f, 2);
        rootSystem.levels.add(alpha1);
        PlanetRegistry.alpha1 = alpha1;

        // beta1 branches off the main path: it needs alpha1, and beta2 and beta3 then chain from
        // it.
        Level beta1 = new Beta1Planet(rootSystem, "Beta1", SelectionScreen.levelNine, SelectionScreen.drumkitFive);
        beta1.title = StringCache.getString(TextResourceIds.planet_beta1_name);
        beta1.caption = StringCache.getString(TextResourceIds.planet_beta1_description);
        beta1.posX = 1.7f;
        beta1.orbitSpeed = 0.11f;
        beta1.width = 0.082f;
        beta1.prerequisites = new Level[] {
            alpha1,
        };
        beta1.icon = Drawables.planet_beta1;
        beta1.active = false;
        beta1.previewSong = "filesxpreviewsxp_beta1.MP3";
        beta1.previewImage = "filesxpreviewsxp_beta1.JPG";
        beta1.hasBoss = true;
        beta1.maxDifficulty = 1;
        beta1.reversed = false;
        beta1.tier = 3;
        beta1.orbit = new Orbit(120f, 2);
        // setSecret(true) is called on beta1, beta3, tutorial2 and alpha4 through alpha8 including
        // fly2, but not on tutorial1, custom, alpha1, alpha2, beta2, alpha3 or phono2.
        beta1.setSecret(true);
        rootSystem.levels.add(beta1);
        PlanetRegistry.beta1 = beta1;

        Level alpha2 = new Alpha2Planet(rootSystem, "Alpha2", SelectionScreen.levelFive, SelectionScreen.drumkitTen);
        alpha2.title = StringCache.getString(TextResourceIds.planet_alpha2_name);
        alpha2.caption = StringCache.getString(TextResourceIds.planet_alpha2_description);
        alpha2.posX = 1.77f;
        alpha2.orbitSpeed = 0.53f;
        alpha2.width = 0.11f;
        alpha2.prerequisites = new Level[] {
            alpha1,
        };
        alpha2.icon = Drawables.planet_alpha2;
        alpha2.active = false;
        alpha2.previewSong = "filesxpreviewsxp_alpha2.MP3";
        alpha2.previewImage = "filesxpreviewsxp_alpha2.JPG";
        alpha2.hasBoss = true;
        alpha2.maxDifficulty = 2;
        alpha2.reversed = false;
        alpha2.orbit = new Orbit(120f, 2);
        rootSystem.levels.add(alpha2);
        PlanetRegistry.alpha2 = alpha2;

        Level beta2 = new Beta2Planet(rootSystem, "Beta2", SelectionScreen.levelTeleporter, SelectionScreen.drumkitOne);
        beta2.title = StringCache.getString(TextResourceIds.planet_beta2_name);
        beta2.caption = StringCache.getString(TextResourceIds.planet_beta2_description);
        beta2.posX = 1.92f;
        beta2.orbitSpeed = 0.21f;
        beta2.width = 0.076f;
        beta2.prerequisites = new Level[] {
            beta1,
        };
        beta2.icon = Drawables.planet_beta2;
        beta2.active = false;
        beta2.previewSong = "filesxpreviewsxp_beta2.MP3";
        beta2.previewImage = "filesxpreviewsxp_beta2.JPG";
        beta2.hasBoss = true;
        beta2.maxDifficulty = 1;
        beta2.reversed = false;
        beta2.tier = 3;
        beta2.orbit = new Orbit(120f, 2);
        // beta2 is the only planet marked highlighted, and it is not made secret.
        beta2.highlighted = true;
        rootSystem.levels.add(beta2);
        PlanetRegistry.beta2 = beta2;

        Level beta3 = new Beta3Planet(rootSystem, "Beta3", SelectionScreen.levelFourteen, SelectionScreen.drumkitOne);
        beta3.title = StringCache.getString(TextResourceIds.planet_beta3_name);
        beta3.caption = StringCache.getString(TextResourceIds.planet_beta3_description);
        beta3.posX = 2.17f;
        beta3.orbitSpeed = 0.11f;
        beta3.width = 0.1f;
        beta3.prerequisites = new Level[] {
            beta2,
        };
        beta3.icon = Drawables.planet_beta3;
        beta3.active = false;
        beta3.previewSong = "filesxpreviewsxp_beta3.MP3";
        beta3.previewImage = "filesxpreviewsxp_beta3.JPG";
        beta3.hasBoss = true;
        beta3.maxDifficulty = 1;
        beta3.reversed = false;
        beta3.tier = 3;
        beta3.orbit = new Orbit(120f, 2);
        beta3.setSecret(true);
        rootSystem.levels.add(beta3);
        PlanetRegistry.beta3 = beta3;

        // alpha3 is added after the beta chain even though its posX of 2.09 is smaller than
        // beta3's 2.17, so the list order does not follow position.
        Level alpha3 = new Alpha3Planet(rootSystem, "Alpha3", SelectionScreen.levelSix, SelectionScreen.drumkitThree);
        alpha3.title = StringCache.getString(TextResourceIds.planet_alpha3_name);
        alpha3.caption = StringCache.getString(TextResourceIds.planet_alpha3_description);
        alpha3.posX = 2.09f;
        alpha3.orbitSpeed = 0.5f;
        alpha3.width = 0.1f;
        // The main chain runs tutorial1, alpha1, alpha2, alpha3, tutorial2, alpha4, alpha5,
        // alpha6, fly2, alpha7, alpha8, each needing the one before it.
        alpha3.prerequisites = new Level[] {
            alpha2,
        };
        alpha3.icon = Drawables.planet_alpha3;
        alpha3.active = false;
        alpha3.previewSong = "filesxpreviewsxp_alpha3.MP3";
        alpha3.previewImage = "filesxpreviewsxp_alpha3.JPG";
        alpha3.hasBoss = true;
        alpha3.maxDifficulty = 2;
        alpha3.reversed = true;
        alpha3.orbit = new Orbit(150f, 2);
        rootSystem.levels.add(alpha3);
        PlanetRegistry.alpha3 = alpha3;

        Level tutorial2 = new Tutorial2Planet(rootSystem, "Tutorial2", SelectionScreen.levelTwelve, SelectionScreen.drumkitOne);
        tutorial2.title = StringCache.getString(TextResourceIds.planet_tutorial2_name);
        tutorial2.caption = StringCache.getString(TextResourceIds.planet_tutorial2_description);
        tutorial2.subtitle = StringCache.getString(TextResourceIds.planet_tutorial2_unlock_text);
        tutorial2.posX = 2.32f;
        tutorial2.orbitSpeed = 0.46f;
        tutorial2.width = 0.12f;
        tutorial2.prerequisites = new Level[] {
            alpha3,
        };
        tutorial2.icon = Drawables.planet_tutorial2;
        // tutorial2 is the only planet set as pinned, and it sets no active flag.
        tutorial2.pinned = true;
        tutorial2.previewSong = "filesxpreviewsxp_tutorial2.MP3";
        tutorial2.previewImage = "filesxpreviewsxp_tutorial2.JPG";
        tutorial2.orbit = new Orbit(180f, 2);
        tutorial2.setSecret(true);
        rootSystem.levels.add(tutorial2);
        PlanetRegistry.tutorial2 = tutorial2;

        // From alpha4 on, the blocks do not assign active, leaving Level's default.
        Level alpha4 = new Alpha4Planet(rootSystem, "Alpha4", SelectionScreen.levelOne, SelectionScreen.drumkitFour);
        alpha4.title = StringCache.getString(TextResourceIds.planet_alpha4_name);
        alpha4.caption = StringCache.getString(TextResourceIds.planet_alpha4_description);
        alpha4.posX = 2.58f;
        alpha4.orbitSpeed = 0.37f;
        alpha4.width = 0.1f;
        alpha4.prerequisites = new Level[] {
            tutorial2,
        };
        alpha4.icon = Drawables.planet_alpha4;
        alpha4.previewSong = "filesxpreviewsxp_alpha4.MP3";
        alpha4.previewImage = "filesxpreviewsxp_alpha4.JPG";
        alpha4.hasBoss = true;
        alpha4.maxDifficulty = 5;
        alpha4.reversed = true;
        alpha4.orbit = new Orbit(210f, 2);
        alpha4.setSecret(true);
        rootSystem.levels.add(alpha4);
        PlanetRegistry.alpha4 = alpha4;

        Level alpha5 = new Alpha5Planet(rootSystem, "Alpha5", SelectionScreen.levelEight, SelectionScreen.drumkitSeven);
        alpha5.title = StringCache.getString(TextResourceIds.planet_alpha5_name);
        alpha5.caption = StringCache.getString(TextResourceIds.planet_alpha5_description);
        alpha5.posX = 2.85f;
        alpha5.orbitSpeed = 0.39f;
        alpha5.width = 0.1f;
        alpha5.prerequisites = new Level[] {
            alpha4,
        };
        alpha5.icon = Drawables.planet_alpha5;
        alpha5.previewSong = "filesxpreviewsxp_alpha5.MP3";
        alpha5.previewImage = "filesxpreviewsxp_alpha5.JPG";
        // alpha5 sets no boss, difficulty or reversed values, so all three come from Level.
        alpha5.orbit = new Orbit(240f, 2);
        alpha5.setSecret(true);
        rootSystem.levels.add(alpha5);
        PlanetRegistry.alpha5 = alpha5;

        Level alpha6 = new Alpha6Planet(rootSystem, "Alpha6", SelectionScreen.levelTen, SelectionScreen.drumkitOne);
        alpha6.title = StringCache.getString(TextResourceIds.planet_alpha6_name);
        alpha6.caption = StringCache.getString(TextResourceIds.planet_alpha6_description);
        alpha6.posX = 3.03f;
        alpha6.orbitSpeed = 0.48f;
        alpha6.width = 0.1f;
        alpha6.prerequisites = new Level[] {
            alpha5,
        };
        alpha6.icon = Drawables.planet_alpha6;
        alpha6.previewSong = "filesxpreviewsxp_alpha6.MP3";
        alpha6.previewImage = "filesxpreviewsxp_alpha6.JPG";
        alpha6.orbit = new Orbit(270f, 2);
        alpha6.hasBoss = true;
        alpha6.maxDifficulty = 2;
        alpha6.reversed = false;
        alpha6.setSecret(true);
        rootSystem.levels.add(alpha6);
        PlanetRegistry.alpha6 = alpha6;

        Level fly2 = new Fly2Planet(rootSystem, "Fly2", SelectionScreen.levelEleven, SelectionScreen.drumkitOne);
        fly2.title = StringCache.getString(TextResourceIds.planet_fly2_name);
        fly2.caption = StringCache.getString(TextResourceIds.planet_fly2_description);
        fly2.posX = 3.36f;
        fly2.orbitSpeed = 0.45f;
        fly2.width = 0.13f;
        fly2.prerequisites = new Level[] {
            alpha6,
        };
        // fly2 reuses the planet_fly1 icon; its Fly2Planet class runs a PlayerShip game rather
        // than a RhythmGame.
        fly2.icon = Drawables.planet_fly1;
        fly2.previewSong = "filesxpreviewsxp_fly2.MP3";
        fly2.previewImage = "filesxpreviewsxp_fly2.JPG";
        fly2.orbit = new Orbit(300f, 2);
        fly2.reversed = true;
        fly2.setSecret(true);
        rootSystem.levels.add(fly2);
        PlanetRegistry.fly2 = fly2;

        Level alpha7 = new Alpha7Planet(rootSystem, "Alpha7", SelectionScreen.levelSeven, SelectionScreen.drumkitOne);
        alpha7.title = StringCache.getString(TextResourceIds.planet_alpha7_name);
        alpha7.caption = StringCache.getString(TextResourceIds.planet_alpha7_description);
        alpha7.posX = 3.56f;
        alpha7.orbitSpeed = 0.5f;
        alpha7.width = 0.06f;
        alpha7.prerequisites = new Level[] {
            fly2,
        };
        alpha7.icon = Drawables.planet_alpha7;
        alpha7.previewSong = "filesxpreviewsxp_alpha7.MP3";
        alpha7.previewImage = "filesxpreviewsxp_alpha7.JPG";
        alpha7.orbit = new Orbit(330f, 2);
        alpha7.hasBoss = true;
        alpha7.maxDifficulty = 1;
        alpha7.reversed = false;
        alpha7.setSecret(true);
        rootSystem.levels.add(alpha7);
        PlanetRegistry.alpha7 = alpha7;

        Level alpha8 = new Alpha8Planet(rootSystem, "Alpha8", SelectionScreen.levelThirteen, SelectionScreen.drumkitOne);
        alpha8.title = StringCache.getString(TextResourceIds.planet_alpha8_name);
        alpha8.caption = StringCache.getString(TextResourceIds.planet_alpha8_description);
        alpha8.posX = 3.83f;
        alpha8.orbitSpeed = 0.46f;
        alpha8.width = 0.12f;
        alpha8.prerequisites = new Level[] {
            alpha7,
        };
        alpha8.icon = Drawables.planet_alpha8;
        alpha8.previewSong = "filesxpreviewsxp_alpha8.MP3";
        alpha8.previewImage = "filesxpreviewsxp_alpha8.JPG";
        alpha8.hasBoss = true;
        // alpha8 has the highest maxDifficulty set here, 10, where the next highest is alpha4's 5.
        alpha8.maxDifficulty = 10;
        alpha8.reversed = true;
        alpha8.orbit = new Orbit(0f, 4);
        alpha8.setSecret(true);
        rootSystem.levels.add(alpha8);
        PlanetRegistry.alpha8 = alpha8;

        // phono2 is added last, but its posX of 1.44 places it near alpha1, which is its only
        // prerequisite.
        Level phono2 = new Phono2Planet(rootSystem, "Phono2", SelectionScreen.levelFour, SelectionScreen.drumkitOne);
        phono2.title = StringCache.getString(TextResourceIds.planet_phono2_name);
        phono2.caption = StringCache.getString(TextResourceIds.planet_phono2_description);
        phono2.posX = 1.44f;
        phono2.orbitSpeed = 0.17f;
        phono2.width = 0.08f;
        phono2.prerequisites = new Level[] {
            alpha1,
        };
        phono2.icon = Drawables.invader1_1;
        // phono2 is the only planet given hidden = true.
        phono2.hidden = true;
        phono2.previewSong = "filesxpreviewsxp_phono2.MP3";
        phono2.previewImage = "filesxpreviewsxp_phono2.JPG";
        phono2.tier = 2;
        phono2.orbit = new Orbit(180f, 2);
        phono2.active = false;
        rootSystem.levels.add(phono2);
        PlanetRegistry.phono2 = phono2;

        // finish runs once, after all sixteen planets are in levels. The two tutorial1 calls come
        // after it, so the state they leave on tutorial1 is the last this method applies.
        rootSystem.finish();
        PlanetRegistry.tutorial1.setActive(false);
        PlanetRegistry.tutorial1.syncUnlocked();

        // Published only after building and finishing, so LevelGroup.current never receives a partly
        // filled group from this method.
        LevelGroup.current = rootSystem;

        // The result always has exactly one element, the same group stored in rootSystem and
        // LevelGroup.current.
        return new LevelGroup[] {rootSystem};

    }
}
