/*
 * A large creature that lands on the player and flips its own gravity at random intervals. Its
 * constructor sets its stats and a collision script that applies the "corode" skill to a touching
 * player. Each tick, run counts flip_timer down; at zero, flip toggles the "antigravity" skill and
 * a new random delay is drawn. Animation IDs depend on energy, whether it is grounded, whether it
 * is moving and which way it faces. die ends any antigravity first, then picks a frozen burst, an
 * explosion, a burn animation or the plain death, before handing over to Creature.die.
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

public class Alien extends Creature
{
    /**
     * Ticks left before the next gravity flip. It only counts down while energy is above zero, so
     * a dead alien stops flipping.
     */
    int flip_timer = 60;
    
    public Alien(Point pos)
    {
        super(pos);
        maxEnergy = 150;
        energy = maxEnergy;
        width = 64;
        height = 48;
        attackRange = 200;
        attackRangeTreshold = 70;
        movingTreshold = 20;
        
        script = "&collide@^player>skill corode 20 20 -1;";
        
        // The starting sprite faces the side leftPosition reports, so the first frame already
        // matches the facing used later in setAnimationID.
        if (leftPosition()) 
        {
            animID = 2020;
        } 
        else 
        {
            animID = 2021;
        }
    }

    @Override
    public void modifyMoving() 
    {
        walkSpeed = 12;
        jumpAcceleration = -5;
        jumpLength = 10;
    }
    
    @Override
    public void applySkill(String[] val)
    {
        // Creature's handling runs first, and then "bleeding" also gets a lime-coloured bleeding
        // skill. Other skill names are left entirely to the superclass.
        super.applySkill(val);
        
        if(val[1].equals("bleeding"))
            addSkill(new SkillBleedingLime("bleeding",this));
    }
    
    @Override
    public void collisionEffect(Obj collidingObj)
    {
        // Whatever touches the alien receives a lime effect through the script system rather than
        // through a direct call.
        collidingObj.applyScript("skill effectLime 3 1 1");
    }    
    
    @Override
    public void setAnimationID()
    {
        // At zero energy the ID is left alone, so the death animation chosen in die is not
        // overwritten.
        if(energy>0)
        {
            if(grounded)
            {
                // Standing still on the ground gives 2200/2201, walking gives 2202/2203 and
                // airborne gives 2204/2205, each split into left- and right-facing.
                if((!left)&&(!right))
                {
                    if(leftPosition())
                    {
                        animID = 2200;                
                    }
                    else
                    {
                        animID = 2201;                
                    } 
                }
                else
                {
                    if(leftPosition())
                    {
                        animID = 2202;                
                    }
                    else
                    {
                        animID = 2203;                
                    } 
                }             
            }
            else 
            {
                if(leftPosition())
                {
                    animID = 2204;                
                }
                else
                {
                    animID = 2205;                
                }                  
            }
        }        
    }
    private void flip()
    {
        // Works as a toggle. An active antigravity skill is ended, and otherwise one is applied
        // with all three arguments at -1.
        if(skills.containsKey("antigravity"))
        {
            Skill s = skills.get("antigravity");
            s.terminateSkill();
        }
        else applyScript("skill antigravity -1 -1 -1");
    }
    
    @Override
    public void run() 
    {
        if(energy>0)
        {
            if(flip_timer==0)
            {
                flip();                
                // After a flip the countdown restarts from Trigonometry.randInt(50,150). For
                // example, a draw of 80 means the next flip comes 80 alive ticks later.
                flip_timer=Trigonometry.randInt(50,150);
            }
            else flip_timer--;
        }
        super.run();
    }    
    
    @Override
    public boolean objCollisionCondition(Obj o, boolean tempFalling)
    {
        return (o.isSemisolid() && (tempFalling)&&(!isSemipervasive())&&(!o.isLadder()));
    }    
    
    @Override
    public void die()
    {
        // Antigravity is ended before dying so the corpse is not left floating.
        if(skills.containsKey("antigravity"))
        {
            Skill s = skills.get("antigravity");
            s.terminateSkill();
        }    
        
        animLoop = false;
        animatioIncrease = true;
        animProgress = 0;
        int textID = Trigonometry.randInt(120,122);
        applyScript("skill talk 5 "+textID);
        if(leftPosition())
        {
            animID = 2206;                
        }
        else
        {
            animID = 2207;                
        }
        // A frozen alien shatters. Three SlimeFlesh projectiles are launched from half the box
        // height below position, each emptied of its own skills and given this creature's freeze
        // skill. Explode is cleared so the explosion branch cannot also run.
        if(skills.containsKey("freeze"))
        {
            Player.setSoundEffect(position, 1500, id, Sounds.JAR_DIE, true);
            
            Skill freeze = skills.get("freeze");
                 
            for(int i=0;i<3;i++)
            {
                SlimeFlesh p = new SlimeFlesh(new Point(position.x,position.y+box.height/2));

                p.skills.clear();
                p.addSkill(freeze);

                // Launch angles come from randInt(90,450), which is a whole turn starting at 90.
                // The pieces therefore scatter in every direction.
                p.setProjectile(5,15,
                Trigonometry.randInt(90,450),originID,playerID,getGroupID());                 
                Global.WORLD.addObject(p);
            }                             
            animID = 0;  
            explode = false;
        }
        else 
        {
            // Unfrozen explosions throw the same three pieces but with their default skills. The
            // sprite is hidden through animID 0.
            if(explode)
            {
                animID = 0;                  
                Player.setSoundEffect(position, 1500, id, Sounds.EXPLOSION_HEAD, true);
                
                for(int i=0;i<3;i++)
                {
                    SlimeFlesh p = new SlimeFlesh(new Point(position.x,position.y+box.height/2));

                    p.setProjectile(5,15,
                    Trigonometry.randInt(90,450),originID,playerID,getGroupID());                 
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
                        animID = 2208;                
                    }
                    else
                    {
                        animID = 2209;                
                    }                         
                }
            }            
        }        
        super.die();
    }        

    @Override
    public void Attack()
    {
        // Attacking means jumping. up is only set while not falling, so an attack cannot start a
        // jump in mid-air.
        if(!falling)up = true;
    }
    
    @Override
    public void AttackStop()
    {
        up = false;
    }

    @Override
    public void collide()
    {
        creatureCollide();
    }

    @Override
    public int getDamageBySkill(int skillID) 
    {      
        // Returns the damage taken per hit by skill ID. Unlisted IDs return 0.
        if(skillID==1) return 4;
        else if (skillID==13) return 3;
        else if ((skillID==24)||(skillID==25)) return 10;
        return 0;
    }  
}
