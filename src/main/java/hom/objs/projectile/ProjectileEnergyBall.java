/*
 * Spawns an intangible, damage-immune glowing ball that freezes tangible objects of another origin
 * that are living, semisolid or solid, ricochets off the map and ends in an Explosion. run()
 * applies the freeze scripts, then either bounces or counts down duration, and finally calls
 * move(). Each bounce costs 10 of the 50 energy, so five bounces bring it to zero.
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

public class ProjectileEnergyBall extends Projectile {

	public ProjectileEnergyBall(Point pos) {
		super(pos);

		width = 10;
		height = 10;
		maxEnergy = 50;
		energy = maxEnergy;
		decay = 0;
		duration = 100;
		immortal = true;
		applyScript("skill shine 50 -1 -1 3");
		Player.setExplosionEffect(position, 200, 20, 5);
	}

	@Override
	public int takeDamage(Obj o) {
		return 0;
	}

	@Override
	public void run() {
		newPosition = new Point(position.x, position.y);
		// movePos is used only to build the probe offset for testMapCollision, so the map check
		// covers half of velocity.
		Point movePos = Trigonometry.pointOnCircle(position, velocity / 2, angle);

		Point colPos = testMapCollision(movePos.x - position.x, movePos.y
				- position.y, false);
		HashSet<Obj> interactingObjs = testObjsCollision();

		for (Obj o : interactingObjs) {

			if (originID != o.originID && o.isTangible()
					&& (o.living || o.isSemisolid() || o.isSolid())) {

				o.applyScript("skill freeze 15 15  " + playerID);

			}

		}

		if (colPos != null) {
			angle = getCollAngle(angle, colPos, false);
			// Adds up to 15 degrees of random jitter to the bounce; adding 360 before % 360 keeps
			// small negative results in range, e.g. 5 - 15 = -10 becomes 350.
			angle = (angle + Trigonometry.randInt(-15, 15) + 360) % 360;
			energy -= 10;
		} else {

			duration--;

			if (duration <= 0) {
			}

		}
		move();

	}

	@Override
	public DrawObj getDrawEvent() {
		return new DrawObj(position.x, position.y, 60, getSkills());
	}

	@Override
	public void die() {
		Global.WORLD.addObject(new Explosion(position, 150, 150, 1000, 60, 10,
				playerID, originID, getGroupID(), 9, true));
		super.die();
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
