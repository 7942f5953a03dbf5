/*
 * Flies a heavier slime chunk with 50 energy and decay 80 that checks only the map. On its first
 * map hit it bounces at half speed, plays a splatter sound, adds a stronger lime effect and zeroes
 * energy. After its duration, it ends on the first tick it is not falling.
 */
package hom.objs.projectile;

import hom.Global;
import hom.LAN.events.DrawObj;
import hom.LAN.events.DrawObjWithAngle;
import hom.Obj;
import hom.Player;
import hom.Sounds;
import hom.Trigonometry;
import hom.skills.AssembledSkills;

import java.awt.Point;

public class SlimeFlesh extends Projectile {

	public SlimeFlesh(Point pos) {
		super(pos);

		width = 10;
		height = 10;
		maxEnergy = 50;
		energy = maxEnergy;
		decay = 80;

		applyScript("skill effectLime 1 10 10");

	}

	@Override
	public int takeDamage(Obj o) {
		energy -= Trigonometry.randInt(20, 30);
		return 10;
	}

	@Override
	public boolean isProjectile() {
		return false;
	}

	@Override
	public DrawObj getDrawEvent() {
		if (grounded) {
			return new DrawObjWithAngle(position.x, position.y + 3, 2221, 0,
					getSkills());
		} else {
			return new DrawObjWithAngle(position.x, position.y + 3, 2220,
					angle, getSkills());
		}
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

			angle = getCollAngle(angle, colPos, false);

			if (velocity > 0) {
				velocity /= 2;
			}

			Player.setSoundEffect(position, 500, id, Sounds.BLOODY_FLESH, true);

			// This stronger lime effect (3 1 1) is applied only on a map hit, not when the chunk
			// lands through the falling test.
			applyScript("skill effectLime 3 1 1");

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
		// Decay is switched on only outside single-player. The flag is set before super.die()
		// runs.
		decayOn = !Global.SINGLEPLAYER;
		super.die();
	}

	@Override
	public byte getGroupID() {
		return -1;
	}

	@Override
	public void applySkill(String[] val) {
		super.applySkill(val);
		AssembledSkills.applySkillsForFlammableFreeze(this, val);
	}

}
