/*
 * Turns raw mouse, key, wheel and focus input into queued player commands, handling some keys
 * locally first. Each mouse handler offers the event to the superclass first and queues a command
 * only when the superclass has not consumed it. Outside command mode, keys can trigger local
 * hotkeys, and every press and release is then queued. In command mode, keystrokes edit the
 * command line, and a finished line is recorded in history and sent as a command. The inherited
 * shiftOn and ctrlOn flags are set on key press, cleared on release, and read by printScreen and
 * the Ctrl+X hotkey.
 */
package hom.controls;

import hom.AI.GamePlayPerceptronAI;
import hom.Controls;
import hom.GUI;
import hom.Global;
import hom.Ground;
import hom.Images;
import hom.LAN.events.CmdFocusLost;
import hom.LAN.events.CmdKeyPress;
import hom.LAN.events.CmdKeyRelease;
import hom.LAN.events.CmdMouseClickLeft;
import hom.LAN.events.CmdMouseClickRight;
import hom.LAN.events.CmdMouseDragLeft;
import hom.LAN.events.CmdMouseDragRight;
import hom.LAN.events.CmdMouseMove;
import hom.LAN.events.CmdMouseReleaseLeft;
import hom.LAN.events.CmdMouseReleaseRight;
import hom.LAN.events.CmdMouseWheel;
import hom.LAN.events.CmdSendCommand;
import hom.guis.InfoMenu;
import hom.guis.MenuHelp;
import hom.guis.MessageInputMenu;

import java.awt.Color;
import java.awt.Point;
import java.awt.event.KeyEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import javax.swing.JFrame;

public class ControlsScreen extends Controls {

    @Override
    public boolean mouseClickRight(final Point pos) {
        // The superclass gets the event first; only when it returns false is the position wrapped
        // in a command, queued for the player, and false passed back. Every mouse handler below
        // follows this pattern.
        if (!super.mouseClickRight(pos)) {
            CmdMouseClickRight cmc = new CmdMouseClickRight(pos);
            Global.SCREEN.addPlayerEvent(cmc);
            return false;
        }
        return true;
    }

    @Override
    public boolean mouseClickLeft(final Point pos) {
        if (!super.mouseClickLeft(pos)) {
            CmdMouseClickLeft cmc = new CmdMouseClickLeft(pos);
            Global.SCREEN.addPlayerEvent(cmc);
            return false;
        }
        return true;
    }

    @Override
    public boolean mouseMoved(final Point pos) {
        if (!super.mouseMoved(pos)) {
            CmdMouseMove cmc = new CmdMouseMove(pos);
            Global.SCREEN.addPlayerEvent(cmc);
            return false;
        }
        return true;
    }

    @Override
    public boolean mouseReleasedRight(final Point pos) {
        if (!super.mouseReleasedRight(pos)) {
            CmdMouseReleaseRight cmc = new CmdMouseReleaseRight(pos);
            Global.SCREEN.addPlayerEvent(cmc);
            return false;
        }
        return true;
    }

    @Override
    public boolean mouseReleasedLeft(final Point pos) {
        if (!super.mouseReleasedLeft(pos)) {
            CmdMouseReleaseLeft cmc = new CmdMouseReleaseLeft(pos);
            Global.SCREEN.addPlayerEvent(cmc);
            return false;
        }
        return true;
    }

    @Override
    public boolean mouseDraggedRight(final Point pos) {
        if (!super.mouseDraggedRight(pos)) {
            CmdMouseDragRight cmc = new CmdMouseDragRight(pos);
            Global.SCREEN.addPlayerEvent(cmc);
            return false;
        }
        return true;
    }

    @Override
    public boolean mouseDraggedLeft(final Point pos) {
        if (!super.mouseDraggedLeft(pos)) {
            CmdMouseDragLeft cmc = new CmdMouseDragLeft(pos);
            Global.SCREEN.addPlayerEvent(cmc);
            return false;
        }
        return true;
    }

    @Override
    public synchronized void keyPressed(int keyCode) {
        // Only logs the code; game keys are handled in keyEventPressed, which receives the full
        // KeyEvent.
        System.out.println("keyCode " + keyCode);
    }

    /**
     * Saves a screenshot to the working directory and shows an info message
     */
    private void printScreen() {
        BufferedImage screenImg = null;
        // Plain F11 saves Images.getScreenShot; with Control held in dev mode it saves a map
        // screenshot instead, and with Control and Shift both.
        if (ctrlOn && Global.DEV_MODE) {
            if (shiftOn) {
                // Shift is cleared before the recursive call, so that call takes the
                // map-screenshot branch and saves its own file; this call then saves a second
                // image of block types in a 512 by 512 area centred on the player's block.
                shiftOn = false;
                printScreen();
                int size = 512;
                Point pos = Ground.positionToBlockCentre(Global.WORLD.getPlayerByID(Global.SCREEN.playerID).PLAYER.position);
                screenImg = GamePlayPerceptronAI.getScreenAsBufferedImage(Global.WORLD.ground.getDirectlyBlocksTypesIn2D(size, size, pos, Global.SCREEN.playerID));
            } else {
                screenImg = Images.getScreenShotOfMap();
            }
        } else {
            screenImg = Images.getScreenShot();
        }
        // Pausing before the info box is built means InfoMenu always receives true for its pause
        // argument here.
        Global.PAUSE = true;
        String path = new File("").getAbsolutePath();
        // The file lands in the working directory as title_version_milliseconds.png, so shots
        // taken at different times get distinct names.
        path += "/" + Global.APP_TITLE + "_" + Global.APP_VERSION + "_" + System.currentTimeMillis() + ".png";
        InfoMenu info = new InfoMenu("Info", "Screen was saved...", Global.PAUSE, 15);
        Global.SCREEN.GUIs.put(info.name, info);
        Images.saveImage(path, screenImg);
    }

    @Override
    public synchronized void keyEventPressed(KeyEvent e) {
        int keyCode = e.getKeyCode();
        // In command mode keystrokes only edit the command line and are never queued as
        // CmdKeyPress.
        if (Global.CMD_MODE) {
            keyCmdModeEventPressed(e);
            // Checked after keyCmdModeEventPressed has handled the key; a line of a single
            // character is not sent. The line is cleared after queuing so the next keystroke does
            // not send it again.
            if (Global.CMD_SEND_ENABLED && Global.CMD_LINE.length() > 1) {
                Global.CMD_HISTORY.add(Global.CMD_LINE.substring(0, Global.CMD_LINE.length()));
                Global.SCREEN.addPlayerEvent(new CmdSendCommand(Global.CMD_LINE));
                Global.CMD_LINE = "";
            }
        } else {
            // Hotkeys act locally, but every key, hotkey or not, is still queued as CmdKeyPress
            // after the switch.
            switch (keyCode) {
                case (KeyEvent.VK_SHIFT):
                    // shiftOn and ctrlOn stay set until keyEventReleased clears them.
                    shiftOn = true;
                    break;
                case (KeyEvent.VK_CONTROL):
                    ctrlOn = true;
                    break;
                case (KeyEvent.VK_X):
                    if (ctrlOn) {
                        // Clearing ctrlOn means another X minimises only if Control is pressed
                        // again.
                        ctrlOn = false;
                        System.out.println("Global.APPLICATION.ICONIFIED");
                        Global.APPLICATION.setState(JFrame.ICONIFIED);
                    }
                    break;

                case (KeyEvent.VK_M):
                    // Multiplayer always opens the talk box; single player opens it only in dev
                    // mode, with the last constructor flag set to true.
                    if (!Global.SINGLEPLAYER) {
                        MessageInputMenu talkBox = new MessageInputMenu("TalkBox", Global.NICK.toString(), "", 30, 4, Global.getPlayerColor(Global.SCREEN.playerID), Color.RED, true, false);
                        Global.SCREEN.GUIs.put(talkBox.name, talkBox);
                    } else {
                        if (Global.DEV_MODE) {
                            MessageInputMenu talkBox = new MessageInputMenu("TalkBox", Global.NICK.toString(), "", 30, 4, Global.getPlayerColor(Global.SCREEN.playerID), Color.RED, true, true);
                            Global.SCREEN.GUIs.put(talkBox.name, talkBox);
                        }
                    }
                    break;

                case (KeyEvent.VK_ENTER):
                    // Every registered GUI receives onEnter, not only the active one.
                    for (GUI gui : Global.SCREEN.GUIs.values()) {
                        gui.onEnter();
                    }
                    break;
                case (KeyEvent.VK_F11):
                    printScreen();
                    break;
                case (KeyEvent.VK_J):
                    if (Global.DEV_MODE) {
                        Global.SHOW_INFO = !Global.SHOW_INFO;
                    }
                    break;
                case (KeyEvent.VK_ESCAPE):
                    // With no active GUI, Escape does nothing in a minigame, quits to the main
                    // menu once the game is over and not loading, and opens the game menu
                    // otherwise; an active GUI handles Escape itself.
                    if (Global.SCREEN.activeGUI == null) {
                        if (!Global.WORLD.isMinigame()) {
                            if (Global.GAME_OVER) {
                                if (!Global.LOADING) {
                                    Global.SCREEN.quitToMainMenu();
                                }
                            } else {
                                Global.SCREEN.gameMenu();
                            }
                        }
                    } else {
                        Global.SCREEN.activeGUI.onEsc();
                    }
                    break;
                case (KeyEvent.VK_F1):
                    // F1 toggles help: it opens only when no GUI is active, pausing only in single
                    // player, and closes only when help is the active GUI. Over any other GUI it
                    // does nothing, and closing unpauses in every mode.
                    if (Global.SCREEN.activeGUI == null) {
                        if (Global.SINGLEPLAYER) {
                            Global.PAUSE = true;
                        }
                        MenuHelp menuHelp = new MenuHelp("MenuHelp");
                        Global.SCREEN.GUIs.put(menuHelp.name, menuHelp);
                        Global.SCREEN.activeGUI = menuHelp;
                    } else if (Global.SCREEN.activeGUI.name.equals("MenuHelp")) {
                        Global.SCREEN.GUIs.remove(Global.SCREEN.activeGUI.name);
                        Global.SCREEN.activeGUI = null;
                        Global.PAUSE = false;
                    }
                    break;
                case (KeyEvent.VK_F12):
                    if (Global.FULLSCREEN) {
                        // Switching back to windowed reuses the configured resolution.
                        Global.setWindowed(Global.RESOLUTION_WIDTH, Global.RESOLUTION_HEIGHT);
                    } else {
                        Global.setFullscreen();
                    }
                    break;

            }
            CmdKeyPress cmc = new CmdKeyPress(keyCode);
            Global.SCREEN.addPlayerEvent(cmc);
        }
    }

    @Override
    public synchronized void keyEventReleased(KeyEvent e) {
        // Releases are queued only outside command mode, matching keyEventPressed, but modifiers
        // are cleared in either mode so Shift or Control released while typing does not stay set.
        if (!Global.CMD_MODE) {
            CmdKeyRelease cmc = new CmdKeyRelease(e.getKeyCode());
            Global.SCREEN.addPlayerEvent(cmc);
        }
        int keyCode = e.getKeyCode();
        switch (keyCode) {
            case (KeyEvent.VK_SHIFT):
                shiftOn = false;
                break;
            case (KeyEvent.VK_CONTROL):
                ctrlOn = false;
                break;
        }
    }

    @Override
    public void mouseWheelMoved(int rot) {
        // Wheel movement is always queued; after game over it also scrolls the last GUI, if there
        // is one.
        CmdMouseWheel cmc = new CmdMouseWheel(rot);
        Global.SCREEN.addPlayerEvent(cmc);

        if (Global.GAME_OVER) {
            GUI gui = Global.SCREEN.getLastGUI();
            if (gui != null) {
                gui.mouseWheelMoved(rot);
            }
        }
    }

    @Override
    public void focusLost() {
        CmdFocusLost cmc = new CmdFocusLost();
        Global.SCREEN.addPlayerEvent(cmc);
    }
}
