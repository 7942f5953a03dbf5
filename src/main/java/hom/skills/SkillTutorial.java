/*
 * Carries a tutorial type as its value under skill ID 70; run does nothing, so it never finishes
 * by itself.
 */
package hom.skills;

import hom.Obj;

public class SkillTutorial extends Skill {
	
	byte type;

	public SkillTutorial(String name, Obj o, int type) {
		super(name, o);
		this.type = (byte)type;
	}

	public void run() {
	}

	public byte getSkillID() {
		return 70;
	}

	public byte getSkillValue() {
		return this.type;
	}

	public String getSkillParams() {
		return "skill "+name+" "+this.type+";";
	}

}
