package hom;

import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;
import java.util.concurrent.ConcurrentHashMap;

/**
 * A set of named buttons laid out inside box. Button positions are relative to box's origin.
 */
public class GUI 
{   
    public boolean active = true;
    //mouse events
    public ConcurrentHashMap<String,Button> buttons = new ConcurrentHashMap<>();
    public Button selButton;
    public String parentMenuName = ""; //name of the parent menu
    public boolean mouseOnGui = false;
    public java.awt.Rectangle box;
    public String name;

    public GUI(int width,int height,String name)
    {
        this.name = name;
        box = new java.awt.Rectangle(0,0,width,height);
    }

    //call to the button when is cliked
    public Button clickOnGUIbutton(Point p, boolean leftClick)
    {
        if (active)
        {
            Button gb = getButtonByPos(p);
            if(gb != null)
            {
                if(!gb.onCheck) {}
                // Only records which mouse button was used; nothing here calls onClick.
                gb.leftClick = leftClick;
            }
            return gb;            
        }
        return null;
    }    
    
    //uncheck all buttons
    public void uncheckButtons()
    {
        for (Button b : buttons.values())
            b.onCheck = false;
    }
    
    //call to the button when mouse moves over
    public void selectOnGUIbutton(Point p)
    {
        if (active)
        {
            // The old selection is cleared first, so this method leaves at most one button with
            // onSelect set.
            if (selButton != null)
                selButton.onSelect = false;
            selButton = getButtonByPos(p);
            if(selButton != null)
                selButton.onSelect = true;
        }
    }

    public void onEnter()
    {
        
    }

    public void onEsc()
    {
        
    }

    public void mouseWheelMoved(int rot)
    {

    }    
    
    public void paint(Graphics2D g2)
    {
        for (Button gb : buttons.values())
            gb.paintButton(g2,box.x,box.y);

        //reset the gui if mouse is not here
        if (!mouseOnGui)
            selButton = null;
    }

    public boolean isOnGUI(Point p)
    {
        // Every call clears all hover flags, even when p is outside, so hover must be set again
        // afterwards.
        for (Button gb : buttons.values())
            gb.onSelect = false;
        mouseOnGui = box.contains(p);
        return mouseOnGui;
    }
    
    //remove by button name
    public void removeButtonsByName(String buttName)
    {
        buttons.remove(buttName);
    }

    //check if the button is on position
    public Button getButtonByPos(Point p)
    {
        //convert the point relative to the current GUI
        p.x-=box.x;p.y-=box.y;
        
        // If buttons overlap, the map's unspecified iteration order decides which one is returned.
        for (Button gb : buttons.values())
            if(gb.isOnButton(p))
                return gb;
        return null;
    }
    
    public Button getButtonByName(String name)
    {
        return buttons.get(name);
    }
    
    //check if position is contained on the gui
    public boolean trySelectByPoint(java.awt.Point mousePos)
    {
        // Same test as isOnGUI, but it leaves mouseOnGui and the hover flags untouched.
        if (box.contains(mousePos))
            return true;
        return false;
    }
    
    public void pushButtonByShortcut(String shortcut)
    {
        // Every button with a matching shortcut is clicked as a left click. A button whose
        // shortcut is null throws here.
        for (Button b : buttons.values())
            if (b.shortcut.equals(shortcut))
                if(active)
                    b.onClick(true);
    }
}
