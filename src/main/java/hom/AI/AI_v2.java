/*
 * Adds to the v1 bot a graph of checkpoints, mapping each checkpoint position to the set of
 * checkpoints reached just before it. On its first call, run seeds the graph from the player's
 * position, then defers to AI_v1.
 */
package hom.AI;

import hom.Obj;

import java.awt.Point;
import java.awt.Rectangle;
import java.util.HashMap;
import java.util.HashSet;

public class AI_v2 extends AI_v1 {

	//TODO map ai knowledge - somehow reference all of static block and static obj on it?!

	HashMap<Point, HashSet<Point>> checkPoints = new HashMap<Point, HashSet<Point>>();
	Point lastCheckPoint = null;
	int chcekPointDistance = 300;//check point by passed distance
	
	public String getAIversion()
	{
		return "WBOTv0.2";
	}
	private Point getExistingCheckpointFromPos(Point pos)
	{
		// Lookup uses Point equality, so only an exact coordinate match counts as existing.
		if (checkPoints.containsKey(pos)) return pos;
		
		return null;
	}
	private void addFirstCheckpoint(Point pos)
	{
		checkPoints.put(pos, new HashSet<Point>());
		lastCheckPoint = pos;
	}
	/**
	 * Revisiting a known position adds a link from it back to the previous checkpoint; a new
	 * position becomes a node whose only link is the previous one. Either way it becomes
	 * lastCheckPoint, and links are stored in one direction only.
	 */
	private void addNextCheckpoint(Point pos)
	{
		Point ec = getExistingCheckpointFromPos(pos);
		if (ec != null)
		{
			HashSet<Point> conections = checkPoints.get(ec);
			conections.add(lastCheckPoint);
			checkPoints.put(ec, conections);
			lastCheckPoint = ec;
		}
		else
		{
			HashSet<Point> conections = new HashSet<Point>();
			conections.add(lastCheckPoint);
			checkPoints.put(pos, conections);
			lastCheckPoint = pos;
		}
	}
	public void run(Rectangle r, Obj playerObj)
	{
		//TODO add check point distance!!!
		
		if (lastCheckPoint == null)
		{
			lastCheckPoint = this.getExistingCheckpointFromPos(playerObj.position);
			if (lastCheckPoint == null) this.addFirstCheckpoint(playerObj.position);
		}
		super.run(r, playerObj);
	}
}
