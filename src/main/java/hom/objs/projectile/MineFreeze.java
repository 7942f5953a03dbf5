/*
 * Mine with its own Explosion parameters. It draws the same sprite ids as MineElectric and keeps
 * Mine's decay of 0.
 */
package hom.objs.projectile;

import hom.Global;
import hom.LAN.events.DrawObj;
import hom.objs.misc.Explosion;

import java.awt.Point;

public class MineFreeze extends Mine{
	public MineFreeze(Point pos) {
		super(pos);
	}
	
	@Override
	public void explode() {
		Global.WORLD.addObject(
			new Explosion(
					position, 
					100, 100, 1000, 50, 15, playerID, originID, getGroupID(), 7, true));
	}
	
	@Override
	public DrawObj getDrawEvent() {
		if (ticking) {
			if (groundedObj!=null) {
				return new DrawObj(position.x, position.y, 203, getSkills());
			} else {
				return new DrawObj(position.x, position.y+2, 203, getSkills());
			}
		} else {
			if (groundedObj!=null) {
				return new DrawObj(position.x, position.y, 202, getSkills());
			} else {
				return new DrawObj(position.x, position.y+2, 202, getSkills());
			}
		}
	}
}
