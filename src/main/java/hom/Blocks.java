/*
 * Keeps a registry from short block nicknames to fully qualified class names and builds blocks
 * from it by reflection, calling each class's public constructor that takes a Point. init fills
 * and checks the registry, and getBlock misses on every name until the map is filled. Each failure
 * along the way is logged or printed and ends in a null block rather than an exception.
 */
package hom;

import java.awt.Point;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.LinkedHashMap;
import java.util.logging.Level;
import java.util.logging.Logger;

public class Blocks {
    /**
     * Insertion-ordered, so iteration follows the order of registration.
     */
    public static LinkedHashMap<String, String> blockClasses = new LinkedHashMap<>();

    public static void init() {
        blockClasses.put("Background", "hom.blocks.Background");
        blockClasses.put("Solid", "hom.blocks.Solid");
        blockClasses.put("SolidBackground", "hom.blocks.SolidBackground");
        blockClasses.put("SolidNonVisible", "hom.blocks.SolidNonVisible");
        
        // Only verifies that each class can be loaded; a missing class is logged, but its entry
        // stays in the map.
        for (String classNick : blockClasses.keySet()) {
            try {
                Class c = Class.forName(blockClasses.get(classNick));
                if (c == null) {
                    System.out.println("Class " + blockClasses.get(classNick) + " (" + classNick + ") is null!");
                }
            } catch (ClassNotFoundException ex) {
                System.out.println("init: Blocks class " + blockClasses.get(classNick) + " (" + classNick + ") does not exist!");
                Logger.getLogger(Blocks.class.getName()).log(Level.SEVERE, null, ex);
            }
        }
        
        System.out.println("Block classes were initalised...");
    }

    /**
     * Any failure yields null: an unknown nickname, a class that cannot be found, no Point
     * constructor, or an exception while constructing, which arrives wrapped in
     * InvocationTargetException.
     */
    private static Block getBlockByClassName(String classNick, Point pos) {
        Block demo = null;
        
        if (blockClasses.containsKey(classNick)) {
            
            Class clazz = null;
            try {
                clazz = Class.forName(blockClasses.get(classNick));
            } catch (ClassNotFoundException ex) {
                Logger.getLogger(Blocks.class.getName()).log(Level.SEVERE, null, ex);
                return null;
            }
            Constructor constructor = null;
            try {
                Class[] types = new Class[]{Point.class};
                
                constructor = clazz.getConstructor(types);
            } catch (NoSuchMethodException | SecurityException ex) {
                Logger.getLogger(Blocks.class.getName()).log(Level.SEVERE, null, ex);
                return null;
            }
            Object[] parameters = new Object[]{pos};
            try {
                demo = (Block) constructor.newInstance(parameters);
            } catch (InstantiationException | IllegalAccessException | IllegalArgumentException | InvocationTargetException ex) {
                Logger.getLogger(Blocks.class.getName()).log(Level.SEVERE, null, ex);
            }
        } else {
            System.out.println("Blocks class " + classNick + " does not exist!");
            System.err.println("Blocks class " + classNick + " does not exist!");
        }
        
        return demo;
    }

    public static Block getBlock(String name, Point pos) {
        Block bt = getBlockByClassName(name, pos);

        if (bt != null) {
            return bt;
        }

        System.out.println("Block error: " + name + " is null");
        return null;
    }
}
