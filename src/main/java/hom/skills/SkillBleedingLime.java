/*
 * Same energy-tracking blood overlay as SkillBleeding but with ID 22, and run never sets finished,
 * so only terminateSkill ends it.
 */
package hom.skills;

import hom.Obj;

public class SkillBleedingLime extends Skill {

    int actEn;

    public SkillBleedingLime(String name, Obj o) {
        super(name, o);
    }// konstruktor SkillBleedingLime 

    @Override
    public void run() {
            // Scales energy to 0..255; at full energy getSkillID gives -1, and below it gives 22
            // with frame actEn/32 in the range 0..7.
            actEn = (int) (255.0F * owner.energy / owner.maxEnergy);
    }// run

    @Override
    public byte getSkillID() {
        if (actEn < 255) {
            return 22;
        } // if
        else {
            return -1;
        } // else
    } // getSkillID

    @Override
    public byte getSkillValue() {
        return (byte) (actEn / 32); // 8 okatku kresleni
    } // getSkillValue

    @Override
    public int getSkillLayer() {
        return 4;
    } // getSkillLayer

    @Override
    public String getSkillParams() {
        return "skill " + name + ";";
    } // getSkillParams


} // SkillBleedingLime
