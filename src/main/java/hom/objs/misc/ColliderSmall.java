/*
 * A plain collider sized 38 wide by 138 tall; all behaviour comes from Collider.
 */
package hom.objs.misc;

import java.awt.Point;

public class ColliderSmall extends Collider{
	
	public ColliderSmall(Point pos) {
		super(pos);
		width = 38;
		height = 138;
	}
}
