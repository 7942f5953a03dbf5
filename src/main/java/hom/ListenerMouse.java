/*
 * Forwards mouse events from the game frame to Global.SCREEN.controls. Each position is read from
 * the parent of the PanelCore, not taken from the event. Press and move are passed on only while
 * Global.APP_FOCUSED is set; release, drag and wheel are passed on regardless. Events whose
 * position lookup returns null are dropped, and click, enter and exit do nothing.
 */
package hom;

import java.awt.Point;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.awt.event.MouseWheelEvent;
import java.awt.event.MouseWheelListener;

import javax.swing.SwingUtilities;

/**
 * Prijmaci a zpracovani klikani/pohybu mysi
 * @see HOM hlavni okno
 * @see PanelCore panel core
 * @see Controls udalosti
 * @see ListenerMouse posluchac udalosti mysi
 */
public class ListenerMouse implements MouseListener, MouseMotionListener, MouseWheelListener {
    /**
     * The panel whose parent container supplies the mouse coordinates.
     */
    PanelCore GC;   
    
    /*
     * Konstruktor
     * @param GC panel core
     */ 
    public ListenerMouse(PanelCore GC) {
        this.GC = GC;
    }

    @Override   
    public void mouseClicked(MouseEvent me) {
        
    }

    @Override
    public void mousePressed(MouseEvent me) {
       // getMousePosition returns null when the pointer is not over the parent, so such presses
       // are ignored.
       if (Global.APP_FOCUSED) {    
            // zjisti pozici mysi   
            Point pos = this.GC.getParent().getMousePosition();
            // jen je okno aktivni

            if (pos != null) {
                // Left and right are checked separately; each matching button gets its own call.
                if (SwingUtilities.isLeftMouseButton(me)) {
                    Global.SCREEN.controls.mouseClickLeft(pos);
                }

                if (SwingUtilities.isRightMouseButton(me)) {
                    Global.SCREEN.controls.mouseClickRight(pos);
                }
            }        
      }
    }

    @Override
    public void mouseReleased(MouseEvent me) {
        // Not gated by focus, so a release still reaches the controls after a press.
        Point pos = this.GC.getParent().getMousePosition();  
        // porovna pozici a dalsi udalosti
        if (pos != null) {            
            if (SwingUtilities.isLeftMouseButton(me)) {
                Global.SCREEN.controls.mouseReleasedLeft(pos);
            }

            if (SwingUtilities.isRightMouseButton(me)) {
                Global.SCREEN.controls.mouseReleasedRight(pos);
            }
        }        
    }

    @Override
    public void mouseEntered(MouseEvent me) {
      
    }

    @Override
    public void mouseExited(MouseEvent me) {       
        
    }

    @Override
    public void mouseDragged(MouseEvent me) {
        // Drags use the same parent-relative position and are not gated by focus.
        Point pos = this.GC.getParent().getMousePosition();
        // porovna pozici a dalsi udalosti
        if (pos != null) {              
            if (SwingUtilities.isLeftMouseButton(me)) {
                Global.SCREEN.controls.mouseDraggedLeft(pos);
            }

            if (SwingUtilities.isRightMouseButton(me)) {
                Global.SCREEN.controls.mouseDraggedRight(pos);
            }           
        }   
    }    
    
    @Override
    public void mouseMoved(MouseEvent me) {
       if (Global.APP_FOCUSED) {
            Point pos = this.GC.getParent().getMousePosition();

            if (pos != null) {
                Global.SCREEN.controls.mouseMoved(pos);
            }
       }
    }

    @Override
    public void mouseWheelMoved(MouseWheelEvent mwe) {
        // Negative values mean the wheel was rotated away from the user, positive toward; the
        // notch count is passed unchanged.
        int notches = mwe.getWheelRotation();
        Global.SCREEN.controls.mouseWheelMoved(notches);
    }   
}
