/*
 * Plays an end-of-game sequence. The constructor stops the music, plays a nuke explosion sound,
 * pauses the game and queues sprite IDs. Each paint call then darkens the screen with a black
 * overlay; once the fade has run out, it draws the current sprite frame and advances it. When
 * every queued sprite has played, setAnimation replaces this GUI with the credits menu if finished
 * is true, or otherwise removes it and unpauses the game. paint and runAnimationProgress share the
 * frame, counter and queue-index fields, so the sequence only moves while paint is being called.
 */
package hom.guis;

import hom.Button;
import hom.GUI;
import hom.Global;
import hom.Images;
import hom.Sound;
import hom.Sounds;
import hom.Textures;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.image.BufferedImage;
import java.util.ArrayList;

public class MenuOutro extends GUI {

	int animID;
	int animProgress;
	int maxAnimProgress;
	int delay;
	/**
	 * Counts paint calls since the last frame step; the frame advances when this equals delay.
	 */
	int counter = 0;
	
	/**
	 * Sprite IDs are played in insertion order, and index points at the next one to load.
	 */
	ArrayList<Integer> animmIDs = new ArrayList<>();
	int index = 0;
	
	/**
	 * Paint calls left in the fade-in; no sprite is drawn until it reaches zero.
	 */
	public int duration;
	public int maxDuration;
	
	boolean finished;

	public MenuOutro(String menuName, boolean finished) {
		super(800, 600, menuName);

		this.finished = finished;
		
		//turn off game music
		Global.SCREEN.music.stop();
		
		//play sound
		Global.SCREEN.addSound( new Sound(Sounds.EXPLOSION_NUKE, 1.0f, 0f));
		
		animmIDs.add(-205);
		animmIDs.add(-209);
		animmIDs.add(-210);
		
		Global.PAUSE = true;
		
		if(finished){
			System.out.println("Add happy shelter animation...GAME FINISHED!!!");
		}else{
			System.out.println("Add blast die animation...GAME FINISHED!!!");
		}
		
		
		animmIDs.add(-200);
		animmIDs.add(-201);
		// Loads the first queued sprite so that animID and maxAnimProgress are valid before the
		// first paint.
		setAnimation();
		
		duration = 40;
		maxDuration = duration;
		
	}
	
	
	private void setAnimation(){
		
		if(index >= animmIDs.size()){
			
			if(finished){
				Global.SCREEN.GUIs.remove(name);
				MenuCredits menuCredits = new MenuCredits("MenuCredits", true);
				Global.SCREEN.GUIs.put(menuCredits.name, menuCredits);
			}else{
				Global.SCREEN.GUIs.remove(name);
				Global.PAUSE = false;
			}
			
			
		}else{
			animID = animmIDs.get(index);
			delay = 2;
			// This is the last valid frame index, so frames 0 through this value are shown.
			maxAnimProgress = Textures.getSpriteLength(animID)-1;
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
		// Overlay alpha climbs from 0 to 255 as duration falls: with maxDuration 40 and duration
		// 30, ratio is 0.25 and alpha is 63.
		float ratio = 1 - (float) duration / (float) maxDuration;
		g2.setColor(new Color(0, 0, 0, (int) (255 * ratio)));
		g2.fillRect(0, 0, Global.RESOLUTION_WIDTH, Global.RESOLUTION_HEIGHT);

		if (duration > 0) {
			duration--;
		} else {
			Global.PAUSE = true;
			
			
			BufferedImage sprite = Textures.getActualFrameFromSprite(animID, animProgress);
			// Scales the frame to the box less a 20-pixel margin on each side, which gives 760x560
			// for the 800x600 box.
			sprite = Images.resizeImage(sprite,  box.width-40, box.height-40);
			g2.drawImage(sprite, box.x+20, box.y+20, sprite.getWidth(), sprite.getHeight(), null);
			
			runAnimationProgress();
			
			super.paint(g2);
		}
	}
	
	/**
	 * With delay 2 the first step comes on the third call and later steps come every second call,
	 * because counter is reset to 0 and then immediately incremented to 1; once the frame passes
	 * maxAnimProgress, the next sprite is loaded.
	 */
	public void runAnimationProgress(){
		if (counter == delay) {
			animProgress ++;
			counter = 0;
		}
		counter ++;

		if(animProgress > maxAnimProgress){
			setAnimation();
		}
	}

	
}
