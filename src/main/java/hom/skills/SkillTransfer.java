/*
 * Moves the owner to another object in two phases. Duration counts down with the owner paralyzed,
 * and at zero the owner is placed at that object's position. The count then climbs back, and at
 * maxDuration the skill unparalyzes the owner and finishes. A held object gets the same transfer
 * without a camera jump.
 */
package hom.skills;

import hom.Global;
import hom.Obj;
import hom.Player;

public class SkillTransfer extends Skill {
	
	int duration;
	int maxDuration;
	
	int objID;
	boolean transfered = false;
	boolean cameraJump;
	
	public SkillTransfer(String name, Obj o, int time, int maxTime, int objID, boolean cameraJump) {
		super(name, o);
		this.duration = time;
		this.maxDuration = maxTime;
		
		this.objID = objID;
		this.cameraJump = cameraJump;
		
		//Hold
		if (owner.skills.containsKey("hold")) {
			SkillHold sh = (SkillHold) owner.skills.get("hold");
			Obj h =  Global.WORLD.getObjByID(sh.objID);
			if (h != null)
				h.applyScript("skill transfer "+time+" "+maxTime+" "+objID+" false");
		}
	}

	public void run() {
		if (!transfered) {
			owner.paralyzed = true;
			duration--;
		}
		else {
			// After the jump the count runs upward, e.g. from 0 to a maxDuration of 20 takes 20
			// more runs.
			duration++;
			owner.paralyzed = true;
		}
		
		if (duration == 0) {
			Obj o = Global.WORLD.getObjByID(this.objID);
			//Move object
			if (o != null) {
				owner.newPosition.x = o.position.x;
				owner.newPosition.y = o.position.y;
				
				//Make camera jump
				if (this.cameraJump) {
					Player p = Global.WORLD.getPlayerByID(owner.playerID);
					// The view only follows when the player's object is this owner, so a held
					// object does not move the camera.
					if (p != null && p.PLAYER.equals(owner)) {
						p.screenCentre.x = o.position.x;
						p.screenCentre.y = o.position.y;
					}
				}
			}
			
			transfered = true;
		}
		
		if (duration == this.maxDuration) {
			owner.paralyzed = false;
			finished = true;
			resetPlayerKeys();
		}
	}

	public byte getSkillID() {
		return 6;
	}

	public byte getSkillValue() {
		return (byte)(255.0f*duration/maxDuration);
	}

	public String getSkillParams() {
		return "skill "+name+" "+duration+" "+maxDuration+" "+objID+" "+cameraJump+";";
	}
}
