package hom.skills;

import hom.AI.PathFinder;
import hom.Block;
import hom.Global;
import hom.Ground;
import hom.Obj;
import hom.Trigonometry;

import java.awt.Point;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

/**
 * Gives a flying follow action to a NPC: from time to time it picks
 * a block at a random distance around its target object, or around
 * itself if it has no target, and moves there.
 */
public class SkillFollowFly extends Skill
{
    private PathFinder path;

    /** Path to follow. */
    private List<Block> targets = Collections.synchronizedList
	(new ArrayList<Block>());

    /** Velocity of the movement. */
    private int velocity;

    public static int PATH_BLOCKS_LIMIT = 500;

    private int counter = 0;
    /**
     * Idle ticks to wait before picking a new spot, redrawn from cMin..cMax on each retarget;
     * dMin..dMax bound the radius of that spot.
     */
    private int countMax;
    private int cMin;
    private int cMax;
    private int dMin;
    private int dMax;
    
    public SkillFollowFly(String name, Obj o, int velocity,
			  int minDist, int maxDist, int minTime, int maxTime)
    {
	super(name, o);
	this.velocity = velocity;
	this.path = new PathFinder(Global.WORLD.ground.blocksPositionMap, 0);
	this.cMin = minTime;
	this.cMax = maxTime;
	this.dMin = minDist;
	this.dMax = maxDist;
	this.countMax = Trigonometry.randInt(cMin, cMax);
    }

    private Block getBlockAroundTheTarget(Point targetPos, int dist)
    {
	// The same radius on both axes makes the ellipse a circle.
	HashSet<Point> positions =
	    Ground.getEllipseBlocksPositions(targetPos, dist, dist);

	if (!positions.isEmpty()) {
	    List<Point> list = new ArrayList<Point>(positions);
	    Point pos = list.get(Trigonometry.randInt(0, list.size()-1));
	    return Global.WORLD.ground.getBlockByPos(pos);
	}
	// An empty ellipse gives null, and setTarget then keeps the current path and target.
	return null;
    }
    
    private void setTarget()
    {
	this.countMax = Trigonometry.randInt(cMin, cMax);
	Obj targetObj = owner.getTargetObj();
	if (targetObj != null) {
	    System.out.println("Fly found enenmy: " + targetObj.getName());
	    Block b = getBlockAroundTheTarget
		(targetObj.position, Trigonometry.randInt(dMin, dMax));
	    // Near a target object the block is used even if solid; around itself only non-solid
	    // blocks are used.
	    if (b != null) {
		owner.target.x = b.position.x;
		owner.target.y = b.position.y;
		this.path.setTargetBlock(owner.position, b.position);
	    }
	} else {
	    Block b = getBlockAroundTheTarget
		(owner.position, Trigonometry.randInt(dMin, dMax));
	    if (b != null && !b.isSolid()) {
		owner.target.x = b.position.x;
		owner.target.y = b.position.y;
		this.path.setTargetBlock(owner.position, b.position);
	    }
	}
    }

    /**
     * Add a requested move for the NPC to follow.
     *
     * @param pos target to move to.
     */
    public void goToTarget(Point pos)
    {
        if (velocity > 0) {
            targets.clear();
            path.setTargetBlock(owner.position, pos);
        }
    }

    /**
     * Get path point for this next move.  Warning: this method
     * modifies the list passed as argument and removes any point it
     * passes.
     *
     * @param start starting point for this move.
     * @param blocksInPath list of the blocks in path.
     * @param velocity how far this move is.
     * @return the end point of this move.
     */
    public static Point getNextPointInPath
	(Point start, List<Block> blocksInPath, int velocity)
    {
	Point totres = start;
	// A synchronizedList locks on itself, so this block keeps other list calls out for the whole
	// walk.
	synchronized (blocksInPath)
	{
	    // The path is consumed from its end. pb starts as the block under start, then becomes the
	    // block just reached.
	    Block pb = Global.WORLD.ground.getBlockByPos(start);
	    outerloop:
	    while (velocity > 0 && !blocksInPath.isEmpty()) {
		/* Select first next point in path and move toward it. */
		Point end = blocksInPath.get(blocksInPath.size()-1).position;
		while (true) {
		    if (totres.equals(end)) {
			if (velocity > 0)
			{
			    blocksInPath.remove(pb);
			}
			if (blocksInPath.isEmpty()) {
			    break outerloop;
			}
			if (blocksInPath.size() > 0) {
			    pb = blocksInPath.get(blocksInPath.size()-1);
			}
			break;
		    }
		    /* Get the next point as far as needed. */
		    Point point = Trigonometry.getNextLinePoint
			(totres.x, totres.y, end.x, end.y);
		    totres = point;
		    // Each line point costs one unit of velocity.
		    velocity--;
		    if (velocity == 0) {break outerloop;}
		}
	    }
	}
	return totres;
    }

    @Override
    public void run()
    {
	// Unlike SkillFollow it does not return here, so the idle counter below still runs for a dead
	// owner.
	if (owner.dead) {finished = true;}
	else if (path.searching) {
	    for (int i = 0; i < PATH_BLOCKS_LIMIT; i++) {
		path.computePath();
		if (this.path.found) {
		    break;
		}
	    }
	    if (this.path.found) {
		if (!path.nonreacheable) {
		    targets = path.getFoundPath();
		} else {
		    /* Try second best. */
		    path.setTargetBlock
			(owner.position, path.closestBlock.position);
		}
	    }
	} else {
	    if (!owner.paralyzed && !this.targets.isEmpty() && this.velocity > 0) {
		Point res = getNextPointInPath
		    (owner.position, this.targets, this.velocity);
		if (!res.equals(owner.position)) {
		    owner.newPosition.x = res.x;
		    owner.newPosition.y = res.y;
		    owner.move();
		}
	    }
	}
	// Counts whenever targets is empty, including ticks spent searching, so a slow search can be
	// restarted by setTarget.
	if (this.targets.isEmpty()) {
	    // With countMax 10, the counter climbs 0 to 11 and the twelfth idle tick retargets.
	    if (this.counter > this.countMax) {
		this.counter = 0;
		setTarget();
	    } else {
		this.counter++;
	    }
	}
    }

    /**
     * Stop following the current path.
     */
    public void clearTargets()
    {
	targets.clear();
    }

    @Override public byte getSkillID(){return -1;}
    @Override public byte getSkillValue(){return -1;}
    @Override
    public String getSkillParams()
    {
	// Times are written before distances, the reverse of the constructor's argument order.
	return "skill "+name+" "+velocity+" "+
	    cMin+" "+cMax+" "+dMin+" "+dMax+";";
    }
}
