package hom.objs.furniture;

import hom.LAN.events.DrawObj;
import hom.Obj;
import hom.Player;
import hom.Sounds;
import hom.skills.SkillEffectWoodChips;

import java.awt.Point;

/**
 * Destructible object extending Obj that plays a sound and triggers a wood chip effect when it
 * dies.
 */
public class Plant extends Obj {

	public Plant(Point pos)
	{
		super(pos);
		width = 28;
		height = 100;
		maxEnergy = 50;
		energy = maxEnergy;
		decay = 0;
	}

	@Override
	public int getLayerDefault()
	{
		return 0;
	}

	@Override
	public DrawObj getDrawEvent()
	{
		return new DrawObj(position.x, position.y + 2, 651,
				getSkills());
	}

	@Override
	public void die()
	{
		// Sound and chip effect are started before super.die(), while the object still has its
		// position and skills.
		Player.setSoundEffect(position, 650, id, Sounds.JAR_DIE, true);
		// The name and three numbers match the branch in applySkill, which parses 60, 10 and 10 as
		// its three int arguments.
		applyScript("skill effectWoodChips 60 10 10");
		super.die();
	}

	@Override
	public void applySkill(String[] val)
	{
		super.applySkill(val);
		if (val[1].equals("effectWoodChips"))
		{
			this.addSkill(new SkillEffectWoodChips("effectWoodChips", this,
					Integer.parseInt(val[2]), Integer.parseInt(val[3]),
					Integer.parseInt(val[4])));
		}
	}

	/**
	 * Always returns -3, regardless of the default layer of 0 given above.
	 */
	@Override
	public Integer getLayer()
	{
		return -3;
	}
}
