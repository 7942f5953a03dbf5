/*
 * Replays a text command by storing it in Controls.command and then calling processCommand.
 */
package hom.LAN.events;

import hom.Controls;

public class CmdSendCommand extends CommandEvent {
	String cmd;

	public CmdSendCommand(String cmd) {
		this.cmd = cmd;
	}

	@Override
	public void apply(Controls pc) {
		// processCommand takes no argument, so the command reaches it only through this field,
		// which must be set first.
		pc.command = cmd;
		pc.processCommand();
	}

}
