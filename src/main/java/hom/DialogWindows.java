/*
 * Static helpers open modal Swing dialogs for text input, alerts, saving, loading and colour
 * picking. They return the user's choice as a String or a Color, and each call blocks until its
 * dialog closes. The shared lastDir is set to the working directory on first use and replaced by
 * each path chosen in saveFileDialog or loadFileDialog. Only saveFileDialog starts its chooser
 * from it. The save helpers return null on cancel, while the load helpers return an empty string,
 * so callers must test for these differently.
 */
package hom;

import java.awt.Color;
import java.io.File;

import javax.swing.JColorChooser;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.filechooser.FileNameExtensionFilter;

public class DialogWindows 
{
    /**
     * Empty until the first save or load call; afterwards it holds the last chosen file's absolute
     * path rather than its folder.
     */
    static String lastDir = "";

    public static String inputDialog(String dialogName,String specifyInput,String defaultValue) 
    {
        // With null selection values the pane shows a free text field prefilled with defaultValue;
        // the result is null when the user cancels.
        return (String) JOptionPane.showInputDialog(Global.APPLICATION,specifyInput,dialogName,
                JOptionPane.QUESTION_MESSAGE,null,null,defaultValue);
    }    

    public static void alertDialog(String message) 
    {
        // A null parent means the message is not tied to the application window.
        JOptionPane.showMessageDialog(null,message);
    }    

    public static String saveFileDialog(String title,String fileDefinition,String suffix) 
    {
        File file = null;
        
        //Start from the last opened directory
        if (lastDir.isEmpty())
            lastDir = new File("").getAbsolutePath();
		JFileChooser fc = new JFileChooser(lastDir);
                        
        // FileNameExtensionFilter takes the suffix without a dot. The filter only narrows the
        // listing, so a typed name may still lack the suffix, which the check below adds.
        fc.setFileFilter(new FileNameExtensionFilter(fileDefinition, suffix));
	fc.setDialogTitle(title);

        JPanel p =new JPanel();
        
        int returnVal = fc.showSaveDialog(p);

        if (returnVal == JFileChooser.APPROVE_OPTION) 
        {
            file = fc.getSelectedFile();
            
            // The suffix is given without a dot and checked as a dotted ending. With suffix
            // "txt", "map" becomes "map.txt", and "mytxt" becomes "mytxt.txt".
            if (!fc.getSelectedFile().getAbsolutePath().endsWith("." + suffix))
                file = new File(fc.getSelectedFile() + "." + suffix);

            // Records the whole file path, and the next saveFileDialog passes it to JFileChooser
            // as its start location.
            lastDir = file.getAbsolutePath();
            return file.getPath();
        } 
        else 
        {
            System.out.println("Save command cancelled by user.");
        }  
        return null;
    }

    /**
     * Works like saveFileDialog but starts in the given directory and neither reads nor updates
     * lastDir.
     */
    public static String saveFileDialogFromSpecificDir(String title,String fileDefinition,
            String suffix,String directory) 
    {
        File file = null;

		JFileChooser fc = new JFileChooser(directory);

        fc.setFileFilter(new FileNameExtensionFilter(fileDefinition, suffix));
	fc.setDialogTitle(title);

        JPanel p =new JPanel();
        
        int returnVal = fc.showSaveDialog(p);
        if (returnVal == JFileChooser.APPROVE_OPTION) 
        {
            file = fc.getSelectedFile();
            if (!fc.getSelectedFile().getAbsolutePath().endsWith("." + suffix))
                file = new File(fc.getSelectedFile() + "." + suffix);
            return file.getPath();
        } 
        else 
        {
            System.out.println("Save command cancelled by user.");
        }
        return null;
    }

    /**
     * Unlike saving, no suffix is appended: the selected path is returned as chosen, and an empty
     * string means the user cancelled.
     */
    public static String loadFileDialog(String title,String fileDefinition,String suffix) 
    {
        String fileName = "";
        
        if (lastDir.isEmpty())
            lastDir = new File("").getAbsolutePath();
		// The chooser opens in the working directory; the lastDir set here is read only by
		// saveFileDialog.
		JFileChooser fc = new JFileChooser(new File("").getAbsolutePath());
                        
        fc.setFileFilter(new FileNameExtensionFilter(fileDefinition, suffix));
	fc.setDialogTitle(title);
        
        JPanel p =new JPanel();
        
        int returnVal = fc.showOpenDialog(p);
        if (returnVal == JFileChooser.APPROVE_OPTION) 
        {
            File file = fc.getSelectedFile();
            fileName = file.getPath();

            lastDir = file.getAbsolutePath();
            System.out.println("Opening: " + file.getName() + ".");
        } 
        else 
        {
            System.out.println("Open command cancelled by user.");
        }
        return fileName;
    }   
    
    /**
     * Starts in the given directory, leaves lastDir alone, and returns an empty string on cancel.
     */
    public static String loadFileDialogFromSpecificDir(String title,String fileDefinition,
            String suffix,String directory) 
    {
        String fileName = "";
        
		JFileChooser fc = new JFileChooser(directory);

        fc.setFileFilter(new FileNameExtensionFilter(fileDefinition, suffix));
	fc.setDialogTitle(title);
        
        JPanel p =new JPanel();
        
        int returnVal = fc.showOpenDialog(p);
        if (returnVal == JFileChooser.APPROVE_OPTION) 
        {
            File file = fc.getSelectedFile();
            fileName = file.getPath();
            System.out.println("Opening: " + file.getName() + ".");
        } 
        else 
        {
            System.out.println("Open command cancelled by user.");
        }
        return fileName;
    }
    
    public static Color selectColorDialog()
    {
        Color color = null;
        // Passing null as the initial colour leaves the chooser at its default selection.
        color = JColorChooser.showDialog(null,"Choose a color",color);
        //null when the dialog is cancelled
        if (color != null)
            System.out.println("Try to set color: " + color.toString());
        return color;
    }
    
}
