/*
 * An 18x18 semisolid object with no decay that calls its explode hook on death, before the base
 * death handling. The hook has no body here, so overriding it decides what death adds. Collisions
 * play a hit sound and run the base collision effect only when the other object is not grounded.
 * It accepts a shock skill whose last token must parse as a byte. While held, it reports layer 4
 * instead of the base layer.
 */
package hom.objs.crates;

import hom.LAN.events.DrawObj;
import hom.Obj;
import hom.Player;
import hom.Sounds;
import hom.skills.SkillShock;

import java.awt.Point;

public class Can extends Obj {

    public Can(Point pos) {
        super(pos);

        this.width = 18;
        this.height = 18;

        this.maxEnergy = 50;
        this.energy = this.maxEnergy;
        this.decay = 0;
    }

    @Override
    public DrawObj getDrawEvent() {
        return new DrawObj(position.x, position.y, 18, getSkills());
    }

    @Override
    public void die() {
        this.explode();
        super.die();
    }

    public void explode() {

    }

    @Override
    public void collisionEffect(Obj collidingObj) {
        if (!collidingObj.grounded) {
            Player.setSoundEffect(this.position, 700, this.id, Sounds.BARREL_HIT, false);
            super.collisionEffect(collidingObj);
        }
    }

    @Override
    public boolean isSemisolid() {
        return true;
    }

    @Override
    public void applySkill(String[] val) {
        super.applySkill(val);

        if (val[1].equals("shock")) {
            this.addSkill(new SkillShock("shock", this, Integer.parseInt(val[2]), Integer.parseInt(val[3]), Byte.parseByte(val[4])));
        }
    }

    @Override
    public int getScore() {
        return 2;
    }

    @Override
    public int getLayerDefault() {
        return -1;
    }

    @Override
    public Integer getLayerPos() {
        if (this.holded) {
            return 4;
        } else {
            return super.getLayerPos();
        }
    }
}
