/*
 * Blood overlay drawn on layer 4 that follows the owner's remaining energy and ends itself once
 * the owner is dead.
 */
package hom.skills;

import hom.Obj;

public class SkillBleeding extends Skill {

    int actEn;

    public SkillBleeding(String name, Obj o) {
        super(name, o);
    }// konstruktor SkillBleeding 

    @Override
    public void run() {
        if (owner.dead) {
            finished = true;
        } else {
            // Energy is scaled to 0..255; for example, 50 of 100 gives 127, which getSkillValue
            // turns into frame 127/32 = 3.
            actEn = (int) (255.0F * owner.energy / owner.maxEnergy);
        }
    }// run

    @Override
    public byte getSkillID() {
        // At full energy the ID is -1, so nothing is drawn.
        if (actEn < 255) {
            return 2;
        } // if
        else {
            return -1;
        } // else
    } // getSkillID

    @Override
    public int getSkillLayer() {
        return 4;
    } // getSkillLayer

    @Override
    public byte getSkillValue() {
        return (byte) (actEn / 32); // 8 okatku kresleni
    } // getSkillValue

    @Override
    public String getSkillParams() {
        return "skill " + name + ";";
    } // getSkillParams


} // SkillBleeding
