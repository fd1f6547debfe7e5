/*
 * A plain record that links a space pack to one cached file and its path.
 */
package rennetec.monkey.flow.storage;

import rennetec.net.CacheEntry;

public class SpacePackItem {
    public String spacePackId;
    public int cacheItemId;
    public CacheEntry cacheItem;
    public String path;
}
