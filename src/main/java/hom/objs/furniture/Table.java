package hom.objs.furniture;

import hom.Global;
import hom.LAN.events.DrawObj;
import hom.Obj;
import hom.Trigonometry;
import hom.skills.AssembledSkills;

import java.awt.Point;

/**
 * Base for burnable furniture. The constructor applies strong fire resistance, run counts burn
 * steps while a burn skill is present, and subclasses read the count to choose burnt draw ids. The
 * count is written out by getParametersLine as a burntime entry and read back by
 * processScriptLine, so saved state keeps it.
 */
public class Table extends Obj {

	/**
	 * Package-private so subclasses in this package read it in getDrawEvent; it rises by one per
	 * run call while burning and stops at 200.
	 */
	int timeOfBurning = 0;

	public Table(Point pos) {
		super(pos);
		width = 118;
		height = 58;
		maxEnergy = 250;
		energy = maxEnergy;
		decay = 10;
		immortal = true;
		applyScript("skill resistFire 100 100");
	}

	@Override
	public DrawObj getDrawEvent() {
		int tex = 4262;
		if (timeOfBurning > 60) {
			tex = 4362;
		}
		return new DrawObj(position.x, position.y - 4, tex,
				getSkills());
	}

	public boolean isSemisolid() {
		return true;
	}

	@Override
	public boolean isTangible() {
		return false;
	}

	@Override
	public void run() {
		if (skills.containsKey("burn")) {
			if (this.timeOfBurning < 200) {
				timeOfBurning++;
				// Fires at 50, 100, 150 and 200, sending a random point within the width centred
				// on x and up to half the height above y, plus the count.
				if (timeOfBurning % 50 == 0) {
					Global.WORLD.sendCmdToClients("x "
							+ (position.x + Trigonometry.randInt(0, width) - width
									/ 2)
							+ " "
							+ (position.y - Trigonometry.randInt(0,
									height / 2)) + " " + timeOfBurning);
				}
			} else {
				// At 200 the resistance is lowered and burning ends; because the count stays at
				// 200, any later burn skill is ended on its first run.
				applyScript("skill resistFire 10 10");
				this.skills.get("burn").terminateSkill();
			}
		}
		super.run();
	}

	@Override
	public String[] processScriptLine(String line) {
		String[] val = super.processScriptLine(line);
		if (val != null) {
			// A burntime line sets the count directly and returns null; every other line is
			// returned unchanged.
			if (val[0].equals("burntime")) {
				timeOfBurning = Integer.parseInt(val[1]);
				return null;
			}
		}
		return val;
	}

	@Override
	public String getParametersLine() {
		String params = super.getParametersLine();
		params += "burntime " + timeOfBurning + ";";
		return params;
	}

	@Override
	public void applySkill(String[] val) {
		super.applySkill(val);
		AssembledSkills.applySkillsForFlammableNoFreeze(this, val);
	}

	@Override
	public int getLayerDefault() {
		return -1;
	}
}
