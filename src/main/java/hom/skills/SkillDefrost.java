/*
 * Timed thaw: while it runs, it cuts an active freeze by 10 per tick and raises resistFreeze's
 * maxCapacity by 300 for its lifetime. While the owner holds it, applySkillsForFlammableFreeze
 * adds no new freeze. Only a player skill ID, 66, is given, and the object-level ID stays -1.
 */
package hom.skills;

import hom.Obj;

public class SkillDefrost extends Skill {

    public int duration;

    int maxDuration;

    public SkillDefrost(String name, Obj o, int duration) {
        super(name, o);
        this.duration = duration;
        maxDuration = duration;

        //  pokud ma odolnost vůči mrazu, zvětší se její kapacita
        if (owner.skills.containsKey("resistFreeze")) {
            SkillResistFreeze resistFreeze = (SkillResistFreeze) owner.skills.get("resistFreeze");
            resistFreeze.maxCapacity += 300;
        }
    }// konstruktor SkillDefrost

    @Override
    public void terminateSkill() {
        // najde skill resistFreeze
        // pokud ho najde, vrati kapacitu odolnosti zpet (odecte 300)
        if (owner.skills.containsKey("resistFreeze")) {
            // This undoes the constructor's +300; the two match only when resistFreeze exists both
            // at creation and at termination.
            SkillResistFreeze resistFreeze = (SkillResistFreeze) owner.skills.get("resistFreeze");
            resistFreeze.maxCapacity -= 300;
        } // if

        super.terminateSkill();
    }// terminateSkill

    @Override
    public void run() {
        if (duration > 0) {
            // zkrati zmrazeni
            if (owner.skills.containsKey("freeze")) {
                SkillFreeze freeze = (SkillFreeze) owner.skills.get("freeze");
                // A freeze under 10 is left as it is, so this never drives it negative: 25 becomes
                // 15, then 5, then stays 5.
                if (freeze.duration >= 10)
                {
                    freeze.duration -= 10;
                }else{
                    freeze.duration -= 0;
                }
            } // if
            duration--;
        } // if   
        else {
            terminateSkill();
        } // else
    } // run

    @Override
    public byte getPlayerSkillID() {
        return 66;
    }

    @Override
    public byte getSkillValue() {
        return (byte) (255.0F * duration / maxDuration);
    } //getSkillValue

    @Override
    public String getSkillParams() {
        return "skill " + name + " "
                + duration + " "
                + maxDuration + ";";
    } // getSkillParams

} // SkillDefrost
