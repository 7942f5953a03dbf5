/*
 * Zombie with the zombie hand that starts with a shine skill, also treats group 10 as enemy, and
 * uses its own animation IDs.
 */
package hom.objs.humans;

import hom.Guns;

import java.awt.Point;

public class EnemyZombieGlowing extends EnemyZombie{

	public EnemyZombieGlowing(Point pos) {
		super(pos);
		weapons.addWeapon(Guns.handZombie);
		applyScript("skill shine 160 -1 -1 2");
		addGroupToEnemyList(10);
	}
	
	@Override
	public void die(){
		animID = 55;
		if(headShot){
			animID = 66;
		}
		// A running shine skill is terminated before the superclass death runs.
		if(skills.containsKey("shine"))
			skills.get("shine").terminateSkill();
		super.die();
	}
	
	@Override
	public void setAnimationID(){
		if(energy > 0){
			if(!left && !right){
				if(leftPosition()){
					animID = 57;
				}else{
					animID = 56;
				}
			}else{
				if(leftPosition()){
					animID = 59;
				}else{
					animID = 58;
				}
			}
		}
	}

}
