/*
 * A water creature that floats without gravity and, while it has no target, wanders along chains
 * of neighbouring blocks. Each tick run first lets Creature pick a target. It then builds a short
 * path of blocks, follows the path through SkillFollow.getNextPointInPath, or drops it when a
 * target or sideways movement appears. Gravity is switched on only while paralyzed or dead.
 * Bubbles appear at random and on death.
 */
package hom.objs.creatures;

import hom.Block;
import hom.Global;
import hom.Ground;
import hom.LAN.events.DrawObj;
import hom.LAN.events.DrawObjAnimated;
import hom.Trigonometry;
import hom.skills.SkillEffectBubbles;
import hom.skills.SkillFollow;

import java.awt.Point;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Fish extends Creature
{
    /**
     * Idle counter for wandering. It is a separate field from Creature's bite timer, which it
     * hides inside this class.
     */
    int timer = 0;
    int toMove = 8;
    
    private List<Block> targets = new ArrayList<>();
    
public Fish(Point pos)
{
    super(pos);
    
	maxEnergy = 100;
	energy = maxEnergy;
	width = 20;
	height = 12;
    
	movingTreshold = 30;
	attackRange = 90;
	attackRangeTreshold = 30;
    viewRange = 500;
    
    gravityOn = false;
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
    // fix visual look
    return new DrawObjAnimated(position.x, position.y + 6, animID, animProgress, getSkills());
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
    super.run();
    
    if (!paralyzed)
    {
        Block org = Global.WORLD.ground.getBlockByPos(Ground.positionToBlockCentre(position));

        // Cleared every tick, so gravity that was set while paralyzed turns off again once the
        // fish can act.
        gravityOn = false;
        
        if (targetObj == null && !left && !right)
        {
            // A new path is planned every toMove ticks. timer advances only while no path is held,
            // so following a path delays the next plan.
            if (timer >= toMove)
            {
                timer = 0;

                Block b = org.getRandomNeighborBlock();
                if (b == null)
                {
                    return;
                }

                int loops = 0;
                // A neighbour on the same row allows up to loops extra steps. One straight above
                // or below aborts the plan. A diagonal one aborts unless randInt(0, 4) returns 0.
                if (org.position.y == b.position.y)
                {
                    // normal swimming
                    loops = Trigonometry.randInt(0, 4);
                }
                else if (org.position.x == b.position.x)
                {
                    // level changed
                    return;
                }
                else
                {
                    // check neighbors sidewards
                    if (Trigonometry.randInt(0, 4) > 0)
                    {
                        return;
                    }
                }

                for (int i = 0; i <= loops; i++)
                {
                    // Each block must not be solid and must pass containTrapObj. The first null
                    // block, or the first block that fails either test, ends the chain.
                    if (b != null && (!b.isSolid()) && b.containTrapObj())
                    {
                        int d = b.position.x - position.x;

                        // Example: a block 32 units to the right gives d = 32 and target.x =
                        // position.x + 320, pointing far along the swim direction.
                        target.x = position.x + d * 10;
                        targets.add(b);

                        if (d < 0)
                        {
                            b = b.getNeighborBlockByAngle(90);
                        }
                        else
                        {
                            b = b.getNeighborBlockByAngle(270);
                        }
                    }
                    else
                    {
                        break;
                    }
                }

                // Reversed so the block added last comes first.
                Collections.reverse(targets);
            }
            else if (targets.isEmpty())
            {
                timer++;
            }
            else
            {
                Point res = SkillFollow.getNextPointInPath(position, targets, 3);
                // Moves only when the path gives a point different from the current position.
                if (!res.equals(position))
                {
                    newPosition.x = res.x;
                    newPosition.y = res.y;

                    move();
                }
            }
        }
        else
        {
            timer = 0;
            targets.clear();
        }

        // A rare bubble burst. It happens only when the block at angle 180 from the fish is open
        // and passes containTrapObj.
        if (Trigonometry.randInt(0, 100) > 99)
        {
            Block b = org.getNeighborBlockByAngle(180);
            if (b != null && (!b.isSolid()) && b.containTrapObj())
            {
                applyScript("skill effectBubbles 1 10 10");
            }
        }
    }
    else
    {
        gravityOn = true;
    }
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
                animID = 1800;
            }
            else
            {
                animID = 1801;
            }
        }
        else
        {
            if (leftPosition())
            {
                animID = 1800;
            }
            else
            {
                animID = 1801;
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
        animID = 1800;
    }
    else
    {
        animID = 1801;
    }
    
    // Gravity is turned back on, so the dead body falls instead of floating.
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
    super.applySkill(val);

    // The base handling runs first. The bubble effect then reads val[2] to val[4] as integers, so
    // a shorter array throws an index error and non-numeric text throws a NumberFormatException.
    if (val[1].equals("effectBubbles"))
    {
        addSkill(new SkillEffectBubbles("effectBubbles", this, Integer.parseInt(val[2]), Integer.parseInt(val[3]), Integer.parseInt(val[4])));
    }
}
}
