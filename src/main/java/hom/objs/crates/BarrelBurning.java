/*
 * An immortal burning barrel that sets itself on fire at creation and keeps the flame alive. It is
 * neither solid, semisolid nor tangible, and it counts as a trap only while its burn skill is
 * applied. It is flammable but does not freeze.
 */
package hom.objs.crates;

import hom.LAN.events.DrawObj;
import hom.skills.AssembledSkills;
import hom.skills.SkillBurn;

import java.awt.Point;

public class BarrelBurning extends Barrel
{
    public BarrelBurning(Point pos){
        super(pos);
        this.maxEnergy      = 50;
        this.energy         = maxEnergy;
        this.immortal       = true;
        
        // The burn skill is applied through a script string that uses the playerID held at
        // construction time.
        applyScript("skill burn 50 50 " + playerID);
    }
    
    @Override
    public DrawObj getDrawEvent(){return new DrawObj(this.position.x, this.position.y, 802, getSkills());}
    
    @Override
    public void die(){
        explode();
        super.die();
    }
    
    @Override
    public void run(){
        // Each run adds 3 to a burn duration that is below its max, so the fire keeps being topped
        // up instead of running out.
        if (skills.containsKey("burn")){
            SkillBurn burn = (SkillBurn)skills.get("burn");
            if (burn.duration < burn.maxDuration)
                burn.duration += 3;
        }
        // Energy is restored to max on every run, so no damage carries over into the base run.
        energy = maxEnergy;
        super.run();
    }
    
    @Override
    public boolean isSolid(){return false;}
    
    @Override
    public boolean isSemisolid(){return false;}
    
    @Override
    public boolean isTangible(){return false;}
    
    @Override
    public void applySkill(String[] val){
        super.applySkill(val);
        AssembledSkills.applySkillsForFlammableNoFreeze(this, val);
    }
    
    /**
     * Trap status follows the burn skill: if the fire is removed, the barrel stops being a trap.
     */
    @Override
    public boolean isTrap(){
        if (skills.containsKey("burn")){
            return true;
        }
        return false;
    }
}
