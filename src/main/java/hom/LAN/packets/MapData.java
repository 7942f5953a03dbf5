package hom.LAN.packets;

import hom.Global;
import hom.LAN.events.DrawBlock;
import hom.Texture;

import java.awt.Point;
import java.awt.Rectangle;
import java.io.Serializable;
import java.util.ArrayList;

/**
 * Contain map data and convert it for PlayerScreen structure on client.
 *
 */
public class MapData implements Serializable {

    /**
     * addBlock and addTexture fill these lists, and setMap copies them into Global.SCREEN.
     */
    private final ArrayList<DrawBlock> blocks = new ArrayList<>();
    private final ArrayList<Texture> textures = new ArrayList<>();
    public final byte playerID;

    public MapData(int playerID) {
        this.playerID = (byte) playerID;
    }

    /**
     * Add one block to map
     */
    public void addBlock(DrawBlock db) {
        // Null blocks are skipped, so setMap never meets a null entry.
        if (db != null) {
            blocks.add(db);
        }
    }

    /**
     * Add one texture to map
     */
    public void addTexture(Texture t) {
        if (t != null) {
            textures.add(t);
        }
    }

    /**
     * Sets textures, blocks and find size of texture box.
     * Texture box is virtual box which contain all map blocks.
     */
    public void setMap() {
        for (Texture t : textures) {
            Global.SCREEN.unchangedTextures.add(t);
        }

        // The bounds start at opposite extremes, so the first block sets all four.
        int minX = Integer.MAX_VALUE, maxX = Integer.MIN_VALUE, minY = Integer.MAX_VALUE, maxY = Integer.MIN_VALUE;
        for (DrawBlock block : blocks) {
            Point keyPos = new Point(block.posX, block.posY);
            // Blocks are keyed by position, so a later block at the same point replaces the
            // earlier one.
            Global.SCREEN.unchangedBlocks.put(keyPos, block);
            if (block.posX > maxX) {
                maxX = block.posX;
            }
            if (block.posX < minX) {
                minX = block.posX;
            }
            if (block.posY > maxY) {
                maxY = block.posY;
            }
            if (block.posY < minY) {
                minY = block.posY;
            }
        }
        // The box spans the smallest to the largest block position: blocks at x 100 and 400 give x
        // 100 and width 300.
        Global.SCREEN.texturesBox = new Rectangle(minX, minY, maxX - minX, maxY - minY);
        System.out.println("TOTAL BLOCKS RECEIVED: " + Global.SCREEN.unchangedBlocks.size());
        // The light map is built last, once every texture, block and the box are registered.
        Global.SCREEN.sceneTextures = Global.SCREEN.generateLightMap();
    }

    public void getInfo() {
        System.out.println("blocks: " + blocks.size());
        System.out.println("textures: " + textures.size());
    }
}
