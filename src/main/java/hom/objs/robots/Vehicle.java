/*
 * A large gatling vehicle. Its first run spawns a Cockpit object and holds it at an offset. Each
 * tick it picks a target and walks toward it in bursts counted by movings. It fires while the
 * target is between attackRangeTreshold and attackRange. While ridden it takes the live rider's
 * group. Its applySkill handles only hold and ride, and it is intangible and drawn on layer 5.
 */
package hom.objs.robots;

import hom.Global;
import hom.Guns;
import hom.LAN.events.DrawObj;
import hom.LAN.events.DrawObjAnimated;
import hom.LAN.events.DrawObjAnimatedArmed;
import hom.Obj;
import hom.Objs;
import hom.Player;
import hom.Sounds;
import hom.Trigonometry;
import hom.objs.misc.Explosion;
import hom.skills.SkillHoldWithGun;
import hom.skills.SkillRide;

import java.awt.Point;

public class Vehicle extends Robot {

	/**
	 * Makes the cockpit get created on the first run only, not in the constructor.
	 */
	boolean init = false;
	/**
	 * Walking ticks left: a positive count walks left and a negative count walks right, moving one
	 * step toward zero each tick.
	 */
	int movings = 0;
	
	public Vehicle(Point pos) {
		super(pos);
		maxEnergy = 15000;
		energy = maxEnergy;
		
		width = 148;
		height = 264;
		
		movingTreshold = 200;
		
		decay = 1;
		
		animID = 2410;
		
		weapons.addWeapon(Guns.gatling);
		weapons.addAmmo("bullet", 100000);
		
		System.out.println("CurrentWeaponClass "+weapons.getCurrentWeaponClass());
		
		attackRange = 1000;
		attackRangeTreshold = 200;
		
		
		
	}
	
	@Override
	public byte getGroupID() {
		// A live rider lends its group, so the vehicle sides with whoever rides it; with no rider,
		// or a dead one, it falls back to Robot's group 6.
		if (skills.containsKey("ride")) {
			SkillRide ride = (SkillRide)skills.get("ride");
			Obj o = Global.WORLD.getObjByID(ride.objID);
			
			if (o != null)
				if (!o.dead)
					return o.getGroupID();
		}
		
		return super.getGroupID();
	}
	
	@Override
	public void modifyMoving() {
		walkSpeed = 16;
		jumpAcceleration = -7;
		jumpLength = 10;
	}
	
	
	

	@Override
	public DrawObj getDrawEvent() {
		
		weapons.updateCurrentGun();
		
		if (energy>0)
			return new DrawObjAnimatedArmed(position.x,position.y-74,animID,animProgress,getSkills(),weapons.getDrawCurrentGun());
		else 
			return new DrawObjAnimated(position.x,position.y-74,animID,animProgress,getSkills());
	}

	@Override
	public void setAnimationID() {
		if (energy>0) {
			if (!left && !right) {
				if (leftPosition())
					animID = 2410;
				else 
					animID = 2409;
			}
			else
				if (leftPosition())
					animID = 2411;
				else
					animID = 2412;
		}
	}

	@Override
	public void run() {
		
		if (!init) {
			// No cockpit is spawned if the vehicle is dead or already holds something; the hold
			// script names the new cockpit's id.
			if (!dead && !skills.containsKey("hold")) {
				Obj o = Objs.getObj("Cockpit", position);
				Global.WORLD.addObject(o);
				
				applyScript("skill hold "+o.id+" 0 -80 0;"); 
			}
			init = true;
		}
		
		
		screenForTarget();
		
		if (targetObj!=null) {
			int dist = Trigonometry.twoPointDistance(position, targetObj.position);
			
			target = new Point(targetObj.position.x,targetObj.position.y);
			
			left = false;
			right = false;
			
			if (isAttackPossible(position,targetObj.position, true)) {
				if (dist < viewRange && movings == 0 && Math.abs(position.x - targetObj.position.x) > movingTreshold) {
					// Truncating int division rounds toward zero to a multiple of 8. For example,
					// x 1000 against 600 with speed 16 gives 400/16=25, then 25/8*8=24 ticks
					// walking left; -400 gives -24 ticks walking right.
					movings = ((position.x - targetObj.position.x)/walkSpeed)/8*8;
				}
				
				// Overlapping the target cancels any walk burst.
				if (box.intersects(targetObj.box) || box.contains(targetObj.position))
					movings = 0;
			}
			
			
			if (movings != 0) {
				if (movings > 0) {
					left = true;
					right = false;
					movings--;
				}
				
				if (movings < 0) {
					right = true;
					left = false;
					movings++;
				}
			}
			else {
				left = false;
				right = false;
			}
			
			
			// A target closer than the threshold, or beyond range, gets AttackStop, which Robot
			// leaves empty.
			if ((dist<=attackRange) && (dist >= attackRangeTreshold)) {
				tryToAttack(true);
			}
			else
				AttackStop();
		}
		else {
			left = false;
			right = false;
		}
		
		super.run();
	}

	@Override
	public void die() {
		Global.WORLD.addObject(new Explosion(position,300, 125,1200,60, 20, playerID,originID,getGroupID(), 6, true));
		super.die();
	}

	

	@Override
	public void collide() {
		if (!dead) {
		Player.setSoundEffect(position,600, id,Sounds.MINE_ACTIVATE, true);
		robotCollide();
		}
	}
	

	@Override
	public int getDamageBySkill(int skillID) {
		if (skillID == 1)
			return 3;
		if (skillID == 13)
			return 3;
		if (skillID == 24 || skillID == 25)
			return 4;
		
		return 0;
	}

	@Override
	public void applySkill(String[] val) {
		// Robot's handler is not called, so other skill names such as burn or freeze have no
		// effect on the vehicle.
		if (val[1].equals("hold")) {
			addSkill(new SkillHoldWithGun("hold",this, Integer.parseInt(val[2]),Integer.parseInt(val[3]),Integer.parseInt(val[4])));
		}
		if (val[1].equals("ride")) {
			// Ride reads val[6] as its flag and skips val[5].
			addSkill(new SkillRide("ride",this, Integer.parseInt(val[2]),Integer.parseInt(val[3]),Integer.parseInt(val[4]),Boolean.parseBoolean(val[6])));
		}
	}	
	
	@Override
	public boolean isTangible() {
		return false;
	}

	@Override
	public int getLayerDefault() {
		return 5;
	}
	
	
	
}
