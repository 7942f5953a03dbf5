/*
 * BaseDoor drawn with frames 1415 (closed) and 1416 (open); its liftSwitch plays the door sound
 * and flips mode between 0 and 1.
 */
package hom.objs.machines;

import hom.LAN.events.DrawObj;
import hom.Player;
import hom.Sounds;

import java.awt.Point;

public class BaseDoor2 extends BaseDoor {

	public BaseDoor2(Point position) {
		super(position);
		width = 110;
		height = 140;
	}

	@Override
	public DrawObj getDrawEvent() {
		if (mode == 0) {
			return new DrawObj(position.x, position.y - 7, 1415, getSkills());
		} else {
			return new DrawObj(position.x, position.y - 7, 1416, getSkills());
		}
	}

	@Override
	public void liftSwitch() {// open/close
		Player.setSoundEffect(position, 600, id, Sounds.LIFT_DOOR, true);
		// Any nonzero mode goes back to 0.
		if (mode == 0)
			mode = 1;
		else
			mode = 0;
	}

}
