/*
 * Defines another four-pose animation through the createSkeletons override, building each Skeleton
 * with a rotation, rest position, two Segment objects, three angles per limb and one stiffness
 * triple per limb. Its poses match poses 0, 1, 2 and 4 of SpriteSequenceEight, the third one
 * differing only in limbP's first angle. The rest position stays at (0, 0.7) and kneeBoneK at 177°
 * throughout, so only limb angles change between poses. Every pose is held for 4 and eased with 0.
 */
package rennetec.monkey.pose;

import android.graphics.PointF;

/**
 * Package-private, so only code in this package can create it.
 */
class SpriteSequenceFourB
    extends SpiderAnimation
{
    //-------------------------------------------------------------------------------------------------
    SpriteSequenceFourB(String label)
    {
        super(label);
    }

    //-------------------------------------------------------------------------------------------------
    @Override
    protected Skeleton[] createSkeletons()
    {
        // Four slots for four blocks with three i++ steps between them; holdFrames and easings
        // take their length from this array.
        Skeleton[] skeletons = new Skeleton[4];
        int i = 0;
        // Pose 0, also the first pose of SpriteSequenceEight and SpriteSequenceFour; 295° converts
        // to about 5.149 radians.
        skeletons[i] = new Skeleton();
        skeletons[i].rotation = 0;
        skeletons[i].restPosition = new PointF(0, .7F);
        skeletons[i].kneeBoneK = new Segment((float)(177 * Math.PI / 180), .5F, null);
        skeletons[i].kneeBoneL = new Segment((float)Math.PI, 1, null);
        skeletons[i].limbM.setAngles((float)(295 * Math.PI / 180), (float)(281 * Math.PI / 180), (float)(298 * Math.PI / 180));
        skeletons[i].limbN.setAngles((float)(67 * Math.PI / 180), (float)(70 * Math.PI / 180), (float)(54 * Math.PI / 180));
        skeletons[i].limbO.setAngles((float)(240 * Math.PI / 180), (float)(355 * Math.PI / 180), (float)(-90 * Math.PI / 180));
        skeletons[i].limbP.setAngles((float)(118 * Math.PI / 180), (float)(360 * Math.PI / 180), (float)(90 * Math.PI / 180));
        skeletons[i].limbM.setStiffness(0.5F, 0.4F, 0.2F);
        skeletons[i].limbN.setStiffness(0.5F, 0.4F, 0.2F);
        skeletons[i].limbO.setStiffness(0.5F, 0.4F, 0.2F);
        skeletons[i].limbP.setStiffness(0.5F, 0.4F, 0.2F);
        i++;
        // Pose 1 equals pose 1 of SpriteSequenceEight; limbM's middle angle moves from 281° to 32°
        // and limbN's from 70° to 326°.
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
        skeletons[i] = new Skeleton();
        skeletons[i].rotation = 0;
        skeletons[i].restPosition = new PointF(0, .7F);
        skeletons[i].kneeBoneK = new Segment((float)(177 * Math.PI / 180), .5F, null);
        skeletons[i].kneeBoneL = new Segment((float)Math.PI, 1, null);
        skeletons[i].limbM.setAngles((float)(302 * Math.PI / 180), (float)(94 * Math.PI / 180), (float)(217 * Math.PI / 180));
        skeletons[i].limbN.setAngles((float)(62 * Math.PI / 180), (float)(261 * Math.PI / 180), (float)(172 * Math.PI / 180));
        skeletons[i].limbO.setAngles((float)(269 * Math.PI / 180), (float)(355 * Math.PI / 180), (float)(-90 * Math.PI / 180));
        // limbP's first angle is 101° here, against 91° in the matching pose of
        // SpriteSequenceEight.
        skeletons[i].limbP.setAngles((float)(101 * Math.PI / 180), (float)(360 * Math.PI / 180), (float)(90 * Math.PI / 180));
        skeletons[i].limbM.setStiffness(0.5F, 0.4F, 0.2F);
        skeletons[i].limbN.setStiffness(0.5F, 0.4F, 0.2F);
        skeletons[i].limbO.setStiffness(0.5F, 0.4F, 0.2F);
        skeletons[i].limbP.setStiffness(0.5F, 0.4F, 0.2F);
        i++;
        // Pose 3 equals pose 4 of SpriteSequenceEight and is the last block, so no i++ follows.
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

        // Every pose held for 4; the length follows skeletons.length, so resizing the pose array
        // keeps the two aligned.
        holdFrames = new int[skeletons.length];
        for (i=0; i<skeletons.length; i++)
            holdFrames[i] = 4;
        // Easing 0 for every pose.
        easings = new float[skeletons.length];
        for (i=0; i<skeletons.length; i++)
            easings[i] = 0;
        return skeletons;
    }

}
