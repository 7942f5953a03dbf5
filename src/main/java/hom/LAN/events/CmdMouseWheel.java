/*
 * Replays a wheel movement of the stored notch count on Controls; the count is narrowed to short.
 */
package hom.LAN.events;

import hom.Controls;

public class CmdMouseWheel extends CommandEvent {
	short notch;

	public CmdMouseWheel(int notch) {
		this.notch = (short) notch;
	}

	@Override
	public void apply(Controls pc) {
		pc.mouseWheelMoved(notch);
	}

}
