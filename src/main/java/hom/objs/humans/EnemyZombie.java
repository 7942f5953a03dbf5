/*
 * Zombie enemy in group 2 that spawns with a regeneration skill. Each tick it first flees from a
 * nearby object carrying the burn skill, and otherwise hunts a target. To look for either, it
 * casts a ray toward one random view point, so finding one can take several ticks. repelObj,
 * repealDist and targetObj persist across ticks. checkForrepel runs before screenForTarget, and a
 * successful flee skips targeting and striking for that tick.
 */
package hom.objs.humans;

import hom.Block;
import hom.Global;
import hom.Obj;
import hom.Player;
import hom.Sounds;
import hom.Trigonometry;

import java.awt.Point;
import java.util.HashSet;

public class EnemyZombie extends Enemy{
	/**
	 * Burning object currently fled from; it is kept across ticks until it stops burning.
	 */
	public Obj repelObj = null;
	/**
	 * How far to flee; it is rerolled by randInt(100, 250) whenever a new flee starts or the
	 * zombie is outside the flee band.
	 */
	public int repealDist = 200;
	
	public EnemyZombie(Point pos) {
		super(pos);
		maxEnergy = 500;
		energy = maxEnergy;
		viewRange = 900;
		attackRange = 60;
		attackRangeTreshold = 12;
		decay = 60;
		addGroupToEnemyList(0);
        addGroupToEnemyList(1);
        addGroupToEnemyList(3);
        addGroupToEnemyList(4);
        addGroupToEnemyList(5);
        animID = 51;
        applyScript("skill regeneration -1 -1 5");
	}
	
	public byte getGroupID(){
		return 2;
	}
	
	public void modifyMoving(){
		walkSpeed = 2;
		jumpAcceleration = -5;
		jumpLength = 7;	
	}
	
	/**
	 * A frozen zombie plays a hit sound instead of a pain sound.
	 */
	public void collisionEffect(Obj collidingObj){
		super.collisionEffect(collidingObj);
		if(!skills.containsKey("freeze")){
			Player.setSoundEffect(position, 1000, id, Sounds.ZOMBIE_PAIN, false);
		}else{
			Player.setSoundEffect(position, 1000, id, Sounds.ZOMBIE_HIT, false);
		}
	}
	
	/**
	 * Sound cue played when a target is picked; it stays silent while frozen.
	 */
	public void enemyFound(){
		if(!skills.containsKey("freeze")){
			Player.setSoundEffect(position, 1000, id, Sounds.ZOMBIE_SET_TARGET, false);
		}
	}
	
	@Override
	public void die(){
		if(!skills.containsKey("freeze")){
			int textID = Trigonometry.randInt(110,112);
			applyScript("skill talk 5 "+textID);
			Player.setSoundEffect(position, 1000, -1, Sounds.ZOMBIE_DIE, true);
		}
		super.die();
	}
	
	@Override
	public void setAnimationID(){
		if(energy > 0){
			if(leftPosition()){
				animID = 52;
			}else{
				animID = 51;
			}
		}else{
			animID = 50;
		}
	}
	
	/**
	 * Returns true when it set a flee target and direction this tick, which tells run to skip
	 * hunting.
	 */
	public boolean checkForrepel(){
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
			// Example: at x=500 with a burning object at x=400 and repealDist 200, dif is 100,
			// which lies between 12 and 200. The target becomes x=700 and the zombie walks right.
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
				// Outside the band, meaning too close or already far enough, a new distance is
				// rolled and false is returned, but repelObj stays remembered.
				repealDist = Trigonometry.randInt(100, 250);
			}
		}
		return false;
	}
	
	/**
	 * Takes the first live object other than itself that isObjEnemy accepts. HashSet order decides
	 * which one wins, and nothing is picked when enemyGroupID is empty.
	 */
	public void tryToSetTarget(HashSet<Block> viewedBlocks){
		if(!enemyGroupID.isEmpty()){
			for(Block b:viewedBlocks){
				if(b.getObjsSize()>0){
					for(Obj o:b.getObjs()){
						if(o != this && !o.dead){
							if(isObjEnemy(o)){
								enemyFound();
								targetObj = o;
								return;
							}
						}
					}
				}
			}
		}
	}
	
	@Override
	public void screenForTarget(){
		if(viewPoints == null)
			initViewPoints(viewRange);
		// A dead target, or one now reporting this zombie's own group, is dropped so a new one can
		// be sought in the same call.
		if(targetObj != null && (targetObj.dead || targetObj.getGroupID()==getGroupID())) 
			targetObj=null;
		if(targetObj == null && viewPoints != null && viewPoints.size()>0){
			Point p = viewPoints.get(Trigonometry.randInt(0, viewPoints.size()-1));
			HashSet<Block> rayBlocks = Global.WORLD.ground.getRayBlocksThick(position, new Point(p.x+position.x,p.y+position.y), new HashSet<Block>(), false);
			tryToSetTarget(rayBlocks);
		}
	}
	
	@Override
	public void run(){
		// originID is reset to -1 at the start of every tick.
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
	                // It strikes only strictly between the threshold and three times it: with
	                // threshold 12 that is distances 13 to 35, and it stops moving while striking.
	                if(dist < attackRangeTreshold*3 && dist > attackRangeTreshold){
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
	public int getScore(){
		return 20;
	}
	
	/**
	 * Returns 4 for skill 1, 3 for skill 13, 10 for skills 24 and 25, and 0 for any other ID.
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
}
