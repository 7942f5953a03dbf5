package hom;

import java.awt.image.BufferedImage;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import javax.imageio.ImageIO;

/**
 * Files and classpath resources. A path is looked up on the classpath first and then on the
 * file system, because "/data/..." can be either.
 */
public class FileSystem {

	// "" (a cancelled dialog) would name the package folder on the classpath, so it goes to the file system only
	private static InputStream open(String path) throws IOException {
		InputStream in = path.isEmpty() ? null : getInputStreamFromResource(path);
		return in != null ? in : new FileInputStream(path);
	}

	/**
	 * File system only; true for folders too.
	 */
	public static boolean fileExists(String path) {
		return new File(path).exists();
	}

	/**
	 * Classpath only.
	 */
	public static boolean resourceFileExists(String path) {
		return FileSystem.class.getResource(path) != null;
	}

	/**
	 * Classpath stream, or null if there is no such resource.
	 */
	public static InputStream getInputStreamFromResource(String path) {
		return FileSystem.class.getResourceAsStream(path);
	}

	/**
	 * The lines as they are (UTF-8); an empty list if the file is missing or unreadable.
	 */
	public static ArrayList<String> loadLinesFromTextFile(String path) {
		ArrayList<String> lines = new ArrayList<>();
		try (BufferedReader br = new BufferedReader(new InputStreamReader(open(path), StandardCharsets.UTF_8))) {
			String line;
			while ((line = br.readLine()) != null) {
				lines.add(line);
			}
		} catch (IOException e) {
			System.out.println("File was not loaded: " + path + " " + e);
		}
		return lines;
	}

	/**
	 * Writes each line and "\n" (UTF-8), replacing the file. A null path (cancelled dialog) writes nothing.
	 */
	public static void saveStringsAsTextFile(String path, List<String> lines) {
		if (path == null) {
			System.out.println("File was not saved: no path");
			return;
		}
		try (Writer w = new OutputStreamWriter(new FileOutputStream(path), StandardCharsets.UTF_8)) {
			for (String line : lines) {
				w.write(line + "\n");
			}
		} catch (IOException e) {
			System.out.println("File was not saved: " + path + " " + e);
		}
	}

	/**
	 * Image from the classpath or the file system; null if missing or not an image.
	 */
	public static BufferedImage tryToGetImage(String path) {
		try (InputStream in = open(path)) {
			return ImageIO.read(in);
		} catch (IOException e) {
			System.out.println("Image was not loaded: " + path + " " + e);
			return null;
		}
	}

	/**
	 * Creates the folder with its missing parents; does nothing if it exists or cannot be made.
	 */
	public static void makeDirectory(String path) {
		new File(path).mkdirs();
	}

	/**
	 * Deletes everything inside the folder and keeps the folder.
	 */
	public static void deleteFolderContent(String path) {
		File[] files = new File(path).listFiles();
		if (files == null) {
			return;
		}
		for (File f : files) {
			if (f.isDirectory()) {
				deleteFolderContent(f.getPath());
			}
			f.delete();
		}
	}

	public static void copyFileFromTo(String from, String to) {
		try {
			Files.copy(Paths.get(from), Paths.get(to), StandardCopyOption.REPLACE_EXISTING);
		} catch (IOException e) {
			System.out.println("File was not copied: " + from + " " + e);
		}
	}

	/**
	 * Sorted names (without the folder) of the files in dir; empty if dir is missing.
	 */
	public static ArrayList<String> getFileNamesFromDirectory(String dir) {
		ArrayList<String> names = new ArrayList<>();
		File[] files = new File(dir).listFiles(File::isFile);
		if (files != null) {
			for (File f : files) {
				names.add(f.getName());
			}
		}
		Collections.sort(names);
		return names;
	}
}
