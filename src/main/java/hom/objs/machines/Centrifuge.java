/*
 * Small 28 by 18 intangible machine drawn 2 units up with frame 4043 that accepts a burn skill
 * entry after the base skills.
 */
package hom.objs.machines;

import hom.LAN.events.DrawObj;
import hom.skills.SkillBurn;

import java.awt.Point;

public class Centrifuge extends Machine {

	public Centrifuge(Point position) {
		super(position);
		width = 28;
		height = 18;
	}

	@Override
	public DrawObj getDrawEvent() {
		return new DrawObj(position.x, position.y - 2, 4043, getSkills());
	}

	public void applySkill(String[] val) {
		super.applySkill(val);
		// Needs val[2] and val[3] as ints and val[4] as a byte.
		if (val[1].equals("burn"))
			addSkill(new SkillBurn("burn", this, Integer.parseInt(val[2]),
					Integer.parseInt(val[3]), Byte.parseByte(val[4])));
	}

	public boolean isTangible() {
		return false;
	}
}
