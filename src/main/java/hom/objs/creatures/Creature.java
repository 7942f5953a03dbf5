/*
 * A base for hostile creatures that chase a target sideways, run the Attack hook inside a distance
 * band and bite on contact at a fixed pace. run finds a target and sets left and right, then calls
 * Attack or AttackStop before handing off to the base run. Subclasses fill in those two hooks and
 * tune the thresholds.
 */
package hom.objs.creatures;

import hom.Ground;
import hom.LAN.events.DrawObj;
import hom.LAN.events.DrawObjAnimated;
import hom.Obj;
import hom.Trigonometry;
import hom.objs.humans.Human;

import java.awt.Point;
import java.util.ArrayList;

public class Creature extends Human
{

/**
 * Horizontal gap to the target, in either direction, that must be exceeded before run starts
 * walking.
 */
int movingTreshold = 100;
int timeToBite = 10;
int timer = 0;
	
public Creature(Point pos)
{
    super(pos);
	maxEnergy = 100;
	energy = maxEnergy;
	width = 24;
	height = 24;

    addGroupToEnemyList(0);
    addGroupToEnemyList(1);
    addGroupToEnemyList(3);
}

@Override
public int damageByPart(int damage, Point newPos, Obj source)
{
    if (source.getName().equals("Explosion"))
    {
        explode = true;
    }
    return damage;
}

public void creatureCollide()
{
    if ((!dead) && (!paralyzed))
    {
        // timer counts calls without a bite. With timeToBite 10, calls 1 to 10 raise timer to 10
        // and the eleventh call bites, provided mode is not 0.
        if (mode != 0 && timer >= timeToBite)
        {
            timer = 0;

            int textID = Trigonometry.randInt(123, 125);
            applyScript("skill talk 5 " + textID);
            
            super.collide();
        }
        else
        {
            if (!falling)
            {
                // prevent sticking to the ground
                acceleration = -2;
            }
            timer++;
        }
    }
}

@Override
public DrawObj getDrawEvent()
{
    return new DrawObjAnimated(position.x, position.y, animID, animProgress, getSkills());
}

@Override
public void initViewPoints(int range)
{
    // Each block inside the ellipse of radius range is stored as an offset from the block centre
    // of the current position.
    Point pos = Ground.positionToBlockCentre(position);

    viewPoints = new ArrayList<>();

    for (Point p :  Ground.getEllipseBlocksPositions(position, range, range))
    {
        viewPoints.add(new Point(p.x - pos.x, p.y - pos.y));
    }
}

@Override
public byte getGroupID()
{
    return 6;
}

@Override
public int getScore()
{
    return 5;
}
 
@Override
public void run()
{
    screenForTarget();

    if (targetObj != null)
    {
        target = new Point(targetObj.position.x, targetObj.position.y);

        int dist = Trigonometry.twoPointDistance(position, targetObj.position);

        left = false;
        right = false;
        
        // Both ends of the band are inclusive, so a target exactly at attackRange or at
        // attackRangeTreshold still triggers Attack.
        if (!paralyzed && isAttackPossible(this.position, targetObj.position, true))
        {
            if (dist < viewRange)
            {
                if (position.x - targetObj.position.x > movingTreshold)
                {
                    left = true;
                    right = false;
                }
                if (position.x - targetObj.position.x < -movingTreshold)
                {
                    right = true;
                    left = false;
                }
            }
            
            // Walking stops once the boxes overlap, even if the horizontal gap is still beyond
            // movingTreshold.
            if (box.intersects(targetObj.box) || box.contains(targetObj.position))
            {
                left = false;
                right = false;
            }
            
            if (dist <= attackRange && dist >= attackRangeTreshold)
            {
                Attack();
            }
            else
            {
                AttackStop();
            }
        }
    }
    else
    {
        left = false;
        right = false;
    }

    // Runs last, so the movement flags set here are in place when the base run executes.
    super.run();
}

public void Attack()
{

}

public void AttackStop()
{

}
}
