/*
 * Dynamite stick pickup with one dynamite_piece, drawn on layer 4; losing all energy while alive
 * leaves a Dynamite projectile at its spot.
 */
package hom.objs.item_weapons;

import hom.Global;
import hom.LAN.events.DrawObj;
import hom.Objs;
import hom.objs.projectile.Projectile;
import hom.skills.AssembledSkills;

import java.awt.Point;

public class ItemWeaponDynamite extends ItemWeapon
{
    public ItemWeaponDynamite(Point pos)
    {super(pos);
     width=10;
     height=30;
     maxEnergy=50;
     energy=maxEnergy;
     script="weapon dynamite;ammo dynamite_piece 1";
    }
    public DrawObj getDrawEvent()
    {
        if (groundedObj!=null) return new DrawObj(position.x,position.y+2,47,getSkills());
        else return new DrawObj(position.x,position.y+6,47,getSkills());
    }
    public Integer getLayerPos() {return 4;}
    //@ Effects
    public void die()
    {if (!dead&&energy<=0)
     {Projectile projectile=(Projectile)Objs.getObj("Dynamite",position);
      projectile.setProjectile(0,0,0,playerID,originID,getGroupID());
      projectile.energy=0;
      Global.WORLD.addObject(projectile);
     }
	 super.die();
    }
    public void applySkill(String[] val)
    {super.applySkill(val);
     AssembledSkills.applySkillsForHeatDamageNoBurn(this,val);
	}
}
