/*
 * Matches Window's size, solidity, layer and invisibility, but it is drawn with id 1062 and has no
 * death effect. Its empty applySkill skips super, so it ignores every skill.
 */
package hom.objs.misc;

import hom.LAN.events.DrawObj;
import hom.Obj;

import java.awt.Point;

public class WindowThin extends Obj
{
	/**
	 * WindowThin Constructor
	 */
	public WindowThin(Point p)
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
		return new DrawObj(position.x, position.y, 1062, getSkills());
	}
	
	@Override
	public boolean isSolid()	{return true;}
	@Override
	public boolean isTangible()	{return true;}
	@Override
	public int getLayerDefault()	{return -3;}
	
	@Override
	public void applySkill(String[] val) {}
}
