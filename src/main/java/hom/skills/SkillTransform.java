/*
 * After a countdown, replaces the owner with a new object of objClassName at the same position.
 * The new object takes over player ID, energy and inventory. It also gains player control if the
 * player was using the old object.
 */
package hom.skills;

import hom.Global;
import hom.Inventory;
import hom.Obj;
import hom.Objs;
import hom.Player;

public class SkillTransform extends Skill {
	
	int duration;
	int maxDuration;
	String objClassName;
	
	public SkillTransform(String name, Obj o, int time, int maxTime, String objClassName) {
		super(name, o);
		this.duration = time;
		this.maxDuration = maxTime;
		this.objClassName = objClassName;			
	}
	
	public void run() {
		if (this.duration > 0) {
			this.duration--;
		}
		else {
			//Create
			Global.WORLD.removeObject(owner);
			Obj o = Objs.getObj(objClassName, owner.position);
			o.playerID = owner.playerID;
			Global.WORLD.addObject(o);
			//Energy
			if (owner.energy <= 0)
				o.energy = 1;
			else
				o.energy = owner.energy;
			
			//Transfer inventory
			Inventory inv = owner.getInventory();
			o.setInventory(inv);
			
			//Hand the player's object over to the new one
			Player p = Global.WORLD.getPlayerByID(owner.playerID);
			if (p != null) {
				if (p.PLAYER.equals(owner)) {
					p.PLAYER = o;
				}
			}
			
			finished = true;
		}		
	}

	public byte getPlayerSkillID() {
		return 16;
	}

	public byte getSkillValue() {
		return (byte)(255.0f*duration/maxDuration);
	}

	public String getSkillParams() {
		return "skill "+name+" "+duration+" "+maxDuration+" "+objClassName+";";
	}
}
