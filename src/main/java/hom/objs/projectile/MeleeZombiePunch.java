package hom.objs.projectile;

import hom.LAN.events.DrawObj;
import hom.Obj;
import hom.Player;
import hom.Sounds;
import hom.Trigonometry;

import java.awt.Point;
import java.util.HashSet;

/**
 * Straight-flying punch that infects objects of another origin.
 */
public class MeleeZombiePunch extends Projectile {

	// type
	int type = 0;
	
	int maxLength = 50;
	int length = 0;	
	boolean grow = true;

	/**
	 * Public can be owned by player and does something. Drawn to the screen,
	 * tangible, affected by physics.
	 */
	public MeleeZombiePunch(Point pos) {
		super(pos);
		this.width = 5;
		this.height = 5;
		maxEnergy = 50;
		energy = maxEnergy;
		decay = 0;		
	}

	@Override
	public void run() {

		newPosition = new Point(position.x, position.y);

		Point movePos = Trigonometry.pointOnCircle(position, velocity, angle);
		// ~ test collisions
		Point colPos = testMapCollision(movePos.x - position.x, movePos.y - position.y, false);
		HashSet<Obj> interactingObjs = testObjsCollision();
		// Every overlapping object of a different origin is infected in the same tick, credited to
		// playerID, not only the first.
		for (Obj o : interactingObjs) {
			// Hit
			if (originID != o.originID) {
				//applyscript infection period  bool player
				o.applyScript("skill infection 0 1000 false "+playerID);
				energy = 0; // die
			}
		}
		if (colPos != null) {
			energy = 0; // die
		} else {
			duration--;
			if(duration<=0){
				energy = 0; // die
			}
		}

		// The move still runs on the tick the punch dies.
		this.move();

	}

	@Override
	public int takeDamage(Obj o) {
		energy = 0; // die
		Player.setSoundEffect(position, 1000, id, Sounds.ZOMBIE_HIT, false);
		//get damage
		return 60; 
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
