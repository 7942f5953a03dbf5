/*
 * Zombie armed with the zombie hand whose death can leave a legless zombie behind. Its animations
 * separate standing from walking for each facing.
 */
package hom.objs.humans;

import hom.Global;
import hom.Guns;
import hom.Objs;
import hom.Player;
import hom.Sounds;
import hom.Trigonometry;
import hom.objs.projectile.BloodyFlesh;

import java.awt.Point;

public class EnemyZombieBasic extends EnemyZombie{

	public EnemyZombieBasic(Point pos) {
		super(pos);
		weapons.addWeapon(Guns.handZombie);
	}
	
	@Override
	public void die(){
		animID = 50;
		// A headshot clears legsShot, so a zombie killed that way never splits.
		if(headShot){
			animID = 65;
			legsShot = false;
		}
		// If the legs were shot and the zombie is not burning, an EnemyZombieNoLegs is spawned in
		// its place when its box fits. Four flesh chunks come with it, and it inherits the target
		// and a quarter of its max energy.
		if(legsShot && !skills.containsKey("burn")){
			Human o = (Human)Objs.getObj("EnemyZombieNoLegs", position);
			if(Global.WORLD.isSpaceFree(o.box)){
				Player.setSoundEffect(position, 1500, id, Sounds.EXPLOSION_HEAD, true);
				Point pos = new Point(position.x+box.width/2,position.y+box.height/2);
				for(int i=0; i<4; i++){
					BloodyFlesh p = new BloodyFlesh(pos);
					p.setProjectile(5, 15, Trigonometry.randInt(180, 360), originID, playerID, getGroupID());
					Global.WORLD.addObject(p);
				}
				animID = 412;
				legsShot = false;
				o.target = target;
				if(targetObj != null) o.targetObj = targetObj;
				o.energy = o.maxEnergy/4;
				Global.WORLD.addObject(o);
			}
		}
		super.die();
	}
	
	@Override
	public void setAnimationID(){
		if(energy > 0){
			if(!left && !right){
				if(leftPosition()){
					animID = 52;
				}else{
					animID = 51;
				}
			}else{
				if(leftPosition()){
					animID = 54;
				}else{
					animID = 53;
				}
			}
		}
	}

}
