/*
 * Waits while duration counts down. Then it marks itself finished and opens the GUI that menuName
 * selects, reading values in a format that depends on the menu. "credits" quits to the main menu
 * and opens the credits with a boolean. "multires" hands values to the results menu. "plRemoved"
 * and "plAdded" take a player id and show a short info notice. "stats" shows the frag and death
 * lines. Any other name just finishes. Each opened GUI is stored in the screen's GUI map under its
 * own name, replacing any entry with that key.
 */
package hom.screeneffects;

import hom.Global;
import hom.guis.InfoMenu;
import hom.guis.MenuCredits;
import hom.guis.MenuMultiResults;

import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.util.ArrayList;

public class ScreenEffectShowMenu extends ScreenEffect
{
    public String menuName;
    public int duration;
    public int maxDuration;
    private String values;

    public ScreenEffectShowMenu(String name, int duration, int maxDuration, String menuName, String values)
    {
        super(name);
        this.menuName = menuName;
        this.duration = duration;
        this.maxDuration = maxDuration;

        this.values = values;
    }

    @Override
    public void run(Graphics2D g2, Rectangle screen)
    {
        if(duration > 0)
        {
            duration--;
        }
        else
        {
            finished = true;

            if(menuName.equals("credits"))
            {
                Global.SCREEN.quitToMainMenu();
                // Drops whatever is stored under the key "credits" before adding the credits menu.
                Global.SCREEN.GUIs.remove(menuName);
                MenuCredits menuCredits = new MenuCredits("MenuCredits", Boolean.parseBoolean(values));
                Global.SCREEN.GUIs.put(menuCredits.name, menuCredits);
            }
            if(menuName.equals("multires"))
            {
                MenuMultiResults menuMultiResults = new MenuMultiResults("MenuMultiResults", values);
                Global.SCREEN.GUIs.put(menuMultiResults.name, menuMultiResults);
            }
            // value = plID
            if(menuName.equals("plRemoved"))
            {
                // A non-numeric value throws NumberFormatException here.
                int plID = Integer.parseInt(values);
                InfoMenu info = new InfoMenu("Info", "Player " + Global.SCREEN.PLAYERS.getPayerName(plID) + " left the game...", Global.PAUSE, 30, Global.getPlayerColor(plID));
                Global.SCREEN.GUIs.put(info.name, info);
            }
            // value = plID
            if(menuName.equals("plAdded"))
            {
                int plID = Integer.parseInt(values);
                // A join by the local player shows no notice.
                if(plID != Global.SCREEN.playerID)
                {
                    InfoMenu info = new InfoMenu("Info", "Player " + Global.SCREEN.PLAYERS.getPayerName(plID) + " enter the game...", Global.PAUSE, 30, Global.getPlayerColor(plID));
                    Global.SCREEN.GUIs.put(info.name, info);
                }
            }
            // value = stats
            if(menuName.equals("stats"))
            {
                ArrayList<String> texts = getStats(values);
                InfoMenu info = new InfoMenu("Info", texts, Global.PAUSE, 40, Global.SCREEN.PLAYERS.getPlayerColors());
                Global.SCREEN.GUIs.put(info.name, info);
            }
        }
    }

    /**
     * Parses text of the form "count>rec*rec..." where each record is "id+frags+deaths". For
     * example, "2>1+5+3*2+0+4" yields lines for players 1 and 2. Fewer records than count throw
     * ArrayIndexOutOfBoundsException, and extra records are ignored.
     */
    private ArrayList<String> getStats(String values)
    {
        ArrayList<String> texts = new ArrayList<>();
        String[] val = values.split("\\>");
        int count = Integer.parseInt(val[0]);

        String[] record = val[1].split("\\*");
        for(int i = 0; i < count; i++)
        {
            String[] v = record[i].split("\\+");
            String s = "";
            s += Global.SCREEN.PLAYERS.getPayerName(Integer.parseInt(v[0])) + " frags: " + Integer.parseInt(v[1]) + " deaths: " + Integer.parseInt(v[2]);
            texts.add(s);
        }
        return texts;
    }

    @Override
    public boolean isFinished()
    {
        return finished;
    }

    @Override
    public String getEffectParams()
    {
        // values is appended as it stands, so it must contain no spaces to stay a single token.
        return "effect "+name+" "+duration+" "+maxDuration+" "+menuName+" "+values+";";
    }
}
