/*
 * Shotgun pickup giving fifteen shells, the same size as the rifle, and accepting shock skills.
 */
package hom.objs.item_weapons;

import hom.LAN.events.DrawObj;
import hom.skills.SkillShock;

import java.awt.Point;

public class ItemWeaponShotgun extends ItemWeapon
{
    public ItemWeaponShotgun(Point pos)
    {super(pos);
     width=58;
     height=16;
     maxEnergy=50;
     energy=maxEnergy;
     script="weapon shotgun;ammo shell 15";
    }
    public DrawObj getDrawEvent() {return new DrawObj(position.x,position.y,103,getSkills());}
	public void applySkill(String[] val)
	{super.applySkill(val);
	 // Shock needs val[2] and val[3] as ints and val[4] as a byte.
	 if (val[1].equals("shock")) addSkill(new SkillShock("shock",this,Integer.parseInt(val[2]),Integer.parseInt(val[3]),Byte.parseByte(val[4])));
	}
}
