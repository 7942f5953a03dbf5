/*
 * An explosive barrel with 65 energy that catches fire once damaged past a threshold. It keeps
 * burning until the inherited die hook detonates it. Use is allowed only when it rests on the
 * ground or has no gravity. The sprite depends on gravityOn.
 */
package hom.objs.crates;

import hom.Global;
import hom.LAN.events.DrawObj;
import hom.objs.misc.Explosion;
import hom.skills.AssembledSkills;
import hom.skills.SkillBurn;

import java.awt.Point;

public class BarrelExplosive extends Barrel
{
    public BarrelExplosive(Point pos){
        super(pos);
        this.maxEnergy      = 65;
        this.energy         = maxEnergy;
    }
    
    @Override
    public DrawObj getDrawEvent(){
        if (gravityOn)
            return new DrawObj(this.position.x, this.position.y - 2, 804, getSkills());
        else
            return new DrawObj(this.position.x, this.position.y - 2, 808, getSkills());
    }
    
    @Override
    public void run(){
        // While it burns, each run adds 3 to a burn duration that is below its max, so the fire
        // persists.
        if (skills.containsKey("burn")){
            SkillBurn burn = (SkillBurn)skills.get("burn");
            if (burn.duration < burn.maxDuration)
                burn.duration += 3;
        }else{
            // Ignites only below maxEnergy - 15, i.e. 50: energy 51 stays cold, while 49 applies a
            // burn of 10 10 with the barrel's playerID.
            if (energy < maxEnergy - 15)
                applyScript("skill burn 10 10 " + playerID);
        }
        
        super.run();
    }
    
    @Override
    public void explode(){
        // The explosion uses larger arguments than the acid barrel's and kind 0, and it passes on
        // the barrel's ids and group.
        Global.WORLD.addObject(new Explosion(position, 300, 200, 1500, 70, 25, playerID, originID, getGroupID(), 0, false));
    }
    
    @Override
    public void applySkill(String[] val){
        super.applySkill(val);
        AssembledSkills.applySkillsForFlammableNoFreeze(this, val);
    }
    
    @Override
    public boolean use(){
        // An airborne barrel with gravity on refuses use and returns false.
        if (grounded || !gravityOn)
            return super.use();
        else
            return false;
    }
}
