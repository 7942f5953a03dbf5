/*
 * A small creature that, while not held, applies a head skill to each eligible enemy it overlaps,
 * and that sets up whenever it is on the ground during an attack. It can be held, and use while
 * held raises decay. run lowers decay each tick and runs crabFly while duration is positive, a
 * bounce routine driven by the public angle, velocity and duration fields. An unfrozen death
 * bursts into lime flesh unless the crab is burnt, and a frozen death scatters frozen pieces.
 */
package hom.objs.creatures;

import hom.Global;
import hom.Obj;
import hom.Player;
import hom.Sounds;
import hom.Trigonometry;
import hom.objs.projectile.SlimeFlesh;
import hom.skills.Skill;
import hom.skills.SkillBleedingLime;

import java.awt.Point;
import java.util.HashSet;

public class HeadCrab extends Creature
{

public int angle = 0;
public int velocity = 0;
public int duration = 0;
/**
 * Bounce strength for crabFly. Once it reaches 0 it never rises again, because it is only
 * recomputed while positive.
 */
int acc = 1;
	
public HeadCrab(Point pos)
{
    super(pos);
	maxEnergy = 150;
	energy = maxEnergy;
	width = 36;
	height = 20;
	
    
    attackRange = 200;
	// A lower bound of zero means Attack runs for any target within 200 units, including one
	// touching the crab.
	attackRangeTreshold = 0;
    movingTreshold = 20;
    timeToBite = 25;

	if (leftPosition())
    {
        animID = 2120;
    }
	else
    {
        animID = 2121;
    }
    
    // Raised by 2 per use while held and lowered by 1 each run tick, never below 0.
    decay = 0;
}

@Override
public void modifyMoving()
{
	walkSpeed = 4;
	jumpAcceleration = -5;
	jumpLength = 10;
}

@Override
public void applySkill(String[] val)
{
    super.applySkill(val);

    if (val[1].equals("bleeding"))
    {
        addSkill(new SkillBleedingLime("bleeding", this));
    }
}

@Override
public void collisionEffect(Obj collidingObj)
{
    collidingObj.applyScript("skill effectLime 3 1 1");
}

@Override
public void setAnimationID()
{
    if (energy > 0)
    {
        // Being held overrides the walk poses, and mode picks between the two held poses.
        if (holded)
        {
            if (mode == 0)
            {
                animID = 2130;
            }
            else
            {
                animID = 2131;
            }
        }
        else if ((!left) && (!right))
        {
            if (leftPosition())
            {
                animID = 2120;
            }
            else
            {
                animID = 2121;
            }
        }
        else
        {
            if (leftPosition())
            {
                animID = 2122;
            }
            else
            {
                animID = 2123;
            }
        }
    }
}

@Override
public int getLayerDefault()
{
    if (dead)
    {
        return 1;
    }
    return 5;
}

@Override
public void die()
{
    animLoop = false;
    animatioIncrease = true;
	animProgress = 0;

    int textID = Trigonometry.randInt(120, 122);
	applyScript("skill talk 5 " + textID);
    
    if (leftPosition())
    {
        animID = 2126;
    }
    else
    {
        animID = 2127;
    }

    // Unlike Crang, the lime flesh burst here does not wait for the explode flag: any unfrozen,
    // unburnt death bursts.
    if (!skills.containsKey("freeze"))
	{

		if (skills.containsKey("burn"))
		{
            if (leftPosition())
            {
                animID = 2128;
            }
            else
            {
                animID = 2129;
            }
		}
        else
        {
			animID = 0;
			Player.setSoundEffect(position, 1500, id, Sounds.EXPLOSION_HEAD, true);

			for (int i = 0; i < 4; i++)
			{
				// Fragments start at the vertical middle of the box, position.y plus half its
				// height.
				SlimeFlesh p = new SlimeFlesh(new Point(position.x, position.y + box.height / 2));
				p.setProjectile(5, 15, Trigonometry.randInt(90, 450), originID, playerID, getGroupID());
				Global.WORLD.addObject(p);
			}
			explode = false;
		}
	}
    else
    {
		Player.setSoundEffect(position, 1500, id, Sounds.JAR_DIE, true);
        
        Skill freeze = skills.get("freeze");
        for (int i = 0; i < 4; i++)
        {
            SlimeFlesh p = new SlimeFlesh(new Point(position.x, position.y + box.height / 2));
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
public boolean showUseHint()
{
    return holded; 
}

@Override
public boolean use()
{
    if (!dead)
    {
        if (holded)
        {
            System.out.println("Get rid of it!");
            decay = decay + 2;
            return true;
        }
    }
    return false;
}

@Override
public void run()
{
    if (decay > 0)
    {
        decay--;
    }

    if (duration > 0)
    {
        crabFly();
    }
    
    super.run();
}

public void crabFly()
{
    // newPosition is reset to the current position before the step along angle and velocity is
    // tested against the map.
    newPosition = new Point(position.x, position.y);

    Point movePos = Trigonometry.pointOnCircle(position, velocity, angle);
    Point colPos = testMapCollision(movePos.x - position.x, movePos.y - position.y, false);

    // On a map hit the angle is bounced through getCollAngle and velocity loses a quarter, rounded
    // down, so 10 becomes 8. For 1 to 3 the quarter rounds to 0, so the check below takes 1 off
    // instead, keeping velocity shrinking until it reaches 0.
    if (colPos != null)
    {  
        duration--;
        angle = getCollAngle(angle, colPos, false);
        int original_vel = velocity;
        
        if (velocity > 0)
        {
            velocity = velocity - (velocity / 4);
        }

        if (original_vel <= velocity && velocity > 0)
        {
            velocity--;
        }
    }
    else
    {
        duration--;
        if (duration <= 0)
        {
            // acc becomes half the current acceleration, clamped at 0. For example, an acc of 1
            // with acceleration 6 gives 3.
            if (acc > 0)
            {
                acc = acceleration / 2;
                if (acc < 0)
                {
                    acc = 0;
                }
            }
            
            falling = testFalling(3);
            if (!falling)
            {
                // Only on the ground is the negative acceleration applied and velocity decayed,
                // the same way as after a wall hit.
                acceleration = (short)-acc;

                int original_vel = velocity;
                if (velocity > 0)
                {
                    velocity = velocity - (velocity / 4);
                }
                if (original_vel <= velocity && velocity > 0)
                {
                    velocity--;
                }
            }
        }
    }
}

@Override
public void Attack()
{
    if (!holded)
    {
        System.out.println("Try to collide!");

        HashSet<Obj> interactingObjs = testObjsCollision();

        for (Obj o : interactingObjs)
        {
            // Skips objects that share this crab's originID and any that already carry the head
            // skill, so a victim never gets a second one.
            if (originID != o.originID &&
                o.living &&
                isObjEnemy(o) &&
                o.isTangible() &&
                !o.containSkill("head"))
            {
                // The skill command carries this crab's id.
                o.applyScript("skill head " + id);
                System.out.println("head crab attack!");
            }
        }
    }

    // up is set only on the ground. AttackStop clears it when the target leaves the band.
    if (!falling)
    {
        up = true;
    }
}

@Override
public int takeDamage(Obj o)
{
    // A random value from randInt(5, 12) is returned whatever o is.
    return Trigonometry.randInt(5, 12);
}

@Override
public void AttackStop()
{
    up = false;
}

/**
 * Left empty. The crab's effect on enemies comes through the head skill applied in Attack.
 */
@Override
public void collide()
{
}

@Override
public int getDamageBySkill(int skillID)
{	
    if (skillID == 1)
    {
        return 4;
    }
    else if (skillID == 13)
    {
        return 3;
    }
    else if (skillID == 24 || skillID == 25)
    {
        return 10;
    }
    return 0;
}
}
