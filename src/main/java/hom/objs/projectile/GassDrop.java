/*
 * Burning gas droplet that falls until it hits the map and then lies as a puddle. While duration
 * lasts, run moves it and passes burn to overlapping objects of other origins as long as its own
 * burn is active. Each tick it also tops up its own burn and then runs the base logic. Landing is
 * finished in getDrawEvent, which grows energy while grounded and makes the drop mortal once full.
 */
package hom.objs.projectile;

import hom.LAN.events.DrawObj;
import hom.Obj;
import hom.Trigonometry;
import hom.skills.AssembledSkills;
import hom.skills.SkillBurn;

import java.awt.Point;
import java.util.HashSet;

public class GassDrop extends Projectile {
	
	boolean impacted = false;

	public GassDrop(Point pos) {
		super(pos);
		width = 10;
		height = 10;
		decay = 1;
		decayOn = true;
		maxEnergy = 100;
		energy = 10;
		immortal = true;
		applyScript("skill burn 100 100 " + playerID);
	}

	@Override
	public void run() {
		// A map hit sets duration to 0, so from the next tick it no longer moves or spreads burn
		// here.
		if (duration > 0) {
			newPosition = new Point(position.x, position.y);
			Point movePos = Trigonometry.pointOnCircle(position, velocity, angle);
			Point colPos = testMapCollision(movePos.x - position.x, movePos.y - position.y, false);
			HashSet<Obj> interactingObjs = testObjsCollision();
			for (Obj o : interactingObjs)
				if (originID != o.originID && skills.containsKey("burn") && !skills.get("burn").isFinished())
					o.applyScript("skill burn 5 5 " + playerID);
			if (colPos != null)
				duration = 0;
			else
				duration--;
			move();
		}
		if (skills.containsKey("burn")) {
			SkillBurn burn = (SkillBurn)skills.get("burn");
			// Keeps the burn topped up by 3 per tick while it is under maxDuration.
			if (burn.duration < burn.maxDuration)
				burn.duration += 3;
		}
		super.run();
	}

	@Override
	public DrawObj getDrawEvent() {
		if (grounded) {
			// Energy climbs from 10 by 10 per draw call and reaches 100 after nine calls; the next
			// call marks it impacted and mortal. This advances only when draw events are
			// requested.
			if (!impacted) {
				if (energy < maxEnergy)
					energy += 10;
				else {
					energy = maxEnergy;
					immortal = false;
					impacted = true;
				}
			}
			return new DrawObj(position.x, position.y + 10, 1210, getSkills());
		}
		return new DrawObj(position.x, position.y, 1211, getSkills());
	}

	@Override
	public int getLayerDefault() {
		return -3;
	}

	@Override
	public boolean isTangible() {
		return false;
	}

	@Override
	public boolean isPervasive() {
		return true;
	}

	@Override
	public void applySkill(String[] val) {
		super.applySkill(val);
		AssembledSkills.applySkillsForFlammableNoFreeze(this, val);
	}
}
