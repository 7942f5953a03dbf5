package hom.skills;

import hom.AI.AI;
import hom.AI.PathFinder;
import hom.Block;
import hom.Global;
import hom.Obj;
import hom.Player;
import hom.Trigonometry;

import java.awt.Point;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Gives a follow action to a NPC (random movement with occasional
 * directed) skill making the NPC move randomly around or directed
 * to the closest visible player if it is near enough.
 */
public class SkillFollow extends Skill
{
    private PathFinder path;

    /** Path to follow. */
    private List<Block> targets = Collections.synchronizedList
	(new ArrayList<Block>());

    /** Velocity of the movement. */
    private int velocity;

    /** Distance in which to "stop" from the targeted player. */
    private int dist;

    /** In this range, NPC will talk and head to the player. */
    private int playerDist;

    /**
     * Caps computePath steps per tick, so a long search is spread over several ticks.
     */
    public static int PATH_BLOCKS_LIMIT = 500;
    
    public SkillFollow(String name, Obj o, int velocity, int dist,int pDist)
    {
	super(name, o);
	this.velocity = velocity;
	this.dist = dist;
	this.playerDist = pDist;
	path = new PathFinder(Global.WORLD.ground.blocksPositionMap, 0);
    }

    private void setTarget()
    {
	// An invisible closest player counts as absent and the NPC wanders to a random block.
	Player p = Global.WORLD.getClosestPlayer(owner.position, true);
	if (p != null && !p.PLAYER.skills.containsKey("invisible")){
	    if (Trigonometry.twoPointSquaringDistance(owner.position,
						    p.PLAYER.position)
		<playerDist*playerDist){
		// The talk script runs on every retarget while a player is in range.
		owner.applyScript("skill talk 30 707");
		path.setTargetBlock(owner.position, p.PLAYER.position);
	    } else path.setTargetBlock(owner.position,
				       AI.getRandomBlockPositionInMap());
	} else path.setTargetBlock(owner.position,
				   AI.getRandomBlockPositionInMap());
    }

    /**
     * Returns the distance squared between this NPC and the closest
     * player.  Returns integer maximum value if there is no player
     * found.
     *
     * @return distance squared
     */
    private int getDistance()
    {
	Player p = Global.WORLD.getClosestPlayer(owner.position, true);
	if (p != null) {
	    return Trigonometry.twoPointSquaringDistance
		(owner.position, p.PLAYER.position);
	}
	// MAX_VALUE keeps the dist*dist check in run true, so the NPC keeps moving when no player
	// exists.
	return Integer.MAX_VALUE;
    }

    /**
     * Add a requested move for the NPC to follow.
     *
     * @param pos target to move to.
     */
    public void goToTarget(Point pos)
    {
        // Ignored when velocity is zero; clearing stops the old route from being walked while the
        // new search runs.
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
	    // The path is consumed from its end; the last element is the next block to reach. pb
	    // starts as the block under start, then becomes the block just reached.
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
		    // Each line point costs one unit; velocity 3 advances at most three points this tick.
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
	if (owner.dead) {finished = true; return;}
	// Searching ticks never move the NPC.
	if (path.searching) {
	    for (int i = 0; i < PATH_BLOCKS_LIMIT; i++) {
		path.computePath();
		if (this.path.found) {
		    break;
		}
	    }
	    if (this.path.found) {
		if (!path.nonreacheable) {
		    // The found path becomes the list getNextPointInPath consumes.
		    targets = path.getFoundPath();
		} else {
		    /* Try second best. */
		    path.setTargetBlock
			(owner.position, path.closestBlock.position);
		}
	    }
	} else {
	    int dist2 = getDistance();
	    // Moves only while farther than dist from the closest player; inside that radius it
	    // neither moves nor retargets.
	    if (dist2 > dist*dist) {
		if (!owner.paralyzed && !this.targets.isEmpty() && this.velocity > 0) {
		    Point res = getNextPointInPath
			(owner.position, this.targets, this.velocity);
		    if (!res.equals(owner.position)) {
			owner.newPosition.x = res.x;
			owner.newPosition.y = res.y;
			owner.move();
		    }
		} else {
		    // Paralysis, zero velocity or a finished path all lead to a new target here.
		    setTarget();
		}
	    }
	}
    }

    /**
     * Stop following the current path.
     */
    public void clearTargets()
    {
	this.targets.clear();
    }

    @Override public byte getSkillID(){return -1;}
    @Override public byte getSkillValue(){return -1;}
    @Override
    public String getSkillParams()
    {
	return "skill "+name+" "+velocity+" "+dist+" "+playerDist+";";
    }
}
