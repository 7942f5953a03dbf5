/*
 * A flying bat built on Human, kept airborne by a SkillFollowFly created when the constructor's
 * "fly" script reaches applySkill. Each tick, run turns gravity off unless the bat is frozen, and
 * die turns it back on so the body falls. Vision is limited to two horizontal points at plus or
 * minus viewRange. Facing is computed from the target's x position and stored in leftPos. Bleeding
 * is ignored, and the fly skill bypasses Human's own skill handling.
 */
package hom.objs.creatures;

import hom.Ground;
import hom.LAN.events.DrawObj;
import hom.LAN.events.DrawObjAnimated;
import hom.Obj;
import hom.objs.humans.Human;
import hom.skills.SkillFollowFly;

import java.awt.Point;
import java.util.ArrayList;

public class Bat extends Human
{
    boolean leftPos = true;

    public Bat(Point pos)
    {
        super(pos);
        maxEnergy = 20;
        energy = maxEnergy;
        width = 20;
        height = 20;
        
        attackRange = 90;
        attackRangeTreshold = 30;
        viewRange = 500;
        
        gravityOn = false;
        
        applyScript("skill fly 3 64 128 30 60");
        animID = 1840;
    }

    @Override
    public void collisionEffect(Obj collidingObj)
    {
        collidingObj.applyScript("skill effectDust 3 1 1");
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
        return new DrawObjAnimated(position.x,position.y,animID,animProgress,getSkills());
    }  

    @Override
    public void initViewPoints(int range)
    {
        viewPoints = new ArrayList<>();
        // Only two view points are set, straight left and right at viewRange snapped to block
        // centres. With a viewRange of 500 these are around (500,0) and (-500,0), so the range
        // argument is not used.
        viewPoints.add(Ground.positionToBlockCentre(new Point(viewRange, 0)));
        viewPoints.add(Ground.positionToBlockCentre(new Point(-viewRange, 0)));
    }    

    @Override
    public void run()
    {
        gravityOn = false;
        
        // Freezing is the only state that lets a living bat fall.
        if((!dead)&&(skills.containsKey("freeze")))
        {
            gravityOn = true;
        }
        
        super.run();
    }

    @Override
    public int getLayerDefault()
    {
        return 4;
    }

    @Override
    public boolean leftPosition()
    {
        // The bat faces left when it is to the right of its target. For example, position.x 300
        // against target.x 200 gives 100, so it faces left. Equal x values make it face right.
        if((position.x-target.x)>0)leftPos = true;
        else leftPos = false;
        return leftPos;
    }

    @Override 
    public void setAnimationID()
    {
        if(energy>0)
        {
            if((!left)&&(!right))
            {
                // Moving and idle bats use the same frames, 1840 for left and 1841 for right.
                if(leftPosition()) animID = 1840;
                else animID = 1841;
            } 
            else if (leftPosition()) animID = 1840;
                else animID = 1841;                
        }   
    }  
    
    @Override
    public void die()
    {
        animLoop = false;
        animatioIncrease = true;
        animProgress = 0;     
        
        applyScript("skill effectBubbles 1 10 10"); 
        if(leftPosition())
        {
            // Both facings use death frame 1832.
            animID = 1832;                
        }
        else animID = 1832;               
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
        if(skillID==1) return 3;
        else if (skillID==13) return 3;
        else if ((skillID==24)||(skillID==25)) return 4;
        return 0;
    } 

    @Override
    public void applySkill(String[] val)
    {
        // bats ignore bleeding
        if(val[1].equals("bleeding"))
        {
            return;
        }
        
        if(val[1].equals("fly"))
        {
            // "fly" creates a SkillFollowFly from five integer arguments and returns without
            // calling Human.applySkill. For the constructor's "skill fly 3 64 128 30 60" these are
            // 3, 64, 128, 30 and 60.
            System.out.println("follow for pet >>> SkillFollowPet");
            addSkill(new SkillFollowFly("fly",this,Integer.parseInt(val[2]),Integer.parseInt(val[3]),
                    Integer.parseInt(val[4]),Integer.parseInt(val[5]),Integer.parseInt(val[6])));
            return;
        }     
            
        // Any skill other than "bleeding" and "fly" goes through the normal Human handling.
        super.applySkill(val);
            
    }    
}
