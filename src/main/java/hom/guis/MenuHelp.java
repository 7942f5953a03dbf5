/*
 * Shows an 800x500 help panel that draws texture -9 when that texture is available. A back button
 * exists only when Global.GAME_OVER is set at construction time, and it leads to the main menu.
 * Otherwise the panel is closed with Esc, which removes the active GUI and clears the pause flag.
 */
package hom.guis;

import hom.Button;
import hom.GUI;
import hom.Global;
import hom.Textures;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.image.BufferedImage;

public class MenuHelp extends GUI {
    public MenuHelp(String menuName) {
        super(800, 500, menuName);
        // GAME_OVER is read only once, here, so changing it later neither adds nor removes the
        // button.
        if (Global.GAME_OVER) {
            buttons.put("BACK", new Button(20, 450, 60, 30, -1, "back", "Main menu") {
                @Override
                public void onClick(boolean leftClick) {
                    super.onClick(leftClick);
                    // activeGUI is cleared before the branch, so quitToMainMenu starts with no
                    // active GUI.
                    Global.SCREEN.GUIs.remove(menuName);
                    Global.SCREEN.activeGUI = null;
                    if (Global.GAME_OVER) {
                        Global.SCREEN.quitToMainMenu();
                    } else {
                        Global.SCREEN.GUIs.remove(menuName);
                        Global.PAUSE = false;
                    }
                }
            });
        }
    }
    @Override
    public Button clickOnGUIbutton(Point p, boolean leftClick) {
        Button gb = super.clickOnGUIbutton(p, leftClick);
        if (gb != null && gb.active) {
            gb.onClick(leftClick);
        }
        return gb;
    }
    @Override
    public void onEsc() {
        Global.SCREEN.GUIs.remove(Global.SCREEN.activeGUI.name);
        Global.SCREEN.activeGUI = null;
        Global.PAUSE = false;
    }
    @Override
    public void paint(Graphics2D g2) {
        box.x = Global.RESOLUTION_WIDTH / 2 - box.width / 2;
        box.y = Global.RESOLUTION_HEIGHT / 2 - box.height / 2;
        // outline
        g2.setColor(Color.DARK_GRAY);
        g2.fillRect(box.x, box.y, box.width, box.height);
        g2.setColor(Color.LIGHT_GRAY);
        g2.drawRect(box.x, box.y, box.width, box.height);
        BufferedImage schema = Textures.getTexture(-9);
        // If the texture is missing, the picture is skipped but the frame and buttons are still
        // painted.
        if (schema != null) {
            g2.drawImage(schema, box.x + 100, box.y + 10, null);
        }
        super.paint(g2);
    }
}
