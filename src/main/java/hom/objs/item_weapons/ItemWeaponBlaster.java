/*
 * Blaster pickup giving ten fusion_cell ammo; it explodes when destroyed by energy loss and
 * accepts heat and shock skills.
 */
package hom.objs.item_weapons;

import hom.Global;
import hom.LAN.events.DrawObj;
import hom.objs.misc.Explosion;
import hom.skills.AssembledSkills;
import hom.skills.SkillShock;

import java.awt.Point;

public class ItemWeaponBlaster extends ItemWeapon
{
    public ItemWeaponBlaster(Point pos)
    {super(pos);
     width=50;
     height=14;
     maxEnergy=50;
     energy=maxEnergy;
     script="weapon blaster;ammo fusion_cell 10";
    }
    public DrawObj getDrawEvent() {return new DrawObj(position.x,position.y,131,getSkills());}
    public int getTimeToRespawn() {return 2000;}
    //@ Effects
    public void die()
    {if (!dead&&energy<=0) Global.WORLD.addObject(new Explosion(position,150,175,1000,50,15,playerID,originID,getGroupID(),9,true));
     super.die();
    }
	public void applySkill(String[] val)
	{super.applySkill(val);
	 AssembledSkills.applySkillsForHeatDamageNoBurn(this,val);
	 if (val[1].equals("shock")) addSkill(new SkillShock("shock",this,Integer.parseInt(val[2]),Integer.parseInt(val[3]),Byte.parseByte(val[4])));
	}
}
