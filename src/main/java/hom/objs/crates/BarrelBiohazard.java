/*
 * A biohazard barrel with 90 energy that starts leaking spores once it has taken any damage. It
 * explodes on death through the inherited die hook. It takes heat damage without burning.
 */
package hom.objs.crates;

import hom.Global;
import hom.LAN.events.DrawObj;
import hom.Trigonometry;
import hom.objs.misc.Explosion;
import hom.objs.projectile.SporeDust;
import hom.skills.AssembledSkills;

import java.awt.Point;

public class BarrelBiohazard extends Barrel
{
    public BarrelBiohazard(Point pos){
        super(pos);
        this.maxEnergy      = 90;
        this.energy         = maxEnergy;
    }
    
    @Override
    public DrawObj getDrawEvent(){return new DrawObj(this.position.x, this.position.y - 2, 803, getSkills());}
    
    @Override
    public void run(){
        // Any damage starts a loop: on each run it emits spores and loses one energy, so 90
        // damaged to 89 goes to 88, 87 and on until the base logic acts on it.
        if (energy < maxEnergy){
            // Between randInt(5, 10) SporeDust projectiles are added per run. Each gets a random
            // value from 5 to 15, a fixed 25 and a random 0 to 360 angle, and carries the barrel's
            // origin, player and group.
            int fragmentCounts = Trigonometry.randInt(5, 10);
            for (int i = 0; i < fragmentCounts; i++){
                SporeDust p = new SporeDust(position);
                p.setProjectile(Trigonometry.randInt(5, 15), 25, Trigonometry.randInt(0, 360), originID, playerID, getGroupID());
                Global.WORLD.addObject(p);
            }
            
            energy--;
        }
        // The leak and energy loss happen before the base run for this tick.
        super.run();
    }
    
    @Override
    public void explode(){
        Global.WORLD.addObject(new Explosion(position, 100, 100, 1000, 50, 20, playerID, originID, getGroupID(), 2, false));
    }
    
    @Override
    public void applySkill(String[] val){
        super.applySkill(val);
        AssembledSkills.applySkillsForHeatDamageNoBurn(this, val);
    }
}
