/*
 * Base class for weapon pickups. On collision while alive, it applies its script to the closest
 * player's PLAYER and dies. Subclasses set size, energy, script and extra skill parsing.
 */
package hom.objs.item_weapons;

import hom.Global;
import hom.LAN.events.DrawObj;
import hom.Obj;
import hom.Player;
import hom.skills.SkillImmortality;

import java.awt.Point;

public class ItemWeapon extends Obj{
	public ItemWeapon(Point pos) 
	{super(pos);
	 width=40;
	 height=15;
	 maxEnergy=50;
	 energy=maxEnergy;
	 decay=6;
	}
	public DrawObj getDrawEvent() 
	{
		return new DrawObj(position.x,position.y,-1,getSkills());
	}
	public void collide() 
	{
		if (!dead)
		{
		 // No pickup happens when there is no closest player or its PLAYER is null;
		 // super.collide() runs either way.
		 Player p=Global.WORLD.getClosestPlayer(position, true);
		 if (p!=null&&p.PLAYER!=null) {p.PLAYER.applyScript(script);die();}
		}
		super.collide();
	}
	public void applySkill(String[] val)
	{super.applySkill(val);
	 // An immortality line needs at least four fields, with val[2] and val[3] parseable as ints.
	 if (val[1].equals("immortality"))
	 {addSkill(new SkillImmortality("immortality",this,Integer.parseInt(val[2]),Integer.parseInt(val[3])));}
	}
	public boolean isItem() {return true;}
    //@ Misc
	public boolean isTangible()
	{if (energy==0) return false; else return true;}
}
