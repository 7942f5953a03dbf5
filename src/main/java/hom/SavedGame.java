/*
 * Lists saved-game folders under data/save as clickable buttons, newest first, each showing a
 * preview image, the folder name, the save date, the time and the map title. getSavedGames builds
 * one SavedGame per subdirectory. The file constructor reads preview.png and the hom.sav text
 * file, passing each line to loadSaveLine, which fills mapTitle, dateinfo and date. The date sets
 * the sort order through the inner comparator, and paintButton draws the parsed fields. A click
 * either loads the game named by the button text or, when loadMode is false, opens a replace
 * dialog that shares the toReplace holder.
 */
package hom;

import hom.guis.DialogMenu;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 *
 * class for game represents one single saved game
 */
public class SavedGame extends Button {
        
    /**
     * Converted by Images.toCompatibleImage at load time and drawn 10 pixels inside the button's
     * top-left corner.
     */
    public  BufferedImage preview;

    private String mapTitle = "unknown";
    private String dateinfo = "";
    /**
     * Chooses the click action: true loads the save, false asks whether to replace it.
     */
    public boolean loadMode = true;
    /**
     * Stays null when hom.sav has no date line or the date fails to parse; such saves sort after
     * dated ones.
     */
    private Date date;
    /**
     * Handed to the replace dialog, so the button and the dialog refer to the same holder object.
     */
    public BooleanHolder toReplace = new BooleanHolder(false);

    public static ArrayList<SavedGame> getSavedGames() {

        ArrayList<SavedGame> savedGames = new ArrayList<>();

        if (FileSystem.fileExists("data/save")) {

            File folder = new File("data/save");
            File[] listOfFiles = folder.listFiles();

            for (File listOfFile : listOfFiles) {
                if (listOfFile.isFile()) {
                    System.out.println("File " + listOfFile.getName());
                } else if (listOfFile.isDirectory()) {
                    System.out.println("Directory " + listOfFile.getName());
                    // Only subdirectories become entries; plain files are just printed. The folder
                    // name becomes the button text and later the name passed to loadGame.
                    savedGames.add(new SavedGame(listOfFile, 0, 0, 400, 110));
                }
            }
        }
              
        // The comparator is an inner class, so a throwaway SavedGame from the no-arg constructor
        // supplies the enclosing instance.
        Collections.sort(savedGames, new SavedGame().new SavedGameDateComparator());
        return savedGames;
    }
    
    /**
     * Placeholder button of size 1x1 with blank text, used here to create the comparator instance.
     */
    public SavedGame() {
        super(0, 0, 1, 1, " ");
    }
    
    public SavedGame(File file, int posX, int posY, int width, int height) {
        super(posX, posY, width, height, file.getName());

        preview = Images.toCompatibleImage(FileSystem.tryToGetImage(file.toPath() + "/preview.png"));
        ArrayList<String> lines = FileSystem.loadLinesFromTextFile(file.toPath() + "/hom.sav");

        for (String line : lines) {            
            loadSaveLine(line);
        }        
    }

    @Override
    public  void onClick(boolean leftClick) {
        super.onClick(leftClick);
        
        if (loadMode) {
            // Removes the topmost GUI by its name before the load starts.
            Global.SCREEN.GUIs.remove(Global.SCREEN.getLastGUI().name);       
            Global.WORLD.singlePlayerProfile.loadGame(text);
        } else {
            DialogMenu dialog = new DialogMenu("DialogMenu", "Do you want to replace the position?", Color.YELLOW, toReplace, Global.SCREEN.activeGUI);
            Global.SCREEN.activeGUI = dialog;
            Global.SCREEN.GUIs.put("DialogMenu", dialog);
        }
    }

    private void loadSaveLine(String line) {
        
        // Lines are whitespace-separated key/value pairs, so values use underscores instead of
        // spaces; for example 'title Dark_Lab' sets mapTitle to 'Dark Lab'.
        String[] val = line.split("\\s+");
        if (val[0].equals("title")) {
            mapTitle = val[1].replace("_"," ");
        }
        if (val[0].equals("date")) {
            // The raw string is kept even if parsing fails, so paintButton still shows it.
            dateinfo = val[1];
            try {
                // The pattern matches dateinfo's layout of date, underscore, time, which is the
                // underscore paintButton later splits on.
                DateFormat df = new SimpleDateFormat("yyyy-MM-dd_HH:mm:ss");
                date = df.parse(dateinfo);
            } catch (ParseException ex) {
                // On parse failure date keeps its previous value, which is null unless an earlier
                // date line succeeded.
                Logger.getLogger(SavedGame.class.getName()).log(Level.SEVERE, null, ex);
            }

        }
    }

    @Override
    public  void paintButton(Graphics2D g2, int guiX, int guiY) {
        if (onSelect) {
            g2.setColor(Color.RED);
        } else {
            g2.setColor(Color.LIGHT_GRAY);
        }
        
        // This outer rectangle shows as a 5-pixel border, red while selected, once the black inner
        // rectangle covers the rest.
        g2.fillRect(box.x + guiX, box.y + guiY, box.width, box.height);
        g2.setColor(Color.BLACK);
        g2.fillRect(box.x + guiX + 5, box.y + guiY + 5, box.width - 10, box.height - 10);
                
        g2.drawImage(preview, box.x + guiX + 10, box.y + guiY + 10, null);
        
        BufferedImage grText = Textures.getGraphicalTextFromSprite(-1, text, Color.WHITE);
        
        // The text column starts 170 pixels right of the box edge, clear of the preview: name at
        // 10, date at 40, time at 60 and map title at 80 pixels down.
        g2.drawImage(grText, box.x + guiX + 170, box.y + guiY + 10, null);
        
        String[] values = dateinfo.split("_");
        
        grText = Textures.getGraphicalTextFromSprite(-1, values[0], Color.LIGHT_GRAY);
        g2.drawImage(grText, box.x + guiX + 170, box.y + guiY + 40, null);
        // Without an underscore in dateinfo the split yields one element, so the time line is
        // drawn empty.
        grText = Textures.getGraphicalTextFromSprite(-1, values.length > 1 ? values[1] : "", Color.LIGHT_GRAY);
        g2.drawImage(grText, box.x + guiX + 170, box.y + guiY + 60, null);
        
        grText = Textures.getGraphicalTextFromSprite(-1, mapTitle, Color.LIGHT_GRAY);
        g2.drawImage(grText, box.x + guiX + 170, box.y + guiY + 80, null);
    }
    
    /**
     * Orders saves newest first, with undated ones last.
     */
    public class SavedGameDateComparator implements Comparator<SavedGame> {

    @Override
    public int compare(SavedGame s1, SavedGame s2) {
        // If only s1 is null this returns 1, pushing s1 back; if only s2 is null it returns -1;
        // two nulls tie.
        if (s1.date == null || s2.date == null) {
            return s1.date == null ? (s2.date == null ? 0 : 1) : -1;
        }
        // The arguments are swapped so later dates compare smaller and come first.
        return s2.date.compareTo(s1.date);
    }
    }
    
}
