/*
 * Electric switch: a taller `Switch` that plays the switch sound instead of a click, draws sprites
 * 3998 (on) and 3999 (off) even while paralyzed, and has no light.
 */
package hom.objs.controls;

import hom.LAN.events.DrawObj;
import hom.Player;
import hom.Sounds;

import java.awt.Point;

public class SwitchElectric extends Switch{
	public SwitchElectric(Point pos) {
		super(pos);
		this.width=18;this.height=38;
	}
	
	public DrawObj getDrawEvent() {
		if (mode!=0) return new DrawObj(position.x,position.y,3998,getSkills());
		else return new DrawObj(position.x,position.y,3999,getSkills());
	}
	
	public void doSwitch() {
		Player.setSoundEffect(position,600,id,Sounds.SWITCH,true);
		if (mode==0) mode=1;
		else mode=0;
	}
	
	/**
	 * An empty override, so the `changeLight` calls in `Switch.use` and `Switch.processMainScript`
	 * add or remove no shine.
	 */
	public void changeLight() {

	}
}
