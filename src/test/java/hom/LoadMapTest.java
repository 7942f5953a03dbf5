package hom;

import static hom.GameTestSupport.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

/**
 * LOAD GAME from the main menu starts the saved map in a new session; a map script
 * "loadmap <map> x y" moves the player to another map (a second loadmap during the change is
 * ignored) and "lastmap" brings them back where they left.
 */
public class LoadMapTest {

	/** A closed room of 20 px blocks with one player start. */
	static List<String> room(String title, int startX) {
		List<String> lines = new ArrayList<>(List.of(">title*" + title, ">minigame*false", "*0_" + startX + "_80"));
		for (int x = 0; x <= 200; x += 20) {
			for (int y = 0; y <= 120; y += 20) {
				boolean wall = x == 0 || x == 200 || y == 0 || y == 120;
				lines.add("=" + (wall ? "Solid" : "Background") + "_" + x + "_" + y + "*");
			}
		}
		return lines;
	}

	@Test
	public void loadMapGoesToTheOtherMapAndLastMapComesBack() throws Exception {
		FileSystem.makeDirectory("data/save/two");
		FileSystem.saveStringsAsTextFile("data/save/two/a.map", room("Room_A", 40));
		FileSystem.saveStringsAsTextFile("data/save/two/b.map", room("Room_B", 60));
		FileSystem.saveStringsAsTextFile("data/save/two/hom.sav", List.of("title Room_A", "map a.map", "visited a.map",
				"visited b.map", "date 2026-01-02_03:04:05", "DIFFICULTY 2.0", "SCORE 7"));
		startGame("PORT_LOCAL " + freePort());

		click("MenuMain", "LOAD_GAME");
		click("MenuLoadGame", "saved0");
		Obj body = waitForPlay("a.map");
		assertEquals(40, body.position.x);
		assertEquals(2f, Global.DIFFICULTY);
		assertEquals("Room_A", Global.CURRENT_GAME_MAP);

		body.useScript("this>loadmap b.map 140 80;loadmap a.map 100 80");
		Obj inB = waitForPlay("b.map");
		assertEquals(140, inB.position.x);
		assertEquals("Room_B", Global.CURRENT_GAME_MAP);

		inB.useScript("this>lastmap");
		assertEquals(40, waitForPlay("a.map").position.x);
	}
}
