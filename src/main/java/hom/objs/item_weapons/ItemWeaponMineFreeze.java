/*
 * Freeze mine pickup with five mine_freeze ammo; it mirrors the plain mine, spawning a MineFreeze
 * projectile when its energy runs out while alive.
 */
package hom.objs.item_weapons;

import hom.Global;
import hom.LAN.events.DrawObj;
import hom.Objs;
import hom.objs.projectile.Projectile;
import hom.skills.AssembledSkills;

import java.awt.Point;

public class ItemWeaponMineFreeze extends ItemWeapon
{
    public ItemWeaponMineFreeze(Point pos)
    {super(pos);
     width=32;
     height=25;
     maxEnergy=50;
     energy=maxEnergy;
     script="weapon minefreeze;ammo mine_freeze 5";
    }
    public DrawObj getDrawEvent()
    {
        if (groundedObj!=null) return new DrawObj(position.x,position.y,40,getSkills());
        else return new DrawObj(position.x,position.y+6,40,getSkills());
    }
    //@ Effects
    public void die()
    {if (!dead&&energy<=0)
     {Projectile projectile=(Projectile)Objs.getObj("MineFreeze",position);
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
