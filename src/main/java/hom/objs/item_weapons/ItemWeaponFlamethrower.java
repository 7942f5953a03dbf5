/*
 * Flamethrower pickup with 60 flame_tank ammo, drawn 7 above its position; it explodes when its
 * energy runs out and takes heat and shock skills.
 */
package hom.objs.item_weapons;

import hom.Global;
import hom.LAN.events.DrawObj;
import hom.objs.misc.Explosion;
import hom.skills.AssembledSkills;
import hom.skills.SkillShock;

import java.awt.Point;

public class ItemWeaponFlamethrower extends ItemWeapon
{
    public ItemWeaponFlamethrower(Point pos)
    {super(pos);
     width=78;
     height=38;
     maxEnergy=50;
     energy=maxEnergy;
     script="weapon flamethrower;ammo flame_tank 60";
    }
    public DrawObj getDrawEvent() {return new DrawObj(position.x,position.y-7,104,getSkills());}
	//@ Effects
	public void die()
    {if (!dead&&energy<=0) Global.WORLD.addObject(new Explosion(position,200,150,1000,50,20,playerID,originID,getGroupID(),3,false));
	 super.die();
    }
    public void applySkill(String[] val)
    {super.applySkill(val);
     AssembledSkills.applySkillsForHeatDamageNoBurn(this,val);
	 if (val[1].equals("shock")) addSkill(new SkillShock("shock",this,Integer.parseInt(val[2]),Integer.parseInt(val[3]),Byte.parseByte(val[4])));
	}
}
