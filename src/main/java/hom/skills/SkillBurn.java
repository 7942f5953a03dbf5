/*
 * Fire on an object: while duration lasts, it deals skill damage on each call, credits kills to
 * originPlayerID and sets touching objects alight. The owner's weapons stay disabled from
 * construction until terminateSkill, which re-enables them and leaves smoke. AssembledSkills
 * creates or extends it, and on extension it sets maxDuration to the new duration so the value
 * ratio restarts at 255.
 */
package hom.skills;

import hom.Obj;
import hom.Player;
import hom.Sounds;
import hom.Weapons;

import java.util.HashSet;

public class SkillBurn extends Skill {

    public int duration;
    public int maxDuration;
    private boolean forever = false;

    public SkillBurn(String name, Obj o, int time, int maxTime, byte originPlayerID) {
        super(name, o);
        duration = time;
        maxDuration = maxTime;
        this.originPlayerID = originPlayerID;

        // A maxTime of -1 makes the burn endless: duration is never decremented and run never
        // terminates it.
        if (maxTime == -1) {
            forever = true;
        }

        Weapons w = owner.getWeapons();

        if (w != null) {
            w.disabled = true;
        } // if


    }// konstruktor SkillBurn

    @Override
    public void terminateSkill() {
        // skill konci, objekt zacne kourit
        owner.applyScript("skill smoke 25 50");
        Weapons w = owner.getWeapons();
        if (w != null) {
            w.disabled = false;
        } // if
        finished = true;
    } // terminateSkill

    @Override
    public void run() {
        Player.setSoundEffect(owner.position, 600, owner.originID, Sounds.AMIBIENT_FIRE, false); // fire sound effect

        if (duration > 0) {
            killing = true; // bude se brat jako killing objekt
            takeDamageBySkill(originPlayerID, getSkillID());
            if (!owner.dead) {
                // zapali okolní objekty
                short h = owner.height;
                short w = owner.width;

                // Growing the size by 6 lets testObjsCollision find neighbours just outside the
                // owner; the old size is restored right after, so the growth never piles up.
                owner.height += 6;
                owner.width += 6;

                HashSet<Obj> interactingObjs = owner.testObjsCollision();
                for (Obj o : interactingObjs) {
                    // Neighbours get a burn of 3 with max 3 that carries the same origin player,
                    // so fires that spread still credit the first source.
                    o.applyScript("skill burn 3 3 " + originPlayerID);
                } // for

                owner.height = h;
                owner.width = w;
            }
            if (!forever) {
                duration--;
            }
        } else {
            if (!forever) {
                killing = false;
                terminateSkill();
            }
        }
    } // run

    @Override
    public byte getPlayerSkillID() {
        return getSkillID();
    }

    @Override
    public byte getSkillID() {
        return 1;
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

} // SkillBurn
