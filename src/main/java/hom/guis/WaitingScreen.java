/*
 * A full-screen waiting overlay: it blacks out the display and draws a centered box with a
 * two-frame sprite recolored in the local player's color plus a text line from Texts. When built
 * with breakButt, a Stop offer button calls establishLocalClient once per connection, closes all
 * MiniServer connections and returns to the main menu. fade runs on the caller's thread and
 * changes transparency step by step, and paint reads it to draw a black overlay over the box.
 */
package hom.guis;

import hom.Button;
import hom.FileSystem;
import hom.GIFtoFrames;
import hom.GUI;
import hom.Global;
import hom.ImageFrame;
import hom.Images;
import hom.LAN.MiniServer;
import hom.Texts;
import hom.Textures;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.logging.Level;
import java.util.logging.Logger;

public class WaitingScreen extends GUI {

    public float transparency = 1.0f;
    public int max;
    public int progress;

    int timer;
    boolean showProgressbar;
    /**
     * Frames of the waiting sprite, loaded once per instance; paint shows frame 0 or 1.
     */
    ArrayList<ImageFrame> sprite = GIFtoFrames.convertGIFtoImageFrames(FileSystem.getInputStreamFromResource("/data/sprites/humans/special/waiting.gif"));

    public WaitingScreen(String name, int imageIndex, int linesCount, boolean showProgressbar, boolean breakButt, int connections) {
        super(400, 130, name);

        if(breakButt)
        buttons.put("stopOffering", new Button(100, 80, 200, 30, -1, "Stop offer", "", Color.LIGHT_GRAY) {
            
            @Override
            public void onClick(boolean clickType) {
                super.onClick(clickType);
                // connections is the constructor argument, fixed when the button is made.
                for(int i=0; i<connections; i++)
                    Global.SCREEN.establishLocalClient();
                MiniServer.closeAllConnections();
                Global.SCREEN.quitToMainMenu();
            }
        });
        timer = 0;
        max = linesCount;
        progress = 0;
        this.showProgressbar = showProgressbar;
    }

    public void addProgress(int add, Thread thread) {
        progress += add;

    }

    @Override
    public void paint(Graphics2D g2) {

        box.x = Global.RESOLUTION_WIDTH/2 - box.width/2;
        box.y = Global.RESOLUTION_HEIGHT/2 - box.height/2;
        g2.setColor(Color.BLACK);
        g2.fillRect(0, 0, Global.RESOLUTION_WIDTH, Global.RESOLUTION_HEIGHT);

        g2.setColor(Color.DARK_GRAY);
        g2.fillRect(box.x, box.y, box.width, box.height);
        g2.setColor(Color.LIGHT_GRAY);
        g2.drawRect(box.x, box.y, box.width, box.height);

        //Load screen image
        BufferedImage screenImg = null;

        //simple two-frame animation
        if ((timer % 100) > 70) {
            // timer counts paints, so frame 1 shows for 29 of every 100 (remainders 71 to 99) and
            // frame 0 otherwise.
            screenImg = Textures.getActualFrameFromSprite(sprite, 1);
        } else {
            screenImg = Textures.getActualFrameFromSprite(sprite, 0);
        }
                
        Color c = Global.getPlayerColor(Global.SCREEN.playerID);
        // MAGENTA pixels take the player color and CYAN its darker shade.
        screenImg = Images.replaceTwoColors(screenImg, Color.MAGENTA, c, Color.CYAN, c.darker());

        if (screenImg != null) {
            g2.drawImage(screenImg, box.x + 12, box.y + 1, null);
        } else {
            System.out.println("Screen image was not found!");
        }

        BufferedImage grText = Textures.getGraphicalTextFromSprite(-1, Texts.getText(-10), c);
        g2.drawImage(grText, box.x + 74, box.y+30, null);

        // Alpha is 1 - transparency, so 1.0 draws nothing and 0.25 gives alpha 0.75; at 0 no
        // overlay is drawn.
        if (transparency > 0) {
            Color tr = new Color(0, 0, 0, 1 - transparency);
            g2.setColor(tr);
            g2.fillRect(box.x, box.y, box.width+1, box.height+1);
        }

        timer++;
        super.paint(g2);

    }

    @Override
    public Button clickOnGUIbutton(Point p, boolean clickType) {
        Button gb = super.clickOnGUIbutton(p, clickType);
        if (gb != null && gb.active) {
            gb.onClick(clickType);
        }
        return gb;
    }

    /**
     * Blocks the caller for about duration ms, one 1 ms sleep per step. Fading out runs 1.0 down
     * toward 0 and fading in 0 up toward 1, never reaching the far end: duration 4 gives 1.0,
     * 0.75, 0.5, 0.25. A duration of 0 or less leaves transparency unchanged; an interrupted sleep
     * is logged and the loop goes on.
     */
    public void fade(int duration, boolean fadeOut, Thread thread) {

        for (int i = 0; i < duration; i++) {
            if (fadeOut) {
                transparency = 1.0f - ((float) i / duration);
            } else {
                transparency = ((float) i / duration);
            }
            try {
                Thread.sleep(1);
            } catch (InterruptedException ex) {
                Logger.getLogger(WaitingScreen.class.getName()).log(Level.SEVERE, null, ex);
            }

        }

    }

}
