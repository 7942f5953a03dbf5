/*
 * A breakable wooden crate base with 50 energy and a fire-resistance skill applied from a script
 * line. It plays hit and fall sounds, and on death it may scatter ash before adding wood chips.
 * While a burn skill is present, run tops up that burn and counts timeOfBurning up to 200, sending
 * a command to clients every 50 ticks; subclasses read the count to choose their texture. The
 * count survives a save round trip: getParametersLine writes it as a burntime entry, and
 * processScriptLine consumes that entry.
 */
package hom.objs.crates;

import hom.Global;
import hom.LAN.events.DrawObj;
import hom.Obj;
import hom.Player;
import hom.Sounds;
import hom.Trigonometry;
import hom.objs.projectile.AshBig;
import hom.skills.AssembledSkills;
import hom.skills.SkillBurn;
import hom.skills.SkillEffectWoodChips;
import hom.skills.SkillWater;

import java.awt.Point;

public class Box extends Obj {

    /**
     * Ticks spent burning, stopped at 200 by run, and saved and restored as the burntime
     * parameter.
     */
    int timeOfBurning = 0;

    public Box(Point pos) {
        super(pos);

        this.width = 18;
        this.height = 19;

        this.maxEnergy = 50;
        this.energy = this.maxEnergy;
        this.decay = 1;

        this.invisible = true;

        //Box resists fire
        this.applyScript("skill resistFire 20 20");
    }

    @Override
    public DrawObj getDrawEvent() {
        return new DrawObj(position.x, position.y, -1, getSkills());
    }

    @Override
    public void die() {
        Player.setSoundEffect(this.position, 700, this.id, Sounds.BOX_DIE, true);

        //Ash debris from a burning box
        if (this.skills.containsKey("burn")) {
            for (hom.Block b : objBlocks) {
                // Each entry of objBlocks is gated by its own randInt(0, 1) == 0 roll. A passing
                // entry spawns an AshBig offset by randInt(-10, 10) on each axis, with a random
                // angle from 90 to 450.
                if (Trigonometry.randInt(0, 1) == 0) {
                    AshBig p = new AshBig(new Point(b.position.x + Trigonometry.randInt(-10, 10), b.position.y + Trigonometry.randInt(-10, 10)));
                    p.setProjectile(5, 0, Trigonometry.randInt(90, 450), this.originID, this.playerID, this.getGroupID());
                    Global.WORLD.addObject(p);
                }
            }
        }

        // The tokens 60 10 10 match the three integers that the effectWoodChips branch of
        // applySkill parses.
        this.applyScript("skill effectWoodChips 60 10 10");

        super.die();
    }

    @Override
    public void collisionEffect(Obj collidingObj) {
        Player.setSoundEffect(this.position, 700, this.id, Sounds.BOX_HIT, false);
        super.collisionEffect(collidingObj);
    }

    @Override
    public boolean isSolid() {
        return true;
    }

    @Override
    public void applySkill(String[] val) {
        super.applySkill(val);

        AssembledSkills.applySkillsForFlammableNoFreeze(this, val);

        // val[1] is the skill name and val[2] onward are its numbers. A missing token throws
        // ArrayIndexOutOfBoundsException, and a non-numeric one makes parseInt throw.
        if (val[1].equals("effectWoodChips")) {
            this.addSkill(new SkillEffectWoodChips("effectWoodChips", this, Integer.parseInt(val[2]), Integer.parseInt(val[3]), Integer.parseInt(val[4])));
        }

        if (val[1].equals("water")) {
            this.addSkill(new SkillWater("water", this, Integer.parseInt(val[2]), Integer.parseInt(val[3])));
        }
    }

    @Override
    public void fallDown(boolean withDamage) {
        // Only a sound is chosen here, and super.fallDown is not called. The water fall sound
        // plays when a water skill is attached, otherwise the plain fall sound.
        if (skills.containsKey("water")) {
            Player.setSoundEffect(this.position, 500, id, Sounds.OBJECT_FALL_WATER, false);
        } else {
            Player.setSoundEffect(this.position, 500, id, Sounds.OBJ_FALL, false);
        }
    }

    @Override
    public void run() {
        if (this.skills.containsKey("burn")) {
            SkillBurn burn = (SkillBurn) this.skills.get("burn");
            // Adds 3 while duration is below maxDuration, so the last step can overshoot. For
            // example, 98 with a maximum of 100 becomes 101 and then stays there.
            if (burn.duration < burn.maxDuration) {
                burn.duration += 3;
            }

            // Starting from 0, the count reaches 50, 100, 150 and 200 in turn, so at most four
            // client commands are sent before it stops.
            if (timeOfBurning < 200) {
                timeOfBurning++;
                if (timeOfBurning % 50 == 0) {
                    // x lies within half the width on either side of position.x, since it is
                    // randInt(0, width) minus width/2. y is reduced by up to half the height. The
                    // current count is appended.
                    Global.WORLD.sendCmdToClients("x " + (this.position.x + Trigonometry.randInt(0, this.width) - this.width / 2) + " " + (this.position.y - Trigonometry.randInt(0, this.height / 2)) + " " + timeOfBurning);
                }
            }
        }

        super.run();
    }

    @Override
    public String[] processScriptLine(String line) {
        String[] val = super.processScriptLine(line);

        if (val != null) {
            // A burntime entry sets the counter and returns null to mark the line as consumed;
            // other tokens pass through unchanged.
            if (val[0].equals("burntime")) {
                this.timeOfBurning = Integer.parseInt(val[1]);
                return null;
            }
        }

        return val;
    }

    @Override
    public String getParametersLine() {
        String params = super.getParametersLine();
        // Written in the same "burntime N;" form that processScriptLine reads back.
        params += "burntime " + this.timeOfBurning + ";";
        return params;
    }

    @Override
    public int getScore() {
        return 2;
    }

    @Override
    public int getDamageBySkill(int skillID) {
        // Skill id 1 deals 1 damage only when randInt(0, 10) returns 0, and 0 otherwise. Every
        // other id deals 1.
        if (skillID == 1) {
            if (Trigonometry.randInt(0, 10) == 0) {
                return 1;
            }
            return 0;
        }
        return 1;
    }

    @Override
    public int getLayerDefault() {
        return 0;
    }
}
