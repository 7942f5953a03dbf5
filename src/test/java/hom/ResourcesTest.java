package hom;

import static org.junit.jupiter.api.Assertions.*;

import java.lang.reflect.Field;
import java.util.Map;

import org.junit.jupiter.api.Test;

/**
 * Every resource path the code names resolves on the classpath and decodes: textures and sprites
 * (registered on demand, so every path is kept), the sounds' clips, the music tracks and the texts.
 */
public class ResourcesTest {

	@SuppressWarnings("unchecked")
	private static Map<Short, String> paths(String field) throws Exception {
		Field f = Textures.class.getDeclaredField(field);
		f.setAccessible(true);
		return (Map<Short, String>) f.get(null);
	}

	@Test
	public void everyTextureSpriteSoundAndTrackLoads() throws Exception {
		Global.ALL_TEXTURES_ONDEMAND = true;
		Textures.init(false);
		for (Map.Entry<Short, String> e : paths("onDemandTexPaths").entrySet()) {
			assertNotNull(Textures.getTexture(e.getKey()), e.getValue());
		}
		for (Map.Entry<Short, String> e : paths("onDemandSpritePaths").entrySet()) {
			assertTrue(Textures.getSpriteLength(e.getKey()) > 0, e.getValue());
		}
		assertTrue(Textures.getSpriteLength(2050) >= 7, "the worm walks on frames 3..6");
		for (Sounds s : Sounds.values()) {
			for (Object clip : s.clips) {
				assertNotNull(clip, s.path);
			}
		}
		for (MusicTracks t : MusicTracks.values()) {
			assertNotNull(MusicTracks.class.getResource(t.path), t.path);
		}
	}

	@Test
	public void textsParseAndHoldTheIdsThePaintReads() {
		Texts.init();
		for (int id : new int[] { -1090, -121, -100, 1, 496, 620 }) {
			assertFalse(Texts.getText(id).isEmpty(), "text " + id);
		}
	}
}
