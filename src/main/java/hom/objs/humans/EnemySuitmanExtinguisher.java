/*
 * Suitman armed with the extinguisher, whose attack override ignores targets that already carry
 * the freeze skill.
 */
package hom.objs.humans;

import hom.Guns;
import hom.Trigonometry;

import java.awt.Point;

public class EnemySuitmanExtinguisher extends EnemySuitman{

	public EnemySuitmanExtinguisher(Point pos) {
		super(pos);
		weapons.addWeapon(Guns.extinguisher);
		weapons.addAmmo("freeze_charge", 10000);
		attackRange = (Guns.extinguisher.primarDuration*Guns.extinguisher.primarSpeed)-20;
		attackRangeTreshold = 0;
	}
	
	public void tryToAttack(boolean ignoreFriends ){
		screenForTarget();
		// Frozen targets are skipped, and a shot fires only when the distance lies strictly
		// between threshold and range and isAttackPossible agrees.
		if(targetObj != null && !targetObj.containSkill("freeze")){
			target = new Point(targetObj.position.x, targetObj.position.y);
			int dist = Trigonometry.twoPointDistance(position, targetObj.position);
			if(dist < attackRange && dist > attackRangeTreshold){
				if(isAttackPossible(position, target, ignoreFriends))
					enemyShot(dist);
			}
		}
			
	}
	
}
