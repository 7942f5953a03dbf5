/*
 * A loading splash: it centers a logo and shows a Loading line with Global.INFO plus a cycling row
 * of dots until Global.INITIALIZED is set, then fades the logo to black and calls
 * Global.setMainScreen. paint also starts loading by calling Global.initNormal once, on its
 * eleventh call.
 */
package hom.guis;

import hom.FileSystem;
import hom.GUI;
import hom.Global;
import hom.Images;
import hom.Textures;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

public class StartScreen extends GUI {

    BufferedImage screenImg = Images.toCompatibleImage(FileSystem.tryToGetImage("/data/pics/screens/ws_logo.png"));
    public float transparency = 1.0f;
    int startedLoops = 0;
    String ltext = "";
    
    public StartScreen(String name) {
        super(300, 300, name);
        Global.LOADING = true;
        Textures.initFonts();
        if(screenImg != null){
            box.width = screenImg.getWidth()+2;
            box.height = screenImg.getHeight()+2;
        }
    }

    @Override
    public void paint(Graphics2D g2) {

        box.x = Global.RESOLUTION_WIDTH/2  - box.width/2;
        box.y = Global.RESOLUTION_HEIGHT/2 - box.height/2;

        if (screenImg != null) {
            g2.drawImage(screenImg, box.x+1, box.y+1, null);
        } else {
            System.out.println("Screen image was not found!");
        }
        
        if (Global.INITIALIZED) {
            // Transparency drops 0.05 per frame from 1.0, so the switch comes about 31 frames
            // after initialization; the overlay alpha is 1 - tr with tr clamped at 0, so the logo
            // stays fully black for the last frames.
            if(transparency < -0.5f) {
                System.out.println("Hom initialized!");
                Global.setMainScreen();
            } else {
                transparency -= 0.05;
            }
        } else {
            // Adds a dot every 10 paints and clears the row once it passes 12 dots.
            if(startedLoops % 10 == 0){
                ltext+=".";
                if(ltext.length() > 12)
                    ltext = "";
            }
            BufferedImage grText = Textures.getGraphicalTextFromSprite(-1, "Loading "+ Global.INFO, Color.LIGHT_GRAY);
            g2.drawImage(grText,box.x+(box.width/2-grText.getWidth()/2), Global.RESOLUTION_HEIGHT - 128 - grText.getHeight()/2, null);
            
            grText = Textures.getGraphicalTextFromSprite(-1, "<"+ltext+">", Color.LIGHT_GRAY);
            g2.drawImage(grText,box.x+(box.width/2-grText.getWidth()/2), Global.RESOLUTION_HEIGHT - 108 - grText.getHeight()/2, null);
        }

        float tr = transparency;
        if (transparency < 0) {
            tr = 0;
        }
        if(tr >= 0){
            Color c = new Color(0, 0, 0, 1 - tr);
            g2.setColor(c);
            g2.fillRect(box.x, box.y, box.width+1, box.height+1);
        }
        
        // startedLoops keeps rising past 10, so initNormal runs only once.
        if(startedLoops == 10){
            System.out.println("Hom started!");
            Global.initNormal();
            startedLoops++;
        } else{
            startedLoops++;
        }
    }
}
