/*
 * A small wall-crawling creature that moves along paths from a SkillPathFinder instead of walking
 * under gravity. The constructor requests a "path" skill, and applySkill turns that request into
 * the pathFinder field. Each tick, run either chases targetObj, biting it on contact, or wanders
 * to a random nearby block. After that, gravity is switched off unless the ant is frozen. move
 * keeps the sprite's angle pointed along the direction of travel, and getDrawEvent passes that
 * angle to the renderer. Subclasses change the behaviour by overriding bite and Attack.
 */
package hom.objs.creatures;

import hom.Block;
import hom.Global;
import hom.LAN.events.DrawObj;
import hom.LAN.events.DrawObjAnimatedWithAngle;
import hom.Obj;
import hom.Trigonometry;
import hom.skills.SkillPathFinder;

import java.awt.Point;

public class Ant extends Creature
{
    boolean attacking = false;
    boolean bite = false;

    /**
     * Stays null until applySkill receives a "path" entry, which is what the constructor's "skill
     * path 4 0 150" script asks for. run skips all steering while it is null.
     */
    SkillPathFinder pathFinder = null;
    
    
    public Ant(Point pos)
    {
        super(pos);
        maxEnergy=50;
        energy = maxEnergy;
        width = 18;
        height = 18;
        movingTreshold = 30;
        viewRange = 200;
        attackRange = 150;
        attackRangeTreshold = 30;
        decay = 90;
        // Ants ignore gravity normally. run enforces this again every tick, and only freezing or
        // death turns gravity back on.
        gravityOn = false;

        applyScript("skill path 4 0 150");

        // Each ant starts with a random heading in the range 0 to 359 degrees.
        angle = Trigonometry.randInt(0, 359);
    }  
     
    @Override
    public void modifyMoving() 
    {
        walkSpeed = 3;
        jumpAcceleration = -7;
        jumpLength = 10;
    }        
    
    @Override
    public boolean objCollisionCondition(Obj o, boolean tempFalling)
    {
        return (o.isSemisolid() && (tempFalling)&&(!isSemipervasive())&&(!o.isLadder()));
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
    public void move()
    {
        if(!position.equals(newPosition))
        {
            // The sprite's angle is the travel direction plus 180, wrapped at 360. For example, a
            // getAngle of 270 gives a sprite angle of 90. No change is made when the ant isn't
            // moving, so it keeps its last heading.
            angle = (Trigonometry.getAngle(position, newPosition)+180)%360;
        }

        super.move();
    }

    @Override
    public void run()
    {
        colliding = false;
        if(pathFinder!=null)
        {
            // A target carrying "pheromone" is dropped, and the ant falls back to wandering this
            // tick.
            if(targetObj!=null)
                if(targetObj.containSkill("pheromone"))
                {
                    System.out.println("targetObj.containSkill(pheromone)");
                    targetObj = null;
                }
                
            if(targetObj!=null)
            {
                // Touching the target bites it every tick. distance is reset so the chase starts
                // fresh once contact is lost.
                for(Obj o:testObjsCollision())
                    if(o.equals(targetObj))
                    {
                        colliding=true;
                        bite(targetObj);
                        distance = Integer.MAX_VALUE; 
                    }
                    
                if(!colliding)
                {
                    if(!pathFinder.isMoving())
                    {             
                        pathFinder.goToTarget(targetObj.position);
                    }
                    else
                    {
                        // re-plan the path once the target stops getting closer
                        int d = Trigonometry.twoPointSquaringDistance(position,targetObj.position);
                        // While moving, the squared distance must keep shrinking. For example,
                        // with a stored value of 400, a new distance of 350 replaces it, but a
                        // following 360 triggers a new path to the target's current position.
                        if(d<distance)
                        {
                            distance = d;
                        }
                        else pathFinder.goToTarget(targetObj.position);      
                    }
                }             
            }
            else goToRandomPosition();
        }
        
        
        gravityOn = false;
        // gravityOn is cleared before the attack check and Creature.run. Only a living frozen ant
        // turns it back on, so it drops instead of clinging.
        tryToAttack(false);
        
        if((!dead)&&(skills.containsKey("freeze")))
        {
            gravityOn = true;
        }
        super.run();
        
    }
    /**
     * Smallest squared distance to targetObj seen during the current path. Integer.MAX_VALUE means
     * no measurement has been taken yet.
     */
    int distance = Integer.MAX_VALUE;
    boolean colliding = false;
    public void goToRandomPosition()
    {
        // Wandering only picks a new goal when the path finder is idle. The goal is a point 64 to
        // 128 units away at a random angle, kept only if the ground has a block there.
        if(!pathFinder.isMoving())
        {
            Point p = Trigonometry.pointOnCircle(position,Trigonometry.randInt(64,128),Trigonometry.randInt(0,359));
            Block b = Global.WORLD.ground.getBlockByPos(p);

            if(b!=null)
            {
                pathFinder.goToTarget(b.position);
            }                
        } 
    }
    
    @Override
    public DrawObj getDrawEvent()
    {
        // Unlike other creatures, the draw event includes the heading, so the sprite is rotated to
        // match.
        return new DrawObjAnimatedWithAngle(position.x,position.y,animID,animProgress,angle,getSkills());
    }    

    @Override
    public void AttackStop()
    {
        attacking = false;
    } 
    
    int angle;
    
    @Override
    public void die()
    {
        gravityOn = true;
        // Gravity returns and the angle becomes 180, so the corpse falls and is drawn turned
        // round.
        angle = 180;
        super.die();
    }    


    /**
     * Called every tick while touching targetObj. Here it does nothing, and subclasses supply the
     * actual attack.
     */
    public void bite(Obj target)
    {

    }



    @Override
    public int getLayerDefault()
    {
        // A default layer of -2, below the layer values 0 and up used by the other creatures.
        return -2;
    } 



    @Override
    public int getDamageBySkill(int skillID) 
    {      
        if(skillID==1) return 3;
        else if (skillID==13) return 3;
        else if ((skillID==24)||(skillID==25)) return 4;
        return 0;
    }

    @Override
    public void applySkill(String[] val)
    {
        super.applySkill(val);

        // The "path" skill's two numeric arguments configure the SkillPathFinder. The same object
        // is kept in pathFinder and registered as a skill.
        if(val[1].equals("path"))
        {
            pathFinder = new SkillPathFinder("path",this,
                    Integer.parseInt(val[2]),Integer.parseInt(val[3]));
            addSkill(pathFinder);
        }        
    }

    @Override
    public int getTimeToRespawn() 
    {
        return 6000;
    }
}
