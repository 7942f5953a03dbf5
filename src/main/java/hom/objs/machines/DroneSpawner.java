/*
 * Destructible spawner that, while it has energy, counts down and periodically adds a DronFire
 * object to the world, glowing and switching frame shortly before each spawn. Falling energy makes
 * it smoke and then burn, water makes it shock, and death adds a large burn. Targeting state is
 * built from block offsets around it (initViewPoints) and from objects found in viewed blocks
 * (tryToSetTargets); both are public and filled only when called.
 */
package hom.objs.machines;

import hom.Block;
import hom.Global;
import hom.Ground;
import hom.LAN.events.DrawObj;
import hom.Obj;
import hom.Objs;
import hom.skills.SkillBurn;
import hom.skills.SkillModified;
import hom.skills.SkillShine;
import hom.skills.SkillShock;
import hom.skills.SkillSmoke;

import java.awt.Point;
import java.util.ArrayList;
import java.util.HashSet;

public class DroneSpawner extends Obj {
	int duration = 0;
	int delay = 0;
	int maxDelay = 6;
	boolean charged = false;
	/**
	 * Used in the shown code only as a public value; initViewPoints takes its own range.
	 */
	public int attackRange = 700;
	/**
	 * spawnDrone counts down from this value, one step per run call while energy is above 0.
	 */
	int spawnDroneDelay = 800;
	int spawnDrone;
	public ArrayList<Point> viewPoints = null;
	public HashSet<Obj> targetObjs = new HashSet<Obj>();

	public DroneSpawner(Point position) {
		super(position);
		width = 78;
		height = 78;
		maxEnergy = 200;
		energy = maxEnergy;
		decay = 90;
		// With decayOn false, energy drops only from outside damage, not from decay.
		decayOn = false;
		spawnDrone = spawnDroneDelay;
	}

	/**
	 * The ellipse is taken around position but each point is stored relative to the block centre:
	 * a block at (150,200) with centre (100,200) gives offset (50,0).
	 */
	public void initViewPoints(int range) {
		Point pos = Ground.positionToBlockCentre(position);
		viewPoints = new ArrayList<Point>();
		for (Point p : Ground.getEllipseBlocksPositions(position, range, range)) {
			viewPoints.add(new Point(p.x - pos.x, p.y - pos.y));
		}
	}

	public void tryToSetTargets(HashSet<Block> viewedBlocks) {
		// Adds every living, non-dead object other than itself; the set skips duplicates and
		// nothing is ever removed here, so dead objects stay until something else clears them.
		for (Block b : viewedBlocks) {
			if (b.getObjsSize() > 0) {
				for (Obj o : b.getObjs()) {
					if (!targetObjs.contains(o) && o != this && !o.dead
							&& o.living) {
						targetObjs.add(o);
					}
				}
			}
		}
	}

	public void run() {
		if (energy > 0) {
			// The float cast avoids integer division, which would give 0 for any energy below
			// maxEnergy.
			float enRatio = (float) energy / maxEnergy;

			// Both bounds are strict, so at 200 max energy 120 (0.6) smokes, 100 (0.5) does
			// neither, and 80 (0.4) burns; these scripts run again on every tick the condition
			// holds.
			if (enRatio < .7 && enRatio > .5)
				applyScript("skill smoke 1 1");

			if (enRatio < .5)
				applyScript("skill burn 1 1 " + playerID);

			if (skills.containsKey("water"))
				applyScript("skill shock 4 4 " + playerID);

			spawnDrone();
		}
		// Runs even at zero energy, so base behaviour continues after the spawner is spent.
		super.run();
	}

	private void spawnDrone() {
		// A spawn happens on the call after the counter reaches 0, so one cycle takes 801 calls
		// with energy above 0.
		if (spawnDrone == 0) {
			spawnDrone = spawnDroneDelay;
			Obj o = Objs.getObj("DronFire", position);
			Global.WORLD.addObject(o);

		} else {
			spawnDrone--;
			// At 50 ticks left the frame switches to mode 0 and a shine starts, warning of the
			// coming spawn.
			if (spawnDrone == 50) {
				mode = 0;
				applyScript("skill shine 220  -1 -1 3");
			}
			// At 750 (50 ticks after a reset to 800) the frame returns to mode 1 and the shine is
			// removed.
			if (spawnDrone == spawnDroneDelay - 50) {
				mode = 1;
				skills.remove("shine");
			}
		}
	}

	@Override
	public boolean showUseHint() {
		return true;
	}

	@Override
	public DrawObj getDrawEvent() {
		// Dead uses 4048 regardless of mode; alive uses 4046 for mode 0 and 4047 otherwise.
		if (dead)
			return new DrawObj(position.x, position.y - 2, 4048, getSkills());
		else {
			if (mode == 0) {
				return new DrawObj(position.x, position.y - 2, 4046,
						getSkills());
			} else {
				return new DrawObj(position.x, position.y - 2, 4047,
						getSkills());
			}
		}
	}

	@Override
	public int getLayerDefault() {
		return -2;
	}

	@Override
	public boolean isTangible() {
		if (dead)
			return false;
		return true;
	}

	@Override
	public void die() {
		super.die();
		// The burn is applied after super.die(), so it lands on the already dead object.
		applyScript("skill burn 15 15 " + playerID);
	}

	public void applySkill(String[] val) {
		super.applySkill(val);
		// Each branch checks val[1] alone, so at most one of them matches a given entry.
		if (val[1].equals("modified"))
			addSkill(new SkillModified("modified", this, Integer
					.parseInt(val[2]), Integer.parseInt(val[3]), Byte
					.parseByte(val[4]), Byte.parseByte(val[5])));
		if (val[1].equals("shock"))
			addSkill(new SkillShock("shock", this, Integer.parseInt(val[2]),
					Integer.parseInt(val[3]), Byte.parseByte(val[4])));
		if (val[1].equals("shine"))
			addSkill(new SkillShine("shine", this, Integer.parseInt(val[2]),
					Integer.parseInt(val[3]), Integer.parseInt(val[4]), Integer
							.parseInt(val[5])));
		if (val[1].equals("smoke"))
			addSkill(new SkillSmoke("smoke", this, Integer.parseInt(val[2]),
					Integer.parseInt(val[3])));
		// Freeze cancels a burn: if freeze is present it is terminated and no burn is added or
		// extended.
		if (val[1].equals("burn")) {
			if (skills.containsKey("freeze"))
				skills.get("freeze").terminateSkill();
			else if (!skills.containsKey("burn"))
				addSkill(new SkillBurn("burn", this, Integer.parseInt(val[2]),
						Integer.parseInt(val[3]), Byte.parseByte(val[4])));
			else {
				// An existing burn is extended, not stacked: duration 5 plus a new 1 becomes 6,
				// maxDuration resets to 6, and the origin player becomes the latest one.
				SkillBurn burn = (SkillBurn) skills.get("burn");
				burn.duration += Integer.parseInt(val[2]);
				burn.maxDuration = burn.duration;
				burn.originPlayerID = Byte.parseByte(val[4]);
			}
		}
	}
}
