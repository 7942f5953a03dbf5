/*
 * Pickup of five hand grenades that uses the flammable-no-freeze skill set instead of the heat
 * set, and sits 2 above its position when grounded.
 */
package hom.objs.item_weapons;

import hom.Global;
import hom.LAN.events.DrawObj;
import hom.Objs;
import hom.objs.projectile.Projectile;
import hom.skills.AssembledSkills;

import java.awt.Point;

public class ItemWeaponHandGrenade extends ItemWeapon
{
    public ItemWeaponHandGrenade(Point pos)
    {super(pos);
     width=32;
     height=22;
     maxEnergy=50;
     energy=maxEnergy;
     script="weapon handgrenade;ammo handgrenade 5";
    }
    public DrawObj getDrawEvent() 
    {
        if (groundedObj!=null) return new DrawObj(position.x,position.y-2,37,getSkills());
        else return new DrawObj(position.x,position.y+2,37,getSkills());
    }
    //@ Effects
    public void die()
    {if (!dead&&energy<=0)
     {Projectile projectile=(Projectile)Objs.getObj("HandGrenade",position);
	  projectile.setProjectile(0,0,0,playerID,originID,getGroupID());
	  projectile.energy=0;
      Global.WORLD.addObject(projectile);
     }
	 super.die();
    }
	public void applySkill(String[] val)
	{super.applySkill(val);
     AssembledSkills.applySkillsForFlammableNoFreeze(this,val);
	}
}
