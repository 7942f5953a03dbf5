/*
 * Immortal, gravity-free, intangible 110 by 140 door on layer -3 whose mode toggles between closed
 * (0) and open (1) through a switch script line; it can be used only while open and accepts a
 * shock skill.
 */
package hom.objs.machines;

import hom.LAN.events.DrawObj;
import hom.Player;
import hom.Sounds;
import hom.skills.SkillShock;

import java.awt.Point;

public class BaseDoor extends Machine {

	public BaseDoor(Point position) {
		super(position);
		width = 110;
		height = 140;
		immortal = true;
		mode = 0;// closed
		gravityOn = false;
	}

	@Override
	public DrawObj getDrawEvent() {
		if (mode == 0) {
			return new DrawObj(position.x, position.y - 7, 1413, getSkills());
		} else {
			return new DrawObj(position.x, position.y - 7, 1414, getSkills());
		}
	}

	public boolean use() {
		// Only an open door plays the lift sound and passes the use on; the method returns false
		// in every case.
		if (mode == 1) {
			Player.setSoundEffect(position, 600, id, Sounds.LIFT_MOVING, true);
			super.use();
		}
		return false;
	}

	public String[] processScriptLine(String line) {
		String[] val = super.processScriptLine(line);
		if (val != null) {
			// A switch line is consumed here: the door toggles and null is returned so the line
			// goes no further; any other line, or a null from super, is returned unchanged.
			if (val[0].equals("switch")) {
				liftSwitch();
				return null;
			}
		}
		return val;
	}

	public void liftSwitch() {// open/close
		Player.setSoundEffect(position, 600, id, Sounds.LIFT_DOOR, true);
		// Any mode other than 0 closes the door, so the state never leaves 0 or 1 through this
		// method.
		if (mode == 0)
			mode = 1;
		else
			mode = 0;
	}

	@Override
	public boolean showUseHint() {
		if (mode != 0)
			return true;// open

		return false;
	}

	@Override
	public boolean isTangible() {
		return false;
	}

	public Integer getLayer() {
		return -3;
	}

	public void applySkill(String[] val) {
		// Only a shock entry adds a skill here, parsing val[2] and val[3] as ints and val[4] as a
		// byte.
		if (val[1].equals("shock")) {
			addSkill(new SkillShock("shock", this, Integer.parseInt(val[2]),
					Integer.parseInt(val[3]), Byte.parseByte(val[4])));
		}
	}
}
