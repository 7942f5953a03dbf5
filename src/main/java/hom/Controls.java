/*
 * Routes mouse input and command-line key input to the on-screen GUI panels held in Global.SCREEN.
 * Each mouse handler walks Global.SCREEN.GUIs, asks each active panel whether the point lies in
 * its box, and stops at the first hit. It returns true when an active panel took the event and
 * false when none covered the point. The command-line key handler edits the shared Global.CMD_LINE
 * string, uses ctrlOn for Ctrl+C and Ctrl+V, and forwards Enter to the most recent GUI.
 */
package hom;

import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.StringSelection;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.awt.event.KeyEvent;
import java.io.IOException;
import java.util.logging.Level;
import java.util.logging.Logger;

public class Controls 
{
    /* Class for implementing mouse/keyboard operations*/
    public boolean cmdLine = false;
    public String command = "";
    public boolean leftMouseOn = false,rightMouseOn = false;
    public boolean ctrlOn = false,shiftOn = false;
    public boolean mousePressed = false;
    public Point mousePointStart = new Point(0,0),mousePointEnd = new Point(0,0);
    public java.awt.Point mousePosition = new java.awt.Point(0,0);
    public Rectangle dragBox = null;
    /**
     * Starts as an 800x600 area at the origin; setPlayerScreenSize changes only its size.
     */
    public java.awt.Rectangle screen = new java.awt.Rectangle(0,0,800,600);

    /**
     * Right and left clicks share this logic and differ only in the leftClick flag.
     * clickOnGUIbutton stores that flag on the button under the point. Each isOnGUI call also
     * clears onSelect on every button of the panel it tests.
     */
    public boolean mouseClickRight(Point pos)
    {   
        //GUI
        for (GUI gui : Global.SCREEN.GUIs.values())
            if (gui.active)
                if (gui.isOnGUI(pos))
                {
                    // clickOnGUIbutton shifts pos into panel coordinates in place, so the caller's
                    // Point is changed after this call.
                    gui.clickOnGUIbutton(pos,false);
                    return true;
                }  
        return false;
    }      
    
    public boolean mouseClickLeft(Point pos)
    {      
        //GUI
        for (GUI gui : Global.SCREEN.GUIs.values())
            if (gui.active)
                if (gui.isOnGUI(pos))
                {
                    gui.clickOnGUIbutton(pos,true);
                    return true;
                }
        return false;        
    }
    
    /**
     * A release only reports whether it landed on an active panel and does not touch any button.
     */
    public boolean mouseReleasedRight(Point pos)
    {
        //GUI
        for (GUI gui : Global.SCREEN.GUIs.values())
        {
            //when nothing is on GUI we set mouse selection false
            gui.mouseOnGui = false;        
            // Clearing mouseOnGui first matters for inactive panels, which skip isOnGUI and would
            // otherwise keep a stale true. GUI.paint uses a false flag to drop its selected
            // button.
            if (gui.active)
                if (gui.isOnGUI(pos))
                    return true;
        }        
        return false;
    }
    
    public boolean mouseReleasedLeft(Point pos)
    {            
        //GUI
        for (GUI gui : Global.SCREEN.GUIs.values())
        {
            //when nothing is on GUI we set mouse selection false
            gui.mouseOnGui = false;        
            if (gui.active)
                if (gui.isOnGUI(pos))
                    return true;
        }        
        return false;
    }

    public boolean mouseDraggedRight(Point pos)
    {
        // getLocation returns a new Point, so the stored position is not shifted when
        // getButtonByPos later moves pos into panel coordinates.
        mousePosition = pos.getLocation();
        //GUI
        for (GUI gui : Global.SCREEN.GUIs.values())
        {
            //when nothing is on GUI we set mouse selection false
            gui.mouseOnGui = false;        
            if (gui.active)
                if (gui.isOnGUI(pos))
                {
                    // Clears the previously highlighted button and highlights the one under the
                    // pointer, if there is one.
                    gui.selectOnGUIbutton(pos);
                    return true;
                }                
        }        
        return false;
    }     
    
    public boolean mouseDraggedLeft(Point pos)
    {
        mousePosition = pos.getLocation();
        //GUI
        for (GUI gui : Global.SCREEN.GUIs.values())
        {
            //when nothing is on GUI we set mouse selection false
            gui.mouseOnGui = false;        
            if (gui.active)
                if (gui.isOnGUI(pos))
                {
                    gui.selectOnGUIbutton(pos);
                    return true;
                }                
        }        
        return false;
    }    
    
    public boolean mouseMoved(Point pos)
    {
        // Moving without a button held does the same highlighting as a drag.
        mousePosition = pos.getLocation();
        //GUI
        for (GUI gui : Global.SCREEN.GUIs.values())
        {
            //when nothing is on GUI we set mouse selection false
            gui.mouseOnGui = false;        
            if (gui.active)
                if (gui.isOnGUI(pos))
                {
                    gui.selectOnGUIbutton(pos);
                    return true;
                }                
        }        
        return false;
    }   
    
    public void mouseWheelMoved(int rot)
    {
    }
    
    public synchronized void keyPressed(int keyCode){}
    
    public synchronized void keyReleased(int keyCode){}
    
    public synchronized void keyEventPressed(KeyEvent e)
    {  
    
    }
    
    public synchronized void keyEventReleased(KeyEvent e)
    {
    
    }      
    
    public void resetKeys(){}
    
    /**
     * Synchronized on this instance, so key events for the same Controls edit CMD_LINE and ctrlOn
     * one at a time.
     */
    public synchronized void keyCmdModeEventPressed(KeyEvent e)
    {
        // Decides whether the key's character is appended after the switch; modifier keys and
        // Backspace turn it off.
        boolean readChar = true;

        switch (e.getKeyCode())
        {
            case KeyEvent.VK_SHIFT:
                readChar = false;
                break;
            case KeyEvent.VK_DEAD_GRAVE:
                readChar = false;
                break;
            case KeyEvent.VK_CONTROL:
                // Set only here; the subclasses' keyEventReleased clears it when Ctrl is released.
                ctrlOn = true;
                readChar = false;
                break;
            case KeyEvent.VK_BACK_SPACE: 
                readChar = false;
                // The length check keeps Backspace on an empty line from calling substring(0,-1),
                // which would throw.
                if (Global.CMD_LINE.length()>0)
                    Global.CMD_LINE = Global.CMD_LINE.substring(0,Global.CMD_LINE.length() - 1);
                break;
            // Enter leaves readChar true, but its char is '\n' (10), which is below 32, so the
            // filter below drops it.
            case KeyEvent.VK_ENTER:
                GUI gui = Global.SCREEN.getLastGUI();
                if(gui != null)
                    Global.SCREEN.getLastGUI().onEnter();
                break;                
            case KeyEvent.VK_V: //paste
                // Without ctrlOn, V goes to the character path and a plain 'v' is appended.
                if (ctrlOn)
                {
                    Clipboard c = Toolkit.getDefaultToolkit().getSystemClipboard();
                    Transferable t = c.getContents(this);
                    // An empty clipboard ends the handler at once, so no character is appended for
                    // this key press.
                    if (t == null)
                        return;
                    try 
                    {
                        // Non-text clipboard contents raise UnsupportedFlavorException, which is
                        // logged and leaves CMD_LINE unchanged.
                        Global.CMD_LINE += (String) t.getTransferData(DataFlavor.stringFlavor);
                    }
                    catch (UnsupportedFlavorException ex) 
                    {
                        Logger.getLogger(Controls.class.getName()).log(Level.SEVERE, null, ex);
                    } 
                    catch (IOException ex) 
                    {
                        Logger.getLogger(Controls.class.getName()).log(Level.SEVERE, null, ex);
                    }
                }
                break;       
            case KeyEvent.VK_C: //copy
                if (ctrlOn)
                {
                    String myString = Global.CMD_LINE;
                    StringSelection stringSelection = new StringSelection(myString);
                    Clipboard clpbrd = Toolkit.getDefaultToolkit().getSystemClipboard();
                    // A null owner means no callback when another program later replaces the
                    // clipboard contents.
                    clpbrd.setContents(stringSelection, null);
                }
                break;
            default:
                break;
        }
        
        if (readChar)
        {
            // The full char is tested and appended. Control characters below 32 and
            // CHAR_UNDEFINED (0xFFFF) are dropped; 'é' (0xE9) and U+0141 are kept.
            int c = e.getKeyChar();
            if (c>=32 && c != KeyEvent.CHAR_UNDEFINED)//skip control and undefined characters
                Global.CMD_LINE =  Global.CMD_LINE + e.getKeyChar();
        }
    }

    public void eventOccurred(String eventScript){}
    
    public void setPlayerScreenSize(int width, int height)
    {
        // Only width and height change; x and y stay at 0.
        screen.width = width;
        screen.height = height;
    }    
    
    public void paint(Graphics2D g2)
    {
    
    }
    
    public void processCommand()
    {};
    
    public void focusLost()
    {
    
    }
    
    public void focusGained()
    {
    
    }
    
}
