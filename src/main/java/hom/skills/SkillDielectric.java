package hom.skills;

import hom.Obj;

/**
 * Gives dielectric skill making this Obj more resistant to shock.
 * While active, it raises the shock resistance capacity and shortens
 * any running shock effect.
 */
public class SkillDielectric extends Skill
{
    public int duration, maxDuration;

    public SkillDielectric(String name, Obj o, int duration)
    {
	super(name, o);
	this.duration = duration;
	this.maxDuration = duration;
	// This +200 pairs with the -200 in terminateSkill; each side applies only if resistShock
	// exists when it runs.
	if (owner.skills.containsKey("resistShock")) {
	    SkillResistShock resistShock =
		(SkillResistShock)owner.skills.get("resistShock");
	    resistShock.maxCapacity += 200;
	}
    }

    @Override
    public void terminateSkill()
    {
	if (owner.skills.containsKey("resistShock")) {
	    SkillResistShock resistShock =
		(SkillResistShock)owner.skills.get("resistShock");
	    resistShock.maxCapacity -= 200;
	}
	super.terminateSkill();
    }

    @Override
    public void run()
    {
	if (duration > 0) {
	    /* Subtract some of the burn effect. */
	    if (owner.skills.containsKey("shock")) {
		SkillShock burn = (SkillShock)owner.skills.get("shock");
		// Each tick of this skill cuts a running shock by 5 ticks, but only while at least 5
		// remain.
		if (burn.duration >= 5) {
		    burn.duration -= 5;
		} else {
		    burn.duration -= 0;
		}
	    }
	    duration--;
	} else {
	    finished = true;
	}
    }

    @Override
    public byte getPlayerSkillID() { return (byte)'C'; }
    @Override
    public byte getSkillValue()
    {
	// Full duration gives 255, which the byte cast wraps to -1; half gives 127.
	return (byte)(255.0f * duration / maxDuration);
    }
    @Override
    public String getSkillParams()
    {
	return "skill "+name+" "+duration+" "+maxDuration+";";
    }
}
