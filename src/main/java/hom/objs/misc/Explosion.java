/*
 * A one-shot blast whose constructor does all the work. It triggers screen shake and sound, then
 * gathers the objects in every block reached by rays from the centre. Each eligible target is
 * damaged with a falloff based on squared distance, and the blast then spawns visual skills and
 * fragment projectiles according to the particle type. Types 14 to 16 swap damage for a flash,
 * shock or antigravity script. Afterwards the object only runs its skills and dies when they end
 * or after four ticks.
 */
package hom.objs.misc;

import hom.Block;
import hom.Global;
import hom.Ground;
import hom.LAN.events.DrawObj;
import hom.Obj;
import hom.Player;
import hom.Sounds;
import hom.Trigonometry;
import hom.objs.projectile.AcidDrop;
import hom.objs.projectile.BulletMachine;
import hom.objs.projectile.FlamingShrapnel;
import hom.objs.projectile.Freeze;
import hom.objs.projectile.GassDrop;
import hom.objs.projectile.RadioactiveBlast;
import hom.objs.projectile.Shrapnel;
import hom.skills.SkillEffectBlast;
import hom.skills.SkillShine;

import java.awt.Point;
import java.util.HashSet;

public class Explosion extends Obj{
	/**
	 * Ticks left before the skills are cleared; set only after the damage pass and decremented in
	 * run.
	 */
	int timeToDie;
	/**
	 * Damage for the target currently being processed; overwritten per target, so after
	 * construction it holds the value for the last target hit.
	 */
	int damage = 0;
	private byte groupID;
	
	public Explosion(Point pos, int maxDamage, int damageRadius, int radiusShakeAndSound, int shakeIntensity, int shakeDuration, int playerID, int originID, int groupID, int particleType, boolean newOriginID) {
		super(pos);
		width = 18;
		height = 18;
		maxEnergy = 500;
		energy = maxEnergy;
		decay = 1;
		immortal = true;
		this.playerID = (byte) playerID;
		this.originID = originID;
		this.groupID = (byte) groupID;
		
		Player.setExplosionEffect(position, radiusShakeAndSound, shakeIntensity, shakeDuration);
		Player.setSoundEffect(position, radiusShakeAndSound, id, Sounds.EXPLOSION, true);
		
		// Objects from all reached blocks are merged into a set, so an object spanning several
		// blocks is damaged only once.
		HashSet<Block> blocks = getExplosionBlocks(damageRadius);
		HashSet<Obj> objects = new HashSet<Obj>();
		for(Block b: blocks){
			if(b.getObjsSize() > 0){ objects.addAll(b.getObjs()); }
		}
		
		int damageRadius2 = damageRadius*damageRadius;
		for(Obj o: objects){
			// Skips dead, intangible, immortal and zero-energy objects; another explosion fails
			// both the intangible and immortal tests.
			if(o.dead == false && o.isTangible() && o.immortal == false && o.energy > 0){
				int dist = Trigonometry.twoPointSquaringDistance(o.position, position);
				// Comparing squared distance with the squared radius avoids a square root; an
				// object exactly at the radius is excluded by the strict test.
				if(dist < damageRadius2){
					// Falloff is linear in squared distance, not distance: radius 100, maxDamage
					// 200, distance 50 gives dist 2500, 1 - 2500/10000 = 0.75, damage 150.
					damage = (int) ((1 - (float) dist/(damageRadius2))*maxDamage);
					// Must follow the falloff, since types 14 to 16 read the freshly set damage
					// field for their script values before returning 0.
					damage = explosionEffect(damage, o, particleType);
					o.processDamage(this, position);
					processFragsAndScore(o);
				}
			}
		}
		
		// Set after the damage pass; run lets the blast live at most four ticks.
		timeToDie = 4;
		generateParticles(particleType, newOriginID, damageRadius);
	}
	
	
	/**
	 * Types 14, 15 and 16 turn the hit into a status effect and return 0; every other type returns
	 * inDamage unchanged. Damage 120 gives flash 30 30 for type 14 and shock 60 60 for type 15.
	 */
	private int explosionEffect(int inDamage, Obj o, int effType){
		if(effType == 14){
			// The flash goes only to an object that is the PLAYER of the player matching its
			// playerID; for any other object the damage is still zeroed.
			if(o.playerID > -1){
				Player p = Global.WORLD.getPlayerByID(o.playerID);
				if(p != null && p.PLAYER.equals(o)){ p.addScript("effect flash " + (damage/4) + " " + (damage/4)); }
			}
			inDamage = 0;
		}
		if(effType == 15){
			o.applyScript("skill shock " + (damage/2) + " " + (damage/2) + " " + playerID);
			inDamage = 0;
		}
		if(effType == 16){
			System.out.println("Antigravity explosion...");
			// Antigravity strength is fixed at 250 250 whatever the distance.
			o.applyScript("skill antigravity 250 250 " +  playerID);
			inDamage = 0;
		}
		return inDamage;
	}
	
	public void generateParticles(int type, boolean newOriginID, int damageRadius){
		// With newOriginID a fresh id is drawn from the world counter, so the fragments below
		// carry it instead of the originID given to the constructor.
		if(newOriginID){ originID = Global.WORLD.objIndex.getAndIncrement(); }
		
		// Sent for every type, including types the switch does not handle.
		Global.WORLD.sendCmdToClients("x " + position.x + " " + position.y + " " + damageRadius);
		// Every listed case adds a shine skill; an unlisted type adds no skill here, so run's
		// empty-skill check can end the explosion early.
		switch(type){
		case -1:
			applyScript("skill shine " + damageRadius + " 3 3 1");
		break;
		case 0:
			applyScript("skill shine " + damageRadius + " 3 3 1");
			applyScript("skill effectBlast " + damageRadius + " 1 1 0");
			// Fragment-spawning cases pass this explosion's originID, playerID and groupID to each
			// projectile.
			for(int i = 0; i < Trigonometry.randInt(10, 30); i++){
				FlamingShrapnel p = new FlamingShrapnel(position);
				p.setProjectile(Trigonometry.randInt(5, 15), Trigonometry.randInt(20, 30), Trigonometry.randInt(0, 360), originID, playerID, getGroupID());
				Global.WORLD.addObject(p);
			}
		break;
		case 1:
			applyScript("skill shine " + damageRadius + " 3 3 2");
			for(int i = 0; i < Trigonometry.randInt(30, 60); i++){
				AcidDrop p = new AcidDrop(position);
				p.setProjectile(Trigonometry.randInt(5, 15), Trigonometry.randInt(20, 30), Trigonometry.randInt(0, 360), originID, playerID, getGroupID());
				Global.WORLD.addObject(p);
			}
		break;
		case 2:
			applyScript("skill shine " + damageRadius + " 3 3 0");
			for(int i = 0; i < Trigonometry.randInt(10, 30); i++){
				BulletMachine p = new BulletMachine(position);
				p.setProjectile(Trigonometry.randInt(5, 15), 25, Trigonometry.randInt(0, 360), originID, playerID, getGroupID());
				Global.WORLD.addObject(p);
			}
		break;
		case 3:
			applyScript("skill shine " + damageRadius + " 3 3 1");
			for(int i = 0; i < Trigonometry.randInt(10, 30); i++){
				FlamingShrapnel p = new FlamingShrapnel(position);
				p.setProjectile(Trigonometry.randInt(5, 15), 25, Trigonometry.randInt(0, 360), originID, playerID, getGroupID());
				Global.WORLD.addObject(p);
			}
		break;
		case 4:
			applyScript("skill shine " + damageRadius + " 3 3 2");
			applyScript("skill effectBlast " + damageRadius + " 1 1 2");
			for(int i = 0; i < Trigonometry.randInt(5, 10); i++){
				RadioactiveBlast p = new RadioactiveBlast(position);
				p.setProjectile(Trigonometry.randInt(5, 15), Trigonometry.randInt(20, 30), Trigonometry.randInt(0, 360), originID, playerID, getGroupID());
				Global.WORLD.addObject(p);
			}
		break;
		case 5:
			applyScript("skill shine " + damageRadius + " 3 3 0");
			for(int i = 0; i < Trigonometry.randInt(10, 30); i++){
				Shrapnel p = new Shrapnel(position);
				p.setProjectile(Trigonometry.randInt(5, 15), Trigonometry.randInt(20, 30), Trigonometry.randInt(0, 360), originID, playerID, getGroupID());
				Global.WORLD.addObject(p);
			}
		break;
		case 6:
			applyScript("skill shine " + damageRadius + " 3 3 0");
			for(int i = 0; i < Trigonometry.randInt(50, 70); i++){
				Shrapnel p = new Shrapnel(position);
				p.setProjectile(Trigonometry.randInt(0, 10), Trigonometry.randInt(18, 30), Trigonometry.randInt(0, 360), originID, playerID, getGroupID());
				Global.WORLD.addObject(p);
			}	
		break;
		case 7:
			// Cases 7, 8, 10, 11 and 13 double the shine radius relative to damageRadius.
			applyScript("skill shine " + (damageRadius*2) + " 3 3 3");
			applyScript("skill effectBlast " + damageRadius + " 1 1 1");
			for(int i = 0; i < Trigonometry.randInt(10, 20); i++){
				Freeze p = new Freeze(position);
				p.setProjectile(Trigonometry.randInt(5, 10), Trigonometry.randInt(20, 30), Trigonometry.randInt(0, 360), originID, playerID, getGroupID());
				Global.WORLD.addObject(p);
			}
		break;
		case 8:
			applyScript("skill shine " + (damageRadius*2) + " 3 3 0");
			for(int i = 0; i < Trigonometry.randInt(25, 40); i++){
				Shrapnel p = new Shrapnel(position);
				p.setProjectile(Trigonometry.randInt(1, 6), Trigonometry.randInt(20, 30), Trigonometry.randInt(0, 360), originID, playerID, getGroupID());
				Global.WORLD.addObject(p);
			}
		break;
		case 9:
			applyScript("skill shine " + damageRadius + " 3 3 2");
			applyScript("skill effectBlast " + damageRadius + " 1 1 3");
			for(int i = 0; i < Trigonometry.randInt(30, 50); i++){
				AcidDrop p = new AcidDrop(position);
				p.setProjectile(Trigonometry.randInt(1, 6), Trigonometry.randInt(20, 30), Trigonometry.randInt(0, 360), originID, playerID, getGroupID());
				Global.WORLD.addObject(p);
			}
		break;
		case 10:
			applyScript("skill shine " + (damageRadius*2) + " 3 3 1");
			for(int i = 0; i < Trigonometry.randInt(30, 50); i++){
				FlamingShrapnel p = new FlamingShrapnel(position);
				p.setProjectile(Trigonometry.randInt(1, 6), Trigonometry.randInt(20, 30), Trigonometry.randInt(0, 360), originID, playerID, getGroupID());
				Global.WORLD.addObject(p);
			}
		break;
		case 11:
			applyScript("skill shine " + (damageRadius*2) + " 3 3 0");
			for(int i = 0; i < Trigonometry.randInt(20, 30); i++){
				Shrapnel p = new Shrapnel(position);
				p.setProjectile(Trigonometry.randInt(1, 6), Trigonometry.randInt(20, 30), Trigonometry.randInt(0, 360), originID, playerID, getGroupID());
				Global.WORLD.addObject(p);
			}
		break;
		case 12:
			applyScript("skill shine " + (damageRadius) + " 3 3 1");
			for(int i = 0; i < Trigonometry.randInt(20, 30); i++){
				GassDrop p = new GassDrop(position);
				// Unlike the other cases, the third setProjectile argument is drawn from 240 to
				// 300 instead of 0 to 360.
				p.setProjectile(Trigonometry.randInt(5, 15), Trigonometry.randInt(20, 30), Trigonometry.randInt(240, 300), originID, playerID, getGroupID());
				Global.WORLD.addObject(p);
			}
		break;
		case 13:
			applyScript("skill shine " + (damageRadius*2) + " 3 3 1");
			for(int i = 0; i < Trigonometry.randInt(30, 50); i++){
				FlamingShrapnel p = new FlamingShrapnel(position);
				p.setProjectile(Trigonometry.randInt(1, 6), Trigonometry.randInt(20, 30), Trigonometry.randInt(0, 360), originID, playerID, getGroupID());
				Global.WORLD.addObject(p);
			}
		break;
		// Types 14 to 16 spawn no fragments; their effect on targets was already applied in
		// explosionEffect.
		case 14:
			// flash
			applyScript("skill shine " + (damageRadius) + " 3 3 3");
			applyScript("skill effectBlast " + damageRadius + " 1 1 4");
		break;
		case 15:
			// shock
			applyScript("skill shine " + (damageRadius) + " 3 3 3");
			applyScript("skill effectBlast " + damageRadius + " 1 1 4");
		break;
		case 16:
			// anti gravity
			applyScript("skill shine " + (damageRadius) + " 3 3 3");
			applyScript("skill effectBlast " + damageRadius + " 1 1 4");
		break;
		}
	}
	
	/**
	 * Returns the shared damage field regardless of o.
	 */
	public int takeDamage(Obj o){
		return damage;
	}
	
	/**
	 * Skills run before the countdown, so on the fourth tick they run once more and are then
	 * cleared.
	 */
	public void run(){
		runSkills();
		timeToDie --;
		// This equality fires once; the cleared map makes the next line call die on the same tick.
		if(timeToDie == 0){ skills.clear(); }
		if(skills.isEmpty() == true){ die(); }
	}
	
	public void applySkill(String[] val){
		if(val[1].equals("shine")){  						addSkill(new SkillShine("shine", this, Integer.parseInt(val[2]), Integer.parseInt(val[3]), Integer.parseInt(val[4]), Integer.parseInt(val[5]))); }
		if(val[1].equals("effectBlast")){  					addSkill(new SkillEffectBlast("effectBlast", this, Integer.parseInt(val[2]), Integer.parseInt(val[3]), Integer.parseInt(val[4]), Integer.parseInt(val[5]))); }
	}
	
	public DrawObj getDrawEvent(){
		// A dead explosion sets decay to 0 whenever its draw event is requested.
		if(dead ==  true){ decay = 0; }
		return new DrawObj(position.x, position.y, -1, getSkills());
	}

	/**
	 * Non-solid, non-semisolid and intangible, so it blocks nothing and other explosions skip it.
	 */
	public boolean isSolid(){ return false; }
	public boolean isSemisolid(){ return false; }
	public boolean isTangible(){ return false; }
	public int getLayerDefault(){ return -2; }
	
	/**
	 * Casts a thick ray from the centre to each block position on a circle of the given radius and
	 * unions every block the rays pass.
	 */
	public HashSet<Block> getExplosionBlocks(int radius){
		HashSet<Block> explosionBlocks = new HashSet<Block>();
		for(Point p: Ground.getEllipseBlocksPositions(position, radius, radius)){		
			// The running set is passed in and replaced by the return value, accumulating blocks
			// across all rays.
			explosionBlocks = Global.WORLD.ground.getRayBlocksThick(position, p, explosionBlocks, false);
		}
		return explosionBlocks;
	}
	
	/**
	 * The constructor's group id narrowed to a byte; spawned fragments receive it through
	 * setProjectile.
	 */
	public byte getGroupID(){
		return groupID;
	}
}
