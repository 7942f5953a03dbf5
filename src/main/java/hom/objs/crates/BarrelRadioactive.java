/*
 * A barrel that shines from the moment it is created. It takes heat damage without burning. It
 * explodes with kind 4 when it dies, through the inherited die hook.
 */
package hom.objs.crates;

import hom.Global;
import hom.LAN.events.DrawObj;
import hom.objs.misc.Explosion;
import hom.skills.AssembledSkills;
import hom.skills.SkillShine;

import java.awt.Point;

public class BarrelRadioactive extends Barrel
{
    public BarrelRadioactive(Point pos){
        super(pos);
        this.maxEnergy      = 50;
        this.energy         = maxEnergy;
        
        // The shine skill is applied in the constructor with the arguments 100, -1, -1 and 2.
        applyScript("skill shine 100 -1 -1 2");
    }
    
    @Override
    public DrawObj getDrawEvent(){return new DrawObj(this.position.x, this.position.y - 2, 805, getSkills());}
    
    @Override
    public void explode(){
        Global.WORLD.addObject(new Explosion(position, 150, 100, 1000, 50, 20, playerID, originID, getGroupID(), 4, false));
    }
    
    @Override
    public void applySkill(String[] val){
        super.applySkill(val);
        AssembledSkills.applySkillsForHeatDamageNoBurn(this, val);
        
        // Shine parses four ints from val[2] to val[5], so a shine command needs at least six
        // entries.
        if (val[1].equals("shine"))
            addSkill(new SkillShine("shine", this, Integer.parseInt(val[2]), Integer.parseInt(val[3]), Integer.parseInt(val[4]), Integer.parseInt(val[5])));
    }
}
