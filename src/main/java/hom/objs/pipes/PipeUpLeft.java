/*
 * A 38 by 38 Pipe piece that keeps Pipe's behaviour and only changes its draw id to 1700.
 */
package hom.objs.pipes;

import hom.LAN.events.DrawObj;

import java.awt.Point;

public class PipeUpLeft extends Pipe
{
	/**
	 * pipeUpLeft Constructor
	 */
	public PipeUpLeft(Point p)
	{
		super(p);
		width = 38;
		height = 38;
	}
	
	@Override
	public DrawObj getDrawEvent()
	{
		return new DrawObj(position.x, position.y, 1700, getSkills());
	}
}
