/*
 * Calls the owner's use each time its countdown reaches zero, then reloads the count from
 * maxDuration. Without loop it also terminates after the first use, and it terminates whenever the
 * owner is dead.
 */
package hom.skills;

import hom.Obj;

public class SkillTrigger extends Skill {
	
	public int duration;
	public int maxDuration;
	private boolean loop = false;
	
	public SkillTrigger(String name, Obj o, int time, int maxTime, boolean loop) {
		super(name, o);
		this.duration = time;
		this.maxDuration = maxTime;
		this.loop = loop;
		System.out.println("Trigger is activated...");
	}

	public void run() {
		if (!owner.dead) {
			
			if (duration > 0) {
				this.duration--;
			}
			else {
				System.out.println("Trigger is activated...");
				owner.use();
				if (!loop) {
					terminateSkill();
				}
				this.duration = this.maxDuration;
			}
		}
		else {
			terminateSkill();
		}
	}

	@Override
	public String getSkillParams() {
		return "skill "+name+" "+duration+" "+maxDuration+" "+this.loop+";";
	}
}
