/*
 * Spreads a growing, intangible radiation cloud that gives a radiate script to every overlapping
 * object of another origin. There is no tangibility check. Each tick it moves, grows by one pixel
 * per side, and sets energy to the remaining duration, so both the fading and the end follow the
 * countdown.
 */
package hom.objs.projectile;

import hom.LAN.events.DrawObj;
import hom.LAN.events.DrawObjIntangible;
import hom.Obj;
import hom.Trigonometry;
import hom.skills.SkillShine;

import java.awt.Point;
import java.awt.Rectangle;
import java.util.HashSet;

public class RadioactiveBlast extends Projectile {

	public RadioactiveBlast(Point pos) {
		super(pos);

		width = 10;
		height = 10;
		maxEnergy = 50;
		energy = maxEnergy;
		decay = 0;
		applyScript("skill shine 100 -1 -1 2");
		immortal = true;
	}

	@Override
	public void run() {
		newPosition = new Point(position.x, position.y);
		Point movePos = Trigonometry.pointOnCircle(position, velocity, angle);
		Point colPos = testMapCollision(movePos.x - position.x, movePos.y
				- position.y, false);
		HashSet<Obj> interactingObjs = testObjsCollision();

		for (Obj o : interactingObjs) {

			if (originID != o.originID) {

				o.applyScript("skill radiate 25 " + playerID);

			}

		}

		// A map hit forces duration to 0. The decrement below then gives -1, and energy is clamped
		// to 0.
		if (colPos != null) {
			energy = 0;
			duration = 0;
		}
		move();
		duration--;
		width++;
		height++;
		energy = duration;
		if (energy <= 0) {
			energy = 0;
		}
		// The box is rebuilt after move() and growth so collision uses the new size, centred on
		// the position.
		box = new Rectangle(position.x - width / 2, position.y - height / 2,
				width, height);
	}

	@Override
	public int takeDamage(Obj o) {
		return 0;
	}

	@Override
	public DrawObj getDrawEvent() {
		// The opacity fraction follows the remaining life, e.g. energy 25 of max 50 gives 0.5.
		return new DrawObjIntangible(position.x, position.y, (float) energy
				/ maxEnergy, 0, getSkills());
	}

	@Override
	public boolean isPervasive() {
		return true;
	}

	@Override
	public boolean isTangible() {
		return false;
	}

	@Override
	public boolean isSemipervasive() {
		return true;
	}

	@Override
	public void applySkill(String[] val) {
		if (val[1].equals("shine")) {
			addSkill(new SkillShine("shine", this, Integer.parseInt(val[2]),
					Integer.parseInt(val[3]), Integer.parseInt(val[4]),
					Integer.parseInt(val[5])));
		}
	}

}
