/*
 * Implements a fully connected feed-forward network without biases, using a sigmoid of steepness
 * lambda, trained one sample at a time by backpropagation with momentum and an adaptive learning
 * rate. w[k] maps layer k to layer k+1, layer keeps the latest activations, and w_delta_old holds
 * the last accepted update for momentum. propagation only evaluates, while train commits new
 * weights only when the tentative step does not raise the error by more than error_ratio. loadNN
 * and saveNN store the whole object through Java serialization.
 */
package hom.AI;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class Perceptron implements Serializable 
{
	/**
	 * learning_rate grows by learning_rate_inc after an accepted step, capped at
	 * learning_rate_default, and shrinks by learning_rate_dec after a rejected one; error_ratio is
	 * the allowed growth in error.
	 */
	public double         learning_rate;
    public double         learning_rate_default;
    public double         learning_rate_inc;
    public double         learning_rate_dec;
    public double         error_ratio;
        
    double[][][]    w;
    double[][][]    w_delta_old;
    double[][]      layer;
    double          lambda;
    double          momentum;
    int[]           topology;
   
    public Perceptron(int[] topology)
    {
    	lambda = 5;
    	momentum = 0.5;
    	
    	learning_rate = 0.05;
        learning_rate_default = 0.2;
        learning_rate_inc = 1.05;
        learning_rate_dec = 0.7;
        error_ratio = 1.005;
    	
    	this.topology = topology;
        w = createArray3D(topology);
        w_delta_old = createArray3D(topology);
        layer = createArray2D(topology);
        setRandomWeights(w);
    }
    
    /**
     * For topology {3,4,2} this gives w[0] of 3x4 and w[1] of 4x2, while createArray2D gives
     * layers of 3, 4 and 2.
     */
    private double[][][] createArray3D(int[] topology)
    {
        double[][][] a = new double[topology.length-1][][];
        for(int i = 0; i < a.length; i++)a[i] = new double[topology[i]][topology[i+1]];
        return a;
    }

    private double[][] createArray2D(int[] topology)
    {
        double[][] a = new double[topology.length][];
        for(int i = 0; i < a.length; i++)a[i] = new double[topology[i]];
        return a;
    }
    
    /**
     * Each weight is uniform in [-0.005, 0.005).
     */
    public void setRandomWeights(double[][][] w)
    {
        for(int i = 0; i < w.length; i++)
        for(int j = 0; j < w[i].length; j++)
        for(int k = 0; k < w[i][j].length; k++)
        w[i][j][k] = (Math.random()-0.5) * .01;
    }

    /**
     * Returns null when the input length does not match the first layer; the input array itself is
     * stored as layer[0].
     */
    public double[] propagation(double[] in)
    {
        if(in.length != topology[0])
            return null;

        layer[0] = in;
        for(int i = 0; i < topology.length-1; i++)
        {
            layer[i+1] = mul(w[i], layer[i]);
            layer[i+1] = sig(layer[i+1]);
        }
        return layer[layer.length-1];
    }
       
            
    public double train(double[] in, double[] out)
    {
        
        if(in.length != topology[0])
            return -1;
        
        // h keeps each layer's pre-activation sums, needed for the sigmoid derivative; h[0] is the
        // raw input.
        double[][] h = new double[topology.length][];
        
        layer[0] = in;
        h[0] = in;
        
        for(int i = 0; i < topology.length-1; i++)
        {
            h[i+1] = mul(w[i], layer[i]);
            layer[i+1] = sig(h[i+1]);
        }
        
        double err = distance(out, layer[layer.length -1]);
        double[][] delta = createArray2D(topology);
        
        int last = topology.length-1;
        // Output error term: the derivative at the output times target minus actual.
        for(int i = 0; i < topology[last]; i++)
            delta[last][i] = sigder(h[last][i]) * (out[i] - layer[last][i]);

        // Each lower layer's term sums the next layer's terms back through the connecting weights,
        // then scales by its own derivative.
        for(int k = last-1; k >= 0; k--)
        {
            for(int i = 0; i < w[k].length; i++)
                for(int j = 0; j < w[k][i].length; j++)
                    delta[k][i] += w[k][i][j] * delta[k+1][j];
            
            for(int i = 0; i < delta[k].length; i++)
                delta[k][i] = sigder(h[k][i]) * delta[k][i];
        }

        double[][][] w_delta = createArray3D(topology);
        double[][][] w_new = createArray3D(topology);
        
        for(int k = 0; k < topology.length-1; k++)
        {
            for(int i = 0; i < w[k].length; i++)
            for(int j = 0; j < w[k][i].length; j++)
            {
                // Gradient step plus momentum times the last accepted step.
                w_delta[k][i][j] = (learning_rate * delta[k+1][j] * layer[k][i]) + (momentum * w_delta_old[k][i][j]);
                w_new[k][i][j] = w[k][i][j] + w_delta[k][i][j];
            }
        }
        
        // Re-run the forward pass with the tentative weights to measure their error without
        // committing them.
        layer[0] = in;
        for(int k = 0; k < topology.length-1; k++)
            layer[k+1] = sig(mul(w_new[k], layer[k]));
            
        double newerr = distance(out, layer[topology.length-1]);
        
        // With error_ratio 1.005, an old error of 1.0 accepts any new error below 1.005; an
        // accepted step also raises the rate, so 0.05 becomes 0.0525.
        if(newerr < err*error_ratio)
        {
            learning_rate *= learning_rate_inc;
            if(learning_rate > learning_rate_default)
            learning_rate = learning_rate_default;

            w = w_new;
            w_delta_old = w_delta;
            return newerr;
        }
        // Rejected: the weights stay, the rate drops by learning_rate_dec and momentum stays zero
        // until readObject sets it.
        learning_rate *= learning_rate_dec;
        momentum = 0;
        return err;
    }
    
    /**
     * Derivative of the lambda sigmoid, lambda times s times (1 minus s), peaking at lambda/4
     * (1.25 for lambda 5) when value is 0.
     */
    public double sigder(double value)
    {
        double sig = 1/(1+Math.exp(-(lambda*value)));
        return lambda*sig*(1-sig);
    }
    
    public void addM(double[][] m1, double[][] m2)
    {
        if(m1.length != m2.length | m1[0].length != m2[0].length)
        return;

        for(int i = 0; i < m1.length; i++)
        for(int j = 0; j < m1[0].length; j++)
        m1[i][j]+=m2[i][j];
    }

    public double[] sig(double[] vector)
    {
        double[] out = new double[vector.length];
        
        for(int i = 0; i < vector.length; i++)
        out[i] = 1/(1+Math.exp(-(lambda*vector[i])));
        return out;
    }

    /**
     * Euclidean distance over the shorter vector's length.
     */
    public double distance(double[] v1, double[] v2)
    {
        int count = (v1.length > v2.length)?v2.length:v1.length;
        double sum = 0;
        for(int i = 0; i < count; i++)
            sum+=(v1[i]-v2[i])*(v1[i]-v2[i]);
        return Math.sqrt(sum);
    }
        
    /**
     * Multiplies the row vector by the matrix: out[j] sums vector[i] times matrix[i][j], so out
     * has one entry per column.
     */
    public double[] mul(double[][] matrix, double[] vector)
    {
        double[] out = new double[matrix[0].length];
        for(int i = 0; i < matrix.length; i++)
        for(int j = 0; j < matrix[i].length; j++)
        out[j] += vector[i]*matrix[i][j];
        return out;
    }
    
    /**
     * Writes fields in exactly the order readObject reads them, so the two must change together.
     */
    public void writeObject(ObjectOutputStream out) throws IOException
    {
        out.writeObject(topology);
        
        out.writeDouble(lambda);
        out.writeDouble(momentum);
        
        out.writeDouble(learning_rate);
        out.writeDouble(learning_rate_inc);
        out.writeDouble(learning_rate_dec);
        out.writeDouble(error_ratio);
        out.writeObject(w);
        out.flush();
    }

    public void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException
    {
    	topology = (int[]) in.readObject();
        
    	lambda = in.readDouble();
    	momentum = in.readDouble();
    	
    	learning_rate = in.readDouble();
    	learning_rate_inc = in.readDouble();
    	learning_rate_dec = in.readDouble();
    	error_ratio = in.readDouble();
    	w = (double[][][]) in.readObject();
    	// Momentum history and activations are rebuilt empty rather than read.
    	w_delta_old = createArray3D(topology);
        layer = createArray2D(topology);
    }
    
    @Override
    public String toString()
    {
    	return "later..";
    }
    
    /**
     * Returns null when the file is missing, unreadable or holds an unknown class, after printing
     * the reason.
     */
    public static Perceptron loadNN(String filePath)
	{
    	Perceptron p = null;
		try (FileInputStream fi = new FileInputStream(new File(filePath));
		    ObjectInputStream oi = new ObjectInputStream(fi))
		{
		    p = (Perceptron) oi.readObject();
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
		return p;
	}
    
    public void saveNN(String filePath)
	{
		try (FileOutputStream f = new FileOutputStream(new File(filePath));
			ObjectOutputStream o = new ObjectOutputStream(f))
		{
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
