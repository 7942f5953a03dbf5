/*
 * Checks that GameScreensAI written by saveScreensFile and read back by loadScreensFile keeps its
 * screen count, every input row and every output row, using two 2x2 screens with five outputs
 * each.
 */
package hom.AI;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.nio.file.Path;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

class GameScreensAITest
{
	@Test
	void savedScreensLoadBack(@TempDir Path dir)
	{
		GameScreensAI screens = new GameScreensAI(2, 5);
		screens.addScreen(new ScreenAI(new byte[][]{{1, 2}, {3, 4}}, new double[]{1, 0, 0, 0, 1}));
		screens.addScreen(new ScreenAI(new byte[][]{{(byte) 0xFF, 0}, {0x05, 0x20}}, new double[]{0, 1, 0, 0, 0}));
		String path = dir.resolve("map_player0.hai").toString();
		screens.saveScreensFile(path);

		GameScreensAI loaded = GameScreensAI.loadScreensFile(path);
		assertEquals(2, loaded.getLength());
		// Four bytes give twelve inputs, three per byte.
		assertEquals(12, loaded.getInputs()[1].length);
		// 0x05 holds the lowest red bit, worth 32
		assertEquals(32.0 / 255, loaded.getInputs()[1][6]);
		assertArrayEquals(screens.getInputs(), loaded.getInputs());
		assertArrayEquals(screens.getOutputs(), loaded.getOutputs());
	}
}
