/*
 * Shows a centered difficulty chooser with three image buttons. Each button writes a multiplier
 * into Global.DIFFICULTY and then starts a single-player run. Clicks arrive through
 * clickOnGUIbutton, which calls the hit button's onClick only when that button is active. Each
 * onClick then calls startSinglePlayerGame, which empties the screen's GUI map and installs a
 * MenuIntro that plays before the game starts.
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

public class MenuDifficulty extends GUI {
    public MenuDifficulty(String menuName) {
        super(360, 230, menuName);
        buttons.put("EASY", new Button(20, 75, 96, 96, -300, "EASY", "") {
            @Override
            public void onClick(boolean leftClick) {
                super.onClick(leftClick);
                // EASY stores 2, NORMAL stores 1 and HARD stores 0.5f. The stored number falls as
                // the label gets harder, so the code that reads Global.DIFFICULTY decides what the
                // scale means.
                Global.DIFFICULTY = 2;
                MenuDifficulty.this.startSinglePlayerGame();
            }
        });
        buttons.put("NORMAL", new Button(130, 75, 96, 96, -301, "NORMAL", "") {
            @Override
            public void onClick(boolean leftClick) {
                super.onClick(leftClick);
                Global.DIFFICULTY = 1;
                MenuDifficulty.this.startSinglePlayerGame();
            }
        });
        buttons.put("HARD", new Button(240, 75, 96, 96, -302, "HARD", "") {
            @Override
            public void onClick(boolean leftClick) {
                super.onClick(leftClick);
                Global.DIFFICULTY = 0.5f;
                MenuDifficulty.this.startSinglePlayerGame();
            }
        });
    }
    private void startSinglePlayerGame() {
        // Particles and every GUI, this menu included, are cleared before the per-game counters
        // and map name are reset. This leaves the new MenuIntro as the only GUI on screen.
        Global.SCREEN.cleanParticles();
        Global.SCREEN.GUIs.clear();
        Global.MAX_CURRENT_GAME_LENGTH = 0;
        Global.APP_CURRENT_GAME_EXECUTIONS = 0;
        Global.CURRENT_GAME_MAP = "START";
        MenuIntro intro = new MenuIntro("MenuIntro");
        Global.SCREEN.GUIs.put(intro.name, intro);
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
        // The box is recentered on every paint, so it stays centered if the resolution changes. At
        // 800x600 it lands at x = 400 - 180 = 220 and y = 300 - 115 = 185.
        box.x = Global.RESOLUTION_WIDTH / 2 - box.width / 2;
        box.y = Global.RESOLUTION_HEIGHT / 2 - box.height / 2;
        // outline
        g2.setColor(Color.DARK_GRAY);
        g2.fillRect(box.x, box.y, box.width, box.height);
        g2.setColor(Color.LIGHT_GRAY);
        g2.drawRect(box.x, box.y, box.width, box.height);
        BufferedImage grText = Textures.getGraphicalTextFromSprite(-1, "SELECT DIFFICULTY LEVEL", Color.RED, 60, false);
        g2.drawImage(grText, box.x + 60, box.y + 30, null);
        super.paint(g2);
    }
}
