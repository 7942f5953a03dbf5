/*
 * Flies a grenade with a 15-tick duration and no object contact test. It explodes on its first map
 * hit, or after its duration on the first tick it is not falling. The Explosion is added inside
 * run() itself, and energy is zeroed right after it.
 */
package hom.objs.projectile;

import hom.Global;
import hom.LAN.events.DrawObj;
import hom.Trigonometry;
import hom.objs.misc.Explosion;

import java.awt.Point;

public class ProjectileGrenade extends Projectile {

	public ProjectileGrenade(Point pos) {
		super(pos);

		width = 12;
		height = 12;
		maxEnergy = 50;
		energy = maxEnergy;
		decay = 0;
		duration = 15;
	}

	@Override
	public void run() {
		newPosition = new Point(position.x, position.y);
		Point movePos = Trigonometry.pointOnCircle(position, velocity, angle);

		if (testMapCollision(movePos.x - position.x, movePos.y - position.y,
				false) != null) {
			explode();
			energy = 0;

		} else {

			// Duration only counts down on ticks without a map hit.
			duration--;

			if (duration <= 0) {

				falling = testFalling(4);
				if (!falling) {
					explode();
					energy = 0;
				}

			}

		}
		move();

	}

	@Override
	public DrawObj getDrawEvent() {
		return new DrawObj(position.x, position.y, 52, getSkills());
	}

	public void explode() {
		Global.WORLD.addObject(new Explosion(position, 150, 175, 1000, 50, 15,
				playerID, originID, getGroupID(), 8, true));
	}

	@Override
	public boolean isSemipervasive() {
		return true;
	}

}
