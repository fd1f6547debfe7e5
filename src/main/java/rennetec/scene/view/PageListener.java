/*
 * Receives onChanged from PageView at the end of each showPage.
 */
package rennetec.scene.view;

public abstract class PageListener {
	public abstract void onChanged();
}
