/*
 * A plain collider sized 118 wide by 38 tall; all behaviour comes from Collider.
 */
package hom.objs.misc;

import java.awt.Point;

public class ColliderWide extends Collider{
	
	public ColliderWide(Point pos) {
		super(pos);
		width = 118;
		height = 38;
	}
}
