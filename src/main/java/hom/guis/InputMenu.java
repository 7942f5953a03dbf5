package hom.guis;

import hom.Button;
import hom.GUI;
import hom.Global;
import hom.Textures;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.image.BufferedImage;

/**
 * One-line input box typed into Global.CMD_LINE. On OK/Enter the line replaces the content of
 * output and the box closes; callers read output once the box is gone.
 */
public class InputMenu extends GUI {

	Color titleCol;
	Color textCol;
	String title;
	int maxLength;
	int interval = 1;
	boolean blinking = true;
	boolean noEmpty;
	StringBuilder output;

	public InputMenu(String menuName, String title, String defaultText, int maxLength, Color titleCol, Color textCol, boolean noEmpty, StringBuilder output) {
		super(100, 100, menuName);
		// one input row of 32 px, plus 100 px for the title and OK button
		box.height = 32 + 100;
		box.width = (Math.max(maxLength, title.length()) * 12) + 40;

		this.maxLength = maxLength;
		this.titleCol = titleCol;
		this.textCol = textCol;
		this.title = title;
		this.noEmpty = noEmpty;
		this.output = output;
		Global.CMD_MODE = true;
		Global.CMD_LINE = defaultText;

		buttons.put("INSERT", new Button(box.width / 2 - 25, box.height - 50, 50, 30, -1, "ok", "OK", -1, new Color(20, 20, 20, 150), new Color(120, 120, 120, 150)) {
			@Override
			public void onClick(boolean leftClick) {
				super.onClick(leftClick);
				// With noEmpty set, an empty line keeps the menu open and output untouched.
				if (!noEmpty || !Global.CMD_LINE.isEmpty()) {
					// replace, not append: output may arrive pre-filled (NICK)
					output.setLength(0);
					output.append(Global.CMD_LINE);
					Global.CMD_MODE = false;
					Global.SCREEN.GUIs.values().remove(InputMenu.this);
				}
			}
		});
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

		BufferedImage grText = Textures.getGraphicalTextFromSprite(-1, title, titleCol);
		g2.drawImage(grText, box.x + (box.width / 2 - grText.getWidth() / 2), box.y + 20, null);

		// toggle the cursor blink whenever the counter reaches either end
		if (interval == 0 || interval == 10) {
			blinking = !blinking;
		}

		if (Global.CMD_LINE.length() > maxLength) Global.CMD_LINE = Global.CMD_LINE.substring(0, maxLength);

		g2.setColor(new Color(120, 120, 120, 150));
		g2.fillRect(box.x + 20, box.y + 50, box.width - 50, 16 + 10);

		BufferedImage img;
		if (blinking) {
			interval++;
			img = Textures.getGraphicalTextFromSpriteLengthStrict(-1, Global.CMD_LINE + "_", textCol, maxLength, false);
		} else {
			interval--;
			img = Textures.getGraphicalTextFromSpriteLengthStrict(-1, Global.CMD_LINE, textCol, maxLength, false);
		}
		if (img != null) {
			g2.drawImage(img, box.x + 20, box.y + 54, null);
		}

		super.paint(g2);
	}

	@Override
	public void onEnter() {
		buttons.get("INSERT").onClick(true);
	}
}
