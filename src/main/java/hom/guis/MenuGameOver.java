/*
 * Shows the death screen with three choices: reload the last autosave through
 * Global.WORLD.reloadGame, open the load-game list, or quit to the main menu. The first two
 * choices remove this menu from the screen's GUI map by its constructor name before acting. paint
 * recenters the 240x400 box each frame and draws a heading and a picture between the upper buttons
 * and the quit button.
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

public class MenuGameOver extends GUI {
    public MenuGameOver(String menuName) {
        super(240, 400, menuName);
        buttons.put("AUTOSAVE", new Button(20, 60, 200, 30, -1, "LAST AUTOSAVE", "Load last autosave") {
            @Override
            public void onClick(boolean leftClick) {
                super.onClick(leftClick);
                Global.SCREEN.GUIs.remove(menuName);
                Global.WORLD.reloadGame();
            }
        });
        buttons.put("LOADGAME", new Button(20, 100, 200, 30, -1, "LOAD GAME", "Load previous game") {
            @Override
            public void onClick(boolean leftClick) {
                super.onClick(leftClick);
                Global.SCREEN.GUIs.remove(menuName);
                MenuLoadGame menuLoadGame = new MenuLoadGame("MenuLoadGame");
                // Only the map entry is added here. Unlike the pause menu, this does not set
                // activeGUI to the new MenuLoadGame.
                Global.SCREEN.GUIs.put(menuLoadGame.name, menuLoadGame);
            }
        });

        buttons.put("MAIN", new Button(20, 360, 200, 30, -1, "QUIT TO MAIN MENU", "Quit to main menu", Color.RED) {
            @Override
            public void onClick(boolean leftClick) {
                super.onClick(leftClick);
                Global.SCREEN.quitToMainMenu();
            }
        });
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
    public void paint(Graphics2D g2) {
        box.x = Global.RESOLUTION_WIDTH / 2 - box.width / 2;
        box.y = Global.RESOLUTION_HEIGHT / 2 - box.height / 2;
        // outline
        g2.setColor(Color.DARK_GRAY);
        g2.fillRect(box.x, box.y, box.width, box.height);
        g2.setColor(Color.LIGHT_GRAY);
        g2.drawRect(box.x, box.y, box.width, box.height);

        // The heading is placed 70px from the box's left edge rather than centered by its measured
        // width.
        BufferedImage grText = Textures.getGraphicalTextFromSprite(-1, "You died!", Color.YELLOW, 30, false);
        g2.drawImage(grText, box.x + 70, box.y + 20, null);

        // Texture -310 sits at y+140, in the gap between LOAD GAME (which ends at y+130) and the
        // quit button at y+360.
        g2.drawImage(Textures.getTexture(-310), box.x + 20, box.y + 140, null);

        super.paint(g2);
    }
}
