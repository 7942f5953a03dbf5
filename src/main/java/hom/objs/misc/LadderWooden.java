/*
 * A destructible, flammable ladder segment that starts with 200 to 350 energy, fire resistance and
 * a randomly chosen texture. It floats while alive and gets gravity once dead, so it falls. Each
 * tick it lengthens any active burn. On death it plays a sound, scatters ash if burning and spawns
 * wood chips.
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

public class LadderWooden extends Obj{
	int textureID;

	public LadderWooden(Point pos) {
		super(pos);
		width = 38;
		height = 18;
		maxEnergy = (short) Trigonometry.randInt(200, 350);
		energy = maxEnergy;
		decay = 0;
		gravityOn = false;
		applyScript("skill resistFire 20 20");
		textureID = Trigonometry.randInt(1790, 1792);
	}
	
	public void run(){
		// Gravity is re-evaluated every tick, so it switches on as soon as dead becomes true.
		if(dead == true){ gravityOn = true; }
		else{ gravityOn = false; }
		if(skills.containsKey("burn")){
			SkillBurn burn = (SkillBurn) skills.get("burn");
			// Adds 3 per tick only while below maxDuration, so the last step can pass it: duration
			// 98 with max 100 becomes 101.
			if(burn.duration < burn.maxDuration){ burn.duration += 3; }
		}
		super.run();
	}
	
	public DrawObj getDrawEvent(){
		return new DrawObj(position.x, position.y - 6, textureID, getSkills());
	}
	
	public boolean isSolid(){ return false; }
	public boolean isSemisolid(){ return true; }
	public boolean isTangible(){ return false; }
	
	public boolean isLadder(){
		return true;
	}
	
	public int getLayerDefault(){ return -3; }
	
	public void die(){
		Player.setSoundEffect(position, 700, id, Sounds.BOX_DIE, true);
		if(skills.containsKey("burn")){
			for(Block b: objBlocks){
				// Each block the ladder occupies may spawn an AshBig, offset by up to 10 pixels
				// each way, whenever randInt(0, 1) returns 0.
				if(Trigonometry.randInt(0, 1) == 0){
					AshBig p = new AshBig(new Point(b.position.x + Trigonometry.randInt(-10, 10), b.position.y + Trigonometry.randInt(-10, 10)));
					p.setProjectile(5, 0, Trigonometry.randInt(90, 450), originID, playerID, getGroupID());
					Global.WORLD.addObject(p);
				}
			}
		}
		// Wood chips are applied before super.die here, the reverse of ColliderDoorSide's order.
		applyScript("skill effectWoodChips 60 10 10");
		super.die();
		
	}
	
	public void applySkill(String[] val){
		// Base handling runs first, then the flammable set, then the wood-chip skill parsed from
		// val[2] to val[4].
		super.applySkill(val);
		AssembledSkills.applySkillsForFlammableNoFreeze(this, val);
		if(val[1].equals("effectWoodChips")){  	addSkill(new SkillEffectWoodChips("effectWoodChips", this, Integer.parseInt(val[2]), Integer.parseInt(val[3]), Integer.parseInt(val[4]))); }
		
	}
}
