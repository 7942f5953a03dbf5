/*
 * Immortal 118 by 58 machine on layer -1 whose use toggles between closed (mode 0) and open (mode
 * 1); closing plays a door sound and passes the use on, and the open state is semisolid.
 */
package hom.objs.machines;

import hom.LAN.events.DrawObj;
import hom.Player;
import hom.Sounds;

import java.awt.Point;

public class Freezer extends Machine {

	public Freezer(Point position) {
		super(position);
		width = 118;
		height = 58;
		maxEnergy = 500;
		energy = maxEnergy;
		decay = 0;
		script = "";
		immortal = true;
	}

	public boolean use() {
		if (!dead) {
			// The first use only sets mode 1; the next use sets mode 0, plays the sound and calls
			// super.use(). Dead freezers ignore use, yet true is returned every time.
			if (mode > 0) {
				mode = 0;
				Player.setSoundEffect(position, 500, id, Sounds.DOOR_OPEN, true);
				super.use();
			} else {
				mode = 1;// anim
			}
		}
		return true;
	}


	@Override
	public DrawObj getDrawEvent() {
		if (mode == 0) {
			return new DrawObj(position.x, position.y - 2, 4014, getSkills());
		} else {
			return new DrawObj(position.x, position.y - 3, 4013, getSkills());
		}
	}

	public boolean showUseHint() {
		return true;
	}

	@Override
	public boolean isSemisolid() {
		// Semisolid only when mode is not 0.
		if (mode == 0) {
			return false;
		} else {
			return true;
		}
	}

	public int getLayerDefault() {
		return -1;
	}

}
