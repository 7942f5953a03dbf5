/*
 * A 48x38 immortal piece of debris with decay 1 that plays the box hit sound on collisions.
 * Besides the base skills, it accepts smoke and burn skills parsed from script tokens. For burn,
 * val[4] is read with Byte.parseByte, so a value outside -128..127 throws.
 */
package hom.objs.crates;

import hom.LAN.events.DrawObj;
import hom.Obj;
import hom.Player;
import hom.Sounds;
import hom.skills.SkillBurn;
import hom.skills.SkillSmoke;

import java.awt.Point;

public class Debris extends Obj {

    public Debris(Point pos) {
        super(pos);

        this.width = 48;
        this.height = 38;

        this.maxEnergy = 50;
        this.energy = this.maxEnergy;
        this.decay = 1;
        this.immortal = true;
    }

    @Override
    public DrawObj getDrawEvent() {
        return new DrawObj(position.x, position.y, 809, getSkills());
    }

    @Override
    public void collisionEffect(Obj collidingObj) {
        Player.setSoundEffect(this.position, 700, this.id, Sounds.BOX_HIT, false);
        super.collisionEffect(collidingObj);
    }

    @Override
    public void applySkill(String[] val) {
        super.applySkill(val);

        if (val[1].equals("smoke")) {
            this.addSkill(new SkillSmoke("smoke", this, Integer.parseInt(val[2]), Integer.parseInt(val[3])));
        }

        if (val[1].equals("burn")) {
            this.addSkill(new SkillBurn("burn", this, Integer.parseInt(val[2]), Integer.parseInt(val[3]), Byte.parseByte(val[4])));
        }
    }
}
