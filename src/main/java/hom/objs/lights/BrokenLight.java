/*
 * Flickers by attaching and removing skills on a timer; it extends Obj rather than Light, so it
 * lights no blocks itself. Each run either counts duration down or, at zero, flips mode: leaving
 * mode 1 removes "shine" and starts an off spell of randInt(1, 32) ticks, while leaving mode 0
 * applies shine and shock for randInt(2, 24) ticks. applySkill turns those script lines into skill
 * objects before Obj.run continues.
 */
package hom.objs.lights;

import hom.LAN.events.DrawObj;
import hom.Obj;
import hom.Trigonometry;
import hom.skills.SkillModified;
import hom.skills.SkillShine;
import hom.skills.SkillShock;

import java.awt.Point;

public class BrokenLight extends Obj {
	/**
	 * Ticks left in the current on or off spell; it starts at 0, so the first run call switches
	 * state at once.
	 */
	int duration = 0;
	
	public BrokenLight(Point pos) {
		super(pos);
		width = 28;
		height = 18;
		maxEnergy  = 100;
		energy = maxEnergy;
		decay = 0;
		immortal = true;
		gravityOn = false;
	}

	@Override
	public void run() {
			if(duration <= 0) {
				if(mode != 0) {
					skills.remove("shine");
					mode = 0;
					duration = Trigonometry.randInt(1, 32); 				
				} else {
					duration = Trigonometry.randInt(2, 24);
					applyScript("skill shine 90  -1 -1 3");
					applyScript("skill shock "+duration+" "+duration+" -1");
					mode = 1;
				}
			} else {
				duration--;
			}
		super.run();
	}

	@Override
	public DrawObj getDrawEvent() {
		return new DrawObj(position.x, position.y, 900, getSkills());
	}
	
	@Override
	public int getLayerDefault() {
		return -2;
	}	
	
	@Override
	public boolean isTangible() {
		return false;
	}
	
	@Override
    public void applySkill(String[] val) {
		super.applySkill(val);
		if(val[1].equals("modified")) {
			// Token 1 names the skill and the following tokens are parsed as numbers, so a missing
			// or non-numeric token throws.
			addSkill(new SkillModified("modified", this, Integer.parseInt(val[2]), Integer.parseInt(val[3]), Byte.parseByte(val[4]), Byte.parseByte(val[5])));
		}
		if(val[1].equals("shock")) {
			addSkill(new SkillShock("shock", this, Integer.parseInt(val[2]), Integer.parseInt(val[3]), Byte.parseByte(val[4])));
		}
		if(val[1].equals("shine")) {
			addSkill(new SkillShine("shine", this, Integer.parseInt(val[2]), Integer.parseInt(val[3]), Integer.parseInt(val[4]), Integer.parseInt(val[5])));
		}
    }
}
