/*
 * The flame object a Candle spawns above itself. Gravity is off, so it stays where it was placed,
 * and its constructor attaches a "candle" skill with value 10 through applySkill, which maps that
 * line to SkillCandleFire.
 */
package hom.objs.lights;

import hom.LAN.events.DrawObj;
import hom.Obj;
import hom.skills.SkillCandleFire;

import java.awt.Point;

public class LightCandle extends Obj {

	public LightCandle(Point pos) {
		super(pos);
		width = 4;
		height = 4;
		maxEnergy  = 10;
		energy = maxEnergy;
		decay = 0;
		immortal = true;
		gravityOn = false;
		applyScript("skill candle 10");
	}
	
	@Override
	public DrawObj getDrawEvent() {
		return new DrawObj(position.x, position.y, 964, getSkills());
	}	

	@Override
	public boolean isTangible() {
		return false;
	}
	
	@Override
    public void applySkill(String[] val) {
		super.applySkill(val);				
		if(val[1].equals("candle")) {
			addSkill(new SkillCandleFire("candle", this, Integer.parseInt(val[2])));
		}
    }
}
