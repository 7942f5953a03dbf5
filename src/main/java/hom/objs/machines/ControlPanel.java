/*
 * Immortal, intangible 98 by 78 semisolid machine on layer -2 that offers a use hint and is drawn
 * 2 units up.
 */
package hom.objs.machines;

import hom.LAN.events.DrawObj;

import java.awt.Point;

public class ControlPanel extends Machine {

	public ControlPanel(Point position) {
		super(position);
		width = 98;
		height = 78;
		maxEnergy = 2500;
		energy = maxEnergy;
		decay = 0;
		script = "";
		immortal = true;
	}

	@Override
	public DrawObj getDrawEvent() {
		return new DrawObj(position.x, position.y - 2, 4045, getSkills());
	}

	@Override
	public boolean isSemisolid() {
		return true;
	}

	@Override
	public boolean isTangible() {
		return false;
	}

	public boolean showUseHint() {
		return true;
	}

	public int getLayerDefault() {
		return -2;
	}

}
