/*
 * Side door piece whose draw event depends on its hold skill and paralyzed flag; it is immortal
 * and uses the ColliderDoorSideBars collider class.
 */
package hom.objs.doors;

import hom.LAN.events.DrawObj;

import java.awt.Point;

public class DoorSidePipeRight extends DoorSide {

	public DoorSidePipeRight(Point pos) {
		super(pos);
		width=52;
		height=138;
		maxEnergy=2*1000;
		energy=maxEnergy;
		immortal=true;
		paralyzed=false;
		colliderClass="ColliderDoorSideBars";
	}
	
	public DrawObj getDrawEvent(){
		
		DrawObj ret;
	
		
		// Without a hold skill it draws id 1442, the same id the vault side doors use in that
		// case.
		if (skills.containsKey("hold")){
			if (paralyzed){
				ret =new DrawObj(position.x+50,position.y-10,1460,getSkills());
			}
			else ret = new DrawObj(position.x,position.y+1,1461,getSkills());
		}
		else ret = new DrawObj(position.x,position.y+5,1442,getSkills());

		return ret;
		}
	
	
}
