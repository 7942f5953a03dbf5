/*
 * Has the same 18 by 58 bounds and draw offset as PipeVerShort and differs only in draw id 1721.
 */
package hom.objs.pipes;

import hom.LAN.events.DrawObj;

import java.awt.Point;

public class PipeVerShortHalf extends Pipe
{
	/**
	 * pipeVerShortHalf Constructor
	 */
	public PipeVerShortHalf(Point p)
	{
		super(p);
		width = 18;
		height = 58;
	}
	
	@Override
	public DrawObj getDrawEvent()
	{
		return new DrawObj(position.x - 1, position.y + 2, 1721, getSkills());
	}
}
