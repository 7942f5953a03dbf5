/*
 * Shows a closing text sequence: each queued string is drawn as enlarged text centred in the box,
 * faded in, held and then faded out behind a white overlay. After an initial white screen fade,
 * each paint call rebuilds the text image and calls runAnimationProgress. That method raises
 * animProgress to maxAnimProgress, switches to fade-out with a long delay, and counts back below
 * zero; at that point setAnimation loads the next string. After the last string, setAnimation
 * reports that the game is finished and returns to the main menu.
 */
package hom.guis;

import hom.Button;
import hom.GUI;
import hom.Global;
import hom.Images;
import hom.Textures;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.image.BufferedImage;
import java.util.ArrayList;

public class MenuOutroDemo extends GUI {

	/**
	 * The string currently displayed, copied from outroTexts by setAnimation.
	 */
	String animID;
	int animProgress;
	int maxAnimProgress;
	int delay;
	int counter = 0;
	
	/**
	 * Entries made only of spaces add timed gaps between the visible lines, since each entry's
	 * fade length scales with its character count.
	 */
	ArrayList<String> outroTexts = new ArrayList<>();
	int index = 0;
	
	public int duration;
	public int maxDuration;
	
	/**
	 * Stays null until the screen fade-in ends, so no text is drawn before then.
	 */
	BufferedImage sprite = null;
	
	Boolean fadeout = false;	
	

	public MenuOutroDemo(String menuName) {
		super(800, 600, menuName);
		outroTexts.add("   ");
		outroTexts.add("    TO BE CONTINUED    ");
		outroTexts.add("  ");
		outroTexts.add("    STAY TUNED    "); 
		outroTexts.add("  ");
		outroTexts.add(" FULL VERSION IS COMING ");
		outroTexts.add("  ");
		outroTexts.add("    Heroes of MBU    ");
		outroTexts.add("  ");
		outroTexts.add("    Example Games    ");
		
		
		outroTexts.add("   ");
		
		setAnimation();
		
		duration = 20;
		maxDuration = duration;
	}
	
	
	private void setAnimation(){
		
		if(index >= outroTexts.size()){

			//end of game
			Global.sendGameFinishedInfo();
			Global.SCREEN.quitToMainMenu();
			
		}else{
			fadeout = false;
			
			
			animID = outroTexts.get(index);
			delay = 1;
			// Two steps per character: "    TO BE CONTINUED    " has 23 characters, which gives a
			// maxAnimProgress of 46.
			maxAnimProgress = animID.length() * 2;
			animProgress = 0;
			index++;
		}
		
		
	}
	
	@Override
	public void onEnter() {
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
	
	@Override
	public void paint(Graphics2D g2) {
		//set center position on the screen
		box.x = (Global.RESOLUTION_WIDTH / 2) - (box.width / 2);
		box.y = (Global.RESOLUTION_HEIGHT / 2) - (box.height / 2);
		// A white screen overlay goes from transparent to opaque over the 20-call fade.
		float ratio = 1 - (float) duration / (float) maxDuration;
		g2.setColor(new Color(255, 255, 255, (int) (255 * ratio)));
		g2.fillRect(0, 0, Global.RESOLUTION_WIDTH, Global.RESOLUTION_HEIGHT);

		if (duration > 0) {
			duration--;
		} else {
			Global.PAUSE = true;
			
			//generate text sprite
			sprite = Images.createCompatibleImage(box.width-40, box.height-40);
			Graphics2D gSprite = sprite.createGraphics();
			
			BufferedImage bi = Textures.getGraphicalTextFromSprite(-1, animID, Color.DARK_GRAY);
			bi = Images.replaceColor(bi, Color.BLACK, Color.GRAY);
			bi = Images.doubleImage(bi);
			
			gSprite.drawImage(bi, (sprite.getWidth() / 2) - (bi.getTileWidth() / 2), (sprite.getHeight() / 2) - (bi.getHeight() / 2), null);
			gSprite.dispose();
			
		}
		
		if(sprite != null){
			
			//draw generated sprite
			g2.drawImage(sprite, box.x+20, box.y+20, sprite.getWidth(), sprite.getHeight(), null);
			
			// range runs from 0 to 1 as the text fades in; the overlay alpha is 1-range, so the
			// text is hidden at progress 0 and fully visible at maxAnimProgress.
			float range = (float) animProgress / (float) maxAnimProgress;
			
			//fade in and fade out effect
			g2.setColor(new Color(1.0f, 1.0f, 1.0f, 1.0f-range));
			g2.fillRect(box.x+20, box.y+20, sprite.getWidth(), sprite.getHeight());
			
			runAnimationProgress();
			
			super.paint(g2);
		}
	}
	
	/**
	 * With delay 1, progress moves one step per call after the first call. On passing the maximum,
	 * it is clamped and held for about maxAnimProgress*2 calls. The first fade-out step sets delay
	 * back to 1, so progress then falls one step per call until it goes below zero.
	 */
	public void runAnimationProgress(){
		if (counter == delay) {
			if(fadeout){
				delay = 1; //speed of fade out
				animProgress--;
			}else{
				animProgress++;
			}
			counter = 0;
		}
		counter ++;

		//progress reached max
		if(animProgress > maxAnimProgress){
			animProgress = maxAnimProgress;
			fadeout = true;
			// For the 46-step example line, this gives a hold of 92 calls before fading out.
			delay = maxAnimProgress * 2; //text display duration
		}
		
		//fade out 
		if(fadeout && animProgress < 0){
			//load next text
			setAnimation();
		}
	}

	
}
