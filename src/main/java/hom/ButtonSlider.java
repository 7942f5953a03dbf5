/*
 * Segmented horizontal slider built on Button: paintButton fills segments up to valuePerc,
 * isOnButton records the percentage under the pointer, and onClick commits it. A click must
 * therefore follow an isOnButton call with the same point, or the previous hover value is stored.
 */
package hom;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.image.BufferedImage;

public class ButtonSlider extends Button {
    int segments;
    //0-100%
    public int valuePerc = 0;
    /**
     * Last hovered percentage, 0..99, waiting for onClick.
     */
    int selPerc = 0;
    
    public ButtonSlider(int posX, int posY, int width, int height, Integer imgID, String text, String name, Color bgColor, int segments, int valuePerc) {
        super(posX, posY, width, height, -1, text, name);
        this.bgColor = bgColor;
        this.segments = segments;
        this.valuePerc = valuePerc;
    }
    
    @Override
    public void paintButton(Graphics2D g2, int guiX, int guiY) {
        if (!hidden) {
            if (onCheck) {
                g2.setColor(Color.WHITE);
                g2.fillRect(box.x + guiX - 2, box.y + guiY - 2, box.width + 4, box.height + 4);
            }

            if (imgID != -1) {
                g2.drawImage(Textures.getTexture(imgID), box.x + guiX, box.y + guiY, null);
                
                BufferedImage grText = Textures.getGraphicalTextFromSprite(fontiD, text, Color.YELLOW);
                g2.drawImage(grText, box.x + (box.width / 2 - grText.getWidth() / 2) + guiX, box.y + (box.height + 16 - grText.getHeight() / 2) + guiY, null);
            } else {
                // Integer division leaves any remainder pixels at the right unpainted, and each
                // segment is drawn one pixel narrower to leave a gap. With width 100, 10 segments
                // and valuePerc 35, the segments starting at 0, 10, 20 and 30 are filled (35 > 30)
                // and the rest are grey.
                final int segmentSize = box.width / this.segments;
                for (int i = 0; i < this.segments; i++) {
                    final int pos = i * segmentSize;
                    if (this.valuePerc > ((float) pos / box.width * 100)) {
                        g2.setColor(bgColor);
                        g2.fillRect(box.x + guiX + pos, box.y + guiY, segmentSize - 1, box.height);
                    } else {
                        g2.setColor(Color.GRAY);
                        g2.fillRect(box.x + guiX + pos, box.y + guiY, segmentSize - 1, box.height);
                    }
                    g2.setColor(Color.BLACK);
                    g2.drawRect(box.x + guiX + pos, box.y + guiY, segmentSize - 1, box.height - 1);
                }
            }

            if (!active) {
                g2.setColor(new Color(25, 25, 25, 150));
                g2.fillRect(box.x + guiX, box.y + guiY, box.width, box.height);
            }

            //bind
            if (!shortcut.isEmpty()) {
                g2.setColor(Color.WHITE);
                g2.drawString(shortcut, box.x + guiX + 4, box.y + guiY + 15);
            }

            //select border
            if (onSelect && active) {
                g2.setColor(Color.RED);
                g2.drawRect(box.x + guiX - 1, box.y + guiY - 1, box.width + 1, box.height + 1);
            }
        }
    }
    
    @Override
    public boolean isOnButton(Point p) {
        onSelect = box.contains(p);
        if (this.onSelect) {
            // Rectangle.contains excludes the right edge, so the far right yields 99, never 100.
            // For example, width 200 and an offset of 50 give 25.
            selPerc = (int) (((float) (p.x - box.x)/box.width) * 100);
        }
        
        return onSelect;
    }
    
    @Override
    public void onClick(boolean leftClick) {
        // Replaces Button.onClick without calling it, so no click sound plays.
        this.valuePerc = selPerc;
    }
}
