/*
 * Searches for a route an object can physically follow, expanding PathTraveler states that model
 * walking, jumping and gravity rather than plain blocks. setTargetBlock seeds the search from the
 * object's position, size, gravity direction and falling state. computePath then expands one state
 * per call, and the result is read back through parent links, either as points or as each step's
 * Movement. Search state persists between calls, so tryToComputePath can spread a search over
 * several calls. When the finish is unreachable, the move-returning methods fall back to the state
 * with the smallest heuristic distance.
 */
package hom.AI;

import hom.Global;
import hom.Obj;
import hom.Objs;
import hom.Trigonometry;

import java.awt.Point;
import java.awt.Rectangle;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Path finder for traveler - finds the best finished path by some solid and passable blocks, 
 * jump up and walk away from the edge .
 * @see PathTraveler
 */
public class PathFinderForTraveler
{
    public Point startPoint;
    public Point finishPoint;
    public boolean found = false;
    public boolean searching = false;
    public boolean nonreacheable = false;
    PathTraveler current;

    final List<PathTraveler> openList = Collections.synchronizedList(new ArrayList<PathTraveler>());
    public LinkedHashMap<Point, PathTraveler> openMap = new LinkedHashMap<>();
    HashSet<Point> closedMap = new HashSet<>();

    /**
     * The state with the lowest hCost seen so far, which starts as the start state.
     */
    private PathTraveler closestPos = null;

    public void stopSearching()
    {
        openList.clear();
        openMap.clear();
        closedMap.clear();
        searching = false;
    }
    public void setTargetBlock(Obj o, Point finishPoint, Rectangle searchingArea)
    {
        nonreacheable = false;
        this.startPoint = o.position;
        this.finishPoint = finishPoint;
        stopSearching();
        int dist = Trigonometry.twoPointSquaringDistance(startPoint, finishPoint);
        byte gravity = Global.GRAVITY;
        // An antigravity skill reverses the gravity sign handed to the start state.
        if(o.skills.containsKey("antigravity"))gravity = (byte)-gravity;
        current = new PathTraveler(null, 0, dist,o.width,o.height,startPoint.x,startPoint.y,gravity);
        current.acceleration = (byte)o.acceleration;
        current.objBlocks = o.objBlocks;
        // walk is set afresh for each search from the object's mode and weapon.
        walk = o.mode == 0 || o.getWeapons().isCurrentWeaponHeavy();
        System.out.println("Path startPoint: "+startPoint.x+" "+startPoint.y+" - walk :"+walk);

        current.falling = o.falling;
        closestPos = current;
        openList.add(current);
        openMap.put(current.position, current);
        searching = true;
        found = false;
    }
    public ArrayList<Point> getPreliminaryPath()
    {
        ArrayList<Point> targets = new ArrayList<>();
        if(current!=null)
        {
            // Unlike getFoundPath, this excludes the root and does not clear search state. current
            // ends on the root, so a second call returns an empty list.
            while(current.parent != null)
            {
                targets.add(current.position);
                current = current.parent;
            }
        }
        return targets;
    }

    public ArrayList<Point> computeWholePath(Obj o, Point finishPoint, Rectangle searchingArea)
    {
        System.out.println("FinishPoint: " + finishPoint.x + " " + finishPoint.y);
        setTargetBlock(o, finishPoint,searchingArea);
        // Ends only once computePath sets found, either by reaching the finish or by emptying the
        // open set. In the second case getFoundPath sees searching false and returns an empty
        // list.
        while (!found)
        {
            computePath();
        }
        return getFoundPath();
    }

    /**
     * compute and get whole path and its movements
     * @param o Object who will be move by
     * @param finishPoint Finished point
     * @param searchingArea Area to search by
     * @return Computed path
     */
    public ArrayList<Movement> computeWholePathMoves(Obj o, Point finishPoint, Rectangle searchingArea)
    {
        System.out.println("FinishPoint: " + finishPoint.x + " " + finishPoint.y);
        setTargetBlock(o, finishPoint,searchingArea);
        while (!found)
        {
            computePath();
        }
        // If the finish is unreachable, the movements lead to the closest state instead.
        if(nonreacheable)current = closestPos;
        return getPathMovements();
    }
    public ArrayList<Movement> tryToComputeLimitedPath(int steps,Obj o, Point finishPoint, Rectangle searchingArea)
    {
        setTargetBlock(o, finishPoint,searchingArea);
        // setTargetBlock always sets searching, so a new search starts here. If it does not finish
        // within steps, an empty list is returned but the state is kept, and tryToComputePath can
        // continue it. An unreachable finish also returns empty, with no fallback.
        if(searching)
        {
            for(int i = 0;i<steps;i++)
            {
                computePath();
                if(found)break;
            }
            if(found && !nonreacheable)
            {
                return getPathMovements();
            }
        }
        return new ArrayList<>();
    }

    /**
     * try to compute whole path by every step
     * @param steps Steps to compute
     * @return Computed path
     */
    public ArrayList<Movement> tryToComputePath(int steps)
    {
        if(searching)
        {
            for(int i = 0;i<steps;i++)
            {
                computePath();
                if(found)break;
            }
            if(found)
            {
                if(!nonreacheable)
                {
                    return getPathMovements();
                }
                else
                {
                    current = closestPos;
                    return getPathMovements();
                }
            }
        }
        return new ArrayList<>();
    }
    public ArrayList<Movement> getPathMovements()
    {
        ArrayList<Movement> ms = new ArrayList<>();
        // Collects from the reached state back to the root, so the list runs opposite to travel
        // order. Each movement's position is set to its parent's position, the point that step
        // starts from, and the root keeps its own.
        while(current != null)
        {
            if(current.parent != null)current.movement.position = current.parent.position;
            ms.add(current.movement);
            if(Global.MUTIPLAYER_TRACKING_PATH)
            {
                Obj m = Objs.getObj("Mark", current.position);
                Global.WORLD.addObject(m);
            }
            current = current.parent;
        }
        stopSearching();
        return ms;
    }

    public ArrayList<Point> getFoundPath()
    {
        ArrayList<Point> targets = new ArrayList<>();
        if(current!=null && found)
        {
            if(searching)//check if there is found path
            {
                // Includes the start position, unlike getPreliminaryPath.
                while(current != null)
                {
                    targets.add(current.position);
                    current = current.parent;
                }
                stopSearching();
                return targets;
            }
            else
            {
                stopSearching();
            }
        }
        return targets;
    }
    /**
     * modifyMoving rewrites these three limits before each candidate is tested, so they reflect
     * the last candidate checked.
     */
    public byte walkSpeed = 7;
    public byte jumpAcceleration = -7;
    public byte jumpLength = 10;
    public boolean walk = false;

    /**
     * Modify jump reach by moving
     * @param m Movement
     */
    public void modifyMoving(Movement m)
    {
        // For example, a candidate with down set, or any candidate while walk is true, is checked
        // with walkSpeed 4 and jumpAcceleration -5 instead of 7 and -7. jumpLength is 10 in both
        // cases.
        if((m.down || walk)) //reduce jump reach if flying down or the agent walk
        {
                walkSpeed = 4;
                jumpAcceleration = -5;
                jumpLength = 10;
        }
        else
        {
            walkSpeed = 7;
            jumpAcceleration = -7;
            jumpLength = 10;
        }
    }
    public void computePath()
    {
        if (openMap.size() > 0 && !found && !openList.isEmpty())
        {
            Collections.sort(openList, new PathTraveler.PathTravelerComparator());
            current = openList.get(0);
            // The goal test uses the state's box, so the finish only has to lie inside the
            // object's area. It returns before closing the node, so current stays on the goal.
            if (current.box.contains(finishPoint))
            {
                found = true;
                return;
            }
            openMap.remove(current.newPosition);
            openList.remove(current);
            closedMap.add(current.newPosition);
            for (PathTraveler pt : current.getPossibleMovements())
            {
                // This must run before isPossibleToDoMovement, which reads the limits it sets.
                modifyMoving(pt.movement);
                // States are deduplicated by newPosition, so the first state to reach a position
                // is kept.
                if (!pt.isPossibleToDoMovement(jumpAcceleration,jumpLength,walkSpeed) ||closedMap.contains(pt.newPosition) || openMap.containsKey(pt.newPosition))
                {
                    continue;
                }
                pt.hCost =  Trigonometry.twoPointSquaringDistance(pt.newPosition, finishPoint);
                if(pt.hCost < closestPos.hCost)
                {
                    closestPos = pt;
                }
                // gCost is used as the PathTraveler already holds it. Only hCost and fCost are
                // assigned here.
                pt.fCost = pt.gCost + pt.hCost;
                openMap.put(pt.newPosition,pt);
                openList.add(pt);
            }
        }
        else
        {
            // Found and nonreacheable are set together here. tryToComputePath and
            // computeWholePathMoves then fall back to closestPos.
            searching = false;
            found = true;
            nonreacheable = true;
        }
    }
}
