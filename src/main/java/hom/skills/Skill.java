package hom.skills;

import hom.Global;
import hom.Obj;
import hom.Player;

import java.util.Iterator;

/**
 * Base effect attached to an Obj. Subclasses override run, the IDs and values. finished is
 * reported through isFinished.
 */
public class Skill {

    public String name;
    Obj owner;
    boolean finished = false;
    public byte originPlayerID = -1;
    /**
     * Marks a skill that processFrags may credit with a kill when the damage source is unknown.
     */
    public boolean killing = false;

    public Skill(String name, Obj o) {
        this.name = name;
        owner = o;
    }

    public void run() {
    }

    public void terminateSkill() {
        finished = true;
    }

    public boolean isFinished() {
        return finished;
    }

    /**
     * -1 here means the skill is not drawn on the object.
     */
    public byte getSkillID() {
        return -1;
    }

    public byte getPlayerSkillID() {
        return -1;
    }

    public byte getSkillValue() {
        return 0;
    }

    public byte getPlayerSkillValue() {
        return getSkillValue();
    }

    public short getPlayerSkillValID() {
        // Packs the ID into the high byte and the value into the low byte. The & 0xff masks stop
        // sign extension: ID 69 with value -1 gives 0x45FF.
        return (short) (((((int) getPlayerSkillID()) & 0xff) << 8) | (((int) getPlayerSkillValue()) & 0xff));
    }

    public short getSkillValID() {
        return (short) (((((int) getSkillID()) & 0xff) << 8) | (((int) getSkillValue()) & 0xff));
    }

    public static byte getSkillVal(short valid) {
        return (byte) (valid & 0xff);
    }

    public static byte getSkillID(short valid) {
        // Masking after the shift makes the arithmetic shift's sign fill irrelevant.
        return (byte) ((valid >> 8) & 0xff);
    }

    public String getSkillParams() {
        return "";
    }

    public int getSkillLayer() {
        return 0; // vychozi vrstva
    }

    public void resetPlayerKeys() {
        // najde hráčovu class pro tento objekt a vynuluje jeho klávesy
        for (Player p : Global.WORLD.getPlayers()) {
            if (owner.equals(p.PLAYER)) {
                p.controls.resetKeys();
                // resetne hráči klávesy na nulové pozice - nepohne se
            }
        } // for
    } // resetPlayerKeys

    /**
     * Immortal owners lose no energy and skip frag handling entirely.
     */
    public void takeDamageBySkill(byte sourcePlayerID, byte skillID) {
        if (!owner.immortal) { // jen pokud neni nesmrtelný
            // žere mu energii
            owner.energy -= owner.getDamageBySkill(skillID);
            processFrags(sourcePlayerID);
        }
    } // takeDamageBySkill

    /**
     * Frags are evaluated only once energy is at or below 0 and only while owner.dead is still
     * false.
     */
    public void processFrags(byte sourcePlayerID) {
        // pokud energie klesne na nulu a objekt jeste neni mrtev, vyhodnoti se fragy
        if (owner.energy <= 0 && !owner.dead) {
            // vim jestli je to hrac? pokud ano, dalsi cinnost
            Player pl = Global.WORLD.getPlayerByID(owner.playerID);
            if (pl != null) {
                // is this player? (not computer)
                if (pl.PLAYER.equals(owner)) {
                    String info = "PLAYER " + owner.playerID + " obj type " + owner.getName() + " DIED - KILLED BY SKILL " + name + " by PLAYER " + sourcePlayerID;
                    // Credit goes to the first skill met in owner.skills iteration that is killing
                    // and has an origin of 0 or more.
                    if (sourcePlayerID == -1) { // origin player is unknown, use the first killing skill with a known origin player
                        for (Skill s : owner.skills.values()) {
                            if ((s.originPlayerID > -1) && s.killing) {
                                info += " SUFFER FOR " + s.name + " BY PLAYER " + s.originPlayerID;
                                sourcePlayerID = s.originPlayerID;
                                break;
                            }
                        } // for all skills suffered by object
                    }
                    Global.addLogMessage(info);
                    info = "";
                    if (sourcePlayerID != owner.playerID) {// somebody else killed him? -> add frag
                        // add frag for player which killed him
                        Player p = Global.WORLD.getPlayerByID(sourcePlayerID);
                        if (p != null) {
                            p.frags++;
                            info += "\t\t\t@ Frag added >>>" + p.frags + " player " + p.ID;
                        }
                    } else {// player suicided? -> remove frag
                        // A suicide costs a frag only when the flag is on, and frags never drop
                        // below zero.
                        if (Global.MUTIPLAYER_REMOVE_SUICIDE_FRAG) {
                            if (pl.frags > 0) {// he has positive amount of frags, we can remove them
                                pl.frags--;
                                info += " @ Frag removed >>>" + pl.frags + " player " + pl.ID;
                            }
                        }
                    }
                    Global.addLogMessage(info + " "
                            + "#FRAG/DEATHS " + Global.WORLD.getPlayerFragsAndDeathsInfo());
                }
            } else if (!owner.living && originPlayerID > -1) {
                // A non-living object with no Player adopts this skill's origin player.
                owner.playerID = originPlayerID; // non-living object without player takes the origin player of the skill
            }
        }
    } // processFrags
} // Skill
