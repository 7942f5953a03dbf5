/*
 * Mine whose explode() spawns an Explosion with its own parameters and draws sprites 202 and 203.
 */
package hom.objs.projectile;

import hom.Global;
import hom.LAN.events.DrawObj;
import hom.objs.misc.Explosion;

import java.awt.Point;

public class MineElectric extends Mine{
	public MineElectric(Point pos) {
		super(pos);
		// Decay is set to 50, unlike the 0 that the base Mine sets.
		decay = 50;
	}	
	
	@Override
	public void explode() {
		Global.WORLD.addObject(
			new Explosion(
					position, 
					350, 350, 1000, 50, 15, playerID, originID, getGroupID(), 15, true));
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
