/*
 * Base for ammunition pickups: a small decaying item that, when collided with, hands its `script`
 * to the player found by `Global.WORLD.getClosestPlayer` and then dies. Subclasses set the size,
 * the script and the sprite, and some add an explosion on death.
 */
package hom.objs.ammo;

import hom.Global;
import hom.LAN.events.DrawObj;
import hom.Obj;
import hom.Player;
import hom.skills.AssembledSkills;
import hom.skills.SkillImmortality;

import java.awt.Point;

public class ItemAmmo extends Obj{
	
	public ItemAmmo(Point pos) {
		super(pos);
		this.width=40;this.height=15;
		this.maxEnergy=50;energy=maxEnergy;
		this.decay=6;
	}
	
	public DrawObj getDrawEvent(){
		return new DrawObj(position.x,position.y,-1,getSkills());
	}
	
	/**
	 * A pickup needs three things: the item is still alive, a player is found, and that player's
	 * `PLAYER` is non-null. The script is applied before `die()`. `super.collide()` runs whether
	 * or not a pickup happened.
	 */
	public void collide(){//picking up
		if(!dead){
			Player p=Global.WORLD.getClosestPlayer(position,true);
			if (p != null){
				if (p.PLAYER!=null){
					p.PLAYER.applyScript(script);
					die();
				}
			}
		}
		super.collide();
	}

	public void applySkill(String[] val){
		super.applySkill(val);
		AssembledSkills.applySkillsForFlammableNoFreeze(this,val);
		// `val[1]` names the skill, and `val[2]` and `val[3]` are parsed as ints, so non-numeric
		// text throws `NumberFormatException`.
		if (val[1].equals("immortality")){
			addSkill(new SkillImmortality("immortality",this,Integer.parseInt(val[2]),Integer.parseInt(val[3])));
		}
	}
	
	public boolean isItem() {
		return true;
	}
	
	public int getLayerDefault(){
		return 2;
	}
}
