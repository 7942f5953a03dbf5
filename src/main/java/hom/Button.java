/*
 * Draws a rectangular GUI button and tracks whether the pointer is over it. isOnButton records
 * whether a point lies inside the box, and paintButton reads that flag to draw a red selection
 * border. The box is in GUI-local coordinates, with guiX and guiY added only when painting.
 * Subclasses override painting, hit testing and onClick.
 */
package hom;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;

public class Button {
    public Rectangle box;
    /**
     * A value of -1 means no texture, in which case the button paints a bgColor rectangle with
     * centred text.
     */
    public Integer imgID = -1;
    public String shortcut = "";
    public String text = "";
    private String name = "";
    /**
     * Hover flag, set only as a side effect of isOnButton.
     */
    public boolean onSelect = false;
    public boolean active = true;
    /**
     * When set, a white frame two pixels wider on each side is painted behind the button.
     */
    public boolean onCheck = false;
    public boolean leftClick = true;
    public boolean hidden = false;
    public int fontiD = -1;
    public Color fontColor = Color.WHITE;
    public Color bgColor = Color.LIGHT_GRAY;
    
    public Button(int posX, int posY, int width, int height, String text) {
        this.text = text;
        box = new Rectangle(posX, posY , width, height);
    }
    
    public Button(int posX, int posY, int width, int height, Integer imgID, String text, String name) {
        this(posX, posY, width, height, text);
        if (imgID != -1) {
            this.imgID = imgID;
        }
        
        this.name = name;
    }
    
    public Button(int posX, int posY, int width, int height, Integer imgID, String text, String name, int fontID, Color fontColor, Color bgColor) {
        this(posX, posY, width, height, text);
        if (imgID != -1) {
            this.imgID = imgID;
        }
        
        this.fontiD = fontID;
        this.fontColor = fontColor;
        this.bgColor = bgColor;
        
        this.name = name;
    }
    
    public Button(int posX, int posY, int width, int height, Integer imgID, String text, String name, Color bgColor) {
        this(posX, posY, width, height, imgID, text, name);
        this.bgColor = bgColor;
        
        this.name = name;
    }
    
    public Button(int posX, int posY, int width, int height, Integer imgID, String text, String name, Color bgColor, boolean active) {
        this(posX, posY, width, height, imgID, text, name);
        this.bgColor = bgColor;
        this.active = active;
        
        this.name = name;
    }
    
    public String getName() {
        return name;
    }
    
    public void paintButton(Graphics2D g2, int guiX, int guiY) {
        if (!hidden) {
            if (onCheck) {
                g2.setColor(Color.WHITE);
                g2.fillRect(box.x + guiX - 2, box.y + guiY - 2, box.width + 4, box.height + 4);
            }

            if (imgID != -1) {
                g2.drawImage(Textures.getTexture(imgID), box.x + guiX, box.y + guiY, null);
                
                // With a texture the label goes below it: box.y 100, height 40 and text height 20
                // give y = 100 + 40 + 16 - 10 = 146, six pixels under the box.
                BufferedImage grText = Textures.getGraphicalTextFromSprite(fontiD, text, fontColor);
                g2.drawImage(grText, box.x + (box.width / 2 - grText.getWidth() / 2) + guiX, box.y + (box.height + 16 - grText.getHeight() / 2) + guiY, null);
            } else {
                g2.setColor(bgColor);
                g2.fillRect(box.x + guiX, box.y + guiY, box.width, box.height);

                BufferedImage grText = Textures.getGraphicalTextFromSprite(fontiD, text, fontColor);
                g2.drawImage(grText, box.x + (box.width / 2 - grText.getWidth() / 2) + guiX, box.y + (box.height / 2 - grText.getHeight() / 2) + guiY, null);
            }

            // Disabled buttons get a dark translucent veil (alpha 150) over everything drawn so
            // far, and the selection border below is skipped for them.
            if (!active) {
                g2.setColor(new Color(25, 25, 25, 150));
                g2.fillRect(box.x + guiX, box.y + guiY, box.width, box.height);
            }

            if (!shortcut.isEmpty()) {
                g2.setColor(Color.WHITE);
                g2.drawString(shortcut, box.x + guiX + 4, box.y + guiY + 15);
            }

            if (onSelect && active) {
                g2.setColor(Color.RED);
                g2.drawRect(box.x + guiX - 1, box.y + guiY - 1, box.width + 1, box.height + 1);
            }
        }
    }
    
    /**
     * Updates onSelect as a side effect, so calling it with the mouse position on each move keeps
     * the hover border current.
     */
    public boolean isOnButton(Point p) {
        onSelect = box.contains(p);
        
        return onSelect;
    }
    
    /**
     * The base behaviour only plays the click sound through Global.SCREEN.
     */
    public void onClick(boolean leftClick) {
        Global.SCREEN.addSound(new Sound(Sounds.BUTT_CLICK, 1, 0));
    }
}
