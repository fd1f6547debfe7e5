package rennetec.monkey.pose;

// DoublePoseSet — animation with 2 poses. Creates two default skeletons.
class DoublePoseSet extends SpiderAnimation {

    DoublePoseSet(String name) { super(name); }

    @Override
    protected Skeleton[] createSkeletons() {
        // Both poses are default skeletons, so the two frames start out identical.
        return new Skeleton[]{ new Skeleton(), new Skeleton() };
    }
}
