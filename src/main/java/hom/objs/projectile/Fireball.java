/*
 * Fireball that flies in a straight line and bursts into a ring of burning gasoline pools. Each
 * tick, run moves it by velocity along angle and calls explode on the first of three triggers:
 * overlapping a tangible object of another origin, hitting the map, or coming to rest once
 * duration has run out. explode places a burning GasolineSmall on each distinct block its rays
 * reach. It is immortal and takeDamage returns 0, so within this class only those triggers zero
 * its energy.
 */
package hom.objs.projectile;

import hom.Block;
import hom.Global;
import hom.Ground;
import hom.LAN.events.DrawObj;
import hom.LAN.events.DrawObjIntangible;
import hom.Obj;
import hom.Trigonometry;
import hom.objs.traps.GasolineSmall;
import hom.skills.SkillAntigravity;
import hom.skills.SkillShine;

import java.awt.Point;
import java.util.HashSet;

public class Fireball extends Projectile {

	public Fireball(Point pos) {
		super(pos);
		width = 10;
		height = 10;
		maxEnergy = 50;
		energy = maxEnergy;
		decay = 0;
		applyScript("skill shine 100 -1 -1 1");
		immortal = true;
	}

	@Override
	public void run() {
		newPosition = new Point(position.x, position.y);
		Point movePos = Trigonometry.pointOnCircle(position, velocity, angle);
		Point colPos = testMapCollision(movePos.x - position.x, movePos.y - position.y, false);
		HashSet<Obj> interactingObjs = testObjsCollision();
		// Records an object hit so the wall and landing checks below do not call explode a second
		// time in the same tick.
		boolean exploded = false;
		for (Obj o : interactingObjs)
			if (originID != o.originID)
				if (o.isTangible()) {
					explode();
					energy = 0;
					exploded = true;
					break;
				}
		if (colPos != null) {
			if (!exploded)
				explode();
			energy = 0;
		} else {
			duration--;
			// Once the flight time is spent it keeps flying while testFalling reports falling, and
			// bursts on the first tick it does not.
			if (duration <= 0) {
				falling = testFalling(3);
				if (!falling && !exploded) {
					explode();
					energy = 0;
				}
			}
		}
		move();
	}

	public void explode() {
		// Takes a fresh ID from the world counter; every pool spawned below shares it, and so does
		// the fireball from here on.
		originID = Global.WORLD.objIndex.getAndIncrement();
		HashSet<Block> explosionBlocks = new HashSet<Block>();
		// Casts a ray from the centre to each block position on a 30 by 30 ellipse and keeps the
		// block where that ray ends; the set collapses rays that end on the same block, so each
		// block gets one pool.
		for (Point p : Ground.getEllipseBlocksPositions(position, 30, 30))
			explosionBlocks.add(Global.WORLD.ground.getRayBlocksEndingBlock(position, p, false));
		for (Block b : explosionBlocks) {
			GasolineSmall p = new GasolineSmall(b.position);
			p.setPlayerID(playerID);
			p.setOriginID(originID);
			p.setGroupID(getGroupID());
			p.applyScript("skill burn 100 100 " + playerID);
			Global.WORLD.addObject(p);
		}
	}

	@Override
	public int takeDamage(Obj o) {
		return 0;
	}

	@Override
	public DrawObj getDrawEvent() {
		return new DrawObjIntangible(position.x, position.y, (float)energy / (float)maxEnergy, 3, getSkills());
	}

	@Override
	public boolean isPervasive() {
		return false;
	}

	@Override
	public boolean isTangible() {
		return false;
	}

	@Override
	public boolean isSemipervasive() {
		return true;
	}

	@Override
	public void applySkill(String[] val) {
		// val is a split script line: "skill shine 100 -1 -1 1" gives val[1] "shine" and four int
		// arguments. Only shine and antigravity are handled and the base handler is not called, so
		// other skill names are ignored.
		if (val[1].equals("shine"))
			addSkill(new SkillShine("shine", this, Integer.parseInt(val[2]), Integer.parseInt(val[3]), Integer.parseInt(val[4]), Integer.parseInt(val[5])));
		if (val[1].equals("antigravity"))
			addSkill(new SkillAntigravity("antigravity", this, Integer.parseInt(val[2]), Integer.parseInt(val[3]), Byte.parseByte(val[4])));
	}
}
