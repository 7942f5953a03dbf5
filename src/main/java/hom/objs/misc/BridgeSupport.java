/*
 * A small, solid wooden post on layer 0 that can burn and break, with a fire resistance skill
 * applied by script in its constructor. Each tick, gravity follows the dead flag, and an active
 * burn's duration rises by 3 until it reaches maxDuration. On death it plays a sound, may scatter
 * AshBig projectiles if burning, then adds wood chips before Obj.die().
 */
package hom.objs.misc;

import hom.Block;
import hom.Global;
import hom.LAN.events.DrawObj;
import hom.Obj;
import hom.Player;
import hom.Sounds;
import hom.Trigonometry;
import hom.objs.projectile.AshBig;
import hom.skills.AssembledSkills;
import hom.skills.SkillBurn;
import hom.skills.SkillEffectWoodChips;

import java.awt.Point;

public class BridgeSupport extends Obj{
	public BridgeSupport(Point pos){
		super(pos);
		
		width = 18;
		height = 38;
		maxEnergy = 200;
		energy = maxEnergy;
		decay = 10;
		immortal = false;
		
		applyScript("skill resistFire 20 20");
	}
	
	@Override
	public DrawObj getDrawEvent() {
		return new DrawObj(position.x, position.y - 10, 1890, getSkills());
	}
	
	@Override
	public boolean isSolid() {
		return true;
	}
	
	@Override
	public int getLayerDefault() {
		return 0;
	}
	
	@Override
	public void run(){
		// Gravity is set first, ahead of the burn update and super.run(), so the base update sees
		// this tick's value.
		if(dead){
			gravityOn = true;
		}
		else{
			gravityOn = false;
		}
		if(skills.containsKey("burn")){
			SkillBurn burn = (SkillBurn)skills.get("burn");
			// Since the add follows the check, duration can overshoot maxDuration by up to 2; for
			// example, 9 with a max of 10 becomes 12.
			if(burn.duration < burn.maxDuration){
				burn.duration += 3;
			}
		}
		super.run();
	}
	
	@Override
	public void die(){
		Player.setSoundEffect(position, 700, id, Sounds.BOX_DIE, true);
		
		// Only when dying while burning, each block in objBlocks may spawn one AshBig when
		// randInt(0, 1) returns 0, offset by randInt(-10, 10) on each axis.
		if(skills.containsKey("burn")){
			for(Block b : objBlocks){
				if(Trigonometry.randInt(0, 1) == 0){
					AshBig p = new AshBig(new Point(b.position.x + + Trigonometry.randInt(-10, 10), b.position.y + Trigonometry.randInt(-10, 10)));
					p.setProjectile(5, 0, Trigonometry.randInt(90, 450), originID, playerID, getGroupID());
					Global.WORLD.addObject(p);
				}
			}
		}
		
		// Wood chips are added on every death and before super.die().
		applyScript("skill effectWoodChips 60 10 10");
		super.die();
	}
	
	@Override
	public void applySkill(String[] val){
		super.applySkill(val);
		// The flammable set is parsed for every val, then the local effectWoodChips check runs. A
		// non-numeric argument throws NumberFormatException.
		AssembledSkills.applySkillsForFlammableNoFreeze(this, val);
		
		if(val[1].equals("effectWoodChips")){
			addSkill(new SkillEffectWoodChips("effectWoodChips", this, Integer.parseInt(val[2]), Integer.parseInt(val[3]), Integer.parseInt(val[4])));
		}
	}
}
