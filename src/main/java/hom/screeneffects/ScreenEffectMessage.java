/*
 * Shows a chat-style line: a coloured name prefix, then the message text, on a dark translucent
 * box. The constructors take the name either by player-id lookup or directly. Underscores in the
 * text become spaces, and getEffectParams turns them back so the text stays one token. run itself
 * never changes duration. It draws while duration is positive and finishes once it is not. Each
 * draw moves the shared screen rectangle down, so several messages drawn in one frame stack
 * vertically.
 */
package hom.screeneffects;

import hom.Global;
import hom.Textures;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;

public class ScreenEffectMessage extends ScreenEffect
{
    public int duration;
    public int maxDuration;
    /**
     * The name-only constructor keeps the empty default name and the light grey colour, and leaves
     * playerID at 0.
     */
    String plName = "";
    Color plColor = Color.LIGHT_GRAY;
    public byte playerID;

    String text;

    public ScreenEffectMessage(String name, int duration, int maxDuration, byte playerID, String text)
    {
        super(name);
        this.duration = duration;
        this.maxDuration = maxDuration;
        this.playerID = playerID;

        plName = Global.SCREEN.PLAYERS.getPayerName(playerID);
        plColor = Global.getPlayerColor(playerID);

        this.text = text.replaceAll("_", " ");
    }

    public ScreenEffectMessage(String name, int duration, int maxDuration, String plName, String text)
    {
        super(name);
        this.duration = duration;
        this.maxDuration = maxDuration;

        this.plName = plName;

        this.text = text.replaceAll("_", " ");
    }

    public ScreenEffectMessage(String name, int duration, int maxDuration, String plName, Color plColor, String text)
    {
        super(name);
        this.duration = duration;
        this.maxDuration = maxDuration;

        this.plName = plName;

        this.text = text.replaceAll("_", " ");
        this.plColor = plColor;
    }

    @Override
    public void run(Graphics2D g2, Rectangle screen)
    {
        if(duration > 0)
        {
            BufferedImage grName = Textures.getGraphicalTextFromSprite(-2, plName+": ", plColor);
            // The message text is laid out with a length limit of 30 in a brighter shade of the
            // player colour.
            BufferedImage grText = Textures.getGraphicalTextFromSpriteLengthStrict(-2, text, plColor.brighter(), 30, false);

            g2.setColor(new Color(20, 20, 20, 150));
            int border = 4;
            // The box starts 1 px left of and 3 px above the name image, and it is 4 px wider than
            // the two images together.
            g2.fillRect(screen.x+31-border/2, screen.y - grName.getHeight() + (7-border/2), grName.getWidth() + grText.getWidth() + border, grText.getHeight() + border);

            g2.drawImage(grName, screen.x + 30, screen.y-grName.getHeight()+8, null);

            g2.drawImage(grText, screen.x + 30 + grName.getWidth(), screen.y-grName.getHeight()+8, null);

            // Moves the origin for the next message down by the text height plus a 10 px gap.
            screen.y += grText.getHeight()+10;
        }
        else
        {
            finished = true;
        }
    }

    @Override
    public boolean isFinished()
    {
        return finished;
    }

    @Override
    public String getEffectParams()
    {
        // Underscores are restored so the text contains no spaces. A message built from a name
        // string serialises playerID as 0.
        return "effect "+name+" "+duration+" "+maxDuration+" "+playerID+" "+text.replaceAll(" ", "_")+";";
    }
}
