/*
 * Electric gun pickup that applies electrogun with one battery; unlike the explosive items, it has
 * no special death effect.
 */
package hom.objs.item_weapons;

import hom.LAN.events.DrawObj;
import hom.skills.SkillShock;

import java.awt.Point;

public class ItemWeaponElectricGun extends ItemWeapon
{
    public ItemWeaponElectricGun(Point pos)
    {super(pos);
     width=68;
     height=20;
     maxEnergy=50;
     energy=maxEnergy;
     script="weapon electrogun;ammo battery 1";
    }
    public DrawObj getDrawEvent() {return new DrawObj(position.x,position.y,130,getSkills());}
	public void applySkill(String[] val)
	{super.applySkill(val);
	 // A shock line needs at least five fields; val[2] and val[3] must parse as ints and val[4]
	 // must fit a byte.
	 if (val[1].equals("shock")) addSkill(new SkillShock("shock",this,Integer.parseInt(val[2]),Integer.parseInt(val[3]),Byte.parseByte(val[4])));
	}
}
