/*
 * A stationary-style ant queen that hurts the player through its collision script and otherwise
 * relies on Creature for movement and attacks. setAnimationID picks idle or walking frames by
 * facing while it is alive. die selects one of three outcomes: frozen shattering into four flesh
 * pieces that carry the freeze skill, an explosion into four ordinary pieces, or a burning or
 * normal death animation. The result is then passed to Creature.die.
 */
package hom.objs.creatures;

import hom.Global;
import hom.Player;
import hom.Sounds;
import hom.Trigonometry;
import hom.objs.projectile.BloodyFlesh;
import hom.skills.Skill;

import java.awt.Point;

public class AntQueen extends Creature
{
    public AntQueen(Point pos)
    {
        super(pos);
        maxEnergy = 100;
        energy = maxEnergy;
        width = 58;
        height = 38;
        
        movingTreshold = 30;
        attackRange = 90;
        attackRangeTreshold = 30;
                
        // The collision script deals 5 damage to a touching player.
        script = "&collide@^player>damage 5;";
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
                if(leftPosition())
                {
                    animID = 2030;                
                }
                else
                {
                    animID = 2031;                
                } 
            }
            else
            {
                if(leftPosition())
                {
                    animID = 2032;                
                }
                else
                {
                    animID = 2033;                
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
        
        // The default death frame is chosen first. The freeze and explode branches later replace
        // it with animID 0, which hides the body.
        if(leftPosition())
        {
            animID = 2034;                
        }
        else animID = 2035; 
        // Frozen queens make no death speech and play the jar-breaking sound instead of the rat
        // death sound.
        if(skills.containsKey("freeze"))
        {
            Player.setSoundEffect(position, 1500, id, Sounds.JAR_DIE, true);
            Skill freeze = skills.get("freeze");
                 
            for(int i=0;i<4;i++)
            {
                BloodyFlesh p = new BloodyFlesh(new Point(position.x,position.y+box.height/2));

                p.skills.clear();
                p.addSkill(freeze);

                // A launch angle from randInt(90,450) covers a full turn, so the pieces fly out in
                // all directions from half the box height below position.
                p.setProjectile(5,15,
                Trigonometry.randInt(90,450),originID,playerID,getGroupID());                 
                Global.WORLD.addObject(p);
            }                             
            animID = 0;  
            explode = false;
        }
        else 
        {
            int textID = Trigonometry.randInt(120,122);
            applyScript("skill talk 5 "+textID);   
            Player.setSoundEffect(position, 1500, id, Sounds.RAT_DIE, true);            
            if(explode)
            {
                animID = 0;                  
                Player.setSoundEffect(position, 1500, id, Sounds.EXPLOSION_HEAD, true);
                
                for(int i=0;i<4;i++)
                {
                    BloodyFlesh p = new BloodyFlesh(new Point(position.x,position.y+box.height/2));

                    p.setProjectile(5,15,
                    Trigonometry.randInt(90,450),originID,playerID,getGroupID());                 
                    Global.WORLD.addObject(p);
                } 
                explode = false;
            }             
            else 
            {
                // Burning only changes the animation, to 2036/2037. Without burning, the
                // facing-based frame set above remains.
                if(skills.containsKey("burn"))
                {
                    if(leftPosition())
                    {
                        animID = 2036;                
                    }
                    else
                    {
                        animID = 2037;                
                    }                         
                }
            }        
        }
        super.die();
    }  

    @Override
    public void collide()
    {
        creatureCollide();
    }

    @Override
    public int getDamageBySkill(int skillID) 
    {      
        if(skillID==1) return 3;
        else if (skillID==13) return 3;
        else if ((skillID==24)||(skillID==25)) return 4;
        return 0;
    }    
}
