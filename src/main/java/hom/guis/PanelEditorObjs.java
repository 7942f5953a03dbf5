/*
 * Builds the editor's object palette. A scrolling column holds one group button per key of
 * Objs.objGroups. When a group is toggled on, a second column shows one button per class name in
 * that group, and each of those issues an obj command. All these buttons sit in the inherited
 * buttons map under the prefixes group_ and className_, which getGroupButtons and
 * refreshObjsButtons use to drop their old entries before adding new ones. startIndex and showSize
 * pick the window of groups listed, and the A and V buttons move it. paint widens the panel to 300
 * while a class list is open.
 */
package hom.guis;

import hom.Button;
import hom.GUI;
import hom.Global;
import hom.Objs;
import hom.Textures;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.image.BufferedImage;
import java.util.ArrayList;

public class PanelEditorObjs extends GUI {
	String selectedObjGroup = "";
	int selectedObjGroupIndex = 0;

	private int width = 150;
	private boolean showObjButtons = false;
	int startIndex = 0;
	int showSize = 4;

	public PanelEditorObjs(String menuName) {
		super(150, 600, menuName);
		this.box.height = Global.RESOLUTION_HEIGHT - 60;

		// This allows one group per 25 pixels of height; for example, a height of 660 gives 26.
		this.showSize = this.box.height / 25;

		this.buttons.put("A", new Button(
				25, 10, 115, 30, -1, "A", "up",
				new Color(100, 100, 100, 255)) {
			public void onClick(boolean leftClick) {
				if (PanelEditorObjs.this.startIndex > 0) {
					PanelEditorObjs.this.startIndex--;
				}
				PanelEditorObjs.this.getGroupButtons();
			}
		});

		this.buttons.put("V", new Button(
				25, this.box.height - 40, 115,
				30, -1, "V", "down", new Color(100, 100, 100, 255)) {
			public void onClick(boolean leftClick) {
				// Scrolling stops once the last group is inside the window, so startIndex never
				// exceeds the group count minus showSize.
				if (PanelEditorObjs.this.startIndex + PanelEditorObjs.this.showSize < Objs.objGroups.keySet().size()) {
					PanelEditorObjs.this.startIndex++;
				}
				PanelEditorObjs.this.getGroupButtons();
			}
		});

		// When every group fits, the scroll buttons are made inactive, so clickOnGUIbutton never
		// calls their onClick.
		if (Objs.objGroups.keySet().size() <= this.showSize) {
			for (Button b : this.buttons.values()) {
				b.active = false;
			}
		}

		if (Objs.objGroups.size() > 0) {
			// This picks the first key in the map's iteration order. refreshObjsButtons adds
			// nothing here, because showObjButtons is still false.
			selectedObjGroup = Objs.objGroups.keySet().iterator().next();
			refreshObjsButtons(Objs.objGroups.get(selectedObjGroup));
			getGroupButtons();
		}

	}

	private void closeObjButtons() {
		for (Button b : this.buttons.values()) {
			b.onCheck = false;
		}
		this.width = 150;
		this.showObjButtons = false;
		refreshObjsButtons(null);
	}

	public void getGroupButtons() {
		// Any open class list and every check mark are cleared first, so scrolling closes the
		// selected group.
		closeObjButtons();

		ArrayList<String> oldButtNames = new ArrayList<String>();

		for (String s : this.buttons.keySet()) {
			String[] vals = s.split("_");
			if (vals[0].equals("group")) {
				oldButtNames.add(s);
			}
		}
		// Keys are removed only after the loop, so the key set is not changed while it is being
		// iterated.
		for (String s : oldButtNames) {
			this.buttons.remove(s);
		}

		int i = 0;
		int n = 0;
		for (final String key : Objs.objGroups.keySet()) {
			// n counts every group, while i counts only the groups shown. Groups from startIndex
			// onward, up to showSize of them, get rows 22 pixels apart starting at y 50.
			if (n >= this.startIndex && i < showSize) {
				this.buttons.put("group_" + key,
						new Button(25, 50 + 22 * i, 115,
								20, -1, key, "", -2, Color.BLACK,
								Color.LIGHT_GRAY) {
							public void onClick(boolean leftClick) {
								// A second click on the checked group closes the list. Otherwise
								// every check mark, including those on class buttons, is cleared
								// before this one is set.
								if (!onCheck) {
									PanelEditorObjs.this.selectedObjGroup = key;

									for (Button b : PanelEditorObjs.this.buttons.values()) {
										b.onCheck = false;
									}
									onCheck = true;

									PanelEditorObjs.this.showObjButtons = true;

									PanelEditorObjs.this.width = 300;

									PanelEditorObjs.this.refreshObjsButtons(Objs.objGroups.get(key));
								} else {
									PanelEditorObjs.this.closeObjButtons();
								}
							}
						});
				i++;
			}
			n++;
		}
	}

	/**
	 * classNames is read only while showObjButtons is true, which lets closeObjButtons pass null.
	 */
	public void refreshObjsButtons(ArrayList<String> classNames) {
		ArrayList<String> oldButtNames = new ArrayList<String>();

		for (String s : this.buttons.keySet()) {
			String[] vals = s.split("_");
			if (vals[0].equals("className")) {
				oldButtNames.add(s);
			}
		}
		for (String s : oldButtNames) {
			this.buttons.remove(s);
		}

		if (showObjButtons) {
			int i = 0;
			for (final String s : classNames) {
				this.buttons
						.put("className_" + s, new Button(
								150, 32 + 22 * i, 140, 20,
								-1, s, "", -2, Color.BLACK,
								Color.WHITE) {

							@Override
							public void onClick(boolean leftClick) {
								super.onClick(leftClick);
								// The selection is handed to the controls as a command string,
								// which is processed at once.
								Global.SCREEN.controls.command = "obj " + s;
								Global.SCREEN.controls.processCommand();
							}
						});
				i++;
			}
		}
	}

	@Override
	public void paint(Graphics2D g2) {
		this.box.x = 30;
		this.box.y = 30;
		this.box.width = this.width;
		g2.setColor(Color.DARK_GRAY);
		g2.fillRect(this.box.x, this.box.y, this.box.width, this.box.height);
		g2.setColor(Color.LIGHT_GRAY);
		g2.drawRect(this.box.x, this.box.y, this.box.width, this.box.height);

		if (showObjButtons) {
			BufferedImage img = Textures
					.getGraphicalTextFromSprite(-2,
							selectedObjGroup, Color.ORANGE);

			g2.drawImage(img, this.box.x + 154, this.box.y + 16, null);
		}

		if (Objs.objGroups.keySet().size() > this.showSize) {
			g2.setColor(Color.WHITE);
			g2.drawRect(this.box.x + 9, this.box.y + 10, 11, this.box.height - 20);
			g2.setColor(new Color(160, 160, 160, 255));

			// Each group gets recSize pixels of track. For example, with a height of 660, 40
			// groups and showSize 26, recSize is 16, so at startIndex 5 the thumb starts 80 pixels
			// down and is 416 long.
			float recSize = (float) (this.box.height - 20)
					/ Objs.objGroups.keySet().size();

			g2.fillRect(this.box.x + 10, this.box.y + 11
					+ (int) (recSize * this.startIndex), 10, (int) (recSize * this.showSize));
		}

		super.paint(g2);
	}

	public Button clickOnGUIbutton(Point p, boolean leftClick) {

		// Only active buttons receive onClick, but the button that was hit is returned either way.
		Button gb = super.clickOnGUIbutton(p, leftClick);
		if (gb != null && gb.active) {
			gb.onClick(leftClick);			
		}
		return gb;
	}
	
}
