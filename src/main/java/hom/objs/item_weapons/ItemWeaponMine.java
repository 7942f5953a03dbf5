/*
 * Pickup of five mines, drawn at its exact position when grounded; losing all energy while alive
 * leaves one Mine projectile behind.
 */
package hom.objs.item_weapons;

import hom.Global;
import hom.LAN.events.DrawObj;
import hom.Objs;
import hom.objs.projectile.Projectile;
import hom.skills.AssembledSkills;

import java.awt.Point;

public class ItemWeaponMine extends ItemWeapon
{
    public ItemWeaponMine(Point pos)
    {super(pos);
     width=32;
     height=25;
     maxEnergy=50;
     energy=maxEnergy;
     script="weapon mine;ammo mine 5";
    }
    public DrawObj getDrawEvent()
    {
        if (groundedObj!=null) return new DrawObj(position.x,position.y,38,getSkills());
        else return new DrawObj(position.x,position.y+6,38,getSkills());
    }
	//@ Effects
	public void die()
    {if (!dead&&energy<=0)
     {Projectile projectile=(Projectile)Objs.getObj("Mine",position);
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
