/*
 * Keeps the ordered actor list that makes up the scene and publishes itself through the static
 * instance that actors and helpers read. Each frame, updateAndRemove updates live actors and drops
 * dead ones. The insertion helpers control list order, and setScene keeps one Scene in the list.
 */
package rennetec.scene;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import rennetec.scene.ui.Scene;

public class SpriteManager {

    /**
     * Holds the last manager built with the instance flag true; Actor's constructor reads it.
     */
    public static SpriteManager instance;

    protected SceneView game;
    /**
     * Synchronized for single calls only; the loops over it here are not locked as a whole.
     */
    protected List<Actor> actors = Collections.synchronizedList(new ArrayList<Actor>());
    protected Scene scene;

    protected Comparator depthComparator;

    public SpriteManager(SceneView game) {
        this(game, true);
    }

    public SpriteManager(SceneView game, boolean instance) {
        this.game = game;
        if (instance) SpriteManager.instance = this;

        depthComparator = new DepthComparator(this);
    }

    // releases every actor, then empties the list
    public void updateAll() {
        for (int i = 0; i < 2; ++i)
            for (int j = 0; j < actors.size(); j++) {
                release(actors.get(j));
            }

        actors.clear();
    }

    /**
     * Out-of-range indexes are clamped: -3 becomes 0, and 10 on a list of 4 becomes 4, which
     * appends.
     */
    public void add(int index, Actor actor) {
        if (index < 0) {
            index = 0;
        } else if (index > actors.size()) {
            index = actors.size();
        }
        actors.add(index, actor);
    }

    public void add(Actor actor) {
        actors.add(actor);
    }

    /**
     * Example with 5 actors: moving the one at index 1 to index 3 removes it and inserts it at 2;
     * a target of 9 is first clamped to 4, giving 3. Actors not in the list are ignored.
     */
    public void move(Actor actor, int newIndex) {
        int oldIndex = actors.indexOf(actor);
        if (oldIndex >= 0) {
            if (newIndex >= actors.size()) {
                newIndex = actors.size() - 1;
            }
            actors.remove(actor);
            add((oldIndex < newIndex ? newIndex - 1 : newIndex), actor);
        }
    }

    public void insertBefore(Actor addActor, Actor destActor) {
        int insertIndex = actors.indexOf(destActor);
        if (insertIndex >= 0) add(insertIndex, addActor);
        else add(addActor);
    }

    /**
     * Dead actors are collected and removed after the loop, so indexes stay valid while iterating;
     * they are released but not updated.
     */
    public void updateAndRemove() {
        ArrayList toRemove = new ArrayList();
        for (int i = 0; i < actors.size(); i++) {
            Actor actor = actors.get(i);
            if (actor != null) {
                if (actor.dead) {
                    toRemove.add(actor);
                    release(actor);
                } else {
                    actor.update();
                }
            }
        }
        actors.removeAll(toRemove);
    }

    public void remove(Actor actor) {
        actors.remove(actor);
    }

    /**
     * Returns the live list, not a copy.
     */
    public List getActors() {
        return actors;
    }

    /**
     * Marks the actor removed and lets it recycle its resources.
     */
    public void release(Actor actor) {
        actor.removed = true;
        actor.recycle2();
    }

    /**
     * The scene is drawn and updated as one of the actors. A previous scene is taken out.
     */
    public void setScene(Scene scene) {
        if (this.scene != null) {
            actors.remove(this.scene);
        }
        this.scene = scene;
        add(scene);
    }

    public SceneView getGame() {
        return game;
    }
}
