/*
 * Armor pickup with 1000 energy. Its collide script gives the colliding player an armor skill and
 * then kills the pickup; it draws sprite 20 and reports a respawn time of 2000.
 */
package hom.objs.armor;

import hom.LAN.events.DrawObj;
import hom.Obj;

import java.awt.Point;

public class Armor extends Obj{
	
	public Armor(Point pos) {
		super(pos);
		this.width=32;this.height=18;
		this.maxEnergy=1000;energy=maxEnergy;
		this.decay=6;
		this.script="&collide@^player>skill armor 1000 1000 30 0.5f;^this>die;";
	}
	
	/**
	 * A fixed sprite, with no offset for the grounded state.
	 */
	public DrawObj getDrawEvent() {
		return new DrawObj(position.x,position.y,20,getSkills());
	}
	
	public int getTimeToRespawn() {
		return 2000;
	}
	public boolean isItem() {
		return true;
	}
}
