/*
 * Draws the on-screen row of skill icons from packed skill values. Skill.getSkillID gives each
 * entry's id, and its low 8 bits give a value from 0 to 255 shown as a progress bar. drawIcons
 * looks each id up in the static icons table and lays known icons out from left to right, while id
 * 120 draws a timer at a fixed spot instead.
 */
package hom.drawing;

import hom.Global;
import hom.Images;
import hom.Textures;
import hom.skills.Skill;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.util.HashMap;
import java.util.Map;

public class SkillIcons {

    /**
     * Texture to draw for one skill, and whether a progress bar goes under it.
     */
    private static class Icon {

        final int texture;
        final boolean drawProgress;

        private Icon(int texture, boolean drawProgress) {
            this.texture = texture;
            this.drawProgress = drawProgress;
        }

        private void draw(Graphics2D g2, int top, int index, int val) {
            BufferedImage icon = Textures.getTexture(texture);
            // Slots are 68 px apart starting at x = 30, so index 2 draws at x = 166; the bar sits
            // 56 px below the icon's top.
            g2.drawImage(icon, index * 68 + 30, top, null);
            if (drawProgress) {
                drawProgressBar(g2, index * 68 + 30, top + 56, val, 64, 8);
            }
        }
    }
    // skill id -> icon texture
    private final static Map<Integer, Icon> icons = new HashMap<>();

    static {
        // Several ids share a texture, such as 0 and 21, 24 and 25, and 59 and 60.
        icons.put(0, new Icon(-103, true));
        icons.put(1, new Icon(-100, true));
        icons.put(3, new Icon(-101, true));
        icons.put(4, new Icon(-102, true));
        icons.put(5, new Icon(-104, true));
        icons.put(11, new Icon(-105, true));
        icons.put(13, new Icon(-106, true));
        icons.put(14, new Icon(-107, true));
        icons.put(15, new Icon(-108, true));
        icons.put(16, new Icon(-109, true));
        icons.put(17, new Icon(-110, true));
        icons.put(18, new Icon(-111, true));
        icons.put(21, new Icon(-103, true));
        icons.put(24, new Icon(-116, false));
        icons.put(25, new Icon(-116, false));
        icons.put(59, new Icon(-112, true));
        icons.put(60, new Icon(-112, true));
        icons.put(61, new Icon(-113, false));
        icons.put(62, new Icon(-114, false));
        icons.put(63, new Icon(-115, true));
        icons.put(64, new Icon(-117, true));
        icons.put(65, new Icon(-118, true));
        icons.put(66, new Icon(-119, true));
        icons.put(67, new Icon(-120, true));
        icons.put(68, new Icon(-121, true));
        icons.put(69, new Icon(-122, true));
        icons.put(70, new Icon(-123, true));
        icons.put(71, new Icon(-124, true));
        icons.put(120, new Icon(-130, true));
    }

    public void drawIcons(Graphics2D g2, short[] skills) {
        int index = 0;
        // The row sits 140 px above the bottom of the screen.
        int top = Global.RESOLUTION_HEIGHT - 140;

        for (short skill : skills) {
            int id = Skill.getSkillID(skill);

            // skill 120 is shown as a timer instead of an icon
            if (id == 120) {
                drawTimer(g2, skill & 255);
            } else {
                Icon icon = icons.get(id);
                if (icon != null) {
                    icon.draw(g2, top, index, skill & 255);
                    // Only drawn icons advance index, so unknown ids and the timer leave no gap in
                    // the row.
                    index++;
                }
            }
        }
    }

    private static final Color BG = new Color(255, 255, 102, 150);
    private static final Color BAR = new Color(255, 0, 0, 150);

    private static void drawProgressBar(Graphics2D g2, int posX, int posY, int val, int width, int height) {
        g2.setColor(BG);
        // The background extends one pixel left, above and below the bar and two pixels right,
        // framing it.
        g2.fillRect(posX - 1, posY + height / 2 - 1, width + 3, height + 2);
        g2.setColor(BAR);
        // Width is multiplied before dividing so integer division keeps precision: val 128 with
        // width 64 gives 8192 / 255 = 32 px, and val 255 fills all 64.
        g2.fillRect(posX, posY + height / 2, width * val / 255, height);
    }

    private static void drawTimer(Graphics2D g2, int val) {
        // The timer texture is drawn at (257, 36), and the value, in green at double size, is
        // centred on (296, 60).
        g2.drawImage(Textures.getTexture(-130), 257, 36, null);
        BufferedImage grText = Textures.getGraphicalTextFromSprite(-1, "" + val, Color.GREEN);
        grText = Images.doubleImage(grText);
        g2.drawImage(grText, 296 - grText.getWidth() / 2, 60 - grText.getHeight() / 2, null);
    }
}
