/*
 * A tall 18 by 78 barrel with 500 energy that is neither solid nor semisolid, so objects pass
 * through it. It takes heat damage without burning. It explodes with kind 13 when it dies, through
 * Barrel's die hook.
 */
package hom.objs.crates;

import hom.Global;
import hom.LAN.events.DrawObj;
import hom.objs.misc.Explosion;
import hom.skills.AssembledSkills;

import java.awt.Point;

public class BombHygrogen extends Barrel
{       
    public BombHygrogen(Point pos){
        super(pos);
        this.width          = 18;
        this.height         = 78;
        this.maxEnergy      = 500;
        this.energy         = maxEnergy;
        this.decay          = 0;
    }
    
    @Override
    public DrawObj getDrawEvent(){return new DrawObj(this.position.x, this.position.y - 7, 816, getSkills());}
    
    @Override
    public void explode(){
        // Its explosion arguments match BombAcetylen's exactly; the two differ only in sprite.
        Global.WORLD.addObject(new Explosion(position, 350, 350, 1500, 50, 15, playerID, originID, getGroupID(), 13, false));
    }
    
    @Override
    public boolean isSolid(){return false;}
    
    @Override
    public boolean isSemisolid(){return false;}
    
    @Override
    public void applySkill(String[] val){
        super.applySkill(val);
        AssembledSkills.applySkillsForHeatDamageNoBurn(this, val);
    }
}
