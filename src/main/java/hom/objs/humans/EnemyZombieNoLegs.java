/*
 * Legless zombie in group 2, sized 64 by 48, that follows the walking zombie's flee-then-hunt tick
 * but strikes with its own punch projectile. enemyShot sets attackTime to 8. setAnimationID counts
 * it down while the zombie stands and shows the attack animation, and a new punch starts only at
 * 0. It collides only with semisolid objects while falling.
 */
package hom.objs.humans;

import hom.Block;
import hom.Global;
import hom.Obj;
import hom.Objs;
import hom.Player;
import hom.Sounds;
import hom.Trigonometry;
import hom.objs.projectile.Projectile;

import java.awt.Point;
import java.util.HashSet;

public class EnemyZombieNoLegs extends Enemy{
	/**
	 * Burning object being fled from, kept until it stops burning.
	 */
	public Obj repelObj = null;
	public int repealDist = 200;
	/**
	 * Remaining setAnimationID calls of the attack animation; a new punch is allowed only at 0.
	 */
	public int attackTime = 0;
	
	public EnemyZombieNoLegs(Point pos) {
		super(pos);
		maxEnergy = 500;
		energy = maxEnergy;
		viewRange = 900;
		attackRange = 60;
		// A threshold of 44 sets both the flee band's inner edge and the strike band's start.
		attackRangeTreshold = 44;
		decay = 60;
		addGroupToEnemyList(0);
        addGroupToEnemyList(1);
        addGroupToEnemyList(3);
        addGroupToEnemyList(4);
        addGroupToEnemyList(5);
        animID = 70;
        width = 64;
        height = 48;
        applyScript("skill regeneration -1 -1 5");
	}
	
	@Override
	public byte getGroupID(){
		return 2;
	}
	
	@Override
	public void modifyMoving(){
		walkSpeed = 2;
		jumpAcceleration = -5;
		jumpLength = 7;	
	}
	
	@Override
	public void collisionEffect(Obj collidingObj){
		super.collisionEffect(collidingObj);
		if(!skills.containsKey("freeze")){
			Player.setSoundEffect(position, 1000, id, Sounds.ZOMBIE_PAIN, false);
		}
	}
	
	@Override
	public void enemyFound(){
		if(!skills.containsKey("freeze")){
			Player.setSoundEffect(position, 1000, id, Sounds.ZOMBIE_SET_TARGET, false);
		}
	}
	
	@Override
	public void die(){
		if(leftPosition()){
			animID = 72;
		}else{
			animID = 73;
		}
		if(headShot){
			if(leftPosition()){
				animID = 74;
			}else{
				animID = 75;
			}
		}
		super.die();
		// Placed after super.die(), this lets a burning zombie's 68 or 69 override the facing and
		// headshot choice.
		if(skills.containsKey("burn")){
			if(leftPosition()){
				animID = 68;
			}else{
				animID = 69;
			}
		}
	}
	
	@Override
	public void setAnimationID(){
		if(energy > 0){
			if(!left && !right){
				// attackTime drops only here, while standing still, so a zombie that keeps
				// crawling holds its count.
				if(attackTime > 0){
					if(leftPosition()){
						animID = 78;
					}else{
						animID = 79;
					}
					attackTime--;
				}else{
					if(leftPosition()){
						animID = 76;
					}else{
						animID = 77;
					}
				}
			}else{
				if(leftPosition()){
					animID = 70;
				}else{
					animID = 71;
				}
			}
		}
	}
	
	public boolean checkForrepel(){
		// View points are built on first use, and a repel object that no longer burns is
		// forgotten.
		if(viewPoints == null)
			initViewPoints(viewRange);if(repelObj != null && !repelObj.containSkill("burn")) repelObj=null;
		if(repelObj == null && viewPoints != null && viewPoints.size()>0){
			Point p = viewPoints.get(Trigonometry.randInt(0, viewPoints.size()-1));
			HashSet<Block> rayBlocks = Global.WORLD.ground.getRayBlocksThick(position, new Point(p.x+position.x,p.y+position.y), new HashSet<Block>(), false);
			for(Block b:rayBlocks){
				if(b.getObjsSize()>0){
					for(Obj o:b.getObjs()){
						if(o!=this && o.containSkill("burn")){
							repelObj = o;
							repealDist = Trigonometry.randInt(100, 250);
							// break exits only the inner loop, so a burning object in a later
							// block can still replace repelObj.
							break;
						}
					}
				}
			}
		}
		if(repelObj != null){
			int dif = position.x - repelObj.position.x;
			// Example: at x=300 with a burning object at x=200 and repealDist 150, dif is 100,
			// which lies between 44 and 150. The target becomes x=450 and it crawls right.
			if(dif>attackRangeTreshold && dif < repealDist){
				target = new Point(position.x + repealDist, position.y);
				left = false;
				right = true;
				return true;
			}else if(dif < -attackRangeTreshold && dif > -repealDist){
				
				target = new Point(position.x - repealDist, position.y);
				right = false;
				left = true;
				return true;
			}else{
				// Too close or far enough, a new distance is rolled and no flee is reported, while
				// repelObj stays remembered.
				repealDist = Trigonometry.randInt(100, 250);
			}
		}
		return false;
	}
	
	@Override
	public void run(){
		originID = -1;
		if(!checkForrepel()){
			screenForTarget();
			if(targetObj != null){
				target = new Point(targetObj.position.x, targetObj.position.y);
				int dist = Trigonometry.twoPointDistance(position, targetObj.position);
	            if(isAttackPossible(position, targetObj.position, true)){
	                if(dist < viewRange){
	                    if(position.x - targetObj.position.x > attackRangeTreshold){
	                        left = true;
	                        right = false;
	                    }
	                    if(position.x - targetObj.position.x < -attackRangeTreshold){
	                        right = true;
	                        left = false;
	                    }
	                }
	                // With threshold 44, the strike band is distances 45 to 63, and movement stops
	                // while striking.
	                if(dist < attackRangeTreshold+20 && dist > attackRangeTreshold){
	                	right = false;
	                	left = false;
	                	enemyShot(dist);
	                }
	            }
	        }else{
	        	left = false;
	        	right = false;
	        }
		}	
		// Once damage exceeds 20, a talk skill starts, and it is not restarted while one is
		// running.
		if(obtainedDamage>20 && !skills.containsKey("talk")){
			int textID = Trigonometry.randInt(100,102);
			applyScript("skill talk 10 "+textID);
		}
		super.run();
	}
	
	@Override
	public void enemyShot(int dist){
		// The sound and cooldown apply even without a target, but the projectile needs one.
		if(!paralyzed && attackTime == 0){
			attackTime = 8;
			Player.setSoundEffect(position, 1000, -1, Sounds.PUNCH, true);
			if(targetObj!=null){
				// The MeleeZombiePunch projectile is created at the target's position and aimed
				// along the angle from this zombie to the target.
				Projectile projectile = (Projectile)Objs.getObj("MeleeZombiePunch", targetObj.position);
				int angle = Trigonometry.getAngle(position, targetObj.position);
				projectile.setProjectile(10, 10, angle, originID, playerID, getGroupID());
				Global.WORLD.addObject(projectile);
			}
		}
	}
	
	@Override
	public int getScore(){
		return 20;
	}
	
	/**
	 * Returns 4 for skill 1, 3 for skill 13, 10 for skills 24 and 25, and 0 otherwise.
	 */
	public int getDamageBySkill(int skillID){
		if(skillID == 1)
			return 4;
		else if (skillID == 13)
			return 3;
		else if (skillID == 24 || skillID == 25)
			return 10;
		else return 0;
	}
	
	/**
	 * An object counts only when it is semisolid and not a ladder, while this zombie is falling
	 * and not semipervasive.
	 */
	@Override
	public boolean objCollisionCondition(Obj o, boolean tempFalling){
		return o.isSemisolid() && tempFalling && !isSemipervasive() && !o.isLadder();
	}
}
