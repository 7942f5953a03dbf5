/*
 * Defines a tall barrel with 500 energy and no decay. Its explode hook adds a single Explosion to
 * the world, carrying this object's player, origin and group ids. It reports itself as neither
 * solid nor semisolid. Its skill handling runs Barrel's parsing first and then passes the same
 * tokens to the AssembledSkills heat handler.
 */
package hom.objs.crates;

import hom.Global;
import hom.LAN.events.DrawObj;
import hom.objs.misc.Explosion;
import hom.skills.AssembledSkills;

import java.awt.Point;

public class BombNitrogen extends Barrel {

    public BombNitrogen(Point pos) {
        super(pos);

        this.width = 18;
        this.height = 78;

        this.maxEnergy = 500;
        this.energy = this.maxEnergy;
        this.decay = 0;
    }

    @Override
    public DrawObj getDrawEvent() {
        return new DrawObj(position.x, position.y -7, 817, getSkills());
    }

    @Override
    public void explode() {
        Global.WORLD.addObject(new Explosion(this.position, 350, 350, 1500, 50, 15, this.playerID, this.originID, this.getGroupID(), 13, false));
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
