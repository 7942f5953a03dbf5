/*
 * A Button sized to its texture, with pixel-accurate hover detection. paintButton draws the icon,
 * with a border when hovered and a grey dimming when inactive or when onCheck is false, and stores
 * the undimmed image in buttImage. isOnButton then tests the pixel under the point in that stored
 * image. Both constructors set onCheck, so active icons draw undimmed unless the flag is cleared.
 */
package hom;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.image.BufferedImage;

public class ButtonIcon extends Button {
    /**
     * Null until the first paint, so isOnButton reports no hover before then.
     */
    BufferedImage buttImage = null;
    /**
     * Label offsets from the box's left edge and from the icon's vertical centre.
     */
    int textX = 0, textY = 0;
    
    public ButtonIcon(int posX, int posY, Integer imgID, String name, Color bgColor) {
        super(posX, posY, Textures.getTexture(imgID).getWidth(), Textures.getTexture(imgID).getHeight(), imgID, "", name);
        
        super.bgColor = bgColor;
        
        super.onCheck = true;
    }
    
    public ButtonIcon(int posX, int posY, Integer imgID, String name, Color bgColor, String text, Color fontColor, int textX, int textY, boolean active) {
        super(posX, posY, Textures.getTexture(imgID).getWidth(), Textures.getTexture(imgID).getHeight(), imgID, text, name);
        this.textX = textX;
        this.textY = textY;
        super.bgColor = bgColor;
        super.fontColor = fontColor;
        super.active = active;
        
        super.onCheck = true;
    }
    
    @Override
    public void paintButton(Graphics2D g2, int guiX, int guiY) {
        if (!hidden) {
            if (!active) {
                BufferedImage icon = Textures.getTexture(imgID);
                // The border is added to a deep copy of the texture.
                BufferedImage icon_copy = Images.deepCopy(icon);
                if (onSelect) {
                    icon_copy = Images.getImageWithBorder(icon_copy, bgColor);
                }
                g2.drawImage(Images.overlayBufferedImageWithColor(icon_copy, Color.GRAY, 0.2f), box.x + guiX, box.y + guiY, null);
                
                buttImage = icon_copy;

                if (!text.isEmpty()) {
                    BufferedImage grText = Textures.getGraphicalTextFromSprite(fontiD, text, fontColor);
                    // The label is centred on the icon's middle and shifted by textY: icon height
                    // 32, text height 10 and textY 0 place it at box.y + 11.
                    g2.drawImage(Images.overlayBufferedImageWithColor(grText, Color.DARK_GRAY, 0.2f), box.x + textX + guiX, box.y + textY - grText.getHeight() / 2 + icon.getHeight()/2 + guiY, null);
                }
            } else {
                BufferedImage icon = Textures.getTexture(imgID);
                if (!onCheck) {
                    BufferedImage icon_copy = Images.deepCopy(icon);
                    if(onSelect) {
                        icon_copy = Images.getImageWithBorder(icon_copy, bgColor);
                    }
                    g2.drawImage(Images.overlayBufferedImageWithColor(icon_copy, Color.GRAY, 0.2f), box.x + guiX, box.y + guiY, null);
                    
                    buttImage = icon_copy;
                } else {
                    if(onSelect) {
                        icon = Images.getImageWithBorder(icon, bgColor);
                    }
                    g2.drawImage(icon, box.x + guiX, box.y + guiY, null);
                    
                    buttImage = icon;
                }

                if (!text.isEmpty()) {
                    BufferedImage grText = Textures.getGraphicalTextFromSprite(fontiD, text, fontColor);
                    if (!onCheck) {
                        g2.drawImage(Images.overlayBufferedImageWithColor(grText, Color.DARK_GRAY, 0.2f), box.x + textX + guiX, box.y + textY - grText.getHeight() / 2 + icon.getHeight()/2 + guiY, null);
                    } else {
                        g2.drawImage(grText, box.x + textX + guiX, box.y + textY - grText.getHeight() / 2 + icon.getHeight()/2 + guiY, null);
                    }
                }
            }
        }
    }
    
    @Override
    public boolean isOnButton(Point p) {
        if (this.buttImage != null) {
            // Converts the point to image-relative coordinates. The image is the last one painted,
            // without the grey overlay.
            onSelect = Images.touchImagePixel(this.buttImage, p.x - this.box.x, p.y - this.box.y);
        } else {
            onSelect = false;
        }
        
        return onSelect;
    }
}
