package hom.skills;

import hom.Obj;

/**
 * Endurance is consumed outside this class. The skill finishes once it reaches 0 or the owner
 * dies.
 */
public class SkillArmor extends Skill {

    int maxEndurance;
    public int endurance; // trvanlivost; pri nule skill konci
    public int minDamTreshold;
    public float reduction; // snizeni prijateho poskozeni
    private byte lastState = 0;
    //  0 - none
    //  1 - left
    //  2 - down
    //  3 - left-down

    public SkillArmor(String name, Obj o, int maxEndurance, int endurance, int minDamTreshold, float reduction) {
        super(name, o);
        this.maxEndurance = maxEndurance;
        this.endurance = endurance;
        this.minDamTreshold = minDamTreshold;
        this.reduction = reduction;
    }// constructor SkillArmor

    @Override
    public void run() {
        if (endurance <= 0 || owner.dead) {
            finished = true;
        }
    }// run

    @Override
    public byte getPlayerSkillValue() {
        // HUD value is the endurance ratio: 50 of 200 gives 63.
        return (byte) (255.0F * endurance / maxEndurance);
    } // getPlayerSkillValue

    @Override
    public byte getPlayerSkillID() {
        return getSkillID();
    }// getPlayerSkillID

    @Override
    public byte getSkillID() {
        if (owner.dead) {
            // -1 hides the armor on a dead owner.
            return -1;
        } else {
            if (owner.getName().equals("HumanPlayerLabcoat")) {
                return 59;
            } // if
            else {
                if (owner.getGroupID() == 3) {
                    return 59;
                } // if
                return 60; // druhy armor
            } // else
        } // else
    } // getSkillID

    @Override
    public int getSkillLayer() {
        return 3;
    } // getSkillLayer

    @Override
    public byte getSkillValue() {
        // While paralyzed and alive the last pose is kept; a dead owner always recomputes.
        if (!owner.paralyzed || owner.dead) { // pri paralyze zustava posledni stav
            if (owner.leftPosition()) {
                if (owner.downPosition()) {
                    lastState = 3;
                } // if
                else {
                    // left, no down
                    lastState = 1;
                } // else
            } // if left
            else {
                if (owner.downPosition()) {
                    lastState = 2;
                } // if
                else {
                    lastState = 0; // ani left ani down...
                } // else
            } // else
        } // if paralize
        return lastState;
    } // getSkillValue

    @Override
    public String getSkillParams() {
        return "skill " + name + " "
                + maxEndurance + " "
                + endurance + " "
                + minDamTreshold + " "
                + reduction + ";";
    } // getSkillParams

} // SkillArmor
