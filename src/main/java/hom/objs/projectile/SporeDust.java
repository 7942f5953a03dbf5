/*
 * Spreads a growing, intangible, immortal spore cloud that gives an infection script to every
 * overlapping object of another origin each tick. It bounces off the map instead of stopping. Its
 * size grows by one per tick, and energy is set to the remaining duration.
 */
package hom.objs.projectile;

import hom.LAN.events.DrawObj;
import hom.LAN.events.DrawObjIntangible;
import hom.Obj;
import hom.Trigonometry;

import java.awt.Point;
import java.awt.Rectangle;
import java.util.HashSet;

public class SporeDust extends Projectile {

	public SporeDust(Point pos) {
		super(pos);

		width = 10;
		height = 10;
		maxEnergy = 50;
		energy = maxEnergy;
		decay = 0;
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

				o.applyScript("skill infection 0 1000 false " + playerID);

			}

		}

		if (colPos != null) {
			angle = getCollAngle(angle, colPos, false);
			if (velocity > 0) {
				// Each bounce removes a quarter of the velocity with integer division, e.g. 9 - 2
				// = 7. Below 4 nothing is removed.
				velocity -= velocity / 4;
			}
		}
		move();
		duration--;
		width++;
		height++;
		// The cloud's life ends only through this countdown. Energy is clamped at zero once
		// duration runs out.
		energy = duration;
		if (energy <= 0) {
			energy = 0;
		}
		box = new Rectangle(position.x - width / 2, position.y - height / 2,
				width, height);
	}

	@Override
	public int takeDamage(Obj o) {
		return 0;
	}

	@Override
	public DrawObj getDrawEvent() {
		return new DrawObjIntangible(position.x, position.y, (float) energy
				/ maxEnergy, 1, getSkills());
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

}
