/*
 * Instant lightning beam that strikes once and then lingers as a fading line. On its first run it
 * casts a ray of length velocity along angle. Every object of another origin in each crossed block
 * is shocked, and tangible mortal ones are damaged. The beam stops after the block holding a
 * shield or solid object. It registers itself in every block it crossed until die removes it
 * again.
 */
package hom.objs.projectile;

import hom.Block;
import hom.Global;
import hom.LAN.events.DrawObj;
import hom.LAN.events.DrawObjLine;
import hom.Obj;
import hom.Trigonometry;

import java.awt.Point;
import java.util.ArrayList;

public class Flash extends Projectile {
	
	Point end = null;
	ArrayList<Block> rayBlocks = new ArrayList<Block>();
	/**
	 * Ensures the beam is cast only on the first run; later ticks just count down.
	 */
	boolean first = true;

	public Flash(Point pos) {
		super(pos);
		width = 10;
		height = 10;
		maxEnergy = 50;
		energy = maxEnergy;
		decay = 0;
		immortal = true;
	}

	@Override
	public void run() {
		if (energy > 0 && first) {
			// maxEnergy is reused as the starting duration, so getDrawEvent's duration/maxEnergy
			// fades from 1 to 0.
			maxEnergy = (short)duration;
			Point p = Trigonometry.pointOnCircle(position, velocity, angle);
			rayBlocks = Global.WORLD.ground.getRayBlocksArray(position, p, true, true);
			boolean endBeam = false;
			for (Block b : rayBlocks) {
				if (b.getObjsSize() > 0)
					for (Obj o : b.getObjs()) {
						if (originID != o.originID) {
							if (!o.dead)
								o.applyScript("skill shock 18 18 " + playerID);

							// The blocker is shocked above but never damaged, and break only
							// leaves the object loop, so its block is still added before the beam
							// stops.
							if (o.isShield()) {
								endBeam = true;
								break;
							}
							if (o.isSolid()) {
								endBeam = true;
								break;
							}
							if (!o.dead && o.isTangible() && !o.immortal && o.energy > 0) {
								o.processDamage(this, p);
								processFragsAndScore(o);
							}
						}
					}
				b.addObj(this);
				end = b.position;
				if (endBeam)
					break;
			}
			first = false;
		}
		duration--;
		if (duration <= 0)
			energy = 0;
	}

	@Override
	public void die() {
		super.die();
		for (Block b : rayBlocks)
			b.removeObj(this);
	}

	@Override
	public int takeDamage(Obj o) {
		return 0;
	}

	@Override
	public DrawObj getDrawEvent() {
		// Null until the first run has cast the ray and set end.
		if (end != null)
		return new DrawObjLine(position.x, position.y, end.x, end.y, 1, (float)duration / (float)maxEnergy, getSkills());
		return null;
	}

	@Override
	public boolean isPervasive() {
		return true;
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
	public int getLayerDefault() {
		return 5;
	}
}
