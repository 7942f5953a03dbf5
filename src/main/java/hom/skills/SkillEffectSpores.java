/*
 * Holds a spores effect whose countdown lives in getSkillValue rather than run: each unfinished
 * value query lowers duration, and the query that finds zero sets finished yet returns amount, so
 * duration 2 yields three nonzero queries.
 */
package hom.skills;

import hom.Obj;

/**
 * Gives Spores effect skill.<br/>
 *
 * Value is the amount of the effect.<br/>
 */
public class SkillEffectSpores extends Skill
{
    int duration, maxDuration;
    byte amount;
    
    public SkillEffectSpores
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
	    return 'n';
	} else {return -1;}
    }
    @Override
    public byte getSkillValue() {
	if (!finished) {
	    if (duration == 0) {
		finished = true;
	    } else {
		duration--;
	    }
	    return amount;
	} else {return 0;}
    }
    @Override
    public String getSkillParams()
    {
	return "skill "+name+" "+amount+" "+duration+" "+maxDuration+";";
    }
}
