/*
 * Turns mouse, keyboard, wheel and typed-command input into actions on the controlled object
 * player.PLAYER and on flags in Global. Mouse movement and drags aim the object at the cursor,
 * mouse buttons start and stop primary and secondary fire, and keys move the object, switch
 * weapons, use inventory items or toggle settings. Most handlers act only while PLAYER is
 * non-null, and item keys also need it alive. Movement keys are tracked in pressedKeys: a press
 * stores false, and true marks a release still to be applied, which checkReleasedKeys replays
 * through keyReleased and focusLost forces for every tracked key.
 */
package hom.controls;

import hom.AI.AI_v1;
import hom.Controls;
import hom.Global;
import hom.Inventory;
import hom.LAN.MiniServer;
import hom.Player;
import hom.Sounds;
import hom.guis.MenuLoadGame;
import hom.guis.MenuSaveGame;
import hom.skills.SkillInfection;

import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.event.KeyEvent;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Writes the inherited mousePosition field in the mouse handlers and reads the inherited command
 * field in processCommand.
 */
public class ControlsGame extends Controls {

    /**
     * Holds the controlled object in PLAYER, which can be null, so nearly every handler checks it
     * before use; also supplies AUTOMAT, the shiftX/shiftY aim offset and the addSound/addScript
     * calls.
     */
    Player player;
    /**
     * Maps a key code to its release state: false while the key is held, true when a release has
     * arrived but not yet taken effect. A ConcurrentHashMap lets checkReleasedKeys iterate while
     * key handlers on another thread put and remove entries.
     */
    public ConcurrentHashMap<Integer, Boolean> pressedKeys = new ConcurrentHashMap<Integer, Boolean>();

    public ControlsGame(Player player) {
        this.player = player;
    }

    @Override
    public boolean mouseClickRight(Point pos) {
        // Every mouse handler returns true when PLAYER exists and false otherwise, even where no
        // action is taken.
        if (player.PLAYER != null) {
            player.PLAYER.fireSecondary();
            return true;
        }
        return false;
    }

    @Override
    public boolean mouseClickLeft(Point pos) {
        if (player.PLAYER != null) {
            player.PLAYER.firePrimary();
            return true;
        }
        return false;
    }

    @Override
    public boolean mouseReleasedRight(Point pos) {
        if (player.PLAYER != null) {
            player.PLAYER.stopSecondaryFire();
            return true;
        }
        return false;
    }

    @Override
    public boolean mouseReleasedLeft(Point pos) {
        if (player.PLAYER != null) {
            player.PLAYER.stopPrimaryFire();
            return true;
        }
        return false;
    }

    @Override
    public boolean mouseDraggedRight(Point pos) {
        // getLocation returns a new Point, so the stored position is independent of the caller's
        // pos object.
        mousePosition = pos.getLocation();
        if (player.PLAYER != null) {
            // While AUTOMAT is set (toggled by N or L) or the object is paralyzed, the cursor is
            // still recorded but the aim target is left unchanged.
            if (!player.AUTOMAT && !player.PLAYER.paralyzed) {
                // The target is the cursor offset by the player's shift; for example cursor (100,
                // 50) with shiftX 400 and shiftY 200 gives target (500, 250).
                player.PLAYER.target = new Point(mousePosition.x + player.shiftX, mousePosition.y + player.shiftY);
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean mouseDraggedLeft(Point pos) {
        mousePosition = pos.getLocation();
        if (player.PLAYER != null) {
            if (!player.AUTOMAT && !player.PLAYER.paralyzed) {
                // Same aiming rule as for a right-button drag.
                player.PLAYER.target = new Point(mousePosition.x + player.shiftX, mousePosition.y + player.shiftY);
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean mouseMoved(Point pos) {
        mousePosition = pos.getLocation();
        if (player.PLAYER != null) {
            if (!player.AUTOMAT && !player.PLAYER.paralyzed) {
                // Plain movement aims exactly as dragging does, so the target follows the cursor
                // whether or not a button is held.
                player.PLAYER.target = new Point(mousePosition.x + player.shiftX, mousePosition.y + player.shiftY);
            }
            return true;
        }
        return false;
    }

    @Override
    public void resetKeys() {
        // Forgets every tracked key, so checkReleasedKeys has nothing to replay, then stops
        // vertical movement on the object.
        pressedKeys.clear();
        player.PLAYER.stopUp();
        player.PLAYER.stopDown();
    }

    @Override
    public synchronized void keyReleased(int keyCode) {
        switch (keyCode) {
            case KeyEvent.VK_SPACE:
                // Space, Up and W all end the same upward movement, and an entry is removed only
                // when stopUp reports success.
                if (player.PLAYER != null && player.PLAYER.stopUp()) {
                    pressedKeys.remove(keyCode);
                }
                break;

            case KeyEvent.VK_LEFT:
                if (player.PLAYER != null && player.PLAYER.stopLeft()) {
                    pressedKeys.remove(keyCode);
                }
                break;

            case KeyEvent.VK_UP:
                if (player.PLAYER != null && player.PLAYER.stopUp()) {
                    pressedKeys.remove(keyCode);
                }
                break;

            case KeyEvent.VK_RIGHT:
                if (player.PLAYER != null && player.PLAYER.stopRight()) {
                    pressedKeys.remove(keyCode);
                }
                break;

            case KeyEvent.VK_DOWN:
                if (player.PLAYER != null) {
                    // When stopDown fails, the entry is set to true so a later checkReleasedKeys
                    // call retries the release until it succeeds.
                    if (player.PLAYER.stopDown()) {
                        pressedKeys.remove(keyCode);
                    } else {
                        pressedKeys.put(keyCode, true);
                    }
                }
                break;
            case KeyEvent.VK_A:
                if (player.PLAYER != null && player.PLAYER.stopLeft()) {
                    pressedKeys.remove(keyCode);
                }
                break;

            case KeyEvent.VK_W:
                if (player.PLAYER != null && player.PLAYER.stopUp()) {
                    pressedKeys.remove(keyCode);
                }
                break;

            case KeyEvent.VK_D:
                if (player.PLAYER != null && player.PLAYER.stopRight()) {
                    pressedKeys.remove(keyCode);
                }
                break;

            case KeyEvent.VK_S:
                if (player.PLAYER != null) {
                    // S repeats the Down release logic, including the retry flag.
                    if (player.PLAYER.stopDown()) {
                        pressedKeys.remove(keyCode);
                    } else {
                        pressedKeys.put(keyCode, true);
                    }
                }
                break;
        }

    }

    @Override
    public synchronized void keyPressed(int keyCode) {
        switch (keyCode) {
            case KeyEvent.VK_ESCAPE:
                if (player.PLAYER != null) {
                    player.PLAYER.escape();
                }
                break;

            case KeyEvent.VK_Q:
                if (player.PLAYER != null && !player.PLAYER.dead) {
                    Inventory inv = player.PLAYER.getInventory();
                    // useItem returns whether the item was used, and the sound is queued only on
                    // success; the same pattern serves the other item keys.
                    if (inv.useItem("ItemWater")) {
                        player.addSound(1.0f, 0.0f, Sounds.USE_WATER);
                    }
                }
                break;

            case KeyEvent.VK_W:
                if (player.PLAYER != null) {
                    player.PLAYER.goUp();
                    // Marks W as held; movement keys store false here so checkReleasedKeys skips
                    // them until a release sets true.
                    pressedKeys.put(keyCode, false);
                }
                break;

            case KeyEvent.VK_S:
                if (player.PLAYER != null) {
                    player.PLAYER.goDown();
                    pressedKeys.put(keyCode, false);
                }
                break;

            case KeyEvent.VK_A:
                if (player.PLAYER != null) {
                    player.PLAYER.goLeft();
                    pressedKeys.put(keyCode, false);
                }
                break;

            case KeyEvent.VK_D:
                if (player.PLAYER != null) {
                    player.PLAYER.goRight();
                    pressedKeys.put(keyCode, false);
                }
                break;

            case KeyEvent.VK_SPACE:
                if (player.PLAYER != null) {
                    player.PLAYER.goUp();
                    pressedKeys.put(keyCode, false);
                }
                break;

            case KeyEvent.VK_PAUSE:
                // Pause toggles only in single player; in other modes the key does nothing.
                if (Global.SINGLEPLAYER) {
                    if (Global.PAUSE) {
                        Global.PAUSE = false;
                    } else {
                        Global.PAUSE = true;
                    }
                }
                break;

            case KeyEvent.VK_TAB:
                if (player.PLAYER != null) {
                    player.PLAYER.changeWeaponNext();
                }
                break;

            case KeyEvent.VK_P:
                if (player.PLAYER != null && !player.PLAYER.dead) {
                    Inventory inv = player.PLAYER.getInventory();
                    if (inv.useItem("ItemPaste")) {
                        player.addSound(1.0f, 0.0f, Sounds.USE_PASTE);
                    }
                }
                break;

            case KeyEvent.VK_R:
                if (player.PLAYER != null && !player.PLAYER.dead) {
                    Inventory inv = player.PLAYER.getInventory();
                    // Nothing happens without a medkit in the inventory.
                    if (inv.containItem("ItemMedkit")) {
                        // A medkit is used only when energy is below maxEnergy; at full energy it
                        // is kept and the talk skill is applied instead, unless one is already
                        // running.
                        if (player.PLAYER.energy < player.PLAYER.maxEnergy) {
                            if (inv.useItem("ItemMedkit")) {
                                player.addSound(1.0f, 0.0f, Sounds.USE_MEDKIT);
                            }
                        } else {
                            if (!player.PLAYER.skills.containsKey("talk")) {
                                player.PLAYER.applyScript("skill talk 30 2");
                            }
                        }
                    }
                }
                break;

            case KeyEvent.VK_E:
                if (player.PLAYER != null) {
                    player.PLAYER.doAction();
                }
                break;

            case KeyEvent.VK_C:
                if (player.PLAYER != null && !player.PLAYER.dead) {
                    Inventory inv = player.PLAYER.getInventory();
                    if (inv.useItem("ItemInvisibility")) {
                        player.addSound(1.0f, 0.0f, Sounds.USE_INVISIBILITY);
                    }
                }
                break;

            case KeyEvent.VK_T:
                if (player.PLAYER != null && !player.PLAYER.dead) {
                    Inventory inv = player.PLAYER.getInventory();
                    if (inv.containItem("ItemMucidermin")) {
                        // The skill registered under "infection" is cast to SkillInfection; if it
                        // is absent the result is null and the talk branch runs.
                        SkillInfection infection = (SkillInfection) player.PLAYER.skills.get("infection");
                        // Mucidermin is used only while an infection exists and is not yet cured;
                        // otherwise the item is kept and the talk skill is applied once.
                        if (infection != null && infection.cure == false) {
                            if (inv.useItem("ItemMucidermin")) {
                                player.addSound(1.0f, 0.0f, Sounds.USE_MUCIDERMIN);
                            }
                        } else if (!player.PLAYER.skills.containsKey("talk")) {
                            player.PLAYER.applyScript("skill talk 30 2");
                        }
                    }
                }
                break;

            case KeyEvent.VK_U:
                if (!Global.SINGLEPLAYER) {
                    // In multiplayer this opens a stats menu script built from the world's frag
                    // and death summary.
                    player.addScript("effect menu 5 5 stats " + Global.WORLD.getPlayerFragsAndDeathsInfo());
                }
                break;

            case KeyEvent.VK_I:
                // Developer-only switch for Global.MUTIPLAYER_TRACKING_PATH.
                if (Global.DEV_MODE) {
                    Global.MUTIPLAYER_TRACKING_PATH = !Global.MUTIPLAYER_TRACKING_PATH;
                }
                break;

            case KeyEvent.VK_F:
                if (player.PLAYER != null && !player.PLAYER.dead) {
                    Inventory inv = player.PLAYER.getInventory();
                    if (inv.useItem("ItemFridex")) {
                        player.addSound(1.0f, 0.0f, Sounds.USE_FRIDEX);
                    }
                }
                break;

            case KeyEvent.VK_J:
                if (player.PLAYER != null && !player.PLAYER.dead) {
                    Inventory inv = player.PLAYER.getInventory();
                    if (inv.useItem("ItemPheromone")) {
                        // Pheromone reuses the invisibility sound.
                        player.addSound(1.0f, 0.0f, Sounds.USE_INVISIBILITY);
                    }
                }
                break;

            case KeyEvent.VK_F2:
                if (Global.DEV_MODE) {
                    if (Global.SHOW_BOXES) {
                        Global.SHOW_BOXES = false;
                    } else {
                        Global.SHOW_BOXES = true;
                    }
                }
                break;

            case KeyEvent.VK_B:
                if (player.PLAYER != null && !player.PLAYER.dead) {
                    Inventory inv = player.PLAYER.getInventory();
                    if (inv.useItem("ItemBooze")) {
                        player.addSound(1.0f, 0.0f, Sounds.USE_BOOZE);
                    }
                }
                break;

            case KeyEvent.VK_F3:
                if (Global.DEV_MODE) {
                    // Cycles the speed 10 to 40 to 100 to 10; the nested else-ifs make one press
                    // advance one step, so 40 becomes 100 and stops there. Any other value is left
                    // unchanged.
                    if (Global.DESIRED_SPEED == 100) {
                        Global.DESIRED_SPEED = 10;
                    } else {
                        if (Global.DESIRED_SPEED == 40) {
                            Global.DESIRED_SPEED = 100;
                        } else {
                            if (Global.DESIRED_SPEED == 10) {
                                Global.DESIRED_SPEED = 40;
                            }
                        }
                    }
                }
                break;

            case KeyEvent.VK_F10:
                // F10 toggles object-number display in every mode, with no developer check.
                if (Global.EDIT_SHOW_OBJNUMS) {
                    Global.EDIT_SHOW_OBJNUMS = false;
                } else {
                    Global.EDIT_SHOW_OBJNUMS = true;
                }
                break;

            case KeyEvent.VK_N:
                if (Global.DEV_MODE) {
                    // Developer-only switch of AUTOMAT without changing the object class; while
                    // set, mouse aiming is ignored.
                    if (player.AUTOMAT) {
                        player.AUTOMAT = false;
                    } else {
                        player.AUTOMAT = true;
                    }
                }
                break;

            case KeyEvent.VK_L:
                if (Global.DEV_MODE) {
                    // Unlike N, this also swaps the object class between the profile's class and
                    // the AI class. Energy is zeroed in both branches when PLAYER exists.
                    if (player.AUTOMAT) {
                        player.AUTOMAT = false;

                        player.OBJ_CLASS_NAME = Global.WORLD.singlePlayerProfile.getPlayerObjClass();

                        if (player.PLAYER != null) {
                            player.PLAYER.energy = 0;
                        }
                    } else {
                        player.AUTOMAT = true;
                        player.OBJ_CLASS_NAME = AI_v1.playerObjClass;
                        if (player.PLAYER != null) {
                            player.PLAYER.energy = 0;
                        }
                    }
                }
                break;

            case KeyEvent.VK_0:
                if (player.PLAYER != null) {
                    // Digit keys pick the next weapon from group 0 to 9, passed as a byte.
                    player.PLAYER.setNextWeaponFromGroup((byte) 0);
                }
                break;

            case KeyEvent.VK_1:
                if (player.PLAYER != null) {
                    player.PLAYER.setNextWeaponFromGroup((byte) 1);
                }
                break;

            case KeyEvent.VK_2:
                if (player.PLAYER != null) {
                    player.PLAYER.setNextWeaponFromGroup((byte) 2);
                }
                break;

            case KeyEvent.VK_3:
                if (player.PLAYER != null) {
                    player.PLAYER.setNextWeaponFromGroup((byte) 3);
                }
                break;

            case KeyEvent.VK_4:
                if (player.PLAYER != null) {
                    player.PLAYER.setNextWeaponFromGroup((byte) 4);
                }
                break;

            case KeyEvent.VK_5:
                if (player.PLAYER != null) {
                    player.PLAYER.setNextWeaponFromGroup((byte) 5);
                }
                break;

            case KeyEvent.VK_6:
                if (player.PLAYER != null) {
                    player.PLAYER.setNextWeaponFromGroup((byte) 6);
                }
                break;

            case KeyEvent.VK_7:
                if (player.PLAYER != null) {
                    player.PLAYER.setNextWeaponFromGroup((byte) 7);
                }
                break;

            case KeyEvent.VK_8:
                if (player.PLAYER != null) {
                    player.PLAYER.setNextWeaponFromGroup((byte) 8);
                }
                break;

            case KeyEvent.VK_9:
                if (player.PLAYER != null) {
                    player.PLAYER.setNextWeaponFromGroup((byte) 9);
                }
                break;

            case KeyEvent.VK_LEFT:
                if (player.PLAYER != null) {
                    player.PLAYER.goLeft();
                    pressedKeys.put(keyCode, false);
                }
                break;

            case KeyEvent.VK_UP:
                if (player.PLAYER != null) {
                    player.PLAYER.goUp();
                    pressedKeys.put(keyCode, false);
                }
                break;

            case KeyEvent.VK_RIGHT:
                if (player.PLAYER != null) {
                    player.PLAYER.goRight();
                    pressedKeys.put(keyCode, false);
                }
                break;

            case KeyEvent.VK_DOWN:
                if (player.PLAYER != null) {
                    player.PLAYER.goDown();
                    pressedKeys.put(keyCode, false);
                }
                break;

            case KeyEvent.VK_G:
                if (player.PLAYER != null && !player.PLAYER.dead) {
                    Inventory inv = player.PLAYER.getInventory();
                    if (inv.useItem("ItemImmortality")) {
                        player.addSound(1.0f, 0.0f, Sounds.USE_IMORTALITY);
                    }
                }
                break;

            case KeyEvent.VK_X:
                if (player.PLAYER != null && !player.PLAYER.dead) {
                    Inventory inv = player.PLAYER.getInventory();
                    if (inv.useItem("ItemRadaway")) {
                        player.addSound(1.0f, 0.0f, Sounds.USE_RADAWAY);
                    }
                }
                break;

            case KeyEvent.VK_V:
                if (player.PLAYER != null && !player.PLAYER.dead) {
                    Inventory inv = player.PLAYER.getInventory();
                    if (inv.containItem("ItemAntigrav")) {
                        // Toggles antigravity while an antigrav item is held; vertical movement is
                        // stopped in both branches first, and the skill is started with -1
                        // arguments.
                        if (player.PLAYER.containSkill("antigravity")) {
                            player.PLAYER.stopUp();
                            player.PLAYER.stopDown();
                            player.PLAYER.skills.get("antigravity").terminateSkill();
                        } else {
                            player.PLAYER.stopDown();
                            player.PLAYER.stopUp();
                            player.PLAYER.applyScript("skill antigravity -1 -1 -1");
                        }
                    }
                }
                break;

            case KeyEvent.VK_H:
                if (player.PLAYER != null && !player.PLAYER.dead) {
                    // Without an active radar skill a radar item is used, with no sound queued;
                    // with one, the key ends it.
                    if (!player.PLAYER.containSkill("radar")) {
                        Inventory inv = player.PLAYER.getInventory();
                        inv.useItem("ItemRadar");
                    } else {
                        player.PLAYER.skills.get("radar").terminateSkill();
                    }
                }
                break;

            case KeyEvent.VK_O:
                if (player.PLAYER != null && !player.PLAYER.dead) {
                    Inventory inv = player.PLAYER.getInventory();
                    if (inv.containItem("ItemSerum")) {
                        // Serum plays the Fridex sound and, once used, also applies the talk skill
                        // with arguments 30 3.
                        if (inv.useItem("ItemSerum")) {
                            player.addSound(1.0f, 0.0f, Sounds.USE_FRIDEX);
                            player.PLAYER.applyScript("skill talk 30 3");
                        }
                    }
                }
                break;

            case KeyEvent.VK_F6:
                if (Global.SINGLEPLAYER) {
                    // Single-player only; prints a message and changes no state.
                    System.out.println("Quick save...");
                }
                break;

            case KeyEvent.VK_F5:
                if (Global.SINGLEPLAYER) {
                    // F5 opens the save menu only when no GUI is active, registering it in GUIs
                    // under its name and making it active.
                    if (Global.SCREEN.activeGUI == null) {
                        MenuSaveGame menuSaveGame = new MenuSaveGame("MenuSaveGame");
                        Global.SCREEN.GUIs.put(menuSaveGame.name, menuSaveGame);
                        Global.SCREEN.activeGUI = menuSaveGame;
                    } else {
                        // A second F5 closes the save menu and clears PAUSE; if another GUI is
                        // active, F5 does nothing.
                        if (Global.SCREEN.activeGUI.name.equals("MenuSaveGame")) {
                            Global.SCREEN.GUIs.remove(Global.SCREEN.activeGUI.name);
                            Global.SCREEN.activeGUI = null;
                            Global.PAUSE = false;
                        }
                    }
                }
                break;

            case KeyEvent.VK_F8:
                if (Global.SINGLEPLAYER) {
                    System.out.println("Quick load...");
                }
                break;

            case KeyEvent.VK_F7:
                if (Global.SINGLEPLAYER) {
                    if (Global.SCREEN.activeGUI == null) {
                        // F7 opens or closes the load menu by the same rules as F5 and the save
                        // menu.
                        MenuLoadGame menuLoadGame = new MenuLoadGame("MenuLoadGame");
                        Global.SCREEN.GUIs.put(menuLoadGame.name, menuLoadGame);
                        Global.SCREEN.activeGUI = menuLoadGame;
                    } else {
                        if (Global.SCREEN.activeGUI.name.equals("MenuLoadGame")) {
                            Global.SCREEN.GUIs.remove(Global.SCREEN.activeGUI.name);
                            Global.SCREEN.activeGUI = null;
                            Global.PAUSE = false;
                        }
                    }
                }
                break;

            case KeyEvent.VK_F4:
                // Reloads the game only in developer single-player mode while the game is not
                // over.
                if (Global.DEV_MODE && Global.SINGLEPLAYER && !Global.GAME_OVER) {
                    Global.WORLD.reloadGame();
                }
                break;

        }
    }

    @Override
    public void processCommand() {
        System.out.println(command);
        // Arguments are split on runs of whitespace. Every command below except the kill and quit
        // ones reads val[1], so a bare keyword is ignored.
        String[] val = command.split("\\s+");

        // Sets the name of this player's ID to the second word only, so "nick Big Bob" stores
        // "Big".
        if (val[0].equals("nick") && val.length > 1) {
            Global.WORLD.playersInfo.setPlayerName(player.ID, val[1]);
        }
        // Example: "setfraglimit 20" passes the check and sets the limit to 20, while
        // "setfraglimit 200" fails it and changes nothing.
        if (val[0].equals("setfraglimit") && val.length > 1 && Integer.parseInt(val[1]) <= Byte.MAX_VALUE) {
            // A non-numeric argument throws NumberFormatException before anything is changed.
            // Values above 127 do not fit the byte in playersInfo and are ignored.
            Global.MUTIPLAYER_FRAG_LIMIT = Integer.parseInt(val[1]);
            Global.WORLD.playersInfo.fragLimit = (byte) Global.MUTIPLAYER_FRAG_LIMIT;
            // Raises updateplayersinfo on each mini server after the limit changes.
            for (MiniServer ms : Global.MINI_SERVERS) {
                ms.updateplayersinfo = true;
            }
            System.out.println("Frag limit updated... " + val[1]);
        }

        if (val[0].equals("killminiservers")) {
            // Sets the kill flag on each mini server but leaves the game running.
            for (MiniServer ms : Global.MINI_SERVERS) {
                ms.kill = true;
            }
        }

        // Flags every mini server to stop, then exits through Global.exit.
        if (val[0].equals("quitserver")) {
            for (MiniServer ms : Global.MINI_SERVERS) {
                ms.kill = true;
            }
            Global.exit();
        }

        if (val[0].equals("message") && val.length > 1) {
            for (MiniServer ms : Global.MINI_SERVERS) {
                // The whole command line, keyword included, is sent to each mini server as a
                // script.
                ms.sendScriptToPlayer(command);
            }
            // Only the first word after the keyword is printed, so "message hello all" prints
            // "message hello".
            System.out.println("message " + val[1]);
        }

        // Needs at least three words with "player" second, for example "cmd player skill talk 30
        // 2".
        if (val[0].equals("cmd") && val.length > 2 && val[1].equals("player")) {
            if (player.PLAYER != null) {
                // Passes the text after "player " to the object; for the example above, "skill
                // talk 30 2".
                player.PLAYER.applyScript(command.split("player ")[1]);
            }
        }
    }

    @Override
    public void paint(Graphics2D g2) {

    }

    @Override
    public void mouseWheelMoved(int rot) {
        if (player.PLAYER != null) {
            // Negative rotation selects the previous weapon; zero or positive selects the next.
            if (rot < 0) {
                player.PLAYER.changeWeaponPrevious();
            } else {
                player.PLAYER.changeWeaponNext();
            }
        }
    }

    /**
     * Replays releases that are still pending: each key whose entry is true goes through
     * keyReleased again, which removes the entry or, for Down and S, keeps it true until stopDown
     * succeeds.
     */
    public void checkReleasedKeys() {
        for (int key : pressedKeys.keySet()) {
            // The key may have been removed by a handler after iteration reached it, so presence
            // is checked again and a null value is skipped.
            if (pressedKeys.containsKey(key)) {
                Boolean val = pressedKeys.get(key);
                if (val != null && val) {
                    keyReleased(key);
                }
            }
        }
    }

    @Override
    public void focusLost() {
        // Marks every tracked key as released because a key-up can be lost when focus is lost; the
        // next checkReleasedKeys call then stops the matching movement.
        for (int key : pressedKeys.keySet()) {
            pressedKeys.put(key, true);
        }
    }

}
