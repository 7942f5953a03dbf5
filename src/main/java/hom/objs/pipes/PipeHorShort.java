/*
 * A 58 by 18 Pipe piece that keeps Pipe's behaviour and only changes its draw id to 1710.
 */
package hom.objs.pipes;

import hom.LAN.events.DrawObj;

import java.awt.Point;

public class PipeHorShort extends Pipe
{
	/**
	 * pipeHorShort Constructor
	 */
	public PipeHorShort(Point p)
	{
		super(p);
		width = 58;
		height = 18;
	}
	
	@Override
	public DrawObj getDrawEvent()
	{
		return new DrawObj(position.x, position.y, 1710, getSkills());
	}
}
