/*
 * Zombie that, on its first tick, spawns a BarrelMovableBlack and applies a hold skill on it.
 * Attacking then means ending that hold. The init flag marks that setup ran, and it is written to
 * and read back from the parameter line.
 */
package hom.objs.humans;

import hom.Global;
import hom.Obj;
import hom.Objs;

import java.awt.Point;

public class EnemyZombieKamikaze extends EnemyZombie{
	boolean init = false;

	public EnemyZombieKamikaze(Point pos) {
		super(pos);
		attackRange = 20;
		attackRangeTreshold = 20;
		addGroupToEnemyList(10);
	}
	
	@Override
	public void run(){
		if(!init){
			// Setup is skipped when dead, in mode 0, or already holding. init is set true either
			// way, so setup is tried only once.
			if(!dead && mode != 0 && !skills.containsKey("hold")){
				Obj o = Objs.getObj("BarrelMovableBlack", position);
				Global.WORLD.addObject(o);
				applyScript("skill hold "+o.id+" 15 -8 0;");
			}
			init = true;
		}
		super.run();
	}
	
	public String getParametersLine(){
		String params = "init "+init+";";
		params += super.getParametersLine();
		return params;
	}
	
	@Override
	public String[] processScriptLine(String line){
		String[] val = super.processScriptLine(line);
		// The init key is consumed and null is returned to mark the line handled, while other keys
		// pass through unchanged.
		if(val != null && val[0].equals("init")){
			init = Boolean.parseBoolean(val[1]);
			return null;
		}else return val;
	}
	
	@Override
	public void enemyShot(int dist){
		if(!paralyzed){
			// While holding, an attack ends the hold instead of shooting, and a ColliderDoorSide
			// target first loses immortality. Without a hold, it falls back to the normal shot at
			// distance 0.
			if(skills.containsKey("hold")){
				if(targetObj != null) {
					System.out.println("Kamikaze to "+targetObj.getName());
					if(targetObj.getName().equals("ColliderDoorSide"))
						targetObj.immortal = false;
				}
				skills.get("hold").terminateSkill();
			}else{
				super.enemyShot(0);
			}
		}
	}
	
	@Override
	public void die(){
		animID = 50;
		if(headShot){
			animID = 65;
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
