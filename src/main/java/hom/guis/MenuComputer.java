package hom.guis;

import hom.Button;
import hom.GUI;
import hom.Global;
import hom.Texts;
import hom.Textures;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.image.BufferedImage;

/**
 * Computer terminal opened by the map script "effect computer imageID textID": texture imageID
 * with text textID typed out below it. Pauses the game; Esc, Enter or "close" close it the same
 * way the second "computer" effect does.
 */
public class MenuComputer extends GUI {

	BufferedImage image;
	String text;
	int written = 0;

	public MenuComputer(String menuName, int imageID, int textID) {
		super(800, 500, menuName);
		image = Textures.getTexture(imageID);
		text = Texts.getText(textID);
		Global.PAUSE = true;
		Global.SCREEN.activeGUI = this;

		buttons.put("CLOSE", new Button(370, 450, 60, 30, -1, "close", "Close") {
			@Override
			public void onClick(boolean leftClick) {
				super.onClick(leftClick);
				close();
			}
		});
	}

	private void close() {
		Global.SCREEN.GUIs.remove("computer");
		Global.SCREEN.activeGUI = null;
		Global.PAUSE = false;
	}

	@Override
	public void onEnter() {
		close();
	}

	@Override
	public void onEsc() {
		close();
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
		// monitor
		g2.setColor(Color.BLACK);
		g2.fillRect(box.x, box.y, box.width, box.height);
		g2.setColor(Color.LIGHT_GRAY);
		g2.drawRect(box.x, box.y, box.width, box.height);

		int textY = box.y + 20;
		if (image != null) {
			g2.drawImage(image, box.x + box.width / 2 - image.getWidth() / 2, box.y + 20, null);
			textY += image.getHeight() + 10;
		}

		// one character per paint call
		if (written < text.length()) written++;
		BufferedImage grText = Textures.getGraphicalTextFromSpriteLengthStrict(-1, text.substring(0, written), Color.GREEN, 60, false);
		if (grText != null) {
			g2.drawImage(grText, box.x + 20, textY, null);
		}

		super.paint(g2);
	}
}
