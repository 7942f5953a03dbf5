/*
 * Steers an owner object along block paths found by a PathFinder over the world's ground, toward
 * its target object, back to its owning player, or to a point given to goToTarget. Each run call
 * either advances a pending search by a bounded number of steps or walks the owner along the found
 * blocks by up to velocity points. When no blocks remain, a counter throttles setTarget, which
 * starts a new search toward a random block near the player or the target.
 */
package hom.skills;

import hom.AI.PathFinder;
import hom.Block;
import hom.Global;
import hom.Ground;
import hom.Obj;
import hom.Player;
import hom.Trigonometry;

import java.awt.Point;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

public class SkillFollowPet extends Skill {
    
    private PathFinder path;
    /**
     * Blocks still to walk, consumed from the last element and replaced whole when a search
     * succeeds.
     */
    private List<Block> targets = Collections.synchronizedList(new ArrayList<Block>());
    private int velocity;
    private int dist;
    private int playerDist;
    public static int PATH_BLOCKS_LIMIT = 500;
    private int counter=0;
    /**
     * With 20, setTarget runs on every 22nd run call that ends with no targets.
     */
    private int countMax = 20;
    
    public SkillFollowPet(String name, Obj o, int velocity, int dist, int playerDist) {
        super(name, o);
        this.velocity = velocity;
        this.dist = dist;
        this.playerDist = playerDist;
        
        path = new PathFinder(Global.WORLD.ground.blocksPositionMap, 0);
    }
        
    /**
     * Picks a random position from the ellipse of radius dist around targetPos and returns the
     * ground block there; callers check for null.
     */
    private Block getBlockAroundTheTarget(Point targetPos, int dist) {
        HashSet<Point> positions = Ground.getEllipseBlocksPositions(targetPos, dist, dist);
        List<Point> list = new ArrayList<>(positions);
        
        
        Point pos = list.get(Trigonometry.randInt(0, list.size() -1));
        
        return Global.WORLD.ground.getBlockByPos(pos);
    }
        
    private void setTarget() {
        int pldist=0;
        Player p=null;
        // pldist stays 0 unless the player exists, so the follow-player branch below only runs
        // with p set.
        if (owner.playerID>-1) {
            p = Global.WORLD.getPlayerByID(owner.playerID);
            if (p!=null) pldist = Trigonometry.twoPointSquaringDistance(owner.position, p.PLAYER.position);
        }
        
        // Distances are compared squared: playerDist 10 means a squared distance above 100.
        if (pldist>playerDist*playerDist) { //follow player
                Block b = getBlockAroundTheTarget(new Point(p.PLAYER.position.x, p.PLAYER.position.y-p.PLAYER.height), dist/2);
                
                if (b!=null) {
                    path.setTargetBlock(owner.position, b.position);
                }
                
        } else { //set new target for owner

            // Near the player, or with no player, the owner's own target comes first.
            Obj targetObj = owner.getTargetObj();
            
            if (targetObj!=null) {
                
                    Block b = getBlockAroundTheTarget(new Point(targetObj.position.x, targetObj.position.y), dist);
                
                    if (b!=null) {
                        path.setTargetBlock(owner.position, b.position);
                    }
                    
            } else if (owner.playerID>-1&&p!=null) { //no target but belong to player
                targetObj = p.PLAYER;
                
                    Block b = getBlockAroundTheTarget(new Point(targetObj.position.x, targetObj.position.y-targetObj.height), dist/2);
                    if (b!=null) {
                        path.setTargetBlock(owner.position, b.position);
                    }
            }
        }
    }

    
    /**
     * Squared distance to the target, or to the player when there is no target; Integer.MAX_VALUE
     * without either, which run treats as too far.
     */
    private int getDistance() {
        if (owner.playerID>-1) {
            Obj targetObj = owner.getTargetObj();
            if (targetObj==null) {
                Player p = Global.WORLD.getPlayerByID(owner.playerID);
                if (p!=null) targetObj = p.PLAYER;
            }
            if (targetObj==null) return Integer.MAX_VALUE;

            return Trigonometry.twoPointSquaringDistance(owner.position, targetObj.position);
        }

        return Integer.MAX_VALUE;
    }
    
    /**
     * Ignored when velocity is not positive; otherwise drops the current walk and starts a search
     * that run will advance.
     */
    public void goToTarget(Point pos) {
        if (velocity>0) {
            targets.clear();
            path.setTargetBlock(owner.position, pos);
        }
    }
    
    
    /**
     * Walks from start toward the tail block, one getNextLinePoint step per unit of velocity,
     * dropping reached blocks, and returns where the steps ran out. Locking the list uses the same
     * lock as Collections.synchronizedList. Example: velocity 5 with a tail 2 steps away leaves 3
     * steps for the next tail.
     */
    public static Point getNextPointInPath(Point start, List<Block> blocksInPath, int velocity) {
        Point totres = start;
        synchronized(blocksInPath) {
            Block pb = Global.WORLD.ground.getBlockByPos(start);
            
            while (velocity>0&&!blocksInPath.isEmpty()) {
                Point end = blocksInPath.get(blocksInPath.size()-1).position;

                    while (!totres.equals(end)) { //generate line

                        totres = Trigonometry.getNextLinePoint(totres.x, totres.y, end.x, end.y);
                        
                        if (--velocity==0) {
                                return totres;
                        }
                    }
                    
                    // pb is the block at start on the first pass and the tail just reached
                    // afterwards.
                    if (velocity>0) { //remove block and use the next one
                        blocksInPath.remove(pb);
                    } 
                        
                    if (blocksInPath.isEmpty()) {
                        return totres;
                    } 
                    
                    if (blocksInPath.size()>0) pb = blocksInPath.get(blocksInPath.size()-1);
          }
    }
    return totres;
  }

   public void run() {          
        if (owner.dead) {
            finished = true;
        } else if (path.searching) {
            // Capping computePath calls bounds one tick's cost; the search resumes next tick while
            // path.searching holds.
            for (int i=0; i<PATH_BLOCKS_LIMIT; i++) { //search for PATH_BLOCKS_LIMIT blocks for the closest
                path.computePath();
                if (path.found) break;
            }
            
            if (path.found) {
                  // An unreachable goal restarts the search toward the closest block reached, so
                  // the owner still gets as near as possible.
                  if (!path.nonreacheable) targets = path.getFoundPath();
                  else { 
                      path.setTargetBlock(owner.position, path.closestBlock.position);
                  }
            }
           
        } else if (!owner.paralyzed&&!targets.isEmpty()&&velocity>0) {
            Point res = SkillFollowPet.getNextPointInPath(owner.position, targets, velocity);
            
            if (!res.equals(owner.position)) {
                    owner.newPosition.x = res.x;
                    owner.newPosition.y = res.y;
                    
                    owner.move();
            } 
        }
        
        if (targets.isEmpty()) {
             if (getDistance()>dist*dist) { //too far - follow player
                 if (counter>countMax) { counter=0;
        
                    setTarget();
                 } else counter++;
        
             } else { //in the range
                 if (targets.isEmpty()) { //explore area near    
                    if (counter>countMax) { counter=0;
                          setTarget();
                      } else counter++;
                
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
    
   
    public String getSkillParams(){
        return "skill "+name+" "+velocity+" "+dist+" "+playerDist+";";
    }
    
}
