/*
 * A 38 by 38 Pipe piece drawn with id 1701, shifted 2 less on x than its position.
 */
package hom.objs.pipes;

import hom.LAN.events.DrawObj;

import java.awt.Point;

public class PipeUpRight extends Pipe
{
	/**
	 * pipeUpRight Constructor
	 */
	public PipeUpRight(Point p)
	{
		super(p);
		width = 38;
		height = 38;
	}
	
	@Override
	public DrawObj getDrawEvent()
	{
		return new DrawObj(position.x - 2, position.y, 1701, getSkills());
	}
}
