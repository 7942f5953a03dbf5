/*
 * Vault side door like the left one, but mortal because immortal is false, and with its own ids
 * and x offset for the paralyzed hold state.
 */
package hom.objs.doors;

import hom.LAN.events.DrawObj;

import java.awt.Point;

public class DoorSideVaultRight extends DoorSide {



	
	public DoorSideVaultRight(Point pos) {
		super(pos);
		width=52;
		height=118;
		maxEnergy=2*1000;
		energy=maxEnergy;
		immortal=false;
		paralyzed=false;
		colliderClass="ColliderDoorSideIron";
	}
	
	@Override
	public DrawObj getDrawEvent(){
		if (skills.containsKey("hold")){
			// With hold and paralyzed the draw is shifted 23 along x; the other cases draw at the
			// door's own x.
			if (paralyzed) return new DrawObj(position.x+23,position.y+5,1445,getSkills());
			return new DrawObj(position.x,position.y+5,1446,getSkills());
		}
		else return new DrawObj(position.x,position.y+5,1442,getSkills());
	}

	
}
