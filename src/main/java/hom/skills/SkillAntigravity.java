package hom.skills;

import hom.Obj;

public class SkillAntigravity extends Skill {

    public int duration;
    public int maxDuration;
    private boolean forever = false;

    public SkillAntigravity(String name, Obj o, int time, int maxTime, byte originPlayerID) {
        super(name, o);
        duration = time;
        maxDuration = maxTime;
        this.originPlayerID = originPlayerID; // player that triggered skill (he shot projectile with skill)

        // maxTime -1 means run never terminates the skill; duration just stays at 0.
        if (maxTime == -1) {
            forever = true;
        }
        
        // Removes whatever sits under "antigravity" in owner.skills and resets the player's keys.
        // The same happens again on termination.
        fixPlayerState();
    }// konstruktor SkillAntigravity

    @Override
    public void run() {
        if (duration > 0) {
            killing = true; // bude se brat jako killing objekt
            // Checked every tick so that a death during the effect credits the origin player.
            processFrags(originPlayerID); // vyhodnoti smrt a fragy
            duration--;
        } // if
        else {
            if (!forever) {
                killing = false;
                terminateSkill();
            }
        } // else
    } // run

    @Override
    public void terminateSkill() {
        finished = true;
        fixPlayerState();
    }

    public void fixPlayerState() {
        owner.skills.remove("antigravity"); // odebere skill antigravity z objektu
        resetPlayerKeys(); // vynuluje hráči klavesy
    }

    @Override
    public byte getPlayerSkillID() {
        return getSkillID();
    }

    @Override
    public byte getSkillID() {
        return 69;
    }

    @Override
    public int getSkillLayer() {
        return -1;
    } // getSkillLayer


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

} // SkillAntigravity
