/*
 * An immortal 115 by 8 semisolid strip with gravity off that is drawn with id 1164. Its run does
 * nothing, so any per-tick effect comes from the effectWaterfall skill it requests on itself at
 * construction.
 */
package hom.objs.misc;

import hom.LAN.events.DrawObj;
import hom.Obj;
import hom.Trigonometry;
import hom.skills.SkillEffectWaterfall;

import java.awt.Point;

public class Waterfill extends Obj
{
	/**
	 * Waterfill Constructor
	 */
	public Waterfill(Point p)
	{
		super(p);
		width = 115;
		height = 8;
		maxEnergy = 90;
		energy = maxEnergy;
 		immortal = true;
 		gravityOn = false;
 		mode = 1;
 		// The first skill argument is randInt(2, 10) chosen per instance, and the two -1 values
 		// are parsed as integers by applySkill.
 		applyScript("skill effectWaterfall " + Trigonometry.randInt(2, 10) + " -1 -1");
	}

	@Override
	public DrawObj getDrawEvent()
	{
		return new DrawObj(position.x, position.y, 1164, getSkills());
	}
	
	@Override
	public void run() {}

	@Override
	public void applySkill(String[] val)
	{
		super.applySkill(val);
		if (val[1].equals("effectWaterfall"))
			addSkill(new SkillEffectWaterfall("effectWaterfall", this, Integer.parseInt(val[2]), Integer.parseInt(val[3]), Integer.parseInt(val[4])));
	}
	
	@Override
	public boolean isSemisolid()	{return true;}
}
