/*
 * A Collider whose size is reduced to 38 by 38.
 */
package hom.objs.misc;

import java.awt.Point;

public class Collider40x40 extends Collider{
	public Collider40x40(Point pos){
		super(pos);
		
		width = 38;
		height = 38;
	}
}
