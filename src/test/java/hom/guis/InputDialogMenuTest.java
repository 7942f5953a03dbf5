/*
 * Drives InputMenu and DialogMenu directly against one Screen built before all tests. InputMenu
 * reads Global.CMD_LINE on Enter, copies it into the caller's StringBuilder and removes itself
 * from the Screen's GUI map. DialogMenu stores the answer in a BooleanHolder, removes itself and
 * hands the active GUI to its parent.
 */
package hom.guis;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import hom.BooleanHolder;
import hom.GUI;
import hom.Global;
import hom.Screen;

import java.awt.Color;
import java.awt.Point;
import java.awt.Rectangle;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * Needs a display (xvfb-run): Screen holds a JavaFX music panel.
 */
class InputDialogMenuTest {

	@BeforeAll
	static void initScreen() {
		Global.SCREEN = new Screen();
		// Cleared so the containsKey checks see only the menus these tests add.
		Global.SCREEN.GUIs.clear();
	}

	@Test
	void inputMenuReplacesOutputOnEnterAndRefusesEmptyLine() {
		StringBuilder out = new StringBuilder("old");
		InputMenu input = new InputMenu("InputMenu", "Save as:", "", 20, Color.YELLOW, Color.RED, true, out);
		Global.SCREEN.GUIs.put("InputMenu", input);

		// With no line typed, Enter keeps the menu open and in command mode and leaves the
		// builder's text untouched.
		input.onEnter();
		assertTrue(Global.SCREEN.GUIs.containsKey("InputMenu"));
		assertTrue(Global.CMD_MODE);
		assertEquals("old", out.toString());

		// The menu takes its text from this global, not from a field of its own.
		Global.CMD_LINE = "slot1";
		input.onEnter();
		assertFalse(Global.SCREEN.GUIs.containsKey("InputMenu"));
		assertFalse(Global.CMD_MODE);
		// The old text is replaced, not appended to.
		assertEquals("slot1", out.toString());
	}

	@Test
	void dialogYesClickAnswersAndHandsControlBack() {
		GUI parent = new GUI(100, 100, "MenuSaveGame");
		BooleanHolder answer = new BooleanHolder(false);
		DialogMenu dialog = new DialogMenu("DialogMenu", "Replace?", Color.YELLOW, answer, parent);
		Global.SCREEN.GUIs.put("DialogMenu", dialog);
		Global.SCREEN.activeGUI = dialog;

		Rectangle yes = dialog.buttons.get("YES").box;
		// Clicks one pixel inside the top-left corner of the YES box.
		dialog.clickOnGUIbutton(new Point(yes.x + 1, yes.y + 1), true);

		assertTrue(answer.getValue());
		assertFalse(Global.SCREEN.GUIs.containsKey("DialogMenu"));
		// Control returns to the parent given to the constructor.
		assertSame(parent, Global.SCREEN.activeGUI);
	}

	@Test
	void dialogEscAnswersNoAndReleasesActiveGUI() {
		// Starts true so that Esc writing false can be seen.
		BooleanHolder answer = new BooleanHolder(true);
		DialogMenu dialog = new DialogMenu("DialogMenu", "Leave anyway?", Color.YELLOW, answer, null);
		Global.SCREEN.GUIs.put("DialogMenu", dialog);
		Global.SCREEN.activeGUI = dialog;

		dialog.onEsc();

		assertFalse(answer.getValue());
		assertFalse(Global.SCREEN.GUIs.containsKey("DialogMenu"));
		// With a null parent, no GUI stays active.
		assertNull(Global.SCREEN.activeGUI);
	}
}
