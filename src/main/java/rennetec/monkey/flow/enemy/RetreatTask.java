/*
 * Calls startDrag on its enemy; startGrab installs it as the mover's end callback.
 */
package rennetec.monkey.flow.enemy;

class RetreatTask
  implements Runnable
{
  final TargetingEnemy owner;
  
  RetreatTask(TargetingEnemy ownerEnemy)
  {
    this.owner = ownerEnemy;
  }
  
  @Override
  public void run()
  {
    this.owner.startDrag();
  }
}
