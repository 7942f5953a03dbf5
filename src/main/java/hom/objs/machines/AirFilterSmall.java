/*
 * Immortal, intangible-by-default 58 by 78 machine that starts in mode 0, offers a use hint, is
 * not semisolid and can catch fire through a burn skill entry.
 */
package hom.objs.machines;

import hom.LAN.events.DrawObj;
import hom.skills.SkillBurn;

import java.awt.Point;

public class AirFilterSmall extends Machine {

	public AirFilterSmall(Point position) {
		super(position);
		width = 58;
		height = 78;
		maxEnergy = 500;
		energy = maxEnergy;
		decay = 0;
		script = "";
		immortal = true;
		// Mode 0 means off.
		mode = 0;// off
	}

	@Override
	public DrawObj getDrawEvent() {
		if (mode == 0) {
			return new DrawObj(position.x, position.y, 4038, getSkills());
		} else {
			return new DrawObj(position.x, position.y, 4038, getSkills());
		}
	}

	public boolean showUseHint() {
		return true;
	}

	@Override
	public boolean isSemisolid() {
		return false;
	}

	public void applySkill(String[] val) {
		super.applySkill(val);
		// A burn entry parses val[2] and val[3] as ints and val[4] as a byte; short or malformed
		// arrays throw.
		if (val[1].equals("burn"))
			addSkill(new SkillBurn("burn", this, Integer.parseInt(val[2]),
					Integer.parseInt(val[3]), Byte.parseByte(val[4])));
	}
}
