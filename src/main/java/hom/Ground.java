/*
 * Keeps a sparse grid of 20-pixel blocks in a concurrent map keyed by an integer packed from each
 * block centre, and answers spatial queries over it. Any world position is first snapped to a
 * block centre by positionToBlockCentre, then turned into a key by getKeyFromPos, and rays,
 * rectangles, circles and ellipses are walked one block step at a time. addNewBlock and
 * insertAndUpdateBox are the only paths here that write the map, and they also grow the bounding
 * box held in min, max and bigBox. clear() sets up that state and must run before any insertion,
 * which the constructor ensures.
 */
package hom;

import java.awt.Point;
import java.awt.Rectangle;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.stream.Collectors;

public class Ground {

	/**
	 * blockSizeHalf is computed once when the class loads, so it matches blockSize only while
	 * blockSize keeps its initial value of 20.
	 */
	public static int blockSize = 20;
	public static int blockSizeHalf = blockSize / 2;
	/**
	 * Extreme block centres seen since the last clear(); insertAndUpdateBox changes them in place
	 * and rebuilds bigBox from them.
	 */
	private Point min, max;

	/**
	 * Covers every inserted block edge to edge, reaching half a block beyond the extreme centres;
	 * it only grows until clear() runs.
	 */
	public Rectangle bigBox;
	/**
	 * Lookups compute the key from a snapped centre, while insertion uses each block's
	 * codedPosition, so the two must agree for a stored block to be found.
	 */
	public final ConcurrentHashMap<Integer, Block> blocksPositionMap = new ConcurrentHashMap<>();

	public Ground() {
		// Starts from the same empty state clear() produces, so min, max and bigBox are never
		// null.
		clear();
	}

	/**
	 * Check if from start position Point beg to end Point end rays could go.
	 *
	 * @param beg
	 *        position in object coordinates
	 * @param end
	 *        position in object coordinates
	 * @return true if path between 2 point is free
	 */
	public boolean isRayFree(Point beg, Point end) {

		// Both ends are snapped to block centres, so the walk below moves in whole block steps.
		beg = Ground.positionToBlockCentre(beg);
		end = Ground.positionToBlockCentre(end);

		int dx = Math.abs(end.x - beg.x) / blockSize;
		int dy = Math.abs(end.y - beg.y) / blockSize;

		int x = beg.x;
		int y = beg.y;
		// Grid walk that moves along one axis per step and visits 1 + dx + dy blocks. Example:
		// (0,0) to (40,20) gives dx=2, dy=1, error=1 and visits (0,0), (20,0), (20,20), (40,20).
		int n = 1 + dx + dy;
		int x_inc = end.x > beg.x ? blockSize : -blockSize;
		int y_inc = end.y > beg.y ? blockSize : -blockSize;
		int error = dx - dy;
		dx *= 2;
		dy *= 2;

		for (; n > 0; --n) {
			Block bl = getBlockByPos(new Point(x, y));

			// The start and end blocks are tested too, so a solid object in the target block also
			// makes the ray count as blocked; a gap in the map counts as blocked as well.
			if (bl == null || bl.isSolid()) {
				return false;
			}
			if (bl.getObjsSize() > 0) {
				for (Obj o : bl.getObjs()) {
					if (o.isSolid()) {
						return false;
					}
				}
			}
			if (bl.equals(end)) {
				break;
			}
			// A positive error means x lags behind the ideal line, so x advances; otherwise y
			// does, and the error moves by the doubled delta of the other axis.
			if (error > 0) {
				x += x_inc;
				error -= dy;
			}
			else {
				y += y_inc;
				error += dx;
			}
		}
		return true;
	}

	/**
	 * Same walk as isRayFree, but it adds the visited blocks to the caller's set and returns that
	 * same set. A block with a solid object is added and ends the walk unless ignoreSolidObjs is
	 * true; a missing or solid block ends it without being added.
	 */
	public HashSet<Block> getRayBlocksThick(Point beg, Point end, HashSet<Block> rayBlocks, boolean ignoreSolidObjs) {

		beg = Ground.positionToBlockCentre(beg);
		end = Ground.positionToBlockCentre(end);

		int dx = Math.abs(end.x - beg.x) / blockSize;
		int dy = Math.abs(end.y - beg.y) / blockSize;

		int x = beg.x;
		int y = beg.y;

		int n = 1 + dx + dy;
		int x_inc = end.x > beg.x ? blockSize : -blockSize;
		int y_inc = end.y > beg.y ? blockSize : -blockSize;
		int error = dx - dy;
		dx *= 2;
		dy *= 2;

		for (; n > 0; --n) {
			Block bl = getBlockByPos(new Point(x, y));

			if (bl != null && !ignoreSolidObjs) {
				if (bl.getObjsSize() > 0) {
					for (Obj o : bl.getObjs()) {
						if (o.isSolid()) {
							rayBlocks.add(bl);
							return rayBlocks;
						}
					}
				}
			}

			// This test runs after the object check, so a null block never reaches getObjs().
			if (bl == null || bl.isSolid()) {
				break;
			}

			rayBlocks.add(bl);

			// The walk stops early once the snapped end centre is reached; otherwise it ends after
			// n blocks.
			if (bl.position.equals(end)) {
				break;
			}

			if (error > 0) {
				x += x_inc;
				error -= dy;
			}
			else {
				y += y_inc;
				error += dx;
			}
		}
		return rayBlocks;
	}

	/**
	 * get Block ending ray
	 * 
	 * @return last Block from ray
	 */
	public Block getRayBlocksEndingBlock(Point beg, Point end, boolean ignoreSolidObjs) {

		// Holds the last block that passed every test; it stays null if the very first block is
		// missing, solid or holds a solid object.
		Block block = null;
		beg = Ground.positionToBlockCentre(beg);
		end = Ground.positionToBlockCentre(end);

		int dx = Math.abs(end.x - beg.x) / blockSize;
		int dy = Math.abs(end.y - beg.y) / blockSize;

		int x = beg.x;
		int y = beg.y;

		int n = 1 + dx + dy;
		int x_inc = end.x > beg.x ? blockSize : -blockSize;
		int y_inc = end.y > beg.y ? blockSize : -blockSize;
		int error = dx - dy;
		dx *= 2;
		dy *= 2;

		for (; n > 0; --n) {
			Block bl = getBlockByPos(new Point(x, y));

			// Unlike getRayBlocksThick, the block holding the solid object is not returned; the
			// previous block is.
			if (bl != null && !ignoreSolidObjs) {
				if (bl.getObjsSize() > 0) {
					for (Obj o : bl.getObjs()) {
						if (o.isSolid()) {
							return block;
						}
					}
				}
			}

			if (bl == null || bl.isSolid()) {
				break;
			}
			block = bl;
			if (error > 0) {
				x += x_inc;
				error -= dy;
			}
			else {
				y += y_inc;
				error += dx;
			}
		}
		return block;
	}

	/**
	 * Walks the ray with diagonal steps allowed and returns the blocks in order from the start. A
	 * solid block ends the list and is included only when getCollBl is true; a solid object ends
	 * it without that block unless ignoreSolidObjs is set.
	 */
	public ArrayList<Block> getRayBlocksArray(Point beg, Point end, boolean ignoreSolidObjs, boolean getCollBl) {
		ArrayList<Block> rayBlocks = new ArrayList<>();

		beg = Ground.positionToBlockCentre(beg);
		end = Ground.positionToBlockCentre(end);

		// Deltas stay in pixels here; since both are multiples of blockSize, the ratio the error
		// term uses is unchanged.
		int dx = end.x - beg.x, dy = end.y - beg.y;
		int incx = (end.x > beg.x) ? blockSize : -blockSize;
		int incy = (end.y > beg.y) ? blockSize : -blockSize;

		if (dx < 0) {
			dx = -dx;
		}
		if (dy < 0) {
			dy = -dy;
		}

		int pdx, pdy, es, el;

		// The longer axis is stepped every iteration; ties go to y, and then err goes negative on
		// each step, so every step is diagonal.
		if (dx > dy) {
			pdx = incx;
			pdy = 0;
			es = dy;
			el = dx;
		}
		else {
			pdx = 0;
			pdy = incy;
			es = dx;
			el = dy;
		}

		int x = beg.x, y = beg.y;
		// Example: (0,0) to (60,20) gives el=60, es=20, err=30 and visits (0,0), (20,0), (40,20),
		// (60,20), with err at 10, then -10 (diagonal, reset to 50), then 30.
		int err = el / 2;

		// The bound counts pixels, not blocks, so the loop normally ends through the end-position
		// check. When both ends snap to the same block el is 0 and the list is empty.
		for (int t = 0; t < el; ++t) {
			Block bl = getBlockByPos(new Point(x, y));
			if (bl == null) {
				// A gap in the map ends the ray after logging the coordinates; the blocks gathered
				// so far are returned.
				System.out.println("NULL block reachable: [" + x + "," + y + "]");
				break;
			}

			if (!ignoreSolidObjs) {
				if (bl.getObjsSize() > 0) {
					for (Obj o : bl.getObjs()) {
						if (o.isSolid()) {
							return rayBlocks;
						}
					}
				}
			}

			if (!bl.isSolid()) {
				rayBlocks.add(bl);
			}
			else {
				if (getCollBl) {
					rayBlocks.add(bl);
				}
				return rayBlocks;
			}

			if (bl.position.equals(end)) {
				break;
			}
			// Negative err means the minor axis is due, so both axes advance and err gains el
			// back.
			err -= es;
			if (err < 0) {
				err += el;
				x += incx;
				y += incy;
			}
			else {
				x += pdx;
				y += pdy;
			}
		}

		return rayBlocks;
	}

	/**
	 * Erase all blocks and reset the bounding box
	 */
	public void clear() {
		// Replaces the box and extremes with new objects rather than zeroing the old ones, so a
		// Rectangle handed out earlier keeps its old bounds.
		bigBox = new Rectangle(0, 0, 0, 0);
		max = new Point(0, 0);
		min = new Point(0, 0);
		blocksPositionMap.clear();
	}

	// Packs block-centre coordinates into a single map key
	public static int getKeyFromPos(int x, int y) {
		// Example: (40, 20) gives 40 + 1000313 * 20 = 20006300. Different centres get different
		// keys while their x values differ by less than the multiplier.
		return x + 1000313 * y;
	}

	/**
	 *
	 * @param p
	 *        position in world
	 * @return Point of geometrical half block center
	 */
	public static Point positionToHalfBlockCentre(Point p) {
		// Same rounding as positionToBlockCentre on a 10-pixel grid, so the threshold is 5.
		// Example: x=7 leaves remainder 7 > 5 and becomes 10, while x=5 stays at 0.
		int divX = p.x / blockSizeHalf;
		int modX = p.x % blockSizeHalf;

		int divY = p.y / blockSizeHalf;
		int modY = p.y % blockSizeHalf;

		if (p.x > 0) {
			if (modX > blockSizeHalf / 2) {
				divX++;
			}
		}
		else {
			if (modX < -blockSizeHalf / 2) {
				divX--;
			}
		}

		if (p.y > 0) {
			if (modY > blockSizeHalf / 2) {
				divY++;
			}
		}
		else {
			if (modY < -blockSizeHalf / 2) {
				divY--;
			}
		}

		return new Point(divX * blockSizeHalf, divY * blockSizeHalf);
	}

	/**
	 *
	 * @param p
	 *        position in world
	 * @return Point of geometrical block center
	 */
	public static Point positionToBlockCentre(Point p) {
		// Java division truncates toward zero, so the quotient is corrected by the sign-matched
		// remainder, rounding to the nearest multiple of blockSize.
		int divX = p.x / blockSize;
		int modX = p.x % blockSize;

		int divY = p.y / blockSize;
		int modY = p.y % blockSize;

		// A remainder of exactly half a block does not round outward. Examples: 31 becomes 40, 30
		// becomes 20, -31 becomes -40, -30 becomes -20, and 0 stays 0.
		if (p.x > 0) {
			if (modX > blockSizeHalf) {
				divX++;
			}
		}
		else {
			if (modX < -blockSizeHalf) {
				divX--;
			}
		}

		if (p.y > 0) {
			if (modY > blockSizeHalf) {
				divY++;
			}
		}
		else {
			if (modY < -blockSizeHalf) {
				divY--;
			}
		}

		return new Point(divX * blockSize, divY * blockSize);
	}

	public Set<Block> getBlocksInRectangle(Rectangle r) {
		// Positions with no stored block are dropped, so the set holds only existing blocks.
		return getCodedPositionsInRectangle(r)
			.stream()
			.map(p -> blocksPositionMap.get(getKeyFromPos(p.x, p.y)))
			.filter(x -> x != null)
			.collect(Collectors.toSet());
	}

	public List<Integer> getBlockKeysArrayInRectangle(Rectangle r) {
		// Returns map keys, not blocks, in the iteration order of the position set, keeping only
		// keys that exist when each is checked.
		return getCodedPositionsInRectangle(r)
			.stream()
			.map(x -> getKeyFromPos(x.x, x.y))
			.filter(k -> blocksPositionMap.containsKey(k))
			.collect(Collectors.toList());
	}

	public Map<Point, Block> getMapBlocksInRectangle(Rectangle r) {
		// Keys are each block's position; Collectors.toMap throws if two blocks report the same
		// position.
		return getCodedPositionsInRectangle(r)
			.stream()
			.map(p -> blocksPositionMap.get(getKeyFromPos(p.x, p.y)))
			.filter(x -> x != null)
			.collect(Collectors.toMap(s -> s.position, s -> s));
	}

	public static int positionToIntConversion(Point p) {
		// Any pixel inside a cell maps to that cell's key, so callers need not snap first.
		Point bc = Ground.positionToBlockCentre(p);
		return getKeyFromPos(bc.x, bc.y);
	}

	public Block getBlockByPos(Point p) {
		return blocksPositionMap.get(positionToIntConversion(p));
	}

	public void excavatedSurroundings(Block sb) {
		// The block at sb's position is always replaced by a new "Background" block, and sb then
		// refers to the new one. Its corridor size is set before any missing neighbours are added.
		sb = addNewBlock(sb.position, "Background");
		sb.setCorridorSize();

		// Missing neighbours are created as "Background"; existing ones are kept and only have
		// their corridor size recomputed.
		for (int i = 0; i < 8; i++) {
			Point p = sb.getNeighborPosition(i);
			Block n = getBlockByPos(p);
			if (n == null) {
				Block b = addNewBlock(p, "Background");
				b.setCorridorSize();
			}
			else {
				n.setCorridorSize();
			}
		}
	}

	public void setNeighborsCorridors(Block sb) {
		// Recomputes corridor sizes for sb and whichever of its eight neighbour positions hold a
		// block, without creating any.
		sb.setCorridorSize();

		for (int i = 0; i < 8; i++) {
			Point p = sb.getNeighborPosition(i);
			Block n = getBlockByPos(p);
			if (n != null) {
				n.setCorridorSize();
			}
		}
	}

	public ArrayList<Block> getAccessibleBlocksInCircleAroundCenterBlock(Block center, int radius) {
		ArrayList<Block> blocks = new ArrayList<>();
		// A null centre or position yields an empty list rather than an exception.
		if (center == null || center.position == null) {
			return blocks;
		}
		Point bc = center.position;
		// Offsets reach count blocks on each axis; the strict distance test in getBlockPosition
		// trims the corners. Example: radius 45 allows offset (40,20), at squared distance 2000 <
		// 2025, but not (40,40).
		int count = radius / blockSize;
		int radius2 = radius * radius;

		HashSet<Point> codes = new HashSet<>();
		HashSet<Block> accessible = new HashSet<>();

		// Seeds the accessible set with the centre. The scan is one pass in x-then-y order, so a
		// block is judged only against blocks accepted before it.
		accessible.add(center);
		blocks.add(center);
		for (int x = 0; x <= count; x++) {
			for (int y = 0; y <= count; y++) {
				Point p = getBlockPosition(bc, x, y, radius2, true);
				if (p != null) {
					Block sb = blocksPositionMap.get(getKeyFromPos(p.x, p.y));
					if (sb != null) {
						// A block qualifies when isNeighborBlockInSet is true for the accessible
						// set. Solid blocks are returned but not added to that set, so nothing can
						// chain through them.
						boolean acc = sb.isNeighborBlockInSet(accessible);
						if (acc) {
							if (!sb.isSolid()) {
								accessible.add(sb);
							}
							blocks.add(sb);
						}
					}
					codes.add(p);
				}

				p = getBlockPosition(bc, -x, y, radius2, true);
				// The mirrored positions repeat when x or y is 0; the codes set keeps each
				// position from being judged twice.
				if (p != null && !codes.contains(p)) {
					Block sb = blocksPositionMap.get(getKeyFromPos(p.x, p.y));
					if (sb != null) {
						boolean acc = sb.isNeighborBlockInSet(accessible);
						if (acc) {
							if (!sb.isSolid()) {
								accessible.add(sb);
							}
							blocks.add(sb);
						}
					}
					codes.add(p);
				}

				p = getBlockPosition(bc, x, -y, radius2, true);
				if (p != null && !codes.contains(p)) {
					Block sb = blocksPositionMap.get(getKeyFromPos(p.x, p.y));
					if (sb != null) {
						boolean acc = sb.isNeighborBlockInSet(accessible);
						if (acc) {
							if (!sb.isSolid()) {
								accessible.add(sb);
							}
							blocks.add(sb);
						}
					}
					codes.add(p);
				}

				p = getBlockPosition(bc, -x, -y, radius2, true);
				if (p != null && !codes.contains(p)) {
					Block sb = blocksPositionMap.get(getKeyFromPos(p.x, p.y));
					if (sb != null) {
						boolean acc = sb.isNeighborBlockInSet(accessible);
						if (acc) {
							if (!sb.isSolid()) {
								accessible.add(sb);
							}
							blocks.add(sb);
						}
					}
					codes.add(p);
				}
			}
		}
		return blocks;
	}

	public ArrayList<Block> addBlocksInCircleAroundCenterPosition(Point centerPos, int radius, String blockType) {

		ArrayList<Block> blocks = new ArrayList<>();
		// centerPos is not snapped here, but addNewBlock snaps each position and replaces any
		// block already there. The list follows HashSet order.
		HashSet<Point> codes = getBlockPositionsInCircle(centerPos, radius);
		for (Point p : codes) {
			Block sb = addNewBlock(p, blockType);
			blocks.add(sb);
		}

		return blocks;
	}

	public static Point getCetralPoint(Rectangle r) {
		// Example: r=(0,0,100,60) gives start (0,0), end (100,60), blRect (-10,-10,120,80),
		// midpoint (50,30), snapped to (40,20).
		Point start = Ground.positionToBlockCentre(new Point(r.x, r.y));
		Point end = Ground.positionToBlockCentre(new Point(r.x + r.width, r.y + r.height));
		Rectangle blRect = new Rectangle(start.x - blockSizeHalf, start.y - blockSizeHalf, (end.x - start.x) + blockSize, (end.y - start.y)
			+ blockSize);
		return Ground.positionToBlockCentre(new Point(start.x - blockSizeHalf + (blRect.width / 2), start.y - blockSizeHalf + (blRect.height / 2)));
	}

	private byte getBlockVal(Block b, int playerID) {
		// One flag per bit of the result, highest first: passable, a solid mortal object,
		// semisolid, trap or projectile, living, another player's or enemy object, scripted
		// non-living object, use hint. A null or solid block leaves every flag false.
		boolean[] bool = new boolean[8];
		if (b != null) {
			if (!b.isSolid()) {
				bool[0] = true;

				if (b.objects.size() > 0) {
					for (Obj o : b.objects) {
						if (o.isSolid()) {
							// An immortal solid object clears the passable flag, and no later
							// object in the block can set it again.
							if (o.immortal) {
								bool[0] = false;
							}
							else {
								bool[1] = true;
							}
						}

						if (!bool[2]) {
							bool[2] = o.isSemisolid();
						}
						if (!bool[3]) {
							bool[3] = o.isTrap();
						}
						if (!bool[3]) {
							bool[3] = o.isProjectile();
						}
						if (!bool[4]) {
							bool[4] = o.living;
						}

						// Set for objects that are enemies of this player or owned by any player,
						// as long as their playerID differs from the one asked about.
						if (o.isObjEnemy(Global.WORLD.getPlayerByID(playerID).PLAYER) || o.playerID > -1) {
							if (o.playerID != playerID) {
								bool[5] = true;
							}
						}

						if (o.script != null && !o.script.isEmpty()) {
							if (!o.living) {
								bool[6] = true;
							}
						}

						if (o.showUseHint()) {
							bool[7] = true;
						}
					}
				}
			}
		}

		// With the top bit set the cast yields a negative byte; readers must mask with 0xFF to get
		// 0 to 255.
		@SuppressWarnings("PMD.AvoidUsingOctalValues")
		byte val = (byte)((bool[0] ? 0200 : 0) + (bool[1] ? 0100 : 0) + (bool[2] ? 040 : 0) + (bool[3] ? 020 : 0) + (bool[4] ? 010 : 0)
			+ (bool[5] ? 04 : 0) + (bool[6] ? 02 : 0) + (bool[7] ? 01 : 0));

		return val;
	}

	public HashSet<Obj> getDirectlyObjectsInViewport(Rectangle r) {
		HashSet<Obj> objs = new HashSet<>();

		// Builds the same block-aligned rectangle and centre as getCetralPoint, then scans outward
		// from the centre in four mirrored quadrants.
		Point start = Ground.positionToBlockCentre(new Point(r.x, r.y));
		Point end = Ground.positionToBlockCentre(new Point(r.x + r.width, r.y + r.height));
		Rectangle blRect = new Rectangle(start.x - blockSizeHalf, start.y - blockSizeHalf, (end.x - start.x) + blockSize, (end.y - start.y)
			+ blockSize);
		Point bc = Ground.positionToBlockCentre(new Point(start.x - blockSizeHalf + (blRect.width / 2), start.y - blockSizeHalf + (blRect.height / 2)));

		int widtCount = blRect.width / 2 / blockSize;
		int heightCount = blRect.height / 2 / blockSize;

		// Half extents in blocks; candidates outside blRect are skipped, which trims the extra row
		// or column when the block count is even.
		for (int x = 0; x <= widtCount; x++) {
			for (int y = 0; y <= heightCount; y++) {
				int px = (x * blockSize) + bc.x;
				int py = (y * blockSize) + bc.y;
				Block b;

				if (blRect.contains(px, py)) {
					b = blocksPositionMap.get(getKeyFromPos(px, py));
					if (b != null) {
						if (b.objects.size() > 0) {
							objs.addAll(b.objects);
						}
					}

				}

				// px and py are mirrored in turn, giving (+x,+y), (-x,+y), (-x,-y), (+x,-y);
				// duplicates on the axes collapse in the HashSet.
				px -= 2 * x * blockSize;
				if (blRect.contains(px, py)) {
					b = blocksPositionMap.get(getKeyFromPos(px, py));
					if (b != null) {
						if (b.objects.size() > 0) {
							objs.addAll(b.objects);
						}
					}
				}

				py -= 2 * y * blockSize;
				if (blRect.contains(px, py)) {
					b = blocksPositionMap.get(getKeyFromPos(px, py));
					if (b != null) {
						if (b.objects.size() > 0) {
							objs.addAll(b.objects);
						}
					}
				}

				px += 2 * x * blockSize;
				if (blRect.contains(px, py)) {
					b = blocksPositionMap.get(getKeyFromPos(px, py));
					if (b != null) {
						if (b.objects.size() > 0) {
							objs.addAll(b.objects);
						}
					}
				}

			}
		}

		return objs;
	}

	public byte[][] getDirectlyBlocksTypesIn2D(int widtCount, int heightCount, Point bc, int playerID) {
		// Builds a widtCount by heightCount grid of getBlockVal codes with bc, taken as an already
		// snapped centre, at index (w, h); x grows to the right and y downward. Cells with no
		// block hold 0.
		byte[][] multi = new byte[widtCount][heightCount];

		int w = widtCount / 2;
		int h = heightCount / 2;

		Block b = null;

		for (int x = 0; x <= w; x++) {
			for (int y = 0; y <= h; y++) {
				int px = (x * blockSize) + bc.x;
				int py = (y * blockSize) + bc.y;

				// Array indices mirror the pixel offsets. Example: widtCount=5 gives w=2, covering
				// indices 0 to 4; with an even width the x offset w reaches index widtCount on the
				// right and is skipped.
				int bx = w + x;
				int by = h + y;

				// Each mirrored quadrant checks only the bounds its direction can break, since the
				// others always stay in range.
				if (bx < widtCount && by < heightCount) {
					b = blocksPositionMap.get(getKeyFromPos(px, py));
					multi[bx][by] = getBlockVal(b, playerID);
				}

				px -= 2 * x * blockSize;
				bx -= 2 * x;
				if (bx > -1 && by < heightCount) {
					b = blocksPositionMap.get(getKeyFromPos(px, py));
					multi[bx][by] = getBlockVal(b, playerID);
				}

				py -= 2 * y * blockSize;
				by -= 2 * y;
				if (by > -1 && bx > -1) {
					b = blocksPositionMap.get(getKeyFromPos(px, py));
					multi[bx][by] = getBlockVal(b, playerID);
				}

				px += 2 * x * blockSize;
				bx += 2 * x;
				if (by > -1 && bx < widtCount) {
					b = blocksPositionMap.get(getKeyFromPos(px, py));
					multi[bx][by] = getBlockVal(b, playerID);
				}
			}
		}

		return multi;
	}

	public HashSet<Block> getDirectlyBlocksInRectangle(Rectangle r) {
		// Same scan as getDirectlyObjectsInViewport, collecting the blocks instead of their
		// objects.
		HashSet<Block> blocks = new HashSet<>();

		Point start = Ground.positionToBlockCentre(new Point(r.x, r.y));
		Point end = Ground.positionToBlockCentre(new Point(r.x + r.width, r.y + r.height));
		Rectangle blRect = new Rectangle(start.x - blockSizeHalf, start.y - blockSizeHalf, (end.x - start.x) + blockSize, (end.y - start.y)
			+ blockSize);
		Point bc = Ground.positionToBlockCentre(new Point(start.x - blockSizeHalf + (blRect.width / 2), start.y - blockSizeHalf + (blRect.height / 2)));

		int widtCount = blRect.width / 2 / blockSize;
		int heightCount = blRect.height / 2 / blockSize;

		for (int x = 0; x <= widtCount; x++) {
			for (int y = 0; y <= heightCount; y++) {
				int px = (x * blockSize) + bc.x;
				int py = (y * blockSize) + bc.y;
				Block b;

				if (blRect.contains(px, py)) {
					b = blocksPositionMap.get(getKeyFromPos(px, py));
					if (b != null) {
						blocks.add(b);
					}
				}

				px -= 2 * x * blockSize;
				if (blRect.contains(px, py)) {
					b = blocksPositionMap.get(getKeyFromPos(px, py));
					if (b != null) {
						blocks.add(b);
					}
				}

				py -= 2 * y * blockSize;
				if (blRect.contains(px, py)) {
					b = blocksPositionMap.get(getKeyFromPos(px, py));
					if (b != null) {
						blocks.add(b);
					}
				}

				px += 2 * x * blockSize;
				if (blRect.contains(px, py)) {
					b = blocksPositionMap.get(getKeyFromPos(px, py));
					if (b != null) {
						blocks.add(b);
					}
				}
			}
		}

		return blocks;
	}

	public static HashSet<Point> getCodedPositionsInRectangle(Rectangle r) {
		HashSet<Point> points = new HashSet<>();
		Point p;

		// Example: r=(0,0,40,20) gives blRect (-10,-10,60,40), centre (20,0) and one block of
		// reach on each side; row y=-20 falls outside, leaving 6 centres in 3 columns and 2 rows.
		Point start = Ground.positionToBlockCentre(new Point(r.x, r.y));
		Point end = Ground.positionToBlockCentre(new Point(r.x + r.width, r.y + r.height));
		Rectangle blRect = new Rectangle(start.x - (blockSize / 2), start.y - (blockSize / 2), (end.x - start.x) + blockSize, (end.y - start.y)
			+ blockSize);
		Point bc = Ground.positionToBlockCentre(new Point(start.x - (blockSize / 2) + (blRect.width / 2), start.y - (blockSize / 2)
			+ (blRect.height / 2)));

		int widtCount = blRect.width / 2 / blockSize;
		int heightCount = blRect.height / 2 / blockSize;

		for (int x = 0; x <= widtCount; x++) {
			for (int y = 0; y <= heightCount; y++) {
				p = getBlockPosition(bc, x, y, 0, false);
				if (p != null) {
					// Rectangle.contains includes the left and top edges but not the right and
					// bottom ones; blRect's half-block margin keeps the wanted centres strictly
					// inside.
					if (blRect.contains(p)) {
						points.add(p);
					}
				}

				p = getBlockPosition(bc, -x, y, 0, false);
				if (p != null) {
					if (blRect.contains(p)) {
						points.add(p);
					}
				}

				p = getBlockPosition(bc, x, -y, 0, false);
				if (p != null) {
					if (blRect.contains(p)) {
						points.add(p);
					}
				}

				p = getBlockPosition(bc, -x, -y, 0, false);
				if (p != null) {
					if (blRect.contains(p)) {
						points.add(p);
					}
				}

			}
		}
		return points;
	}

	public static HashSet<Point> getBlockPositionsInCircle(Point bc, int radius) {
		HashSet<Point> points = new HashSet<>();

		// bc is used as given, not snapped, so the results are whole-block offsets from it; axis
		// duplicates collapse in the set.
		int count = radius / blockSize;
		int radius2 = radius * radius;

		for (int x = 0; x <= count; x++) {
			for (int y = 0; y <= count; y++) {
				Point p = getBlockPosition(bc, x, y, radius2, true);
				if (p != null) {
					points.add(p);
				}

				p = getBlockPosition(bc, -x, y, radius2, true);
				if (p != null) {
					points.add(p);
				}

				p = getBlockPosition(bc, x, -y, radius2, true);
				if (p != null) {
					points.add(p);
				}

				p = getBlockPosition(bc, -x, -y, radius2, true);
				if (p != null) {
					points.add(p);
				}

			}
		}
		return points;
	}

	/**
	 * Return ArrayList of blocks in circle
	 *
	 * @param bc
	 *        center point
	 * @param radius
	 *        in pixel
	 * @return ArrayList reference
	 */
	public ArrayList<Block> getDirectlyBlocksInCircle(Point bc, int radius) {
		ArrayList<Block> blocks = new ArrayList<>();

		// The centre is snapped here, unlike in getBlockPositionsInCircle.
		bc = Ground.positionToBlockCentre(bc);
		int count = radius / blockSize;
		int radius2 = radius * radius;

		// Results go into a list, so blocks on the centre row or column are added twice and the
		// centre block four times.
		for (int x = 0; x <= count; x++) {
			for (int y = 0; y <= count; y++) {
				Point p = getBlockPosition(bc, x, y, radius2, true);
				if (p != null) {
					Block sb = blocksPositionMap.get(getKeyFromPos(p.x, p.y));
					if (sb != null) {
						blocks.add(sb);
					}
				}

				p = getBlockPosition(bc, -x, y, radius2, true);
				if (p != null) {
					Block sb = blocksPositionMap.get(getKeyFromPos(p.x, p.y));
					if (sb != null) {
						blocks.add(sb);
					}
				}

				p = getBlockPosition(bc, x, -y, radius2, true);
				if (p != null) {
					Block sb = blocksPositionMap.get(getKeyFromPos(p.x, p.y));
					if (sb != null) {
						blocks.add(sb);
					}
				}

				p = getBlockPosition(bc, -x, -y, radius2, true);
				if (p != null) {
					Block sb = blocksPositionMap.get(getKeyFromPos(p.x, p.y));
					if (sb != null) {
						blocks.add(sb);
					}
				}

			}
		}
		return blocks;
	}

	public static Point getBlockPosition(Point bc, int x, int y, int radius2, boolean circle) {
		// x and y are offsets in blocks, turned into pixels relative to bc.
		int px = (x * blockSize) + bc.x;
		int py = (y * blockSize) + bc.y;

		if (circle) {
			// Points at exactly the radius are excluded, and radius 0 excludes everything;
			// non-circle mode always returns the point.
			if (((bc.x - px) * (bc.x - px) + (bc.y - py) * (bc.y - py)) < radius2) {
				return new Point(px, py);
			}
		}
		else {
			return new Point(px, py);
		}
		return null;
	}

	/**
	 *
	 * @param sb
	 *        block to insert
	 */
	private void insertAndUpdateBox(Block sb) {
		// put replaces any block already stored under the same key; neighbours are linked after
		// the block is in the map.
		blocksPositionMap.put(sb.codedPosition, sb);
		sb.setBlockNeighbors(this);

		// A map of size one means this is the first block since clear(), so the extremes restart
		// from it instead of from the (0,0) reset.
		if (blocksPositionMap.size() == 1) {
			min.x = sb.position.x;
			min.y = sb.position.y;
			max.x = sb.position.x;
			max.y = sb.position.y;
		}
		else {
			if (min.x > sb.position.x) {
				min.x = sb.position.x;
			}
			if (min.y > sb.position.y) {
				min.y = sb.position.y;
			}
			if (max.x < sb.position.x) {
				max.x = sb.position.x;
			}
			if (max.y < sb.position.y) {
				max.y = sb.position.y;
			}
		}
		// Example: centres (0,0) and (40,20) give bigBox (-10,-10,60,40).
		bigBox = new Rectangle(min.x - blockSizeHalf, min.y - blockSizeHalf, (max.x - min.x) + blockSize, (max.y - min.y) + blockSize);
	}

	/**
	 * Add new block
	 *
	 * @param p
	 *        position Point
	 * @param blockName
	 *        name of the block
	 * @return reference to a new block
	 */
	public Block addNewBlock(Point p, String blockName) {
		// Both branches build a new block and insert it, replacing any block already there; the
		// lookup only decides whether the existing block's stored position or the freshly snapped
		// p is used.
		Block sb = getBlockByPos(p);
		if (sb == null) {
			p = Ground.positionToBlockCentre(p);
			sb = Blocks.getBlock(blockName, p);
			insertAndUpdateBox(sb);
		}
		else {
			sb = Blocks.getBlock(blockName, sb.position);
			insertAndUpdateBox(sb);
		}
		return sb;
	}

	private static void add4Points(HashSet<Point> blocksPos, Point center, int x, int y) {
		// Mirrors one offset into all four quadrants, snapping each point; offsets of 0 produce
		// duplicates that the set absorbs.
		blocksPos.add(Ground.positionToBlockCentre(new Point(center.x + x, center.y + y)));
		blocksPos.add(Ground.positionToBlockCentre(new Point(center.x - x, center.y + y)));
		blocksPos.add(Ground.positionToBlockCentre(new Point(center.x - x, center.y - y)));
		blocksPos.add(Ground.positionToBlockCentre(new Point(center.x + x, center.y - y)));
	}

	public static HashSet<Point> getEllipseBlocksPositions(Point center, int radiusX, int radiusY) {
		// Midpoint ellipse walk in block units; it yields the outline only, not the filled area.
		center = Ground.positionToBlockCentre(center);
		HashSet<Point> blocksPos = new HashSet<>();
		radiusX /= blockSize;
		radiusY /= blockSize;

		// Radii under one block, after integer division, return an empty set.
		if (radiusX < 1) {
			return blocksPos;
		}
		if (radiusY < 1) {
			return blocksPos;
		}

		// The first region starts at (radiusX, 0) and steps y each iteration, stepping x inward
		// when the error passes the midpoint. Example: radii 40 and 40, which is 2 blocks, give 12
		// outline positions: (±2,0), (±2,±1), (0,±2) and (±1,±2) blocks.
		int twoAsquare = 2 * radiusX * radiusX;
		int twoBsquare = 2 * radiusY * radiusY;
		int x = radiusX;
		int y = 0;
		int changeX = radiusY * radiusY * (1 - (2 * radiusX));
		int changeY = radiusX * radiusX;
		int err = 0;
		int stopX = twoBsquare * radiusX;
		int stopY = 0;

		while (stopX >= stopY) {
			add4Points(blocksPos, center, x * blockSize, y * blockSize);
			y++;
			stopY += twoAsquare;
			err += changeY;
			changeY += twoAsquare;
			if ((2 * err) + changeX > 0) {
				x--;
				stopX -= twoBsquare;
				err += changeX;
				changeX += twoBsquare;
			}
		}
		// The second region starts at (0, radiusY), steps x instead and ends when the slope passes
		// -1, joining the first region's arc.
		x = 0;
		y = radiusY;
		changeX = radiusY * radiusY;
		changeY = radiusX * radiusX * (1 - (2 * radiusY));
		err = 0;
		stopX = 0;
		stopY = twoAsquare * radiusY;
		while (stopX <= stopY) {
			add4Points(blocksPos, center, x * blockSize, y * blockSize);
			x++;
			stopX += twoBsquare;
			err += changeX;
			changeX += twoBsquare;
			if ((2 * err) + changeY > 0) {
				y--;
				stopY -= twoAsquare;
				err += changeY;
				changeY += twoAsquare;
			}
		}
		return blocksPos;
	}
}
