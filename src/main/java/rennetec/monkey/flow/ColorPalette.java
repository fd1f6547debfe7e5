/*
 * Holds four packed color ints in public mutable fields, each set to a fixed value by the
 * constructor.
 */
package rennetec.monkey.flow;

public class ColorPalette {
    public int colorFirst;
    public int colorWhite;
    public int colorRed;
    public int colorYellow;

    public ColorPalette() {
        this.colorFirst = 0xff990000;
        this.colorWhite = 0xffffffff;
        this.colorRed = 0xffff0000;
        this.colorYellow = 0xffffff00;
    }

}
