package hom.skills;

import hom.Obj;

/**
 * Holds a radiation dose against a lethal threshold equal to the owner's maxEnergy at creation.
 * Each tick at or above the threshold deals damage through takeDamageBySkill and caps the dose
 * there. A dose of zero or below finishes the skill.
 */
public class SkillRadiate extends Skill {

	public int dose=0;
	int lethalDose;

	public SkillRadiate(String name, Obj o, int dose, byte originPlayerID) {
		super(name, o);
		this.dose = dose;
		lethalDose = o.maxEnergy;
		this.originPlayerID = originPlayerID;
	}

	@Override
	public void run() {
		// killing tracks whether this tick dealt damage. The dose is clamped so that the reported
		// value stays within range.
		if (dose >= lethalDose) {
			killing = true;
			takeDamageBySkill(originPlayerID, getSkillID());
			dose = lethalDose;
		} else {
			killing = false;
		}

		if (dose <= 0) {
			dose = 0;
			finished = true;
		}
	}

	public byte getPlayerSkillID() {
		return getSkillID();
	}

	public byte getSkillID() {
		return 14;
	}

	public byte getSkillValue() {
		if (dose > lethalDose)
			return -1;

		// Dose as a fraction of lethal, 0..255; for example, 50 of 100 gives 127. Above lethal, -1
		// is returned instead.
		return (byte) (255f * dose / lethalDose);
	}

	public String getSkillParams() {
		return "skill " + name + " " + dose + " " + originPlayerID + ";";
	}
}
