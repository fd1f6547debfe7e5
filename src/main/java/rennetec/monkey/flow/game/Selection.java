/*
 * Result of PieceSelector.pickPieces: chosen is the enemy destroyed outright, if any, and items
 * lists each enemy the hit left dead.
 */
package rennetec.monkey.flow.game;

import java.util.ArrayList;
import java.util.List;

import rennetec.monkey.flow.enemy.AbstractAlien;

public class Selection
{
	public AbstractAlien chosen;
	public List items = new ArrayList();
}
