/*
 * Checks Trigonometry's conventions in screen coordinates, where y grows downward. Angles are
 * degrees from +x turning toward +y, and pointOnCircle wraps angles above 360 or below 0 without
 * moving its centre point. randInt includes both bounds, getNextLinePoint walks a line one pixel
 * per call, and areLinesIntersecting returns the crossing point of two segments or null.
 */
package hom;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Point;
import org.junit.jupiter.api.Test;

public class TrigonometryTest {

	@Test
	public void anglesStartRightAndTurnDown() {
		Point c = new Point(5, 5);
		assertEquals(0, Trigonometry.getAngle(c, new Point(15, 5)));
		assertEquals(90, Trigonometry.getAngle(c, new Point(5, 15)));
		assertEquals(180, Trigonometry.getAngle(c, new Point(-5, 5)));
		assertEquals(270, Trigonometry.getAngle(c, new Point(5, -5)));
		// A point compared with itself gives angle 0 instead of failing.
		assertEquals(0, Trigonometry.getAngle(c, c));
		assertEquals(new Point(5, 15), Trigonometry.pointOnCircle(c, 10, 90));
		assertEquals(new Point(5, 15), Trigonometry.pointOnCircle(c, 10, 450));
		assertEquals(new Point(5, -5), Trigonometry.pointOnCircle(c, 10, -90));
		// The centre passed to pointOnCircle is left unchanged.
		assertEquals(new Point(5, 5), c);
		// a one pixel diagonal step must still move (rounding, not truncation)
		Point to = new Point(6, 6);
		assertEquals(to, Trigonometry.pointOnCircle(c, Trigonometry.twoPointDistance(c, to), Trigonometry.getAngle(c, to)));
	}

	@Test
	public void randIntIncludesBothEnds() {
		boolean min = false, max = false;
		// With three possible values, 2000 draws make missing either end practically impossible.
		for (int i = 0; i < 2000; i++) {
			int r = Trigonometry.randInt(-1, 1);
			assertTrue(r >= -1 && r <= 1);
			min |= r == -1;
			max |= r == 1;
		}
		assertTrue(min && max);
		// Equal bounds return that bound.
		assertEquals(4, Trigonometry.randInt(4, 4));
	}

	@Test
	public void nextLinePointWalksToTheEnd() {
		int[][] ends = { { 7, -3 }, { -5, 12 }, { 9, 9 }, { 0, -4 } };
		for (int[] e : ends) {
			Point p = new Point(0, 0);
			Point end = new Point(e[0], e[1]);
			int steps = 0;
			while (!p.equals(end)) {
				Point n = Trigonometry.getNextLinePoint(p.x, p.y, end.x, end.y);
				assertTrue(Math.abs(n.x - p.x) <= 1 && Math.abs(n.y - p.y) <= 1);
				p = n;
				// Steps are capped at the larger of |dx| and |dy|, so (7, -3) must arrive in at
				// most 7 steps, moving diagonally while both axes differ.
				assertTrue(++steps <= Math.max(Math.abs(e[0]), Math.abs(e[1])));
			}
			// At the end point, the next point is the end itself.
			assertEquals(end, Trigonometry.getNextLinePoint(end.x, end.y, end.x, end.y));
		}
	}

	@Test
	public void segmentsCrossOnlyWithinTheirEnds() {
		Point a1 = new Point(0, 0), a2 = new Point(10, 10);
		assertEquals(new Point(5, 5), Trigonometry.areLinesIntersecting(a1, a2, new Point(0, 10), new Point(10, 0)));
		// Both lie on lines that meet at (10, 10), but that point is outside the second segment,
		// which spans x 11 to 20, so the result is null.
		assertNull(Trigonometry.areLinesIntersecting(a1, a2, new Point(20, 0), new Point(11, 9)));
		// These lie on y = x + 1, parallel to the first segment, so they never cross.
		assertNull(Trigonometry.areLinesIntersecting(a1, a2, new Point(0, 1), new Point(10, 11)));
	}
}
