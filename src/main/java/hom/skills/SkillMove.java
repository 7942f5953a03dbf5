/*
 * Moves the owner by a fixed remaining offset, at most speed units per axis on each tick, by
 * adjusting owner.newPosition. It finishes once both offsets reach zero. If a map collision is
 * found, it finishes early and undoes the step.
 */
package hom.skills;

import hom.Obj;

import java.awt.Point;

public class SkillMove extends Skill {
	int speed;
	int shiftX;
	int shiftY;

	public SkillMove(String name, Obj o, int speed, int shiftX, int shiftY) {
		super(name, o);
		this.speed = speed;
		this.shiftX = shiftX;
		this.shiftY = shiftY;
	}

	@Override
	public void run() {
		// The skill finishes on the tick after the last step, not on the tick that consumes the
		// final shift.
		if (shiftX == 0 && shiftY == 0) {
			finished = true;
		} else {
			if (shiftX > 0) {
				// A large shift moves a full speed step; otherwise the remainder is applied and
				// zeroed. For example, shiftX 7 at speed 5 moves 5, then 2.
				if (shiftX > speed) {
					shiftX -= speed;
					owner.newPosition.x += speed;
				} else {
					owner.newPosition.x += shiftX;
					shiftX = 0;
				}
			}

			if (shiftX < 0) {
				if (shiftX < -speed) {
					shiftX += speed;
					owner.newPosition.x -= speed;
				} else {
					// shiftX is negative here, so adding it moves left by the remainder.
					owner.newPosition.x += shiftX;
					shiftX = 0;
				}
			}

			if (shiftY > 0) {
				if (shiftY > speed) {
					shiftY -= speed;
					owner.newPosition.y += speed;
				} else {
					owner.newPosition.y += shiftY;
					shiftY = 0;
				}
			}

			if (shiftY < 0) {
				if (shiftY < -speed) {
					shiftY += speed;
					owner.newPosition.y -= speed;
				} else {
					owner.newPosition.y += shiftY;
					shiftY = 0;
				}
			}

			// The test uses the whole delta between newPosition and position for this tick,
			// covering both axes together.
			Point colPos = owner.testMapCollision(owner.newPosition.x - owner.position.x,
					owner.newPosition.y - owner.position.y, false);
			if (colPos != null) {
				// On collision newPosition is pointed back at position, and both shifts are
				// cleared so nothing is left to replay.
				owner.newPosition = owner.position;
				finished = true;
				shiftX = 0;
				shiftY = 0;
			}
		}
	}

	public String getSkillParams() {
		return "skill " + name + " " + speed + " " + shiftX + " " + shiftY + ";";
	}
}
