package rennetec.inflater;

import android.graphics.Bitmap;
import android.graphics.Color;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import rennetec.net.CacheEntry;
import rennetec.net.DiskCache;
import rennetec.net.NetworkClient;
import rennetec.scene.view.ButtonBar;
import rennetec.scene.view.ContainerNode;
import rennetec.scene.view.EmptyNode;
import rennetec.scene.view.HighlightNode;
import rennetec.scene.view.LinearLayout2;
import rennetec.scene.view.PageView;
import rennetec.scene.view.SceneNode;
import rennetec.scene.view.TextButton;
import rennetec.scene.view.ViewLoader;

/**
 * Turns an XML page into a tree of scene nodes. The root element and every container element
 * become ContainerNodes (createLayout), the other elements widgets (createWidget). Elements that
 * neither knows are skipped. Subclasses add their own elements by overriding both and calling
 * super first; create() makes an instance of selfClass.
 */
public class SpaceInflater {

	public static Class selfClass;

	/**
	 * The page the nodes are inflated for; null when there is none.
	 */
	public PageView page;

	public static SpaceInflater create() {
		if (selfClass != null) {
			try {
				return (SpaceInflater) selfClass.newInstance();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return new SpaceInflater();
	}

	public static byte[] readAllBytes(InputStream in) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buffer = new byte[4096];
		int n;
		while ((n = in.read(buffer)) > 0) out.write(buffer, 0, n);
		return out.toByteArray();
	}

	public ContainerNode inflateString(String xml) {
		try {
			return inflateStream(new ByteArrayInputStream(xml.getBytes("UTF-8")));
		} catch (IOException e) {
			return null;
		}
	}

	/**
	 * Returns null when the stream is not a page this inflater can read.
	 */
	public ContainerNode inflateStream(InputStream in) {
		try {
			Element root = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in).getDocumentElement();
			return createLayout(root);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * layout: a plain container; linear: a LinearLayout2; view: a ViewLoader that loads the page
	 * at url into itself. Returns null for any other element.
	 */
	protected ContainerNode createLayout(Node e) {
		ContainerNode rc = null;
		String name = e.getNodeName();
		if (name.equals("layout")) {
			rc = new ButtonBar();
		} else if (name.equals("linear")) {
			LinearLayout2 linear = new LinearLayout2();
			linear.setVertical("true".equals(attribute(e, "vertical")));
			rc = linear;
		} else if (name.equals("view")) {
			ViewLoader loader = new ViewLoader(page);
			applyAttributes(loader, e);
			loader.load(attribute(e, "url"), "true".equals(attribute(e, "scroll")));
			return loader;
		}
		if (rc != null) {
			applyAttributes(rc, e);
			inflateChildren(e, rc);
		}
		return rc;
	}

	/**
	 * text: a TextButton; button: a HighlightNode; image: an EmptyNode showing its src image.
	 * Returns null for any other element.
	 */
	protected SceneNode createWidget(Node e) {
		SceneNode rc = null;
		String name = e.getNodeName();
		if (name.equals("text")) {
			rc = new TextButton();
		} else if (name.equals("button")) {
			rc = new HighlightNode();
		} else if (name.equals("image")) {
			rc = new EmptyNode();
		}
		if (rc != null) {
			applyAttributes(rc, e);
		}
		return rc;
	}

	/**
	 * Appends the nodes made from the child elements of node to container, in document order.
	 */
	protected void inflateChildren(Node node, ContainerNode container) {
		NodeList children = node.getChildNodes();
		for (int i = 0; i < children.getLength(); i++) {
			Node child = children.item(i);
			if (child.getNodeType() != Node.ELEMENT_NODE) continue;
			SceneNode n = createLayout(child);
			if (n == null) n = createWidget(child);
			if (n != null) container.appendChild(n);
		}
	}

	/**
	 * The attributes every element may carry: tag, anchors ("left top right bottom", each like
	 * 0.5w), textsize (anchor mode of a text: auto or a size like 0.05h), weight (share of a
	 * linear layout), fill and stroke (colors), expires (seconds the page stays in the cache),
	 * src (an image URL), and for texts and buttons text (else the element's text) and wrap.
	 */
	protected void applyAttributes(SceneNode rc, Node node) {
		String value = attribute(node, "tag");
		if (value != null) rc.setTag(value);
		value = attribute(node, "anchors");
		if (value != null) {
			String[] edges = value.trim().split("[\\s,]+");
			if (edges.length == 4) rc.getOrCreateAnchors().setEdges(edges[0], edges[1], edges[2], edges[3]);
		}
		value = attribute(node, "textsize");
		if (value != null) rc.getOrCreateAnchors().setMode(value);
		value = attribute(node, "weight");
		if (value != null) {
			rc.setOpacity(Float.parseFloat(value));
			// A weighted child also fills the layout across: a row's height, a column's width.
			rc.setSelectable(true);
			rc.setDraggable(true);
		}
		value = attribute(node, "fill");
		if (value != null) rc.setBackgroundColor(Color.parseColor(value));
		value = attribute(node, "stroke");
		if (value != null) rc.setStrokeColor(Color.parseColor(value));
		value = attribute(node, "expires");
		if (value != null) rc.setLastEventTime(System.currentTimeMillis() + 1000l * Long.parseLong(value));
		value = attribute(node, "src");
		if (value != null) loadBitmap(rc, value);
		if (rc instanceof TextButton) {
			TextButton text = (TextButton) rc;
			if ("true".equals(attribute(node, "wrap"))) text.setWrapText(true);
			value = attribute(node, "text");
			if (value == null && node.getChildNodes().getLength() > 0) value = node.getTextContent().trim();
			if (value != null) text.setText(value);
		}
	}

	/**
	 * Takes the image from the disk cache while it is valid, else fetches it; either way the page
	 * keeps track of the bitmap.
	 */
	protected void loadBitmap(SceneNode node, String url) {
		CacheEntry entry = CacheEntry.findByUrl(url);
		Bitmap bitmap = null;
		if (entry != null && (entry.validUntil == 0 || entry.validUntil > System.currentTimeMillis())) {
			bitmap = DiskCache.instance.getBitmap(entry);
		}
		if (bitmap != null) {
			node.setBitmap(bitmap);
			if (page != null) page.trackBitmap(bitmap);
		} else {
			NetworkClient.instance.getResponse(url, new BitmapCallback(node, page));
		}
	}

	protected static String attribute(Node node, String name) {
		NamedNodeMap attrs = node.getAttributes();
		Node n = attrs != null ? attrs.getNamedItem(name) : null;
		return n != null ? n.getNodeValue() : null;
	}
}
