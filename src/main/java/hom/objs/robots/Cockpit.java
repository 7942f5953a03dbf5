/*
 * A tangible cockpit with 15000 energy that shows damage every run. Smoke is applied while energy
 * is between half and 70%, and burn below half. Its sprite depends on mode. Burn is handled here:
 * an active freeze is terminated instead, a new burn is added if none exists, and otherwise the
 * existing burn is extended and its owner updated.
 */
package hom.objs.robots;

import hom.LAN.events.DrawObj;
import hom.Obj;
import hom.skills.SkillBurn;
import hom.skills.SkillSmoke;

import java.awt.Point;

public class Cockpit extends Obj {

	public Cockpit(Point pos) {
		super(pos);
		width = 128;
		height = 112;
		maxEnergy = 15000;
		energy = maxEnergy;
		decay = 10;
	}

	public DrawObj getDrawEvent() {
		if (mode == 0) {
			return new DrawObj(position.x, position.y - 32, 1816, getSkills());
		} else {
			return new DrawObj(position.x, position.y - 32, 1817, getSkills());
		}
	}

	public void run() {
		// Example: 9000 of 15000 is 0.6, so smoke; 6000 gives 0.4, so burn. Exactly half applies
		// neither.
		float enRatio = (float) energy / maxEnergy;

		if (enRatio < 0.7 && enRatio > 0.5) {
			this.applyScript("skill smoke 1 1");
		}

		if (enRatio < 0.5) {
			// Applied on every step below half. Once a burn exists, applySkill extends it by the
			// first number rather than adding another.
			this.applyScript("skill burn 1 1 " + playerID);
		}

		super.run();
	}

	public int getLayerDefault() {
		return 5;
	}

	public boolean isTangible() {
		return true;
	}

	// Skills block
	public void applySkill(String[] val) {
		super.applySkill(val);
		if (val[1].equals("smoke")) {
			addSkill(new SkillSmoke("smoke", this, Integer.parseInt(val[2]),
					Integer.parseInt(val[3])));
		}
		if (val[1].equals("burn")) {
			// A freeze cancels the incoming burn and is itself terminated.
			if (skills.containsKey("freeze")) {
				skills.get("freeze").terminateSkill();
			} else {
				if (!skills.containsKey("burn")) {
					addSkill(new SkillBurn("burn", this, Integer
							.parseInt(val[2]), Integer.parseInt(val[3]), Byte
							.parseByte(val[4])));
				} else {
					SkillBurn burn = (SkillBurn) skills.get("burn");
					// maxDuration is reset to the new total. For example, 3 left plus 1 sets both
					// to 4.
					burn.duration += Integer.parseInt(val[2]);
					burn.maxDuration = burn.duration;
					burn.originPlayerID = Byte.parseByte(val[4]);
				}
			}
		}
	}
}
