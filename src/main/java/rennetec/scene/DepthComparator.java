/*
 * Orders actors by ascending depth, so lower depths come first. Equal depths compare as 0 and keep
 * their relative order in a stable sort.
 */
package rennetec.scene;

import java.util.Comparator;

class DepthComparator implements Comparator {
    final SpriteManager manager;

    DepthComparator(SpriteManager manager) {
        this.manager = manager;
    }

    public int compareDepth(Actor std1, Actor std2) {
        return (std1.depth == std2.depth ? 0 : (std1.depth > std2.depth ? 1 : -1));
    }

    @Override
    public int compare(Object o, Object o1) {
        return compareDepth((Actor) o, (Actor) o1);
    }

}
