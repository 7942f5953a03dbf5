/*
 * Hand grenade that bounces, rolls to a stop and explodes when its 64-tick fuse runs out. Touching
 * a living object zeroes its energy: for objects of another origin at any time, for its own origin
 * only after its first wall bounce. Each bounce reflects it and takes a quarter off velocity. die
 * always adds an Explosion credited to its player, origin and group.
 */
package hom.objs.projectile;

import hom.Global;
import hom.LAN.events.DrawObj;
import hom.Obj;
import hom.Trigonometry;
import hom.objs.misc.Explosion;
import hom.skills.SkillAntigravity;

import java.awt.Point;
import java.util.HashSet;

public class HandGrenade extends Projectile {

	/**
	 * Holds half of acceleration once the flight time is over; it starts at 1 so the first check
	 * runs.
	 */
	int acc = 1;
	boolean firstCollision = false;
	int timer = 64;

	public HandGrenade(Point pos) {
		super(pos);
		width = 12;
		height = 12;
		maxEnergy = 50;
		energy = maxEnergy;
		decay = 0;
	}

	@Override
	public int getAccelerationDamageTreshold() {
		return 19;
	}

	@Override
	public void run() {
		newPosition = new Point(position.x, position.y);
		Point movePos = Trigonometry.pointOnCircle(position, velocity, angle);
		Point colPos = testMapCollision(movePos.x - position.x, movePos.y - position.y, false);
		HashSet<Obj> interactingObjs = testObjsCollision();
		for (Obj o : interactingObjs)
			if (originID != o.originID || firstCollision)
				if (o.living)
					energy = 0;
		if (colPos != null) {
			firstCollision = true;
			angle = getCollAngle(angle, colPos, false);
			// A speed of 12 drops to 9, but below 4 the integer quarter is 0 and speed stays the
			// same.
			if (velocity > 0)
				velocity -= velocity / 4;
		} else {
			duration--;
			if (duration <= 0) {
				// Trace with acceleration 10 on ground: acc becomes 5 and acceleration -5. On the
				// next tick acc is -2, clamped to 0, and acceleration becomes 0 and stays there.
				if (acc > 0) {
					acc = acceleration / 2;
					if (acc < 0)
						acc = 0;
				}
				falling = testFalling(3);
				if (!falling) {
					acceleration = (short)-acc;
					if (velocity > 0)
						velocity -= velocity / 4;
				}
			}
		}
		move();
		timer--;
		// The fuse ends on the 65th run.
		if (timer < 0)
			die();
	}

	@Override
	public void applySkill(String[] val) {
		if (val[1].equals("antigravity"))
			addSkill(new SkillAntigravity("antigravity", this, Integer.parseInt(val[2]), Integer.parseInt(val[3]), Byte.parseByte(val[4])));
	}

	@Override
	public void die() {
		Global.WORLD.addObject(new Explosion(position, 150, 150, 1000, 50, 20, playerID, originID, getGroupID(), 11, true));
		super.die();
	}

	@Override
	public DrawObj getDrawEvent() {
		return new DrawObj(position.x, position.y, 52, getSkills());
	}

	@Override
	public boolean isSemipervasive() {
		return true;
	}
}
