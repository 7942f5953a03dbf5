/*
 * A tiny flying creature built directly on Human, so it has none of Creature's chasing or biting.
 * It gets a follow-style movement skill at construction and floats with gravity off. It falls only
 * while frozen or after death. Any object that collides with it receives a dust effect.
 */
package hom.objs.creatures;

import hom.Ground;
import hom.LAN.events.DrawObj;
import hom.LAN.events.DrawObjAnimated;
import hom.Obj;
import hom.objs.humans.Human;
import hom.skills.SkillFollowFly;

import java.awt.Point;
import java.util.ArrayList;

public class Fly extends Human
{
    
public Fly(Point pos)
{
    super(pos);
    
	maxEnergy = 20;
	energy = maxEnergy;
	width = 4;
	height = 4;
	attackRange = 90;
	attackRangeTreshold = 30;
    viewRange = 500;
    
    gravityOn = false;
    
    // Handled by the fly branch of applySkill, which turns the five numbers into a SkillFollowFly.
    applyScript("skill fly 3 64 128 1 10");
    
    animID = 1830;
}

@Override
public void collisionEffect(Obj collidingObj)
{
    collidingObj.applyScript("skill effectDust 3 1 1");
}

@Override
public void modifyMoving()
{
	walkSpeed = 5;
	jumpAcceleration = 0;
	jumpLength = 0;
}

@Override
public DrawObj getDrawEvent()
{
    return new DrawObjAnimated(position.x, position.y, animID, animProgress, getSkills());
}

@Override
public void initViewPoints(int range)
{
    viewPoints = new ArrayList<>();
    viewPoints.add(Ground.positionToBlockCentre(new Point(viewRange, 0)));
    viewPoints.add(Ground.positionToBlockCentre(new Point(-viewRange, 0)));
}

@Override
public void run()
{
    // Gravity is reset each tick, so a living fly drops while frozen and floats again once the
    // freeze is gone.
    gravityOn = false;

    if (!dead && skills.containsKey("freeze"))
    {
        gravityOn = true;
    }
    
    super.run();
}

@Override
public int getLayerDefault()
{
    return 4;
}

@Override
public void setAnimationID()
{
    if (energy > 0)
    {
        if ((!left) && (!right))
        {
            if (leftPosition())
            {
                animID = 1830;
            }
            else
            {
                animID = 1830;
            }
        }
        else
        {
            if (leftPosition())
            {
                animID = 1830;
            }
            else
            {
                animID = 1830;
            }
        }
    }
}

@Override
public void die()
{
    animLoop = false;
    animatioIncrease = true;
    animProgress = 0;  
    applyScript("skill effectBubbles 1 10 10");
    
    if (leftPosition())
    {
        animID = 1832;
    }
    else
    {
        animID = 1832;
    }
    
    // Lets the dead fly fall.
    gravityOn = true;
    super.die();
}

@Override
public void collide()
{    
}


@Override
public int getDamageBySkill(int skillID)
{
    if (skillID == 1)
    {
        return 3;
    }
    else if (skillID == 13)
    {
        return 3;
    }
    else if (skillID == 24 || skillID == 25)
    {
        return 4;
    }
    return 0;
}

@Override
public void applySkill(String[] val)
{
    // Bleeding requests are dropped before they reach the base handler.
    if (val[1].equals("bleeding"))
    {
        // no bleeding available
        return;
    }

    // The fly skill returns early, so the base applySkill never sees it. val must hold seven
    // entries, and the last five must be numeric.
    if (val[1].equals("fly"))
    {
        System.out.println("follow for pet >>> SkillFollowPet");
        addSkill(new SkillFollowFly("fly", this, Integer.parseInt(val[2]), Integer.parseInt(val[3]), Integer.parseInt(val[4]), Integer.parseInt(val[5]), Integer.parseInt(val[6])));
        return;
    }
    
    super.applySkill(val);
}

}
