/*
 * Flies a slime fragment that checks only the map, not objects, and ends with a splatter sound on
 * its first map hit. Once its duration is spent, it ends on the first tick it is not falling. It
 * takes no damage and is not reported as a projectile.
 */
package hom.objs.projectile;

import hom.LAN.events.DrawObj;
import hom.LAN.events.DrawObjWithAngle;
import hom.Obj;
import hom.Player;
import hom.Sounds;
import hom.Trigonometry;
import hom.skills.AssembledSkills;

import java.awt.Point;

public class SlimeDirt extends Projectile {

	public SlimeDirt(Point pos) {
		super(pos);

		width = 10;
		height = 10;
		maxEnergy = 50;
		energy = maxEnergy;
		decay = 10;
	}

	@Override
	public int takeDamage(Obj o) {
		return 0;
	}

	@Override
	public boolean isProjectile() {
		return false;
	}

	@Override
	public DrawObj getDrawEvent() {
		return new DrawObjWithAngle(position.x, position.y, 2226, angle,
				getSkills());
	}

	@Override
	public boolean isSemipervasive() {
		return true;
	}

	@Override
	public boolean isTangible() {
		return false;
	}

	@Override
	public void run() {

		newPosition = new Point(position.x, position.y);
		Point movePos = Trigonometry.pointOnCircle(position, velocity, angle);
		Point colPos = testMapCollision(movePos.x - position.x, movePos.y
				- position.y, false);

		if (colPos != null) {
			// The angle and velocity are still updated before the energy is zeroed, so the final
			// move() uses the bounced heading at half speed, e.g. 5 becomes 2.
			angle = getCollAngle(angle, colPos, false);

			if (velocity > 0) {
				velocity /= 2;
			}

			Player.setSoundEffect(position, 500, id, Sounds.BLOODY_FLESH, true);
			energy = 0;

		} else {

			duration--;

			if (duration <= 0) {

				falling = testFalling(2);
				if (!falling) {
					energy = 0;
					Player.setSoundEffect(position, 500, id,
							Sounds.BLOODY_FLESH, true);
				}

			}

		}

		move();

	}

	@Override
	public void die() {
		super.die();
	}

	@Override
	public void applySkill(String[] val) {
		super.applySkill(val);
		AssembledSkills.applySkillsForFlammableFreeze(this, val);
	}

}
