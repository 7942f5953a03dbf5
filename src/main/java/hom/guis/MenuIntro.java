/*
 * Plays the intro as a fixed sequence of GIF animations and then starts a new game on the first
 * map. The constructor starts a background thread that decodes the GIFs into the shared static
 * sprites map and then sets ready. Until then, paint shows a growing "Loading" line. Once ready,
 * each paint draws the current frame and calls runAnimationProgress, which advances frames every
 * few paints and calls setAnimation to step to the next ID in animmIDs. When the list runs out, or
 * Enter skips to its end, the sprite cache is cleared and Global.startNewGame is called.
 */
package hom.guis;

import hom.Button;
import hom.FileSystem;
import hom.GIFtoFrames;
import hom.GUI;
import hom.Global;
import hom.ImageFrame;
import hom.Images;
import hom.Textures;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.HashMap;

public class MenuIntro extends GUI {
    /**
     * Key into sprites of the clip now playing.
     */
    int animID;
    /**
     * Current frame index within the clip; maxAnimProgress is the last valid index.
     */
    int animProgress;
    int maxAnimProgress;
    /**
     * Number of counted paints per frame. counter serves both the loading dots and frame timing.
     */
    int delay;
    int counter = 0;
    /**
     * Playback order: the -200 noise clip is interleaved between scenes, and index points to the
     * next entry to play.
     */
    ArrayList<Integer> animmIDs = new ArrayList<>();
    int index = 0;
    /**
     * Volatile so that the painting thread sees the flag the loader thread sets after sprites is
     * filled.
     */
    volatile boolean ready = false;
    /**
     * Static, so this map is shared by every MenuIntro. setAnimation clears it at the end so that
     * a later intro can load its clips again without hitting the duplicate check.
     */
    private static final HashMap<Integer, ArrayList<ImageFrame>> sprites = new HashMap<>();
    public MenuIntro(String menuName) {
        super(800, 600, menuName);
        initAnimations();
        animmIDs.add(-200); //noise
        animmIDs.add(-202); //lab before
        animmIDs.add(-200); //noise
        animmIDs.add(-203); //lab lab_spores
        animmIDs.add(-200); //noise
        animmIDs.add(-204); //lab lab_zombies
        animmIDs.add(-200); //noise
        animmIDs.add(-201); //quit
    }
    private void initAnimations() {
        // Decoding runs off the painting thread. The thread resets counter and picks the first
        // clip before publishing ready, so paint never reads sprites with an unset animID.
        Thread t = new Thread(new Runnable() {
            @Override
            public void run() {
                // Key -205 is loaded but is not part of animmIDs.
                addSprite(-205,"/data/sprites/animations/start.gif");
                addSprite(-204,"/data/sprites/animations/lab_zombies.gif");
                addSprite(-203,"/data/sprites/animations/lab_spores.gif");
                addSprite(-202,"/data/sprites/animations/lab_before.gif");
                addSprite(-201,"/data/sprites/animations/quit.gif");
                addSprite(-200,"/data/sprites/animations/noise.gif");
                counter = 0;
                setAnimation();
                ready = true;
            }
        });
        t.start();
    }
    public static void addSprite(int index, String path) {
        ArrayList<ImageFrame> frames = GIFtoFrames.convertGIFtoImageFrames(FileSystem.getInputStreamFromResource(path));
        // The first frames stored for a key are kept. A repeat call has already decoded the file,
        // but it only prints a message.
        if (!sprites.containsKey(index)) {
            sprites.put(index, frames);
        } else {
            System.out.println("Frames index duplicate!!! -> " + index);
        }
    }
    private void setAnimation() {
        // Running out of entries is the only path into startNewGame. It happens either through
        // normal playback or through onEnter moving index to the list size.
        if (index >= animmIDs.size()) {
            sprites.clear();
            Global.startNewGame("/data/maps/ch01_map01_start.map");
        } else {
            animID = animmIDs.get(index);
            delay = 2;
            System.out.println("Get animID: " + animID);
            // For example, a 10-frame GIF gives maxAnimProgress 9, so frames 0 to 9 play before
            // runAnimationProgress moves on.
            maxAnimProgress = sprites.get(animID).size() - 1;
            animProgress = 0;
            index++;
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
        // Pause is reasserted on every paint, not just once.
        Global.PAUSE = true;
        box.x = Global.RESOLUTION_WIDTH / 2 - box.width / 2;
        box.y = Global.RESOLUTION_HEIGHT / 2 - box.height / 2;
        if (ready) {
            BufferedImage sprite = Textures.getActualFrameFromSprite(sprites.get(animID), animProgress);
            // Each frame is scaled to the box minus a 20px margin on every side: 760x560 for the
            // 800x600 box.
            sprite = Images.resizeImage(sprite, box.width - 40, box.height - 40);
            g2.drawImage(sprite, box.x + 20, box.y + 20, sprite.getWidth(), sprite.getHeight(), null);
            BufferedImage grText = Textures.getGraphicalTextFromSprite(-2, "press [ENTER] to skip", Color.GRAY);
            g2.drawImage(grText, box.x + box.width / 2 - grText.getWidth() / 2, box.y + (box.height - grText.getHeight() / 2), null);
            runAnimationProgress();
        } else {
            // Every tenth loading paint appends a dot. When Global.INFO grows past 12 characters
            // it is emptied, so the dots start over.
            if (counter % 10 == 0) {
                Global.INFO += ".";
                if (Global.INFO.length() > 12) {
                    Global.INFO = "";
                }
            }
            BufferedImage grText = Textures.getGraphicalTextFromSprite(-2, "Loading " + Global.INFO, Color.LIGHT_GRAY);
            g2.drawImage(grText, box.x + box.width / 2 - grText.getWidth() / 2, box.y + (box.height - grText.getHeight() / 2), null);
            counter++;
        }
        super.paint(g2);
    }
    public void runAnimationProgress() {
        // With delay 2, counter is left at 1 after each advance, so a frame normally stays for two
        // paints. The first frame stays for three, since counter starts at 0.
        if (counter >= delay) {
            animProgress++;
            counter = 0;
        }
        counter++;
        // Once the index passes the last frame, the next clip is set in the same call, so the next
        // paint shows its frame 0.
        if (animProgress > maxAnimProgress) {
            setAnimation();
        }
    }
    @Override
    public void onEnter() {
        // Enter before loading finishes is ignored, because sprites may still be incomplete.
        if (ready) {
            System.out.println("Animation skipped...");
            index = animmIDs.size();
            setAnimation();
        }
    }
}
