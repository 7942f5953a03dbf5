/*
 * A wooden bridge deck, solid on layer 0, that picks one of two textures at random. On its first
 * tick it spawns three BridgeSupport posts below itself. It burns and breaks like the other wooden
 * objects: run() creates the supports once and then raises an active burn's duration by 3 per
 * tick. die() plays a sound, may shed AshBig projectiles if burning, and adds wood chips before
 * Obj.die(). applySkill takes the flammable set plus wood chips and hold.
 */
package hom.objs.misc;

import hom.Block;
import hom.Global;
import hom.LAN.events.DrawObj;
import hom.Obj;
import hom.Objs;
import hom.Player;
import hom.Sounds;
import hom.Trigonometry;
import hom.objs.projectile.AshBig;
import hom.skills.AssembledSkills;
import hom.skills.SkillBurn;
import hom.skills.SkillEffectWoodChips;
import hom.skills.SkillHold;

import java.awt.Point;

public class BridgeWooden extends Obj{
	
	/**
	 * Chosen once in the constructor from 1814 or 1815 and passed to every DrawObj, so the deck
	 * keeps one look for its whole life.
	 */
	int textureID;
	boolean init = false;
	
	public BridgeWooden(Point pos){
		super(pos);
		
		width = 198;
		height = 18;
		maxEnergy = 600;
		energy = maxEnergy;
		decay = 10;
		immortal = false;
		invisible = true;
		textureID = Trigonometry.randInt(1814, 1815);
		applyScript("skill resistFire 20 20");
	}
	
	@Override
	public DrawObj getDrawEvent() {
		return new DrawObj(position.x, position.y - 6, textureID, getSkills());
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
	public void die(){
		Player.setSoundEffect(position, 700, id, Sounds.BOX_DIE, true);
		
		if(skills.containsKey("burn")){
			// Only when dying while burning, each block in objBlocks may spawn an AshBig when
			// randInt(0, 1) returns 0, offset by randInt(-10, 10) on each axis.
			for(Block b : objBlocks){
				if(Trigonometry.randInt(0, 1) == 0){
					AshBig p = new AshBig(new Point(b.position.x + + Trigonometry.randInt(-10, 10), b.position.y + Trigonometry.randInt(-10, 10)));
					p.setProjectile(5, 0, Trigonometry.randInt(90, 450), originID, playerID, getGroupID());
					Global.WORLD.addObject(p);
				}
			}
		}
		
		// Wood chips are added on every death, before super.die() runs.
		applyScript("skill effectWoodChips 60 10 10");
		super.die();
	}
	
	@Override
	public void run(){
		if(!init){
			// Supports go 30 px below, at x - 60, x and x + 60. A deck that already has a hold
			// skill before its first tick gets none, and init prevents repeats.
			if(!skills.containsKey("hold")){
				Obj o = Objs.getObj("BridgeSupport", new Point(position.x, position.y + 30));
				Global.WORLD.addObject(o);
				o = Objs.getObj("BridgeSupport", new Point(position.x + 60, position.y + 30));
				Global.WORLD.addObject(o);
				o = Objs.getObj("BridgeSupport", new Point(position.x - 60, position.y + 30));
				Global.WORLD.addObject(o);
			}
			init = true;
		}
		if(skills.containsKey("burn")){
			SkillBurn burn = (SkillBurn)skills.get("burn");
			// The check precedes the add, so duration may exceed maxDuration by up to 2; for
			// example, 9 with a max of 10 becomes 12.
			if(burn.duration < burn.maxDuration){
				burn.duration += 3;
			}
		}
		super.run();
	}
	
	@Override
	public void applySkill(String[] val){
		super.applySkill(val);
		AssembledSkills.applySkillsForFlammableNoFreeze(this, val);
		
		if(val[1].equals("effectWoodChips")){
			addSkill(new SkillEffectWoodChips("effectWoodChips", this, Integer.parseInt(val[2]), Integer.parseInt(val[3]), Integer.parseInt(val[4])));
		}
		if(val[1].equals("hold")){
			addSkill(new SkillHold("hold", this, Integer.parseInt(val[2]), Integer.parseInt(val[3]), Integer.parseInt(val[4]), Byte.parseByte(val[5])));
		}
	}
}
