/*
 * Serves as the base of everything drawn attached to a skeleton bone. pose holds the item's own
 * angle and length, and parent is the bone whose angle subclasses add to their rotation.
 * Subclasses implement draw, and prepare is an optional hook. create turns a type name into a
 * configured concrete instrument.
 */
package rennetec.monkey.pose;

import android.graphics.Canvas;
import android.graphics.Paint;

import rennetec.scene.SpriteManager;

public abstract class Instrument {
	
	public String type;                   // type of this instrument
	/**
	 * Subclasses size their drawing from pose.length times the draw scale, so the default length
	 * of 1 gives a drawing as wide as scale.
	 */
	public Segment pose = new Segment(0,1,null);  // drawing parameters for this instrument
	/**
	 * BitmapInstrument and SnareDrum ignore this bone's angle when its depth is 14, while Rattle
	 * and Flute always add it.
	 */
	public Segment parent;                // bone to which this instrument is attached
	public Paint paint = new Paint();

	public Instrument() {
		// Anti-aliasing is read from the game once, at construction. Rattle and Flute re-read it
		// on each draw for their own paints.
		paint.setAntiAlias(SpriteManager.instance.getGame().antiAlias);
	}

	/**
	 * Matches type by exact, case-sensitive string comparison. An unknown name returns null, so
	 * callers must check for it, and a null type throws NullPointerException at the first equals.
	 * Every matched branch stores the given name in type.
	 */
	public static Instrument create(String type) {
		Instrument inst = null;
		BitmapInstrument bi;

		if (type.equals("RATTLE")) {      inst = new Rattle(); inst.type = type; }
		else if (type.equals("FLUTE")) {  inst = new Flute(); inst.type = type; }
		else if (type.equals("SAX")) {    inst = new BitmapInstrument(DrawableIds.instrument_sax); inst.type = type; }
		
		// concoctions
		else if (type.equals("ROBOMOUTH")) {
			// ROBOMOUTH is a FlashingBar given a timeline of eleven rising values from 1000 to
			// 10000.
			FlashingBar b = new FlashingBar(0,1,0.4f,0.2f);
			inst = b; inst.type = type;
			b.setTimeline(1000,2000,3000,4000,5000,7000,7500,7700,7900,8000,10000);
		}
		
		// police
		else if (type.equals("SIREN")) {        SwingingArc arc = new SwingingArc(0f,210f,2f); inst = arc;  inst.type = type; }
		else if (type.equals("POLICE_HELMET")) {    Helmet hat = new Helmet(90f,300f,2f); inst = hat; inst.type = type; }
		else if (type.equals("POLICE_BATON")) {     inst = new BitmapInstrument(DrawableIds.police_baton);bi=(BitmapInstrument)inst;bi.type=type; }
		else if (type.equals("POLICE_TASER")) { RectBarDrawer rd = new RectBarDrawer(); inst = rd; inst.type = type; }
		else if (type.equals("POLICE_PEPPERSPRAY")) { Wedge wedge = new Wedge(DrawableIds.police_pepperspray); inst = wedge; inst.type = type; }
		else if (type.equals("POLICE_MEGAPHONE")) { Highlight hi = new Highlight(DrawableIds.police_megaphone); inst = hi; inst.type = type; }

		// pink
		else if (type.equals("PINK_POMPOMS")) {     inst = new BitmapInstrument(DrawableIds.pink_pompom);bi=(BitmapInstrument)inst;bi.type=type; }
		else if (type.equals("PINK_SKIRT")) {     inst = new BitmapInstrument(DrawableIds.pink_skirt);bi=(BitmapInstrument)inst;bi.type=type; }

		else if (type.equals("STICK")) {      inst = new BitmapInstrument(DrawableIds.stick);bi=(BitmapInstrument)inst;bi.type=type; }
		else if (type.equals("BASECAP")) {      inst = new BitmapInstrument(DrawableIds.basecap);bi=(BitmapInstrument)inst;bi.type=type; }
		else if (type.equals("MICROPHONE")) {      inst = new BitmapInstrument(DrawableIds.microphone);bi=(BitmapInstrument)inst;bi.type=type; }
		
        else if (type.equals("SNEAKER")) {     inst = new BitmapInstrument(DrawableIds.sneaker1a);bi=(BitmapInstrument)inst;bi.type=type; }
        else if (type.equals("SUPERSTICK")) {    PathSparkStick ds = new PathSparkStick(); inst = ds; inst.type = type; }
        else if (type.equals("PICKAXE")) {    inst = new BitmapInstrument(DrawableIds.pickaxe);bi=(BitmapInstrument)inst;bi.type=type; }

        // Scientists
        else if (type.equals("SCIENTIST_HAIR")) {  inst = new BitmapInstrument(DrawableIds.scientist_hair);bi=(BitmapInstrument)inst;bi.type=type; }
        else if (type.equals("SCIENTIST_COAT")) {  inst = new BitmapInstrument(DrawableIds.scientist_coat);bi=(BitmapInstrument)inst;bi.type=type; }
        else if (type.equals("SPACEWARESTICK")) {    SparkStick ss = new SparkStick(); inst = ss; inst.type = type; }

        // skullcaps
        else if (type.equals("SKULLCAP")) {  inst = new BitmapInstrument(DrawableIds.skullcap);bi=(BitmapInstrument)inst;bi.type=type; }
        else if (type.equals("SKULLCAP_BLACK")) {  inst = new BitmapInstrument(DrawableIds.skullcap_black);bi=(BitmapInstrument)inst;bi.type=type; }
		else if (type.equals("SKULLCAP_BASE")) {     inst = new BitmapInstrument(DrawableIds.skullcap_base);bi=(BitmapInstrument)inst;bi.type=type; }
		else if (type.equals("WARDEN_HAT")) {     inst = new BitmapInstrument(DrawableIds.warden_hat);bi=(BitmapInstrument)inst;bi.type=type; }
        else if (type.equals("AXE")) {     inst = new BitmapInstrument(DrawableIds.axe);bi=(BitmapInstrument)inst;bi.type=type; }

        
		// Null here means no branch matched the name.
		return inst;
	}

	/**
	 * Does nothing by default. BitmapInstrument overrides it and still calls this version first.
	 */
	public void prepare() { }

	/**
	 * Subclasses draw around the point (x,y) and multiply pose.length by scale. Rattle and Flute
	 * read their colour from monkey.settings.
	 */
	public abstract void draw(Actor monkey, Canvas canvas, float x, float y, float scale);
}
