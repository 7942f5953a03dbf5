package hom.objs.furniture;

import hom.LAN.events.DrawObj;
import hom.Obj;
import hom.skills.SkillShock;

import java.awt.Point;

/**
 * Locker extending Obj directly: immortal, not tangible, not semisolid and drawn on layer -2. It
 * adds a shock skill on request.
 */
public class Locker extends Obj {

	public Locker(Point pos) {
		super(pos);
		width = 28;
		height = 125;
		maxEnergy = 250;
		energy = maxEnergy;
		decay = 0;
		this.immortal = true;
	}

	@Override
	public DrawObj getDrawEvent() {
		return new DrawObj(position.x, position.y - 2, 4261,
				getSkills());
	}

	public boolean isSemisolid() {
		return false;
	}

	@Override
	public boolean isTangible() {
		return false;
	}

	@Override
	public int getLayerDefault() {
		return -2;
	}

	@Override
	public void applySkill(String[] val) {
		super.applySkill(val);
		// Runs after the base handling; val[2] and val[3] are parsed as ints and val[4] as a byte,
		// so non-numeric or out-of-range values throw NumberFormatException.
		if (val[1].equals("shock")) {
			this.addSkill(new SkillShock("shock", this, Integer.parseInt(val[2]), Integer.parseInt(val[3]), Byte.parseByte(val[4])));
		}
	}
}
