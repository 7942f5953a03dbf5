/*
 * Red card reader with the same behaviour as the blue one: an immortal, intangible use-toggle of
 * `mode` between 0 and 1 with a click sound. It is drawn with sprites 4992 for mode 0 and 4993
 * otherwise.
 */
package hom.objs.controls;

import hom.LAN.events.DrawObj;
import hom.Obj;
import hom.Player;
import hom.Sounds;
import hom.skills.SkillModified;

import java.awt.Point;

public class CardReaderRed extends Obj{
	
	public CardReaderRed(Point pos) {
		super(pos);
		this.width=14;this.height=20;
		this.maxEnergy=100;energy=maxEnergy;
		this.decay=0;
		immortal=true;
	}
	
	public void run(){
		runSkills();
	}
	
	public boolean showUseHint() {
		return false;
	}

	public DrawObj getDrawEvent() {
		if (mode==0) return new DrawObj(position.x,position.y,4992,getSkills());
		else return new DrawObj(position.x,position.y,4993,getSkills());
	}
	
	public boolean use(){
		Player.setSoundEffect(position,600,id,Sounds.BUTT_CLICK,true);
		// A nonzero mode goes to 0 and mode 0 goes to 1, which keeps the value at 0 or 1.
		if (mode!=0) mode=0;
		else mode=1;
		
		// The return value of `super.use()` is ignored; a use always reports success.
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
		// Only "modified" is accepted, parsing two ints and two bytes from `val[2]` to `val[5]`;
		// other skills are dropped silently.
		if (val[1].equals("modified"))
			addSkill(new SkillModified("modified",this,Integer.parseInt(val[2]),Integer.parseInt(val[3]),
				Byte.parseByte(val[4]),Byte.parseByte(val[5])));
	}
}
