package hom.skills;

import hom.Obj;

public class SkillCorode extends Skill {

    int duration;
    int maxDuration;
    /**
     * Shared by all corrosion instances and used both for damage and for the player display.
     */
    static byte skillID = 13;

    public SkillCorode(String name, Obj o, int time, int maxTime, byte originPlayerID) {
        super(name, o);
        duration = time;
        maxDuration = maxTime;
        this.originPlayerID = originPlayerID;
    }// konstruktor SkillCorode

    @Override
    public void run() {
        if (duration > 0) {
            killing = true; // bude se brat jako killing objekt
            // Damage and frag credit go to the origin player every tick until the duration runs
            // out.
            takeDamageBySkill(originPlayerID, skillID); // this methods calls method processFrags(originPlayerID) for evaluate if player dies and updates his frag statistics...
            duration--;
        } // if
        else {
            killing = false;
            finished = true;
        } // else
    } // run

    @Override
    public byte getPlayerSkillID() {
        return skillID;
    }

    @Override
    public byte getSkillID() {
        // Not drawn on the object, only reported to the player.
        return -1;
    } // getSkillID

    @Override
    public byte getSkillValue() {
        return (byte) (255.0F * duration / maxDuration);
    } //getSkillValue

    @Override
    public String getSkillParams() {
        return "skill " + name + " "
                + duration + " "
                + maxDuration + " "
                + originPlayerID + ";";
    } // getSkillParams

} // SkillCorode
