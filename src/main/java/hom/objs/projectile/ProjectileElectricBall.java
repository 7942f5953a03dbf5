/*
 * A bouncing ball of electricity that picks a random speed and heading when created. It moves at
 * half that speed, and shocks any tangible object it touches that is living, solid or semisolid
 * and has another origin. It also reapplies a shock to itself every tick. It bounces off the map
 * with random jitter instead of dying, takes no damage, reports itself intangible, and spawns an
 * Explosion in die(). shoot() fires an electrogun projectile that inherits the ball's origin,
 * player and group.
 */
package hom.objs.projectile;

import hom.Global;
import hom.Guns;
import hom.LAN.events.DrawObj;
import hom.Obj;
import hom.Objs;
import hom.Player;
import hom.Trigonometry;
import hom.objs.misc.Explosion;

import java.awt.Point;
import java.util.HashSet;

public class ProjectileElectricBall extends Projectile {

	/**
	 * Public can be owned by player and does something. Drawn to the screen,
	 * tangible, affected by physics.
	 */
	public ProjectileElectricBall(Point pos) {
		super(pos);
		
		this.width = 10;
		this.height = 10;
		
		maxEnergy = 50;
		energy = maxEnergy;
		decay = 0;
		
		this.duration = 100;
		immortal = true;
		
		applyScript("skill shine 80 -1 -1 3");
		
		Player.setExplosionEffect(position, 200, 20, 5);
		
		// Both speed and heading come from Trigonometry.randInt.
		velocity = Trigonometry.randInt(40, 50);
		angle = Trigonometry.randInt(0, 359);
	}
	
	@Override
	public int takeDamage(Obj o) {
		return 0; 
	}

	@Override
	public void run() {
		newPosition = new Point(position.x, position.y);

		// Integer halving: velocity 45 moves 22 units per step.
		Point movePos = Trigonometry.pointOnCircle(position, velocity/2, angle);
		// ~ test collisions and bounce
		Point colPos = testMapCollision(movePos.x - position.x, movePos.y - position.y, false);
		HashSet<Obj> interactingObjs = testObjsCollision();
		for (Obj o : interactingObjs) {
			// Hit
			if ((originID != o.originID) && o.isTangible() && (o.living || o.isSemisolid() || o.isSolid())) {
				// The shock is credited to this ball's playerID.
				o.applyScript("skill shock 18 18  "+playerID);
			}
		}
		if (colPos != null) {
			angle = getCollAngle(angle, colPos, false);
			angle = ((angle + Trigonometry.randInt(-15, 15)) + 360) % 360;
		}
		
		// The ball shocks itself every tick with player -1.
		applyScript("skill shock 18 18 -1");
		
		this.move();
	}

	public void shoot(Point fromPos, Point toPos){
		// The projectile spawns 20 units from fromPos toward toPos. Its class, duration, speed and
		// sound come from Guns.electrogun.
		int targetAngle = Trigonometry.getAngle(fromPos, toPos);
		Point pos = Trigonometry.pointOnCircle(fromPos, 20, targetAngle);
		Projectile projectile = (Projectile) Objs.getObj(Guns.electrogun.primarModeClassName , pos);
		projectile.setProjectile(
				Guns.electrogun.primarDuration, 
				Guns.electrogun.primarSpeed, 
				targetAngle, 
				originID, 
				playerID, 
				getGroupID()
				);
		Global.WORLD.addObject(projectile);
		Player.setSoundEffect(pos, 1500, -id, Guns.electrogun.primarSound, false);
	}
	
	@Override
	public DrawObj getDrawEvent() {
		return new DrawObj(position.x, position.y, 60, getSkills());
	}
	
	@Override
	public void die() {
		
		//Bomb
		Global.WORLD.addObject(new Explosion(
				position,
			150, 150, 1000, 60, 10, playerID, originID, getGroupID(), 9, true));
		
		super.die();
	}
	

	@Override
	public boolean isSemipervasive(){
		return true;
	}
	
	@Override
	public boolean isTangible() {
		// Being intangible, the ball is skipped by isTangible() checks such as those in Mine and
		// ProjectileAntigravity.
		return false;
	}

}
