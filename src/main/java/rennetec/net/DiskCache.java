/*
 * Stores bitmaps, raw streams and page XML as files in either the app's internal files directory
 * or its external cache directory, and records each file as a CacheEntry row. The enabled flag
 * picks the directory for all default reads, writes, clears and removals: true means internal,
 * false means external. Writers turn the url into a file name, write the bytes, then look up or
 * create the CacheEntry by url and save it with an expiry. Readers resolve the entry's path in the
 * same directory. AnimationRegistry.instance must hold a context before any directory lookup, and
 * initialize must run before remove.
 */
package rennetec.net;

import android.app.Activity;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.BufferUnderflowException;
import java.util.List;

import rennetec.scene.BitmapCache;
import rennetec.log.SpaceLog;
import rennetec.scene.ui.AnimationRegistry;
import rennetec.inflater.SpaceInflater;
import rennetec.scene.view.ContainerNode;
import rennetec.scene.view.PageView;

public class DiskCache {
	
	/**
	 * Created eagerly, but its database stays null until initialize runs.
	 */
	public static DiskCache instance = new DiskCache();
	
	protected CacheDatabase database;
	
	/**
	 * determines if this disk cache should use the internal memory
	 * to store cache files. if set to false the external memory
	 * (e.g. SD card) will be used.
	 */
	protected boolean enabled = true;
	
	private static String sanitizeKey(String key){
		return key.replace(":", "x").replace("/", "x").replace("?", "x").replace("&", "x");
	}
	
	/**
	 * Sums file lengths recursively through subdirectories; a null directory gives 0.
	 */
	public static long sizeOf(File directory) {
	    long length = 0;
	    if(directory != null){
		    for (File file : directory.listFiles()) {
		        if (file.isDirectory())
		            length += sizeOf(file);
		        else
		            length += file.length();
		    }
	    }
	    return length;
	}
	
	/**
	 * Must run before remove, which opens instance.database; version is passed to the helper as
	 * the schema version.
	 */
	public static void initialize(Activity context, int version){
		if(instance != null)
			instance.database = new CacheDatabase(context, "spacecache", null, version);
	}
	
	/**
	 * retrieves bitmaps from cache entry
	 * @param entry
	 * @return
	 */
	public Bitmap getBitmap(CacheEntry entry){
		Bitmap bm = null;
		if(entry != null){
			String path = entry.path;
			File directory = getDirectory(enabled);
			// The file is checked under the enabled directory before opening, so a missing entry
			// file returns null.
			if(directory != null && directory.exists() && new File(directory.getAbsolutePath() + "/" + path).exists()){
				try {
					FileInputStream input = openRead(path);
					if(input != null){
						// decodeStream returns null for undecodable data, and only a decoded
						// bitmap is passed to BitmapCache.retain.
						bm = BitmapFactory.decodeStream(input);
						input.close();
						if(bm != null) BitmapCache.retain(bm);
					}
				} catch (FileNotFoundException fnfex) {
					fnfex.printStackTrace();
				} catch (IOException ioex) {
					ioex.printStackTrace();
				}
			}
		}
		return bm;
	}
	
	/**
	 * true returns the app's internal files directory, false the external cache directory.
	 */
	public File getDirectory(boolean internal){
		// Requires AnimationRegistry.instance. getExternalCacheDir can return null when external
		// storage is unavailable.
		return internal ? AnimationRegistry.instance.context.getFilesDir() : AnimationRegistry.instance.context.getExternalCacheDir();
	}
	
	/**
	 * Opens p_path relative to the directory chosen by enabled; returns null when the directory is
	 * missing or the file can't be opened.
	 */
	public FileInputStream openRead(String p_path){
		return openReadIn(p_path, enabled);
	}
	
	public FileInputStream openReadIn(String p_path, boolean p_internal){
		FileInputStream fis = null;
		File directory = getDirectory(p_internal);
		if(directory != null){	
			File file = new File(directory + "/" + p_path);
			try {
				fis = new FileInputStream(file);
			} catch (FileNotFoundException fnfex) {
				fnfex.printStackTrace();
			}
		}
		return fis;
	}
	
	/**
	 * Re-encodes the bitmap as PNG and stores it through putBytes, so its entry gets type IMG; PNG
	 * is lossless, so Android ignores the quality value 90.
	 */
	public CacheEntry putBitmap(String url, Bitmap p_bitmap, long validUntil){
		ByteArrayOutputStream bytestream = new ByteArrayOutputStream();
		p_bitmap.compress(Bitmap.CompressFormat.PNG, 90, bytestream);
		byte[] bytes =  bytestream.toByteArray();
		CacheEntry entry = putBytes(url, bytes, validUntil);
		return entry;
	}

	/**
	 * Reads the whole stream into memory and writes it under the sanitized url, then saves a
	 * permanent DAT entry. Returns null if the file can't be opened or an IOException occurs.
	 */
	public CacheEntry putStream(String url, InputStream stream){
		String key = sanitizeKey(url);
		CacheEntry entry = null;
		FileOutputStream fos = null;
		try {
			byte[] data = SpaceInflater.readAllBytes(stream);
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			bos.write(data);
			fos = openWrite(key);
			if(fos != null){
				fos.write(bos.toByteArray());
				fos.close();
				entry = CacheEntry.findByUrl(url);
				if(entry == null) entry = new CacheEntry();
				entry.url = url;
				entry.path = key;
				entry.createdAt = System.currentTimeMillis();
				entry.validUntil = System.currentTimeMillis() + 1827387392L; // about 21 days
				// A permanent file is kept by clearFiles unless clearPermanentFiles is true;
				// trimToSize and remove don't check this flag.
				entry.permanent = true;
				entry.size = data.length;
				entry.type = "DAT";
				entry.version = 0;
				CacheEntry.save(entry);
			}
		} catch (BufferUnderflowException ex){ 
			ex.printStackTrace();
		} catch (IOException e){
			e.printStackTrace();
		} finally {
			// On success fos is already closed; this second close covers the path where write
			// throws.
			closeQuietly(fos);
		}
		return entry;		
	}
	
	/**
	 * Closes a stream, ignoring null and any IOException from close.
	 */
	private static void closeQuietly(FileOutputStream stream){
		if(stream != null){
			try {
				stream.close();
			} catch (IOException ignored) { }
		}
	}
	
	/**
	 * Stores page XML under the sanitized url and saves an XML entry; permanent isn't set, so a
	 * found entry keeps its earlier value. Any exception is printed and leaves the result null.
	 */
	public CacheEntry putXml(String url, String xml, ContainerNode node){
		String key = sanitizeKey(url);
		CacheEntry entry = null;
		FileOutputStream fos = null;
		try {		
			fos = openWrite(key);
			if(fos != null){
				fos.write(xml.getBytes());
				fos.close();
				entry = CacheEntry.findByUrl(url);
				if(entry == null)
					entry = new CacheEntry();
				// A positive last event time from the node becomes the absolute expiry; otherwise
				// the entry expires 15 minutes (900000 ms) from now.
				if(node != null && node.getLastEventTime() > 0l)
					entry.validUntil = node.getLastEventTime();
				else entry.validUntil = System.currentTimeMillis() + (1000l * 60l * 15l); // 15 Minuten gueltig
				entry.url = url;
				entry.path = key;
				entry.createdAt = System.currentTimeMillis();
				// size counts encoded bytes, which matches the length of the file written above.
				entry.size = xml.getBytes().length;
				entry.type = "XML";
				entry.version = 0;
				CacheEntry.save(entry);
				SpaceLog.instance.verbose("SpaceCache", "Saved SpacePage (" + entry.size + " bytes) " + url);
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			closeQuietly(fos);
		}
		return entry;
	}
	
	/**
	 * Writes p_bytes under the sanitized url and saves an IMG entry. A validUntil of 0 means one
	 * week from now (604800000 ms); any other value is taken as the absolute expiry. Returns null
	 * if the file can't be opened or writing fails.
	 */
	public CacheEntry putBytes(String p_url, byte[] p_bytes, long validUntil){
		String key = sanitizeKey(p_url);
		CacheEntry entry = null;
		FileOutputStream fos = null;
		try{
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			bos.write(p_bytes);
			fos = openWrite(key);
			if(fos != null){
				fos.write(bos.toByteArray());
				fos.close();
				bos.close();
				entry = CacheEntry.findByUrl(p_url);
				if(entry == null) entry = new CacheEntry();
				entry.url = p_url;
				entry.path = key;
				entry.createdAt = System.currentTimeMillis();
				if(validUntil == 0l)
					entry.validUntil = System.currentTimeMillis() + (1000l * 60l * 60l * 24l * 7l); // eine Woche gueltig
				else entry.validUntil = validUntil;
				entry.size = p_bytes.length;
				entry.type = "IMG";
				entry.version = 0;
				CacheEntry.save(entry);
				SpaceLog.instance.verbose("SpaceCache", "Saved Bitmap (" + entry.size + " bytes) " + p_url);
			}
		} catch (IOException ioex){
			ioex.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			closeQuietly(fos);
		}
		return entry;		
	}
	
	/**
	 * Creates or truncates p_path in the enabled directory; returns null when the directory is
	 * missing or the file can't be created.
	 */
	public FileOutputStream openWrite(String p_path){
		return openWriteIn(p_path, enabled);
	}
	
	public FileOutputStream openWriteIn(String p_path, boolean p_internal){
		FileOutputStream fos = null;
		File directory = getDirectory(p_internal);
		if(directory != null){			
			File file = new File(directory + "/" + p_path);
			try {
				fos = new FileOutputStream(file);
			} catch (FileNotFoundException fnfex) {
				fnfex.printStackTrace();
			}
		}
		return fos;
	}
	
	/**
	 * Looks up the entry by url and inflates its file into a node for the page; returns null when
	 * there is no entry or no file, or when inflation throws.
	 */
	public ContainerNode loadPage(PageView page, String url){
		CacheEntry entry = CacheEntry.findByUrl(url);
		return loadPageEntry(page, entry);
	}
	
	public ContainerNode loadPageEntry(PageView p_page, CacheEntry entry) {
		ContainerNode node = null;
		try {
			if(entry != null){
				SpaceInflater inflater = SpaceInflater.create();
				inflater.page = p_page;
				File directory = getDirectory(enabled);				
				// A null directory throws here, and the catch below turns that into a null result.
				File file = new File(directory.getAbsolutePath() + "/" + entry.path);
				if(file.exists()){
					FileInputStream fis = openRead(entry.path);
					if(fis != null){
						node = inflater.inflateStream(fis);
					}
				}
			}
		} catch (Exception e){
			e.printStackTrace();
		}
		return node;
	}
	
	/**
	 * Deletes the non-permanent files in the enabled directory, then calls CacheEntry.deleteAll.
	 */
	public void clear() {
		clearFiles(this.enabled, true, false);
	}

	/**
	 * Walks CacheEntry.findAll in list order, deleting each entry's file and row until the total
	 * drops to maxUsedSpace or the list ends. Example: used 1200, limit 1000, sizes 150 then 100:
	 * both are removed, stopping at 950. Entries whose file is missing are removed without
	 * lowering used, so removal goes on.
	 */
	public void trimToSize(long maxUsedSpace) {
		long used = CacheEntry.totalSize();
		if(used > maxUsedSpace){
			File internalCache = getDirectory(enabled);
			List list = CacheEntry.findAll();
			int i = 0;
			while(used > maxUsedSpace && i < list.size()){
				CacheEntry entry = (CacheEntry) list.get(i);
				File file = new File(internalCache.getAbsolutePath() + "/" + entry.path);
				if(file.exists()){
					used -= entry.size;
					remove(entry);
				} else {
					Log.e("SpaceCache", "Cache is corrupted! File " + entry.path + " does not exist!");
					remove(entry);
				}
				i++;
			}
		}
	}
	
	public void clearDirectories(boolean p_internal, boolean clearDatabase){
		clearFiles(p_internal, clearDatabase, false);
	}
	
	/**
	 * Deletes each file in the chosen directory. Unless clearPermanentFiles is true, a file whose
	 * entry is permanent is kept; a file with no entry is deleted. With clearDatabase,
	 * CacheEntry.deleteAll runs afterwards even when permanent files were kept.
	 */
	public void clearFiles(boolean p_internal, boolean clearDatabase, boolean clearPermanentFiles){
		File directory = getDirectory(p_internal);
		if(directory != null){
			String[] filenames = directory.list();
			for (String filename : filenames) {
				boolean remove = true;
				if(!clearPermanentFiles){
					// The bare file name works as the lookup path because entries store the
					// sanitized key, with no directory, as their path.
					CacheEntry entry = CacheEntry.findByPath(filename);
					if(entry != null)
						remove = !entry.permanent;
				}			
				if(remove){
					File file = new File(directory.getAbsolutePath() + "/" + filename);
					if(file.exists()) file.delete();
				} else {
					Log.w("SpaceCache", "Omitting permanent file " + filename);
				}
			}
			if(clearDatabase)
				CacheEntry.deleteAll();
		} else Log.e("SpaceCache", "Could not locate cache directory. Aborting operation.");
	}

	/**
	 * Same effect as clear: both reach clearFiles for the enabled directory with database clearing
	 * on and permanent files kept.
	 */
	public void clearAll(){
		clearDirectories(this.enabled, true);
	}
	
	/**
	 * Deletes the entry's file from the enabled directory and its cache_item row by id in one
	 * transaction; database must have been set by initialize.
	 */
	public void remove(CacheEntry entry){
		if(entry != null){
			File directory = getDirectory(this.enabled);
			File file = new File(directory.getAbsolutePath() + "/" + entry.path);
			if(file != null && file.exists()) file.delete();
			SQLiteDatabase db = instance.database.getWritableDatabase();
			db.beginTransaction();
			db.delete("cache_item", "id = ?", new String[]{Integer.toString(entry.id)});
			db.setTransactionSuccessful();
			db.endTransaction();
		}
	}
	
	/**
	 * With store_internal true, files go from the internal directory to the external one; with
	 * false, the other way. The destination is cleared first, every source file is copied under
	 * the same name, then the source is cleared. Both clears keep permanent files and database
	 * rows, so permanent files end up in both directories. enabled is not changed here. The log
	 * lines report both directory sizes in KB at each step.
	 */
	public void copyCaches(boolean store_internal){
		Log.w("CopyCache", "START: size internal: " + (sizeOf(getDirectory(true) ) / 1024l) + "kb; external: " + (sizeOf(getDirectory(false) ) / 1024l) + "kb ");
		if(store_internal){
			clearDirectories(false, false);
		} else { 
			clearDirectories(true, false);
		}
		Log.w("CopyCache", "STEP1: size internal: " + (sizeOf(getDirectory(true) ) / 1024l) + "kb; external: " + (sizeOf(getDirectory(false) ) / 1024l) + "kb ");
		File directory = getDirectory(store_internal);
		if(directory != null){			
			File[] filenames = directory.listFiles();
			for (File file : filenames) {
				try {
					FileInputStream fis = new FileInputStream(file);					
					FileOutputStream fos = openWriteIn(file.getName(), !store_internal);
					if(fis != null && fos != null){
						Log.w("CopyCache", "" + file.getName());
						Log.w("CopyCache", "STEP2: size internal: " + (sizeOf(getDirectory(true) ) / 1024l) + "kb; external: " + (sizeOf(getDirectory(false) ) / 1024l) + "kb ");
						try {
							fos.write(SpaceInflater.readAllBytes(fis));
						} catch (IOException e) {
							e.printStackTrace();
						}
						fos.close();
						fis.close();
					} else {
						fis.close();
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
		Log.w("CopyCache", "STEP3: size internal: " + (sizeOf(getDirectory(true) ) / 1024l) + "kb; external: " + (sizeOf(getDirectory(false) ) / 1024l) + "kb ");
		if(store_internal){
			clearDirectories(true, false);
		} else { 
			clearDirectories(false, false);
		}
		Log.w("CopyCache", "END: size internal: " + (sizeOf(getDirectory(true) ) / 1024l) + "kb; external: " + (sizeOf(getDirectory(false) ) / 1024l) + "kb ");
	}
	
	/**
	 * Changes the directory used by later default operations; existing files stay where they are
	 * (see copyCaches).
	 */
	public void setEnabled(boolean enable){
		this.enabled = enable;
	}
	
	/**
	 * Method to check whether external media available and writable.
	 */
	public boolean isExternalStorageMounted(){
	    // Only MEDIA_MOUNTED counts; a read-only mount returns false.
	    boolean mExternalStorageAvailable = false;
	    String state = Environment.getExternalStorageState();
	    if(Environment.MEDIA_MOUNTED.equals(state)){
	        //We can read and write the media
	        mExternalStorageAvailable = true;
	    } else if(Environment.MEDIA_MOUNTED_READ_ONLY.equals(state)){
	        //We can read the media
	    }
	    return mExternalStorageAvailable;
	}
	
	public boolean isEnabled(){
		return enabled;
	}
}
