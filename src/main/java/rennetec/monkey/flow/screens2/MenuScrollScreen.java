/*
 * A scroller with hidden scrollbars. When a scroll overruns its bounds, it bursts the particle
 * field in proportion to the scroll speed and pushes the home screen's items the opposite way.
 */
package rennetec.monkey.flow.screens2;

import rennetec.scene.ParticleField;
import rennetec.scene.SpriteManager;
import rennetec.scene.ui.TouchEvent;
import rennetec.scene.view.ContainerNode;
import rennetec.scene.view.Scroller;

public class MenuScrollScreen extends Scroller
{
    public ParticleField scroller;
    /**
     * The constructor does not set this, so it must be assigned before any scroll overruns the
     * bounds.
     */
    public HomeScreen items;

    public MenuScrollScreen(ContainerNode content, ParticleField scroller)
    {
        super(content);
        this.scroller = scroller;
        scrollbarsVisible = false;
    }

    @Override
    public void onPressed(TouchEvent e)
    {
        super.onPressed(e);
    }

    @Override
    public void onBoundsExceeded()
    {
        final float MAX_LINEAR_VELOCITY = 3.0f;

        // Speed is measured in scene sizes and capped at 3. For example, a velocity of 1500 with
        // scene size 500 gives 3, so the burst is 4.0 with a parameter of 360.
        float vx = Math.abs(velocityX) / SpriteManager.instance.getGame().getSceneSize();

        if(vx > MAX_LINEAR_VELOCITY)
            vx = MAX_LINEAR_VELOCITY;

        scroller.burst(1.0f + vx, new float[]{vx * 120.0f});

        // Items are pushed opposite the scroll at 30% of the raw, uncapped velocity. Every tween
        // must be a Pendulum.
        for(int i=0;i<items.tweens.size();i++)
            ((Pendulum)items.tweens.get(i)).addVelocity(-velocityX * 0.3f, 0);
    }

    @Override
    public void onMove(TouchEvent e)
    {
        super.onMove(e);
    }

    @Override
    public void onRelease(TouchEvent e)
    {
        super.onRelease(e);
    }
}
