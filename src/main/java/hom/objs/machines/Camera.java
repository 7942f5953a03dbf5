/*
 * Gravity-free, intangible 18 by 18 machine on layer -3 whose frame depends on mode and which
 * accepts a burn skill entry.
 */
package hom.objs.machines;

import hom.LAN.events.DrawObj;
import hom.skills.SkillBurn;

import java.awt.Point;

public class Camera extends Machine {

	public Camera(Point position) {
		super(position);
		width = 18;
		height = 18;
		gravityOn = false;
	}

	@Override
	public DrawObj getDrawEvent() {
		// Mode 1 uses frame 4980; any other mode, including 0, uses 4981.
		if (mode == 1) {
			return new DrawObj(position.x, position.y, 4980, getSkills());
		} else {
			return new DrawObj(position.x, position.y, 4981, getSkills());
		}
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

	public int getLayerDefault() {
		return -3;
	}

}
