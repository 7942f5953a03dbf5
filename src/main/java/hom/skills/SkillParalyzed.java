package hom.skills;

import hom.Obj;

/**
 * Keeps the owner paralyzed for a number of runs.
 */
public class SkillParalyzed extends Skill {

	int duration;
	int maxDuration;

	public SkillParalyzed(String name, Obj o, int time, int maxTime) {
		super(name, o);
		duration = time;
		maxDuration = maxTime;
	}

	/**
	 * Ends the skill early and releases the owner at once.
	 */
	@Override
	public void terminateSkill() {
		owner.paralyzed = false;
		finished = true;
	}

	@Override
	public void run() {
		if (duration > 0) {
			// Paralysis is set on every run while the time lasts.
			owner.paralyzed = true;
			duration--;
		} else {
			owner.paralyzed = false;
			finished = true;
		}
	}

	public String getSkillParams() {
		return "skill " + name + " " + duration + " " + maxDuration + ";";
	}
}
