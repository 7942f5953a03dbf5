/*
 * Adds one energy point every interval ticks while the owner is alive, not paralyzed and already
 * partly damaged. A maxTime of -1 makes it permanent; otherwise it counts down duration and
 * finishes. The regenerate flag marks ticks that actually healed, and getSkillID reports id 17
 * only on those ticks.
 */
package hom.skills;

import hom.Obj;

public class SkillRegeneration extends Skill {

	int duration;
	int maxDuration;
	int interval;
	int actualInt = 0;
	private boolean forever = false;
	private boolean regenerate = false;

	public SkillRegeneration(String name, Obj o, int time, int maxTime, int interval) {
		super(name, o);
		duration = time;
		maxDuration = maxTime;
		this.interval = interval;
		if (maxTime == -1)
			forever = true;
	}

	@Override
	public void run() {
		// Cleared each tick, so getSkillID reflects only the current tick.
		regenerate = false;
		// Dead or paralyzed owners pause both healing and the countdown.
		if (!owner.dead && !owner.paralyzed) {
			if (forever) {
				actualInt++;
				// With interval 10, healing happens on every tenth tick, 1 point at a time.
				if (actualInt >= interval) {
					actualInt = 0;
					// Healing needs energy above 0 and below maxEnergy, so a zero-energy owner is
					// not revived.
					if (owner.energy < owner.maxEnergy)
						if(owner.energy>0){
							owner.energy++;
							regenerate = true;
						}
				}
			} else {
				if (duration > 0) {
					actualInt++;
					if (actualInt >= interval) {
						actualInt = 0;
						if (owner.energy < owner.maxEnergy)
							if(owner.energy>0){
								owner.energy++;
								regenerate = true;
							}
					}
					duration--;
				} else {
					finished = true;
				}
			}
		}
	}

	public byte getPlayerSkillID() {
		return 17;
	}

	public byte getSkillID() {
		if (regenerate)
			return getPlayerSkillID();
		else
			return -1;
	}

	public byte getSkillValue() {
		return (byte) (255f * duration / maxDuration);
	}

	public String getSkillParams() {
		return "skill " + name + " " + duration + " " + maxDuration + " "
				+ interval + ";";
	}
}
