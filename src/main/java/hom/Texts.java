/*
 * Loads numbered game texts from /data/texts/texts.txt into a static map during init and looks
 * them up by number, returning an empty string for unknown numbers.
 */
package hom;

import java.util.ArrayList;
import java.util.HashMap;

/**
 *
 * The class for storing all texts used in this game
 */
public class Texts {

    private static final HashMap<Short, String> texts = new HashMap<>();

    public static void init() {

        Global.INFO = "texts";

        ArrayList<String> lines = FileSystem.loadLinesFromTextFile("/data/texts/texts.txt");

        for (String line : lines) {

            if (line.isEmpty()) {
                continue;
            }

            char ch = line.charAt(0);
            if (ch == '#') {
                continue;
            }

            // Splits only at the first '>', so '12>a > b' stores 'a > b' under 12.
            String[] val = line.split("\\>", 2);
            addText(Integer.parseInt(val[0]), val[1]);
        }
        System.out.println("Texts were initalised...");
    }

    public static void addText(int index, String text) {
        // Keys are narrowed to short, so numbers outside its range wrap; for example 65536 lands
        // on 0. getText narrows the same way, so lookups agree.
        texts.put((short) index, text);
    }

    public static String getText(int index) {
        Short id = (short) index;
        if (texts.containsKey(id)) {
            return texts.get(id);
        }
        return "";
    }
}
