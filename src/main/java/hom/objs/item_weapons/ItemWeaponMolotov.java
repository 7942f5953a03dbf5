/*
 * Molotov flask pickup on layer 4 with one molotov_flask ammo; when its energy runs out while
 * alive, it hands the blast to Molotov.MolotovExplosion with itself as the source.
 */
package hom.objs.item_weapons;

import hom.LAN.events.DrawObj;
import hom.objs.projectile.Molotov;
import hom.skills.AssembledSkills;

import java.awt.Point;

public class ItemWeaponMolotov extends ItemWeapon
{
    public ItemWeaponMolotov(Point pos)
    {super(pos);
     width=18;
     height=39;
     maxEnergy=50;
     energy=maxEnergy;
     script="weapon molotov;ammo molotov_flask 1";
    }
    public DrawObj getDrawEvent()
    {
        if (groundedObj!=null) return new DrawObj(position.x,position.y+2,46,getSkills());
        else return new DrawObj(position.x,position.y+6,46,getSkills());
    }
    public Integer getLayerPos() {return 4;}
    //@ Effects
    public void die()
    {
		if (!dead && energy <= 0)
		{
			// Unlike the projectile-spawning items, no Projectile is built here; the static helper
			// receives this item directly.
			Molotov.MolotovExplosion(this);
		}
	    super.die();
    }
    public void applySkill(String[] val)
    {super.applySkill(val);
     AssembledSkills.applySkillsForHeatDamageNoBurn(this,val);
	}
}
