/*
 * Counts a smoke effect down one tick per run and finishes at zero, unless maxTime was -1, which
 * leaves it active at zero.
 */
package hom.skills;

import hom.Obj;

public class SkillSmoke extends Skill {
	
	int duration;
	int maxDuration;
	private boolean forever = false;
	
	public SkillSmoke(String name, Obj o, int time, int maxTime) {
		super(name, o);
		this.duration = time;
		this.maxDuration = maxTime;
		if (maxTime == -1)
			forever = true;
	}

	public void run() {
		if (duration > 0) {
			duration--;
		}
		else {
			if (!forever) {
				finished = true;
			}
		}
	}

	public byte getSkillID() {
		return 12;
	}

	public byte getSkillValue() {
		return (byte)(255.0f*duration/maxDuration);
	}

	public String getSkillParams() {
		return "skill "+name+" "+duration+" "+maxDuration+";";
	}
}
