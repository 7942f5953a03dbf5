/*
 * A ranged creature that, on top of the shared Creature chase logic, fires Slime projectiles at
 * its target while inside its attack band and bites when it touches the target. Creature.run
 * decides when Attack or AttackStop is called. Those two methods set the attacking flag and pace
 * the shots with count, and setAnimationID reads attacking and bite to pick a pose. die chooses
 * between a frozen shatter, an explosion into flesh, a burnt pose and a plain death, and only then
 * hands off to the base die.
 */
package hom.objs.creatures;

import hom.Global;
import hom.Player;
import hom.Sounds;
import hom.Trigonometry;
import hom.objs.projectile.BloodyFlesh;
import hom.objs.projectile.Slime;
import hom.skills.Skill;

import java.awt.Point;

public class Crang extends Creature
{

/**
 * Set by Attack and cleared by AttackStop. While it is true and the Crang stands still, the
 * shooting pose wins over the bite pose.
 */
boolean attacking = false;
boolean bite = false;
/**
 * Counts Attack calls since the last Slime shot. It is reset after each shot and by AttackStop, so
 * an interrupted wind-up starts over.
 */
int count = 0;
	
public Crang(Point pos)
{
    super(pos);
    
	maxEnergy = 250;
	energy = maxEnergy;
	width = 40;
	height = 60;
    
	movingTreshold = 30;
	// With these two values Creature.run calls Attack only while the target is between 150 and 250
	// units away, and calls AttackStop otherwise.
	attackRange = 250;
	attackRangeTreshold = 150;
    
    script = "&collide@^player>skill corode 10 10 " + playerID + ";damage 15;";
}

@Override
public void modifyMoving()
{
	walkSpeed = 6;
	jumpAcceleration = -7;
	jumpLength = 10;
}

@Override
public void setAnimationID()
{
    if (energy > 0)
    {
        if ((!left) && (!right))
        {
            if (attacking)
            {
                if (leftPosition())
                {
                    animID = 2074;
                }
                else
                {
                    animID = 2075;
                }
            }
            else if (bite)
            {
                if (leftPosition())
                {
                    animID = 2076;
                }
                else
                {
                    animID = 2077;
                }
            }
            else
            {
                if (leftPosition())
                {
                    animID = 2070;
                }
                else
                {
                    animID = 2071;
                }
            }
        }
        else
        {
            if (leftPosition())
            {
                animID = 2072;
            }
            else
            {
                animID = 2073;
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
    
    if (leftPosition())
    {
        animID = 2068;
    }
    else
    {
        animID = 2069;
    }
    
    // A frozen Crang shatters instead. Otherwise it speaks, plays the death sound and then picks
    // the explosion or burnt visuals.
    if (!skills.containsKey("freeze"))
    {
        int textID = Trigonometry.randInt(120, 122);
        applyScript("skill talk 5 " + textID);
        
        Player.setSoundEffect(position, 1500, id, Sounds.TEST_DIE, true);
        // explode is set by Creature.damageByPart when an Explosion hits the Crang. It is cleared
        // after use, so the flesh burst happens once.
        if (explode)
		{
			animID = 0;
			
			Player.setSoundEffect(position, 1500, id, Sounds.EXPLOSION_HEAD, true);
			for (int i = 0; i < 6; i++)
			{
				BloodyFlesh p = new BloodyFlesh(new Point(position.x, position.y));
				p.setProjectile(5, 15, Trigonometry.randInt(90, 450), originID, playerID, getGroupID());
				Global.WORLD.addObject(p);
			}
			explode = false;
		}
		else if (skills.containsKey("burn"))
        {
            if (leftPosition())
            {
                animID = 2078;
            }
            else
            {
                animID = 2079;
            }
        }
    }
    else
    {
		Player.setSoundEffect(position, 1500, id, Sounds.JAR_DIE, true);
        
		// Each fragment has its default skills cleared and gets the freeze skill taken from this
		// creature, so the pieces carry the freeze.
		Skill freeze = skills.get("freeze");
        for (int i = 0; i < 6; i++)
        {
            BloodyFlesh p = new BloodyFlesh(new Point(position.x, position.y));
            p.skills.clear();
            p.addSkill(freeze);
            p.setProjectile(5, 15, Trigonometry.randInt(90, 450), originID, playerID, getGroupID());
            Global.WORLD.addObject(p);
        }
		animID = 0;
		explode = false;
    }
    super.die();
}

@Override
public void collide()
{
    creatureCollide();
}

@Override
public void creatureCollide()
{
    if ((!dead) && (!paralyzed))
    {
        // Unlike Creature.creatureCollide, biting here needs a live target and skips the small
        // upward push on the ground.
        if (targetObj != null && (!targetObj.dead))
        {
            bite = true;
            if (mode != 0 && timer >= timeToBite)
            {
                timer = 0;
                
                int textID = Trigonometry.randInt(123, 125);
                applyScript("skill talk 5 " + textID);

                super.collide();
            }
            else
            {
                timer++;
            }
        }
    }
}

@Override
public int getDamageBySkill(int skillID)
{
    // Skills 24 and 25 deal 5 instead of 3 while the Crang is wet. Skills 13 and 14 and any
    // unlisted id deal nothing.
    if (skillID == 1)
    {
        return 3;
    }
    else if (skillID == 13)
    {
        return 0;
    }
    else if (skillID == 24 || skillID == 25)
    {
        if (skills.containsKey("wet"))
        {
            return 5;
        }
        return 3;
    }
    else if (skillID == 14)
    {
        return 0;
    }
    return 0;
}

@Override
public void Attack()
{
    if (targetObj != null && (!targetObj.dead))
    {
        attacking = true;
        left = false;
        right = false;

        // count grows once per Attack call, so a Slime leaves on every eleventh call: calls 1 to
        // 10 only raise count, and call 11 fires and resets it.
        count++;
        if (count > 10)
        {
            Slime p = new Slime(position);

            // Aims 50 units above the target point rather than at it.
            int angle = Trigonometry.getAngle(position, new Point(target.x, target.y - 50));
            p.setProjectile(10, 16, angle, originID, playerID, getGroupID());
            Global.WORLD.addObject(p);

            count = 0;
        }
    }
}


@Override
public void AttackStop()
{
    attacking = false;
    count = 0;
}
}
