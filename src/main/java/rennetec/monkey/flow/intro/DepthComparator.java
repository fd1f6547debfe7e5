/*
 * Sorts HangingSign objects by angle, largest first: compare casts both arguments to HangingSign
 * and delegates, and equal angles return 0, so a stable sort keeps their order.
 */
package rennetec.monkey.flow.intro;

import java.util.Comparator;

import rennetec.monkey.flow.effects.HangingSign;

class DepthComparator implements Comparator
{
   final ScrollingLevel intro4;
   
   DepthComparator(ScrollingLevel intro42)
   {
      intro4=intro42;
   }
   
   // larger angle sorts first
   public int compareDepth(HangingSign a, HangingSign b)
   {
      return (a.angle>b.angle) ? -1 : (a.angle<b.angle) ? 1:0;
   }
   
   @Override
   public int compare(Object a, Object b)
   {
      return compareDepth((HangingSign) a, (HangingSign) b);
   }
}
