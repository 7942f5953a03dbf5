/*
 * Serializable command that calls focusLost on the Controls it is applied to.
 */
package hom.LAN.events;

import hom.Controls;

public class CmdFocusLost extends CommandEvent {

	@Override
	public void apply(Controls pc) {
		pc.focusLost();
	}
}
