/*
 * Types out a fixed text like a typewriter. Every writeSpeed runs it adds one character, plays a
 * click for anything other than a space, re-renders the partial green text and draws it at posX
 * and posY. Once the whole text is shown, it fades that last image over fadeout runs and then
 * finishes. All drawing happens in run, not drawFront. The parent constructor receives length ×
 * writeSpeed + fadeout as its duration and player 0, so it looks up that player's name and colour.
 */
package hom.screeneffects;

import hom.Global;
import hom.Sound;
import hom.Sounds;
import hom.Texts;
import hom.Textures;

import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;

public class ScreenEffectText extends ScreenEffectMessage
{
    public int timer = 0;
    int writeSpeed;
    /**
     * This field hides the parent's text field. It holds the text unchanged, while the parent's
     * copy has underscores replaced by spaces.
     */
    String text;
    private String textWriten;
    public int posX, posY, lineBreakVal, fadeout, fadeoutMax;

    BufferedImage grText = null;

    public ScreenEffectText(String name, int writeSpeed, int textID, int posX, int posY, int lineBreakVal, int fadeout)
    {
        // For example, a 40-character text at speed 3 with fadeout 20 gives a duration of 140.
        super(name, Texts.getText(textID).length() * writeSpeed + fadeout, Texts.getText(textID).length() * writeSpeed + fadeout, (byte)0, Texts.getText(textID));
        this.text = Texts.getText(textID);
        textWriten = "";
        this.writeSpeed = writeSpeed;
        this.posX = posX;
        this.posY = posY;
        this.lineBreakVal = lineBreakVal;
        this.fadeout = fadeout;
        this.fadeoutMax = fadeout;
        timer = 0;
    }

    @Override
    public void run(Graphics2D g2, Rectangle screen)
    {
        if(!textWriten.equals(text))
        {
            timer++;
            // writeSpeed 1 adds a character on every run. writeSpeed 0 throws ArithmeticException.
            if(timer % writeSpeed == 0)
            {
                // textWriten is always a prefix of text, so the next character sits at index
                // textWriten.length().
                String ch = text.substring(textWriten.length(), textWriten.length()+1);
                if(!ch.equals(" "))
                {
                    Global.SCREEN.addSound(new Sound(Sounds.BUTT_CLICK, 1f, 0f));
                }
                textWriten += ch;
                timer = 0;
            }
            //drawing
            grText = Textures.getGraphicalTextFromSpriteLengthStrict(-1, textWriten, Color.GREEN, lineBreakVal, false);
            g2.drawImage(grText, posX, posY, null);
        }
        else
        {
            // grText stays null only when the text is empty, and then the fade draws nothing.
            if(grText != null)
            {
                // Opacity is fadeout / fadeoutMax; for example, 10 of 20 draws the text at half
                // opacity. The composite is reset afterwards so later drawing is opaque.
                g2.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, (float) fadeout / (float) fadeoutMax));
                g2.drawImage(grText, posX, posY, null);
                g2.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER));
            }
            fadeout--;
            if(fadeout == 0) finished = true;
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
        // Only the name is reported.
        return "effect "+name+" ;";
    }
}
