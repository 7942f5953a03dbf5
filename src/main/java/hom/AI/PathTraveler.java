/*
 * Acts as one node of a cost-ordered path search for an entity on the block grid, holding its
 * position, hitbox, jump and fall state and the movement that produced it. getPossibleMovements
 * spawns children at newPosition, each child applies its move, gravity and costs in
 * isPossibleToDoMovement, and PathTravelerComparator orders nodes by fCost. Collision checks
 * advance newPosition, and position catches up only after a real move.
 */
package hom.AI;

import hom.Block;
import hom.Global;
import hom.Ground;
import hom.Obj;
import hom.Trigonometry;

import java.awt.Point;
import java.awt.Rectangle;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;

public class PathTraveler
{
	public byte acceleration = 0;
	
	public boolean jump = false;
	boolean smallJump = false;
	boolean disableJump = false;
	
	public Point position;
	public Point newPosition;
	
	Movement movement = new Movement(false,false,false,false);
	PathTraveler parent;
	
	/**
	 * Summed once here, so later additions to gCost leave fCost unchanged.
	 */
	public int fCost;
	public int gCost;
	public int hCost;
	
	public byte gravity;
	
	public boolean falling = false;
	
	boolean stop = false;
	
	public Rectangle box;
	boolean isPervasive = false;
	
	/**
	 * Blocks under the box at the last accepted position, shared by reference with children;
	 * semisolid objects in these blocks never block.
	 */
	public HashSet<Block> objBlocks;
	
	boolean tryToUp = false;
	
	public PathTraveler(PathTraveler parent, int gCost, int hCost, int width, int height, int posX, int posY, byte gravity)
	{
		this.parent = parent;
		this.fCost = gCost+hCost;
		this.gCost = gCost;
		this.hCost = hCost;
		
		position = new Point(posX,posY);
		// newPosition starts as the same Point object as position. It is only ever replaced by a
		// new Point, never written through, so position does not move with it.
		newPosition = position;
		box = new Rectangle(position.x-width/2, position.y-height/2, width, height);
		this.gravity = gravity;
	}
	
	public boolean isSemipervasive()
	{
		if(!falling && movement.up)
		return true;
		
		if(movement.down && acceleration < 3)
		return true;
		
		if(smallJump)
		return true;
		
		return false;
	}
	
	/**
	 * Advances newPosition toward the offset in steps of at most Ground.blockSize, so a long move
	 * cannot skip a thin wall; with a block size of 20, an offset of 50 is tested as 20, 20 and
	 * 10. Returns true and sets stop on a hit.
	 */
	public boolean testMapCollision(int diffX, int diffY, boolean falling)
	{
		boolean collision = false;
		Point target = new Point(newPosition.x+diffX,newPosition.y+diffY);
		
		int lenght = Trigonometry.twoPointDistance(newPosition,target);
		int targetAngle = Trigonometry.getAngle(newPosition,target);
		
		int size = Ground.blockSize;
		
		while(lenght > 0)
		{
			Point targetPos = null;
			if(lenght >= size)
			{
				targetPos = Trigonometry.pointOnCircle(newPosition,size,targetAngle);
				lenght -= size;
			}
			else
			{
				targetPos = Trigonometry.pointOnCircle(newPosition,lenght,targetAngle);
				lenght = 0;
			}
			
			collision = testNewPosMapCollision(targetPos, falling);
			
			if(!collision)
			newPosition = new Point(targetPos.x,targetPos.y);
			else
			{
				// Creep point by point toward the blocked step, keeping the last free point, so
				// the traveler ends flush against the obstacle.
				Point newTarget = new Point(newPosition.x,newPosition.y);
	
				boolean moving = true;
				while (moving)
				{
					newTarget = Trigonometry.getNextLinePoint(newTarget.x, newTarget.y, targetPos.x, targetPos.y);
					
					if(!testNewPosMapCollision(newTarget, falling))
					{
						newPosition = new Point(newTarget.x,newTarget.y);
						moving = true;
					}
					else moving = false;
				}
				stop = true;
				break;
			}
		}
		return collision;
	}
	
	/**
	 * Solid blocks always block; unless pervasive, solid objects also block, and a semisolid one
	 * blocks only on a fall check when the traveler is not semipervasive, the block was not
	 * already overlapped and the box does not yet touch it.
	 */
	public boolean testNewPosMapCollision(Point targetPos, boolean falling)
	{
		Rectangle newBox = new Rectangle(targetPos.x-box.width/2, targetPos.y-box.height/2, box.width, box.height);
		HashSet<Block> newBlocks = Global.WORLD.ground.getDirectlyBlocksInRectangle(newBox);
		for(Block b : newBlocks)
		{
			if(b.isSolid())
			return true;
			
			if(!isPervasive)
			for(Obj o : b.getObjs())
			if(!o.equals(this))
			{
				if(o.isSolid())
				return true;
				else if(o.isSemisolid() && falling && !isSemipervasive() && !objBlocks.contains(b) && !box.intersects(o.box))
				return true;
			}
		}
		return false;
	}
	
	/**
	 * Moves by accConstant times acceleration. A hit with positive acceleration is a landing: it
	 * returns false, resets acceleration to 1 and, above 13, costs 4500 per unit (14 adds 63000).
	 * Otherwise falling continues, with acceleration reset to 1 after a hit or grown by one.
	 */
	public boolean testFalling(int accConstant)
	{
		int speed = accConstant*acceleration;
		if(testMapCollision(0,speed, true))
		{
			if(acceleration > 0)
			{
				if(acceleration > 13)
				gCost += 3*acceleration*1500;
				acceleration = 1;
				return false;
			}
			acceleration = 1;
			return true;
		}
		acceleration++;
		return true;
	}
	
	/**
	 * The first two movements cost nothing extra; the third, offered only on the ground without a
	 * jump lock, adds 1000, and the fourth, offered below acceleration 3, adds 2000.
	 */
	public ArrayList<PathTraveler> getPossibleMovements()
	{
		ArrayList<PathTraveler> movements = new ArrayList<PathTraveler>();
		
		movements.add(getCopy(gCost,hCost,new Movement(true,false,false,false)));
		movements.add(getCopy(gCost,hCost,new Movement(false,true,false,false)));
		
		if(!falling && !disableJump)
		movements.add(getCopy(gCost+1000,hCost,new Movement(false,false,true,false)));
		
		if(acceleration < 3)
		movements.add(getCopy(gCost+2000,hCost,new Movement(false,false,false,true)));
		
		return movements;
	}
	private PathTraveler getCopy(int gCost, int hCost, Movement m)
	{
		PathTraveler pt = new PathTraveler(this,gCost,hCost,box.width,box.height,newPosition.x,newPosition.y,gravity);
		pt.acceleration = acceleration;
		
		pt.disableJump = disableJump;
		pt.smallJump = smallJump;
		pt.jump = jump;
		pt.falling = falling;
		pt.objBlocks = objBlocks;
		pt.movement = m;
		return pt;
	}
	
	public String getMovement()
	{
		return movement.getMovement();
	}
	/**
	 * Applies this node's movement in order: jump state, horizontal move, gravity, then costs.
	 * Returns false if a walk hits something, if the end block is not free space, or if nothing
	 * moved.
	 */
	public boolean isPossibleToDoMovement(int jumpAcceleration, int jumpLength, int walkSpeed)
	{
		boolean movePossible = false;
		smallJump = false;
		
		if(!falling)
		{
			if(jump)
			disableJump = true;
			jump = false;
		}
		if(disableJump)
		disableJump = false;
		else
		{
			if(movement.up && !falling)
			{
				acceleration = (byte) jumpAcceleration;
				jump = true;
			}
		}
		if(movement.left && !stop)
		{
			if(jump)
			testMapCollision(-jumpLength,0,false);
			else
			{
				if(testMapCollision(-walkSpeed,0,false))
				return false;
			}
		}
		if(movement.right && !stop)
		{
			if(jump)
			testMapCollision(jumpLength,0,false);
			else
			{
				if(testMapCollision(walkSpeed,0,false))
				return false;
			}
		}
		
		falling = testFalling(gravity);
		
		stop = false;
		
		if(!position.equals(newPosition))
		{
			this.box = new Rectangle(newPosition.x-box.width/2,newPosition.y-box.height/2,box.width,box.height);
			
			objBlocks = Global.WORLD.ground.getDirectlyBlocksInRectangle(this.box);
			
			// Each overlapped block holding a trap adds 50000 once; the break only leaves that
			// block's object loop.
			for(Block b : objBlocks)
			if(b.objects.size() > 0)
			for(Obj o : b.objects)
			if(o.isTrap())
			{
				gCost += 50000;
				break;
			}
			
			Block oldBlock = Global.WORLD.ground.getBlockByPos(position);
			// Distance cost is the squared distance from the old block's position, or from the raw
			// position when no block is there.
			gCost += Trigonometry.twoPointSquaringDistance(oldBlock != null ? oldBlock.position : position,newPosition);
			position = new Point(newPosition.x,newPosition.y);
			
			movePossible = true;
		}
		
		if(smallJump && !falling)
		{
			gCost += 15000;
			acceleration = -3;
		}
		
		Block b = Global.WORLD.ground.getBlockByPos(newPosition);
		if(b != null && !b.isFreeSpace())
		{
			return false;
		}
		
		return movePossible;
	}
	
	public ArrayList<Block> testResize(Rectangle r)
	{
		ArrayList<Block> solidBlocks = new ArrayList<Block>();
		HashSet<Block> newBlocks = Global.WORLD.ground.getDirectlyBlocksInRectangle(r);
		for(Block b : newBlocks)
		if(b.isSolid())
		solidBlocks.add(b);
		
		if(solidBlocks.size() > 0)
		return solidBlocks;
		
		return solidBlocks;
	}
	
	public static class PathTravelerComparator implements Comparator<PathTraveler>
	{
		@Override
		public int compare(PathTraveler t1, PathTraveler t2)
		{
			//t1 gt t2
			return t2.fCost < t1.fCost ? 1 : t2.fCost > t1.fCost ? -1 : 0;
		}
	}
}
