/*
 * An immortal box with decay 10 that takes 0 damage from any skill. Its mode acts as a switch:
 * using it while mode is above 0 sets mode to 0, plays the open sound and runs the base use. Mode
 * 0 changes the texture and offset, hides the use hint and makes the box not semisolid. An
 * attached burn skill gains 3 duration each tick while below its maximum.
 */
package hom.objs.crates;

import hom.LAN.events.DrawObj;
import hom.Obj;
import hom.Player;
import hom.Sounds;
import hom.skills.SkillBurn;
import hom.skills.SkillShock;

import java.awt.Point;

public class PaperBox extends Obj {

    int progress = -1;

    public PaperBox(Point pos) {
        super(pos);

        this.width = 38;
        this.height = 38;

        this.maxEnergy = 50;
        this.energy = this.maxEnergy;
        this.immortal = true;
        this.decay = 10;
    }

    @Override
    public void run() {

        if (this.skills.containsKey("burn")) {
            SkillBurn burn = (SkillBurn) this.skills.get("burn");
            if (burn.duration < burn.maxDuration) {
                burn.duration += 3;
            }
        }

        super.run();
    }

    @Override
    public void applySkill(String[] val) {
        super.applySkill(val);

        if (val[1].equals("shock")) {
            this.addSkill(new SkillShock("shock", this, Integer.parseInt(val[2]), Integer.parseInt(val[3]), Byte.parseByte(val[4])));
        }
    }

    @Override
    public int getDamageBySkill(int skillID) {
        return 0;
    }

    @Override
    public boolean use() {
        // use returns true in every case. The mode change, sound and super.use happen only while
        // the box is alive and mode is above 0, so a second use does nothing unless mode is raised
        // again.
        if (!this.dead) {
            if (mode > 0) {
                mode = 0;
                Player.setSoundEffect(this.position, 500, this.id, Sounds.BOX_OPEN, true);
                super.use();
            }
        }
        return true;
    }

    @Override
    public DrawObj getDrawEvent() {
        if (this.mode == 0) {
            // The mode-0 texture is drawn 3 units further left than the other one.
            return new DrawObj(position.x - 3, position.y - 4, 712, getSkills());
        } else {
            return new DrawObj(position.x, position.y - 4, 711, getSkills());
        }
    }

    @Override
    public boolean showUseHint() {
        if (mode > 0) {
            return true;
        }
        return false;
    }

    @Override
    public boolean isSemisolid() {
        if (this.mode == 0) {
            return false;
        }
        return true;
    }

    @Override
    public boolean isTangible() {
        return false;
    }
}
