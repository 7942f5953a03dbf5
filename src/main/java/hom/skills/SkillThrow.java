/*
 * Charges a throw: each run raises delay by one up to maxDelay, and that ratio later scales the
 * projectile's lifetime and speed. Ending the skill throws unless the owner is paralyzed. If the
 * owner dies while charging, the projectile is dropped instead. Both paths spend one ammoType and
 * flag the weapons to recheck ammo.
 */
package hom.skills;

import hom.Global;
import hom.Obj;
import hom.Objs;
import hom.Player;
import hom.Sounds;
import hom.Trigonometry;
import hom.objs.projectile.Projectile;

import java.awt.Point;

public class SkillThrow extends Skill {
	
	public int delay;
	public int maxDelay;
	public int speed;
	
	String projectileClass;
	String ammoType;
	int dispersion;
	int duration;
	Sounds sound;

	public SkillThrow(String name, Obj o, int time, int maxTime, int duration, String projectileClass, String ammoType, int dispersion, int speed, Sounds sound) {
		super(name, o);
		this.delay = time;
		this.maxDelay = maxTime;
		
		this.projectileClass = projectileClass;
		this.ammoType = ammoType;
		this.dispersion = dispersion;
		this.speed = speed;
		this.duration = duration;
		
		this.sound = sound;
	}
	
	public void terminateSkill() {
		if (!owner.paralyzed) {
			throwProjectile();
			finished = true;
		}
		else {
			finished = true;
		}
	}

	public void run() {
		if (!owner.dead) {
			// Clamping keeps delay/maxDelay from exceeding 1 however long the charge is held.
			if (delay>=maxDelay)
				delay = maxDelay;
			else
				delay++;
		}
		else {
			dropProjectile();
			finished = true;
		}
	}
	
	public byte getPlayerSkillID() {
		return 63;
	}

	public byte getSkillValue() {
		return (byte)(255.0f*delay/maxDelay);
	}

	public String getSkillParams() {
		return "skill "+name+" "+delay+" "+maxDelay
			+" "+duration+" "+projectileClass+" "+dispersion+" "+speed+";";
	}
	
	
	public void throwProjectile() {
		int targetAngle = Trigonometry.getAngle(owner.position, owner.target);
		Point pos = Trigonometry.pointOnCircle(owner.position, 40, targetAngle);
		// The spawn point is 40 units toward the target. If ground blocks the ray, no ammo is
		// spent and the owner talks for 30 ticks with text 597 instead.
		if (Global.WORLD.ground.isRayFree(owner.position, pos)) {
			owner.getWeapons().removeAmmo(ammoType, 1);
			Projectile projectile = (Projectile)Objs.getObj(projectileClass, pos);			
			
			// For example, delay 15 of maxDelay 30 gives a ratio of 0.5, so a duration of 100 and
			// a speed of 20 become 50 and 10.
			float maxSpeedRatio = (float)delay / (float)maxDelay;
			projectile.setProjectile((int)(duration*(maxSpeedRatio)), (int)(speed*(maxSpeedRatio)),
					targetAngle, owner.originID, owner.playerID, owner.getGroupID());
			Global.WORLD.addObject(projectile);
			Player.setSoundEffect(pos, 1500, -owner.id, sound, false);
			owner.getWeapons().checkAmmo = true;
		}
		else {
			owner.applyScript("skill talk 30 597");
		}
	}
	
	public void dropProjectile() {
		System.out.println("Object "+projectileClass+" was dropped...");
		int targetAngle = Trigonometry.getAngle(owner.position, owner.target);
		Point pos = Trigonometry.pointOnCircle(owner.position, 40, targetAngle);
		
		// A blocked spawn point falls back to the owner's own position.
		if (!Global.WORLD.ground.isRayFree(owner.position, pos)) {
			pos = owner.position;
		}

		owner.getWeapons().removeAmmo(ammoType, 1);
		Projectile projectile = (Projectile)Objs.getObj(projectileClass, pos);
		// Lifetime and speed are both zero here, unlike a charged throw.
		projectile.setProjectile(0, 0, targetAngle, owner.originID, owner.playerID, owner.getGroupID());
		Global.WORLD.addObject(projectile);
		Player.setSoundEffect(pos, 1500, -owner.id, sound, false);
		owner.getWeapons().checkAmmo = true;
	}
}
