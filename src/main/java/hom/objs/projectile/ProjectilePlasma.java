/*
 * Flies an intangible, damage-immune glowing shot that applies a radiate script to each qualifying
 * object of another origin it overlaps, then bursts. A hit or a map collision calls explode().
 * Otherwise duration counts down, and after it runs out the shot explodes on the first tick it is
 * not falling.
 */
package hom.objs.projectile;

import hom.Global;
import hom.LAN.events.DrawObj;
import hom.Obj;
import hom.Player;
import hom.Trigonometry;
import hom.objs.misc.Explosion;

import java.awt.Point;
import java.util.HashSet;

public class ProjectilePlasma extends Projectile {

	public ProjectilePlasma(Point pos) {
		super(pos);

		width = 10;
		height = 10;
		maxEnergy = 50;
		energy = maxEnergy;
		decay = 0;
		duration = 100;
		immortal = true;
		// The constructor matches ProjectileEnergyBall except for shine level 2 instead of 3.
		applyScript("skill shine 50 -1 -1 2");
		Player.setExplosionEffect(position, 200, 20, 5);
	}

	@Override
	public int takeDamage(Obj o) {
		return 0;
	}

	@Override
	public void run() {
		newPosition = new Point(position.x, position.y);
		Point movePos = Trigonometry.pointOnCircle(position, velocity, angle);

		Point colPos = testMapCollision(movePos.x - position.x, movePos.y
				- position.y, false);
		HashSet<Obj> interactingObjs = testObjsCollision();
		boolean hit = false;

		for (Obj o : interactingObjs) {

			if (originID != o.originID && o.isTangible()
					&& (o.living || o.isSemisolid() || o.isSolid())) {

				o.applyScript("skill radiate 130 " + playerID);
				// Each matching object is marked as hit; a single Explosion follows below. run
				// still continues afterward to move().
				hit = true;

			}

		}

		if (hit || colPos != null) {

			explode();

		} else {

			duration--;

			if (duration <= 0) {

				falling = testFalling(2);
				if (!falling) {
					explode();
				}

			}

		}
		move();

	}

	@Override
	public DrawObj getDrawEvent() {
		return new DrawObj(position.x, position.y, 56, getSkills());
	}

	/**
	 * run() relies on this method to zero energy, because run() itself sets nothing else when
	 * exploding; the blast comes from here, not from die().
	 */
	public void explode() {
		energy = 0;
		Global.WORLD.addObject(new Explosion(position, 80, 150, 1000, 60, 10,
				playerID, originID, getGroupID(), 9, true));
	}

	@Override
	public boolean isSemipervasive() {
		return true;
	}

	@Override
	public boolean isTangible() {
		return false;
	}

}
