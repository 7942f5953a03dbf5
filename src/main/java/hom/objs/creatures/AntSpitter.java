/*
 * A ranged ant that spits AntBite projectiles from Attack and runs to a random nearby block
 * whenever Ant.run reports it is touching its target. The spit direction is also written to the
 * inherited angle field, so the sprite turns toward the shot until the next move resets it.
 */
package hom.objs.creatures;

import hom.Global;
import hom.Obj;
import hom.Trigonometry;
import hom.objs.projectile.AntBite;

import java.awt.Point;

public class AntSpitter extends Ant
{
    int attackDelay = 10;
    int count = 0;

    public AntSpitter(Point pos)
    {
        super(pos);
        maxEnergy = 50;
        energy = maxEnergy;
        movingTreshold = 30;
    }

    @Override
    public void Attack()
    {
        if(targetObj!=null)
        {
            if(!targetObj.dead)
            {
                attacking = true;

                count++;
                // Fires on every 11th Attack call while the target is alive (count must exceed
                // attackDelay, which is 10). The counter never resets when an attack stops, so
                // progress carries over between bursts.
                if(count>attackDelay)
                {
                    AntBite p = new AntBite(position);
                    // Aims at the target point raised by a third of targetObj's height, roughly
                    // its upper body. The value is stored in angle, which also sets the rotation
                    // used in Ant.getDrawEvent.
                    angle = Trigonometry.getAngle(position, new Point(target.x,target.y - targetObj.height / 3));                    
                    p.setProjectile(10, 16, angle, originID, playerID, getGroupID());
                    Global.WORLD.addObject(p);
                    count = 0;
                }
            }            
        }
 
    }  

    @Override
    public void bite(Obj target)
    {
        // Contact makes the spitter back off to a random nearby block instead of biting.
        goToRandomPosition();
    }     

    @Override
    public void setAnimationID()
    {
        if(energy>0)
        {
            if((!left)&&(!right))
            {
                animID = 2046;
            } 
            else
            {
                if(paralyzed)
                {
                    animID = 2046;
                }
                else animID = 2047;
            }             
        }
        else
        {
            animID = 2048;
        }
      
    } 

    @Override
    public void collide()
    {

    }    
}
