package hom.objs.projectile;

import hom.Global;
import hom.LAN.events.DrawObj;
import hom.Obj;
import hom.Player;
import hom.Trigonometry;

import java.awt.Point;

/**
 * Punch reaches out from the owner's current position to maxLength and back again.
 */
public class MeleePunch extends Projectile {

	// type
	int type = 0;

	int maxLength = 50;
	int length = 0;
	boolean grow = true;

	// position at origin
	Point playerPosition;

	/** Public can be owned by player and does something. Drawn to the screen, tangible, affected by physics. */
	public MeleePunch(Point pos) {
		super(pos);
		this.width = 5;
		this.height = 5;
		maxEnergy = 50;
		energy = maxEnergy;
		decay = 0;

		// get player
		Player player = Global.WORLD.getPlayerByID(playerID);
		if (player != null && player.PLAYER != null) {
			this.playerPosition = player.PLAYER.newPosition;
		} else {
			this.playerPosition = pos;
		}
	}

	@Override
	public void run() {
		newPosition = new Point(position.x, position.y);

		// Without an owner player the punch ends.
		Player player = Global.WORLD.getPlayerByID(playerID);
		if (player != null && player.PLAYER != null) {
			// position
			playerPosition = player.PLAYER.newPosition;

			// length
			if (grow == true) {
				// Growth can overshoot before the clamp, e.g. velocity 15 gives 0, 15, 30, 45, 60,
				// then 50 and retract.
				if (length < maxLength) {
					length += velocity;
				} else {
					length = maxLength;
					grow = false;
				}
			} else if (length > 0) {
				// Retracting may go below zero; the next tick then ends the punch.
				length -= velocity;
			} else {
				energy = 0; // die
				length = 0;
			}

			if (length > 0) {
				// Measured from the player rather than from the punch itself, so the fist follows
				// the owner.
				Point movePos = Trigonometry.pointOnCircle(playerPosition, length, angle);
				// ~ test collisions
				testMapCollision(movePos.x - position.x, movePos.y - position.y, false);
				testObjsCollision();
				this.move();
			}

		} else {
			energy = 0; // die
		}

	}

	@Override
	public int takeDamage(Obj o) {
		energy = 0; // die
		//get damage
		return 10; 
	}

	@Override
	public DrawObj getDrawEvent() {
		return new DrawObj(position.x, position.y, -1, getSkills());
	}

	@Override
	public boolean isPervasive(){
		return true;
	}

}
