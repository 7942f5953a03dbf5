/*
 * Lift switch: a small `Switch` whose light is a shine of strength 40 while on, drawn with sprites
 * 4005 (on) and 4006 (off).
 */
package hom.objs.controls;

import hom.LAN.events.DrawObj;

import java.awt.Point;

public class SwitchLift extends Switch{
	
	public SwitchLift(Point pos) {
		super(pos);
		this.width=10;this.height=20;
	}
	
	public boolean use() {
		// `super.use()` returns `false` when paralyzed, and then the light is left untouched.
		if (super.use()){
			changeLight();
			return true;
		}
		return false;
	}
	
	public void processMainScript(){
		super.processMainScript();
		changeLight();
	}
	
	public void changeLight() {
		// Unlike `Switch`, the paralyzed state does not change the shine arguments.
		if (mode!=0) this.applyScript("skill shine 40 -1 -1 2");
		else skills.remove("shine");
	}
	
	public DrawObj getDrawEvent() {
		if (mode!=0) return new DrawObj(position.x,position.y,4005,getSkills());
		else return new DrawObj(position.x,position.y,4006,getSkills());
	}
}
