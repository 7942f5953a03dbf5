/*
 * Flies a smoking shot that replays a shot sound every tick and bursts into an Explosion when it
 * dies. Touching a tangible object of another origin, or hitting the map, zeroes energy. Once
 * duration is spent, energy is also zeroed on the first tick that testFalling reports it is not
 * falling.
 */
package hom.objs.projectile;

import hom.Global;
import hom.LAN.events.DrawObj;
import hom.LAN.events.DrawObjWithAngle;
import hom.Obj;
import hom.Player;
import hom.Sounds;
import hom.Trigonometry;
import hom.objs.misc.Explosion;

import java.awt.Point;
import java.util.HashSet;

public class ProjectileFlash extends Projectile {

	public ProjectileFlash(Point pos) {
		super(pos);

		width = 10;
		height = 10;
		maxEnergy = 50;
		energy = maxEnergy;
		decay = 0;
		applyScript("skill smoke 50 100");
	}

	@Override
	public void run() {

		Player.setSoundEffect(position, 700, id, Sounds.FLAMETHROWER_SHOT,
				false);

		newPosition = new Point(position.x, position.y);
		Point movePos = Trigonometry.pointOnCircle(position, velocity, angle);

		Point colPos = testMapCollision(movePos.x - position.x, movePos.y
				- position.y, false);
		HashSet<Obj> interactingObjs = testObjsCollision();

		for (Obj o : interactingObjs) {

			if (originID != o.originID && o.isTangible()) {

				energy = 0;

			}

		}

		if (colPos != null) {
			energy = 0;

		} else {

			duration--;

			if (duration <= 0) {

				falling = testFalling(2);
				if (!falling) {
					energy = 0;
				}

			}

		}
		move();

	}

	@Override
	public void die() {
		explode();
		super.die();
	}

	@Override
	public DrawObj getDrawEvent() {
		return new DrawObjWithAngle(position.x, position.y, 53, angle,
				getSkills());
	}

	/**
	 * Uses the same Explosion sizes as ProjectileRocket, but passes 14 where the rocket passes 10.
	 */
	public void explode() {
		Global.WORLD.addObject(new Explosion(position, 200, 200, 1200, 50, 15,
				playerID, originID, getGroupID(), 14, true));
	}

	@Override
	public boolean isSemipervasive() {
		return true;
	}

}
