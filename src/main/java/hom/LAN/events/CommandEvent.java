/*
 * Serializable base for replayable input commands; both hooks do nothing unless a subclass
 * overrides them.
 */
package hom.LAN.events;

import hom.AI.GamePlayPerceptronAI;
import hom.Controls;

import java.io.Serializable;

public class CommandEvent implements Serializable {
	public void apply(Controls pc) {}
	public void applyToAI(GamePlayPerceptronAI ai) {}
}
