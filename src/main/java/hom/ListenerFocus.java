package hom;

import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

/**
 * Prijmaci udalosti focusu hry
 * @see HOM hlavni okno
 * @see PanelCore panel core
 * @see ListenerKeys posluchac udalosti z klavesnice
 * @see ListenerFocus posluchac udalosti ohledne focusu hry
 */  
class ListenerFocus implements FocusListener {
    @Override   
    public void focusGained(FocusEvent e) {
        Global.APP_FOCUSED = true;
        Global.SCREEN.controls.focusGained();
    }

    @Override
    public void focusLost(FocusEvent e) {
        Global.APP_FOCUSED = false;
        Global.SCREEN.controls.focusLost();
    }
}
