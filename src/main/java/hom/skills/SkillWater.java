/*
 * Counts duration down one per run and finishes at zero; it reports ID -1 and a value of 0 rather
 * than a progress ratio.
 */
package hom.skills;

import hom.Obj;

public class SkillWater extends Skill {
	
	int duration;
	int maxDuration;
	
	public SkillWater(String name, Obj o, int time, int maxTime) {
		super(name, o);
		this.duration = time;
		this.maxDuration = maxTime;
	}

	public void run() {
		if (duration > 0) {
			duration--;
		}
		else {
			finished = true;
		}
	}

	public byte getSkillID() {
		return -1;
	}

	public byte getSkillValue() {
		return 0;
	}

	public String getSkillParams() {
		return "skill "+name+" "+duration+" "+maxDuration+";";
	}
}
