/*
 * One board tile, made of a sprite id, a variant and the drum note whose lane identifies it. Its
 * bitmap is loaded on construction, and MatchBoard.buildLayout may relabel its note.
 */
package rennetec.monkey.flow.game;

import android.graphics.Bitmap;

import rennetec.monkey.flow.drums.DrumNote;
import rennetec.scene.BitmapCache;

public class Tile
{
	final MatchBoard owner;
	public int spriteId;
	public DrumNote tileType;
	public int variant;
	public Bitmap bitmap;

	public Tile(MatchBoard owner, int spriteId, DrumNote tileType, int variant)
	{
		this.owner = owner;
		this.spriteId = spriteId;
		this.tileType = tileType;
		this.variant = variant;

		bitmap = BitmapCache.loadBitmap(spriteId);
	}
}
