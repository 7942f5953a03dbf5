/*
 * Base enemy for the armed suit variants, reporting group 3. Each tick it tries to attack, may
 * start a talk skill once hurt, moves, and then defers to the superclass run. While the freeze
 * skill is active, pain and death effects are skipped.
 */
package hom.objs.humans;

import hom.Obj;
import hom.Player;
import hom.Sounds;
import hom.Trigonometry;

import java.awt.Point;

public class EnemySuitman extends Enemy{

	public EnemySuitman(Point pos) {
		super(pos);
		decay = 60;
		// Groups 0, 1, 2, 4 and 6 count as enemies, and its own group 3 is left out.
		addGroupToEnemyList(0);
        addGroupToEnemyList(1);
        addGroupToEnemyList(2);
        addGroupToEnemyList(4);
        addGroupToEnemyList(6);
	}
	
	public byte getGroupID(){
		return 3;
	}
	
	public void collisionEffect(Obj collidingObj){
        super.collisionEffect(collidingObj);
        if(!skills.containsKey("freeze")){
        	Player.setSoundEffect(position, 700, id, Sounds.HUMAN_PAIN, false);
        }
    }
	
	@Override
	public void die(){
		if(!skills.containsKey("freeze")){
			Player.setSoundEffect(position, 700, -1, Sounds.TEST_DIE, true);
			int textID = Trigonometry.randInt(100,102);
			applyScript("skill talk 5 "+textID);
		}
		// The death animation is set before super.die(), and a headshot replaces 100 with 105.
		animID = 100;
		if(headShot) animID = 105;
		super.die();
	}
	
	@Override
	public void run(){
		tryToAttack(false);
		// Once obtained damage exceeds 20, a talk skill is applied, and the talk key check stops
		// it from restarting while one is running.
		if(obtainedDamage>20 && !skills.containsKey("talk")){
			int textID = Trigonometry.randInt(200,202);
			applyScript("skill talk 10 "+textID);
		}
		soldierMoving();
		super.run();
	}
	
	@Override
	public void modifyMoving(){
		walkSpeed = 4;
		jumpAcceleration = -5;
		jumpLength = 10;
	}

	@Override
	public void setAnimationID() {
		if(energy > 0){
			// Standing still or pressing both directions plays the idle animation for the side it
			// faces. Otherwise the walk animation plays, and it runs backwards when movement
			// opposes facing.
			if((!left && !right) || (left&&right)){
				animatioIncrease = true;
				if(leftPosition()){
					animID = 101;
				}else{
					animID = 102;
				}
			}else{
				if(leftPosition()){
					animID = 103;
					if(right)
						animatioIncrease = false;
					else
						animatioIncrease = true;
				}else{
					animID = 104;
					if(right)
						animatioIncrease = true;
					else
						animatioIncrease = false;
				}
			}
		}
	}
	
	@Override
	public int getScore(){
		return 12;
	}
}
