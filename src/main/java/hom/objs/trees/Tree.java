/*
 * Base tree object that sets its size and a 2500 energy pool, draws at its position, and reacts to
 * incoming burn and smoke skills. Each run ends an active burn once energy drops below 50, and
 * only then runs the parent logic. applySkill adds to an existing burn instead of adding a second
 * one, while each smoke request adds a new smoke skill.
 */
package hom.objs.trees;

import hom.LAN.events.DrawObj;
import hom.Obj;
import hom.skills.SkillBurn;
import hom.skills.SkillSmoke;

import java.awt.Point;

public class Tree extends Obj
{
    public Tree(Point pos)
    {
        super(pos);

        width = 98;
        height = 258;

        maxEnergy = 2500;
        energy = maxEnergy;
    
        decay = 10;
    }

    @Override
    public DrawObj getDrawEvent()
    {
        return new DrawObj(position.x, position.y, 600, getSkills());
    }

    //---Logic-------------------------------------------------------------------------------------

    @Override
    public void run()
    {
        //a nearly consumed tree stops burning
        if (energy < 50 && skills.containsKey("burn"))
        {
            skills.get("burn").terminateSkill();
        }

        super.run();
    }

    //---Effect logic------------------------------------------------------------------------------

    @Override
    public void applySkill(String[] val)
    {
        super.applySkill(val);

        // Layout of val: index 1 names the skill, index 2 is a duration, index 3 is passed on, and
        // index 4 is parsed as the originating player id. A non-numeric value throws
        // NumberFormatException.
        if (val[1].equals("burn"))
        {
            if (skills.containsKey("burn") == false)
            {
                addSkill(new SkillBurn("burn", this, Integer.parseInt(val[2]), Integer.parseInt(val[3]), Byte.parseByte(val[4])));
            }
            else
            {
                SkillBurn burn = (SkillBurn)skills.get("burn");

                // A repeated burn extends the current one rather than restarting it: 30 remaining
                // plus 40 incoming gives 70, which also becomes maxDuration.
                burn.duration += Integer.parseInt(val[2]); //add duration to skill
                burn.maxDuration = burn.duration; //set new total duration
                burn.originPlayerID = Byte.parseByte(val[4]); //assign last burner
            }
        }
        if (val[1].equals("smoke"))
        {
            addSkill(new SkillSmoke("smoke", this, Integer.parseInt(val[2]), Integer.parseInt(val[3])));
        }
    }

    @Override
    public int getLayerDefault() { return -2; }
    @Override
    public boolean isTangible() { return false; }
}
