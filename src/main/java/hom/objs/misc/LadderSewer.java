/*
 * A Ladder that behaves identically but draws with a different texture id.
 */
package hom.objs.misc;

import hom.LAN.events.DrawObj;

import java.awt.Point;

public class LadderSewer extends Ladder{

	public LadderSewer(Point pos) {
		super(pos);
	}
	
	public DrawObj getDrawEvent(){
		return new DrawObj(position.x, position.y - 6, 1801, getSkills());
	}
}
