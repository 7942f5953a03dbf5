/*
 * A melee ant that reuses Ant's path-finding chase and applies the "corode" skill through bite
 * while it touches its target. Attack and collide are left empty, so damage only ever comes from
 * bite, which runs when Ant.run finds the target in contact.
 */
package hom.objs.creatures;

import hom.Obj;

import java.awt.Point;

public class AntSoldier extends Ant
{
    int attackDelay = 10;
    /**
     * Counts bite calls since the last hit. It is only reset after a hit lands.
     */
    int count = 0;

    public AntSoldier(Point pos)
    {
        super(pos);

        maxEnergy = 50;
        energy = maxEnergy;
        movingTreshold = 30;
    }  

    @Override
    public void setAnimationID()
    {
        if(energy>0)
        {
            if((!left)&&(!right))
            {
                animID = 2040;
            } 
            else
            {
                if(paralyzed)
                {
                    animID = 2040;
                }
                else animID = 2041;
            }             
        }
        else
        {
            animID = 2042;
        }
      
    } 

    @Override
    public void Attack()
    {
        
    }     

    @Override
    public void bite(Obj target)
    {
        if((!dead)&&(!paralyzed))
        {
            count++;
            // Damage is only applied when count goes past attackDelay. With a delay of 10, every
            // 11th contact tick applies corode, tagged with this ant's playerID, and only to a
            // living target.
            if(count>attackDelay)
            {            
                if(target.living)target.applyScript("skill corode 3 3 "+playerID); 

                count=0;
            }
        }    
    }   

    @Override
    public void collide()
    {

    }    
}
