/*
 * A plain HangingSign that only records the ScrollingLevel that created it.
 */
package rennetec.monkey.flow.intro;

import rennetec.monkey.flow.effects.HangingSign;

class TrailSprite extends HangingSign
{
   final ScrollingLevel intro4;
   
   TrailSprite(ScrollingLevel intro42)
   {
      super();
      intro4=intro42;
   }
}
