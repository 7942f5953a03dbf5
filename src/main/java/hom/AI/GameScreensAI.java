/*
 * Keeps an ordered list of recorded ScreenAI samples together with a map name and the input and
 * output sizes they were recorded with. getInputs and getOutputs walk the list in the same order,
 * so row i of both arrays belongs to the same screen and they can be fed to training as matching
 * pairs. The whole object, list included, is stored and restored with Java object serialization,
 * so saving only works if every ScreenAI it holds is serializable.
 */
package hom.AI;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;

/**
 * Training samples for the perceptron: the recorded screens of one map, each inputSize x inputSize
 * blocks with outputSize key outputs.
 */
public class GameScreensAI implements Serializable
{
	public String mapName = "";
	public int inputSize;
	public int outputSize;
	/**
	 * Insertion order from addScreen is the row order of getInputs and getOutputs.
	 */
	ArrayList<ScreenAI> screens = new ArrayList<>();
	
	public GameScreensAI(int inputSize, int outputSize)
	{
		// The sizes are only recorded here; screens added later are not checked against them.
		this.inputSize = inputSize;
		this.outputSize = outputSize;
	}
	
	public void clear()
	{
		screens.clear();
	}
	
	public void addScreen(ScreenAI screen)
	{
		screens.add(screen);
	}
	
	public int getLength()
	{
		return screens.size();
	}
	
	/**
	 * One row per screen, each inputSize*inputSize*3 long.
	 */
	public double[][] getInputs()
	{
		// With no screens this is a zero-length array, not null.
		double[][] inputs = new double[screens.size()][];
		for(int i=0;i<screens.size();i++)
			inputs[i] = screens.get(i).getInput();
		return inputs;
	}
	
	public double[][] getOutputs()
	{
		double[][] outputs = new double[screens.size()][];
		for(int i=0;i<screens.size();i++)
			outputs[i] = screens.get(i).getOutput();
		return outputs;
	}
	
	public BufferedImage getScreenImage(int index)
	{
		// An index outside 0..getLength()-1 throws IndexOutOfBoundsException.
		return screens.get(index).getScreenAsBufferedImage();
	}
	
	public double[] getScreenInputs(int index)
	{
		return screens.get(index).getInput();
	}
	
	public double[] getScreenOutputs(int index)
	{
		return screens.get(index).getOutput();
	}
	
	/**
	 * Returns null after printing a message if the file cannot be read.
	 */
	public static GameScreensAI loadScreensFile(String filePath)
	{
		// Stays null whenever one of the catches below runs.
		GameScreensAI s = null;
		try (FileInputStream fi = new FileInputStream(new File(filePath));
			ObjectInputStream oi = new ObjectInputStream(fi))
		{
			// A file holding an object of another class passes readObject but fails this cast with
			// a ClassCastException, which none of the catches handle.
			s = (GameScreensAI) oi.readObject();
		}
		catch (FileNotFoundException e)
		{
			System.out.println("File not found");
		}
		catch (IOException e)
		{
			System.out.println("Error initializing stream");
		}
		catch (ClassNotFoundException e) 
		{
			e.printStackTrace();
		}
		return s;
	}
	
	public void saveScreensFile(String filePath)
	{
		try (FileOutputStream f = new FileOutputStream(new File(filePath));
			ObjectOutputStream o = new ObjectOutputStream(f))
		{
			// Writes the full object graph, so each screen in the list is serialized along with
			// the fields.
			o.writeObject(this);
		}
		catch (FileNotFoundException e)
		{
			System.out.println("File not found");
		}
		catch (IOException e)
		{
			System.out.println("Error initializing stream");
		}
	}
}
