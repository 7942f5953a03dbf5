/*
 * Worm creature that chases a target, attacks within a distance band and moves in pulses tied to
 * its animation frames. Each tick, run() picks a target and sets left and right, then applies the
 * jump and walk rules. It then falls, moves, runs skills and weapons, and advances the animation.
 * die() chooses a death animation and, when the worm explodes or is frozen, spawns three slime
 * projectiles before handing over to the base death.
 */
package hom.objs.creatures;

import hom.Global;
import hom.Player;
import hom.Sounds;
import hom.Trigonometry;
import hom.objs.projectile.SlimeFlesh;
import hom.skills.Skill;
import hom.skills.SkillBleedingLime;

import java.awt.Point;

public class Worm extends Creature { 
	
	public Worm(Point p_pos) {
		super(p_pos);
		maxEnergy = 100;
		energy = maxEnergy;
		width = 36;
		height = 20;
		// Horizontal gap the target must exceed before the worm walks toward it; with 30, a target
		// 50 to the left starts it moving, one 20 away does not.
		movingTreshold = 30;
		// Attacks fire only when distance lies between attackRangeTreshold and attackRange, so 30
		// to 90 here.
		attackRange = 90;
		attackRangeTreshold = 30;
		
		script = "&collide@^player>damage 5;";
	}
	
	@Override
	public void modifyMoving(){
		// Called every tick from run(), so these values are reset before run() overrides walkSpeed
		// by animation frame.
		walkSpeed = 5;
		jumpAcceleration = -7;
		jumpLength = 10;
	}
	
	@Override
	public void setAnimationID(){
		// A dead worm keeps whatever animation die() set.
		if (energy>0){
			if (left == false && right == false){
				if (leftPosition()){
					animID = 2052;
				}else
					animID = 2053;
			}
			else if (leftPosition()){
				animID = 2050;
			}
			else{
				animID = 2051;
			}
		}
	}
	
	public void die(){
		animLoop = false;
		animatioIncrease = true;
		// Non-looping playback from frame 0, so the death animation plays once.
		animProgress = 0;

		int textID = Trigonometry.randInt(120, 122);
		applyScript("skill talk 5 "+textID);


		Player.setSoundEffect(position, 1500, id, Sounds.RAT_DIE, true);
		
		if (leftPosition()){
			animID = 2054;
		}
		else{
			animID = 2055;
		}

		// A frozen worm takes the second branch whatever its explode flag says.
		if (skills.containsKey("freeze") == false){
			if (explode == true){
				animID = 0;
				Player.setSoundEffect(position, 1500, id, Sounds.EXPLOSION_HEAD, true);
				
				// Each of the three pieces starts at mid-height of the box with a random angle
				// from 90 to 450.
				for (int i = 0; i < 3; i++){
					SlimeFlesh p = new SlimeFlesh(new Point(position.x, position.y+box.height/2));
					p.setProjectile(5, 15, Trigonometry.randInt(90, 450), originID, playerID, getGroupID());
					Global.WORLD.addObject(p);
				}
				
				// animID 0 leaves no body animation after the burst.
				explode = false;	
			}
			else if (skills.containsKey("burn") == true){
				if (leftPosition()){
					animID = 2056;
				}
				else{
					animID = 2057;
				}
			}
		}
		else{
			Player.setSoundEffect(position, 1500, id, Sounds.JAR_DIE, true);

			Skill freeze = skills.get("freeze");
			for (int i = 0; i < 3; i++){
				SlimeFlesh p = new SlimeFlesh(new Point(position.x, position.y+box.height/2));
				// Cleared so each piece carries only the worm's freeze skill.
				p.skills.clear();
				p.addSkill(freeze);
				p.setProjectile(5, 15, Trigonometry.randInt(90, 450), originID, playerID, getGroupID());
				Global.WORLD.addObject(p);
			}	
			
			animID = 0;
			explode = false;
		}

		// Runs last so the base death sees the animation and flags set above.
		super.die();
	}
	
	@Override
	public void applySkill(String val[]){
		// After the base handles the line, a bleeding skill is also added as the SkillBleedingLime
		// variant under the same name.
		super.applySkill(val);
		if (val[1].equals("bleeding")){
			addSkill(new SkillBleedingLime("bleeding", this));
		}
	}
	
	
	@Override
	public void collide(){
		creatureCollide();
	}
	
	@Override
	public int getDamageBySkill(int skillID){
		// Damage per skill ID; any ID not listed does 0.
		if (skillID == 1) return 3;
		if (skillID == 13) return 3;
		if (skillID == 24) return 4;
		if (skillID == 25) return 4;
		return 0;
	}

	public void run(){
		
		//setting target
		screenForTarget();
		if (targetObj != null){
			target = new Point(targetObj.position.x, targetObj.position.y);
			
			int dist = Trigonometry.twoPointDistance(position, targetObj.position);
			
			// Directions are recomputed from scratch each tick; when no attack is possible they
			// stay false.
			left = false;
			right = false;
			
			if (isAttackPossible(position, targetObj.position, true) == true){
				
				if (dist < viewRange){
					if (position.x - targetObj.position.x > movingTreshold){
						left = true;
						right = false;
					}
					if (position.x - targetObj.position.x < -movingTreshold){
						right = true;
						left = false;
					}
				}
				
				// Overlapping the target stops walking, so the worm does not push into it.
				if (box.intersects(targetObj.box) || box.contains(targetObj.position)){
					left = false;
					right = false;
				}
				
				if (dist <= attackRange && dist >= attackRangeTreshold){
					Attack();
				}
				else{
					AttackStop();
				}
				
			}
			
		}
		else{
			left = false;
			right = false;
		}
		
		modifyMoving();
		
		smallJump = false;
		
		// On the ground with jump still set means a jump just ended; disableJump then makes up
		// ignored for one tick.
		if (falling == false){
			if (jump == true){
				disableJump = true;
			}
			
			jump = false;
		}
		
		if (paralyzed == false){
			
			// Movement happens only on animation frames 3 to 6, giving a crawl: 10 on frame 3, 5
			// on frames 4 to 6, 0 otherwise.
			walkSpeed = 0;

			if (animProgress == 3) walkSpeed = 10;
			if (animProgress == 4) walkSpeed = 5;
			if (animProgress == 5) walkSpeed = 5;
			if (animProgress == 6) walkSpeed = 5;
			
			if (disableJump == true){
				disableJump = false;
			} else if (up == true){
				if (falling == false){
					acceleration = jumpAcceleration;
					jump = true;
				}
			}
			
			if (left == true && stop == false){
				if (jump == true){
					testMapCollision(-jumpLength, 0, false);
				}
				else{
					// A wall in the way sets smallJump instead of stepping.
					if (testMapCollision(-walkSpeed, 0, false) != null){
						smallJump = true;
					}
					else{
						goStep();
					}
				}
			}
			
			if (right == true && stop == false){
				if (jump == true){
					testMapCollision(jumpLength, 0, false);
				}
				else{
					if (testMapCollision(walkSpeed, 0, false) != null){
						smallJump = true;
					}
					else{
						goStep();
					}
				}
			}
			
			
		}
		
		
		if (gravityOn == true){
			falling = testFalling(Global.GRAVITY);
		}
		
		// stop only blocks walking for the tick in which it was set.
		stop = false;
		
		move();
		
		runSkills();
		
		// Checked after the move, so a grounded worm that hit a wall hops with acceleration -3.
		if (smallJump == true && falling == false){
			acceleration = -3;
		}
		
		weapons.run();
		
		runAnimationProgress();
		
	}
	
}
