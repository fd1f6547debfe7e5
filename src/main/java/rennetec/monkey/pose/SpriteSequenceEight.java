/*
 * Defines an eight-pose animation by filling a fixed array of Skeleton objects and returning it
 * from the createSkeletons override. Each pose gets a rotation, a rest position, two Segment
 * objects and, for each of four limbs, three angles and one stiffness triple. Most angles are
 * written in degrees and turned into radians as deg * π / 180 in double arithmetic before the
 * float cast. After the poses, holdFrames and easings are sized to the pose count so their indexes
 * line up with the array. The label passes unchanged to the superclass constructor.
 */
package rennetec.monkey.pose;

import android.graphics.PointF;

/**
 * Package-private, so only code in this package can create it.
 */
class SpriteSequenceEight
    extends SpiderAnimation
{
    //-------------------------------------------------------------------------------------------------
    SpriteSequenceEight(String label)
    {
        super(label);
    }

    //-------------------------------------------------------------------------------------------------
    @Override
    protected Skeleton[] createSkeletons()
    {
        // Eight slots filled by eight blocks separated by seven i++ steps, so i ends at 7; adding
        // or removing a block means changing this size and the holdFrames entries below.
        Skeleton[] skeletons = new Skeleton[8];
        int i = 0;
        // Pose 0, with angles converted as in 177 * π / 180 ≈ 3.089 radians; the same block
        // appears as the first pose of SpriteSequenceFour and SpriteSequenceFourB.
        skeletons[i] = new Skeleton();
        skeletons[i].rotation = 0;
        skeletons[i].restPosition = new PointF(0, .7F);
        skeletons[i].kneeBoneK = new Segment((float)(177 * Math.PI / 180), .5F, null);
        // kneeBoneL keeps angle π and second argument 1 in every pose of this class, so only
        // kneeBoneK, the rest position and the limbs vary.
        skeletons[i].kneeBoneL = new Segment((float)Math.PI, 1, null);
        skeletons[i].limbM.setAngles((float)(295 * Math.PI / 180), (float)(281 * Math.PI / 180), (float)(298 * Math.PI / 180));
        skeletons[i].limbN.setAngles((float)(67 * Math.PI / 180), (float)(70 * Math.PI / 180), (float)(54 * Math.PI / 180));
        // -90° gives -π/2 ≈ -1.571 rather than 3π/2; the value is stored as written, with no
        // normalising into 0..2π here.
        skeletons[i].limbO.setAngles((float)(240 * Math.PI / 180), (float)(355 * Math.PI / 180), (float)(-90 * Math.PI / 180));
        // 360° becomes 2π, which points the same way as 0 but is a different number.
        skeletons[i].limbP.setAngles((float)(118 * Math.PI / 180), (float)(360 * Math.PI / 180), (float)(90 * Math.PI / 180));
        // Each limb of each pose in this class gets the same triple 0.5, 0.4, 0.2.
        skeletons[i].limbM.setStiffness(0.5F, 0.4F, 0.2F);
        skeletons[i].limbN.setStiffness(0.5F, 0.4F, 0.2F);
        skeletons[i].limbO.setStiffness(0.5F, 0.4F, 0.2F);
        skeletons[i].limbP.setStiffness(0.5F, 0.4F, 0.2F);
        i++;
        // Pose 1 keeps pose 0's rotation, rest position and kneeBoneK and changes only the limb
        // angles.
        skeletons[i] = new Skeleton();
        skeletons[i].rotation = 0;
        skeletons[i].restPosition = new PointF(0, .7F);
        skeletons[i].kneeBoneK = new Segment((float)(177 * Math.PI / 180), .5F, null);
        skeletons[i].kneeBoneL = new Segment((float)Math.PI, 1, null);
        skeletons[i].limbM.setAngles((float)(291 * Math.PI / 180), (float)(32 * Math.PI / 180), (float)(262 * Math.PI / 180));
        skeletons[i].limbN.setAngles((float)(67 * Math.PI / 180), (float)(326 * Math.PI / 180), (float)(85 * Math.PI / 180));
        skeletons[i].limbO.setAngles((float)(231 * Math.PI / 180), (float)(355 * Math.PI / 180), (float)(-90 * Math.PI / 180));
        skeletons[i].limbP.setAngles((float)(129 * Math.PI / 180), (float)(360 * Math.PI / 180), (float)(90 * Math.PI / 180));
        skeletons[i].limbM.setStiffness(0.5F, 0.4F, 0.2F);
        skeletons[i].limbN.setStiffness(0.5F, 0.4F, 0.2F);
        skeletons[i].limbO.setStiffness(0.5F, 0.4F, 0.2F);
        skeletons[i].limbP.setStiffness(0.5F, 0.4F, 0.2F);
        i++;
        // Pose 2 matches pose 2 of SpriteSequenceFourB except limbP's first angle, 91° here
        // against 101° there.
        skeletons[i] = new Skeleton();
        skeletons[i].rotation = 0;
        skeletons[i].restPosition = new PointF(0, .7F);
        skeletons[i].kneeBoneK = new Segment((float)(177 * Math.PI / 180), .5F, null);
        skeletons[i].kneeBoneL = new Segment((float)Math.PI, 1, null);
        skeletons[i].limbM.setAngles((float)(302 * Math.PI / 180), (float)(94 * Math.PI / 180), (float)(217 * Math.PI / 180));
        skeletons[i].limbN.setAngles((float)(62 * Math.PI / 180), (float)(261 * Math.PI / 180), (float)(172 * Math.PI / 180));
        skeletons[i].limbO.setAngles((float)(269 * Math.PI / 180), (float)(355 * Math.PI / 180), (float)(-90 * Math.PI / 180));
        skeletons[i].limbP.setAngles((float)(91 * Math.PI / 180), (float)(360 * Math.PI / 180), (float)(90 * Math.PI / 180));
        skeletons[i].limbM.setStiffness(0.5F, 0.4F, 0.2F);
        skeletons[i].limbN.setStiffness(0.5F, 0.4F, 0.2F);
        skeletons[i].limbO.setStiffness(0.5F, 0.4F, 0.2F);
        skeletons[i].limbP.setStiffness(0.5F, 0.4F, 0.2F);
        i++;
        // Pose 3 moves the rest position to x = -0.13, the only negative x in this class.
        skeletons[i] = new Skeleton();
        skeletons[i].rotation = 0;
        skeletons[i].restPosition = new PointF(-0.13F, .7F);
        skeletons[i].kneeBoneK = new Segment((float)(90 * Math.PI / 100), .5F, null);
        skeletons[i].kneeBoneL = new Segment((float)Math.PI, 1, null);
        skeletons[i].limbM.setAngles((float)(291 * Math.PI / 180), (float)(138 * Math.PI / 180), (float)(184 * Math.PI / 180));
        skeletons[i].limbN.setAngles((float)(75 * Math.PI / 180), (float)(232 * Math.PI / 180), (float)(159 * Math.PI / 180));
        skeletons[i].limbO.setAngles((float)(327 * Math.PI / 180), (float)(355 * Math.PI / 180), (float)(-90 * Math.PI / 180));
        skeletons[i].limbP.setAngles((float)(134 * Math.PI / 180), (float)(360 * Math.PI / 180), (float)(90 * Math.PI / 180));
        skeletons[i].limbM.setStiffness(0.5F, 0.4F, 0.2F);
        skeletons[i].limbN.setStiffness(0.5F, 0.4F, 0.2F);
        skeletons[i].limbO.setStiffness(0.5F, 0.4F, 0.2F);
        skeletons[i].limbP.setStiffness(0.5F, 0.4F, 0.2F);
        i++;
        // Pose 4 has the same values as the last pose of SpriteSequenceFourB.
        skeletons[i] = new Skeleton();
        skeletons[i].rotation = 0;
        skeletons[i].restPosition = new PointF(0, .7F);
        skeletons[i].kneeBoneK = new Segment((float)(177 * Math.PI / 180), .5F, null);
        skeletons[i].kneeBoneL = new Segment((float)Math.PI, 1, null);
        skeletons[i].limbM.setAngles((float)(240 * Math.PI / 180), (float)(225 * Math.PI / 180), (float)(238 * Math.PI / 180));
        skeletons[i].limbN.setAngles((float)(116 * Math.PI / 180), (float)(129 * Math.PI / 180), (float)(99 * Math.PI / 180));
        skeletons[i].limbO.setAngles((float)(297 * Math.PI / 180), (float)(355 * Math.PI / 180), (float)(-90 * Math.PI / 180));
        skeletons[i].limbP.setAngles((float)(63 * Math.PI / 180), (float)(360 * Math.PI / 180), (float)(90 * Math.PI / 180));
        skeletons[i].limbM.setStiffness(0.5F, 0.4F, 0.2F);
        skeletons[i].limbN.setStiffness(0.5F, 0.4F, 0.2F);
        skeletons[i].limbO.setStiffness(0.5F, 0.4F, 0.2F);
        skeletons[i].limbP.setStiffness(0.5F, 0.4F, 0.2F);
        i++;
        // Poses 5 and 6 are built with identical values: rest position x = 0.11, kneeBoneK at
        // 166°, and limbO ending at 325° instead of -90°.
        skeletons[i] = new Skeleton();
        skeletons[i].rotation = 0;
        skeletons[i].restPosition = new PointF(0.11F, .7F);
        skeletons[i].kneeBoneK = new Segment((float)(166 * Math.PI / 180), .5F, null);
        skeletons[i].kneeBoneL = new Segment((float)Math.PI, 1, null);
        skeletons[i].limbM.setAngles((float)(204 * Math.PI / 180), (float)(182 * Math.PI / 180), (float)(193 * Math.PI / 180));
        skeletons[i].limbN.setAngles((float)(27 * Math.PI / 180), (float)(180 * Math.PI / 180), (float)(184 * Math.PI / 180));
        skeletons[i].limbO.setAngles((float)(303 * Math.PI / 180), (float)(334 * Math.PI / 180), (float)(325 * Math.PI / 180));
        skeletons[i].limbP.setAngles((float)(39 * Math.PI / 180), (float)(360 * Math.PI / 180), (float)(90 * Math.PI / 180));
        skeletons[i].limbM.setStiffness(0.5F, 0.4F, 0.2F);
        skeletons[i].limbN.setStiffness(0.5F, 0.4F, 0.2F);
        skeletons[i].limbO.setStiffness(0.5F, 0.4F, 0.2F);
        skeletons[i].limbP.setStiffness(0.5F, 0.4F, 0.2F);
        i++;
        skeletons[i] = new Skeleton();
        skeletons[i].rotation = 0;
        skeletons[i].restPosition = new PointF(0.11F, .7F);
        skeletons[i].kneeBoneK = new Segment((float)(166 * Math.PI / 180), .5F, null);
        skeletons[i].kneeBoneL = new Segment((float)Math.PI, 1, null);
        skeletons[i].limbM.setAngles((float)(204 * Math.PI / 180), (float)(182 * Math.PI / 180), (float)(193 * Math.PI / 180));
        skeletons[i].limbN.setAngles((float)(27 * Math.PI / 180), (float)(180 * Math.PI / 180), (float)(184 * Math.PI / 180));
        skeletons[i].limbO.setAngles((float)(303 * Math.PI / 180), (float)(334 * Math.PI / 180), (float)(325 * Math.PI / 180));
        skeletons[i].limbP.setAngles((float)(39 * Math.PI / 180), (float)(360 * Math.PI / 180), (float)(90 * Math.PI / 180));
        skeletons[i].limbM.setStiffness(0.5F, 0.4F, 0.2F);
        skeletons[i].limbN.setStiffness(0.5F, 0.4F, 0.2F);
        skeletons[i].limbO.setStiffness(0.5F, 0.4F, 0.2F);
        skeletons[i].limbP.setStiffness(0.5F, 0.4F, 0.2F);
        i++;
        // Pose 7 has the values of pose 0 in SpriteSequenceTwo, with limbM (-90°, 180°, -135°)
        // mirroring limbN (90°, 180°, 135°) by sign and limbO mirroring limbP; no i++ follows
        // since this is the last slot.
        skeletons[i] = new Skeleton();
        skeletons[i].rotation = 0;
        skeletons[i].restPosition = new PointF(0, .7F);
        skeletons[i].kneeBoneK = new Segment((float)Math.PI, .5F, null);
        skeletons[i].kneeBoneL = new Segment((float)Math.PI, 1, null);
        skeletons[i].limbM.setAngles((float)(-90 * Math.PI / 180), (float)(180 * Math.PI / 180), (float)(-135 * Math.PI / 180));
        skeletons[i].limbN.setAngles((float)(90 * Math.PI / 180), (float)(180 * Math.PI / 180), (float)(135 * Math.PI / 180));
        skeletons[i].limbO.setAngles((float)(-90 * Math.PI / 180), (float)(0 * Math.PI / 180), (float)(-90 * Math.PI / 180));
        skeletons[i].limbP.setAngles((float)(90 * Math.PI / 180), (float)(0 * Math.PI / 180), (float)(90 * Math.PI / 180));
        skeletons[i].limbM.setStiffness(0.5F, 0.4F, 0.2F);
        skeletons[i].limbN.setStiffness(0.5F, 0.4F, 0.2F);
        skeletons[i].limbO.setStiffness(0.5F, 0.4F, 0.2F);
        skeletons[i].limbP.setStiffness(0.5F, 0.4F, 0.2F);

        // One hold count per pose, indexed like the skeleton array; pose 5 gets 16 while the
        // others get 2 or 4, giving 2+2+2+2+4+16+4+4 = 36 in total.
        holdFrames = new int[skeletons.length];
        holdFrames[0] = 2;
        holdFrames[1] = 2;
        holdFrames[2] = 2;
        holdFrames[3] = 2;
        holdFrames[4] = 4;
        holdFrames[5] = 16;
        holdFrames[6] = 4;
        holdFrames[7] = 4;
        // An easing of 0 for each pose; sizing from skeletons.length keeps this array the same
        // length as the pose array.
        easings = new float[skeletons.length];
        for (i=0; i<skeletons.length; i++)
            easings[i] = 0;
        // Each call builds fresh Skeleton and Segment objects and returns a new array.
        return skeletons;
    }

}
