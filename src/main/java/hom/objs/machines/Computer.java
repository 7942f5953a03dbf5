/*
 * Intangible 68 by 38 machine drawn 4 units up with frame 4030, accepting a burn skill entry;
 * subclasses change only the frame and add a shine.
 */
package hom.objs.machines;

import hom.LAN.events.DrawObj;
import hom.skills.SkillBurn;

import java.awt.Point;

public class Computer extends Machine {

	public Computer(Point position) {
		super(position);
		width = 68;
		height = 38;
	}

	public DrawObj getDrawEvent() {
		return new DrawObj(position.x, position.y - 4, 4030, getSkills());
	}

	public void applySkill(String[] val) {
		super.applySkill(val);
		// Needs val[2] and val[3] as ints and val[4] as a byte.
		if (val[1].equals("burn"))
			addSkill(new SkillBurn("burn", this, Integer.parseInt(val[2]),
					Integer.parseInt(val[3]), Byte.parseByte(val[4])));
	}

	@Override
	public boolean isTangible() {
		return false;
	}
}
