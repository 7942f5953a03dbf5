/*
 * Tests of hom.cfg and the progress save, driven through Global's static fields and Global.WORLD's
 * single-player profile. The first test writes a config with odd lines, loads it, then saves and
 * reloads to show the file keeps every key. The second test swaps in a World that only writes a
 * one-line map and records the path it is asked to load, so saving and loading progress runs
 * without a real map. Each test sets the static values it checks before acting, since both share
 * Global.
 */
package hom;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import org.junit.jupiter.api.Test;

/**
 * Rules of the two text formats: hom.cfg ("KEY value" lines, read by key) and the progress/save
 * files (hom.sav, progress.sav) whose values, CURRENT_GAME_MAP included, come back on loading.
 * Needs a display (xvfb-run): the save format names the music track, and Music is a JavaFX panel.
 */
public class SettingsAndSaveFormatsTest {

	@Test
	public void cfgIsReadByKeyAndWrittenBackWhole() {
		// The lines mix a tab separator, an unknown key, a key with no value, a blank line and a
		// repeated key; the asserts show the tab form is read and the later PORT_LOCAL, 2401,
		// wins.
		FileSystem.saveStringsAsTextFile("hom.cfg", List.of("RESOLUTION 800 600", "FULLSCREEN TRUE", "SOUND_VOL\t0.5",
				"UNKNOWN_KEY 1", "MUSIC_VOL", "", "PORT_LOCAL 2400", "PORT_LOCAL 2401"));
		// Preset to 9 so the bare "MUSIC_VOL" line can be seen to leave the value as it was.
		Global.MUSIC_VOL = 9;
		Global.loadCfgFile();
		assertEquals(800, Global.RESOLUTION_WIDTH);
		assertEquals(600, Global.RESOLUTION_HEIGHT);
		assertTrue(Global.FULLSCREEN);
		assertEquals(0.5f, Global.SOUND_VOL);
		assertEquals(9, Global.MUSIC_VOL);
		assertEquals(2401, Global.PORT_LOCAL);

		Global.SHOW_WEAPON_RANGE = true;
		Global.DIFFICULTY = 0.5f;
		Global.saveCfgFile();
		Global.SHOW_WEAPON_RANGE = false;
		Global.DIFFICULTY = 1;
		// Changed after saving, so reading 2401 back proves the value came from the written file,
		// not from memory.
		Global.PORT_LOCAL = 1;
		Global.loadCfgFile();
		assertTrue(Global.SHOW_WEAPON_RANGE);
		assertEquals(0.5f, Global.DIFFICULTY);
		assertEquals(2401, Global.PORT_LOCAL);
		assertEquals(800, Global.RESOLUTION_WIDTH);
	}

	@Test
	public void progressSavBringsBackTheGameStateAndItsMap() {
		String[] loaded = {null};
		// saveRunningMap writes a stub map and loadGame records its path instead of loading a
		// level.
		Global.WORLD = new World() {
			@Override
			public void saveRunningMap(String path) {
				FileSystem.saveStringsAsTextFile(path, List.of(">title*Lab_2"));
			}

			@Override
			public boolean loadGame(String path) {
				loaded[0] = path;
				return true;
			}
		};
		Global.WORLD.mapPath = "/data/maps/lab.map";
		Screen.music.setMusicTrack(MusicTracks.MAIN);
		Global.CURRENT_GAME_MAP = "Lab_2";
		Global.SCORE = 33;
		Global.DIFFICULTY = 0.5f;
		Global.GAME_LENGTH = 120;
		Global.APP_CURRENT_GAME_EXECUTIONS = 3;
		Global.WORLD.singlePlayerProfile.saveCurrentProgres();

		Global.CURRENT_GAME_MAP = "NONE";
		Global.SCORE = 0;
		Global.DIFFICULTY = 1;
		Global.GAME_LENGTH = 0;
		Global.GAME_OVER = true;
		Global.WORLD.singlePlayerProfile.loadCurrentProgres();
		assertEquals("Lab_2", Global.CURRENT_GAME_MAP);
		assertEquals(33, Global.SCORE);
		assertEquals(0.5f, Global.DIFFICULTY);
		assertEquals(120, Global.GAME_LENGTH);
		// Three executions come back as four, so loading progress counts one more run.
		assertEquals(4, Global.APP_CURRENT_GAME_EXECUTIONS);
		// The saved map is loaded from the temp folder under the file name of WORLD.mapPath.
		assertTrue(loaded[0].endsWith("/data/temp/lab.map"), loaded[0]);
	}
}
