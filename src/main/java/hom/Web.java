package hom;

import java.awt.Desktop;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.URI;
import java.net.URL;

/**
 * HTTP helpers; none of them throws.
 */
public class Web {

	/**
	 * True if the address answers HTTP within timeout ms (connect and read each).
	 */
	public static boolean ping(String url, int timeout) {
		try {
			HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
			c.setConnectTimeout(timeout);
			c.setReadTimeout(timeout);
			int code = c.getResponseCode();
			c.disconnect();
			return code != -1;
		} catch (Exception e) {
			return false;
		}
	}

	/**
	 * Sends a GET and throws the answer away.
	 */
	public static void connectToAdress(String url) {
		try (InputStream in = new URL(url).openStream()) {
			in.readAllBytes();
		} catch (Exception e) {
			System.out.println("Connection failed: " + e);
		}
	}

	/**
	 * "host/address" of this machine, or "" if unknown.
	 */
	public static String getPrivateIPAdress() {
		try {
			return InetAddress.getLocalHost().toString();
		} catch (Exception e) {
			return "";
		}
	}

	public static void openWebpage(String url) {
		try {
			Desktop.getDesktop().browse(new URI(url));
		} catch (Exception e) {
			System.out.println("Webpage was not opened: " + e);
		}
	}
}
