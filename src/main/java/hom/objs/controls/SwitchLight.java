/*
 * Light switch: an immortal, intangible use-toggle of `mode` between 0 and 1 with a click sound,
 * always drawn with sprite 4004 and showing a use hint. `run` only advances its skills.
 */
package hom.objs.controls;

import hom.LAN.events.DrawObj;
import hom.Obj;
import hom.Player;
import hom.Sounds;
import hom.skills.SkillModified;

import java.awt.Point;

public class SwitchLight extends Obj{
	
	public SwitchLight(Point pos) {
		super(pos);
		this.width=10;this.height=10;
		this.maxEnergy=100;energy=maxEnergy;
		this.decay=0;
		immortal=true;
	}
	
	public void run(){
		runSkills();
	}
	
	public boolean showUseHint() {
		return true;
	}

	public DrawObj getDrawEvent() {
		return new DrawObj(position.x,position.y,4004,getSkills());
	}
	
	public boolean use(){
		Player.setSoundEffect(position,600,id,Sounds.BUTT_CLICK,true);
		// A nonzero mode resets to 0, so `mode` only ever moves between 0 and 1 here.
		if (mode!=0) mode=0;
		else mode=1;
		
		// `true` is returned no matter what `super.use()` yields.
		super.use();
		return true;
	}
	
	public int getLayerDefault(){
		return -2;
	}
	
	public boolean isTangible() {
		return false;
	}
	
	public void applySkill(String[] val){
		// Only "modified" skills are added, with two int and two byte arguments; any other name
		// has no effect.
		if (val[1].equals("modified"))
			addSkill(new SkillModified("modified",this,Integer.parseInt(val[2]),Integer.parseInt(val[3]),
				Byte.parseByte(val[4]),Byte.parseByte(val[5])));
	}
}
