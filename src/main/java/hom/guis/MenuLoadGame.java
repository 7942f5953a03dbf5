/*
 * Lists saved games in a scrolling window of showSize entries, with each SavedGame object itself
 * placed in the button map. getButtonsInRange rebuilds the whole map: control buttons first, then
 * the saves from startIndex onward, laid out in rows. The A and V buttons and the mouse wheel
 * shift startIndex by one and rebuild the map. BACK and Esc close the menu, then either quit to
 * the main menu after a game over or reopen the pause menu. paint draws a scrollbar whose thumb
 * follows startIndex when there are more saves than fit.
 */
package hom.guis;

import hom.Button;
import hom.GUI;
import hom.Global;
import hom.SavedGame;
import hom.Sound;
import hom.Sounds;
import hom.Textures;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.image.BufferedImage;
import java.util.ArrayList;

public class MenuLoadGame extends GUI {
    ArrayList<SavedGame> savedGames = new ArrayList<>();
    /**
     * Index of the first visible save. Scrolling keeps it between 0 and savedGames.size() -
     * showSize.
     */
    int startIndex = 0;
    int showSize = 4;
    public MenuLoadGame(String menuName) {
        super(460, 600, menuName);
        Global.PAUSE = true;
        savedGames = SavedGame.getSavedGames();
        if (savedGames.size() <= showSize) {
            for (Button b : buttons.values()) {
                b.active = false;
            }
        }
        getButtonsInRange();
    }
    private void addControlButtons() {
        buttons.put("A", new Button(10, 50, 30, 30, -1, "A", "next saved game", new Color(100, 100, 100, 255)) {
            @Override
            public void onClick(boolean leftClick) {
                // Scrolling up stops at zero; at that limit a failure sound plays, but the list is
                // still rebuilt.
                if (startIndex > 0) {
                    startIndex--;
                    super.onClick(leftClick);
                } else {
                    Global.SCREEN.addSound(new Sound(Sounds.BUTT_CLICK_FAIL, 1, 0));
                }
                MenuLoadGame.this.getButtonsInRange();
            }
        });
        buttons.put("V", new Button(10, 490, 30, 30, -1, "V", "next saved game", new Color(100, 100, 100, 255)) {
            @Override
            public void onClick(boolean leftClick) {
                // With 6 saves and showSize 4, startIndex can reach 2, showing saves 2 to 5. At
                // that point 2 + 4 < 6 is false, so further clicks only play the failure sound.
                if (startIndex + showSize < savedGames.size()) {
                    startIndex++;
                    super.onClick(leftClick);
                } else {
                    Global.SCREEN.addSound(new Sound(Sounds.BUTT_CLICK_FAIL, 1, 0));
                }
                MenuLoadGame.this.getButtonsInRange();
            }
        });
        // When all saves fit, the two scroll buttons just added are deactivated. BACK is put in
        // afterwards, so it stays active.
        if (savedGames.size() <= showSize) {
            for (Button b : buttons.values()) {
                b.active = false;
            }
        }
        buttons.put("BACK", new Button(10, 550, 440, 30, -1, "BACK", "Main menu") {
            @Override
            public void onClick(boolean leftClick) {
                super.onClick(leftClick);
                MenuLoadGame.this.onEsc();
            }
        });
    }
    @Override
    public void onEsc() {
        System.out.println("ESC ");
        // This removes the GUI the screen reports as last, not this menu by name.
        Global.SCREEN.GUIs.remove(Global.SCREEN.getLastGUI().name);
        if (Global.GAME_OVER) {
            Global.SCREEN.quitToMainMenu();
        } else {
            MenuGame menu = new MenuGame("MenuGame");
            Global.SCREEN.GUIs.put(menu.name, menu);
            Global.SCREEN.activeGUI = menu;
        }
    }
    private void getButtonsInRange() {
        // Clearing the map first drops the previous page's saves. The control buttons are
        // re-created every time, including the one whose click triggered the rebuild.
        buttons.clear();
        addControlButtons();
        int n = 0, i = 0;
        for (SavedGame s : savedGames) {
            // n counts every save and i counts the ones shown. With startIndex 2, saves 2 to 5
            // take rows at y = 50 + i * (height + 10). The keys use n, so each save keeps a unique
            // key.
            if (n >= startIndex && i < showSize) {
                s.box.x = 50;
                s.box.y = 50 + i * (s.box.height + 10);
                buttons.put("saved" + n, s);
                i++;
            }
            n++;
        }
    }
    @Override
    public void mouseWheelMoved(int rot) {
        // Negative rotation scrolls up through A and other values scroll down through V. Nothing
        // scrolls when every save fits.
        if (savedGames.size() > showSize) {
            if (rot < 0) {
                buttons.get("A").onClick(true);
            } else {
                buttons.get("V").onClick(true);
            }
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
    public void paint(Graphics2D g2) {
        box.x = Global.RESOLUTION_WIDTH / 2 - box.width / 2;
        box.y = Global.RESOLUTION_HEIGHT / 2 - box.height / 2;
        // outline
        g2.setColor(Color.DARK_GRAY);
        g2.fillRect(box.x, box.y, box.width, box.height);
        g2.setColor(Color.LIGHT_GRAY);
        g2.drawRect(box.x, box.y, box.width, box.height);
        BufferedImage grText = Textures.getGraphicalTextFromSprite(-1, "LOAD GAME", Color.WHITE, 60, false);
        g2.drawImage(grText, box.x + box.width / 2 - grText.getWidth() / 2, box.y + 20, null);
        if (savedGames.size() > 4) {
            g2.setColor(Color.WHITE);
            g2.drawRect(box.x + 9, box.y + 49, 31, 471);
            g2.setColor(new Color(160, 160, 160, 255));
            // The 409px track is divided evenly among the saves. With 8 saves, recSize is 51.125,
            // so the thumb is (int)(51.125 * 4) = 204px tall, and startIndex 2 moves it down to y
            // + 80 + 102.
            float recSize = (float) 409 / savedGames.size();
            g2.fillRect(box.x + 10, box.y + 80 + (int) (recSize * startIndex), 30, (int) (recSize * showSize));

        }
        super.paint(g2);
    }
}
