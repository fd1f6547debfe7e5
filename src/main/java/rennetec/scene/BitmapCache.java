/*
 * Caches decoded resource bitmaps by id and also tracks bitmaps registered by reference, linking
 * each cached bitmap to the users that asked for it through two maps that point both ways.
 * loadBitmap decodes through BitmapLoader and scales once; later calls for the same id return the
 * same Bitmap until it is recycled. The recycle methods and releaseAll recycle bitmaps and drop
 * them from the maps. The create and copy helpers retry at smaller sizes when memory runs out. All
 * state is static and shared.
 */
package rennetec.scene;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import rennetec.log.SpaceLog;

public class BitmapCache {
    /**
     * Maps resource id to CachedBitmap; lookups box the int, so get and put use equal Integer
     * keys.
     */
    protected static HashMap bitmapsById = new HashMap();
    /**
     * Maps a Bitmap object to its CachedBitmap, for bitmaps passed to retain.
     */
    protected static HashMap bitmapsByRef = new HashMap();

    /**
     * Maps a CachedBitmap to its list of users, and below, a user to its list of CachedBitmaps;
     * addUser keeps both in step.
     */
    protected static HashMap usersByBitmap = new HashMap();
    protected static HashMap bitmapsByUser = new HashMap();

    /**
     * Null users are filed under this key, so the user lists never hold null.
     */
    private static final Integer nullUserKey = new Integer(132895046);
    /**
     * Keeps releaseAll from being entered again while it runs.
     */
    private static boolean releasing = false;

    public static Bitmap loadBitmap(int resId) {
        return loadBitmap(resId, null);
    }

    public static Bitmap loadBitmap(int resId, int targetWidth, int targetHeight) {

        return loadBitmap(resId, targetWidth, targetHeight, null);
    }

    public static Bitmap loadBitmap(int resId, int targetWidth, int targetHeight, Object userKey) {
        return loadBitmap(resId, targetWidth, targetHeight, userKey, true);
    }

    /**
     * A cached entry is reused only while its bitmap is live. The cache is keyed by id alone, so a
     * later call with other target sizes still gets the bitmap at the size it was first loaded.
     */
    public static Bitmap loadBitmap(int resId, int targetWidth, int targetHeight, Object userKey, boolean recycleOriginal) {
        CachedBitmap cachedBitmap = (CachedBitmap) bitmapsById.get(resId);

        //create the bitmap if not cached
        if (cachedBitmap == null || cachedBitmap.bitmap == null || cachedBitmap.bitmap.isRecycled()) {
            //load from resources
            Bitmap bitmap0 = BitmapLoader.loadBitmap(resId);
            // No scaling happens when either target is 0 or below, or when the decoded size
            // already matches; for example, loadBitmap(id) passes 0, 0 and keeps the natural size.
            if (targetWidth <= 0 || targetHeight <= 0 || bitmap0.getWidth() == targetWidth && bitmap0.getHeight() == targetHeight) {
                cachedBitmap = new CachedBitmap(resId, bitmap0);
            } else {
                Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmap0, targetWidth, targetHeight, false);
                // The unscaled decode is recycled unless the caller passes false, as
                // BitmapFont.createTintedBitmap does.
                if (recycleOriginal) bitmap0.recycle();
                cachedBitmap = new CachedBitmap(resId, scaledBitmap);
            }

            bitmapsById.put(new Integer(resId), cachedBitmap);
        }

        Bitmap result = null;
        if (cachedBitmap != null) {
            addUser(cachedBitmap, userKey);
            result = cachedBitmap.bitmap;
        }
        return result;
    }

    public static Bitmap createBitmap(int width, int height, Bitmap.Config conf) {
        return createBitmapScaled(width, height, conf, 1);
    }

    /**
     * Each OutOfMemoryError doubles the divisor: a 1000x600 request tries 1000x600, then 500x300,
     * then 250x150 and so on, and a failure at divisor 128 is rethrown. Sides never drop below 1
     * px, so the result can be smaller than asked for.
     */
    private static Bitmap createBitmapScaled(int width, int height, Bitmap.Config conf, int scale) {
        Bitmap result = null;
        try {
            result = Bitmap.createBitmap(Math.max(1, width / scale), Math.max(1, height / scale), conf);
        } catch (OutOfMemoryError e) {
            if (scale >= 128) {
                throw new OutOfMemoryError();
            }
            result = createBitmapScaled(width, height, conf, scale * 2);
        }

        return result;
    }

    public static Bitmap loadBitmap(int resId, Object userKey) {
        return loadBitmap(resId, 0, 0, userKey);
    }

    /**
     * Uses the same halving as createBitmapScaled, but starts from the divisor given.
     */
    private static Bitmap downscale(Bitmap bitmap, int scale) {
        Bitmap result = null;
        try {
            result = Bitmap.createScaledBitmap(bitmap, Math.max(1, bitmap.getWidth() / scale), Math.max(1, bitmap.getHeight() / scale), false);
        } catch (OutOfMemoryError e) {
            if (scale >= 128) {
                throw new OutOfMemoryError();
            }
            result = downscale(bitmap, scale * 2);
        }

        return result;
    }

    public static void releaseAll() {
        if (releasing) return;
        // If a map changes during iteration, the exception is swallowed and whatever was not yet
        // reached stays cached; finally still clears the flag.
        try {
            releasing = true;

            //recycle bitmaps
            synchronized (bitmapsById) {
                Iterator blInter = bitmapsById.keySet().iterator();
                while (blInter.hasNext()) {
                    Object key = blInter.next();

                    if (key != null) {
                        CachedBitmap cachedBitmap = (CachedBitmap) bitmapsById.get(key);
                        if (cachedBitmap != null && cachedBitmap.bitmap != null) {
                            cachedBitmap.bitmap.recycle();
                        }
                    }
                }
                bitmapsById.clear();
            }

            //recycle refbitmaps
            synchronized (bitmapsByRef) {
                // Here the keys themselves are the bitmaps.
                Iterator blInter = bitmapsByRef.keySet().iterator();
                while (blInter.hasNext()) {
                    Object key = blInter.next();

                    if (key != null) {
                        Bitmap bitmap = (Bitmap) key;
                        if (bitmap != null) {
                            bitmap.recycle();
                        }
                    }
                }
                bitmapsByRef.clear();
            }

            usersByBitmap.clear();
            bitmapsByUser.clear();

            SpaceLog.instance.verbose("BitmapHandler", "Released All Bitmaps");

            System.gc();
        } catch (java.util.ConcurrentModificationException e) {
        } finally {
            releasing = false;
        }
    }

    public static void retain(Bitmap bitmap) {
        retain(bitmap, null);
    }

    /**
     * Bitmaps registered this way get id 0 and are found by the Bitmap object itself.
     */
    public static void retain(Bitmap bitmap, Object user) {
        //register the bitmap by reference if it is new, then link the user to it
        CachedBitmap cachedBitmap = (CachedBitmap) bitmapsByRef.get(bitmap);
        if (cachedBitmap == null) {
            cachedBitmap = new CachedBitmap(0, bitmap);
            bitmapsByRef.put(bitmap, cachedBitmap);
        }
        if (cachedBitmap != null) addUser(cachedBitmap, user);
    }

    public static void ignore(Object user) {
    }

    /**
     * Duplicates are skipped in both lists, so repeated loads by the same user add no entries.
     */
    private static void addUser(CachedBitmap cachedBitmap, Object user) {
        //link the bitmap and its user in both directions
        if (user == null) {
            user = nullUserKey;
        }
        List u1 = (List) usersByBitmap.get(cachedBitmap);
        if (u1 == null) {
            u1 = new ArrayList();
        }
        if (!u1.contains(user)) u1.add(user);
        usersByBitmap.put(cachedBitmap, u1);

        u1 = (List) bitmapsByUser.get(user);
        if (u1 == null) {
            u1 = new ArrayList();
        }
        if (!u1.contains(cachedBitmap)) u1.add(cachedBitmap);
        bitmapsByUser.put(user, u1);
    }

    /**
     * Drops the id entry and, if the same Bitmap was also retained by reference, that entry too,
     * then recycles it; the user maps are left as they are.
     */
    public static void recycleById(int resId) {
        CachedBitmap cachedBitmap = (CachedBitmap) bitmapsById.get(resId);
        if (cachedBitmap != null && cachedBitmap.bitmap != null) {

            bitmapsById.remove(resId);
            CachedBitmap cachedBitmapRef = (CachedBitmap) bitmapsByRef.get(cachedBitmap.bitmap);
            if (cachedBitmapRef != null) {
                bitmapsByRef.remove(cachedBitmap.bitmap);
                cachedBitmapRef.bitmap.recycle();
            }
            cachedBitmap.bitmap.recycle();
        }
        System.gc();
    }

    /**
     * Walks the id map with its iterator, so removal during the walk is allowed, then checks the
     * reference map. cnt counts recycle calls; for example, it is 2 for a bitmap both loaded by id
     * and passed to retain.
     */
    public static void recycle(Bitmap bitmap) {
        int cnt = 0;
        Set kSet = bitmapsById.keySet();
        try {
            Iterator blInter = kSet.iterator();
            while (blInter.hasNext()) {
                Object key = blInter.next();

                if (key != null) {
                    CachedBitmap cachedBitmap = (CachedBitmap) bitmapsById.get(key);
                    if (cachedBitmap != null && cachedBitmap.bitmap != null && (cachedBitmap.bitmap).equals(bitmap)) {

                        blInter.remove();
                        cachedBitmap.bitmap.recycle();
                        cnt++;
                    }
                }
            }
        } catch (java.util.ConcurrentModificationException e) {
        }

        CachedBitmap cachedBitmap = (CachedBitmap) bitmapsByRef.get(bitmap);
        if (cachedBitmap != null && cachedBitmap.bitmap != null) {
            bitmapsByRef.remove(cachedBitmap.bitmap);
            cachedBitmap.bitmap.recycle();
            cnt++;
        }

        SpaceLog.instance.verbose("BitmapHandler", "Recycled Bitmap " + cnt + " times");
        System.gc();
    }

    /**
     * On OutOfMemoryError the copy comes back at half size or smaller through downscale, so
     * callers must read its actual dimensions.
     */
    public static Bitmap copyBitmap(Bitmap bitmap) {
        Bitmap copy = null;
        try {
            copy = Bitmap.createBitmap(bitmap);
        } catch (OutOfMemoryError e) {
            copy = downscale(bitmap, 2);
        }

        return copy;
    }
}
