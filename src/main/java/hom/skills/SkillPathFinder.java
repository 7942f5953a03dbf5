/*
 * Moves the owner toward a target point along a path computed by PathFinder. The search is spread
 * over several ticks, with PATH_BLOCKS_LIMIT computePath calls per tick. goToTarget starts a
 * search; run keeps searching until path.found and then stores the path blocks in targets. On
 * later ticks, getNextPointInPath advances the owner up to velocity steps, and blocks are dropped
 * from the list as they are reached.
 */
package hom.skills;

import hom.AI.PathFinder;
import hom.Block;
import hom.Global;
import hom.Obj;
import hom.Trigonometry;

import java.awt.Point;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SkillPathFinder extends Skill {

	private PathFinder path;
	/**
	 * Blocks still to visit, read from the end of the list. It is replaced wholesale by the found
	 * path.
	 */
	private List<Block> targets = Collections
			.synchronizedList(new ArrayList<Block>());
	private int velocity;
	private int strategy;
	/**
	 * Cap on computePath iterations per tick, so that a long search cannot stall one tick.
	 */
	public static int PATH_BLOCKS_LIMIT = 500;

	public SkillPathFinder(String name, Obj o, int velocity, int strategy) {
		super(name, o);
		this.velocity = velocity;
		this.strategy = strategy;
		path = new PathFinder(Global.WORLD.ground.blocksPositionMap, strategy);
	}

	public boolean isMoving() {
		return (!targets.isEmpty());
	}

	public void goToTarget(Point pos) {

		// Objects with zero velocity never start a search. Clearing targets stops movement until
		// the new path is found.
		if (velocity > 0) {
			targets.clear();
			path.setTargetBlock(owner.position, pos);
		}
	}

	/**
	 * Steps from start toward the position of the last block, one line point per unit of velocity.
	 * When a point equals a block's position, it removes pb and aims at the new last block without
	 * spending velocity on that check. It stops when velocity runs out or the list empties, and
	 * returns the last point reached.
	 */
	public static Point getNextPointInPath(Point start,
			final List<Block> blocksInPath, int velocity) {

		Point totres = start;

		// Locks the list so that removals cannot interleave with other access to the same
		// synchronized list.
		synchronized (blocksInPath) {
			Block pb = Global.WORLD.ground.getBlockByPos(start);
			nextblock: while (velocity > 0 && !blocksInPath.isEmpty()) {
				Point end = blocksInPath.get(blocksInPath.size() - 1).position;

				do {
					if (totres.equals(end)) {

						if (velocity > 0)
							blocksInPath.remove(pb);

						if (blocksInPath.isEmpty())
							break nextblock;

						if (blocksInPath.size() > 0)
							pb = blocksInPath.get(blocksInPath.size() - 1);
						continue nextblock;
					}
					
					totres = Trigonometry.getNextLinePoint(totres.x, totres.y, end.x, end.y);
				} while (--velocity != 0);
				break;
			} 
		}

		return totres;
	}

	@Override
	public void run() {

		if (owner.dead)
			finished = true;
		else {
			// While searching, no movement happens, so the owner waits until the path is ready.
			if (path.searching) {
				for (int i = 0; i < PATH_BLOCKS_LIMIT; i++) {
					path.computePath();
					if (path.found)
						break;
				}

				if (path.found) {

					// When the target cannot be reached, the search restarts toward the closest
					// block the finder reached.
					if (!path.nonreacheable)
						targets = path.getFoundPath();
					else {
						System.out
								.println("SkillPathFinder: path.nonreacheable...");
						path.setTargetBlock(owner.position,
								path.closestBlock.position);
					}
				}
			} else {
				// Paralysis only pauses walking; the stored path is kept for later ticks.
				if (!owner.paralyzed) {
					if (!targets.isEmpty() && velocity > 0) {
						Point res = getNextPointInPath(owner.position,
								targets, velocity);
						// owner.move() is called only when the step actually changed the position.
						if (!res.equals(owner.position)) {
							owner.newPosition.x = res.x;
							owner.newPosition.y = res.y;
							owner.move();
						}
					}
				}
			}
		}
	}

	public void clearTargets() {
		targets.clear();
	}

	public byte getSkillID() {
		return -1;
	}

	public byte getSkillValue() {
		return -1;
	}

	public String getSkillParams() {
		return "skill " + name + " " + velocity + " " + strategy + ";";
	}
}
