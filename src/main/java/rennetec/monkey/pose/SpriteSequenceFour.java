/*
 * Defines a four-pose animation by filling a fixed array of Skeleton objects in the
 * createSkeletons override and returning it. In all four poses limbM keeps its first two angles at
 * 295° and 281° and limbN at 67° and 70°, so the change between poses comes from their third
 * angles, limbO, limbP, kneeBoneK and a small shift of the rest position. Each pose then gets a
 * hold count of 4 and an easing of 0.
 */
package rennetec.monkey.pose;

import android.graphics.PointF;

/**
 * Package-private, so only code in this package can create it.
 */
class SpriteSequenceFour
    extends SpiderAnimation
{
    //-------------------------------------------------------------------------------------------------
    SpriteSequenceFour(String label)
    {
        super(label);
    }

    //-------------------------------------------------------------------------------------------------
    @Override
    protected Skeleton[] createSkeletons()
    {
        // Four slots for four blocks with three i++ steps between them; this size also drives the
        // lengths of holdFrames and easings below.
        Skeleton[] skeletons = new Skeleton[4];
        int i = 0;
        // Pose 0 is identical to pose 0 of SpriteSequenceEight and SpriteSequenceFourB.
        skeletons[i] = new Skeleton();
        skeletons[i].rotation = 0;
        skeletons[i].restPosition = new PointF(0, .7F);
        skeletons[i].kneeBoneK = new Segment((float)(177 * Math.PI / 180), .5F, null);
        skeletons[i].kneeBoneL = new Segment((float)Math.PI, 1, null);
        skeletons[i].limbM.setAngles((float)(295 * Math.PI / 180), (float)(281 * Math.PI / 180), (float)(298 * Math.PI / 180));
        skeletons[i].limbN.setAngles((float)(67 * Math.PI / 180), (float)(70 * Math.PI / 180), (float)(54 * Math.PI / 180));
        // limbO's middle angle is 355° in poses 0 and 2 and 360° in poses 1 and 3.
        skeletons[i].limbO.setAngles((float)(240 * Math.PI / 180), (float)(355 * Math.PI / 180), (float)(-90 * Math.PI / 180));
        skeletons[i].limbP.setAngles((float)(118 * Math.PI / 180), (float)(360 * Math.PI / 180), (float)(90 * Math.PI / 180));
        skeletons[i].limbM.setStiffness(0.5F, 0.4F, 0.2F);
        skeletons[i].limbN.setStiffness(0.5F, 0.4F, 0.2F);
        skeletons[i].limbO.setStiffness(0.5F, 0.4F, 0.2F);
        skeletons[i].limbP.setStiffness(0.5F, 0.4F, 0.2F);
        i++;
        // Pose 1 shifts the rest position to x = -0.03, sets kneeBoneK to π (180°) and swings
        // limbM's third angle from 298° to 246° and limbN's from 54° to 116°.
        skeletons[i] = new Skeleton();
        skeletons[i].rotation = 0;
        skeletons[i].restPosition = new PointF(-.03F, .7F);
        skeletons[i].kneeBoneK = new Segment((float)Math.PI, .5F, null);
        skeletons[i].kneeBoneL = new Segment((float)Math.PI, 1, null);
        skeletons[i].limbM.setAngles((float)(295 * Math.PI / 180), (float)(281 * Math.PI / 180), (float)(246 * Math.PI / 180));
        skeletons[i].limbN.setAngles((float)(67 * Math.PI / 180), (float)(70 * Math.PI / 180), (float)(116 * Math.PI / 180));
        skeletons[i].limbO.setAngles((float)(245 * Math.PI / 180), (float)(360 * Math.PI / 180), (float)(-90 * Math.PI / 180));
        skeletons[i].limbP.setAngles((float)(112 * Math.PI / 180), (float)(360 * Math.PI / 180), (float)(90 * Math.PI / 180));
        skeletons[i].limbM.setStiffness(0.5F, 0.4F, 0.2F);
        skeletons[i].limbN.setStiffness(0.5F, 0.4F, 0.2F);
        skeletons[i].limbO.setStiffness(0.5F, 0.4F, 0.2F);
        skeletons[i].limbP.setStiffness(0.5F, 0.4F, 0.2F);
        i++;
        // Pose 2 repeats pose 0 except kneeBoneK at 182° instead of 177°, about 3.176 rather than
        // 3.089 radians.
        skeletons[i] = new Skeleton();
        skeletons[i].rotation = 0;
        skeletons[i].restPosition = new PointF(0, .7F);
        skeletons[i].kneeBoneK = new Segment((float)(182 * Math.PI / 180), .5F, null);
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
        // Pose 3 returns to x = -0.03 like pose 1, with kneeBoneK at 176°, third angles of 233°
        // and 107° for limbM and limbN, and limbP starting at 114°.
        skeletons[i] = new Skeleton();
        skeletons[i].rotation = 0;
        skeletons[i].restPosition = new PointF(-.03F, .7F);
        skeletons[i].kneeBoneK = new Segment((float)(176 * Math.PI / 180), .5F, null);
        skeletons[i].kneeBoneL = new Segment((float)Math.PI, 1, null);
        skeletons[i].limbM.setAngles((float)(295 * Math.PI / 180), (float)(281 * Math.PI / 180), (float)(233 * Math.PI / 180));
        skeletons[i].limbN.setAngles((float)(67 * Math.PI / 180), (float)(70 * Math.PI / 180), (float)(107 * Math.PI / 180));
        skeletons[i].limbO.setAngles((float)(245 * Math.PI / 180), (float)(360 * Math.PI / 180), (float)(-90 * Math.PI / 180));
        skeletons[i].limbP.setAngles((float)(114 * Math.PI / 180), (float)(360 * Math.PI / 180), (float)(90 * Math.PI / 180));
        skeletons[i].limbM.setStiffness(0.5F, 0.4F, 0.2F);
        skeletons[i].limbN.setStiffness(0.5F, 0.4F, 0.2F);
        skeletons[i].limbO.setStiffness(0.5F, 0.4F, 0.2F);
        skeletons[i].limbP.setStiffness(0.5F, 0.4F, 0.2F);

        // A hold of 4 for every pose, 16 summed over the four poses.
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
