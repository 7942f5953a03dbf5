/*
 * Immortal, intangible 120 by 158 semisolid machine on layer -1 whose use toggles between mode 0
 * (frame 4100) and mode 1 (frame 4101), playing a door sound and passing the use on only when
 * going back to 0.
 */
package hom.objs.machines;

import hom.LAN.events.DrawObj;
import hom.Player;
import hom.Sounds;

import java.awt.Point;

public class Hood extends Machine {

	public Hood(Point position) {
		super(position);
		width = 120;
		height = 158;
		maxEnergy = 500;
		energy = maxEnergy;
		decay = 0;
		script = "";
		immortal = true;
	}

	public boolean use() {
		if (!dead) {
			// While alive, a use at mode 0 just sets mode 1, and a use at any higher mode resets
			// to 0 and delegates; true is returned whether or not it is dead.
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
			return new DrawObj(position.x, position.y - 6, 4100, getSkills());
		} else {
			return new DrawObj(position.x, position.y - 6, 4101, getSkills());
		}
	}

	public boolean showUseHint() {
		return true;
	}

	@Override
	public boolean isSemisolid() {
		return true;
	}

	@Override
	public boolean isTangible() {
		return false;
	}

	public int getLayerDefault() {
		return -1;
	}
}
