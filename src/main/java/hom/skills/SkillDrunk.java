/*
 * Models drunkenness as a dose that each run call lowers by one; while the dose is positive it
 * caps the owner's weapon reaction-time ratio, may restore one energy point and shortens a running
 * freeze, and at zero it marks itself finished.
 */
package hom.skills;

import hom.Obj;
import hom.Trigonometry;
import hom.Weapons;

/**
 * Gives a drunk skill making a human drunk.
 */
public class SkillDrunk extends Skill
{
    public int dose;
    static int maxDose = 250;

    /**
     * Constructor of a drunk skill.
     * @param dose the initial dose of this skill.
     */
    public SkillDrunk(String name, Obj o, int dose)
    {
	super(name, o);
	this.dose = dose;
    }

    public void run()
    {
	if (dose > 0) {
	    float ratio = 0f;

	    // Above maxDose the ratio stays 0; dose 100 gives 1 - 100/250 = 0.6.
	    if (dose <= maxDose) {
		ratio = 1 - (float)dose/(float)maxDose;
	    }
	    Weapons weapons = owner.getWeapons();
	    if (weapons != null)
		if (ratio < weapons.reactionTimeRatio)
		    weapons.reactionTimeRatio = ratio;
	    // Only energy that is neither full nor zero can rise, and the odds grow with dose against
	    // a range of maxDose * 5.
	    if (owner.energy < owner.maxEnergy && owner.energy > 0)
		if (Trigonometry.randInt(0, maxDose * 5) < dose)
		    owner.energy++;
	    if (owner.skills.containsKey("freeze")) {
		/* Unfreezes faster when drunk. */
		SkillFreeze sf = (SkillFreeze)owner.skills.get("freeze");
		sf.duration--;
	    }
	    dose--;
	} else {finished = true;}
    }

    @Override
    public byte getPlayerSkillID() { return getSkillID(); }
    @Override
    public byte getSkillID(){return 11;}
    @Override
    public byte getSkillValue()
    {
	float ratio = 1f;
	// Dose 125 gives 127; doses above maxDose report 255.
	if (dose <= maxDose) {ratio = dose/(float)maxDose;}
	return (byte)(255 * ratio);
    }
    @Override
    public String getSkillParams()
    {
	return "skill "+name+" "+dose+";";
    }
}
