/*
 * Builds the in-game pause menu. Global.PAUSE is set as soon as the menu is constructed and
 * cleared again on resume or Esc. Each button either closes this menu or replaces it in the
 * screen's GUI map with another menu (options, load or save) and makes that menu the active GUI.
 * The load and save entries exist only in single-player. Clicks route through clickOnGUIbutton,
 * which calls onClick only on an active hit button.
 */
package hom.guis;

import hom.Button;
import hom.GUI;
import hom.Global;
import hom.controls.ControlsScreen;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Point;

public class MenuGame extends GUI {
    public MenuGame(String menuName) {
        super(240, 260, menuName);
        // Global.PAUSE becomes true as soon as the menu is constructed, before the caller adds it
        // to the screen.
        Global.PAUSE = true;
        buttons.put("RESUME", new Button(20, 20, 200, 30, -1, "RESUME", "Resume") {
            @Override
            public void onClick(boolean leftClick) {
                super.onClick(leftClick);
                // Removal is by the name passed to the constructor, so the key the menu was stored
                // under must equal menuName.
                Global.SCREEN.GUIs.remove(menuName);
                Global.SCREEN.activeGUI = null;
                Global.PAUSE = false;
            }
        });
        // The load and save buttons (y=100 and y=140) are added only in single-player. Without
        // them, the space between OPTIONS at y=60 and the quit button at y=200 stays empty.
        if (Global.SINGLEPLAYER) {
            buttons.put("LOAD_GAME", new Button(20, 100, 200, 30, -1, "LOAD GAME", "") {
                @Override
                public void onClick(boolean leftClick) {
                    super.onClick(leftClick);
                    // A fresh ControlsScreen is installed on the screen before switching to the
                    // load menu; the save branch below does the same.
                    Global.SCREEN.controls = new ControlsScreen();
                    Global.SCREEN.GUIs.remove(menuName);
                    MenuLoadGame menu = new MenuLoadGame("MenuLoadGame");
                    Global.SCREEN.GUIs.put(menu.name, menu);
                    Global.SCREEN.activeGUI = menu;
                }
            });
            buttons.put("SAVE_GAME", new Button(20, 140, 200, 30, -1, "SAVE GAME", "") {
                @Override
                public void onClick(boolean leftClick) {
                    super.onClick(leftClick);
                    Global.SCREEN.controls = new ControlsScreen();
                    Global.SCREEN.GUIs.remove(menuName);
                    MenuSaveGame menu = new MenuSaveGame("MenuSaveGame");
                    Global.SCREEN.GUIs.put(menu.name, menu);
                    Global.SCREEN.activeGUI = menu;
                }
            });
        }
        buttons.put("OPTIONS", new Button(20, 60, 200, 30, -1, "OPTIONS", "Options") {
            @Override
            public void onClick(boolean leftClick) {
                super.onClick(leftClick);
                Global.SCREEN.GUIs.remove(menuName);
                MenuOptions menu = new MenuOptions("MenuOptions");
                Global.SCREEN.GUIs.put(menu.name, menu);
                Global.SCREEN.activeGUI = menu;
            }
        });
        buttons.put("MAIN", new Button(20, 200, 200, 30, -1, "QUIT TO MAIN MENU", "Quit to main menu", Color.RED) {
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
    public void onEsc() {
        // Esc removes whatever GUI is active, found by its name rather than by menuName.
        // Global.SCREEN.activeGUI must therefore be non-null and should be this menu.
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
        super.paint(g2);
    }
}
