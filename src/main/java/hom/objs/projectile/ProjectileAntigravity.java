/*
 * A smoke-trailing shot that moves along its angle each tick and plays its sound every tick. It
 * ends when it touches a tangible object of another origin, hits the map, or stops falling after
 * its duration runs out. die() spawns an Explosion through explode() before the base death
 * handling.
 */
package hom.objs.projectile;

import hom.Global;
import hom.LAN.events.DrawObj;
import hom.LAN.events.DrawObjWithAngle;
import hom.Obj;
import hom.Player;
import hom.Sounds;
import hom.Trigonometry;
import hom.objs.misc.Explosion;

import java.awt.Point;
import java.util.HashSet;

public class ProjectileAntigravity extends Projectile {

	/** Public can be owned by player and does something. Drawn to
	 * the screen, tangible, affected by physics.
	 */
	public ProjectileAntigravity(Point pos) {
		super(pos);

		this.width = 10;
		this.height = 10;

		maxEnergy = 50;
		energy = maxEnergy;
		decay = 0;
		
		applyScript("skill smoke 50 100");
	}
	
	@Override
	public void run() {
		Player.setSoundEffect(position, 700, id, Sounds.FLAMETHROWER_SHOT,false);
		newPosition = new Point(position.x, position.y);

		Point movePos = Trigonometry.pointOnCircle(position, velocity, angle);
		// ~ test collisions
		Point colPos = testMapCollision(movePos.x - position.x, movePos.y - position.y, false);
		HashSet<Obj> interactingObjs = testObjsCollision();
		for (Obj o : interactingObjs) {
			// Hit
			if (originID != o.originID && o.isTangible()) {
				energy = 0; // die
			}
		}
		if (colPos != null) {
			energy = 0; // die
		} else {
			duration--;
			if(duration<=0){
				// Once the duration is spent, the shot keeps flying until testFalling(2) reports
				// that it has stopped falling.
				falling = testFalling(2);
				if(!falling){
					energy = 0; // die
				}
			}
		}

		this.move();
	}

	@Override
	public void die() {
		this.explode();
		super.die();
	}

	@Override
	public DrawObj getDrawEvent() {
		// Drawn with its current angle.
		return new DrawObjWithAngle(position.x, position.y, 53, angle, getSkills());
	}
	
	//Explosion
	public void explode() {
		Global.WORLD.addObject(new Explosion(
				position,
				200, 200, 1200, 50, 15, playerID, originID, getGroupID(), 16, true));
	}	
	
	@Override
	public boolean isSemipervasive(){
		return true;
	}
	
}
