/*
 * Defines a three-pose animation by building Skeleton objects in the createSkeletons override and
 * returning them. Poses 0 and 1 keep rotation 0 while pose 2 sets it to 1.56 radians, about 89°;
 * kneeBoneK and kneeBoneL stay at π in all three. Unlike the four- and eight-pose classes, it
 * assigns no hold counts or easings, so holdFrames and easings keep whatever values they already
 * have.
 */
package rennetec.monkey.pose;

import android.graphics.PointF;

/**
 * Package-private, so only code in this package can create it.
 */
class SpriteSequenceThree
    extends SpiderAnimation
{
    //-------------------------------------------------------------------------------------------------
    SpriteSequenceThree(String label)
    {
        super(label);
    }

    //-------------------------------------------------------------------------------------------------
    @Override
    protected Skeleton[] createSkeletons()
    {
        // Three slots filled by three blocks with two i++ steps between them.
        Skeleton[] skeletons = new Skeleton[3];
        int i = 0;
        skeletons[i] = new Skeleton();
        skeletons[i].rotation = 0;
        skeletons[i].restPosition = new PointF(0, .7F);
        skeletons[i].kneeBoneK = new Segment((float)Math.PI, .5F, null);
        skeletons[i].kneeBoneL = new Segment((float)Math.PI, 1, null);
        // Pose 0: limbM ends at 63° and limbN at 279°, for example 63 * π / 180 ≈ 1.100 radians.
        skeletons[i].limbM.setAngles((float)(277 * Math.PI / 180), (float)(40 * Math.PI / 180), (float)(63 * Math.PI / 180));
        skeletons[i].limbN.setAngles((float)(70 * Math.PI / 180), (float)(318 * Math.PI / 180), (float)(279 * Math.PI / 180));
        skeletons[i].limbO.setAngles((float)(250 * Math.PI / 180), (float)(0 * Math.PI / 180), (float)(-90 * Math.PI / 180));
        // limbO and limbP use a middle angle of 0° in every pose here except limbP in pose 2,
        // which uses 12°.
        skeletons[i].limbP.setAngles((float)(108 * Math.PI / 180), (float)(0 * Math.PI / 180), (float)(90 * Math.PI / 180));
        skeletons[i].limbM.setStiffness(0.5f, 0.4F, 0.2F);
        skeletons[i].limbN.setStiffness(0.5f, 0.4F, 0.2F);
        skeletons[i].limbO.setStiffness(0.5f, 0.4F, 0.2F);
        skeletons[i].limbP.setStiffness(0.5f, 0.4F, 0.2F);
        i++;
        skeletons[i] = new Skeleton();
        skeletons[i].rotation = 0;
        skeletons[i].restPosition = new PointF(0, .7F);
        skeletons[i].kneeBoneK = new Segment((float)Math.PI, .5F, null);
        skeletons[i].kneeBoneL = new Segment((float)Math.PI, 1, null);
        // Pose 1 bends limbO and limbP to third angles of 328° and 33° instead of -90° and 90°.
        skeletons[i].limbM.setAngles((float)(235 * Math.PI / 180), (float)(211 * Math.PI / 180), (float)(243 * Math.PI / 180));
        skeletons[i].limbN.setAngles((float)(123 * Math.PI / 180), (float)(156 * Math.PI / 180), (float)(115 * Math.PI / 180));
        skeletons[i].limbO.setAngles((float)(331 * Math.PI / 180), (float)(0 * Math.PI / 180), (float)(328 * Math.PI / 180));
        skeletons[i].limbP.setAngles((float)(31 * Math.PI / 180), (float)(0 * Math.PI / 180), (float)(33 * Math.PI / 180));
        skeletons[i].limbM.setStiffness(0.5f, 0.4F, 0.2F);
        skeletons[i].limbN.setStiffness(0.5f, 0.4F, 0.2F);
        skeletons[i].limbO.setStiffness(0.5f, 0.4F, 0.2F);
        skeletons[i].limbP.setStiffness(0.5f, 0.4F, 0.2F);
        i++;
        skeletons[i] = new Skeleton();
        // The only non-zero rotation in these sequence classes.
        skeletons[i].rotation = 1.56F;
        skeletons[i].restPosition = new PointF(0, .7F);
        skeletons[i].kneeBoneK = new Segment((float)Math.PI, .5F, null);
        skeletons[i].kneeBoneL = new Segment((float)Math.PI, 1, null);
        skeletons[i].limbM.setAngles((float)(280 * Math.PI / 180), (float)(211 * Math.PI / 180), (float)(243 * Math.PI / 180));
        skeletons[i].limbN.setAngles((float)(73 * Math.PI / 180), (float)(109 * Math.PI / 180), (float)(108 * Math.PI / 180));
        skeletons[i].limbO.setAngles((float)(286 * Math.PI / 180), (float)(0 * Math.PI / 180), (float)(264 * Math.PI / 180));
        skeletons[i].limbP.setAngles((float)(75 * Math.PI / 180), (float)(12 * Math.PI / 180), (float)(108 * Math.PI / 180));
        skeletons[i].limbM.setStiffness(0.5f, 0.4F, 0.2F);
        skeletons[i].limbN.setStiffness(0.5f, 0.4F, 0.2F);
        skeletons[i].limbO.setStiffness(0.5f, 0.4F, 0.2F);
        skeletons[i].limbP.setStiffness(0.5f, 0.4F, 0.2F);

        return skeletons;
    }

}
