/*
 * Base switch: an immortal, intangible object on layer -2 whose `mode` toggles through `doSwitch`,
 * triggered by a player's use or by a "switch" script line. `changeLight` keeps a shine skill in
 * step with `mode` after use and after the main script runs. A paralyzed switch refuses use and
 * draws a separate sprite. Subclasses override `doSwitch`, `changeLight` and drawing.
 */
package hom.objs.controls;

import hom.LAN.events.DrawObj;
import hom.Obj;
import hom.Player;
import hom.Sounds;
import hom.skills.SkillModified;
import hom.skills.SkillParalyzed;
import hom.skills.SkillShine;
import hom.skills.SkillShock;
import hom.skills.SkillTalk;

import java.awt.Point;

public class Switch extends Obj{
	
	public Switch(Point pos) {
		super(pos);
		this.width=28;this.height=28;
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
		// Paralysis takes priority: sprite 4002 is shown regardless of `mode`.
		if (paralyzed==false){
			if (mode!=0) return new DrawObj(position.x,position.y,4001,getSkills());
			else return new DrawObj(position.x,position.y,4000,getSkills());
		}else return new DrawObj(position.x,position.y,4002,getSkills());
	}
	
	/**
	 * The order is toggle, then light update, then `super.use()`, whose result becomes this
	 * method's result. A paralyzed switch changes nothing and returns `false`.
	 */
	public boolean use(){
		if (!paralyzed){
			doSwitch();
			changeLight();
			return super.use();
		}
		return false;
	}

	public String[] processScriptLine(String line){
		String[] val=super.processScriptLine(line);
		if (val!=null){
			// The "switch" command is consumed here: returning `null` tells the caller the line is
			// handled. This path toggles `mode` without calling `changeLight`.
			if (val[0].equals("switch")){
				doSwitch();
				return null;
			}
		}
		return val;
	}
	public void doSwitch() {
		Player.setSoundEffect(position,600,id,Sounds.BUTT_CLICK,true);
		if (mode==0) mode=1;
		else mode=0;
	}
	
	public void processMainScript(){
		// After the main script may have set `mode` or paralysis, the light is resynced.
		super.processMainScript();
		changeLight();
	}
	
	public void changeLight() {
		// On, and not paralyzed, applies shine with last argument 2; on and paralyzed uses 1. Off
		// removes the "shine" entry by key.
		if (mode!=0){
			if (!paralyzed) this.applyScript("skill shine 60 -1 -1 2");
			else this.applyScript("skill shine 60 -1 -1 1");
		}
		else skills.remove("shine");
	}
	
	public int getLayerDefault(){
		return -2;
	}
	
	public boolean isTangible() {
		return false;
	}
	
	public void applySkill(String[] val){
		// Each check is independent and `super.applySkill` is not called. A skill name matching
		// none of these is ignored, and missing arguments throw `ArrayIndexOutOfBoundsException`.
		if (val[1].equals("modified"))
			addSkill(new SkillModified("modified",this,Integer.parseInt(val[2]),Integer.parseInt(val[3]),
				Byte.parseByte(val[4]),Byte.parseByte(val[5])));
		if (val[1].equals("shock"))
			addSkill(new SkillShock("shock",this,Integer.parseInt(val[2]),Integer.parseInt(val[3]),
				Byte.parseByte(val[4])));
		if (val[1].equals("talk"))
			addSkill(new SkillTalk("talk",this,Integer.parseInt(val[2]),Integer.parseInt(val[3])));
		if (val[1].equals("shine"))
			addSkill(new SkillShine("shine",this,Integer.parseInt(val[2]),Integer.parseInt(val[3]),
				Integer.parseInt(val[4]),Integer.parseInt(val[5])));
		if (val[1].equals("paralyzed")){
			addSkill(new SkillParalyzed("paralyzed",this,Integer.parseInt(val[2]),Integer.parseInt(val[3])));
		}
	}
}
