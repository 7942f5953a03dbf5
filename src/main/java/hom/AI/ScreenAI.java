/*
 * Holds one training sample: a square grid of color-packed bytes with its expected network
 * outputs. getInputRaw turns the grid into network inputs through mixedColorFromByte, and
 * getScreenAsBufferedImage renders the same grid with one pixel per cell.
 */
package hom.AI;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.Serializable;

public class ScreenAI implements Serializable
{
	byte[][] blocks;
	double[] outputs;
	
	public ScreenAI(byte[][] blocks, double[] outputs)
	{
		this.blocks = blocks;
		this.outputs = outputs;
	}
	
	/**
	 * Bits 0-1 give green, bits 2-4 red and bits 5-7 blue, each with the higher bit worth more
	 * within its group. For example, 0x05 gives red 32, green 64, blue 0.
	 */
	public static Color mixedColorFromByte(byte x)
    {
          int red = 0;
          if( (x&0x04) != 0 )
          red+=32;
          if( (x&0x08) != 0 )
          red+=64;
          if( (x&0x10) != 0 )
          red+=128;

          int green = 0;
          if( (x&0x01) != 0 )
          green+=64;
          if( (x&0x02) != 0 )
          green+=128;
          
          int blue = 0;
          if( (x&0x20) != 0 )
          blue+=32;
          if( (x&0x40) != 0 )
          blue+=64;
          if( (x&0x80) != 0 )
          blue+=128;
          
          return new Color(red,green,blue,255);
    }
	
	/**
	 * Emits red, green and blue scaled to [0, 1] for each cell, x outer and y inner, treating the
	 * grid as square; a 4x4 grid gives 48 inputs, and byte 0xFF gives 224/255, 192/255 and
	 * 224/255.
	 */
	public static double[] getInputRaw(byte[][] vals)
	{
		double[] inputs = new double[vals.length*vals.length*3];
		int i = 0;
		for(int x=0;x<vals.length;x++)
		for(int y=0;y<vals.length;y++)
		{
			Color c = mixedColorFromByte(vals[x][y]);
			inputs[i] = (double) c.getRed()/255;
			i++;
			inputs[i] = (double) c.getGreen()/255;
			i++;
			inputs[i] = (double) c.getBlue()/255;
			i++;
		}
		
		return inputs;
	}
	
	public double[] getInput()
	{
		return getInputRaw(blocks);
	}
	
	public double[] getOutput()
	{
		return outputs;
	}
	
	public BufferedImage getScreenAsBufferedImage()
	{
		// x is used as the image column and y as the row.
		BufferedImage image = new BufferedImage(blocks.length, blocks.length, BufferedImage.TYPE_INT_RGB);
		
		for(int x=0;x<blocks.length;x++)
		for(int y=0;y<blocks.length;y++)
			image.setRGB(x, y, mixedColorFromByte(blocks[x][y]).getRGB());;
		
		return image;
	}
}
