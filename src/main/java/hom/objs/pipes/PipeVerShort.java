/*
 * An 18 by 58 Pipe piece drawn with id 1720, offset by -1 on x and +2 on y.
 */
package hom.objs.pipes;

import hom.LAN.events.DrawObj;

import java.awt.Point;

public class PipeVerShort extends Pipe
{
	/**
	 * pipeVerShort Constructor
	 */
	public PipeVerShort(Point p)
	{
		super(p);
		width = 18;
		height = 58;
	}
	
	@Override
	public DrawObj getDrawEvent()
	{
		return new DrawObj(position.x - 1, position.y + 2, 1720, getSkills());
	}
}
