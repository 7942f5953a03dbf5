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

/**
 * Credits: each line fades in, holds and fades out over LINE_TIME paint calls on a black screen.
 * At the end, or on Enter, Esc or "back", it returns to the main menu; when the game was finished
 * it first reports that, as MenuOutroDemo does.
 */
public class MenuCredits extends GUI {

	static final int LINE_TIME = 100; //paint calls per line
	static final int FADE_TIME = 25; //paint calls of fade in / fade out

	ArrayList<String> creditTexts = new ArrayList<>();
	int index = 0;
	int timer = 0;
	boolean finished;

	public MenuCredits(String menuName, boolean finished) {
		super(800, 600, menuName);
		this.finished = finished;
		creditTexts.add(Global.APP_NAME);
		creditTexts.add("(c) 2015-2022 Snowfield Games");
		// Esc goes to onEsc instead of opening the game menu
		Global.SCREEN.activeGUI = this;

		buttons.put("BACK", new Button(20, 550, 60, 30, -1, "back", "Main menu") {
			@Override
			public void onClick(boolean leftClick) {
				super.onClick(leftClick);
				close();
			}
		});
	}

	private void close() {
		if (finished) {
			Global.sendGameFinishedInfo();
		}
		Global.SCREEN.quitToMainMenu();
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
		g2.setColor(Color.BLACK);
		g2.fillRect(0, 0, Global.RESOLUTION_WIDTH, Global.RESOLUTION_HEIGHT);

		if (timer > LINE_TIME) {
			timer = 0;
			index++;
		}
		if (index >= creditTexts.size()) {
			close();
			return;
		}

		BufferedImage bi = Images.doubleImage(Textures.getGraphicalTextFromSprite(-1, creditTexts.get(index), Color.WHITE));
		int x = box.x + box.width / 2 - bi.getWidth() / 2;
		int y = box.y + box.height / 2 - bi.getHeight() / 2;
		g2.drawImage(bi, x, y, null);

		//fade in and fade out effect: black cover over the text
		float range = Math.min(1f, (float) Math.min(timer, LINE_TIME - timer) / FADE_TIME);
		g2.setColor(new Color(0f, 0f, 0f, 1f - range));
		g2.fillRect(x, y, bi.getWidth(), bi.getHeight());
		timer++;

		super.paint(g2);
	}
}
