/*
 * Flies a torch-lit, sound-emitting rocket that ends on its first object or map hit and explodes
 * in die(). Contact with a tangible object of another origin, a map collision, or being grounded
 * after its duration is spent each zero energy. The rocket moves on that same tick either way.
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
import hom.skills.SkillTorchFire;

import java.awt.Point;
import java.util.HashSet;

public class ProjectileRocket extends Projectile {

	public ProjectileRocket(Point pos) {
		super(pos);

		width = 10;
		height = 10;
		maxEnergy = 50;
		energy = maxEnergy;
		decay = 0;
		applyScript("skill torch 20");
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

		// A map hit skips the duration countdown, so bounce ticks do not shorten the flight timer.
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

	public void explode() {
		Global.WORLD.addObject(new Explosion(position, 200, 200, 1200, 50, 15,
				playerID, originID, getGroupID(), 10, true));
	}

	@Override
	public boolean isSemipervasive() {
		return true;
	}

	@Override
	public void applySkill(String[] val) {
		super.applySkill(val);

		if (val[1].equals("torch")) {
			addSkill(new SkillTorchFire("torch", this, Integer
					.parseInt(val[2])));
		}
	}

}
