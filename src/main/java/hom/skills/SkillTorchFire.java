/*
 * Plays an ambient fire sound at the owner on every run and never finishes by itself. Only
 * terminateSkill ends it, and its value is coverage cast to a byte.
 */
package hom.skills;

import hom.Obj;
import hom.Player;
import hom.Sounds;

public class SkillTorchFire extends Skill {
	int coverage;
	
	public SkillTorchFire(String name, Obj o, int coverage) {
		super(name, o);	
		this.coverage = coverage;
	}
	
	public void terminateSkill() {
		finished = true;
	}	
	
	public void run() {
		Player.setSoundEffect(owner.position, 600, owner.originID, Sounds.AMIBIENT_FIRE, false);
	}

	public byte getSkillID() {
		return 20;
	}

	public byte getSkillValue() {
		return (byte)coverage;
	}

	public String getSkillParams() {
		return "skill "+name+" "+coverage+";";
	}
}
