/*
 * Fusion-cell ammo pickup granting "ammo fusion_cell 5". It glows through a shine skill applied at
 * construction, is drawn on layer 3 with sprite 39, and explodes when its energy runs out.
 */
package hom.objs.ammo;

import hom.Global;
import hom.LAN.events.DrawObj;
import hom.objs.misc.Explosion;
import hom.skills.SkillShine;

import java.awt.Point;

public class ItemAmmoFusionCell extends ItemAmmo{
	
	public ItemAmmoFusionCell(Point position) {
		super(position);
		this.width=18;this.height=18;
		this.maxEnergy=50;energy=maxEnergy;
		this.script="ammo fusion_cell 5";
		// The shine skill is added by running a script, which goes through `applySkill` below,
		// after `script` is already set.
		this.applyScript("skill shine 40  -1 -1 2");
	}
	
	@Override
	public DrawObj getDrawEvent() {
		if (groundedObj!=null) return new DrawObj(position.x,position.y-2,39,getSkills());
		else return new DrawObj(position.x,position.y+2,39,getSkills());
	}
	
	@Override
	public void die() {
		// The explosion only happens when energy is exhausted and the cell is not yet dead.
		if (!dead && energy<=0)
			Global.WORLD.addObject(new Explosion(position,80,150,1000,60,10, playerID,originID,getGroupID(),9,true));
		super.die();
	}
	
	/**
	 * The base `ItemAmmo` skills are handled first. "shine" then needs four int arguments,
	 * `val[2]` through `val[5]`, and fewer entries throw `ArrayIndexOutOfBoundsException`.
	 */
	public void applySkill(String[] val){
		super.applySkill(val);
		if (val[1].equals("shine")){
			addSkill(new SkillShine("shine",this,Integer.parseInt(val[2]),Integer.parseInt(val[3]),
				Integer.parseInt(val[4]),Integer.parseInt(val[5])));
		}
	}
	
	/**
	 * Layer 3, one above the base ammo layer of 2.
	 */
	public int getLayerDefault(){
		return 3;
	}
}
