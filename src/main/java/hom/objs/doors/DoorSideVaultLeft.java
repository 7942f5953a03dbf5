/*
 * Immortal vault side door that picks its draw event from the hold skill and the paralyzed flag,
 * and plays a close or open sound chosen by that same flag.
 */
package hom.objs.doors;

import hom.LAN.events.DrawObj;
import hom.Player;
import hom.Sounds;

import java.awt.Point;

public class DoorSideVaultLeft extends DoorSide {



	
	public DoorSideVaultLeft(Point pos) {
		super(pos);
		width=52;
		height=118;
		maxEnergy=2*1000;
		energy=maxEnergy;
		immortal=true;
		paralyzed=false;
		colliderClass="ColliderDoorSideIron";
	}
	
	/**
	 * A paralyzed door plays the close sound and any other door plays the open sound, both at this
	 * door's position and id with the value 500.
	 */
	public void doorSound(){
		if (paralyzed) Player.setSoundEffect(position,500,id,Sounds.VAULT_DOOR_CLOSE,true);
		else Player.setSoundEffect(position,500,id,Sounds.VAULT_DOOR_OPEN,true);
	}
	
	public DrawObj getDrawEvent(){
		if (skills.containsKey("hold")){
			if (paralyzed) return new DrawObj(position.x-21,position.y+5,1450,getSkills());
			return new DrawObj(position.x,position.y+5,1451,getSkills());
		}
		else return new DrawObj(position.x,position.y+5,1442,getSkills());
	}

	
	
}
