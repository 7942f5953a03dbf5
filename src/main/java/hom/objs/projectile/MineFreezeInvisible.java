/*
 * MineFreeze given the invisible skill with values 500 500 at construction.
 */
package hom.objs.projectile;

import java.awt.Point;

public class MineFreezeInvisible extends MineFreeze{
	public MineFreezeInvisible(Point pos) {
		super(pos);
		applyScript("skill invisible 500 500");
	}
	
}
