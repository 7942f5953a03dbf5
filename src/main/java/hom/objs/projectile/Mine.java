/*
 * A placed trap with a countdown. It arms after a delay, then lights a fuse when a tangible object
 * that isn't dead touches it, or as soon as it loses any energy. When the fuse runs out it dies,
 * and die() always calls explode(), so every death spawns an Explosion. While the freeze skill is
 * present, all of its timers stop. Subclasses override only explode() and the drawn sprite.
 */
package hom.objs.projectile;

import hom.Global;
import hom.LAN.events.DrawObj;
import hom.Obj;
import hom.Player;
import hom.Sounds;
import hom.objs.misc.Explosion;
import hom.skills.SkillAntigravity;
import hom.skills.SkillBurn;
import hom.skills.SkillFreeze;
import hom.skills.SkillInvisible;
import hom.skills.SkillShock;

import java.awt.Point;
import java.util.HashSet;

public class Mine extends Projectile {
	
	//~ States
	boolean ticking = false;
	/**
	 * activated becomes true once timeToActivation has run down; ticking marks the lit fuse.
	 */
	boolean activated = false;
	
	//~ Timers / activators
	int timeToActivation = 25; 
	/**
	 * Counted in unfrozen run() calls: activation happens on the 26th tick, and the explosion on
	 * the 21st tick after ticking becomes true.
	 */
	int timeToExplosion = 20;
	
	//~ Constructor
	public Mine(Point pos) {
		super(pos);
		maxEnergy = 100;
		energy = maxEnergy;
		this.width = 30;
		this.height = 10;
		decay = 0;
	}
	
	//~ Other methods
	@Override
	public void die() {
		explode();
		super.die();
	}
	
	@Override
	public void run() {		
		// if not frozen
		if (!skills.containsKey("freeze")) {
				// ticking
				if(energy<maxEnergy){
					// Any energy loss lights the fuse, even before the mine has armed.
					ticking = true;
					if (!ticking) {Player.setSoundEffect(position, 600, id, Sounds.MINE_ACTIVATE,true);}
				}
				// activated
				if (activated && !ticking) {
					// Contact is tested only while the mine is armed and the fuse is not yet lit.
					HashSet<Obj> interactingObjs = testObjsCollision();
					if (interactingObjs.size()>0) {
						for (Obj o : interactingObjs) {
								if(o.isTangible() && !o.dead){
									// Hit
									if (playerID == -1) {
										// An unowned mine (playerID -1) takes the player of
										// whatever triggers it, so the explosion carries that
										// player's id.
										this.playerID = o.playerID;
									}
									ticking = true;
									Player.setSoundEffect(position, 600, id, Sounds.MINE_ACTIVATE,true);
								}							
						}
					}
				} else {
					// activator
					if (timeToActivation <= 0) {
						activated = true;
					} else {
						timeToActivation--;
					}
				}
				// ~ explode
				if (ticking) {
					if (timeToExplosion <= 0) {
						this.die();
						energy = 0; // die
					} else {
						timeToExplosion--;
					}
				}
		}

		// The base run still executes while frozen; only the mine's own timers pause.
		super.run();
	}

	public void explode() {
		Global.WORLD.addObject(new Explosion(position, 200, 175, 1200, 60, 20, playerID, originID, getGroupID(), 6, true));
	}

	@Override
	public DrawObj getDrawEvent() {
		// A lit fuse switches the sprite id, and a mine with no groundedObj is drawn 2 pixels
		// lower.
		if (ticking) {
			if (groundedObj!=null) {
				return new DrawObj(position.x, position.y, 201, getSkills());
			} else {
				return new DrawObj(position.x, position.y+2, 201, getSkills());
			}
		} else {
			if (groundedObj!=null) {
				return new DrawObj(position.x, position.y, 200, getSkills());
			} else {
				return new DrawObj(position.x, position.y+2, 200, getSkills());
			}
		}
	}

	@Override
	public void applySkill(String[] val) {
		// val[1] is the skill name and the later entries are parsed as numbers, so a missing or
		// non-numeric entry throws. This does not call super, so only the names listed here are
		// accepted.
		if (val[1].equals("burn")) {
			addSkill(new SkillBurn("burn", this, Integer.parseInt(val[2]), Integer.parseInt(val[3]), Byte.parseByte(val[4])));
		}

		if (val[1].equals("invisible")) {
			addSkill(new SkillInvisible("invisible", this, Integer.parseInt(val[2]), Integer.parseInt(val[3])));
		}
		if (val[1].equals("freeze")) {
			addSkill(new SkillFreeze("freeze", this, Integer.parseInt(val[2]), Integer.parseInt(val[3]), Byte.parseByte(val[4])));
		}
		if (val[1].equals("shock")) {
			addSkill(new SkillShock("shock", this, Integer.parseInt(val[2]), Integer.parseInt(val[3]), Byte.parseByte(val[4])));
		}
		if (val[1].equals("antigravity")) {
			addSkill(new SkillAntigravity("antigravity", this, Integer.parseInt(val[2]), Integer.parseInt(val[3]), Byte.parseByte(val[4])));
		}
	}
	
	@Override
	public boolean isTrap() {
		return true;
	}
	
	@Override
	public boolean isProjectile() {
		// The mine is reported as a trap rather than a projectile, even though it extends
		// Projectile.
		return false;
	}
	
	@Override
	public int getTimeToRespawn() {
		return 1000000;
	}
	
    @Override
    public int getLayerDefault() {
        return 5;
    }
    
    @Override
    public Integer getLayerPos() {
        return 5;
    }
    
}
