/*
 * Hosts the game loop and painting. paintComponent hands the Graphics2D to Global.SCREEN, while
 * run advances the world, requests a repaint and sleeps out the rest of each tick. run never
 * returns, so it must be called on its own thread.
 */
package hom;

import hom.utils.TimeFPS;

import java.awt.Graphics;
import java.awt.Graphics2D;

import javax.swing.JPanel;

public class PanelCore extends JPanel {
    
    private static final long MEGABYTE = 1024L * 1024L;

    public PanelCore() { }
    
    @Override
    protected void paintComponent(Graphics g) {

        final Graphics2D g2 = (Graphics2D) g;

        Global.SCREEN.paint(g2);
    }

    public void run() {
        
        while (true) {
            
            TimeFPS fps = new TimeFPS(); // per game tick time
            
            Global.WORLD.run();
            
            // repaint only schedules painting on the Swing event thread and does not wait for it.
            repaint();

            // With DESIRED_SPEED 20 and a tick that took 8 ms, the loop sleeps 12 ms; a tick over
            // budget gives a wait of zero or less, so there is no sleep.
            int timeWait = Global.DESIRED_SPEED - (int) fps.ms();
            try {
                if (timeWait > 0) {
                    Thread.sleep(timeWait);
                }
            } catch (InterruptedException ex) {
                // Restores the interrupt flag, and the loop keeps running.
                Thread.currentThread().interrupt();
            }
            
            if( !Global.GAME_OVER ) {
                // The desired speed is shown as ticks per second, so 1000 / 20 gives 50.
                Global.INFO = "BL: " + Global.WORLD.ground.blocksPositionMap.size() + " OBJs: " + Global.WORLD.getObjectsSize() + " SPAWN: " + Global.WORLD.respawnObjs.size() + " des. speed: " + 1000 / Global.DESIRED_SPEED + " act. speed: " + (Global.DESIRED_SPEED - timeWait) + " wait:" + timeWait + " comp: " + fps.ms();
            }
        }
    }

    /**
     * Converts bytes to megabytes
     * @param bytes number of bytes
     * @return number of whole megabytes
     */
    public static long bytesToMegabytes(long bytes) {
        // Integer division truncates, so 1.5 MB of bytes gives 1.
        return bytes / MEGABYTE;
    }
    
}
