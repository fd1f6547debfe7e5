/*
 * Holds four edge Dimensions and a mode string, and applies them to a SceneNode. parseAnchor turns
 * each edge string into a value with a unit code. applyTo resolves the edges against the parent
 * width and height into local bounds. For a TextButton, applyTo also uses mode to set how the text
 * is sized. If any edge fails to parse, computeRect gives null and the node keeps its bounds.
 */
package rennetec.scene.view;

import android.graphics.RectF;

public class Anchors {

	public String mode;
	public Dimension left;
	public Dimension top;
	public Dimension right;
	public Dimension bottom;

	public static int parseUnit(String unit)
	{
		if (unit != null)
		{
			if (unit.equals("w")) return 1;
			if (unit.equals("h")) return 2;
			if (unit.equals("b")) return 4;
			if (unit.equals("s")) return 3;
		}
		return -1;
	}
	
	public static Dimension parseAnchor(String anchor)
	{
		// The last character is the unit and the rest is the number, so "50w" gives Dimension(50,
		// 1) while "50x" or "abcw" give null. The string must be non-null and non-empty.
		String unit = anchor.substring(anchor.length() - 1);
		int u = parseUnit(unit);
		if (u == -1) return null;
		String s = anchor.substring(0, anchor.length() - 1);
		try
		{
			float v = Float.parseFloat(s);
			Dimension d = new Dimension(v, u);
			return d;
		}
		catch (NumberFormatException e) {}
		return null;
	}
	
	public RectF computeRect(float width, float height) {
		RectF result = null;
		if (this.left != null && this.right != null && this.top != null&& this.bottom != null) {
			return new RectF(left.resolve(width, height), top.resolve(width, height), right.resolve(width, height), bottom.resolve(width, height));
		}
		return result;
	}
	
	public void setMode(String mode)
	{
		this.mode = mode;
	}
	
	public void setEdges(String left, String top, String right, String bottom)
	{
		this.left = parseAnchor(left);
		this.top = parseAnchor(top);
		this.right = parseAnchor(right);
		this.bottom = parseAnchor(bottom);
	}
	
	public void applyTo(SceneNode s, float pw, float ph)
	{
		float pwh = Math.min(pw, ph);
		float psh = Math.max(ph, pw);
		RectF bounds = computeRect(pw, ph);
		
		if (bounds != null)
		{
			s.setLocalBounds(bounds);
		}
		
		// for a TextButton the mode also controls the text size
		if(this.mode != null && s instanceof TextButton) {
			TextButton te = (TextButton)s;
			// Any mode other than "auto" is parsed like an edge; for example "3h" is resolved
			// against pw and ph into the text size. An unparsable mode only turns height scaling
			// off.
			if(mode.equals("auto")) {
				te.setTextScaleByHeight(true);
			} else {
				te.setTextScaleByHeight(false);
				Dimension dim = parseAnchor(mode);
				if(dim != null) {
					float size = dim.resolve(pw, ph);
					te.setTextSize(size);
				}
			}
		}
	}
	
	public void copyFrom(Anchors anchors) {
		// Only non-null source edges are copied, each as a new Dimension; mode is not copied.
		if (anchors.left != null) this.left = new Dimension(anchors.left);
		if (anchors.top != null) this.top = new Dimension(anchors.top);
		if (anchors.right != null) this.right = new Dimension(anchors.right);
		if (anchors.bottom != null) this.bottom = new Dimension(anchors.bottom);
	}
	
}
