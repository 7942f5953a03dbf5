/*
 * Settings panel for resolution, window mode, lighting, sound, music, weapon-range display and
 * nickname. Each button flips or writes a Global setting and updates its own label and colour at
 * once. Resolutions come from the display device: setPossibleResolutions filters them into
 * dispModes, the arrow buttons move index through that list, and only the change button applies
 * the choice. Opening the panel sets Global.PAUSE, and leaving through onEsc saves the config
 * before returning to the game menu or, after game over, to the main menu.
 */
package hom.guis;

import hom.Button;
import hom.ButtonSlider;
import hom.GUI;
import hom.Global;
import hom.Screen;
import hom.Sound;
import hom.Sounds;
import hom.Textures;

import java.awt.Color;
import java.awt.DisplayMode;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.image.BufferedImage;
import java.util.ArrayList;

public class MenuOptions extends GUI {
	/**
	 * Candidate modes after filtering; index points at the one shown as selectedResolution.
	 */
	ArrayList<DisplayMode> dispModes = new ArrayList<DisplayMode>();
	int index = 0;

	String selectedResolution;

	public MenuOptions(String menuName) {
		super(600, 400, menuName);
		Global.PAUSE = true;

		setPossibleResolutions();

		buttons.put("<", new Button(20, 85, 30, 30, -1, "<", "previous resolution") {

			@Override
			public void onClick(boolean leftClick) {
				super.onClick(leftClick);
				// The bounds checks stop the arrows at the first and last candidate instead of
				// wrapping around.
				if (index > 0) {
					index--;
					selectedResolution = dispModes.get(index).getWidth() + "x" + dispModes.get(index).getHeight();
				}
			}
		});
		buttons.put(">", new Button(210, 85, 30, 30, -1, ">", "next resolution") {

			@Override
			public void onClick(boolean leftClick) {
				super.onClick(leftClick);
				if (index < dispModes.size() - 1) {
					index++;
					selectedResolution = dispModes.get(index).getWidth() + "x" + dispModes.get(index).getHeight();
				}
			}
		});
		buttons.put("change", new Button(20, 120, 220, 30, -1, "change resolution", "", Color.red) {

			@Override
			public void onClick(boolean leftClick) {
				super.onClick(leftClick);

				// The choice is written into the global resolution before the mode is switched;
				// the windowed path also receives it as arguments.
				Global.RESOLUTION_WIDTH = dispModes.get(index).getWidth();
				Global.RESOLUTION_HEIGHT = dispModes.get(index).getHeight();
				if (Global.FULLSCREEN)
					Global.APPLICATION.setFullscreen();
				else
					Global.APPLICATION.setWindowed(Global.RESOLUTION_WIDTH, Global.RESOLUTION_HEIGHT);
			}
		});
		buttons.put("fullscreen", new Button(20, 160, 220, 30, -1, "fullscreen/windowed", "", Color.red) {

			@Override
			public void onClick(boolean leftClick) {
				super.onClick(leftClick);

				if (Global.FULLSCREEN) {
					Global.setWindowed(Global.RESOLUTION_WIDTH, Global.RESOLUTION_HEIGHT);
					// The list is rebuilt because its aspect-ratio filter reads Global.FULLSCREEN.
					setPossibleResolutions();
				} else {
					Global.setFullscreen();
					setPossibleResolutions();
					
				}
			}
		});
		buttons.put("smooth", new Button(20, 260, 220, 30, -1, getSmoothButtonText(), "", getSmoothButtonColor()) {

			@Override
			public void onClick(boolean leftClick) {
				super.onClick(leftClick);

				if (Global.SMOOTH_LIGHT) {
					Global.SMOOTH_LIGHT = false;
				} else {
					Global.SMOOTH_LIGHT = true;
				}

				// The flag is flipped before switchSmoothLights runs, so that call sees the new
				// value.
				Global.switchSmoothLights();

				this.text = getSmoothButtonText();
				this.bgColor = getSmoothButtonColor();
			}
		});
		buttons.put("sounds", new Button(260, 160, 220, 30, -1, getSoundsButtonText(), "", getSoundsButtonColor()) {

			@Override
			public void onClick(boolean leftClick) {
				super.onClick(leftClick);

				if (Global.SOUND_ENABLED) {
					Global.SOUND_ENABLED = false;
				} else {
					Global.SOUND_ENABLED = true;
				}

				this.text = getSoundsButtonText();
				this.bgColor = getSoundsButtonColor();
				// The volume slider is recoloured along with the switch, so it shows whether sound
				// is on.
				buttons.get("sound_vol_slider").bgColor = getSoundsButtonColor();
			}
		});
		
		// Slider positions map to SOUND_VOL by dividing by 50, and the start position multiplies
		// back. For example, SOUND_VOL 0.2 starts the slider at 10, and position 25 stores 0.5.
		buttons.put("sound_vol_slider", new ButtonSlider(260, 200, 220, 30, -1, getSoundsButtonText(), "", getSoundsButtonColor(),10, (int) (Global.SOUND_VOL * 50)) {

			@Override
			public void onClick(boolean leftClick) {
				super.onClick(leftClick);
				
				Global.SOUND_VOL = (float) valuePerc/50;
				System.out.println("Volume sound reduction: "+Global.SOUND_VOL+" max 10.0f ");
				
				// Plays a click so the new level can be heard right away.
				Global.SCREEN.addSound(new Sound(Sounds.BUTT_CLICK, 1f, 0));
				
			}
		});

		buttons.put("music", new Button(260, 260, 220, 30, -1, getMusicButtonText(), "", getMusicButtonColor()) {

			@Override
			public void onClick(boolean leftClick) {
				super.onClick(leftClick);

				if (Global.MUSIC_ENABLED) {
					Global.MUSIC_ENABLED = false;
				} else {
					Global.MUSIC_ENABLED = true;
				}

				// playMusic runs after the flag flips, so it acts on the new setting.
				Screen.music.playMusic();

				this.text = getMusicButtonText();
				this.bgColor = getMusicButtonColor();
				buttons.get("music_vol_slider").bgColor = getMusicButtonColor();
			}
		});
		
		// Music volume is stored as the raw slider value and passed straight to the music player.
		buttons.put("music_vol_slider", new ButtonSlider(260, 300, 220, 30, -1, getMusicButtonText(), "", getMusicButtonColor(),10, Global.MUSIC_VOL) {

			@Override
			public void onClick(boolean leftClick) {
				super.onClick(leftClick);
				Global.MUSIC_VOL = valuePerc;
				Screen.music.setVolume(Global.MUSIC_VOL);
				
				Global.SCREEN.addSound(new Sound(Sounds.BUTT_CLICK, 1f, 0));
			}
		});
		
		buttons.put("weapon_range", new Button(260, 30, 260, 30, -1, getWeaponRangeButtonText(), "", getWeaponRangeButtonColor()) {

			@Override
			public void onClick(boolean leftClick) {
				super.onClick(leftClick);

				if (Global.SHOW_WEAPON_RANGE) {
					Global.SHOW_WEAPON_RANGE = false;
				} else {
					Global.SHOW_WEAPON_RANGE = true;
				}
				this.text = getWeaponRangeButtonText();
				this.bgColor = getWeaponRangeButtonColor();
			}
		});
		
		buttons.put("nick", new Button(260, 80, 260, 30, -1, "Change name ("+Global.NICK.toString()+")", "", Color.GRAY) {

			@Override
			public void onClick(boolean leftClick) {
				super.onClick(leftClick);
				// The dialog writes into Global.NICK; paint refreshes this button's label once the
				// dialog has closed.
				InputMenu input = new InputMenu("InputMenu", "Set new name:", Global.NICK.toString(), 12, Color.YELLOW, Color.RED, true, Global.NICK);
				Global.SCREEN.GUIs.put("InputMenu", input);
			}
		});

		buttons.put("BACK", new Button(20, 350, 200, 30, -1, "BACK", "Main menu") {

			@Override
			public void onClick(boolean leftClick) {
				super.onClick(leftClick);
				onEsc();
			}
		});
	}
	
	/**
	 * Lists the usable resolutions and points index at the one matching the current resolution.
	 */
	private void setPossibleResolutions() {
		dispModes.clear();
		
		DisplayMode current = Global.APPLICATION.device.getDisplayMode();
		float currentAR = (float)current.getWidth() / current.getHeight();
		
		DisplayMode[] modes = Global.APPLICATION.device.getDisplayModes();
	
		// skip consecutive modes of the same size; in fullscreen keep only the current aspect ratio
		int i = 0, res = 0;
		for (DisplayMode mode : modes)
		{
			// Each mode is compared only with the previous kept mode. So 1920x1080 at 60 Hz
			// followed by 1920x1080 at 50 Hz keeps just the first.
			if(res == mode.getWidth() * mode.getHeight())continue;
			
			float r = (float)mode.getWidth() / mode.getHeight();
			
			// In windowed mode the target ratio is set to the mode's own ratio, so the ratio test
			// always passes. In fullscreen only modes with the current display's ratio survive, so
			// a 1920x1080 screen keeps 1280x720.
			if(!Global.FULLSCREEN)
				currentAR = r;
				
			
			if(r != currentAR)continue;
			
			dispModes.add(mode);
			// If no kept mode matches the current resolution, index keeps its earlier value.
			if(Global.RESOLUTION_WIDTH == mode.getWidth() && Global.RESOLUTION_HEIGHT == mode.getHeight()) {
				index = i;
			}
			res = mode.getWidth() * mode.getHeight();
			
			i++;
		}
		
		selectedResolution = dispModes.get(index).getWidth() + "x" + dispModes.get(index).getHeight();
	}

	/**
	 * Saves the settings and removes the top GUI. It then leaves to the main menu after game over,
	 * or otherwise reopens MenuGame as the active GUI.
	 */
	public void onEsc() {
		Global.saveCfgFile();
		
		Global.SCREEN.GUIs.remove(Global.SCREEN.getLastGUI().name);

		if(Global.GAME_OVER) {
			Global.SCREEN.quitToMainMenu();
		}else {
			MenuGame menu = new MenuGame("MenuGame");
			Global.SCREEN.GUIs.put(menu.name, menu);
			Global.SCREEN.activeGUI = menu;
		}
	}

	/**
	 * These helpers give each toggle its label and colour, green when on and red-orange when off.
	 */
	private String getMusicButtonText() {
		if (Global.MUSIC_ENABLED)
			return "music ON";
		else
			return "music OFF";
	}

	private Color getMusicButtonColor() {
		if (Global.MUSIC_ENABLED)
			return new Color(59, 207, 10);
		else
			return new Color(207, 58, 10);
	}

	private String getSoundsButtonText() {
		if (Global.SOUND_ENABLED)
			return "sounds ON";
		else
			return "sounds OFF";
	}

	private Color getSoundsButtonColor() {
		if (Global.SOUND_ENABLED)
			return new Color(59, 207, 10);
		else
			return new Color(207, 58, 10);
	}

	private String getSmoothButtonText() {
		if (Global.SMOOTH_LIGHT)
			return "smooth lights ON";
		else
			return "smooth lights OFF";
	}

	private Color getSmoothButtonColor() {
		if (Global.SMOOTH_LIGHT)
			return new Color(59, 207, 10);
		else
			return new Color(207, 58, 10);
	}

	private String getWeaponRangeButtonText() {
		if (Global.SHOW_WEAPON_RANGE)
			return "show weapon range ON";
		else
			return "show weapon range OFF";
	}

	private Color getWeaponRangeButtonColor() {
		if (Global.SHOW_WEAPON_RANGE)
			return new Color(59, 207, 10);
		else
			return new Color(207, 58, 10);
	}

	/**
	 * Forwards a click to the hit button only when that button is active.
	 */
	@Override
	public Button clickOnGUIbutton(Point p, boolean leftClick) {
		Button gb = super.clickOnGUIbutton(p, leftClick);
		if (gb != null && gb.active)
			gb.onClick(leftClick);

		return gb;
	}

	public void paint(Graphics2D g2) {
		box.x = Global.RESOLUTION_WIDTH / 2 - box.width / 2;
		box.y = Global.RESOLUTION_HEIGHT / 2 - box.height / 2;
		
		// While an InputMenu is open, this panel is inactive; after it closes, the nickname label
		// is refreshed every frame.
		if(Global.SCREEN.GUIs.containsKey("InputMenu")) {
			this.active = false;
		}else {
			this.active = true;
			buttons.get("nick").text = "Change name ("+Global.NICK.toString()+")";
		}
		
		g2.setColor(Color.DARK_GRAY);
		g2.fillRect(box.x, box.y, box.width, box.height);

		g2.setColor(Color.LIGHT_GRAY);
		g2.drawRect(box.x, box.y, box.width, box.height);
		
		BufferedImage img=Textures.getGraphicalTextFromSprite(-1, "SCREEN RESOLUTION", Color.ORANGE);
		g2.drawImage(img, box.x + 20,box.y + 25, null);
		img=Textures.getGraphicalTextFromSprite(-1, "current: "+Global.RESOLUTION_WIDTH+"x"+Global.RESOLUTION_HEIGHT, Color.WHITE);
		g2.drawImage(img, box.x + 20,box.y + 60, null);
		img=Textures.getGraphicalTextFromSprite(-1, selectedResolution, Color.YELLOW);
		g2.drawImage(img, box.x + 70,box.y + 95, null);
		
		super.paint(g2);
	}
}
