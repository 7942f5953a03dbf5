/*
 * Adds SporeDust projectiles to Global.WORLD on each run call, with the count set by mode, and
 * then runs the base Obj tick. It starts in mode 1. applySkill layers the heat-damage-without-burn
 * skill set over the base skills.
 */
package hom.objs.misc;

import hom.Global;
import hom.LAN.events.DrawObj;
import hom.Obj;
import hom.Trigonometry;
import hom.objs.projectile.SporeDust;
import hom.skills.AssembledSkills;

import java.awt.Point;

public class SporeGenerator extends Obj
{
	/**
	 * SporeGenerator Constructor
	 */
	public SporeGenerator(Point p)
	{
		super(p);
		width = 39;
		height = 39;
		maxEnergy = 90;
		energy = maxEnergy;
 		immortal = true;
 		gravityOn = false;
 		mode = 1;
	}

	@Override
	public DrawObj getDrawEvent()
	{
		return new DrawObj(position.x, position.y-2, -2601, getSkills());
	}
	
	@Override
	public void run()
	{
		// Mode 2 makes a burst sized by randInt(5, 10). Each spore's first argument is drawn from
		// 5 to 42, and the spore carries this object's originID, playerID and group id.
		if (mode == 2)
		{
			int fragmentCounts = Trigonometry.randInt(5, 10);
			for (int i = 0; i < fragmentCounts; i++)
			{
				SporeDust p = new SporeDust(position);
				p.setProjectile(
					Trigonometry.randInt(5, 42), Trigonometry.randInt(5, 20), 
					Trigonometry.randInt(0, 180), originID, playerID, getGroupID());
				Global.WORLD.addObject(p);
			}
		}
		
		// Mode 1 adds exactly one spore per tick with a narrower first range of 5 to 20, and any
		// other mode adds none.
		if (mode == 1)
		{
			int fragmentCounts = 1;
			for (int i = 0; i < fragmentCounts; i++)
			{
				SporeDust p = new SporeDust(position);
				p.setProjectile(
					Trigonometry.randInt(5, 20), Trigonometry.randInt(5, 20), 
					Trigonometry.randInt(0, 180), originID, playerID, getGroupID());
				Global.WORLD.addObject(p);
			}
		}
		
		super.run();
	}

	@Override
	public void applySkill(String[] val)
	{
		super.applySkill(val);
		AssembledSkills.applySkillsForHeatDamageNoBurn(this, val);
	}
}
