/*
 * Counts a Diffuse skill down by one tick on each run call, stopping at zero, and reports the
 * remaining share of maxDuration as a byte scaled to 255.
 */
package hom.skills;

import hom.Obj;

/**
 * Gives Diffuse skill lasting a given amount of ticks.
 */
public class SkillDiffuse extends Skill
{
    int duration, maxDuration;
    
    public SkillDiffuse(String name, Obj o, int time, int maxTime)
    {
	super(name, o);
	duration = time;
	maxDuration = maxTime;
    }

    @Override
    public void run()
    {
	if (duration > 0) {
	    duration--;
	}
    }

    @Override public byte getSkillID(){return 10;}
    @Override
    public byte getSkillValue()
    {
	// For example 50 of 100 remaining ticks gives 127.
	return (byte)(255.0f * duration / maxDuration);
    }
    @Override
    public String getSkillParams()
    {
	return "skill "+name+" "+duration+" "+maxDuration+";";
    }
}
