/*
 * Swaps the owner's mode for a limited number of ticks, then restores the saved mode and finishes.
 * Progress is reported as a 0–255 fraction of the remaining duration.
 */
package hom.skills;

import hom.Obj;

public class SkillModified extends Skill {

	int duration;
	int maxDuration;
	byte oldMode;
	byte newMode;

	public SkillModified(String name, Obj o, int time, int maxTime,
			byte newMode, byte oldMode) {
		super(name, o);
		duration = time;
		maxDuration = maxTime;
		this.oldMode = oldMode;
		this.newMode = newMode;
	}

	@Override
	public void run() {
		// While time remains, newMode is written again on every tick, and one tick is consumed.
		// Once duration reaches 0, oldMode is restored exactly once.
		if (duration > 0) {
			owner.mode = newMode;
			duration--;
		} else {
			owner.mode = oldMode;
			finished = true;
		}
	}

	public byte getSkillID() {
		return 5;
	}

	public byte getSkillValue() {
		// Scales the remaining duration into 0..255, for example 30 of 60 gives 127. A result
		// above 127 reads back negative as a byte.
		return (byte) (255f * duration / maxDuration);
	}

	public String getSkillParams() {
		return "skill " + name + " " + duration + " " + maxDuration + " "
				+ newMode + " " + oldMode + ";";
	}
}
