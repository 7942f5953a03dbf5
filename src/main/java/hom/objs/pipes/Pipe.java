/*
 * The base pipe piece: a 24 by 39 immortal object on layer -3 with gravity off that accepts shock
 * skills. The pipe subclasses reuse this behaviour and mostly change only size and draw id.
 */
package hom.objs.pipes;

import hom.LAN.events.DrawObj;
import hom.Obj;
import hom.Player;
import hom.Sounds;
import hom.skills.SkillShock;

import java.awt.Point;

public class Pipe extends Obj
{
	/**
	 * Pipe Constructor
	 */
	public Pipe(Point p)
	{
		super(p);
		width = 24;
		height = 39;
		maxEnergy = 50;
		energy = maxEnergy;
		decay = 0;
		immortal = true;
		gravityOn = false;
	}
	
	@Override
	public DrawObj getDrawEvent()
	{
		return new DrawObj(position.x, position.y - 2, 801, getSkills());
	}
	
	@Override
	public void collisionEffect(Obj collidingObj)
	{
		// Only an object that is not grounded triggers the hit sound and the base collision
		// effect, and a grounded object touching the pipe causes nothing.
		if (!collidingObj.grounded)
		{
			Player.setSoundEffect(position, 700, id, Sounds.BARREL_HIT, false);
			super.collisionEffect(collidingObj);
		}
	}
	
	@Override
	public void applySkill(String[] val)
	{
		super.applySkill(val);
		if (val[1].equals("shock"))
			addSkill(new SkillShock("shock", this, Integer.parseInt(val[2]), Integer.parseInt(val[3]), Byte.parseByte(val[4])));
	}
	
	@Override
	public int getLayerDefault()	{return -3;}
}
