/*
 * A short-lived melee strike that steps along its angle each tick. It bounces off the map, leaving
 * dust, and dies there, or dies once its duration counts down to zero. On contact it shoves living
 * targets sideways and returns damage that grows with velocity.
 */
package hom.objs.projectile;

import hom.Global;
import hom.LAN.events.DrawObj;
import hom.Obj;
import hom.Player;
import hom.Sounds;
import hom.Trigonometry;

import java.awt.Point;

public class MeleeHit extends Projectile {

	// position at origin
	Point playerPosition;

	/** Public can be owned by player and does something. Drawn to the screen, tangible, affected by physics.*/
	public MeleeHit(Point pos) {
		super(pos);
		this.width = 20;
		this.height = 50;
		maxEnergy = 50;
		energy = maxEnergy;
		decay = 0;

		// get player
		Player player = Global.WORLD.getPlayerByID(playerID);
		// With no owning player found, the strike falls back to its own spawn position.
		if (player != null && player.PLAYER != null) {
			this.playerPosition = player.PLAYER.newPosition;
		} else {
			this.playerPosition = pos;
		}

		immortal = true;
	}
	
	@Override
	public void run() {
		newPosition = new Point(position.x, position.y);
		
		Point movePos = Trigonometry.pointOnCircle(position, velocity, angle);
		// ~ test collisions and bounce
		Point colPos = testMapCollision(movePos.x - position.x, movePos.y - position.y, false);
		testObjsCollision();
		if (colPos != null) {
			angle = getCollAngle(angle, colPos, false);
			// Random jitter of up to ±15 degrees is added, and +360 then %360 keeps the result in
			// 0..359; for example angle 5 with jitter -15 gives -10, then 350.
			angle = ((angle + Trigonometry.randInt(-15, 15)) + 360) % 360;
			applyScript("skill effectDust 3 1 1");
			energy = 0; // die
		} else {
			duration--;
			if(duration<=0){
				energy = 0; // die
			}
		}

	}

	@Override
	public void die() {
		super.die();
	}

	@Override
	public int takeDamage(Obj o) {
		// The returned damage is velocity squared times ten; for example velocity 5 gives 5*5*10 =
		// 250.
		energy = 0; // die
		Player.setSoundEffect(position, 1000, id, Sounds.ZOMBIE_HIT, false);
		// push target
		if (o.living) {
			int dist = 0;
			// The push only happens above velocity 4, and its direction comes from the angle's
			// sign, so angle 0 pushes by -25.
			if (velocity > 4) {
				if (angle > 0) {
					dist = 25;
				} else {
					dist = -25;
				}
			}
			// The shove is applied only when the target's shifted position does not collide with
			// the map.
			if (!o.testNewPosMapCollision(new Point(o.position.x + dist, o.position.y), false)) {
				o.newPosition = new Point(o.position.x + dist, o.position.y);
			}
		}
		//get damage
		return velocity*velocity*10; 
	}

	@Override
	public DrawObj getDrawEvent() {
		return new DrawObj(position.x, position.y, -1, getSkills());
	}

	@Override
	public boolean isPervasive(){
		return true;
	}


}
