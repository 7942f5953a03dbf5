/*
 * Valve: a `Switch` with valve sprites 1745 (on) and 1746 (off) and a valve sound on toggle. Its
 * empty `changeLight` means it never glows.
 */
package hom.objs.controls;

import hom.LAN.events.DrawObj;
import hom.Player;
import hom.Sounds;

import java.awt.Point;

public class Valve extends Switch{
	
	public Valve(Point pos) {
		super(pos);
		this.width=20;this.height=20;
	}
	
	public DrawObj getDrawEvent() {
		if (mode!=0) return new DrawObj(position.x,position.y,1745,getSkills());
		else return new DrawObj(position.x,position.y,1746,getSkills());
	}
	
	public void doSwitch() {
		// The sound plays before the toggle, matching the order in `Switch.doSwitch`.
		Player.setSoundEffect(position,600,id,Sounds.VALVE,true);
		if (mode==0) mode=1;
		else mode=0;
	}
	
	public void changeLight() {

	}
}
