package rennetec.monkey.flow.screens2;

/**
 * The saved look of a planet, applied to its SpokeWheel by PlanetDrawable.applyState.
 */
public class PlanetState {
	public int ringColor1;
	public int ringColor2;
	public int shadowColor1;
	public int shadowColor2;
	public int textColor;
	public int fillColor;
	public int spokeCount;
}
