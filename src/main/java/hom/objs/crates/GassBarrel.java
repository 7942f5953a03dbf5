/*
 * A 28x30 barrel with 50 energy and no decay. Its explode hook adds one Explosion carrying this
 * object's player, origin and group ids. It reports neither solid nor semisolid. Its skill
 * handling runs Barrel's parsing before passing the same tokens to the AssembledSkills heat
 * handler.
 */
package hom.objs.crates;

import hom.Global;
import hom.LAN.events.DrawObj;
import hom.objs.misc.Explosion;
import hom.skills.AssembledSkills;

import java.awt.Point;

public class GassBarrel extends Barrel {

    public GassBarrel(Point pos) {
        super(pos);

        this.width = 28;
        this.height = 30;

        this.maxEnergy = 50;
        this.energy = this.maxEnergy;
        this.decay = 0;
    }


    @Override
    public DrawObj getDrawEvent() {
        return new DrawObj(position.x, position.y, 812, getSkills());
    }

    @Override
    public void explode() {
        Global.WORLD.addObject(new Explosion(this.position, 300, 200, 1500, 70, 25, this.playerID, this.originID, this.getGroupID(), 12, false));
    }

    @Override
    public boolean isSolid() {
        return false;
    }

    @Override
    public boolean isSemisolid() {
        return false;
    }

    @Override
    public void applySkill(String[] val) {
        super.applySkill(val);

        AssembledSkills.applySkillsForHeatDamageNoBurn(this,val);
    }
}
