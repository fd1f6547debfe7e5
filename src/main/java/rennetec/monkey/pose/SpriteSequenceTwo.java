/*
 * Defines a two-pose animation by building Skeleton objects in the createSkeletons override and
 * returning them. The first pose is mirror-symmetric by sign between paired limbs, and the second
 * moves the rest position to x = 0.5 and changes both Segment angles. It assigns no hold counts or
 * easings.
 */
package rennetec.monkey.pose;

import android.graphics.PointF;

/**
 * Package-private, so only code in this package can create it.
 */
class SpriteSequenceTwo
    extends SpiderAnimation
{
    //-------------------------------------------------------------------------------------------------
    SpriteSequenceTwo(String label)
    {
        super(label);
    }

    //-------------------------------------------------------------------------------------------------
    @Override
    protected Skeleton[] createSkeletons()
    {
        Skeleton[] skeletons = new Skeleton[2];
        int i = 0;
        skeletons[i] = new Skeleton();
        skeletons[i].rotation = 0;
        skeletons[i].restPosition = new PointF(0, .7F);
        skeletons[i].kneeBoneK = new Segment((float)Math.PI, .5F, null);
        skeletons[i].kneeBoneL = new Segment((float)Math.PI, 1, null);
        // limbM (-90°, 180°, -135°) mirrors limbN (90°, 180°, 135°) by sign, and limbO mirrors
        // limbP the same way; SpriteSequenceEight uses these values for its last pose.
        skeletons[i].limbM.setAngles((float)(-90 * Math.PI / 180), (float)(180 * Math.PI / 180), (float)(-135 * Math.PI / 180));
        skeletons[i].limbN.setAngles((float)(90 * Math.PI / 180), (float)(180 * Math.PI / 180), (float)(135 * Math.PI / 180));
        skeletons[i].limbO.setAngles((float)(-90 * Math.PI / 180), (float)(0 * Math.PI / 180), (float)(-90 * Math.PI / 180));
        skeletons[i].limbP.setAngles((float)(90 * Math.PI / 180), (float)(0 * Math.PI / 180), (float)(90 * Math.PI / 180));
        skeletons[i].limbM.setStiffness(0.5f, 0.4F, 0.2F);
        skeletons[i].limbN.setStiffness(0.5f, 0.4F, 0.2F);
        skeletons[i].limbO.setStiffness(0.5f, 0.4F, 0.2F);
        skeletons[i].limbP.setStiffness(0.5f, 0.4F, 0.2F);
        i++;
        skeletons[i] = new Skeleton();
        skeletons[i].rotation = 0;
        skeletons[i].restPosition = new PointF(.5f, .7F);
        // 3 * π / 2 is 270°, about 4.712 radians; kneeBoneL at 188° on the next line is the only
        // kneeBoneL in these classes not set to π.
        skeletons[i].kneeBoneK = new Segment((float)(3 * Math.PI / 2), .5F, null);
        skeletons[i].kneeBoneL = new Segment((float)(188 * Math.PI / 180), 1, null);
        skeletons[i].limbM.setAngles((float)(270 * Math.PI / 180), (float)(247 * Math.PI / 180), (float)(303 * Math.PI / 180));
        skeletons[i].limbN.setAngles((float)(91 * Math.PI / 180), (float)(103 * Math.PI / 180), (float)(153 * Math.PI / 180));
        // limbO and limbP get non-zero middle angles here, 70° and 49°, where pose 0 has 0°.
        skeletons[i].limbO.setAngles((float)(100 * Math.PI / 180), (float)(70 * Math.PI / 180), (float)(130 * Math.PI / 180));
        skeletons[i].limbP.setAngles((float)(123 * Math.PI / 180), (float)(49 * Math.PI / 180), (float)(116 * Math.PI / 180));
        skeletons[i].limbM.setStiffness(0.5f, 0.4F, 0.2F);
        skeletons[i].limbN.setStiffness(0.5f, 0.4F, 0.2F);
        skeletons[i].limbO.setStiffness(0.5f, 0.4F, 0.2F);
        skeletons[i].limbP.setStiffness(0.5f, 0.4F, 0.2F);

        return skeletons;
    }

}
