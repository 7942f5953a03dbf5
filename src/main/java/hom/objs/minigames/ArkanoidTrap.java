/*
 * An invisible, intangible 38x38 area that draws nothing and ignores every skill. Each tick, while
 * alive, it calls die on every other object found in its box, for example a ball that falls past
 * the paddle.
 */
package hom.objs.minigames;

import hom.LAN.events.DrawObj;
import hom.Obj;

import java.awt.Point;
import java.util.HashSet;

public class ArkanoidTrap extends Obj {

	public ArkanoidTrap(Point pos) {
		super(pos);
		
		width=38;
		height=38;
	}
	
	@Override
	public DrawObj getDrawEvent() {
		return null;
	}
	
	
	@Override
	public void applySkill(String[] val) {
	}
	
	@Override
	public void run() {
	
		if(!dead) {
			HashSet<Obj> interactingObjs=getObjsFromBox();
			for(Obj o:interactingObjs){
				if(!o.equals(this)) {
					interactWithObj(o);
				}
			}
		}
		
		super.run();
	}

	@Override
	public boolean isTangible() {
		return false;
	}
	
	
	public void interactWithObj(Obj o) {
		o.die();
	}
	
	
}
