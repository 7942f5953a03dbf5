package hom.guis;

import static hom.GameTestSupport.*;
import static org.junit.jupiter.api.Assertions.*;

import hom.AI.GamePlayPerceptronAI;
import hom.AI.GameScreensAI;
import hom.AI.Perceptron;
import hom.Global;

import java.awt.event.KeyEvent;
import java.awt.image.BufferedImage;
import java.io.File;

import org.junit.jupiter.api.Test;

/**
 * A DEV single-player game records the player's screens (.hai) when it ends; the AI TOOL
 * menu browses them and trains a network (nn.hnn) that loads back. Its file dialogs (load data /
 * load network) are replaced by the loaders they call.
 */
public class PerceptronToolTest {

	@Test
	public void recordedGameTrainsANetworkInTheTool() throws Exception {
		startGame("PORT_LOCAL " + freePort(), "PORT_GLOBAL " + freePort());
		GamePlayPerceptronAI.size = 4; // a 4x4 block window keeps the 50k training steps short

		assertTrue(Global.WORLD.loadGame("/data/maps/ch01_map01_start.map")); // OPEN MAP
		waitForPlay("ch01_map01_start.map");
		hold(KeyEvent.VK_D, 1000);
		press(KeyEvent.VK_ESCAPE, (char) 27);
		waitFor(5, () -> Global.SCREEN.GUIs.containsKey("MenuGame") && Global.SCREEN.GUIs.get("MenuGame").box.x > 0);
		click("MenuGame", "MAIN");
		File hai = workFile("ch01_map01_start.map_player0.hai");
		assertTrue(hai.exists());
		GameScreensAI scrs = GameScreensAI.loadScreensFile(hai.getPath());
		assertTrue(scrs.getLength() > 1);
		assertEquals(4 * 4 * 3, scrs.getScreenInputs(0).length);
		assertArrayEquals(new double[] {0, 1, 0, 0, 0}, scrs.getScreenOutputs(0)); // right held

		waitFor(5, () -> Global.SCREEN.GUIs.containsKey("MenuMain") && Global.SCREEN.GUIs.get("MenuMain").box.x > 0);
		click("MenuMain", "AI_TOOL");
		waitFor(5, () -> Global.SCREEN.GUIs.containsKey("MenuPerceptronAI") && Global.SCREEN.GUIs.get("MenuPerceptronAI").box.x > 0);
		MenuPerceptronAI tool = (MenuPerceptronAI) Global.SCREEN.GUIs.get("MenuPerceptronAI");
		tool.scrs = scrs; // "Load game data"
		click("MenuPerceptronAI", ">");
		assertEquals(1, tool.index);
		click("MenuPerceptronAI", "train");
		Perceptron nn = Perceptron.loadNN(workFile("nn.hnn").getPath()); // "Load network"
		double[] prediction = nn.propagation(scrs.getScreenInputs(0));
		assertEquals(5, prediction.length);
		assertTrue(prediction[1] > 0.5, "trained on right: " + prediction[1]);
		tool.perceptron = nn;
		BufferedImage frame = new BufferedImage(1280, 720, BufferedImage.TYPE_INT_RGB);
		tool.paint(frame.createGraphics());
		// prediction strip: 5 outputs stretched over 400 px, output 1 (right) around x 120
		assertTrue((frame.getRGB(tool.box.x + 11 + 120, tool.box.y + 451 + 12) & 0xFF) > 127);
		click("MenuPerceptronAI", "BACK");
		waitFor(5, () -> Global.SCREEN.GUIs.containsKey("MenuMain"));
	}
}
