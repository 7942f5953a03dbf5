/*
 * A LadderDamaged with identical behaviour, differing only in the texture id it draws with.
 */
package hom.objs.misc;

import hom.LAN.events.DrawObj;

import java.awt.Point;

public class LadderSewerDamaged extends LadderDamaged{

	public LadderSewerDamaged(Point pos) {
		super(pos);
	}
	
	public DrawObj getDrawEvent(){
		return new DrawObj(position.x, position.y - 6, 1803, getSkills());
	}
}
