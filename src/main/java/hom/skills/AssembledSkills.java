package hom.skills;

import hom.Obj;

public class AssembledSkills {

    /**
     * Handles only "burn" messages: val[1] is the effect name and val[2] the burn duration. Fire
     * resistance can absorb the hit; otherwise the owner loses one energy unless it already
     * carries a "burn" skill.
     */
    public static void applySkillsForHeatDamageNoBurn(Obj owner, String[] val) {
        if (val[1].equals("burn")) {
            // Parsed before the resistance check, so a non-numeric val[2] throws even when the hit
            // would have been absorbed.
            int burnDuration = Integer.parseInt(val[2]);
            // zkontroluje, zda ma objekt aktivni skill odolnost vuci ohni;
            // pokud ano, kapacita odolnosti klesne o 2 a objekt nehori
            if (owner.skills.containsKey("resistFire")) {
                SkillResistFire resistFire = (SkillResistFire) owner.skills.get("resistFire");
                if (resistFire.capacity > 0) {
                    // Capacity can go below zero. For example, 1 becomes -1; the next hit sees it
                    // is not above 0, clamps it to 0 and lets the heat through.
                    resistFire.capacity -= 2;
                    return; // nehori - byl zohlednen skill odolnosti
                } else {
                    resistFire.capacity = 0;
                    // odolnost prestala, nastavi 0 a pokracuje se dal
                }
            }// if resist fire

            // ak nemá blok burn, zohledí se to
            if (!owner.skills.containsKey("burn")) {
                // An owner that is already burning takes no extra heat damage here.
                owner.energy--; // hrac dostane horkem
            }
        }
    }
    // applySkillsForHeatDamageNoBurn

    public static void applySkillsForFlammableNoFreeze(Obj owner, String[] val) {
        if (val[1].equals("freeze")) {
            if (owner.skills.containsKey("burn")) {
                SkillBurn burn = (SkillBurn) owner.skills.get("burn");
                burn.duration -= SkillFreeze.burnReduction;
            }
        }
        if (val[1].equals("burn")) {
            int burnDuration = Integer.parseInt(val[2]);
            // zkontroluje, zda ma objekt aktivni skill odolnost vuci ohni;
            // pokud ano, kapacita odolnosti klesne o 2 a objekt nehori
            if (owner.skills.containsKey("resistFire")) {
                SkillResistFire resistFire = (SkillResistFire) owner.skills.get("resistFire");
                if (resistFire.capacity > 0) {
                    resistFire.capacity -= 2;
                    return; // nehori - byl zohlednen skill odolnost
                } else {
                    resistFire.capacity = 0;
                    // odolnost prestala, nastavi 0 a pokracuje se dal
                }
            }// if resist fire

            // ak nemá blok burn, zohledí se to
            if (!owner.skills.containsKey("burn")) {
                // val[3] is the max duration and val[4] the origin player, which must fit a byte
                // (-128..127) or parseByte throws.
                owner.addSkill(new SkillBurn("burn", owner, burnDuration, Integer.parseInt(val[3]), Byte.parseByte(val[4])));
            } else {// pokud uz ma skill burn, prodlouzi se horeni
                SkillBurn burn = (SkillBurn) owner.skills.get("burn");
                // Extending resets maxDuration to the new total, so the shown ratio restarts at
                // full. For example, 10 left + 30 gives duration 40, maxDuration 40, value 255.
                burn.duration += burnDuration;
                burn.maxDuration = burn.duration;
                // Kill credit moves to whoever ignited last.
                burn.originPlayerID = Byte.parseByte(val[4]);
            }
        }
        if (val[1].equals("smoke")) {
            owner.addSkill(new SkillSmoke("smoke", owner, Integer.parseInt(val[2]), Integer.parseInt(val[3])));
        }
    }
    // applySkillsForFlammableNoFreeze

    public static void applySkillsForFlammableFreeze(Obj owner, String[] val) {
        if (val[1].equals("burn")) {
            // pokud je objekt zmrazen, ohen jen ukonci zmrazeni a objekt nehori
            if (owner.skills.containsKey("freeze")) {
                owner.skills.get("freeze").terminateSkill();
            } else {

                // ak nemá blok burn, zohledí se to
                if (!owner.skills.containsKey("burn")) {
                    // val[2] duration, val[3] max duration, val[4] origin player byte.
                    owner.addSkill(new SkillBurn("burn", owner, Integer.parseInt(val[2]), Integer.parseInt(val[3]), Byte.parseByte(val[4])));
                } else {// pokud uz ma skill burn, prodlouzi se horeni
                    SkillBurn burn = (SkillBurn) owner.skills.get("burn");
                    burn.duration += Integer.parseInt(val[2]);
                    burn.maxDuration = burn.duration;
                    burn.originPlayerID = Byte.parseByte(val[4]);
                }
            }// else jestli ma freeze

        }// if burn

        if (val[1].equals("freeze")) {// nastartuje freeze efekt
            // An active defrost blocks both a new freeze and the burn shortening.
            if (!owner.skills.containsKey("defrost")) {
                if (owner.skills.containsKey("burn")) {
                    SkillBurn burn = (SkillBurn) owner.skills.get("burn");
                    // A burning object is not frozen; its burn just loses
                    // SkillFreeze.burnReduction ticks.
                    burn.duration -= SkillFreeze.burnReduction;
                } else {
                    owner.addSkill(new SkillFreeze("freeze", owner, Integer.parseInt(val[2]), Integer.parseInt(val[3]), Byte.parseByte(val[4])));
                }
            }
        }
        if (val[1].equals("smoke")) {
            owner.addSkill(new SkillSmoke("smoke", owner, Integer.parseInt(val[2]), Integer.parseInt(val[3])));
        }
    }
    // applySkillsForFlammableFreeze
} // AssembledSkills
