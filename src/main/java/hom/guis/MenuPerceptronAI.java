/*
 * Lets the user browse recorded game screens and train a Perceptron on them. Buttons load a
 * GameScreensAI file, step through or auto-play its states, toggle colour channels, train a new
 * network, or load a saved one. paint draws the current state's screen image filtered by the
 * channel flags and the recorded outputs as a grey strip. When a network is present, paint also
 * shows the network's outputs for the same inputs in a second strip inside a red frame. The button
 * handlers and paint share scrs, perceptron and index, and every drawing step that reads scrs
 * first checks that it is non-null and that index is in range.
 */
package hom.guis;

import hom.AI.GameScreensAI;
import hom.AI.Perceptron;
import hom.Button;
import hom.DialogWindows;
import hom.GUI;
import hom.Global;
import hom.Images;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.image.BufferedImage;

public class MenuPerceptronAI extends GUI {

	GameScreensAI scrs = null;
	Perceptron perceptron = null;
	
	/**
	 * Position of the shown state; the arrow buttons keep it between 0 and getLength()-1.
	 */
	int index = 0;
	boolean play = false;
	
	/**
	 * Channel flags passed to Images.getChanel; each toggle button also rewrites its own label to
	 * match.
	 */
	boolean redOn = true;
	boolean greenOn = true;
	boolean blueOn = true;
	
	
	public MenuPerceptronAI(String menuName) {
		super(800, 500, menuName);
		
		buttons.put("LOAD", new Button(420, 10, 200, 30, -1, "Load game data", "Load training data") {
			@Override
			public void onClick(boolean leftClick) {
				String filePath = DialogWindows.loadFileDialog("load training data", "hom ai training data", "hai");
				System.out.println("loading... "+filePath);
				// Replaces the loaded data without resetting index, so if the new file is shorter,
				// paint's index < getLength() check hides the view.
				scrs = GameScreensAI.loadScreensFile(filePath);
				
			}
		});
		
		buttons.put("<", new Button(420, 60, 30, 30, -1, "<", "Previous state") {
			@Override
			public void onClick(boolean leftClick) {
				if(scrs != null && index > 0){
					index--;
				}
			}
		});
		
		buttons.put(">", new Button(600, 60, 30, 30, -1, ">", "Next state") {
			@Override
			public void onClick(boolean leftClick) {
				if(scrs != null && index < scrs.getLength()-1){
					index++;
				}
			}
		});
		
		// The label is built from the current flag, so it starts as "red ON".
		buttons.put("redon", new Button(420, 110, 100, 30, -1, getRedOnButtonText(), "red ON/OFF", Color.RED) {
			@Override
			public void onClick(boolean leftClick) {
					
				if(redOn){
					redOn = false;
				}else{
					redOn = true;
				}
				
				text = getRedOnButtonText();
				
			}
		});
		
		buttons.put("greenon", new Button(530, 110, 100, 30, -1, getGreenOnButtonText(), "green ON/OFF", Color.GREEN) {
			@Override
			public void onClick(boolean leftClick) {
					
				if(greenOn){
					greenOn = false;
				}else{
					greenOn = true;
				}
				
				text = getGreenOnButtonText();
				
			}
		});
		
		buttons.put("blueon", new Button(640, 110, 100, 30, -1, getBlueOnButtonText(), "blue ON/OFF", Color.BLUE) {
			@Override
			public void onClick(boolean leftClick) {
					
				if(blueOn){
					blueOn = false;
				}else{
					blueOn = true;
				}
				
				text = getBlueOnButtonText();
				
			}
		});
		
		// Only flips the flag; paint does the actual stepping.
		buttons.put("play_pause", new Button(420, 160, 150, 30, -1, "Play/Pause", "Play", Color.GREEN) {
			@Override
			public void onClick(boolean leftClick) {
					
				if(play){
					play = false;
				}else{
					play = true;
				}
				
			}
		});
		
		buttons.put("train", new Button(420, 200, 200, 30, -1, "Train network", "train...", Color.YELLOW) {
			@Override
			public void onClick(boolean leftClick) {
				if(scrs == null){
					return;
				}
				double[][] ex_in = scrs.getInputs();
				double[][] ex_out = scrs.getOutputs();
				
				// Layer sizes come from the data: for inputSize 10 and outputSize 4, the layers
				// are 300, 100, 10 and 4.
				int[] topo = {scrs.inputSize*scrs.inputSize*3, scrs.inputSize*scrs.inputSize, scrs.inputSize, scrs.outputSize};
				
				perceptron = new Perceptron(topo);
				
				// Runs 1000 rounds of 50 randomly drawn examples, with repeats allowed, for 50,000
				// train calls. Each round logs the mean of train's return values. All of this runs
				// synchronously inside the click handler.
				for(int j=0; j<1000; j++){
					
					double sse = 0.0;
					for(int i=0; i<50; i++){
						
						int pos = (int) (Math.random() * ex_in.length);
						
						sse += perceptron.train(ex_in[pos], ex_out[pos]);
					}
					
					// j*50 is the number of samples trained before this round.
					System.out.println("Iteration No: " + j*50 + "  Average SSE = " + sse/50.0);
				}
				
				System.out.println("Done...saving nn...");
				
				// The network is written to nn.hnn in the working directory.
				perceptron.saveNN(System.getProperty("user.dir") + "/nn.hnn");

			}
		});
		
		buttons.put("loadnn", new Button(420, 250, 200, 30, -1, "Load network", "load nn...", Color.ORANGE) {
			@Override
			public void onClick(boolean leftClick) {
				String filePath = DialogWindows.loadFileDialog("load neuronal network", "hom nn for AI", "hnn");
				System.out.println("loading... "+filePath);
				perceptron = Perceptron.loadNN(filePath);

			}
		});
		
		buttons.put("BACK", new Button(500, 450, 60, 30, -1, "back", "Main menu") {
			@Override
			public void onClick(boolean leftClick) {
				super.onClick(leftClick);
				//remove gui
				Global.SCREEN.GUIs.remove(menuName);
				
				// The GUI has already been removed by name above; this branch picks between
				// returning to the main menu and unpausing play.
				if(Global.GAME_OVER){
					Global.SCREEN.quitToMainMenu();
				}else{
					Global.SCREEN.GUIs.remove(menuName);
					Global.PAUSE = false;
				}
			}
		});
	}
	
	@Override
	public Button clickOnGUIbutton(Point p, boolean leftClick) {
		Button gb = super.clickOnGUIbutton(p, leftClick);
		if (gb != null) {
			if(gb.active){
				gb.onClick(leftClick);
			}
		}
		return gb;
	}

	/**
	 * Maps each output to one grey pixel, so 0.5 becomes 127. Values must lie within 0..1, because
	 * Color rejects components outside 0..255.
	 */
	private BufferedImage getOutputsAsImage(double[] outputs) {
		
		BufferedImage image = new BufferedImage(outputs.length, 1, BufferedImage.TYPE_INT_RGB);
		
		for(int i=0; i<outputs.length; i++){
			int val = (int) (outputs[i]*255.0);
			image.setRGB(i, 0, new Color(val, val, val, 255).getRGB());
		}
		
		return image;

	}
	
	@Override
	public void paint(Graphics2D g2) {
		//set center position on the screen
		box.x = (Global.RESOLUTION_WIDTH / 2) - (box.width / 2);
		box.y = (Global.RESOLUTION_HEIGHT / 2) - (box.height / 2);
		
		//draw box
		g2.setColor(Color.DARK_GRAY);
		g2.fillRect(box.x, box.y, box.width, box.height);
		g2.setColor(Color.LIGHT_GRAY);
		g2.drawRect(box.x, box.y, box.width, box.height);

		//draw screen rect
		g2.setColor(Color.LIGHT_GRAY);
		// This 402-pixel frame surrounds the 400x400 screen image, which is drawn one pixel inside
		// it.
		g2.drawRect(box.x+10, box.y+10, 402, 402);
		
		//draw output rect
		g2.setColor(Color.LIGHT_GRAY);
		g2.drawRect(box.x+10, box.y+420, 402, 26);
		
		//draw current screen
		if(scrs != null && index < scrs.getLength()){
			
			BufferedImage img = scrs.getScreenImage(index);
			if(img != null){
				
				//get just RGB
				img = Images.getChanel(img, redOn, greenOn, blueOn);
				
				g2.drawImage(Images.resizeImage(img, 400, 400), box.x+11, box.y+11, null);
			}
		
			// The recorded outputs are stretched from an outputs.length x 1 image to 400x25.
			img = getOutputsAsImage(scrs.getScreenOutputs(index));
			if(img != null){
				g2.drawImage(Images.resizeImage(img, 400, 25), box.x+11, box.y+421, null);
			}
			
			
		}
		
		//draw output rect
		g2.setColor(Color.RED);
		g2.drawRect(box.x+10, box.y+450, 402, 26);
		
		if(perceptron != null && scrs != null && index < scrs.getLength()){
			// Shows the network's prediction for the same inputs under the recorded strip, so the
			// two can be compared.
			BufferedImage img = getOutputsAsImage(perceptron.propagation(scrs.getScreenInputs(index)));
			if(img != null){
				g2.drawImage(Images.resizeImage(img, 400, 25), box.x+11, box.y+451, null);
			}
		}
		
		
		
		// Play mode advances one state per paint call and wraps to 0 after the last one; play is
		// switched off if no data is loaded.
		if(play){
			if(scrs != null){
				if(index < scrs.getLength()-1){
					index++;
				}else{
					index = 0;
				}
			}else{
				play = false;
			}
		}
		
		super.paint(g2);
		
	}
	

	/**
	 * Label helpers that the toggle buttons use both at construction and after each click.
	 */
	private String getRedOnButtonText(){
		if(redOn){
			return "red ON";
		}else{
			return "red OFF";
		}
	}
	
	private String getGreenOnButtonText(){
		if(greenOn){
			return "green ON";
		}else{
			return "green OFF";
		}
	}
	
	private String getBlueOnButtonText(){
		if(blueOn){
			return "blue ON";
		}else{
			return "blue OFF";
		}
	}
}
