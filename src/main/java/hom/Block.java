/*
 * Models one square cell of a grid at a fixed pixel position, holding the objects on it, the
 * lights reaching it and links to its eight surrounding cells. Neighbour slots use one fixed order
 * (left, bottom-left, bottom, bottom-right, right, top-right, top, top-left), shared by
 * getNeighborIndex, getNeighborPosition and getNeighborPositions. Every slot starts null until
 * setBlockNeighbors links it through a Ground. Some neighbour queries skip null slots, while
 * others can return them. Light sources are reduced to a brightness and a colour for drawing and
 * draw events, and the solidity, draw type and similar answers here are constant defaults.
 */
package hom;

import hom.LAN.events.DrawBlock;
import hom.objs.lights.Light;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Point;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class Block implements Serializable {

    /**
     * Treated as the cell's centre when drawing: rectangles start half a block to the left of and
     * above it.
     */
    public final Point position;
    public int codedPosition = -1;
    /**
     * Exactly eight slots in the neighbour order, changed in this class only with set(); a slot is
     * null where no block is linked.
     */
    private final List<Block> neighbors = new ArrayList<>();
    /**
     * A concurrent set, so iterating it while objects are added or removed elsewhere does not
     * throw ConcurrentModificationException.
     */
    public final Set<Obj> objects = Collections.newSetFromMap(new ConcurrentHashMap<Obj, Boolean>());
    public final HashSet<Light> sources = new HashSet<>();

    public Block(Point p) {
        this.position = new Point(p.x, p.y);
        this.codedPosition = Ground.getKeyFromPos(p.x, p.y);

        for (int i = 0; i < 8; i++) {
            neighbors.add(null);
        }
    }
    
    /**
     * Tests the eight one-block offsets, and at most one can match. For example, blockSize 32,
     * position (64, 64) and point (32, 96) give 1 (bottom-left); the block's own position or any
     * non-adjacent point gives -1.
     */
    public int getNeighborIndex(final Point p) {
        int index = -1;
        
        if (position.x - Ground.blockSize == p.x && position.y == p.y) {
            // left
            index = 0;
        }
        
        if (position.x - Ground.blockSize == p.x && position.y + Ground.blockSize == p.y) {
            // bottom-left
            index = 1;
        }
        
        if (position.x == p.x && position.y + Ground.blockSize == p.y) {
            // bottom
            index = 2;
        }

        if (position.x + Ground.blockSize == p.x && position.y + Ground.blockSize == p.y) {
            // bottom-right
            index = 3;
        }
        
        if (position.x + Ground.blockSize == p.x && position.y == p.y) {
            // right
            index = 4;
        }

        if (position.x + Ground.blockSize == p.x && position.y - Ground.blockSize == p.y) {
            // top-right
            index = 5;
        }

        if (position.x == p.x && position.y - Ground.blockSize == p.y) {
            // top
            index = 6;
        }

        if (position.x - Ground.blockSize == p.x && position.y - Ground.blockSize == p.y) {
            // top-left
            index = 7;
        }
 
        return index;
    }
    
    /**
     * Inverse of getNeighborIndex; an index outside 0..7 returns null.
     */
    public Point getNeighborPosition(int index) {
        Point p = null;
        if (index == 0) {
            p = new Point(position.x - Ground.blockSize, position.y); // left
        }
        
        if (index == 1) {
            p = new Point(position.x - Ground.blockSize, position.y + Ground.blockSize); // bottom-left
        }
        
        if (index == 2) {
            p = new Point(position.x, position.y + Ground.blockSize); // bottom
        }
        
        if (index == 3) {
            p = new Point(position.x + Ground.blockSize, position.y + Ground.blockSize); // bottom-right
        }
        
        if (index == 4) {
            p = new Point(position.x + Ground.blockSize, position.y); // right
        }
        
        if (index == 5) {
            p = new Point(position.x + Ground.blockSize, position.y - Ground.blockSize); // top-right
        }
        
        if (index == 6) {
            p = new Point(position.x, position.y - Ground.blockSize); // top
        }
        
        if (index == 7) {
            p = new Point(position.x - Ground.blockSize, position.y - Ground.blockSize); // top-left
        }
        
        return p;
    }
    
    public static ArrayList<Point> getNeighborPositions(Point pos) {
        final ArrayList<Point> positions = new ArrayList<>();
        
        positions.add(new Point(pos.x - Ground.blockSize, pos.y)); // left
        positions.add(new Point(pos.x - Ground.blockSize, pos.y + Ground.blockSize)); // bottom-left
        positions.add(new Point(pos.x, pos.y + Ground.blockSize)); // bottom
        positions.add(new Point(pos.x + Ground.blockSize, pos.y + Ground.blockSize)); // bottom-right
        positions.add(new Point(pos.x + Ground.blockSize, pos.y)); // right
        positions.add(new Point(pos.x + Ground.blockSize, pos.y - Ground.blockSize)); // top-right
        positions.add(new Point(pos.x, pos.y - Ground.blockSize)); // top
        positions.add(new Point(pos.x - Ground.blockSize, pos.y - Ground.blockSize)); // top-left
        
        return positions;
    }
    
    /**
     * Returns the draw type in the high byte and the light (0..255) in the low byte, so draw type
     * 1 and light 200 give 256 + 200 = 456. The & 0xFF undoes the sign of the byte cast, which
     * would otherwise turn 200 into -56.
     */
    public short addLight(final Light l) {
        sources.add(l);
        
        return (short) (((getDrawType() & 0xFF) << 8) | ((byte) getLight() & 0xFF));
    }

    /**
     * Same packed value as addLight, computed after the removal.
     */
    public short removeLight(final Light l) {
        if (sources.contains(l)) {
            sources.remove(l);
        }
        
        return (short) (((getDrawType() & 0xFF) << 8) | ((byte) getLight() & 0xFF));
    }

    public byte getDrawType() {
        return 0;
    }
     
    /**
     * The strongest single source wins, not the sum: sources giving 120 and 300 yield 300, clamped
     * to 255. With no sources the result is 0.
     */
    public int getLight() {
        int maxLight = 0;
        for (Light l : sources) {
            int partialLight = l.getLightFromBlock(this);
            if (partialLight > maxLight) {
                maxLight = partialLight;
            }
        }
        if (maxLight > 255) {
            return 255;
        }
        return maxLight;
    }
    
    /**
     * Folds each source colour into a running colour that starts black, at factor 0.5 through
     * Images.interpolateColor, so the HashSet's iteration order sets the blending order. With no
     * sources the result is black.
     */
    public int getLightColor() {
        Color c = Color.BLACK;
        
        for (Light l : sources) {
            c = Images.interpolateColor(l.lightColor, c, 0.5f);
        }
        
        return c.getRGB();
    }
    
    public DrawBlock getDrawEvent() {
        return new DrawBlock(this.position.x, this.position.y, -1, getLight(), getLightColor());
    }
    
    public void paintAddons(Graphics2D g2, int shiftX, int shiftY) {
         if (Global.EDIT_SHOW_OBJNUMS) {
            g2.setColor(Color.BLUE);
            g2.drawString("" + objects.size(), position.x - Ground.blockSize / 2 - shiftX, position.y - Ground.blockSize / 2 - shiftY + 10);
        } 
    }
    
    /**
     * shiftX and shiftY are subtracted from the block coordinates; the mask receives a filled
     * square where g2 gets only an outline.
     */
    public void paint(Graphics2D g2, Graphics2D gMask, int shiftX, int shiftY) {
        paintAddons(g2, shiftX, shiftY);
        
        g2.setColor(Color.GRAY);
        g2.drawRect(position.x - Ground.blockSize / 2 - shiftX, position.y - Ground.blockSize / 2 - shiftY, Ground.blockSize, Ground.blockSize);
        gMask.fillRect(position.x - Ground.blockSize / 2 - shiftX, position.y - Ground.blockSize / 2 - shiftY, Ground.blockSize, Ground.blockSize);
    }
    
    public void paintObjContent(Graphics2D g2, int count, int shiftX, int shiftY) {
        g2.setColor(new Color(255, 0, 0, 255));
        g2.drawString("# " + count, position.x - Ground.blockSize / 2 - shiftX, position.y - Ground.blockSize / 2 - shiftY);

        g2.setColor(new Color(255, 0, 0, 100));
        g2.fillRect(position.x - Ground.blockSize / 2 - shiftX, position.y - Ground.blockSize / 2 - shiftY, Ground.blockSize, Ground.blockSize);
    }

    public boolean isSolid() {
        return false;
    }
    
    public boolean containSolidObj() {
        for (final Obj o : objects) {
            if (o.isSolid()) {
                return true;
            }
        }
        
        return false;
    }
    
    /**
     * Unlike containSolidObj, this skips dead and invisible objects.
     */
    public boolean containNoTranslucentObjs() {
        for (final Obj o : objects) {
            if (!o.dead && o.isSolid() && !o.invisible) {
                return true;
            }
        }
        
        return false;
    }
    
    public boolean containTrapObj() {
        for (final Obj o : objects) {
            if (o.isTrap()) {
                return true;
            }
        }
        
        return false;
    }
    
    public boolean containSemisolidObj() {
        for (final Obj o : objects) {
            if (o.isSemisolid()) {
                return true;
            }
        }
        
        return false;
    }
    
    public boolean isAlight() {
        return true;
    }
    
    public boolean isHidden() {
        return false;
    }
    
    public String getName() {
        return this.getClass().getSimpleName();
    }

    public Color getMinimapColor() {
        return Color.RED;
    }
    
    public void setCorridorSize() {
    }

    public int getObjsSize() {
        return objects.size();
    }

    public Set<Obj> getObjs() {
        return objects;
    }
    
    public void removeObj(Obj o) {
        objects.remove(o);
    }

    public void addObj(Obj o) {
        objects.add(o);
    }
    
    public boolean containObj(Obj o) {
        return objects.contains(o);
    }
    
    /**
     * True only if neither this block nor any linked neighbour is solid or holds a solid object.
     * Null slots are ignored, so an unlinked block is judged alone.
     */
    public boolean isFreeSpace() {
        if (!isSolid() && !containSolidObj()) {
            for (Block b : neighbors) {
                if (b != null && (b.isSolid() || b.containSolidObj())) {
                    return false;
                }
            }
            return true;
        }
        
        return false;
    }
    
    /**
     * True only when no trap object lies in this block or in any linked neighbour.
     */
    public boolean isContainTrap() {
        if (containTrapObj()) {
            return false;
        }

        for (Block b : neighbors) {
            if (b != null && b.containTrapObj()) {
                return false;
            }
        }
        
        return true;
    }
    
    public boolean containLivingObj() {
        return false;
    }
    
    /**
     * For example, '=Solid_64_32*' for a block at (64, 32) whose getName returns Solid.
     */
    public String getSaveLine() {
        return "=" + this.getName() + "_" + position.x + "_" + position.y + "*";
    }
    
    /**
     * Returns the live list, not a copy.
     */
    public List<Block> getNeighbors() {
        return neighbors;
    }
    
    public Block getRandomNeighborBlock() {
        return neighbors.get(Trigonometry.randInt(0, neighbors.size() - 1));
    }
    
    /**
     * Converts degrees to a slot: 0 gives 450/45 % 8 = 2 (bottom), 90 gives 0 (left), 180 gives 6
     * (top) and 270 gives 4 (right). Division truncates, so 100 gives 350/45 = 7 (top-left). The
     * chosen slot may be null.
     */
    public Block getNeighborBlockByAngle(int angle) {
        int nbor = (360 - angle + 90) / 45 % 8;
        
        return neighbors.get(nbor);
    }
    
    public boolean isNeighborBlockInSet(HashSet<Block> accessible) {
        for (Block n : neighbors) {
            if (n != null && accessible.contains(n)) {
                return true;
            }
        }
        
        return false;
    }
    
    /**
     * Returns the first neighbour in slot order that has no objects, or null.
     */
    public Block getFreeNeighborBlock() {
        for (Block n : neighbors) {
            if (n != null && n.objects.isEmpty()) {
                return n;
            }
        }
        
        return null;
    }
    
    /**
     * Block defines no equals, so unless a subclass does, this checks whether the same instance
     * sits in a slot.
     */
    public boolean isBlockBetweenNeighbors(Block sb) {
        for (Block b : neighbors) {
            if (b != null && b.equals(sb)) {
                return true;
            }
        }
        
        return false;
    }
    
    /**
     * Fills each empty slot with the block Ground has at that offset and writes this block into
     * the matching slot of that neighbour, so one call links both sides. Slots already set are
     * kept.
     */
    public void setBlockNeighbors(Ground ground) {
        for (int i = 0; i < neighbors.size(); i++) {
            final Point p = getNeighborPosition(i);
            final Block n = ground.getBlockByPos(p);
            if (n != null && neighbors.get(i) == null) {
                neighbors.set(i, n);
                
                // Seen from the neighbour, this block lies in the opposite direction: our slot 0
                // (left) is its slot 4 (right), and our slot 1 (bottom-left) is its slot 5
                // (top-right).
                int index = n.getNeighborIndex(position);
                // set 'swap' neighbors
                if (index > -1) {
                    n.neighbors.set(index, this);
                } else {
                    System.out.println("Error - bad neighbors positon");
                }
            }
        }
    }
}
