/*
 * Stores one placed image of a level by its center position, image index, level number and id,
 * narrowed to short or byte. Each drawing and hit-test method fetches the image from Textures by
 * imageIndex, and draws nothing or reports no hit when that image is null. getSaveLine writes the
 * fields as one underscore-separated line.
 */
package hom;

import java.awt.AlphaComposite;
import java.awt.Composite;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.image.BufferedImage;
import java.io.Serializable;

/*
 *
 * Texture class represents one 2D texture defined in match
 * which belongs to level class
 */
public class Texture implements Serializable {
    
    public short posX;
    public short posY;
    public short imageIndex;
    public byte level;

    public short id;

    /**
     * Values outside the short range wrap, and a level above 127 wraps as a byte.
     */
    public Texture(int posX, int posY, int imageIndex, int level, int id) {
        this.posX = (short)posX;
        this.posY = (short)posY;
        this.imageIndex = (short)imageIndex;
        this.level = (byte)level;
        this.id = (short)id;
    }

    public boolean isPositionInsideTexture(Point p) {
        BufferedImage tex = Textures.getTexture(imageIndex);
        if (tex == null) {
            return false;
        }
        // Uses strict bounds around the center: posX 100 with width 40 accepts x from 81 to 119.
        // With odd sizes, integer division drops the extra pixel.
        if (p.x > posX - tex.getWidth() / 2 && p.x < posX + tex.getWidth() / 2
                && p.y > posY - tex.getHeight() / 2 && p.y < posY + tex.getHeight() / 2) {
            return true;
        }
        return false;
    }

    public void paintTexture(Graphics2D graph, int shiftX, int shiftY) {

        BufferedImage tex = Textures.getTexture(imageIndex);
        if (tex != null) {
            // Subtracting half the image size makes posX/posY the center, and subtracting the
            // shift moves the texture into view coordinates.
            graph.drawImage(tex,  posX - tex.getWidth() / 2 - shiftX,  posY - tex.getHeight() / 2 - shiftY, null);
        }
    }

    public void paintTextureFront(Graphics2D graph, int shiftX, int shiftY) {

        BufferedImage tex = Textures.getTexture(imageIndex);
        if (tex != null) {
            graph.drawImage(tex,  posX - tex.getWidth() / 2 - shiftX,  posY - tex.getHeight() / 2 - shiftY, null);
        }
    }
    public void paintTextureEditMode(Graphics2D graph, int shiftX, int shiftY) {
        BufferedImage tex = Textures.getTexture(imageIndex);
        if (tex == null) {
            return;
        }

        // The previous composite is restored afterwards so later drawing is not left translucent.
        final Composite c = graph.getComposite();
        final AlphaComposite ac = AlphaComposite.getInstance(AlphaComposite.SRC_OVER, Global.EDIT_TRANSPARENCY);
        graph.setComposite(ac);
        graph.drawImage(tex,  posX - tex.getWidth() / 2 - shiftX,  posY - tex.getHeight() / 2 - shiftY, null);
        graph.setComposite(c);
    }

    public String getSaveLine() {
        // For example posX 100, posY 200, image 5, level 1 and id 7 give '@100_200_5_1_7'.
        return "@" + posX + "_" + posY + "_" + imageIndex + "_" + level + "_" + id;
    }

    public Point getPosition() {
        return new Point(posX, posY);
    }
    public int getID(){
        return (int)id;
    }
}
