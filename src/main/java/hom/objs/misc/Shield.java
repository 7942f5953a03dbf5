/*
 * An immortal 58 by 88 object whose role follows gravityOn: with gravity off it counts as a shield
 * and is tangible, and with gravity on it is neither. Its draw id comes from gravityOn and mode,
 * it sits on layer 5, and it also accepts shock skills.
 */
package hom.objs.misc;

import hom.LAN.events.DrawObj;
import hom.Obj;
import hom.skills.SkillShock;

import java.awt.Point;

public class Shield extends Obj
{
	/**
	 * Shield Constructor
	 */
	public Shield(Point p)
	{
		super(p);
		width = 58;
		height = 88;
		maxEnergy = 5000;
		energy = maxEnergy;
		immortal = true;
		decay = 0;
		// The script text embeds this instance's own id, so each Shield builds its own line.
		script = "&use@^player>skill hold " + id + " 10 -10 1;";
	}
	
	@Override
	public DrawObj getDrawEvent()
	{
		// Gravity on picks 1820 or 1821 drawn 2 less on y, gravity off picks 1822 or 1823
		// unshifted, and mode 0 takes the first id of each pair.
		if (gravityOn)
		{
			if (mode == 0)
				return new DrawObj(position.x, position.y - 2, 1820, getSkills());
			else
				return new DrawObj(position.x, position.y - 2, 1821, getSkills());
		}
		else
		{
			if (mode == 0)
				return new DrawObj(position.x, position.y, 1822, getSkills());
			else
				return new DrawObj(position.x, position.y, 1823, getSkills());
		}
	}
	
	@Override
	public int getLayerDefault()
	{
		return 5;
	}
	
	@Override
	public boolean isShield()
	{
		return !gravityOn;
	}
	
	@Override
	public boolean isTangible()
	{
		return !gravityOn;
	}

	@Override
	public void applySkill(String[] val)
	{
		super.applySkill(val);
		if (val[1].equals("shock"))
			addSkill(new SkillShock("shock", this, Integer.parseInt(val[2]), Integer.parseInt(val[3]), Byte.parseByte(val[4])));
	}
}
