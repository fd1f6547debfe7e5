/*
 * Binds a ProgressTracker to a ModeBase as the owner's plan. start finishes any other live plan,
 * then, if canTransition allows, installs the tracker as mover and starts its sequence. tick turns
 * delay-shifted beats into setState3 calls, and finish runs the end callback, clears the plan and
 * disposes the owner.
 */
package rennetec.monkey.flow.enemy;

import java.util.HashMap;

public class ScheduledAction
{
  public HashMap triggers;
  public ModeBase owner;
  public ProgressTracker config;
  public int delay;
  public int priority;
  public boolean started = false;
  
  public boolean done = false;
  
  public ScheduledAction(ModeBase owner, ProgressTracker config, int delay, int priority)
  {
    this.owner = owner;
    this.config = config;
    this.delay = delay;
    this.priority = priority;
  }
  
  public void start()
  {
    if ((this.owner.plan != null) && ((!this.owner.disabled) || (!this.owner.plan.done))) {
      if (!this.owner.plan.equals(this)) {
        this.owner.plan.finish();
      }
    }
    if (this.owner.canTransition())
    {
      this.owner.plan = this;
      this.owner.mover = this.config;
      this.owner.mover.start(this.config.sequence);
      this.started = true;
    }
  }
  
  public void tick(int beat)
  {
    if (!this.done)
    {
      beat -= this.delay;
      if (this.triggers != null)
      {
        // Keys are beats after delay: with delay 16, beat 20 looks up 4, and the state applies
        // only while this is still the owner's plan.
        Integer state = (Integer)this.triggers.get(beat);
        if ((state != null) && (this.owner.plan != null) && (this.owner.plan.equals(this))) {
          this.owner.setState3(state.intValue());
        }
      }
    }
  }
  
  public void finish()
  {
    this.done = true;
    if (this.config.endCallback != null) {
      this.config.endCallback.run();
    }
    this.owner.plan = null;
    this.owner.dispose();
  }
}
