/*
 * Holds a blast effect whose countdown runs in getSkillID rather than run: each ID query while
 * unfinished lowers duration, and the one that finds it at zero or below sets finished; type
 * chooses the returned code, and any type outside 1 to 4 gives 'j'.
 */
package hom.skills;

import hom.Ground;
import hom.Obj;

/**
 * Gives Blast effect skill.<br/>
 *
 * Value is the intensity expressed in blocks; the type selects the
 * kind of blast.<br/>
 */
public class SkillEffectBlast extends Skill
{
    int duration, maxDuration;
    byte intensity;
    int type;
    
    public SkillEffectBlast
	(String name, Obj o, int intensity, int duration, int maxDuration,
	 int type)
    {
	super(name, o);
	// Integer division drops any remainder smaller than one blockSize.
	this.intensity = (byte)(intensity / Ground.blockSize);
	this.duration = duration;
	this.maxDuration = maxDuration;
	this.type = type;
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
	    if (type == 1) {
		return 'k';
	    } else if (type == 2) {
		return 'l';
	    } else if (type == 3) {
		return 'm';
	    } else if (type == 4) {
		return 'q';
	    } else {
		return 'j';
	    }
	} else {return -1;}
    }
    @Override
    public byte getSkillValue() {
	return intensity;
    }
    @Override
    public String getSkillParams()
    {
	return "skill "+name+" "+intensity+" "+duration+" "+maxDuration+";";
    }
}
