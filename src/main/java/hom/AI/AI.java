/*
 * Drives a bot-controlled player one call at a time. While moves holds steps, run replays them,
 * pressing one step's keys per call and releasing them on the next. When the queue is empty, run
 * advances the path search a bounded amount per call. The queue is filled either by that
 * incremental search or all at once by getMovementsToPos. Subclasses set movesClear or movingDelay
 * from their own per-call logic to drop or pause the queue. The static helpers pick random free
 * spots in the world for exploring.
 */
package hom.AI;

import hom.Block;
import hom.Global;
import hom.Obj;
import hom.Objs;
import hom.Trigonometry;

import java.awt.Point;
import java.awt.Rectangle;
import java.util.ArrayList;
import java.util.HashSet;

public class AI {	
	public static String playerObjClass = "HumanPlayerBot";
	
	PathFinderForTraveler path = new PathFinderForTraveler();
	
	/**
	 * Upper bound of search work handed to the path finder on each run call, so a long search is
	 * spread over many calls.
	 */
	int stepsPerLoop = 400;//steps for path seeking
	public ArrayList<Movement> moves = new ArrayList<Movement>();
	
	/**
	 * Set by subclasses when the queued path is no longer valid; run honours it at its start, so
	 * the queue is dropped on the next call rather than mid-step.
	 */
	boolean movesClear = false;
	Movement lastMovement = null;
	/**
	 * Counts down once per run call, but only while moves is non-empty; steps are taken only after
	 * it reaches zero. Subclasses raise it after firing or dodging to pause walking.
	 */
	int movingDelay = 10;
	
	Obj currentTarget = null;
	
	public AI()
	{
		clear();
	}
	public void clear()
	{
		moves.clear();
		lastMovement = null;
		movesClear = false;
		
		path.stopSearching();		
	}
	public void processScreen(Rectangle r, Obj playerObj)
	{
    	
	}
	public void run(Rectangle r, Obj playerObj)
	{
		if (currentTarget != null)
		{
			if (currentTarget.dead)
			{
				currentTarget = null;
			}
		}
		if (movesClear)
		{
			moves.clear();
			movesClear = false;
		}
		
		if (playerObj.paralyzed)
		{
			moves.clear();
			movesClear = false;
		}
		else if (lastMovement != null)
    	{
			if (lastMovement.left) playerObj.stopLeft();
			if (lastMovement.right) playerObj.stopRight();
			if (lastMovement.up) playerObj.stopUp();
			if (lastMovement.down) playerObj.stopDown();
			lastMovement = null;
    	}
		if (moves.size() > 0)
		{
			if (movingDelay <= 0)
			{
				//update targert
				if (currentTarget != null)
				{
					playerObj.target = currentTarget.position;// pro kazdy tereni kus volat update posice??
					playerObj.getWeapons().updateCurrentGun();
				}
				
				// Steps are taken from the end of the list. A step is applied only when the player
				// stands exactly on its recorded position; any drift empties the queue instead of
				// replaying steps from the wrong spot.
				Movement m = moves.get(moves.size() - 1);
				if (m.hasEffect())
				{
					if ((playerObj.position.equals(m.position)))
					{					
						if (m.left) playerObj.goLeft();
						if (m.right) playerObj.goRight();
						if (m.up) playerObj.goUp();
						if (m.down) playerObj.goDown();
						lastMovement = m;
						moves.remove(moves.size() - 1);					
					}
					else
					{
						System.out.println("Warning - movement discrepancy !!! Player pos x " + playerObj.position.x + " y " + playerObj.position.y + " >> m pos >>> " + m.position.x + " y " + m.position.y + " m " + m.getMovement());
						moves.clear();//znovu spocitat ???
					}
				}
				else
				{
					moves.remove(moves.size() - 1);
				}
			}
			else
			{
				movingDelay--;
			}
		}
		else if (path.searching)
		{
			moves = path.tryToComputePath(stepsPerLoop);
			
			// A null result means the search failed; it is replaced by an empty list so moves is
			// not null on the next call.
			if (moves == null)
			{
				moves = new ArrayList<Movement>();
				pathNotFound();
			}		
			else if (moves.size() > 0)
			{
				pathFound();
			}
		}
	}
	public void pathFound()
	{
		System.out.println("New path found... ");
	}
	public void pathNotFound()
	{
		if (this.currentTarget != null)
		{		
			System.out.println("currentTarget is unreachable " + currentTarget.getName());
			currentTarget = null;
		}
		else
		{
			System.out.println("unreachable path !!!");
		}
	}
	public String getAIversion()
	{
		return "WBOTv0.0";
	}
	
	public void getMovementsToPos(Obj playerObj, Point pos, Rectangle viewport)
	{
		if (pos != null)
		{			
			lastMovement = null;
			moves.clear();
			
			moves = path.computeWholePathMoves(playerObj, pos, viewport);
		}
		else
		{
			System.out.println("Target is null!!");
		}
	}
	
	/**
	 * Returns the position of a random non-solid block inside the world bounds. It returns null
	 * when the random point hits a solid block or no block, so callers must be ready to retry.
	 */
	public static Point getRandomBlockPositionInMap()
	{
		Point t = new Point(Global.WORLD.ground.bigBox.x + Trigonometry.randInt(0, Global.WORLD.ground.bigBox.width), Global.WORLD.ground.bigBox.y + Trigonometry.randInt(0, Global.WORLD.ground.bigBox.height));			
		Block b = Global.WORLD.ground.getBlockByPos(t);
		if (b != null)
		{
			if (b.isSolid()) return null;
			
			return b.position;
		}
		
		return null;
	}
	/**
	 * Samples one random point in r and accepts it only if an owner-sized rectangle centred on it
	 * overlaps at least one block and no solid block or solid object. On success a TeleportTarget
	 * of the owner's size and IDs is added to the world and killed at once. Its position, not the
	 * sampled point, is returned; a failed sample returns null.
	 */
	public static Point getRandomTeleportTargetInMap(Obj owner, Rectangle r)
	{
		Point t = new Point(r.x + Trigonometry.randInt(0, r.width), r.y + Trigonometry.randInt(0, r.height));			
		HashSet<Block> blocks = Global.WORLD.ground.getDirectlyBlocksInRectangle(new Rectangle(t.x - owner.width / 2, t.y - owner.height / 2, owner.width, owner.height));
		boolean ok = true;
		if (blocks.size() > 0)
		{
			for (Block b : blocks)
			{
				if (b.isSolid())
				{
					ok = false;
				}
				for (Obj o : b.getObjs())
				{					
					if (o.isSolid())
					{
						ok = false;
						break; 
					}
				}
				if (!ok) break;
			}			
		}
		else ok = false;
		
		if (ok)
		{
			Obj target = Objs.getObj("TeleportTarget", t);
			target.setOriginID(owner.originID);
			target.setPlayerID(owner.playerID);
			target.width = owner.width;
			target.height = owner.height;
			Global.WORLD.addObject(target);
			System.out.println("OK target obj " + target.position + " owner target " + t + " owner pos " + owner.position);
			target.die();
			return target.position;
		}
		return null;
	}
}
