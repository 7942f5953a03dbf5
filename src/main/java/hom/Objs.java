/*
 * Keeps a static registry that maps short object names to fully qualified class names, plus
 * optional inventory picture and text-hint indices and named groups, all filled by init. The index
 * getters read these maps and fall back to the same sentinels that init passes for "none". The
 * group helpers test membership or pick a random member. getObj builds an instance reflectively
 * through a public constructor that takes a Point. init must run before any lookup or creation,
 * because the maps start empty and an unregistered name makes creation return null.
 * isPossibleToPlaceObj separately checks the blocks an object covers for anything solid.
 */
package hom;

import java.awt.Point;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Holds only static state and static methods, so all callers share one registry; nothing in this
 * class clears or resets the maps once they are filled.
 */
public class Objs {

    /**
     * Short name to fully qualified class name. Insertion order is kept, so the check at the end
     * of init visits entries in registration order. Re-putting an existing name replaces its class
     * path but keeps its original position in that order.
     */
    public static LinkedHashMap<String, String> objClasses = new LinkedHashMap<>();
    /**
     * Group name to the short names registered under it, in registration order. Groups appear in
     * the order of their first member, and names registered with an empty group string appear in
     * no list at all.
     */
    public static LinkedHashMap<String, ArrayList<String>> objGroups = new LinkedHashMap<>();

    /**
     * Name to inventory picture index, filled only for entries whose picture argument differs from
     * -1000; a name missing here makes getInventoryTextureIndex print a notice and return -1000.
     */
    public static HashMap<String, Short> objInventoryPics = new HashMap<>();
    /**
     * Name to inventory text-hint index, filled only when the hint argument differs from -100; a
     * miss makes getInventoryTextIndex print a notice and return -100.
     */
    public static HashMap<String, Short> objInvTextHints = new HashMap<>();

    // -1000 and -100 mean "no inventory picture" and "no text hint"
    private static void insertObject(String _name, String _className, String _group, int _inventoryPicIndex, int _textHintIndex) {
        // The class path is stored on every call, whatever the other arguments are; a repeated
        // name replaces the earlier class path instead of adding a second entry.
        objClasses.put(_name, _className);
        // The int is narrowed to short when stored. Every value init passes, from -1021 up to 850,
        // fits in a short unchanged; a value outside -32768..32767 would wrap to a different
        // number.
        if (_inventoryPicIndex != -1000) {
            objInventoryPics.put(_name, (short) _inventoryPicIndex);
        }
        // Checked independently of the picture index, so an entry can have a picture without a
        // hint. BarrelMovable passes 850 and -100, so it gets a picture entry of 850 but no hint
        // entry.
        if (_textHintIndex != -100) {
            objInvTextHints.put(_name, (short) _textHintIndex);
        }
        // An empty group string means the name joins no group. Projectiles such as BulletPistol
        // are registered this way: getObj can create them by name, but getRandomNameFromGroup can
        // never return them.
        if (!_group.isEmpty()) {
            // The first name for a group creates its list holding just that name, and later names
            // are appended. Adding the same name twice to one group leaves it in the list twice,
            // which doubles its weight in getRandomNameFromGroup.
            if (objGroups.containsKey(_group)) {
                objGroups.get(_group).add(_name);
            } else {
                ArrayList<String> names = new ArrayList<>();
                names.add(_name);
                objGroups.put(_group, names);
            }
        }
    }

    /**
     * Returns the stored picture index, or -1000 when none was registered, which matches the value
     * init passes for no picture. Looking up Fish, registered with -1000, prints a notice and
     * returns -1000, while ItemMedkit returns -1001.
     */
    public static short getInventoryTextureIndex(String _name) {
        if (objInventoryPics.containsKey(_name)) {
            return objInventoryPics.get(_name);
        } else {
            // The miss is only printed. Callers must compare the result with -1000 themselves to
            // detect that no picture exists.
            System.out.println("objInventoryPic not found: " + _name);
            return -1000;
        }
    }

    /**
     * Mirrors getInventoryTextureIndex for text hints. ItemSerum returns -121, while
     * BarrelMovable, registered with -100, prints a notice and returns -100.
     */
    public static short getInventoryTextIndex(String _name) {
        if (objInvTextHints.containsKey(_name)) {
            return objInvTextHints.get(_name);
        } else {
            System.out.println("objInvTextHint not found: " + _name);
            // -100 is both the no-hint marker for insertObject and the fallback here, so the
            // result cannot tell an unregistered name from one registered without a hint.
            return -100;
        }
    }

    /**
     * Returns false both for an unknown group and for a name outside a known group, and prints
     * nothing in either case, unlike getRandomNameFromGroup. For example, players with DronPlayer
     * gives true, and players with Fish gives false.
     */
    public static boolean isItInGroup(String _groupName, String _name) {
        if (objGroups.containsKey(_groupName)) {
            ArrayList<String> names = objGroups.get(_groupName);
            // contains compares with equals and scans the list from the start, so names match
            // case-sensitively and the cost grows with the size of the group.
            if (names.contains(_name)) {
                return true;
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    /**
     * Picks one member of a group by its list index. An unknown group yields an empty string, and
     * callers should check for it: getObj would print that the class does not exist and return
     * null.
     */
    public static String getRandomNameFromGroup(String _groupName) {
        if (objGroups.containsKey(_groupName)) {
            ArrayList<String> names = objGroups.get(_groupName);
            // Lists built by insertObject start with one name, so this branch only matters if
            // other code empties a list through the public map; an empty list returns an empty
            // string without printing.
            if (names.size() > 0) {
                // Passes 0 and the last valid index as the bounds. For enemy_aliens the list is
                // EnemyAlienGrey, EnemyAlienBlaster, so the bounds are 0 and 1, and any value
                // randInt returns within them selects one of those two names.
                return names.get(Trigonometry.randInt(0, names.size() - 1));
            } else {
                return "";
            }
        } else {
            // A missing group is reported on standard output before the empty string is returned,
            // unlike the silent empty-list case.
            System.out.println("ObjClassGroup not found: " + _groupName);
            return "";
        }
    }

    /**
     * Must run once before any lookup or getObj call, since every map starts empty. A second call
     * would leave the contents of objClasses and both index maps unchanged, but would append each
     * name to its group list again.
     */
    public static void init() {
        // Each call gives the short name, the class path, the group, then the picture and hint
        // indices. The short name is the key used by getObj and the group helpers; it is stored
        // apart from the class path, so the two need not match.
        insertObject("EnemySoldierRifle", "hom.objs.humans.EnemySoldierRifle", "enemy_soldiers", -1000, -100);
        insertObject("EnemySoldierRPG", "hom.objs.humans.EnemySoldierRPG", "enemy_soldiers", -1000, -100);
        insertObject("EnemySoldierFlame", "hom.objs.humans.EnemySoldierFlame", "enemy_soldiers", -1000, -100);
        insertObject("EnemySoldierUzi", "hom.objs.humans.EnemySoldierUzi", "enemy_soldiers", -1000, -100);
        insertObject("EnemySoldierNoGun", "hom.objs.humans.EnemySoldierNoGun", "enemy_soldiers", -1000, -100);
        insertObject("EnemySoldierSniper", "hom.objs.humans.EnemySoldierSniper", "enemy_soldiers", -1000, -100);
        insertObject("EnemySoilderCaptain", "hom.objs.humans.EnemySoilderCaptain", "enemy_soldiers", -1000, -100);

        // The Suitman entries join enemy_soldiers, so a random pick from that group can return
        // either a soldier or a suitman.
        insertObject("EnemySuitmanScientist", "hom.objs.humans.EnemySuitmanScientist", "enemy_soldiers", -1000, -100);
        insertObject("EnemySuitmanExtinguisher", "hom.objs.humans.EnemySuitmanExtinguisher", "enemy_soldiers", -1000, -100);
        insertObject("EnemySuitmanSiringe", "hom.objs.humans.EnemySuitmanSiringe", "enemy_soldiers", -1000, -100);
        insertObject("EnemySuitmanFlame", "hom.objs.humans.EnemySuitmanFlame", "enemy_soldiers", -1000, -100);

        // Groups are free-form strings that come into being with their first member, so a new
        // spelling silently starts a separate group rather than failing.
        insertObject("EnemyAlienGrey", "hom.objs.humans.EnemyAlienGrey", "enemy_aliens", -1000, -100);
        insertObject("EnemyAlienBlaster", "hom.objs.humans.EnemyAlienBlaster", "enemy_aliens", -1000, -100);

        insertObject("EnemyGuardPistol", "hom.objs.humans.EnemyGuardPistol", "enemy_guards", -1000, -100);
        insertObject("EnemyGuardUzi", "hom.objs.humans.EnemyGuardUzi", "enemy_guards", -1000, -100);
        insertObject("EnemyGuardNoGun", "hom.objs.humans.EnemyGuardNoGun", "enemy_guards", -1000, -100);

        insertObject("EnemyCrazyShotgun", "hom.objs.humans.EnemyCrazyShotgun", "enemy_humans", -1000, -100);
        insertObject("EnemyCrazyBomber", "hom.objs.humans.EnemyCrazyBomber", "enemy_humans", -1000, -100);
        insertObject("EnemyCrazyMolotov", "hom.objs.humans.EnemyCrazyMolotov", "enemy_humans", -1000, -100);
        insertObject("EnemyCrazyPrisoner", "hom.objs.humans.EnemyCrazyPrisoner", "enemy_humans", -1000, -100);
        insertObject("EnemyCrazyAxeman", "hom.objs.humans.EnemyCrazyAxeman", "enemy_humans", -1000, -100);

        insertObject("EnemyZombieBasic", "hom.objs.humans.EnemyZombieBasic", "enemy_zombies", -1000, -100);
        insertObject("EnemyZombieSoldier", "hom.objs.humans.EnemyZombieSoldier", "enemy_zombies", -1000, -100);
        insertObject("EnemyZombieGlowing", "hom.objs.humans.EnemyZombieGlowing", "enemy_zombies", -1000, -100);
        insertObject("EnemyZombieKamikaze", "hom.objs.humans.EnemyZombieKamikaze", "enemy_zombies", -1000, -100);
        insertObject("EnemyZombieNoLegs", "hom.objs.humans.EnemyZombieNoLegs", "enemy_zombies", -1000, -100);

        insertObject("NeutralTechnician", "hom.objs.humans.NeutralTechnician", "neutral_technicians", -1000, -100);
        insertObject("NeutralTechnicianPistol", "hom.objs.humans.NeutralTechnicianPistol", "neutral_technicians", -1000, -100);
        insertObject("NeutralScientistMale", "hom.objs.humans.NeutralScientistMale", "neutral_scietists", -1000, -100);
        insertObject("NeutralScientistGuy", "hom.objs.humans.NeutralScientistGuy", "neutral_scietists", -1000, -100);
        insertObject("NeutralScientistMaleOld", "hom.objs.humans.NeutralScientistMaleOld", "neutral_scietists", -1000, -100);
        insertObject("NeutralScientistFemale", "hom.objs.humans.NeutralScientistFemale", "neutral_scietists", -1000, -100);
        // NeutralNudeFemale goes to the separate neutral group, so picks from neutral_technicians
        // or neutral_scietists never return it.
        insertObject("NeutralNudeFemale", "hom.objs.humans.NeutralNudeFemale", "neutral", -1000, -100);
        insertObject("NeutralScientistExtinguisher", "hom.objs.humans.NeutralScientistExtinguisher", "neutral_scietists", -1000, -100);
        insertObject("NeutralScientistTheFly", "hom.objs.humans.NeutralScientistTheFly", "neutral_scietists", -1000, -100);
        insertObject("NeutralScientistRockFemme", "hom.objs.humans.NeutralScientistRockFemme", "neutral_scietists", -1000, -100);

        insertObject("HumanPlayerJacket", "hom.objs.humans.HumanPlayerJacket", "players", -1000, -100);
        insertObject("HumanPlayerBot", "hom.objs.humans.HumanPlayerBot", "players", -1000, -100);
        insertObject("HumanPlayerJacketZombie", "hom.objs.humans.HumanPlayerJacketZombie", "players", -1000, -100);
        insertObject("HumanPlayerLabcoat", "hom.objs.humans.HumanPlayerLabcoat", "players", -1000, -100);
        insertObject("HumanPlayerLabcoatZombie", "hom.objs.humans.HumanPlayerLabcoatZombie", "players", -1000, -100);
        // Group membership does not follow the package. DronPlayer comes from the robots package
        // but is in players, and Pacman, also from robots, is in minigames.
        insertObject("DronPlayer", "hom.objs.robots.DronPlayer", "players", -1000, -100);
        insertObject("ArkanoidPlayer", "hom.objs.minigames.ArkanoidPlayer", "minigames", -1000, -100);
        insertObject("Pacman", "hom.objs.robots.Pacman", "minigames", -1000, -100);
        insertObject("ArkanoidLife", "hom.objs.minigames.ArkanoidLife", "minigames", -1000, -100);
        insertObject("ArkanoidBall", "hom.objs.minigames.ArkanoidBall", "minigames", -1000, -100);
        insertObject("ArkanoidBrick", "hom.objs.minigames.ArkanoidBrick", "minigames", -1000, -100);
        insertObject("ArkanoidBox", "hom.objs.minigames.ArkanoidBox", "minigames", -1000, -100);
        insertObject("ArkanoidTrap", "hom.objs.minigames.ArkanoidTrap", "minigames", -1000, -100);
        insertObject("MicroPlayer", "hom.objs.microscope.MicroPlayer", "microscope", -1000, -100);

        // CrashTestDummy is added to players after the minigame entries, so it comes last in that
        // group's list.
        insertObject("CrashTestDummy", "hom.objs.humans.CrashTestDummy", "players", -1000, -100);

        insertObject("Octopus", "hom.objs.creatures.Octopus", "enemy_creatures", -1000, -100);
        insertObject("Fish", "hom.objs.creatures.Fish", "enemy_creatures", -1000, -100);
        insertObject("FishCoral", "hom.objs.creatures.FishCoral", "enemy_creatures", -1000, -100);
        insertObject("Rat", "hom.objs.creatures.Rat", "enemy_creatures", -1000, -100);
        insertObject("Crang", "hom.objs.creatures.Crang", "enemy_creatures", -1000, -100);
        insertObject("CrangInvisible", "hom.objs.creatures.CrangInvisible", "enemy_creatures", -1000, -100);
        insertObject("RatSmall", "hom.objs.creatures.RatSmall", "enemy_creatures", -1000, -100);
        insertObject("RatLab", "hom.objs.creatures.RatLab", "enemy_creatures", -1000, -100);
        insertObject("RatLabInfected", "hom.objs.creatures.RatLabInfected", "enemy_creatures", -1000, -100);
        insertObject("Spider", "hom.objs.creatures.Spider", "enemy_creatures", -1000, -100);
        insertObject("Worm", "hom.objs.creatures.Worm", "enemy_creatures", -1000, -100);
        insertObject("Barnacle", "hom.objs.creatures.Barnacle", "enemy_creatures", -1000, -100);
        insertObject("Sponge", "hom.objs.creatures.Sponge", "enemy_creatures", -1000, -100);
        insertObject("HeadCrab", "hom.objs.creatures.HeadCrab", "enemy_creatures", -1000, -100);
        insertObject("Alien", "hom.objs.creatures.Alien", "enemy_creatures", -1000, -100);
        insertObject("AntQueen", "hom.objs.creatures.AntQueen", "enemy_creatures", -1000, -100);
        insertObject("AntSoldier", "hom.objs.creatures.AntSoldier", "enemy_creatures", -1000, -100);
        insertObject("AntSpitter", "hom.objs.creatures.AntSpitter", "enemy_creatures", -1000, -100);

        // Fly and Bat use creatures, a group distinct from enemy_creatures, so isItInGroup with
        // enemy_creatures and Bat is false.
        insertObject("Fly", "hom.objs.creatures.Fly", "creatures", -1000, -100);
        insertObject("Bat", "hom.objs.creatures.Bat", "creatures", -1000, -100);

        insertObject("Turret", "hom.objs.robots.Turret", "enemy_robots", -1000, -100);
        insertObject("Carrier", "hom.objs.robots.Carrier", "enemy_robots", -1000, -100);
        insertObject("CrabMine", "hom.objs.robots.CrabMine", "enemy_robots", -1000, -100);
        insertObject("DronElectric", "hom.objs.robots.DronElectric", "enemy_robots", -1000, -100);
        insertObject("DronFire", "hom.objs.robots.DronFire", "enemy_robots", -1000, -100);
        // DronPet and Vehicle are in robots, while most of their neighbours are in enemy_robots,
        // so random enemy picks skip them.
        insertObject("DronPet", "hom.objs.robots.DronPet", "robots", -1000, -100);
        insertObject("Boss", "hom.objs.robots.Boss", "enemy_robots", -1000, -100);
        insertObject("Vehicle", "hom.objs.robots.Vehicle", "robots", -1000, -100);
        insertObject("Helper", "hom.objs.robots.Helper", "enemy_robots", -1000, -100);
        insertObject("HelperTop", "hom.objs.robots.HelperTop", "enemy_robots", -1000, -100);
        // Cockpit has an empty group, so it can be created by name but belongs to no group.
        insertObject("Cockpit", "hom.objs.robots.Cockpit", "", -1000, -100);

        // Melee hits and bullets are registered with empty groups, so they exist only in
        // objClasses and are reached through getObj alone.
        insertObject("MeleeHit", "hom.objs.projectile.MeleeHit", "", -1000, -100);
        insertObject("MeleePunch", "hom.objs.projectile.MeleePunch", "", -1000, -100);
        insertObject("MeleeZombiePunch", "hom.objs.projectile.MeleeZombiePunch", "", -1000, -100);
        insertObject("BulletPistol", "hom.objs.projectile.BulletPistol", "", -1000, -100);
        insertObject("BulletSniper", "hom.objs.projectile.BulletSniper", "", -1000, -100);
        insertObject("BulletRifle", "hom.objs.projectile.BulletRifle", "", -1000, -100);
        insertObject("BulletMachine", "hom.objs.projectile.BulletMachine", "", -1000, -100);
        insertObject("BulletShotgun", "hom.objs.projectile.BulletShotgun", "", -1000, -100);
        insertObject("BulletSporegun", "hom.objs.projectile.BulletSporegun", "", -1000, -100);
        insertObject("Freeze", "hom.objs.projectile.Freeze", "", -1000, -100);
        insertObject("Flame", "hom.objs.projectile.Flame", "", -1000, -100);
        insertObject("SporeDust", "hom.objs.projectile.SporeDust", "", -1000, -100);
        insertObject("RadioactiveBlast", "hom.objs.projectile.RadioactiveBlast", "", -1000, -100);
        insertObject("Laser", "hom.objs.projectile.Laser", "", -1000, -100);
        insertObject("Flash", "hom.objs.projectile.Flash", "", -1000, -100);
        insertObject("Fireball", "hom.objs.projectile.Fireball", "", -1000, -100);
        insertObject("FlamingShrapnel", "hom.objs.projectile.FlamingShrapnel", "", -1000, -100);
        insertObject("Shrapnel", "hom.objs.projectile.Shrapnel", "", -1000, -100);

        insertObject("ProjectileGrenade", "hom.objs.projectile.ProjectileGrenade", "", -1000, -100);
        insertObject("ProjectileRocket", "hom.objs.projectile.ProjectileRocket", "", -1000, -100);
        insertObject("ProjectileAntigravity", "hom.objs.projectile.ProjectileAntigravity", "", -1000, -100);
        insertObject("ProjectileFlash", "hom.objs.projectile.ProjectileFlash", "", -1000, -100);
        insertObject("ProjectilePlasma", "hom.objs.projectile.ProjectilePlasma", "", -1000, -100);
        insertObject("ProjectileEnergyBall", "hom.objs.projectile.ProjectileEnergyBall", "", -1000, -100);
        // ProjectileElectricBall is the one projectile in this run placed in traps; its neighbours
        // have no group.
        insertObject("ProjectileElectricBall", "hom.objs.projectile.ProjectileElectricBall", "traps", -1000, -100);

        insertObject("HandGrenade", "hom.objs.projectile.HandGrenade", "traps", -1000, -100);
        insertObject("Molotov", "hom.objs.projectile.Molotov", "traps", -1000, -100);
        insertObject("Dynamite", "hom.objs.projectile.Dynamite", "traps", -1000, -100);
        insertObject("FlashGrenade", "hom.objs.projectile.FlashGrenade", "traps", -1000, -100);
        insertObject("Bomb", "hom.objs.projectile.Bomb", "traps", -1000, -100);

        // The stone projectiles share the mines group with MineCart, which comes from the crates
        // package further down, while the Mine classes go to traps.
        insertObject("Stone", "hom.objs.projectile.Stone", "mines", -1000, -100);
        insertObject("StoneWhite", "hom.objs.projectile.StoneWhite", "mines", -1000, -100);
        insertObject("StoneDirt", "hom.objs.projectile.StoneDirt", "mines", -1000, -100);
        insertObject("AcidDrop", "hom.objs.projectile.AcidDrop", "", -1000, -100);
        insertObject("SlimeDirt", "hom.objs.projectile.SlimeDirt", "", -1000, -100);

        insertObject("Mine", "hom.objs.projectile.Mine", "traps", -1000, -100);
        insertObject("MineInvisible", "hom.objs.projectile.MineInvisible", "traps", -1000, -100);
        insertObject("MineFreeze", "hom.objs.projectile.MineFreeze", "traps", -1000, -100);
        insertObject("MineFreezeInvisible", "hom.objs.projectile.MineFreezeInvisible", "traps", -1000, -100);
        insertObject("MineElectric", "hom.objs.projectile.MineElectric", "traps", -1000, -100);
        insertObject("GassDrop", "hom.objs.projectile.GassDrop", "traps", -1000, -100);

        // These projectile classes use the same corpses key as the corpse classes registered
        // later, so that group mixes both packages.
        insertObject("BloodyFlesh", "hom.objs.projectile.BloodyFlesh", "corpses", -1000, -100);
        insertObject("SlimeFlesh", "hom.objs.projectile.SlimeFlesh", "corpses", -1000, -100);
        insertObject("FungiFlesh", "hom.objs.projectile.FungiFlesh", "corpses", -1000, -100);
        insertObject("AshBig", "hom.objs.projectile.AshBig", "corpses", -1000, -100);

        insertObject("Slime", "hom.objs.projectile.Slime", "traps", -1000, -100);
        insertObject("AntBite", "hom.objs.projectile.AntBite", "traps", -1000, -100);

        insertObject("TrapWaterPool", "hom.objs.traps.TrapWaterPool", "traps", -1000, -100);
        insertObject("TrapAcidPool", "hom.objs.traps.TrapAcidPool", "traps", -1000, -100);
        insertObject("TrapRadioactivePool", "hom.objs.traps.TrapRadioactivePool", "traps", -1000, -100);
        insertObject("TrapAcidPoolDeep", "hom.objs.traps.TrapAcidPoolDeep", "traps", -1000, -100);
        insertObject("TrapWaterPoolDeep", "hom.objs.traps.TrapWaterPoolDeep", "traps", -1000, -100);
        insertObject("TrapLavaPoolDeep", "hom.objs.traps.TrapLavaPoolDeep", "traps", -1000, -100);
        insertObject("TrapAntigravity", "hom.objs.traps.TrapAntigravity", "traps", -1000, -100);
        insertObject("TrapTeleport", "hom.objs.traps.TrapTeleport", "traps", -1000, -100);
        insertObject("TrapFloorSwitch", "hom.objs.traps.TrapFloorSwitch", "traps", -1000, -100);
        // The gasoline entries share traps with the pools, thrown explosives and mines, so a
        // random trap can be any of them.
        insertObject("Gasoline", "hom.objs.traps.Gasoline", "traps", -1000, -100);
        insertObject("GasolineSmall", "hom.objs.traps.GasolineSmall", "traps", -1000, -100);

        insertObject("Extinguisher", "hom.objs.facility.Extinguisher", "facility", -1000, -100);
        insertObject("Shower", "hom.objs.facility.Shower", "facility", -1000, -100);

        insertObject("Box20", "hom.objs.crates.Box20", "boxes", -1000, -100);
        insertObject("Box40", "hom.objs.crates.Box40", "boxes", -1000, -100);
        insertObject("Box40expl", "hom.objs.crates.Box40expl", "boxes", -1000, -100);
        insertObject("Box60", "hom.objs.crates.Box60", "boxes", -1000, -100);
        insertObject("Box80", "hom.objs.crates.Box80", "boxes", -1000, -100);
        insertObject("Box80x40", "hom.objs.crates.Box80x40", "boxes", -1000, -100);

        insertObject("AmmoBox", "hom.objs.crates.AmmoBox", "boxes", -1000, -100);
        insertObject("PaperBox", "hom.objs.crates.PaperBox", "boxes", -1000, -100);
        insertObject("PaperBoxDrone", "hom.objs.crates.PaperBoxDrone", "boxes", -1000, -100);

        insertObject("Block20", "hom.objs.crates.Block20", "blocks", -1000, -100);
        insertObject("Block40", "hom.objs.crates.Block40", "blocks", -1000, -100);
        insertObject("Block60", "hom.objs.crates.Block60", "blocks", -1000, -100);

        insertObject("GroundBed", "hom.objs.crates.GroundBed", "fungi", -1000, -100);
        insertObject("Base", "hom.objs.crates.Base", "blocks", -1000, -100);

        insertObject("BarrelAcid", "hom.objs.crates.BarrelAcid", "barrels", -1000, -100);
        insertObject("BarrelBurning", "hom.objs.crates.BarrelBurning", "barrels", -1000, -100);
        insertObject("BarrelBiohazard", "hom.objs.crates.BarrelBiohazard", "barrels", -1000, -100);
        insertObject("BarrelExplosive", "hom.objs.crates.BarrelExplosive", "barrels", -1000, -100);
        insertObject("BarrelRadioactive", "hom.objs.crates.BarrelRadioactive", "barrels", -1000, -100);
        // These barrels, and the debris, cart, flask and barricade entries that follow, pass 850
        // and so share one stored picture index. The bomb barrels below pass -1000 and get none.
        insertObject("BarrelMovable", "hom.objs.crates.BarrelMovable", "barrels", 850, -100);
        insertObject("BarrelNonMovable", "hom.objs.crates.BarrelNonMovable", "barrels", 850, -100);
        insertObject("BarrelMovableBlack", "hom.objs.crates.BarrelMovableBlack", "barrels", 850, -100);
        insertObject("Debris", "hom.objs.crates.Debris", "waste", 850, -100);
        insertObject("DebrisLadder", "hom.objs.crates.DebrisLadder", "waste", 850, -100);
        // MineCart is a crates class placed in the mines group alongside the stones.
        insertObject("MineCart", "hom.objs.crates.MineCart", "mines", 850, -100);
        insertObject("NitrogenFlask", "hom.objs.crates.NitrogenFlask", "barrels", 850, -100);
        insertObject("GassBarrel", "hom.objs.crates.GassBarrel", "barrels", 850, -100);
        insertObject("BombAcetylen", "hom.objs.crates.BombAcetylen", "barrels", -1000, -100);
        insertObject("BombHygrogen", "hom.objs.crates.BombHygrogen", "barrels", -1000, -100);
        insertObject("BombNitrogen", "hom.objs.crates.BombNitrogen", "barrels", -1000, -100);

        // The barricades return to 850, so getInventoryTextureIndex for Sandbag gives 850, while
        // its text-hint lookup prints a notice and returns -100.
        insertObject("Barricade", "hom.objs.crates.Barricade", "barricades", 850, -100);
        insertObject("SandbagsLeft", "hom.objs.crates.SandbagsLeft", "barricades", 850, -100);
        insertObject("SandbagsRight", "hom.objs.crates.SandbagsRight", "barricades", 850, -100);
        insertObject("Sandbag", "hom.objs.crates.Sandbag", "barricades", 850, -100);

        insertObject("Ladder", "hom.objs.misc.Ladder", "misc", -1000, -100);
        insertObject("LadderDamaged", "hom.objs.misc.LadderDamaged", "misc", -1000, -100);
        insertObject("LadderSewer", "hom.objs.misc.LadderSewer", "misc", -1000, -100);
        insertObject("LadderSewerDamaged", "hom.objs.misc.LadderSewerDamaged", "misc", -1000, -100);
        insertObject("LadderPlatform", "hom.objs.misc.LadderPlatform", "misc", -1000, -100);
        insertObject("LadderWooden", "hom.objs.misc.LadderWooden", "misc", -1000, -100);
        insertObject("Bridge", "hom.objs.misc.Bridge", "misc", -1000, -100);
        // Each bridge handle gets an empty group while the bridges listed beside them are in misc,
        // so a random pick from misc can return a bridge but never a handle.
        insertObject("BridgeHandle", "hom.objs.misc.BridgeHandle", "", -1000, -100);
        insertObject("BridgeShort", "hom.objs.misc.BridgeShort", "misc", -1000, -100);
        insertObject("BridgeShortHandle", "hom.objs.misc.BridgeShortHandle", "", -1000, -100);
        insertObject("BridgeBroken", "hom.objs.misc.BridgeBroken", "misc", -1000, -100);
        insertObject("BridgeHandleBroken", "hom.objs.misc.BridgeHandleBroken", "", -1000, -100);
        insertObject("BridgeBrokenLeft", "hom.objs.misc.BridgeBrokenLeft", "misc", -1000, -100);
        insertObject("BridgeHandleBrokenLeft", "hom.objs.misc.BridgeHandleBrokenLeft", "", -1000, -100);
        insertObject("BridgeBrokenRight", "hom.objs.misc.BridgeBrokenRight", "misc", -1000, -100);
        insertObject("BridgeHandleBrokenRight", "hom.objs.misc.BridgeHandleBrokenRight", "", -1000, -100);
        insertObject("BridgeWooden", "hom.objs.misc.BridgeWooden", "misc", -1000, -100);
        insertObject("BoardWooden", "hom.objs.misc.BoardWooden", "misc", -1000, -100);
        insertObject("BridgeSupport", "hom.objs.misc.BridgeSupport", "misc", -1000, -100);
        insertObject("SporeGenerator", "hom.objs.misc.SporeGenerator", "misc", -1000, -100);
        insertObject("Window", "hom.objs.misc.Window", "misc", -1000, -100);
        insertObject("WindowThin", "hom.objs.misc.WindowThin", "misc", -1000, -100);
        insertObject("Waterfill", "hom.objs.misc.Waterfill", "misc", -1000, -100);
        insertObject("PoolBridgeLong", "hom.objs.misc.PoolBridgeLong", "pool", -1000, -100);
        insertObject("PoolBridgeShort", "hom.objs.misc.PoolBridgeShort", "pool", -1000, -100);
        insertObject("TeddyBear", "hom.objs.crates.TeddyBear", "misc", -1000, -100);

        // TeleportTarget has no group and is produced only by creating it by name.
        insertObject("TeleportTarget", "hom.objs.misc.TeleportTarget", "", -1000, -100);
        insertObject("Collider", "hom.objs.misc.Collider", "misc", -1000, -100);
        insertObject("Collider40x40", "hom.objs.misc.Collider40x40", "misc", -1000, -100);
        insertObject("ColliderDestructable", "hom.objs.misc.ColliderDestructable", "misc", -1000, -100);
        insertObject("ColliderSmall", "hom.objs.misc.ColliderSmall", "misc", -1000, -100);
        insertObject("ColliderWide", "hom.objs.misc.ColliderWide", "misc", -1000, -100);
        insertObject("ColliderDoorSide", "hom.objs.misc.ColliderDoorSide", "misc", -1000, -100);
        insertObject("ColliderDoorSideIron", "hom.objs.misc.ColliderDoorSideIron", "misc", -1000, -100);
        insertObject("ColliderDoorSideBars", "hom.objs.misc.ColliderDoorSideBars", "misc", -1000, -100);
        insertObject("Step", "hom.objs.misc.Step", "misc", -1000, -100);
        insertObject("StepSemi", "hom.objs.misc.StepSemi", "misc", -1000, -100);

        //MAP JOINTS
        insertObject("MapJoint", "hom.objs.misc.MapJoint", "MAP GENERATOR", -1000, -100);
        // ObjGenerator shares the MAP GENERATOR group with MapJoint. The key contains a space and
        // capitals, and lookups must match it exactly.
        insertObject("ObjGenerator", "hom.objs.misc.ObjGenerator", "MAP GENERATOR", -1000, -100);
        //CONTROLS
        insertObject("Switch", "hom.objs.controls.Switch", "controls", -1000, -100);
        insertObject("SwitchLight", "hom.objs.controls.SwitchLight", "controls", -1000, -100);
        insertObject("SwitchLift", "hom.objs.controls.SwitchLift", "controls", -1000, -100);
        insertObject("SwitchElectric", "hom.objs.controls.SwitchElectric", "controls", -1000, -100);
        insertObject("CardReaderRed", "hom.objs.controls.CardReaderRed", "controls", -1000, -100);
        insertObject("CardReaderBlue", "hom.objs.controls.CardReaderBlue", "controls", -1000, -100);
        //TOILETS
        insertObject("Wc", "hom.objs.toilets.Wc", "toilets", -1000, -100);
        insertObject("Pisoar", "hom.objs.toilets.Pisoar", "toilets", -1000, -100);
        insertObject("Cabin", "hom.objs.toilets.Cabin", "toilets", -1000, -100);
        insertObject("Mirror", "hom.objs.toilets.Mirror", "toilets", -1000, -100);
        //DOORS LAB
        insertObject("DoorLab", "hom.objs.doors.DoorLab", "doors_lab", -1000, -100);
        insertObject("DoorLabBlocked", "hom.objs.doors.DoorLabBlocked", "doors_lab", -1000, -100);
        insertObject("DoorLabBiohazard", "hom.objs.doors.DoorLabBiohazard", "doors_lab", -1000, -100);
        insertObject("DoorLabRadiation", "hom.objs.doors.DoorLabRadiation", "doors_lab", -1000, -100);
        insertObject("DoorLabWindowed", "hom.objs.doors.DoorLabWindowed", "doors_lab", -1000, -100);
        insertObject("DoorLabBlueSign", "hom.objs.doors.DoorLabBlueSign", "doors_lab", -1000, -100);
        //DOORS VAULT
        insertObject("DoorVault", "hom.objs.doors.DoorVault", "doors_vault", -1000, -100);
        insertObject("DoorVaultEscape", "hom.objs.doors.DoorVaultEscape", "doors_vault", -1000, -100);
        insertObject("DoorOld", "hom.objs.doors.DoorOld", "doors_vault", -1000, -100);
        insertObject("WallBreak", "hom.objs.doors.WallBreak", "doors_vault", -1000, -100);
        //DOORS SEWER
        insertObject("SewerCanal", "hom.objs.doors.SewerCanal", "doors_sewer", -1000, -100);
        //DOORS VARIOUS
        insertObject("AirFilter", "hom.objs.doors.AirFilter", "doors_special", -1000, -100);
        insertObject("CaveEntrance", "hom.objs.doors.CaveEntrance", "doors_special", -1000, -100);
        // LiftDoor uses doors_vault, not doors_special like its neighbours, so it is picked
        // together with the vault doors.
        insertObject("LiftDoor", "hom.objs.doors.LiftDoor", "doors_vault", -1000, -100);
        //DOORS STANDARD
        insertObject("DoorToiletFemale", "hom.objs.doors.DoorToiletFemale", "doors", -1000, -100);
        insertObject("DoorToiletMale", "hom.objs.doors.DoorToiletMale", "doors", -1000, -100);
        insertObject("DoorToilet", "hom.objs.doors.DoorToilet", "doors", -1000, -100);
        insertObject("DoorRed", "hom.objs.doors.DoorRed", "doors", -1000, -100);
        insertObject("DoorBlue", "hom.objs.doors.DoorBlue", "doors", -1000, -100);
        insertObject("DoorOrange", "hom.objs.doors.DoorOrange", "doors", -1000, -100);
        insertObject("DoorRoom", "hom.objs.doors.DoorRoom", "doors", -1000, -100);
        insertObject("DoorEmergency", "hom.objs.doors.DoorEmergency", "doors", -1000, -100);
        //SIDE DOORS
        insertObject("DoorSideLabWindowRight", "hom.objs.doors.DoorSideLabWindowRight", "doors", -1000, -100);
        insertObject("DoorSideVaultLeft", "hom.objs.doors.DoorSideVaultLeft", "doors", -1000, -100);
        insertObject("DoorSideVaultRight", "hom.objs.doors.DoorSideVaultRight", "doors", -1000, -100);
        // The cellar and pipe side doors use doors_sewer, joining SewerCanal, while the gate side
        // doors below go to doors_special.
        insertObject("DoorSideCellarLeft", "hom.objs.doors.DoorSideCellarLeft", "doors_sewer", -1000, -100);
        insertObject("DoorSidePipeRight", "hom.objs.doors.DoorSidePipeRight", "doors_sewer", -1000, -100);
        insertObject("DoorSideGate", "hom.objs.doors.DoorSideGate", "doors_special", -1000, -100);
        insertObject("DoorSideGateRight", "hom.objs.doors.DoorSideGateRight", "doors_special", -1000, -100);
        insertObject("DoorRusty", "hom.objs.doors.DoorRusty", "doors", -1000, -100);
        insertObject("DoorRustyBlocked", "hom.objs.doors.DoorRustyBlocked", "doors", -1000, -100);
        //OTHER
        insertObject("ElectronicDoor", "hom.objs.doors.ElectronicDoor", "doors_special", -1000, -100);
        insertObject("ElectronicDoorFloor", "hom.objs.doors.ElectronicDoorFloor", "doors_special", -1000, -100);
        insertObject("Ventilation", "hom.objs.doors.Ventilation", "doors_special", -1000, -100);
        //FURNITURE
        insertObject("Table", "hom.objs.furniture.Table", "furniture", -1000, -100);
        insertObject("Bench", "hom.objs.furniture.Bench", "furniture", -1000, -100);
        insertObject("ChairOffice", "hom.objs.furniture.ChairOffice", "furniture", -1000, -100);
        insertObject("Sofa", "hom.objs.furniture.Sofa", "furniture", -1000, -100);
        insertObject("Bed", "hom.objs.furniture.Bed", "furniture", -1000, -100);
        insertObject("Lamp", "hom.objs.furniture.Lamp", "furniture", -1000, -100);
        insertObject("Locker", "hom.objs.furniture.Locker", "furniture", -1000, -100);
        //LAB FURNITURE
        insertObject("LabTable120", "hom.objs.furniture.LabTable120", "lab", -1000, -100);
        insertObject("LabTable60", "hom.objs.furniture.LabTable60", "lab", -1000, -100);
        insertObject("LabCabinet60", "hom.objs.furniture.LabCabinet60", "lab", -1000, -100);
        insertObject("LabTablePC", "hom.objs.furniture.LabTablePC", "lab", -1000, -100);
        insertObject("Shelf", "hom.objs.furniture.Shelf", "lab", -1000, -100);
        //HOSPITAL
        insertObject("OperationTable", "hom.objs.furniture.OperationTable", "hospital", -1000, -100);
        insertObject("OperationTable2", "hom.objs.furniture.OperationTable2", "hospital", -1000, -100);
        insertObject("OperationTableFancy", "hom.objs.furniture.OperationTableFancy", "hospital", -1000, -100);
        //MEDICAL
        insertObject("JarEmbryoBlue", "hom.objs.medical.JarEmbryoBlue", "medical", -1000, -100);
        insertObject("JarEmbryoGreen", "hom.objs.medical.JarEmbryoGreen", "medical", -1000, -100);
        insertObject("JarInfectedHuman", "hom.objs.medical.JarInfectedHuman", "medical", -1000, -100);

        insertObject("CageRat", "hom.objs.medical.CageRat", "medical", -1000, -100);
        insertObject("TerariumSpider", "hom.objs.medical.TerariumSpider", "medical", -1000, -100);
        insertObject("TerariumHigh", "hom.objs.medical.TerariumHigh", "medical", -1000, -100);
        insertObject("TerariumSmall", "hom.objs.medical.TerariumSmall", "medical", -1000, -100);

        insertObject("Microscope", "hom.objs.medical.Microscope", "medical", -1000, -100);
        insertObject("Distillery", "hom.objs.medical.Distillery", "medical", -1000, -100);

        insertObject("Flask", "hom.objs.medical.Flask", "medical", -1000, -100);
        insertObject("FlaskYellow", "hom.objs.medical.FlaskYellow", "medical", -1000, -100);
        insertObject("FlaskGreen", "hom.objs.medical.FlaskGreen", "medical", -1000, -100);
        insertObject("FlaskEther", "hom.objs.medical.FlaskEther", "medical", -1000, -100);
        //FOOD
        insertObject("Can", "hom.objs.crates.Can", "food", -1000, -100);
        //CORPSES
        insertObject("ZombieDead", "hom.objs.corpses.ZombieDead", "corpses", -1000, -100);
        insertObject("ScientistDead", "hom.objs.corpses.ScientistDead", "corpses", -1000, -100);
        insertObject("SoldierDead", "hom.objs.corpses.SoldierDead", "corpses", -1000, -100);
        insertObject("GuardDead", "hom.objs.corpses.GuardDead", "corpses", -1000, -100);
        insertObject("AlienDead", "hom.objs.corpses.AlienDead", "corpses", -1000, -100);
        insertObject("AlienDeadBiopsy", "hom.objs.corpses.AlienDeadBiopsy", "corpses", -1000, -100);
        insertObject("AlienDeadFungus", "hom.objs.corpses.AlienDeadFungus", "corpses", -1000, -100);

        insertObject("SuitmanDead", "hom.objs.corpses.SuitmanDead", "corpses", -1000, -100);
        //MACHINES
        insertObject("DroneSpawner", "hom.objs.machines.DroneSpawner", "machines", -1000, -100);
        insertObject("VendingMachine", "hom.objs.machines.VendingMachine", "machines", -1000, -100);
        insertObject("Server", "hom.objs.machines.Server", "machines", -1000, -100);
        insertObject("Abomb", "hom.objs.machines.Abomb", "machines", -1000, -100);
        insertObject("Freezer", "hom.objs.machines.Freezer", "machines", -1000, -100);
        insertObject("Hood", "hom.objs.machines.Hood", "machines", -1000, -100);
        insertObject("PowerGenerator", "hom.objs.machines.PowerGenerator", "machines", -1000, -100);
        insertObject("TeslaCoil", "hom.objs.machines.TeslaCoil", "machines", -1000, -100);
        insertObject("Lift", "hom.objs.machines.Lift", "machines", -1000, -100);
        insertObject("LiftSmall", "hom.objs.machines.LiftSmall", "machines", -1000, -100);

        insertObject("LiftMain", "hom.objs.machines.LiftMain", "machines", -1000, -100);
        insertObject("LiftCorridor", "hom.objs.machines.LiftCorridor", "machines", -1000, -100);
        insertObject("BaseDoor1", "hom.objs.machines.BaseDoor1", "machines", -1000, -100);
        insertObject("BaseDoor2", "hom.objs.machines.BaseDoor2", "machines", -1000, -100);
        insertObject("MicrowaveOwen", "hom.objs.machines.MicrowaveOwen", "machines", -1000, -100);
        insertObject("AirFilterSmall", "hom.objs.machines.AirFilterSmall", "machines", -1000, -100);
        insertObject("RobotMachinarium", "hom.objs.machines.RobotMachinarium", "machines", -1000, -100);
        insertObject("ControlPanel", "hom.objs.machines.ControlPanel", "machines", -1000, -100);
        insertObject("Camera", "hom.objs.machines.Camera", "machines", -1000, -100);
        insertObject("ComputerBlack", "hom.objs.machines.ComputerBlack", "machines", -1000, -100);
        insertObject("ComputerBlue", "hom.objs.machines.ComputerBlue", "machines", -1000, -100);
        insertObject("ComputerUbuntu", "hom.objs.machines.ComputerUbuntu", "machines", -1000, -100);
        insertObject("Spectrometer", "hom.objs.machines.Spectrometer", "machines", -1000, -100);
        insertObject("Tomograph", "hom.objs.machines.Tomograph", "machines", -1000, -100);
        // TomographHead has no group, unlike Tomograph, so only explicit creation by name produces
        // it.
        insertObject("TomographHead", "hom.objs.machines.TomographHead", "", -1000, -100);
        insertObject("Illumina", "hom.objs.machines.Illumina", "machines", -1000, -100);
        insertObject("Centrifuge", "hom.objs.machines.Centrifuge", "machines", -1000, -100);
        insertObject("Transporter", "hom.objs.machines.Transporter", "machines", -1000, -100);
        //TREES
        insertObject("ConiferousTree", "hom.objs.trees.ConiferousTree", "trees", -1000, -100);
        insertObject("ConiferousTreeSmall", "hom.objs.trees.ConiferousTreeSmall", "trees", -1000, -100);
        insertObject("ChristmassTree", "hom.objs.trees.ChristmassTree", "trees", -1000, -100);

        // Cactus and Plant come from the furniture package but use the plants group.
        insertObject("Cactus", "hom.objs.furniture.Cactus", "plants", -1000, -100);
        insertObject("Plant", "hom.objs.furniture.Plant", "plants", -1000, -100);

        //LIGHTS
        insertObject("LightCorridor", "hom.objs.lights.LightCorridor", "lights", -1000, -100);
        insertObject("LightCorridorUV", "hom.objs.lights.LightCorridorUV", "lights", -1000, -100);
        insertObject("LightBulp", "hom.objs.lights.LightBulp", "lights", -1000, -100);
        insertObject("LightVault", "hom.objs.lights.LightVault", "lights", -1000, -100);
        insertObject("LightDirect", "hom.objs.lights.LightDirect", "lights", -1000, -100);
        insertObject("LightDirectLeft", "hom.objs.lights.LightDirectLeft", "lights", -1000, -100);
        insertObject("LightDirectRight", "hom.objs.lights.LightDirectRight", "lights", -1000, -100);
        insertObject("LightDirectBottom", "hom.objs.lights.LightDirectBottom", "lights", -1000, -100);
        insertObject("LightTorch", "hom.objs.lights.LightTorch", "lights", -1000, -100);
        insertObject("LightCandle", "hom.objs.lights.LightCandle", "lights", -1000, -100);
        insertObject("CandleShort", "hom.objs.lights.CandleShort", "lights", -1000, -100);
        insertObject("CandleMedium", "hom.objs.lights.CandleMedium", "lights", -1000, -100);
        insertObject("CandleLong", "hom.objs.lights.CandleLong", "lights", -1000, -100);
        insertObject("LightSphere", "hom.objs.lights.LightSphere", "lights", -1000, -100);
        insertObject("LightDanger", "hom.objs.lights.LightDanger", "lights", -1000, -100);
        insertObject("LightSlime", "hom.objs.lights.LightSlime", "lights", -1000, -100);
        insertObject("LightFungiBig", "hom.objs.lights.LightFungiBig", "lights", -1000, -100);
        insertObject("LightFungiMedium", "hom.objs.lights.LightFungiMedium", "lights", -1000, -100);
        insertObject("LightFungiSmall", "hom.objs.lights.LightFungiSmall", "lights", -1000, -100);
        insertObject("LightFungiTiny", "hom.objs.lights.LightFungiTiny", "lights", -1000, -100);
        insertObject("LightGame", "hom.objs.lights.LightGame", "lights", -1000, -100);
        // FungiAltar, from the special package, shares the fungi group with GroundBed from crates.
        insertObject("FungiAltar", "hom.objs.special.FungiAltar", "fungi", -1000, -100);

        insertObject("LightSignExit", "hom.objs.lights.LightSignExit", "lights", -1000, -100);
        insertObject("LightSignExitLeft", "hom.objs.lights.LightSignExitLeft", "lights", -1000, -100);
        insertObject("LightSignExitRight", "hom.objs.lights.LightSignExitRight", "lights", -1000, -100);
        insertObject("LightSignWC", "hom.objs.lights.LightSignWC", "lights", -1000, -100);
        insertObject("LightSignFacility", "hom.objs.lights.LightSignFacility", "lights", -1000, -100);
        insertObject("BrokenLight", "hom.objs.lights.BrokenLight", "lights", -1000, -100);

        insertObject("Star", "hom.objs.lights.Star", "lights", -1000, -100);
        insertObject("Moon", "hom.objs.lights.Moon", "lights", -1000, -100);
        insertObject("Sun", "hom.objs.lights.Sun", "lights", -1000, -100);
        //PIPES
        insertObject("Valve", "hom.objs.controls.Valve", "pipes", -1000, -100);
        insertObject("PipeGassLeak", "hom.objs.pipes.PipeGassLeak", "pipes", -1000, -100);
        insertObject("PipeGassBreak", "hom.objs.pipes.PipeGassBreak", "pipes", -1000, -100);
        insertObject("PipeUpRight", "hom.objs.pipes.PipeUpRight", "pipes", -1000, -100);
        insertObject("PipeUpLeft", "hom.objs.pipes.PipeUpLeft", "pipes", -1000, -100);
        insertObject("PipeDownRight", "hom.objs.pipes.PipeDownRight", "pipes", -1000, -100);
        insertObject("PipeDownLeft", "hom.objs.pipes.PipeDownLeft", "pipes", -1000, -100);
        insertObject("PipeHorShort", "hom.objs.pipes.PipeHorShort", "pipes", -1000, -100);
        insertObject("PipeVerShort", "hom.objs.pipes.PipeVerShort", "pipes", -1000, -100);
        insertObject("PipeVerShortHalf", "hom.objs.pipes.PipeVerShortHalf", "pipes", -1000, -100);
        //ITEMS
        insertObject("ItemSerum", "hom.objs.items.ItemSerum", "medicine", -1021, -121);
        // Each index is looked up separately: for ItemMedkit, getInventoryTextureIndex returns
        // -1001 and getInventoryTextIndex returns -101, with no notice printed.
        insertObject("ItemMedkit", "hom.objs.items.ItemMedkit", "medicine", -1001, -101);
        insertObject("ItemImmortality", "hom.objs.items.ItemImmortality", "medicine", -1004, -104);
        insertObject("ItemMucidermin", "hom.objs.items.ItemMucidermin", "medicine", -1002, -102);
        insertObject("ItemBooze", "hom.objs.items.ItemBooze", "medicine", -1003, -103);
        insertObject("ItemRadaway", "hom.objs.items.ItemRadaway", "medicine", -1006, -106);

        // ItemRadar and ItemAntigrav form the device group, and their indices are stored the same
        // way as the medicine entries.
        insertObject("ItemRadar", "hom.objs.items.ItemRadar", "device", -1012, -112);
        insertObject("ItemAntigrav", "hom.objs.items.ItemAntigrav", "device", -1020, -120);

        insertObject("ItemInvisibility", "hom.objs.items.ItemInvisibility", "items", -1008, -108);

        insertObject("ItemWater", "hom.objs.items.ItemWater", "items", -1016, -116);
        insertObject("ItemFridex", "hom.objs.items.ItemFridex", "items", -1017, -117);
        insertObject("ItemPaste", "hom.objs.items.ItemPaste", "items", -1018, -118);
        insertObject("ItemPheromone", "hom.objs.items.ItemPheromone", "items", -1019, -119);

        // Armor comes from its own armor package and is the only member of the armor group.
        insertObject("Armor", "hom.objs.armor.Armor", "armor", -1015, -115);

        insertObject("ItemCoin", "hom.objs.items.ItemCoin", "items", -1007, -107);
        insertObject("ItemKeyRed", "hom.objs.items.ItemKeyRed", "items", -1009, -109);
        insertObject("ItemKeyBlue", "hom.objs.items.ItemKeyBlue", "items", -1010, -110);
        insertObject("ItemKeyGold", "hom.objs.items.ItemKeyGold", "items", -1011, -111);
        insertObject("ItemIDcard", "hom.objs.items.ItemIDcard", "items", -1013, -113);
        insertObject("ItemJar", "hom.objs.items.ItemJar", "items", -1014, -114);

        // ItemFlashlight has inventory indices, but Shield, in the same special_items group,
        // passes the markers and so has none; both index getters print a notice for Shield.
        insertObject("ItemFlashlight", "hom.objs.items.ItemFlashlight", "special_items", -1005, -105);
        insertObject("Shield", "hom.objs.misc.Shield", "special_items", -1000, -100);
        //ITEMS AMMO
        insertObject("ItemAmmoBullet", "hom.objs.ammo.ItemAmmoBullet", "ammo", -1000, -100);
        insertObject("ItemAmmoGrenade", "hom.objs.ammo.ItemAmmoGrenade", "ammo", -1000, -100);
        insertObject("ItemAmmoSlug", "hom.objs.ammo.ItemAmmoSlug", "ammo", -1000, -100);
        insertObject("ItemAmmoShell", "hom.objs.ammo.ItemAmmoShell", "ammo", -1000, -100);
        insertObject("ItemAmmoFlametank", "hom.objs.ammo.ItemAmmoFlametank", "ammo", -1000, -100);
        insertObject("ItemAmmoRocket", "hom.objs.ammo.ItemAmmoRocket", "ammo", -1000, -100);
        insertObject("ItemAmmoFusionCell", "hom.objs.ammo.ItemAmmoFusionCell", "ammo", -1000, -100);
        insertObject("ItemAmmoCartridge", "hom.objs.ammo.ItemAmmoCartridge", "ammo", -1000, -100);
        insertObject("ItemAmmoAntigrav", "hom.objs.ammo.ItemAmmoAntigrav", "ammo", -1000, -100);
        insertObject("ItemAmmoFlashrocket", "hom.objs.ammo.ItemAmmoFlashrocket", "ammo", -1000, -100);

        //ITEMS WEAPONS
        insertObject("ItemWeaponMine", "hom.objs.item_weapons.ItemWeaponMine", "explosive", -1000, -100);
        insertObject("ItemWeaponMineFreeze", "hom.objs.item_weapons.ItemWeaponMineFreeze", "explosive", -1000, -100);
        insertObject("ItemWeaponHandGrenade", "hom.objs.item_weapons.ItemWeaponHandGrenade", "explosive", -1000, -100);
        insertObject("ItemWeaponMolotov", "hom.objs.item_weapons.ItemWeaponMolotov", "explosive", -1000, -100);
        insertObject("ItemWeaponDynamite", "hom.objs.item_weapons.ItemWeaponDynamite", "explosive", -1000, -100);
        insertObject("ItemWeaponDynamiteBox", "hom.objs.item_weapons.ItemWeaponDynamiteBox", "explosive", -1000, -100);
        insertObject("ItemWeaponBomb", "hom.objs.item_weapons.ItemWeaponBomb", "explosive", -1000, -100);
        insertObject("ItemWeaponBombBox", "hom.objs.item_weapons.ItemWeaponBombBox", "explosive", -1000, -100);
        insertObject("ItemWeaponFlashGrenade", "hom.objs.item_weapons.ItemWeaponFlashGrenade", "explosive", -1000, -100);
        insertObject("ItemWeaponFlashGrenadeBox", "hom.objs.item_weapons.ItemWeaponFlashGrenadeBox", "explosive", -1000, -100);

        insertObject("ItemWeaponPistol", "hom.objs.item_weapons.ItemWeaponPistol", "weapons", -1000, -100);
        insertObject("ItemWeaponRifle", "hom.objs.item_weapons.ItemWeaponRifle", "weapons", -1000, -100);
        insertObject("ItemWeaponUzi", "hom.objs.item_weapons.ItemWeaponUzi", "weapons", -1000, -100);
        insertObject("ItemWeaponShotgun", "hom.objs.item_weapons.ItemWeaponShotgun", "weapons", -1000, -100);
        insertObject("ItemWeaponFlamethrower", "hom.objs.item_weapons.ItemWeaponFlamethrower", "weapons", -1000, -100);
        insertObject("ItemWeaponRPG", "hom.objs.item_weapons.ItemWeaponRPG", "weapons", -1000, -100);

        insertObject("ItemWeaponGatling", "hom.objs.item_weapons.ItemWeaponGatling", "weapons_special", -1000, -100);
        insertObject("ItemWeaponSporegun", "hom.objs.item_weapons.ItemWeaponSporegun", "weapons_special", -1000, -100);
        insertObject("ItemWeaponSniperRifle", "hom.objs.item_weapons.ItemWeaponSniperRifle", "weapons_special", -1000, -100);
        insertObject("ItemWeaponElectricGun", "hom.objs.item_weapons.ItemWeaponElectricGun", "weapons_special", -1000, -100);
        insertObject("ItemWeaponBlaster", "hom.objs.item_weapons.ItemWeaponBlaster", "weapons_special", -1000, -100);
        insertObject("ItemWeaponTeleporter", "hom.objs.item_weapons.ItemWeaponTeleporter", "weapons_special", -1000, -100);

        // AlienSaucer is the only member of the aliens group, which is separate from enemy_aliens.
        insertObject("AlienSaucer", "hom.objs.special.AlienSaucer", "aliens", -1000, -100);

        insertObject("ItemWeaponAxe", "hom.objs.item_weapons.ItemWeaponAxe", "melee_weapons", -1000, -100);
        insertObject("ItemWeaponAxeLabcoat", "hom.objs.item_weapons.ItemWeaponAxeLabcoat", "melee_weapons", -1000, -100);

        // Axe, from the projectile package, has no group, while the ItemWeaponAxe entries above
        // are in melee_weapons.
        insertObject("Axe", "hom.objs.projectile.Axe", "", -1000, -100);
        // Mark is the only member of the special group; it is the last registration before the
        // load check.
        insertObject("Mark", "hom.objs.misc.Mark", "special", -1000, -100);

        // verify that every registered class can be loaded
        for (String classNick : objClasses.keySet()) {
            // A failure for one name is caught inside the loop, so the check continues with the
            // remaining entries and init still completes. The failing entry stays registered, and
            // getObj later returns null for it.
            try {
                // Class.forName also initializes each class it loads, so the static initializers
                // of every registered class run here rather than at first creation.
                Class c = Class.forName(objClasses.get(classNick));
                if (c == null) {
                    System.out.println("Class " + objClasses.get(classNick) + " (" + classNick + ") is null!");
                }
            } catch (ClassNotFoundException ex) {
                // Both the class path and the short name are printed, so a path that fails to load
                // can be traced back to its registration.
                System.out.println("Class " + objClasses.get(classNick) + " (" + classNick + ") does not exist!");
                // The logger receives a null message with the exception at SEVERE level, so the
                // logged stack trace carries the detail.
                Logger.getLogger(Objs.class.getName()).log(Level.SEVERE, null, ex);
            }
        }

        // Printed once the check finishes, whether or not any class failed to load.
        System.out.println("Object classes were initalised...");
    }

    /**
     * Builds an instance by reflection. The class needs a public constructor whose only parameter
     * is a Point, because getConstructor finds only public constructors with that exact parameter
     * list. Class lookup and constructor lookup failures return null at once. A failure inside the
     * constructor falls through to the final return with demo still null.
     */
    private static Obj getObjByClassName(String classNick, Point pos) {
        // Stays null unless construction succeeds, so it also serves as the failure result.
        Obj demo = null;
        // Unregistered names skip reflection entirely; they only print a notice and return null.
        if (objClasses.containsKey(classNick)) {
            Class clazz = null;
            try {
                // Resolves the stored class path. A path that cannot be loaded ends here and
                // yields null after logging.
                clazz = Class.forName(objClasses.get(classNick));
            } catch (ClassNotFoundException ex) {
                Logger.getLogger(Objs.class.getName()).log(Level.SEVERE, null, ex);
                return null;
            }
            Constructor constructor = null;
            try {
                // Exactly one Point parameter. A constructor declared with a subtype or supertype
                // of Point, or with extra parameters, is not matched.
                Class[] types = new Class[]{Point.class};
                constructor = clazz.getConstructor(types);
            } catch (NoSuchMethodException | SecurityException ex) {
                Logger.getLogger(Objs.class.getName()).log(Level.SEVERE, null, ex);
                return null;
            }
            // pos is handed to the constructor as it is, including when it is null.
            Object[] parameters = new Object[]{pos};
            try {
                // An exception thrown by the constructor itself arrives wrapped in
                // InvocationTargetException and is logged below. The cast relies on the registered
                // class being an Obj.
                demo = (Obj) constructor.newInstance(parameters);
            } catch (InstantiationException | IllegalAccessException | IllegalArgumentException | InvocationTargetException ex) {
                // There is no return here, so execution reaches the final return with demo still
                // null.
                Logger.getLogger(Objs.class.getName()).log(Level.SEVERE, null, ex);
            }
        } else {
            // The same message goes to both standard output and standard error.
            System.out.println("Class " + classNick + " does not exist!");
            System.err.println("Class " + classNick + " does not exist!");
        }
        return demo;
    }

    /**
     * The public way to create a registered object. For example, in multiplayer, if the illicit
     * set contains Dynamite, a request for Dynamite at p produces an ItemCoin at p instead.
     */
    public static Obj getObj(String name, Point pos) {
        // classes forbidden in multiplayer are replaced by a coin
        if (!Global.SINGLEPLAYER && Global.MUTIPLAYER_ILLICIT_CLASSES.contains(name)) {
            // ItemCoin is registered in init, so the substitute goes through the same reflective
            // path as any other name.
            name = "ItemCoin";
        }

        // The possibly replaced name is passed on, so after a swap the error messages below name
        // ItemCoin rather than the requested class.
        Obj o = getObjByClassName(name, pos);
        if (o != null) {
            return o;
        } else {
            // This adds a second message after the one printed by getObjByClassName or its logger.
            // Callers still receive null and must check for it.
            System.out.println("Obj error: " + name + " is null");
            return null;
        }
    }

    /**
     * Returns false as soon as any block that obj covers is solid or holds a solid object, and
     * true otherwise. It also returns true when obj covers no blocks at all.
     */
    public static boolean isPossibleToPlaceObj(Obj obj) {
        for (Block b : obj.getObjBlocks()) {
            // A solid block rejects placement before any of its objects are examined.
            if (b.isSolid()) {
                return false;
            }
            // Every object listed in the block is tested, and a single solid object is enough to
            // refuse placement.
            for (Obj o : b.getObjs()) {
                if (o.isSolid()) {
                    return false;
                }
            }
        }
        // Reached only when no covered block, and no object in those blocks, was solid.
        return true;
    }
}
