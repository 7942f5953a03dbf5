/*
 * A barrel that adds an explosion to the world when it dies, through the die hook it inherits from
 * Barrel. On top of the inherited shock and water skills, it takes heat damage but does not burn.
 */
package hom.objs.crates;

import hom.Global;
import hom.LAN.events.DrawObj;
import hom.objs.misc.Explosion;
import hom.skills.AssembledSkills;

import java.awt.Point;

public class BarrelAcid extends Barrel
{
    public BarrelAcid(Point pos){
        super(pos);
        this.maxEnergy      = 50;
        this.energy         = maxEnergy;
    }
    
    @Override
    public DrawObj getDrawEvent(){return new DrawObj(this.position.x, this.position.y - 2, 801, getSkills());}
    
    @Override
    public void explode(){
        // The explosion carries this barrel's playerID, originID and group; its last arguments are
        // 1 and false.
        Global.WORLD.addObject(new Explosion(position, 100, 100, 1000, 50, 20, playerID, originID, getGroupID(), 1, false));
    }
    
    @Override
    public void applySkill(String[] val){
        super.applySkill(val);
        // Runs after the Barrel skill parsing, so shock and water are still handled first.
        AssembledSkills.applySkillsForHeatDamageNoBurn(this, val);
    }
}
