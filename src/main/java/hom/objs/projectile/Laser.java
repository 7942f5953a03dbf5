/*
 * Laser beam that hits along a fixed 2000-unit ray in a single tick and then shows as a fading
 * line. It uses the same cast as the lightning beam but burns instead of shocking. Only shields
 * and objects that are both immortal and solid stop it, so mortal solid objects are damaged and
 * the beam passes on. It registers in every crossed block, leaves them in die, and ignores every
 * applied skill.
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

public class Laser extends Projectile {

	Point end = null;
	ArrayList<Block> rayBlocks = new ArrayList<Block>();
	boolean first = true;

	public Laser(Point pos) {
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
			maxEnergy = (short)duration;
			// The ray length is fixed at 2000 rather than taken from velocity.
			Point p = Trigonometry.pointOnCircle(position, 2000, angle);
			rayBlocks = Global.WORLD.ground.getRayBlocksArray(position, p, true, true);
			boolean endBeam = false;
			for (Block b : rayBlocks) {
				if (b.getObjsSize() > 0)
					for (Obj o : b.getObjs()) {
						if (originID != o.originID) {
							if (!o.dead)
								o.applyScript("skill burn 15 15 " + playerID);

							if (o.isShield()) {
								endBeam = true;
								break;
							}
							// A mortal solid object does not stop the beam; it falls through to
							// the damage check below.
							if (o.immortal && o.isSolid()) {
								endBeam = true;
								break;
							}
							if (!o.dead && o.isTangible() && !o.immortal && o.energy > 0) {
								o.processDamage(this, p);
								processFragsAndScore(o);
							}
						}
					}
				// Every crossed block, including the one where the beam stops, lists the laser
				// until die removes it.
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
		return 100;
	}

	@Override
	public DrawObj getDrawEvent() {
		if (end != null)
			return new DrawObjLine(position.x, position.y, end.x, end.y, 0, (float)duration / (float)maxEnergy, getSkills());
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

	/**
	 * Empty, so any script aimed at the laser, such as a burn, has no effect.
	 */
	@Override
	public void applySkill(String[] val) {
	}
}
