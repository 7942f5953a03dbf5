package hom.guis;

import hom.Button;
import hom.GUI;
import hom.Global;
import hom.Textures;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;

/**
 * Centred notice box, one coloured line per entry. The list form waits for its "ok" button; the
 * forms with a duration close themselves after that many paint calls (about 25 per second) and
 * take no clicks. Global.PAUSE is set to pause; a timed box that paused the game un-pauses it on close
 * unless another menu is active.
 */
public class InfoMenu extends GUI {

	ArrayList<String> lines;
	ArrayList<Color> colors;
	int duration; //remaining paint calls, 0 = wait for "ok"
	boolean pause;

	public InfoMenu(String menuName, ArrayList<String> lines, boolean pause) {
		this(menuName, lines, pause, 0, new ArrayList<>());
		box.height += 50;
		active = true;
		buttons.put("OK", new Button(box.width / 2 - 25, box.height - 50, 50, 30, -1, "ok", "OK", -1, Color.WHITE, new Color(120, 120, 120, 150)) {
			@Override
			public void onClick(boolean leftClick) {
				super.onClick(leftClick);
				// by value: callers may register it under a key other than its name
				Global.SCREEN.GUIs.values().remove(InfoMenu.this);
			}
		});
	}

	public InfoMenu(String menuName, String text, boolean pause, int duration) {
		this(menuName, text, pause, duration, Color.YELLOW);
	}

	public InfoMenu(String menuName, String text, boolean pause, int duration, Color color) {
		this(menuName, new ArrayList<>(List.of(text)), pause, duration, new ArrayList<>(List.of(color)));
	}

	public InfoMenu(String menuName, ArrayList<String> lines, boolean pause, int duration, ArrayList<Color> colors) {
		super(100, 100, menuName);
		this.lines = lines;
		this.colors = colors;
		this.duration = duration;
		Global.PAUSE = pause;
		this.pause = pause;
		// no buttons, so it must not swallow gameplay clicks
		active = false;

		int maxLen = 0;
		for (String line : lines)
			maxLen = Math.max(maxLen, line.length());
		box.width = (maxLen * 12) + 40;
		box.height = (lines.size() * 20) + 30;
	}

	@Override
	public Button clickOnGUIbutton(Point p, boolean leftClick) {
		Button gb = super.clickOnGUIbutton(p, leftClick);
		if (gb != null && gb.active) {
			gb.onClick(leftClick);
		}
		return gb;
	}

	@Override
	public void paint(Graphics2D g2) {
		box.x = Global.RESOLUTION_WIDTH / 2 - box.width / 2;
		box.y = Global.RESOLUTION_HEIGHT / 2 - box.height / 2;

		g2.setColor(new Color(20, 20, 20, 150));
		g2.fillRect(box.x, box.y, box.width, box.height);
		g2.setColor(new Color(120, 120, 120, 150));
		g2.drawRect(box.x, box.y, box.width, box.height);

		for (int i = 0; i < lines.size(); i++) {
			// colours may be fewer than lines (e.g. no players in single player)
			Color col = i < colors.size() ? colors.get(i) : Color.YELLOW;
			BufferedImage grText = Textures.getGraphicalTextFromSprite(-1, lines.get(i), col);
			if (grText != null)
				g2.drawImage(grText, box.x + (box.width / 2 - grText.getWidth() / 2), box.y + 15 + i * 20, null);
		}

		if (duration > 0) {
			duration--;
			if (duration == 0) {
				Global.SCREEN.GUIs.values().remove(this);
				if (pause && Global.SCREEN.activeGUI == null) Global.PAUSE = false;
			}
		}

		super.paint(g2);
	}
}
