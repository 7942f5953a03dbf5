/*
 * A 79 by 39 Pipe piece that keeps Pipe's behaviour and only changes its draw id to 1704.
 */
package hom.objs.pipes;

import hom.LAN.events.DrawObj;

import java.awt.Point;

public class PipeGassLeak extends Pipe
{
	/**
	 * pipeGassLeak Constructor
	 */
	public PipeGassLeak(Point p)
	{
		super(p);
		width = 79;
		height = 39;
	}
	
	@Override
	public DrawObj getDrawEvent()
	{
		return new DrawObj(position.x, position.y, 1704, getSkills());
	}
}
