/*
 * Door that takes two uses: the first plays an open sound and sets mode to 1, which switches its
 * draw id from 1417 to 1418; later uses play a close sound and run the inherited use.
 */
package hom.objs.doors;

import hom.LAN.events.DrawObj;
import hom.Player;
import hom.Sounds;

import java.awt.Point;

public class DoorVaultEscape extends Door {

	public DoorVaultEscape(Point pos) {
		super(pos);
		width=78;
		height=98;
		mode=0;
	}

	
	public DrawObj getDrawEvent(){
		if (mode==0) return new DrawObj(position.x,position.y-6,1417,getSkills());
		return new DrawObj(position.x,position.y-6,1418,getSkills());
	}
	
	public boolean use(){
		if (mode==1){
			Player.setSoundEffect(position,500,id,Sounds.VAULT_DOOR_CLOSE,true);
			super.use();
		}
		else {
			Player.setSoundEffect(position,500,id,Sounds.VAULT_DOOR_OPEN,true);
			mode=1;
		}
		// The result of super.use() is not passed on; false is returned in both branches.
		return false;
	}
	 
	
	
}
