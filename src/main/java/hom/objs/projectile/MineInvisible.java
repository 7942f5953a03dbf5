/*
 * Base Mine given the invisible skill, 500 500, when constructed.
 */
package hom.objs.projectile;

import java.awt.Point;

public class MineInvisible extends Mine {
	public MineInvisible(Point pos) {
		super(pos);
		applyScript("skill invisible 500 500");
	}

}
