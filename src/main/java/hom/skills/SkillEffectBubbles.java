/*
 * Holds a bubbles effect whose countdown runs in getSkillID: each unfinished ID query lowers
 * duration, and the one that finds it at zero or below sets finished while still returning 'i'.
 */
package hom.skills;

import hom.Obj;

/**
 * Gives Bubbles effect skill.<br/>
 *
 * Value is the amount of the effect.<br/>
 */
public class SkillEffectBubbles extends Skill
{
    int duration, maxDuration;
    byte amount;
    
    public SkillEffectBubbles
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
	    if (duration <= 0) {
		finished = true;
	    } else {
		duration--;
	    }
	    return 'i';
	} else {return -1;}
    }
    @Override
    public byte getSkillValue() {
	if (!finished) {
	    // Amount is reported until an ID query has finished the effect, then 0.
	    return amount;
	} else {return 0;}
    }
    @Override
    public String getSkillParams()
    {
	return "skill "+name+" "+amount+" "+duration+" "+maxDuration+";";
    }
}
