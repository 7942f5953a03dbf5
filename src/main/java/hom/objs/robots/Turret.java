/*
 * A laser turret with 1000 energy and gravity off. It attacks while mode is below 3 and otherwise
 * drops its target and switches to the other idle texture. On death it adds an explosion, a random
 * talk line and a sound before Robot's death burn. Contact uses Robot's timed bite.
 */
package hom.objs.robots;

import hom.Global;
import hom.Guns;
import hom.Player;
import hom.Sounds;
import hom.Trigonometry;
import hom.objs.misc.Explosion;

import java.awt.Point;

public class Turret extends Robot {

	public Turret(Point pos) {
		super(pos);
		maxEnergy = 1000;
		energy = maxEnergy;
		
		width = 48;
		height = 78;
		
		movingTreshold = 30;
		
		weapons.addWeapon(Guns.turret_laser);
		weapons.addAmmo("fusion_cell", 10000);
		
		attackRange = 1000;
		attackRangeTreshold = 200;
		
		gravityOn = false;
		
		
	}
	
	int tex_idle = 2300;
	

	@Override
	public void modifyMoving() {
		walkSpeed = 2;
		jumpAcceleration = -7;
		jumpLength = 10;
	}

	@Override
	public void run() {
		// At mode 3 and above the target is cleared each tick, so the turret stops aiming.
		if (mode< 3) {
			tex_idle = 2300;
			tryToAttack(false);	
		}
		else {
			targetObj = null;
			tex_idle = 2299;
		}
		
		super.run();
	}
		
	@Override
	public void setAnimationID() {
		// Every branch picks tex_idle, so only mode changes the look; at zero energy animID is
		// left as it is.
		if (energy > 0)
		if (left || right) {
			if (leftPosition())
				animID = tex_idle;
			else 
				animID = tex_idle;
		}
		else
			if (leftPosition())
				animID = tex_idle;
			else
				animID = tex_idle;
	}
	
	@Override
	public void die() {
		Global.WORLD.addObject(new Explosion(position,150, 100,1200,60, 20, playerID,originID,getGroupID(), 6, true));	
		animLoop = false;
		animatioIncrease = true;
		animProgress = 0;
		
		int textID = Trigonometry.randInt(120, 122);
		
		applyScript("skill talk 5 "+textID);
		
		Player.setSoundEffect(position,1500, id,Sounds.RAT_DIE, true);
		
		if (leftPosition())
			animID = 2301;
		else
			animID = 2301;
		
		if (skills.containsKey("burn")) {
			if (down)
				animID = 2301;
			else
				animID = 2301;
		}
		
		
		
		super.die();
	}
	


	@Override
	public void collide() {
		robotCollide();
	}

	
	@Override
	public int getDamageBySkill(int skillID) {
		// Skills 1 and 13 do 3 damage, 24 and 25 do 4, and any other skill does none.
		if (skillID == 1)
			return 3;
		if (skillID == 13)
			return 3;
		if (skillID == 24 || skillID == 25)
			return 4;
		
		return 0;
	}
	
}
