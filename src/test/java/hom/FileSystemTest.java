/*
 * Checks three things in a JUnit temp folder: where FileSystem finds files, what it returns for
 * missing input, and a round trip through save, copy, list and delete.
 */
package hom;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

public class FileSystemTest {

	@TempDir
	Path dir;

	@Test
	public void classpathAndFileSystemAreBothSearched() {
		// A "/" path that exists only on the classpath counts as a resource, not a file, yet
		// loadLinesFromTextFile still reads it.
		assertTrue(FileSystem.resourceFileExists("/hom/FileSystem.class"));
		assertFalse(FileSystem.fileExists("/hom/FileSystem.class"));
		assertFalse(FileSystem.loadLinesFromTextFile("/hom/FileSystem.class").isEmpty());
		String abs = dir.resolve("a.txt").toString();
		FileSystem.saveStringsAsTextFile(abs, new ArrayList<>(Arrays.asList("x")));
		assertTrue(FileSystem.fileExists(abs));
		assertFalse(FileSystem.resourceFileExists(abs));
		assertEquals(Arrays.asList("x"), FileSystem.loadLinesFromTextFile(abs));
	}

	@Test
	public void missingFilesGiveEmptyResults() {
		String missing = dir.resolve("none").toString();
		assertTrue(FileSystem.loadLinesFromTextFile(missing).isEmpty());
		// An empty path is treated like a missing file, giving an empty list.
		assertTrue(FileSystem.loadLinesFromTextFile("").isEmpty());
		assertTrue(FileSystem.getFileNamesFromDirectory(missing).isEmpty());
		assertNull(FileSystem.tryToGetImage(missing));
		assertNull(FileSystem.getInputStreamFromResource("/no/such.txt"));
	}

	@Test
	public void saveAndLoadRoundTrip() {
		// Leading spaces, an empty line and non-ASCII letters must all come back unchanged.
		ArrayList<String> lines = new ArrayList<>(Arrays.asList("  indented", "", "žluťoučký>kůň"));
		String sub = dir.resolve("a/b").toString();
		FileSystem.makeDirectory(sub);
		// Making a folder that already exists again must not fail.
		FileSystem.makeDirectory(sub);
		FileSystem.saveStringsAsTextFile(sub + "/2.txt", lines);
		FileSystem.copyFileFromTo(sub + "/2.txt", sub + "/1.txt");
		assertEquals(lines, FileSystem.loadLinesFromTextFile(sub + "/1.txt"));
		// Names come back in name order, 1.txt first, though 2.txt was written first.
		assertEquals(Arrays.asList("1.txt", "2.txt"), FileSystem.getFileNamesFromDirectory(sub));
		FileSystem.saveStringsAsTextFile(null, lines);

		// Only the contents are deleted; the folder itself stays.
		FileSystem.deleteFolderContent(dir.resolve("a").toString());
		assertTrue(new File(dir.resolve("a").toString()).isDirectory());
		assertEquals(0, new File(dir.resolve("a").toString()).list().length);
	}
}
