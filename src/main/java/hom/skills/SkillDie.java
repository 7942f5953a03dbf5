package hom.skills;

import hom.Obj;

/**
 * Kills the owner once a countdown ends, crediting the origin player.
 */
public class SkillDie extends Skill {

    public int duration;
    public int maxDuration;

    public SkillDie(String name, Obj o, int time, int maxTime, byte originPlayerID) {
        super(name, o);

        duration = time;
        maxDuration = maxTime;
        this.originPlayerID = originPlayerID; // player that caused the death

    }// konstruktor SkillDie

    @Override
    public void run() {
        if (duration > 0) {
            duration--;
        }// if
        else {
            // cas vyprsel - objekt zemre
            killing = true; // bude se brat jako killing objekt
            // Set before the damage call so processFrags sees no energy left even if the skill
            // deals no damage. An immortal owner keeps 0 energy but skips frag handling.
            owner.energy = 0;
            takeDamageBySkill(originPlayerID, getSkillID());
            finished = true;
        }
    } // run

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
}// SkillDie
