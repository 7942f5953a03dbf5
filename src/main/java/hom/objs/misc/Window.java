/*
 * An invisible, immortal 18 by 78 object on layer -3 that is solid and tangible and drawn with id
 * 1061. On death it plays a sound and requests a glass-shards effect on itself before the base die
 * runs. applySkill adds heat-damage-without-burn skills and the effectGlassShards skill.
 */
package hom.objs.misc;

import hom.LAN.events.DrawObj;
import hom.Obj;
import hom.Player;
import hom.Sounds;
import hom.skills.AssembledSkills;
import hom.skills.SkillEffectGlassShards;

import java.awt.Point;

public class Window extends Obj
{
	/**
	 * Window Constructor
	 */
	public Window(Point p)
	{
		super(p);
		width = 18;
		height = 78;
		maxEnergy = 500;
		energy = maxEnergy;
		decay = 0;
		immortal = true;
		gravityOn = false;
		invisible = true;
	}
	
	@Override
	public DrawObj getDrawEvent()
	{
		return new DrawObj(position.x, position.y, 1061, getSkills());
	}
	
	@Override
	public boolean isSolid()	{return true;}
	@Override
	public boolean isTangible()	{return true;}
	@Override
	public int getLayerDefault()	{return -3;}

	@Override
	public void die()
	{
		Player.setSoundEffect(position, 1000, id, Sounds.JAR_DIE, true);
		// Both calls come before super.die, so they run ahead of whatever the base death handling
		// does.
		applyScript("skill effectGlassShards 60 10 10");
		super.die();
	}
	
	@Override
	public void applySkill(String[] val)
	{
		super.applySkill(val);
		AssembledSkills.applySkillsForHeatDamageNoBurn(this, val);
		// The three arguments are parsed from val[2] to val[4], and a missing or non-numeric value
		// throws.
		if (val[1].equals("effectGlassShards"))
			addSkill(new SkillEffectGlassShards("effectGlassShards", this, Integer.parseInt(val[2]), Integer.parseInt(val[3]), Integer.parseInt(val[4])));
 	}
}
