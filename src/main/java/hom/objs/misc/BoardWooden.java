/*
 * A wooden board that serves as a solid platform on layer 1, with 600 energy and a fire resistance
 * skill applied by script in the constructor. run() raises an active burn's duration and keeps
 * gravity equal to the dead flag. die() plays a sound, may scatter AshBig projectiles if burning,
 * and adds wood chips before handing off to Obj.die(). applySkill reads the flammable skill set
 * through AssembledSkills and adds wood chips and hold.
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
import hom.skills.SkillHold;

import java.awt.Point;

public class BoardWooden extends Obj{
	public BoardWooden(Point pos){
		super(pos);
		
		width = 198;
		height = 18;
		maxEnergy = 600;
		energy = maxEnergy;
		decay = 10;
		immortal = false;
		invisible = true;
		gravityOn = false;
		applyScript("skill resistFire 20 20");
	}
	
	@Override
	public DrawObj getDrawEvent() {
		return new DrawObj(position.x, position.y - 8, 1832, getSkills());
	}
	
	@Override
	public boolean isSolid() {
		return true;
	}
	
	@Override
	public int getLayerDefault() {
		return 1;
	}
	
	@Override
	public void die(){
		Player.setSoundEffect(position, 700, id, Sounds.BOX_DIE, true);
		
		// Ash appears only when the board dies while a burn skill is present. Each block in
		// objBlocks spawns one AshBig when randInt(0, 1) returns 0, offset by randInt(-10, 10) on
		// each axis.
		if(skills.containsKey("burn")){
			for(Block b : objBlocks){
				if(Trigonometry.randInt(0, 1) == 0){
					AshBig p = new AshBig(new Point(b.position.x + + Trigonometry.randInt(-10, 10), b.position.y + Trigonometry.randInt(-10, 10)));
					p.setProjectile(5, 0, Trigonometry.randInt(90, 450), originID, playerID, getGroupID());
					Global.WORLD.addObject(p);
				}
			}
		}
		
		// Wood chips are added on every death, burning or not, and before super.die() runs.
		applyScript("skill effectWoodChips 60 10 10");
		super.die();
	}
	
	@Override
	public void run(){
		if(skills.containsKey("burn")){
			SkillBurn burn = (SkillBurn)skills.get("burn");
			// The check comes before the add, so duration can pass maxDuration by up to 2; with a
			// max of 10, a duration of 9 becomes 12.
			if(burn.duration < burn.maxDuration){
				burn.duration += 3;
			}
		}
		// Gravity is set before super.run(), so the base update sees this tick's value.
		if(dead){
			gravityOn = true;
		}
		else{
			gravityOn = false;
		}
		super.run();
	}
	
	@Override
	public void applySkill(String[] val){
		super.applySkill(val);
		AssembledSkills.applySkillsForFlammableNoFreeze(this, val);
		
		// val[1] names the skill and later entries are its numbers. A non-numeric entry throws
		// NumberFormatException, and a missing one throws ArrayIndexOutOfBoundsException.
		if(val[1].equals("effectWoodChips")){
			addSkill(new SkillEffectWoodChips("effectWoodChips", this, Integer.parseInt(val[2]), Integer.parseInt(val[3]), Integer.parseInt(val[4])));
		}
		if(val[1].equals("hold")){
			addSkill(new SkillHold("hold", this, Integer.parseInt(val[2]), Integer.parseInt(val[3]), Integer.parseInt(val[4]), Byte.parseByte(val[5])));
		}
	}
}
