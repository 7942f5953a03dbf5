/*
 * Runs A* searches over map blocks. The instance search is incremental: setTargetBlock seeds the
 * open list with the start block, each computePath call expands one node, and getFoundPath walks
 * parent links back once found is set. The open list, openMap, closedMap and current carry over
 * between these calls, so the calls must come in that order. Expansion is limited to blocks keyed
 * in visitedBlocks that are neither solid nor holding a solid object, and strategy picks the cost
 * rule. Two static helpers pick the nearest block from a map and run a complete, blocking search
 * restricted to a given block list.
 */
package hom.AI;

import hom.Block;
import hom.Global;
import hom.Ground;
import hom.Obj;
import hom.Objs;
import hom.Trigonometry;

import java.awt.Point;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Find path between 2 points on the map.
 * This class represents the actual implementation of A* heuristic searching algorithm.
 */
public class PathFinder
{
    /**
     * fCost is fixed at construction as g + h, so a node's priority cannot change after it is
     * queued. Parent links lead back to the start.
     */
    public static class PathNode implements Serializable
    {
        public Block tile;
        public PathNode parent;
        public final int fCost, gCost,hCost;

        public PathNode(Block t, PathNode p, int g, int h)
        {
            tile = t;
            parent = p;
            this.fCost = g + h;
            this.gCost = g;
            this.hCost = h;
        }
    }
    public static class PathNodeComparator implements Comparator<PathNode>
    {
        @Override
        public int compare(PathNode t1, PathNode t2)
        {
            // Orders by ascending fCost, so after sorting the cheapest node is at index 0. Equal
            // costs compare as 0.
            return (t2.fCost < t1.fCost)?1:(t2.fCost > t1.fCost)?-1:0;
        }
    }
    Block start;
    Point finishPoint;
    public int strategy = 0;
    public boolean found = false;
    public boolean searching = false;
    public boolean nonreacheable = false;
    /**
     * The block with the smallest heuristic distance to the finish discovered so far. shortest
     * holds that distance.
     */
    public Block closestBlock = null;
    public int shortest = 0;
    public LinkedHashMap<Block,PathNode> openMap = new LinkedHashMap<>();
    public HashMap<Block,PathNode> closedMap = new HashMap<>();
    /**
     * computePath may enter only blocks whose codedPosition is a key in this map.
     */
    private ConcurrentHashMap<Integer,Block> visitedBlocks = null;

    private PathNode current;
    private final List<PathNode> openList = Collections.synchronizedList(new ArrayList<PathNode>());
        
    public PathFinder(ConcurrentHashMap<Integer,Block> c,int strategy)
    {
        visitedBlocks = c;
        this.strategy = strategy;
    }
    private void stopSearching()
    {
        openList.clear();
        openMap.clear();
        closedMap.clear();
        searching = false;
    }
    public void setTargetBlock(Point startPos,Point finishPos)
    {
        this.nonreacheable = false;
        if(startPos != null && finishPos != null )
        {

            start = Global.WORLD.ground.getBlockByPos(startPos);
            // The finish is snapped to its block centre so it can be compared with block.position
            // values during the search.
            this.finishPoint = Ground.positionToBlockCentre(finishPos);
            // When start and finish share a block nothing is reset, so found and searching keep
            // whatever values the previous search left.
            if(!start.position.equals(finishPoint))
            {
                stopSearching();
                int dist = Trigonometry.twoPointSquaringDistance(start.position, finishPoint);
                shortest = dist;
                closestBlock = start;
                current = new PathNode(start,null, 0, dist);
                openList.add(current);
                openMap.put(current.tile, current);
                searching = true;
                found = false;
            }
        }
    }
    public ArrayList<Block> getFoundPath()
    {
        ArrayList<Block> targets = new ArrayList<>();
        // Walks from the finish node back through parents. The start node has no parent and is not
        // added, so the list runs finish first and excludes the start. A search that ended
        // unreachable has searching false and yields an empty list.
        if(current!=null && found)
        {
            if(searching)//check if there is found path
            {
                while(current.parent != null)
                {
                    if(Global.MUTIPLAYER_TRACKING_PATH)
                    {
                        Obj m = Objs.getObj("Mark", current.tile.position);
                        Global.WORLD.addObject(m);
                    }
                    targets.add(current.tile);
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
    public void computePath()
    {
        synchronized(openList)
        {
            // One A* step per call. When the open set is empty, the else branch marks the search
            // finished and unreachable.
            if (openMap.size() > 0 && !found && !openList.isEmpty())
            {
                // Sorting the whole list on every step brings the lowest-fCost node to the front.
                Collections.sort(openList, new PathNodeComparator());
                current = openList.get(0);
                // Reaching the finish sets found, but the node's neighbours are still expanded in
                // this call. current stays on the finish node for getFoundPath.
                if (current.tile.position.equals(finishPoint)) found = true;
                openMap.remove(current.tile);
                openList.remove(current);
                closedMap.put(current.tile, current);
                for (Block at : current.tile.getNeighbors())
                {
                    if (at != null && visitedBlocks.containsKey(at.codedPosition) && !at.isSolid() && !at.containSolidObj())
                    {
                        // Blocks already opened or closed are skipped, so each block gets a single
                        // node and its first cost is never improved.
                        if (closedMap.get(at) != null || openMap.get(at) != null) continue;
                        int dist = Trigonometry.twoPointSquaringDistance(at.position, finishPoint);
                        // Keeps the nearest discovered block to the finish, whether or not the
                        // finish is ever reached.
                        if (dist < shortest)
                        {
                            closestBlock = at;
                            shortest = dist;
                        }
                        int gCost = 0;
                        switch (strategy)
                        {
                            //nearest path to distance from starting point
                            case -1:
                                // Strategy -1 ignores the accumulated cost and uses only distance
                                // from the start.
                                gCost = Trigonometry.twoPointSquaringDistance(start.position, at.position);
                                break;
                            //path avoiding traps
                            case 0:
                                // Example for strategy 0: a trapped block with two trapped
                                // neighbours gets 3 × 80000 = 240000 added before the step cost,
                                // so blocks near traps are opened late.
                                if (at.containTrapObj()) gCost += 80000;//check trap on block
                                for (Block b : at.getNeighbors())
                                {
                                    if (b != null && b.containTrapObj()) gCost += 80000;//check neighborhood of block
                                }
                                gCost += current.gCost + Trigonometry.twoPointSquaringDistance(current.tile.position, at.position);
                                break;
                            //AI will try find nearest path possible
                            case 1:
                                gCost = current.gCost + Trigonometry.twoPointSquaringDistance(current.tile.position, at.position);
                                break;
                            //AI will try find path by Manhattan distance
                            case 2:
                                // Manhattan step cost, for example an offset of (3, 4) adds 7.
                                gCost = current.gCost + Math.abs(at.position.x - current.tile.position.x) + Math.abs(at.position.y - current.tile.position.y);
                                break;
                            //AI will try to find path by Pythagorean theorem
                            case 3:
                                // Euclidean step length truncated to int, for example an offset of
                                // (1, 1) adds 1.
                                double x = Math.pow((at.position.x - current.tile.position.x), 2);
                                double y = Math.pow((at.position.y - current.tile.position.y), 2);
                                gCost = current.gCost + (int) Math.sqrt(x + y);
                                break;
                            default:
                                gCost = current.gCost + Trigonometry.twoPointSquaringDistance(current.tile.position, at.position);
                                break;
                        }
                        PathNode pn = new PathNode(at, current, gCost, dist);
                        openMap.put(at, pn);
                        openList.add(pn);
                    }
                }
            }
            else
            {
                searching = false;
                found = true;
                nonreacheable = true;
            }
        }
    }
    public static Block getClosestSoilBlockFromMap(ConcurrentHashMap<Block, Boolean> map,Point position)
    {
        Block closestBl = null;
        //find target soil matrix - block
        int distance2;
        // The strict comparison keeps the first block found among equal distances. An empty map
        // returns null.
        int minDistance = Integer.MAX_VALUE;
        for(Block sb: map.keySet())
        {
            distance2 = Trigonometry.twoPointSquaringDistance(sb.position,position);
            if(distance2 < minDistance)
            {
                minDistance = distance2;
                closestBl = sb;
            }
        }
        return closestBl;
    }
    public static boolean isBlockAccesible(Block start,Block finish,List<Block> blocks)
    {
        boolean accessible = false;
        // Returns false without searching when either block is null or the finish is solid.
        if(start != null && finish != null && !finish.isSolid())
        {
            // Copying the list under its lock lets the search run without holding that lock.
            Map<Block, Boolean> possibleMap = new HashMap<>();
            synchronized(blocks)
            {
                for (Block sb : blocks)
                {
                    possibleMap.put(sb, true);
                }
            }

            PathNode current = new PathNode(start, null, 0, Trigonometry.twoPointSquaringDistance(start.position, finish.position));

            ArrayList<PathNode> oList = new ArrayList<>();
            LinkedHashMap<Block, PathNode> openMap = new LinkedHashMap<>();
            Map<Block, PathNode> closedMap = new HashMap<>();

            oList.add(current);
            openMap.put(current.tile, current);

            // Runs to completion in one call. It stops once the finish is taken from the open
            // list, or returns false when the open set empties.
            while (openMap.size() > 0 && !accessible)
            {
                Collections.sort(oList, new PathNodeComparator());
                current = oList.get(0);// shortest F cost from open list
                if (current.tile.equals(finish)) accessible = true;
                openMap.remove(current.tile);
                oList.remove(current);
                closedMap.put(current.tile, current);
                for (Block at : current.tile.getNeighbors())
                {
                    // Skips neighbours that are not in blocks, are solid, or were already seen.
                    // Unlike computePath, objects on blocks are not checked.
                    if(!possibleMap.containsKey(at)|| at.isSolid() || closedMap.get(at) != null || openMap.get(at) != null) continue;
                    PathNode pn = new PathNode(at, current, current.gCost + Trigonometry.twoPointSquaringDistance(current.tile.position,at.position), Trigonometry.twoPointSquaringDistance(at.position, finish.position));
                    openMap.put(at,pn);
                    oList.add(pn);
                }
            }
        }
        return accessible;
    }
}
