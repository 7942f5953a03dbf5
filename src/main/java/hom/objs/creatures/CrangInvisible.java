/*
 * A Crang that starts with the invisible skill. Each tick, before the base run, it refills that
 * skill's duration to maxDuration.
 */
package hom.objs.creatures;

import hom.skills.SkillInvisible;

import java.awt.Point;

public class CrangInvisible extends Crang
{
    public CrangInvisible(Point pos)
    {
        super(pos);
        applyScript("skill invisible 500 500");
    }
    
    @Override
    public void run()
    {
        // keep the invisibility from running out
        if (skills.containsKey("invisible"))
        {
            SkillInvisible invisible = (SkillInvisible)skills.get("invisible");
            invisible.duration = invisible.maxDuration;
        }
        
        super.run();
    }
}
