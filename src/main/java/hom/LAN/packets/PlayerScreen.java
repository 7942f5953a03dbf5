/*
 * Carries everything the client needs to draw one frame: drawable objects and sounds, block
 * updates, scripts to run, HUD counters and the camera and player position. The server fills it
 * through the add and set methods, and the client calls paint, which writes into the shared
 * Global.SCREEN state and draws layers bottom to top. The order is black fill, back texture batch,
 * object backs, particles, a fluid pre-front image, object lights, more particles, front texture
 * batch, object fronts, weapon range, use hint and front effects.
 */
package hom.LAN.packets;

import hom.Global;
import hom.Images;
import hom.LAN.events.DrawBlock;
import hom.LAN.events.DrawBlockUpdate;
import hom.LAN.events.DrawObj;
import hom.LAN.events.EventDraw;
import hom.LAN.events.SoundEvent;
import hom.Textures;
import hom.Trigonometry;
import hom.screeneffects.ScreenEffectLight;
import hom.utils.TimeFPS;

import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.concurrent.BlockingQueue;

/**
 * PlayerScreen contain information for paining a frame. Contain all objects, blocks, scripts, block updates etc.
 * DrawBlockUpdate[] : updates blocks on screen. Instance of DrawBlock and applies these updates.
 * ArrayList<EventDraw> objs : drawable objects and sounds on screen.
 *
 */
public class PlayerScreen implements Serializable {

    /**
     * Holds both DrawObj and SoundEvent entries. Every paint pass walks it in list order.
     */
    private final ArrayList<EventDraw> objs = new ArrayList<>();
    private DrawBlockUpdate[] blockUpdates = null;
    private String[] scripts = null;
    public short[] playerSkills;
    public byte energyRatio = 0;
    public short ammoPrimaryCount = 0;
    public short ammoSecondaryCount = 0;
    public short frags = 0;
    public short deaths = 0;
    public short score = 0;
    public boolean paused;
    public boolean showUseHint = false;
    /**
     * Camera offset that is subtracted from world coordinates to get screen coordinates.
     */
    public short shiftX = 0, shiftY = 0;
    public short playerPosX = 0, playerPosY = 0;

    public PlayerScreen(int shiftX, int shiftY, int posX, int posY) {
        this.shiftX = (short) shiftX;
        this.shiftY = (short) shiftY;
        this.playerPosX = (short) posX;
        this.playerPosY = (short) posY;
    }

    /**
     * Add one object to send buffer.
     */
    public void addObj(DrawObj obj) {
        if (obj != null) {
            objs.add(obj);
        }
    }

    public void addSounds(BlockingQueue<SoundEvent> queue) {
        // Sounds become ordinary entries, and they are played when paint calls their paint method.
        queue.drainTo(objs);
    }

    /**
     * Set scripts that should be run on client.
     */
    public void setScripts(String[] scripts) {
        this.scripts = scripts;
    }

    /**
     * Set all block updates to be send to client.
     */
    public void setBlockUpdates(DrawBlockUpdate[] blockUpdates) {
        this.blockUpdates = blockUpdates;
    }

    /**
     * paintWeaponRange displays range of weapon.
     */
    public void paintWeaponRange(Graphics2D g2) {
        if (Global.SHOW_WEAPON_RANGE && Global.SCREEN.currentGun != null) {
            // Player position in screen coordinates, lowered by the current gun's vertical weapon
            // shift.
            Point playerPos = new Point(playerPosX - shiftX, playerPosY - shiftY + Global.SCREEN.currentGun.weaponShiftY);
            int angle = Trigonometry.getAngle(playerPos, Global.SCREEN.controls.mousePosition);
            // The line length is (primarDuration + 1) * primarSpeed. For example, a duration of 9
            // and a speed of 10 give a 100 px line toward the mouse.
            Point p = Trigonometry.pointOnCircle(playerPos, (Global.SCREEN.currentGun.primarDuration + 1) * Global.SCREEN.currentGun.primarSpeed, angle);
            g2.setColor(Color.RED);
            g2.drawLine(playerPos.x, playerPos.y, p.x, p.y);
        }
    }

    /**
     * The light map is rebuilt off the paint thread, and the finished map replaces sceneTextures.
     * Frames drawn before it finishes keep using the previous map.
     */
    private void updateLightsThread() {
        Thread t = new Thread(new Runnable() {
            @Override
            public void run() {
                Global.SCREEN.sceneTextures = Global.SCREEN.generateLightMap();
            }
        });
        t.start();
    }

    public String paint(Graphics2D g2, Rectangle screen, boolean envEffOn) {
        Global.SCREEN.playerPos.x = playerPosX;
        Global.SCREEN.playerPos.y = playerPosY;
        // The screen rectangle starts at the server's shift. runScreenEffects may move it, and the
        // shift is read back afterwards so all later drawing uses the adjusted offset.
        screen.x = shiftX;
        screen.y = shiftY;
        TimeFPS fps = new TimeFPS();
        if (scripts != null) {
            Global.SCREEN.processScripts(scripts);
        }

        Global.SCREEN.runScreenEffects(g2, screen);
        shiftX = (short) screen.x;
        shiftY = (short) screen.y;
        g2.setColor(Color.BLACK);
        g2.fillRect(0, 0, screen.width, screen.height);
        if (blockUpdates != null) {
            for (DrawBlockUpdate dbu : blockUpdates) {
                // Blocks are looked up by position in the map stored by MapData.setMap.
                DrawBlock block = Global.SCREEN.unchangedBlocks.get(dbu.getPosition());
                dbu.applyUpdate(block);
            }
            // The lights are only regenerated on frames that actually changed blocks.
            updateLightsThread();
        }
        // Draw blocks and textures batch
        g2.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER));
        g2.drawImage(Global.SCREEN.sceneTextures.back, Global.SCREEN.texturesBox.x - shiftX, Global.SCREEN.texturesBox.y - shiftY, null);

        boolean checkFluid = false;
        int minXFluid = Integer.MAX_VALUE,
                minYFluid = Integer.MAX_VALUE,
                maxXFluid = Integer.MIN_VALUE,
                maxYFluid = Integer.MIN_VALUE;
        // Each fluid object widens a shared box by 60 px left and right and 20 px above its
        // position. A single fluid object at (500,300) gives x 440..560 and y 280..300.
        for (EventDraw obj : objs) {
            g2.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER));
            obj.paint(g2, shiftX, shiftY);
            if (obj.isFluid()) {
                checkFluid = true;
                if (obj.posX + 60 > maxXFluid) {
                    maxXFluid = obj.posX + 60;
                }
                if (obj.posY > maxYFluid) {
                    maxYFluid = obj.posY;
                }
                if (obj.posX - 60 < minXFluid) {
                    minXFluid = obj.posX - 60;
                }
                if (obj.posY - 20 < minYFluid) {
                    minYFluid = obj.posY - 20;
                }
            }
        }
        g2.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER));
        Global.SCREEN.drawAndRunParticles(g2, shiftX, shiftY, paused, true);

        // paint pre-front of fluid
        if (checkFluid) {
            // Passing the box's minimum corner as the shift makes the pre-front drawing local to
            // this image. The image is then placed back at that corner minus the camera shift.
            BufferedImage bi = Images.createCompatibleImage(maxXFluid - minXFluid, maxYFluid - minYFluid);
            Graphics2D gBi = bi.createGraphics();
            for (EventDraw obj : objs) {
                obj.paintPreFront(gBi, minXFluid, minYFluid);
            }
            g2.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER));
            g2.drawImage(bi, -shiftX + minXFluid, -shiftY + minYFluid, null);
        }

        // paint lighted objects
        int lightSum = 0;
        // Each object draws its light and returns a light amount, and these amounts are summed.
        for (EventDraw obj : objs) {
            lightSum += obj.drawObjLight(g2, shiftX, shiftY);
        }
        // screen effect light
        int lightDiff = lightSum - Global.SCREEN.lightSumLast;
        // A flash is only triggered when total light jumped by more than 1000 since the previous
        // frame. For example, with lightSum 3000 and a last value of 500, diff 2500 extends an
        // existing effect by 5, or creates one with 5 and 6.
        if (1000 < lightDiff) {
            if (Global.SCREEN.effects.containsKey("light")) {
                ScreenEffectLight se = (ScreenEffectLight) Global.SCREEN.effects.get("light");
                se.duration = se.duration + (lightDiff / 500);
                se.maxDuration = se.maxDuration + (lightDiff / 500);
                se.r = Global.SCREEN.envColor.getRed();  // set color
                se.g = Global.SCREEN.envColor.getGreen();
                se.b = Global.SCREEN.envColor.getBlue();
            } else {
                Global.SCREEN.addEffect(new ScreenEffectLight("light", (lightDiff / 500), (lightSum / 500), Global.SCREEN.envColor.getRed(), Global.SCREEN.envColor.getGreen(),
                        Global.SCREEN.envColor.getBlue()));
            }
        }
        // The sum is stored every frame so the next frame compares against it.
        Global.SCREEN.lightSumLast = lightSum;

        g2.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER));
        Global.SCREEN.drawAndRunParticles(g2, shiftX, shiftY, paused, false);
        g2.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER));

        // Front textures are drawn after the lights and particles so they cover them.
        g2.drawImage(Global.SCREEN.sceneTextures.front, Global.SCREEN.texturesBox.x - shiftX, Global.SCREEN.texturesBox.y - shiftY, null);

        // draw front of objects
        for (EventDraw obj : objs) {
            obj.paintFront(g2, shiftX, shiftY);
        }

        paintWeaponRange(g2);
        // The hint flag is copied into the shared screen so code outside this frame can read it.
        Global.SCREEN.showUseHint = this.showUseHint; // set use hint
        if (showUseHint) {
            BufferedImage hintIcon = Textures.getTexture(-200);
            // The icon is drawn at 30% opacity, centred horizontally on the player and 85 px above
            // the player's position.
            g2.drawImage(Images.adjustAlphaOfBufferedImage(hintIcon, 0.3f),
                    Global.SCREEN.playerPos.x - shiftX - (hintIcon.getWidth() / 2),
                    Global.SCREEN.playerPos.y - shiftY - 85, null);
        }
        if (envEffOn) {
            Global.SCREEN.runScreenEffectsFront(g2, screen);
        }

        // The status text is returned to the caller rather than drawn here.
        return "GameLength " + Global.GAME_LENGTH + " server-threads: " + Global.MINI_SERVERS.size() + " FPS: " + fps.getFPS() + "(" + fps.ms() + "ms) Transfer: " + Global.SCREEN.tranfer_time + " SINGLE-PL: " + Global.SINGLEPLAYER + " #obj " + Global.WORLD.objIndex.get() + " tot " + Global.WORLD.getObjectsSize();
    }

    public void getInfo() {
        int blUp = 0;
        // Null arrays are counted as zero in the printed summary.
        if (blockUpdates != null) {
            blUp = blockUpdates.length;
        }
        int scrs = 0;
        if (scripts != null) {
            scrs = scripts.length;
        }
        System.out.println("objects: " + objs.size() + " blocks: " + blUp + " scripts: " + scrs);
    }
}
