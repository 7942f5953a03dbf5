package hom.skills;

import hom.Obj;
import hom.Weapons;

/**
 * Gives Disabled Weapons skill making this Obj to be unable to use
 * its weapons for a given amount of ticks.
 */
public class SkillDisabledWeapons extends Skill
{
    int duration, maxDuration;
    
    public SkillDisabledWeapons(String name, Obj o, int time, int maxTime)
    {
	super(name, o);
	duration = time;
	maxDuration = maxTime;
	
	// Owners without weapons are left alone; terminateSkill re-enables weapons under the same
	// check.
	Weapons w = owner.getWeapons();
	if (w != null) {w.disabled = true;}
    }

    @Override
    public void terminateSkill()
    {
	Weapons w = owner.getWeapons();
	if (w != null) {w.disabled = false;}
	this.finished = true;
    }

    @Override
    public void run()
    {
	// Weapons come back on the tick after duration reaches zero, not the tick it hits zero.
	if (duration > 0) {duration--;}
	else {terminateSkill(); finished = true;}
    }

    @Override public byte getSkillID(){return -1;}
    @Override
    public byte getSkillValue()
    {
	return (byte)(255.0f * duration / maxDuration);
    }
    @Override
    public String getSkillParams()
    {
	return "skill "+name+" "+duration+" "+maxDuration+";";
    }
}
