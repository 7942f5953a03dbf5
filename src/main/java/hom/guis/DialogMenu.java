/*
 * Shows a centred yes/no box over the current screen. Each button, and Esc, goes through close,
 * which stores the answer in the shared BooleanHolder, drops the dialog from the screen's GUI map
 * and returns focus to the parent. Callers therefore learn the answer by watching the holder or
 * the map, not from a return value.
 */
package hom.guis;

import hom.BooleanHolder;
import hom.Button;
import hom.GUI;
import hom.Global;
import hom.Textures;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.image.BufferedImage;

/**
 * Yes/no question. The answer goes into the BooleanHolder, then the dialog removes itself and
 * hands activeGUI back to parent. Esc answers no.
 */
public class DialogMenu extends GUI {

	String question;
	Color textColor;
	BooleanHolder answer;
	GUI parent;

	public DialogMenu(String menuName, String question, Color textColor, BooleanHolder answer, GUI parent) {
		// Width grows with the question, 12 px per character plus 40; a 10-character question
		// gives 160 px.
		super((question.length() * 12) + 40, 100, menuName);
		this.question = question;
		this.textColor = textColor;
		this.answer = answer;
		this.parent = parent;

		// With width 160, YES sits at x 20 and NO at x 90, each 50 wide, leaving a 20 px gap
		// around the centre line.
		buttons.put("YES", new Button(box.width / 2 - 60, 50, 50, 30, -1, "yes", "YES", -1, Color.WHITE, new Color(120, 120, 120, 150)) {
			@Override
			public void onClick(boolean leftClick) {
				super.onClick(leftClick);
				close(true);
			}
		});
		buttons.put("NO", new Button(box.width / 2 + 10, 50, 50, 30, -1, "no", "NO", -1, Color.WHITE, new Color(120, 120, 120, 150)) {
			@Override
			public void onClick(boolean leftClick) {
				super.onClick(leftClick);
				close(false);
			}
		});
	}

	private void close(boolean value) {
		// the answer is set before removal: callers read it once "DialogMenu" is gone
		answer.value = value;
		// Removes by value, so every map key that points to this dialog goes.
		Global.SCREEN.GUIs.values().remove(this);
		// With a parent, focus always moves to it; with no parent, activeGUI is cleared only if it
		// was this dialog.
		if (parent != null || Global.SCREEN.activeGUI == this) {
			Global.SCREEN.activeGUI = parent;
		}
	}

	@Override
	public void onEsc() {
		close(false);
	}

	@Override
	public Button clickOnGUIbutton(Point p, boolean leftClick) {
		Button gb = super.clickOnGUIbutton(p, leftClick);
		// Inactive buttons are returned but not fired.
		if (gb != null && gb.active) {
			gb.onClick(leftClick);
		}
		return gb;
	}

	@Override
	public void paint(Graphics2D g2) {
		// Recomputed on every paint so the box stays centred after a resolution change.
		box.x = Global.RESOLUTION_WIDTH / 2 - box.width / 2;
		box.y = Global.RESOLUTION_HEIGHT / 2 - box.height / 2;

		g2.setColor(new Color(20, 20, 20, 150));
		g2.fillRect(box.x, box.y, box.width, box.height);
		g2.setColor(new Color(120, 120, 120, 150));
		g2.drawRect(box.x, box.y, box.width, box.height);

		BufferedImage grText = Textures.getGraphicalTextFromSprite(-1, question, textColor);
		g2.drawImage(grText, box.x + (box.width / 2 - grText.getWidth() / 2), box.y + 20, null);

		super.paint(g2);
	}
}
