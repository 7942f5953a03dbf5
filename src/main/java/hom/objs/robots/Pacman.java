/*
 * A drone that glows on ground blocks with no sources, shoots electrogun projectiles at its target
 * and steers freely in four directions. Each tick, run updates the glow, moves by the direction
 * flags that the go and stop methods set, fires when a fire flag is on, then moves and runs
 * skills. Gravity is off unless the drone is alive and frozen. applySkill ignores shock and, on
 * control, hands the drone to the closest player.
 */
package hom.objs.robots;

import hom.Block;
import hom.Global;
import hom.Guns;
import hom.Objs;
import hom.Player;
import hom.Trigonometry;
import hom.objs.projectile.Projectile;
import hom.skills.SkillPlayerControl;
import hom.skills.SkillShine;

import java.awt.Point;

public class Pacman extends Dron {
	/**
	 * Glow radius: reset to 1 on a block with sources and grown by one per tick elsewhere, up to
	 * 150.
	 */
	int shineSize = 1;
public Pacman(Point pos) {
	super(pos);
	maxEnergy = 500;
	energy = maxEnergy;
	
	movingTreshold = 30;
	
	attackRange = 316;
	attackRangeTreshold = 30;
	
	maxDelay = 50;
	
	
	// Any follow skill present right after construction is ended, so the drone starts without it.
	if (skills.containsKey("follow"))
		skills.get("follow").terminateSkill();
}


@Override
public void dronShoot(Point fromPos, Point toPos) {
		int targetAngle = Trigonometry.getAngle(fromPos, toPos); 
		// The projectile appears 20 units ahead of the drone along the aim angle, not on the
		// drone's own position.
		Point pos = Trigonometry.pointOnCircle(fromPos, 20, targetAngle);
		Projectile projectile = (Projectile) Objs.getObj(Guns.electrogun.primarModeClassName, pos);
		projectile.setProjectile(Guns.electrogun.primarDuration, Guns.electrogun.primarSpeed, targetAngle, originID, playerID, getGroupID());
		Global.WORLD.addObject(projectile);
		Player.setSoundEffect(pos, 1500, -id, Guns.electrogun.primarSound, false);
}

@Override
public void shotPrimary() {
	// Mode 0 or paralysis blocks firing; both fire methods use the same electrogun shot.
	if (mode != 0 && !paralyzed) {
		dronShoot(position,target);
	}
}

@Override
public void shotSecondary() {
	System.out.println("dron shotSecondary");
	if (mode != 0 && !paralyzed) {
		dronShoot(position,target);
	}
}

@Override
public void run() {
	
	Block b = Global.WORLD.ground.getBlockByPos(position);
	
	if (b!= null) {
		// Any source on the current block ends the glow at once and restarts its growth from 1.
		if (b.sources.size() > 0) {
			if (skills.containsKey("shine")) {
				skills.get("shine").terminateSkill();
			}
			
			shineSize = 1;
		}
		else {
			if (shineSize < 150)
				shineSize++;
			
			if (!skills.containsKey("shine")) {
				// The first sourceless tick creates the shine skill through a script; later ticks
				// only change its radius in place.
				applyScript("skill shine "+shineSize+" -1 -1 "+2);
			}
			else {
				SkillShine shine = (SkillShine) skills.get("shine");
				shine.lightRadius = (byte) shineSize;
			}
		}
		
	}
	
	// Gravity is recomputed every tick, so it stays on only while the drone is alive and frozen.
	gravityOn = false;
	if (!dead)
		if (skills.containsKey("freeze")) {
			gravityOn = true;
		}
	
	weapons.run();

	runAnimationProgress();
	
	// Opposite flags do not cancel: if left and right are both set, right's positive speed wins,
	// and likewise down over up.
	int xmove = 0, ymove = 0;
	if (left) {
		xmove = -walkSpeed;
	}
	
	if (right) 
		xmove = walkSpeed;
	
	if (up) {
		ymove = -walkSpeed;
	}
	
	if (down) 
		ymove = walkSpeed;
	
	testMapCollision(xmove,ymove,false);
	
	if (primaryFire) {
		shotPrimary();
	}
	
	if (secondaryFire) {
		shotSecondary();
	}
	
	if (gravityOn)
		falling = testFalling(Global.GRAVITY);
	
	stop = false;
	
	move();
	
	runSkills();
}

@Override
public void goLeft() {
	left = true;				
}

@Override
public void goRight() {
	right = true;				
}

@Override
public void goUp() {
	up = true;
}

@Override
public void goDown() {
	down = true;
}

@Override
public boolean stopLeft() {
	left = false;
	return true;
}

@Override
public boolean stopRight() {
	right = false;
	return true;
}

@Override
public boolean stopUp() {
	up = false;
	return true;
}

@Override
public boolean stopDown() {
	down = false;
	return true;
}

@Override
public boolean playerCollide() {
	return true;
}

@Override
public void applySkill(String[] val) {
	// Shock is dropped before the parent sees it, so this drone never takes the shock skill.
	if (val[1].equals("shock")) {
		return;
	}
	
	super.applySkill(val);
	
	// Control runs after the parent's handling and binds the drone to the closest player that has
	// a PLAYER entry.
	if (val[1].equals("control")) {
		Player p = Global.WORLD.getClosestPlayer(position, true);
		if (p != null)
			if (p.PLAYER != null) {
				addSkill(new SkillPlayerControl("control", this, p.PLAYER.id));
			}
	}
}


}
