package hom;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

/**
 * Prijmaci pro klavesnici
 * @see HOM hlavni okno
 * @see PanelCore panel core
 * @see ListenerKeys posluchac udalosti z klavesnice
 * @see ListenerFocus posluchac udalosti ohledne focusu hry
 */  
class ListenerKeys implements KeyListener {
    @Override    
    public synchronized void keyPressed(KeyEvent e) {
        Global.SCREEN.controls.keyEventPressed(e);
    }

    @Override
    public void keyTyped(KeyEvent e) {
    }

    @Override
    public synchronized void keyReleased(KeyEvent e) {
        Global.SCREEN.controls.keyEventReleased(e);    
    }
}
