/*
 * Holds a wood-chips effect whose countdown runs in getSkillID: each unfinished ID query lowers
 * duration, and the one that finds it exactly at zero sets finished while still returning 'e'.
 */
package hom.skills;

import hom.Obj;

/**
 * Gives Wood Chips effect skill.<br/>
 *
 * Value is the amount of the effect.<br/>
 */
public class SkillEffectWoodChips extends Skill
{
    int duration, maxDuration;
    byte amount;
    
    public SkillEffectWoodChips
	(String name, Obj o, int amount, int duration, int maxDuration)
    {
	super(name, o);
	this.amount = (byte)amount;
	this.duration = duration;
	this.maxDuration = maxDuration;
    }

    public void run()
    {
    }

    @Override public byte getSkillID() {
	if (!finished) {
	    if (duration == 0) {
		finished = true;
	    } else {
		duration--;
	    }
	    return 'e';
	} else {return -1;}
    }
    @Override
    public byte getSkillValue() {
	// Amount is reported until an ID query has finished the effect, then 0.
	if (!finished) {
	    return amount;
	} else {return 0;}
    }
    @Override
    public String getSkillParams()
    {
	return "skill "+name+" "+amount+" "+duration+" "+maxDuration+";";
    }
}
