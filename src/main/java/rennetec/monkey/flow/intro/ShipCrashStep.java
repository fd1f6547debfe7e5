/*
 * Plays the opening scene on the transition's thread. A ship sprite with a smoke panel and a
 * status bubble attached flies diagonally across the screen. After a burst of screen flashes, four
 * actors spawn at negative x and walk into a row. Guards then come through the right and left
 * doors in pairs, each sent to a spot beside the door with a ReleasePanel or LockPanel task, and
 * dialogue follows each group. The scene fills the level's mainShip, fuelTank, bridge, fortress
 * and guardA to guardD fields read by the other steps, and ends by logging, turning autoPlay off
 * and enabling beat-input hits.
 */
package rennetec.monkey.flow.intro;

import rennetec.scene.Sprite;
import rennetec.scene.SpriteManager;
import rennetec.scene.particles.ParticleTexture;
import rennetec.monkey.game.GameContext;
import rennetec.monkey.flow.Drawables;
import rennetec.monkey.flow.GameActivity;
import rennetec.monkey.flow.SoundIds;
import rennetec.monkey.flow.StringCache;
import rennetec.monkey.flow.TextResourceIds;
import rennetec.monkey.flow.enemy.DrFlowActor;
import rennetec.monkey.flow.enemy.HackbeardEnemy;
import rennetec.monkey.flow.enemy.KaosEnemy;
import rennetec.monkey.flow.enemy.LeyaEnemy;
import rennetec.monkey.flow.enemy.MaskSpearEnemy;
import rennetec.monkey.flow.effects.Panel;
import rennetec.monkey.flow.effects.ScreenFlash;
import rennetec.monkey.flow.effects.SpeechBubble;
import rennetec.monkey.flow.game.BaseRenderer2;
import rennetec.monkey.flow.game.LevelTransition;

// The crashing ship sequence.
class ShipCrashStep extends LevelTransition
{
    /**
     * Level whose doors, conductor and actor fields the scene sets. The panel tasks reach the
     * guards through owner.owner.
     */
    final PlanetLevel owner;
    
    ShipCrashStep(PlanetLevel owner, BaseRenderer2 renderer)
    {
        super(renderer);
        this.owner = owner;
    }
    
    @Override
    public void prepare() {
        
        // The dg1 error entry is logged before any sprite is made.
        owner.logError(TextResourceIds.planet_alpha7_dg1);
        
        // The ship is loaded square, 0.4 of the conductor width per side, so a width of 1000 gives
        // 400 by 400.
        Sprite ship = Sprite.load(GameActivity.instance.getResources(), Drawables.ship,
            (int) (0.4f * owner.conductor.width), (int) (0.4f * owner.conductor.width));
                        
        SpriteManager.instance.add(ship);
        ship.setRotation(20);
        ship.depth = -2;
        // The negative x speed moves the ship left while the positive y speed moves it down,
        // giving a diagonal path.
        ship.setSpeedX(-0.85f * owner.conductor.width);
        ship.setSpeedY(0.205f * owner.conductor.height);
        // The ship starts one ship-height above the top and 1.5 widths across. With width 1000 and
        // ship height 400 it starts at (1500, -400).
        ship.y = -ship.getHeight();
        ship.x = 1.5f * owner.conductor.width;

        // Smoke particle system.
        ParticleTexture bubbleTexture = new ParticleTexture(owner.swampBitmap);
        // The panel is built at 5% of the width and height, then resized below to 0.25 width
        // square.
        Panel smokeSystem = new Panel(owner.conductor.width * 0.05f, owner.conductor.height * 0.05f);
        
        smokeSystem.x = owner.conductor.width * 0.05f;
        // This uses the height from construction, before setHeight runs, so the panel's bottom
        // sits at 0.56 of the conductor height.
        smokeSystem.y = owner.conductor.height * 0.56f - smokeSystem.getHeight();
        smokeSystem.setTexture(bubbleTexture);

        smokeSystem.setEmissionRate(4000);
        smokeSystem.setVelocityX(-5);
        smokeSystem.setAngleVariance(15);
        smokeSystem.setSpeedVariance(10);
        smokeSystem.setMaxParticles(1000);
        smokeSystem.setParticleSize(8);
        smokeSystem.setLifetime(8000);
        smokeSystem.setWidth(0.25f * owner.conductor.width);
        smokeSystem.setHeight(0.25f * owner.conductor.width);
        smokeSystem.setFadeFactor(0.8f);
        // Looping keeps the panel emitting until stop(), which is called at the end only when the
        // step was cancelled.
        smokeSystem.setLooping(true);
        // The emitter is attached to the ship at 0.8 of its width and half its height.
        smokeSystem.attachTo(ship, 0.8f * ship.getWidth(), ship.getHeight() * 0.5f);
        smokeSystem.start();
        SpriteManager.instance.add(smokeSystem);
        
        // Status update bubble.
        final SpeechBubble bubble = new SpeechBubble();
        bubble.setText(StringCache.getString(TextResourceIds.planet_alpha7_bla1_1));
        bubble.setAnchor(ship);
        bubble.setTextColor(0xffaa0000);
        // Half-size offsets place the bubble at the ship's centre, which is the anchor it follows.
        bubble.setOffsetX(ship.getWidth() * 0.5f);
        bubble.setOffsetY(ship.getHeight() * 0.5f);
        SpriteManager.instance.add(bubble);
        
        GameContext.instance.sounds.play(SoundIds.ship_crash1);

        // Polls every 100 ms until x <= -width, meaning the whole ship is at negative x. With a
        // 400-wide ship the loop ends at x <= -400. Interrupts are ignored.
        while (ship.x > -ship.getWidth()) {
            try { Thread.sleep(100); }
            catch (InterruptedException e) {}
        }

        // Flash the screen
        SpriteManager.instance.add(new ScreenFlash());
        sleep(150);
        SpriteManager.instance.add(new ScreenFlash());
        sleep(200);
        SpriteManager.instance.add(new ScreenFlash());
        sleep(200);
        SpriteManager.instance.add(new ScreenFlash());
        
        GameContext.instance.sounds.play(SoundIds.ship_crash2);

        // The ship and bubble are killed here; the smoke panel is not.
        ship.kill();
        bubble.kill();
        
        // All four start at negative x, spaced by mainShip's scale times the width: -7, -5, -3 and
        // -1 units. With scale 0.1 and width 1000 they start at -700, -500, -300 and -100.
        owner.mainShip = new KaosEnemy(owner.conductor);
        owner.mainShip.resumeTimer();
        owner.mainShip.x = -owner.mainShip.scale * 7 * owner.conductor.width;
        owner.fuelTank = new LeyaEnemy(owner.conductor);
        owner.fuelTank.resumeTimer();
        owner.fuelTank.x = -owner.mainShip.scale * 5 * owner.conductor.width;
        owner.bridge = new HackbeardEnemy(owner.conductor);
        owner.bridge.resumeTimer();
        owner.bridge.x = -owner.mainShip.scale * 3 * owner.conductor.width;
        owner.fortress = new DrFlowActor(owner.conductor);
        owner.fortress.resumeTimer();
        owner.fortress.x = -owner.mainShip.scale * 1 * owner.conductor.width;
        
        owner.conductor.addSprite(owner.fortress);
        owner.conductor.addSprite(owner.bridge);
        owner.conductor.addSprite(owner.fuelTank);
        owner.conductor.addSprite(owner.mainShip);
        
        // There is a 3000 ms pause between the actors being added and the first queued line.
        sleep(3000);

        addItem(owner.bridge, StringCache.getString(TextResourceIds.planet_alpha7_bla1_2));
        addItem(owner.fortress, StringCache.getString(TextResourceIds.planet_alpha7_bla1_3));
        addItem(owner.fuelTank, StringCache.getString(TextResourceIds.planet_alpha7_bla1_4));
        addItem(owner.mainShip, StringCache.getString(TextResourceIds.planet_alpha7_bla1_5));
        addItem(owner.fortress, StringCache.getString(TextResourceIds.planet_alpha7_bla1_6));
        addItem(owner.fortress, StringCache.getString(TextResourceIds.planet_alpha7_bla1_7));

        // Targets of 0.25, 0.35, 0.45 and 0.55 width keep the start order, with mainShip leftmost
        // and fortress rightmost.
        owner.mainShip.moveTo(owner.conductor.width * 0.25f);
        owner.fuelTank.moveTo(owner.conductor.width * 0.35f);
        owner.bridge.moveTo(owner.conductor.width * 0.45f);
        owner.fortress.moveTo(owner.conductor.width * 0.55f);
        
        // The mover scale is set to 0 for three of the four actors; fortress's mover is left
        // unchanged.
        owner.mainShip.mover.setScale(0);
        owner.bridge.mover.setScale(0);
        owner.fuelTank.mover.setScale(0);

        sleep(3000);
        
        addItem(owner.fuelTank, StringCache.getString(TextResourceIds.planet_alpha7_bla1_7b));
        addItem(owner.fuelTank, StringCache.getString(TextResourceIds.planet_alpha7_bla1_7c));

        // Wait for movement.

        while (owner.fortress.x < 0.55f * owner.conductor.width) {
            
            // The wait watches fortress against 0.55 width, polling every 100 ms. On cancel, all
            // four actors are moved straight to their target fields.
            if (cancelled) {
                // Snap to location.
                owner.fortress.x = owner.fortress.target;
                owner.fuelTank.x = owner.fuelTank.target;
                owner.mainShip.x = owner.mainShip.target;
                owner.bridge.x = owner.bridge.target;
            }
            
            try { Thread.sleep(100); }
            catch (InterruptedException e) {}
        }
                
        // The right door opens and guards A and B are spawned at its centre, 500 ms apart.
        owner.rightDoor.open();
        sleep(500);
                
        // Guard A is sent left of the door by 0.6·scale·width. With door x 800, scale 0.1 and
        // width 1000, it goes to 740, where ReleasePanelA runs.
        owner.guardA = new MaskSpearEnemy(owner.conductor);
        owner.guardA.resumeTimer();
        owner.guardA.x = owner.rightDoor.x + owner.rightDoor.width * 0.5f;
        owner.guardA.locked = true;
        owner.conductor.addSprite(owner.guardA);
        
        float target_x = owner.rightDoor.x 
                - 0.6f * owner.guardA.scale * owner.conductor.width;
        owner.guardA.arriveAt(target_x,
                new ReleasePanelA(this, owner.guardA));
        sleep(500);
                
        owner.guardB = new MaskSpearEnemy(owner.conductor);
        owner.guardB.resumeTimer();
        owner.guardB.x = owner.rightDoor.x + owner.rightDoor.width * 0.5f;
        owner.conductor.addSprite(owner.guardB);
        owner.guardB.locked = true;
        // Guard B is sent right of the door to x + door width + 0.3·scale·width. With door x 800,
        // door width 100, scale 0.1 and width 1000, it goes to 930, where LockPanelB runs.
        float target_x2 = owner.rightDoor.x + owner.rightDoor.width + 0.3f
                * owner.guardB.scale * owner.conductor.width;
        owner.guardB.arriveAt(target_x2,
                new LockPanelB(this, owner.guardB));
        sleep(500);

        // The door closes 500 ms after guard B is sent.
        owner.rightDoor.close();

        // Both guards are placed on their targets right after the door closes, whether or not they
        // have arrived.
        owner.guardA.x = target_x;
        owner.guardB.x = target_x2;

        addItem(owner.guardA, StringCache.getString(TextResourceIds.planet_alpha7_bla1_8));
        addItem(owner.fuelTank, StringCache.getString(TextResourceIds.planet_alpha7_bla1_9));
        addItem(owner.guardA, StringCache.getString(TextResourceIds.planet_alpha7_bla1_10));
        addItem(owner.guardA, StringCache.getString(TextResourceIds.planet_alpha7_bla1_11));
        addItem(owner.guardB, StringCache.getString(TextResourceIds.planet_alpha7_bla1_12));
        addItem(owner.guardA, StringCache.getString(TextResourceIds.planet_alpha7_bla1_13));
        addItem(owner.mainShip, StringCache.getString(TextResourceIds.planet_alpha7_bla1_14));

        // The left door repeats the same pattern: guard D goes left of it with ReleasePanelD, and
        // guard C goes right with LockPanelC.
        owner.leftDoor.open();
        sleep(500);
        
        owner.guardD = new MaskSpearEnemy(owner.conductor);
        owner.guardD.resumeTimer();
        owner.guardD.x = owner.leftDoor.x + owner.leftDoor.width * 0.5f;
        owner.guardD.locked = true;
        owner.conductor.addSprite(owner.guardD);
        
        float target_x3 = owner.leftDoor.x - 0.6f * owner.guardD.scale * owner.conductor.width;
                owner.guardD.arriveAt(target_x3,
                new ReleasePanelD(this, owner.guardD));
        sleep(500);
        
        owner.guardC = new MaskSpearEnemy(owner.conductor);
        owner.guardC.resumeTimer();
        owner.guardC.x = owner.leftDoor.x + owner.leftDoor.width * 0.5f;
        owner.conductor.addSprite(owner.guardC);
        owner.guardC.locked = true;
        
        float target_x4 = owner.leftDoor.x + owner.leftDoor.width + 0.3f
                * owner.guardC.scale * owner.conductor.width;
        owner.guardC.arriveAt(target_x4,
                new LockPanelC(this, owner.guardC));
        
        sleep(500);
        // Unlike the right door, 500 ms pass after this close before the guards are placed on
        // their targets.
        owner.leftDoor.close();
        sleep(500);
        
        owner.guardC.x = target_x4;
        owner.guardD.x = target_x3;
        
        // All four guards are alerted before the dialogue that follows.
        owner.guardA.alert();
        owner.guardB.alert();
        owner.guardC.alert();
        owner.guardD.alert();
        
        addItem(owner.guardA, StringCache.getString(TextResourceIds.planet_alpha7_bla1_15));
        addItem(owner.guardD, StringCache.getString(TextResourceIds.planet_alpha7_bla1_16));
        addItem(owner.guardC, StringCache.getString(TextResourceIds.planet_alpha7_bla1_17));
        addItem(owner.guardA, StringCache.getString(TextResourceIds.planet_alpha7_bla1_18));
        addItem(owner.guardB, StringCache.getString(TextResourceIds.planet_alpha7_bla1_19));
        addItem(owner.guardC, StringCache.getString(TextResourceIds.planet_alpha7_bla1_20));
        addItem(owner.fuelTank, StringCache.getString(TextResourceIds.planet_alpha7_bla1_21));
        addItem(owner.guardA, StringCache.getString(TextResourceIds.planet_alpha7_bla1_22));
        addItem(owner.fortress, StringCache.getString(TextResourceIds.planet_alpha7_bla1_23));
        
        // The dg2 resource entry is logged, autoPlay is turned off and beat-input hits are
        // enabled, all after the last line is queued.
        owner.logResource(TextResourceIds.planet_alpha7_dg2);
        owner.conductor.autoPlay = false;
        owner.conductor.getBeatInput().hitEnabled = true;
        
        // The smoke panel is stopped only when cancelled; otherwise it keeps looping after the
        // step returns.
        if (cancelled) {
            smokeSystem.stop();
        }
    }
}
