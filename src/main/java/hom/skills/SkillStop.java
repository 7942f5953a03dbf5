/*
 * Holds a countdown that ends the skill at zero or when the owner dies; a maxTime of -1 keeps it
 * active after the count runs out.
 */
package hom.skills;

import hom.Obj;

public class SkillStop extends Skill {
	
	public int duration;
	public int maxDuration;
	private boolean forever = false;
	
	public SkillStop(String name, Obj o, int time, int maxTime) {
		super(name, o);
		this.duration = time;
		this.maxDuration = maxTime;
		if (maxTime == -1)
			forever = true;
	}

	public void run() {
		if (!owner.dead) {
			if (duration > 0) {
				duration--;
			}
			else {
				if (!forever) {
					terminateSkill();
				}
			}
		}
		else {
			terminateSkill();
		}
	}

	public String getSkillParams() {
		return "skill "+name+" "+duration+" "+maxDuration+";";
	}

}
