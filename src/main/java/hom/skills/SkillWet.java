/*
 * Wetness for a fixed number of ticks. It raises the owner's fire-resistance capacity by 200 on
 * creation and removes it on termination. Each run it cuts 5 ticks from any burn with at least 5
 * left.
 */
package hom.skills;

import hom.Obj;

public class SkillWet extends Skill {
	public int duration;
	public int maxDuration;
	
	public SkillWet(String name, Obj o, int duration) {
		super(name, o);
		this.duration = duration;
		// maxDuration starts equal to duration, so the value tracks the fraction of wetness
		// remaining.
		this.maxDuration = duration;
		
		if (owner.skills.containsKey("resistFire")) { //Check for resistance
			SkillResistFire resistFire = (SkillResistFire)owner.skills.get("resistFire");
			resistFire.maxCapacity+=200;
		}
	}

	@Override
	public void terminateSkill() {
		//Check for resistance
		if (owner.skills.containsKey("resistFire")) {
			SkillResistFire resistFire = (SkillResistFire)owner.skills.get("resistFire");
			resistFire.maxCapacity-=200;
		}
		
		super.terminateSkill();
	}

	public void run() {
		if (this.duration>0) {
			//Dampen remaining Burn effect
			if (owner.skills.containsKey("burn")) {
				SkillBurn burn =  (SkillBurn)owner.skills.get("burn");
				if (burn.duration>=5)
					burn.duration-=5;
				else
					burn.duration-=0;
			}
			
			this.duration--;
		}
		else {
			finished = true;
		}
	}
	
	public byte getPlayerSkillID() {
		return 65;
	}

	public byte getSkillValue() {
		return (byte)(255.0f*duration/maxDuration);
	}

	public String getSkillParams() {
		return "skill "+name+" "+duration+";";
	}
	
}
