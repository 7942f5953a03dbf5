/*
 * A passive marker that does nothing per tick. It reports id 7 with the owner's playerID as its
 * value.
 */
package hom.skills;

import hom.Obj;

public class SkillPlayerColor extends Skill {

	public SkillPlayerColor(String name, Obj o) {
		super(name, o);
	}

	@Override
	public void run() {}

	public byte getSkillID(){
		return 7;
	}

	public byte getSkillValue(){
		return owner.playerID;
	}

	public String getSkillParams() {
		return "skill " + name + ";";
	}
}
