package hom;

import java.awt.Point;
import java.awt.Rectangle;
import java.util.concurrent.ThreadLocalRandom;

/**
 * Geometry helpers. Angles are whole degrees: 0 points right (+x) and they grow clockwise on
 * screen, so 90 points down (+y), 180 left and 270 up.
 */
public class Trigonometry {

	/**
	 * Random number from min to max, both included. With max <= min it returns min.
	 */
	public static int randInt(int min, int max) {
		if (max <= min) {
			return min;
		}
		return ThreadLocalRandom.current().nextInt(min, max + 1);
	}

	/**
	 * New point radius pixels from centre in the given direction; any angle, also negative or above 360.
	 */
	public static Point pointOnCircle(Point centre, int radius, int angle) {
		double a = Math.toRadians(angle);
		return new Point(centre.x + (int) Math.round(radius * Math.cos(a)), centre.y + (int) Math.round(radius * Math.sin(a)));
	}

	/**
	 * Direction from one point to another, 0..359. Equal points give 0.
	 */
	public static int getAngle(Point from, Point to) {
		double deg = Math.toDegrees(Math.atan2(to.y - from.y, to.x - from.x));
		return ((int) Math.round(deg) % 360 + 360) % 360;
	}

	/**
	 * Byte read as 0..255, e.g. -56 gives 200.
	 */
	public static int unsignedToBytes(byte b) {
		return b & 0xFF;
	}

	public static int twoPointSquaringDistance(Point a, Point b) {
		int dx = b.x - a.x;
		int dy = b.y - a.y;
		return dx * dx + dy * dy;
	}

	public static int twoPointDistance(Point a, Point b) {
		return (int) Math.round(Math.hypot(b.x - a.x, b.y - a.y));
	}

	/**
	 * One step of a line from (x0,y0) toward (x1,y1): at most 1 pixel on each axis. Repeated calls
	 * end exactly on (x1,y1); there it returns that point.
	 */
	public static Point getNextLinePoint(int x0, int y0, int x1, int y1) {
		int dx = Math.abs(x1 - x0);
		int dy = Math.abs(y1 - y0);
		int sx = Integer.signum(x1 - x0);
		int sy = Integer.signum(y1 - y0);
		if (dx >= dy) {
			return new Point(x0 + sx, 2 * dy >= dx ? y0 + sy : y0);
		}
		return new Point(2 * dx >= dy ? x0 + sx : x0, y0 + sy);
	}

	/**
	 * Crossing point of the segments a1-a2 and b1-b2, or null if they do not cross (parallel too).
	 */
	public static Point areLinesIntersecting(Point a1, Point a2, Point b1, Point b2) {
		double rx = a2.x - a1.x, ry = a2.y - a1.y;
		double sx = b2.x - b1.x, sy = b2.y - b1.y;
		double d = rx * sy - ry * sx;
		if (d == 0) {
			return null;
		}
		double t = ((b1.x - a1.x) * sy - (b1.y - a1.y) * sx) / d;
		double u = ((b1.x - a1.x) * ry - (b1.y - a1.y) * rx) / d;
		if (t < 0 || t > 1 || u < 0 || u > 1) {
			return null;
		}
		return new Point((int) Math.round(a1.x + t * rx), (int) Math.round(a1.y + t * ry));
	}

	/**
	 * Smallest box holding both rectangles.
	 */
	public static Rectangle getBoxOfTwoRectangles(Rectangle r1, Rectangle r2) {
		return r1.union(r2);
	}

	/**
	 * New point length pixels from "from" toward "to".
	 */
	public static Point getNextLinePartPoint(Point from, Point to, int length) {
		return pointOnCircle(from, length, getAngle(from, to));
	}
}
