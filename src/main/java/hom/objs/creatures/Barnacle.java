/*
 * A ceiling-hanging creature that fires Slime at its target and falls when it dies. The
 * constructor applies a permanent antigravity skill. Attack holds it still and launches a slime
 * every 11th call, and AttackStop clears the attacking flag and counter. die removes the
 * antigravity, turns gravity on and shrinks the height before picking a frozen, exploding, burning
 * or plain death and passing control to Creature.die.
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

public class Barnacle extends Creature
{
    boolean attacking = false;
    /**
     * Number of Attack calls since the last shot. It is reset both after each shot and by
     * AttackStop.
     */
    int count = 0;

    public Barnacle(Point pos)
    {
        super(pos);
        maxEnergy = 250;
        energy = maxEnergy;

        width = 40;
        height = 60;

        movingTreshold = 30;
        attackRange = 250;
        attackRangeTreshold = 150;
        // All three antigravity arguments are -1, the same form Alien uses, and only die ever ends
        // this skill.
        applyScript("skill antigravity -1 -1 -1");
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
        if(energy>0)
        {
            if((!left)&&(!right))
            {
                // The attacking and idle branches choose the same frames, 2080/2081. Only walking
                // gives different frames.
                if(attacking)
                {
                    if(leftPosition())
                    {
                        animID = 2080;                
                    }
                    else
                    {
                        animID = 2081;                
                    } 
                }
                else
                {
                    if(leftPosition())
                    {
                        animID = 2080;                
                    }
                    else
                    {
                        animID = 2081;                
                    } 
                }                    
            }
            else
            {
                if(leftPosition())
                {
                    animID = 2082;                
                }
                else
                {
                    animID = 2083;                
                } 
            }             
        }
    }  
    
    @Override
    public void die()
    {
        if(skills.containsKey("antigravity"))
        {
            Skill s = skills.get("antigravity");
            s.terminateSkill();
        }         
         
        // Antigravity has to be ended and gravity turned on so the body drops from the ceiling.
        gravityOn = true;
 
        animLoop = false;
        animatioIncrease = true;
        animProgress = 0;  
        
        // The corpse shrinks to 10 high before update() runs.
        height = 10;
        
        update();
        if(leftPosition())
        {
            animID = 2084;                
        }
        else animID = 2085; 
        
        if(skills.containsKey("freeze"))
        {
            Player.setSoundEffect(position, 1500, id, Sounds.JAR_DIE, true);
            Skill freeze = skills.get("freeze");
                 
            // A frozen death throws four BloodyFlesh and two Slime, each emptied of its own skills
            // and given this creature's freeze skill. The pieces start at position itself, not
            // lower down as with the other creatures.
            for(int i=0;i<4;i++)
            {
                BloodyFlesh p = new BloodyFlesh(new Point(position.x,position.y));

                p.skills.clear();
                p.addSkill(freeze);

                // Angles from randInt(90,180) span only a quarter turn, so all the pieces leave in
                // one quadrant rather than all around.
                p.setProjectile(5,15,
                Trigonometry.randInt(90,180),originID,playerID,getGroupID());                 
                Global.WORLD.addObject(p);
            }
            for(int i=0;i<2;i++)
            {
                Slime p = new Slime(new Point(position.x,position.y));

                p.skills.clear();
                p.addSkill(freeze);

                p.setProjectile(5,15,
                Trigonometry.randInt(90,180),originID,playerID,getGroupID());                 
                Global.WORLD.addObject(p);
            }                               
            animID = 0;  
            explode = false;
        }
        else 
        {
            int textID = Trigonometry.randInt(120,122);
            applyScript("skill talk 5 "+textID);
            Player.setSoundEffect(position, 1500, id, Sounds.TEST_DIE, true);
            if(explode)
            {
                animID = 0;                  
                Player.setSoundEffect(position, 1500, id, Sounds.EXPLOSION_HEAD, true);
                
                for(int i=0;i<4;i++)
                {
                    BloodyFlesh p = new BloodyFlesh(new Point(position.x,position.y));

                    p.setProjectile(5,15,
                    Trigonometry.randInt(90,180),originID,playerID,getGroupID());                 
                    Global.WORLD.addObject(p);
                } 
                for(int i=0;i<2;i++)
                {
                    Slime p = new Slime(new Point(position.x,position.y));

                    p.setProjectile(5,15,
                    Trigonometry.randInt(90,180),originID,playerID,getGroupID());                 
                    Global.WORLD.addObject(p);
                }                 
                explode = false;
            }   
            else
            {
                if(skills.containsKey("burn"))
                {
                    if(leftPosition())
                    {
                        animID = 2086;                
                    }
                    else
                    {
                        animID = 2087;                
                    }                         
                }  
            }          
        }
        super.die();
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
    public void Attack()
    {
        if(targetObj!=null)
        {
            if(!targetObj.dead)
            {
                attacking = true;
                // Movement flags are cleared on every attack tick, so the barnacle stands still
                // while it shoots.
                left  = false;
                right = false;
                
                count++;
                // With count checked against 10, a slime is fired on the 11th consecutive call,
                // aimed 50 units above the target point.
                if(count>10)
                {
                    Slime p = new Slime(position);  
                    int angle = Trigonometry.getAngle(position, new Point(target.x,target.y - 50));
                    p.setProjectile(10,16,angle,originID,playerID,getGroupID());
                    Global.WORLD.addObject(p);                    
                    count=0;
                }
            }           
        }
    }

    @Override
    public void AttackStop() 
    {
        attacking = false;
        // Clearing count means each new attack waits a full 11 calls before its first shot.
        count = 0;
    }
}
