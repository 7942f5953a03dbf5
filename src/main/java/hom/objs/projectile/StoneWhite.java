/*
 * A heavy immortal stone that bounces, slows down, and splits into two StoneDirt fragments when it
 * dies. run moves it along its angle. A map hit reflects the angle and cuts its speed. After
 * duration expires, each landing sets a rebound acceleration that shrinks toward zero and slows it
 * further. Once it is grounded and stopped, touching any object kills it. takeDamage also stops
 * and kills it, returning ten times its speed as damage.
 */
package hom.objs.projectile;

import hom.Global;
import hom.LAN.events.DrawObj;
import hom.Obj;
import hom.Trigonometry;
import hom.skills.SkillAntigravity;

import java.awt.Point;

public class StoneWhite extends Projectile {

	/**
	 * Rebound strength. Each time the stone lands, acceleration is set to -acc. While acc is
	 * positive it is first refreshed to half the current acceleration, clamped at 0. Once it
	 * reaches 0 it stays 0.
	 */
	int acc = 1;

	public StoneWhite(Point pos) {
		super(pos);
		width = 12;
		height = 12;
		maxEnergy = 25;
		energy = maxEnergy;
		decay = 0;
		immortal = true;
		setGroupID((byte) -1);
	}

	public int getAccelerationDamageTreshold() {
		return 21;
	}

	public void die() {
		// The dead check keeps repeated die() calls from spawning more fragments.
		if (dead)
			return;
		for (int i = 0; i < 2; i++) {
			StoneDirt p = new StoneDirt(new Point(position.x, position.y));
			// Each fragment inherits the stone's originID, playerID and group, and gets a random
			// angle argument between 90 and 450.
			p.setProjectile(5, 5, Trigonometry.randInt(90, 450), originID,
					playerID, getGroupID());
			Global.WORLD.addObject(p);
		}
		super.die();
	}

	public void run() {
		newPosition = new Point(position.x, position.y);
		// Move By Velocity
		Point movePos = Trigonometry.pointOnCircle(position, velocity, angle);
		Point colPos = testMapCollision(movePos.x - position.x, movePos.y
				- position.y, false);

		// Collisions only matter once the stone is grounded with velocity 0. The first such
		// collision kills it and ends the loop.
		for (Obj o : testObjsCollision()) {
			if (grounded)
				if (velocity == 0) {
					die();
					break;
				}
		}

		if (colPos != null) {
			angle = getCollAngle(angle, colPos, false);
			// Integer division means velocity/4 is 0 for speeds 1 to 3, and the check then
			// subtracts 1. So any positive speed drops: 8 becomes 6, and 3 becomes 2.
			int original_vel = velocity;
			if (velocity > 0)
				velocity = velocity - (velocity / 4);
			if (original_vel <= velocity && velocity > 0)
				velocity--;
		} else {
			duration--;
			if (duration <= 0) {
				if (acc > 0) {
					acc = acceleration / 2;
					if (acc < 0)
						acc = 0;
				}
				falling = testFalling(3);
				if (!falling) {
					acceleration = (short) -acc;
					int original_vel = velocity;
					if (velocity > 0)
						velocity = velocity - (velocity / 4);
					if (original_vel <= velocity && velocity > 0)
						velocity--;
				}
			}
		}
		move();
	}

	public int takeDamage(Obj mine) {
		// The damage uses the speed before the stop. For example, velocity 4 gives 40.
		int damage = velocity * 10;
		velocity = 0; // Immediate stop
		// Ownership is reset to the stone itself before die(), so the spawned fragments carry
		// originID = id, playerID -1 and group -1.
		originID = id;
		playerID = -1;
		setGroupID((byte) -1);
		die();
		return damage;
	}

	public DrawObj getDrawEvent() {
		return new DrawObj(position.x, position.y + 2, 153, getSkills());
	}

	public boolean isSemipervasive() {
		return true;
	}

	// Skill section
	public void applySkill(String[] val) {
		// Only antigravity is handled, and the parent applySkill is not called.
		if (val[1].equals("antigravity")) {
			addSkill(new SkillAntigravity("antigravity", this, Integer
					.parseInt(val[2]), Integer.parseInt(val[3]), Byte
					.parseByte(val[4])));
		}
	}

	public int getLayerDefault() {
		return 5;
	}
}
