package hom.objs.projectile;

import hom.Global;
import hom.LAN.events.DrawObj;
import hom.Obj;
import hom.Player;
import hom.Trigonometry;
import hom.skills.SkillAntigravity;

import java.awt.Point;

public class Stone extends Projectile {

	/**
	 * Starts at 1 so the first ground contact computes it from acceleration.
	 */
	int acc = 1;

	public Stone(Point pos) {
		super(pos);

		width = 12;
		height = 12;
		maxEnergy = 25;
		energy = maxEnergy;
		decay = 0;
		immortal = true;

		// Group -1 from the start, the same value takeDamage resets it to.
		setGroupID((byte) -1);
	}

	@Override
	public int getAccelerationDamageTreshold() {
		return 21;
	}

	@Override
	public void run() {
		newPosition = new Point(position.x, position.y);
		Point movePos = Trigonometry.pointOnCircle(position, velocity, angle);
		Point colPos = testMapCollision(movePos.x - position.x, movePos.y
				- position.y, false);

		for (Obj o : testObjsCollision()) {
			// Only a resting stone, grounded with zero velocity, can be picked up.
			if (grounded && velocity == 0) {
				// A resting stone is picked up by the player object touching it.
				if (o.playerID > -1) {
					Player p = Global.WORLD.getPlayerByID(o.playerID);
					// Only the player's own object picks the stone up, not some other object
					// sharing that playerID.
					if (p != null && p.PLAYER.equals(o)) {
						o.applyScript("weapon stone;ammo stone_piece 1");
						die();
					}
				}
			}
		}

		if (colPos != null) {
			angle = getCollAngle(angle, colPos, false);

			// Example: velocity 7 becomes 7 - 7/4 = 6. Velocity 3 gives 3/4 = 0, so the check
			// below drops it to 2.
			int original_vel = velocity;

			if (velocity > 0) {
				velocity -= velocity / 4;
			}

			// In case velocity was too small to change (even if offset by the
			// multiple of 4)
			if (original_vel <= velocity && velocity > 0) {
				velocity--;
			}

		} else {

			duration--;

			if (duration <= 0) {
				// Halve the acceleration with each hit to the ground.
				if (acc > 0) {
					// Once acc reaches 0, the acc > 0 guard keeps it at 0 for every later landing.
					acc = acceleration / 2;
					if (acc < 0) {
						acc = 0;
					}
				}

				falling = testFalling(3);

				if (!falling) {

					// Negative number, enough to slowly slow it down.
					acceleration = (short) (-acc);

					int original_vel = velocity;

					if (velocity > 0) {
						velocity -= velocity / 4;
					}

					// In case velocity was too small to change (even if offset
					// by the multiple of 4)
					if (original_vel <= velocity && velocity > 0) {
						velocity--;
					}

				}

			}

		}

		move();

	}

	@Override
	public int takeDamage(Obj o) {
		// Damage is twice the current velocity. The stone then stops and becomes its own origin
		// with no player, so it no longer counts as the thrower's.
		int damage = velocity * 2;
		velocity = 0;
		originID = id;
		playerID = -1;
		setGroupID((byte) -1);
		return damage;
	}

	@Override
	public DrawObj getDrawEvent() {
		return new DrawObj(position.x, position.y + 2, 152, getSkills());
	}

	@Override
	public boolean isSemipervasive() {
		return true;
	}

	@Override
	public void applySkill(String[] val) {

		// Does not call super. Only "antigravity" is handled: val[2] and val[3] are parsed as ints
		// and val[4] as a byte.
		if (val[1].equals("antigravity")) {
			addSkill(new SkillAntigravity("antigravity", this, Integer
					.parseInt(val[2]), Integer.parseInt(val[3]), Byte
					.parseByte(val[4])));
		}

	}

	@Override
	public int getLayerDefault() {
		return 5;
	}

}
