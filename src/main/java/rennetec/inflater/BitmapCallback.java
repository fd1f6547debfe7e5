package rennetec.inflater;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.InputStream;

import org.apache.http.HttpResponse;

import rennetec.net.DiskCache;
import rennetec.net.ResponseCallback;
import rennetec.scene.view.PageView;
import rennetec.scene.view.SceneNode;

/**
 * Decodes a fetched image, stores it in the disk cache and shows it on the node.
 */
class BitmapCallback extends ResponseCallback {
	final SceneNode node;
	final PageView page;

	BitmapCallback(SceneNode node, PageView page) {
		this.node = node;
		this.page = page;
	}

	@Override
	public void onResponse(String url, HttpResponse response) {
		if (response == null) return;
		try {
			InputStream in = response.getEntity().getContent();
			Bitmap bitmap = BitmapFactory.decodeStream(in);
			// Closed like readBody's reader, or the slot's connection stays allocated and its next
			// request is refused.
			in.close();
			if (bitmap != null) {
				DiskCache.instance.putBitmap(url, bitmap, 0l);
				node.setBitmap(bitmap);
				if (page != null) page.trackBitmap(bitmap);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
