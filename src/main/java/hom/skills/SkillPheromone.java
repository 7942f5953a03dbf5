/*
 * Counts down a fixed number of ticks and then finishes. It reports skill id 68 and the remaining
 * fraction as 0–255.
 */
package hom.skills;

import hom.Obj;

public class SkillPheromone extends Skill {

	public int duration;
	public int maxDuration;

	public SkillPheromone(String name, Obj o, int duration) {
		super(name, o);
		// maxDuration keeps the starting value so that getSkillValue can scale against it.
		this.maxDuration = this.duration = duration;
	}

	@Override
	public void run() {
		// At 0 the skill finishes on the next tick, so a duration of n lasts n+1 ticks.
		if(duration > 0)
			duration--;
		else
			finished = true;
	}

	public byte getPlayerSkillID() {
		return 68;
	}

	public byte getSkillID() {
		return getPlayerSkillID();
	}

	public byte getSkillValue() {
		return (byte) (255f * duration / maxDuration);
	}

	public String getSkillParams() {
		return "skill " + name + " " + duration + " " + maxDuration + ";";
	}
}
