/*
 * An intangible 18 by 18 pipe with a valve. In mode 0 it keeps a burn skill and counts as a trap.
 * A "switch" script line toggles the mode, and while the mode is not 0, run ends any burn skill.
 */
package hom.objs.pipes;

import hom.LAN.events.DrawObj;
import hom.Player;
import hom.Sounds;
import hom.skills.SkillBurn;

import java.awt.Point;

public class PipeGassBreak extends Pipe
{
	/**
	 * PipeGassBreak Constructor
	 */
	public PipeGassBreak(Point p)
	{
		super(p);
		width = 18;
		height = 18;
		mode = 0;
		applyScript("skill burn 10 -1 -1");
	}
	
	@Override
	public DrawObj getDrawEvent()
	{
		return new DrawObj(position.x, position.y + 1, 1744, getSkills());
	}
	
	@Override
	public void applySkill(String[] val)
	{
		// Replaces Pipe.applySkill entirely, so no other skill is accepted. In mode 0 a shock
		// re-requests burn, and burn is added only when none is present, which prevents
		// duplicates.
		if (mode == 0)
		{
			if (val[1].equals("shock"))
				applyScript("skill burn 10 -1 -1");
			if (val[1].equals("burn") && !skills.containsKey("burn"))
				addSkill(new SkillBurn("burn", this, 10, -1, (byte)-1));
		}
	}
	
	@Override
	public void run()
	{
		if (mode != 0 && skills.containsKey("burn"))
			skills.get("burn").terminateSkill();
		super.run();
	}
	
	@Override
	public String[] processScriptLine(String line)
	{
		String[] val = super.processScriptLine(line);
		// After toggling it returns null, so callers receive no values for the switch command.
		if (val != null && val[0].equals("switch"))
		{
			doSwitch();
			return null;
		}
		return val;
	}
	
	/**
	 * Plays the valve sound and toggles the mode between 0 and 1.
	 */
	public void doSwitch()
	{
		Player.setSoundEffect(position, 600, id, Sounds.VALVE, true);
		if (mode == 0)
			mode = 1;
		else 
			mode = 0;
	}
	
	@Override
	public boolean isTangible()	{return false;}
	
	@Override
	public boolean isTrap()
	{
		if (skills.containsKey("burn"))
			return true;
		return false;
	}
}
