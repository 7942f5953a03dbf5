/*
 * Keeps an object shocked for a countdown of ticks. Each run plays an electric sound and randomly
 * toggles paralysis and damage on a living owner. It also passes the shock by script to touching
 * objects. At zero the skill ends, unless maxTime was -1.
 */
package hom.skills;

import hom.Obj;
import hom.Player;
import hom.Sounds;
import hom.Trigonometry;

import java.util.HashSet;

public class SkillShock extends Skill {
	
	public int duration;
	public int maxDuration;
	/**
	 * Set when maxTime is -1; the skill then stays active once duration reaches zero instead of
	 * terminating.
	 */
	private boolean forever = false;
	
	public SkillShock(String name, Obj o, int time, int maxTime, byte originPlayerID) {
		super(name, o);
		this.duration = time;
		this.maxDuration = maxTime;
		this.originPlayerID = originPlayerID;
		
		owner.paralyzed = true;
		
		if (maxTime == -1)
			forever = true;
	}
	
	public void terminateSkill() {
		owner.paralyzed = false;
		finished = true;
	}

	public void run() {
		if (duration > 0) {
			Player.setSoundEffect(owner.position, 600, owner.originID, Sounds.AMIBIENT_ELECTRO, false);			
			
			//Electric effect
			if (owner.living) {
				// A coin flip each tick: on 1 the owner is held and damaged; otherwise it is
				// released only if no freeze skill is also holding it.
				if (Trigonometry.randInt(0,1) == 1) {
					owner.paralyzed = true;
					killing = true;
					this.takeDamageBySkill(this.originPlayerID, this.getSkillID());
				}
				else if (!owner.skills.containsKey("freeze")) {
					owner.paralyzed = false;
					killing = false;
				}
			}
			
			if (!owner.dead) {
				//Temporarily grow in size to find touching objects
				short h = owner.height;
				short w = owner.width;
				owner.height+=4;
				owner.width+=4;
				
				//Share
				HashSet <Obj> interactingObjs = owner.testObjsCollision();
				for (Obj o : interactingObjs) {
					// Objects that already have a shock skill are skipped, so it is not applied to
					// them again every tick.
					if (!o.skills.containsKey("shock"))
						o.applyScript("skill shock "+duration+" "+this.duration+" "+this.originPlayerID);
				}
								
				owner.height = h;
				owner.width = w;
			}	
			duration--;
		}
		else {
			if (!forever) {
				killing = false;
				terminateSkill();
			}
		}
	}

	public byte getPlayerSkillID() {
		return getSkillID();
	}
	
	public byte getSkillID() {
		if (owner.living) {
			// 24 while the living owner is paralyzed, 25 in every other case.
			if (owner.paralyzed)
				return 24;
			else
				return 25;
		}
		else
			return 25;
	}

	public byte getSkillValue() {
		return (byte)(255.0f*duration/maxDuration);
	}

	public String getSkillParams() {
		return "skill "+name+" "+duration+" "+maxDuration+" "+originPlayerID+";";
	}
}
