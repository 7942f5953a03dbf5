/*
 * Same door side and mode rules, but it ignores every skill command and leaves colliding objects
 * untouched.
 */
package hom.objs.misc;

import hom.Obj;

import java.awt.Point;

public class ColliderDoorSideBars extends ColliderDoorSide{
	
	public ColliderDoorSideBars(Point pos) {
		super(pos);
		width = 18;
		height = 118;
	}

	public void applySkill(String[] val){
 	    
	}
	
	public void interactWithObj(Obj o){}
}
