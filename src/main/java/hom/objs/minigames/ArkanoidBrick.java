/*
 * A 40x20 brick for the Arkanoid scene. It is invisible, ignores gravity, is not solid, and is
 * fire resistant. After a hit it draws sprite 6031 once; otherwise it draws 6030 below 15 energy
 * and 6034 at 15 or more. Its score equals maxEnergy. Death, burning, skill damage and the
 * wood-chip effect work as for the other Arkanoid blocks.
 */
package hom.objs.minigames;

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

public class ArkanoidBrick extends Obj {

	public ArkanoidBrick(Point pos) {
		super(pos);
		width=40;
		height=20;
		maxEnergy=10;
		energy=maxEnergy;
		decay=1;
		invisible=true;
		applyScript("skill resistFire 20 20");
		gravityOn=false;
	}

	@Override
	public DrawObj getDrawEvent() {
		if(mode==0) {
			mode=1;
			return new DrawObj(position.x,position.y,6031,getSkills());
		}else{
			// A normal 10-energy brick always shows 6030. A 20-energy brick shows 6034 until its
			// energy drops below 15.
			if(energy<15)return new DrawObj(position.x,position.y,6030,getSkills());
			else return new DrawObj(position.x,position.y,6034,getSkills());
		}
	}

	@Override
	public void die() {
		gravityOn=true;
		Player.setSoundEffect(position,700,id,Sounds.BOX_DIE,true);
		if(skills.containsKey("burn")) {
			for(Block b:objBlocks) {
				// Ash is spawned on a block only when randInt(0,1) returns 0.
				if(Trigonometry.randInt(0, 1)==0) {
					AshBig p=new AshBig(new Point(b.position.x+Trigonometry.randInt(-10, 10),b.position.y+Trigonometry.randInt(-10, 10)));
					p.setProjectile(5, 0, Trigonometry.randInt(90, 450), originID,playerID,getGroupID());
					Global.WORLD.addObject(p);
				}
			}
		}
		applyScript("skill effectWoodChips 60 10 10");
		super.die();
	}

	@Override
	public void collisionEffect(Obj collidingObj) {
		Player.setSoundEffect(position,700,id,Sounds.BOX_HIT,false);
		super.collisionEffect(collidingObj);
	}

	@Override
	public boolean isSolid() {
		return false;
	}

	@Override
	public void applySkill(String[] val) {
		super.applySkill(val);
		AssembledSkills.applySkillsForFlammableNoFreeze(this,val);
		if(val[1].equals("effectWoodChips")) {
			addSkill(new SkillEffectWoodChips("effectWoodChips",this,Integer.parseInt(val[2]),Integer.parseInt(val[3]),Integer.parseInt(val[4])));
		}
		
	}
	
	@Override
	public void run() {
		if(skills.containsKey("burn")) {
			SkillBurn burn=(SkillBurn)skills.get("burn");
			// The burn is refilled by 3 per tick while below its maximum, so it can exceed
			// maxDuration by up to 2.
			if(burn.duration<burn.maxDuration)burn.duration+=3;
		}
		
		super.run();
	}
	
	@Override
	public int getScore() {
		// ArkanoidPlayer raises some bricks to 20 maxEnergy, and those are worth 20 points instead
		// of 10.
		return maxEnergy;
	}

	@Override
	public int getDamageBySkill(int skillID) {
		if(skillID==1) {
			// Skill id 1 deals 1 damage only when randInt(0,10) returns 0. Any other skill id
			// always deals 1.
			if(Trigonometry.randInt(0, 10)==0){
				return 1;
			}
		}else return 1;
		return 0;
	}
	
	@Override
	public int getLayerDefault() {
		return 0;
	}
	
	
}
