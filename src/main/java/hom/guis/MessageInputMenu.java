/*
 * Shows a centered modal text box that edits the shared Global.CMD_LINE with a blinking cursor
 * and, when confirmed, queues it as player commands. The constructor sizes the box from the row
 * and length limits, turns Global.CMD_MODE on and seeds the line. After that, paint redraws and
 * truncates the line every frame. Confirming through the OK button or onEnter removes the menu by
 * its name, turns CMD_MODE off and queues a "message" command, plus a raw "cmd" command in dev
 * mode. With noEmpty set, an empty line keeps the menu open.
 */
package hom.guis;

import hom.Button;
import hom.GUI;
import hom.Global;
import hom.LAN.events.CmdSendCommand;
import hom.Textures;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.image.BufferedImage;

public class MessageInputMenu extends GUI {


    Color titleCol = Color.YELLOW;
    Color textCol = Color.YELLOW;
    String title;
    int maxLength;
    int maxRows;
    /**
     * Frame counter for the cursor blink: paint moves it up while blinking is true and down while
     * false, flipping the flag at 10 and at 0, so the cursor shows and hides for about ten frames
     * each.
     */
    int interval = 1;
    boolean blinking = true;
    boolean devMode;
    boolean noEmpty;

    StringBuilder output;


    public MessageInputMenu(String menuName, String title, String defaultText, int maxLength, int maxRows, Color titleCol, Color textCol, boolean noEmpty, boolean devMode) {
        super(100, 100, menuName);

        this.maxRows = maxRows;

        // Each row gets 32 pixels plus 100 for title and button, e.g. maxRows 2 gives a height of
        // 164.
        box.height = (32 * maxRows) + 100;

        this.maxLength = maxLength;

        int maxLen = maxLength;
        if(title.length() > maxLen) maxLen = title.length();

        // 12 pixels per character of the longer of title and maxLength, plus a 40-pixel margin:
        // maxLength 20 with an 8-character title gives 20 * 12 + 40 = 280.
        box.width = (maxLen * 12) + 40;

        this.titleCol = titleCol;
        this.textCol = textCol;
        this.title = title;
        Global.CMD_MODE = true;
        Global.CMD_LINE = defaultText;
        this.devMode = devMode;
        this.noEmpty = noEmpty;

        buttons.put("INSERT", new Button(box.x + (box.width / 2 - 25), box.height - 50, 50, 30, -1, "ok", "OK", -1, new Color(20, 20, 20, 150), new Color(120, 120, 120, 150)) {
            @Override
            public void onClick(boolean leftClick) {
                super.onClick(leftClick);
                // With noEmpty false any line, even an empty one, is accepted; with it true an
                // empty line leaves the menu open and CMD_MODE on.
                if(!noEmpty || !Global.CMD_LINE.isEmpty()) {
                    Global.SCREEN.GUIs.remove(menuName);
                    Global.CMD_MODE = false;
                    setOutput();
                }
            }
        });

    }

    private void setOutput(){
        // Spaces become underscores so the text travels as one token: "hi there" goes out as
        // "message <playerID> hi_there". The dev command keeps the raw line.
        Global.SCREEN.addPlayerEvent(new CmdSendCommand("message "+Global.SCREEN.playerID+" "+Global.CMD_LINE.replaceAll(" ", "_")));
        if(devMode) {
            Global.SCREEN.addPlayerEvent(new CmdSendCommand("cmd "+Global.CMD_LINE));
        }
    }

    @Override
    public Button clickOnGUIbutton(Point p, boolean leftClick){
        // Only active buttons react; the button under p is returned whether or not it fired, or
        // null when none was hit.
        Button gb = super.clickOnGUIbutton(p, leftClick);
        if(gb != null && gb.active)
        {
            gb.onClick(leftClick);
        }

        return gb;
    }

    @Override
    public void paint(Graphics2D g2){

        // Centering is redone every frame so the box follows the current resolution.
        box.x = Global.RESOLUTION_WIDTH/2 - box.width/2;
        box.y = Global.RESOLUTION_HEIGHT/2 - box.height/2;

        g2.setColor(new Color(20, 20, 20, 150));
        g2.fillRect(box.x, box.y, box.width, box.height);

        g2.setColor(new Color(120, 120, 120, 150));
        g2.drawRect(box.x, box.y, box.width, box.height);

        BufferedImage grText = Textures.getGraphicalTextFromSprite(-1, title, titleCol);
        g2.drawImage(grText, box.x + (box.width/2 - grText.getWidth()/2), box.y + 20, null);

        // toggle the cursor blink whenever the counter reaches either end
        if(interval == 0 || interval == 10){
            if(blinking) blinking = false;
            else blinking = true;
        }

        // Caps the shared line at maxLength * maxRows characters, e.g. 20 * 2 = 40, so text typed
        // past the box is dropped on the next frame.
        if(Global.CMD_LINE.length() > (maxLength * maxRows)) Global.CMD_LINE = Global.CMD_LINE.substring(0, Math.min(0 + (maxLength * maxRows), Global.CMD_LINE.length()));


        g2.setColor(new Color(120, 120, 120, 150));
        g2.fillRect(box.x + 20, box.y + 50, box.width - 50, 16 * maxRows + 10);

        BufferedImage img = null;
        if(blinking){
            interval++;
            img = Textures.getGraphicalTextFromSpriteLengthStrict(-1, Global.CMD_LINE+"_", textCol, maxLength, false);
        }
        else{
            interval--;
            img = Textures.getGraphicalTextFromSpriteLengthStrict(-1, Global.CMD_LINE, textCol, maxLength, false);
        }
        if(img != null){
            g2.drawImage(img, box.x + 20, box.y + 54, null);
        }

        super.paint(g2);


    }

    @Override
    public void onEnter(){
        // Enter goes through the same OK handler, so the noEmpty rule applies to it as well.
        buttons.get("INSERT").onClick(true);
    }

}
