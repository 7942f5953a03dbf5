/*
 * Holds one gun for a game object and turns the owner's position and target into a hand position,
 * a smoothed aim angle and shots of the gun's primary or secondary mode.
 * updateWeaponPositionAndTarget picks a placement routine by the gun's primary shoot type or by an
 * active "throw" skill, and each routine eases targetAngle through changeTargetAngle. run counts
 * down two cooldowns that getPrimaryProjectile and getSecondaryProjectile both need at zero. Those
 * methods dispatch on the shoot type to routines that spend the shared ammo map, spawn objects
 * into Global.WORLD or add skills to the owner. getDrawEventGun packages the current pose for
 * drawing.
 */
package hom;

import hom.LAN.events.DrawGun;
import hom.objs.projectile.Projectile;
import hom.skills.SkillCharge;
import hom.skills.SkillMeelwHit;
import hom.skills.SkillThrow;

import java.awt.Point;
import java.awt.Rectangle;
import java.util.HashMap;

/**
 * Per-owner gun state; the static data comes from the Guns value and the changing pose and
 * cooldowns live here.
 */
public class Weapon {
    
    /**
     * Static gun data: offsets, reaction angle, delays, ammo types and shoot types for both fire
     * modes.
     */
    public Guns gun;
    Obj owner;
    /**
     * Absolute world point of the hand; getDrawEventGun subtracts the owner position to send it as
     * an offset.
     */
    Point weaponPosition = new Point(0, 0);
    
    /**
     * Calls of run left before either fire mode can fire again; each fire method sets its own
     * counter but needs both at zero.
     */
    int timeToPrimaryFire;
    int timeToSecondaryFire;
    /**
     * Aim direction in degrees, brought into 0..359 by every changeTargetAngle call.
     */
    int targetAngle;
    
    boolean lastLeft = false; // hand graphic direction

    /**
     * The start angle depends on which side the target is: owner x 100 and target x 40 gives 100 -
     * 40 > 0, so lastLeft is false and the angle starts at 95; otherwise lastLeft is true and it
     * starts at 85.
     */
    public Weapon(Guns gun, Obj owner) {
        this.gun = gun;
        this.owner = owner;
        if (owner.position.x - owner.target.x > 0) {
            lastLeft = false;
            targetAngle = 95;
        } else {
            lastLeft = true;
            targetAngle = 85;
        }
        updateWeaponPositionAndTarget();
        timeToPrimaryFire = 0;
        timeToSecondaryFire = 0;
    }

    /**
     * Puts both fire modes on the same cooldown, so neither can fire until run has counted this
     * many calls.
     */
    public void setWeaponDelay(int delay) {
        timeToPrimaryFire = delay;
        timeToSecondaryFire = delay;
    }
    
    /**
     * Keeps lastLeft as the inverse of owner.leftPosition(); updateWeaponPositionAndTarget
     * compares the two before calling this to spot a change of facing.
     */
    public void setLastLeft() {
        lastLeft = !owner.leftPosition();
    }
    
    /**
     * defaultTargetAngle can be null, and the angle is then kept as it is.
     */
    public void setDefaultAngle() {
        if (gun.defaultTargetAngle != null) {
            targetAngle = gun.defaultTargetAngle;
        }
    }
    
    /**
     * Placement for ordinary guns, which aim straight at the owner's target.
     */
    public void updateWeaponPositionAndTargetNormal() {
        // With the "antigravity" skill, c is -1 so the vertical hand offset is mirrored:
        // weaponDistanceY -5 becomes +5.
        int c = 1;
        if (owner.skills.containsKey("antigravity")) {
            c = -c;
        }
        // In mode 1 the horizontal offset is reversed and pushed 4 further out: owner x 100,
        // weaponDistanceX 10 and lastLeft give x 114, while the other modes give x 90.
        if (owner.mode == 1) {
            if (lastLeft) {
                weaponPosition = new Point(owner.position.x + 4 + gun.weaponDistanceX, owner.position.y + gun.weaponDistanceY * c);
            } else {
                weaponPosition = new Point(owner.position.x - 4 - gun.weaponDistanceX, owner.position.y + gun.weaponDistanceY * c);
            }
        } else {
            if (lastLeft) {
                weaponPosition = new Point(owner.position.x - gun.weaponDistanceX, owner.position.y + gun.weaponDistanceY * c);
            } else {
                weaponPosition = new Point(owner.position.x + gun.weaponDistanceX, owner.position.y + gun.weaponDistanceY * c);
            }
        }
        // A paralyzed owner keeps its aim; otherwise the angle moves toward the target by at most
        // one step scaled by the owner's reaction time ratio.
        if (!owner.paralyzed) {
            int desiredAngle = Trigonometry.getAngle(weaponPosition, owner.target);
            changeTargetAngle(gun.reactionAngle, desiredAngle, owner.getWeapons().reactionTimeRatio);
        }
    }
    
    /**
     * Placement while a "throw" skill is active: the gun's horizontal offset is used, but the
     * vertical offset and turn speed come from Guns.handgrenade.
     */
    public void updateWeaponPositionAndTargetThrow() {
        int c = 1;
        if (owner.skills.containsKey("antigravity")) {
            c = -c;
        }
        if (owner.mode == 1) {
            if (lastLeft) {
                weaponPosition = new Point(owner.position.x + 4 + gun.weaponDistanceX, owner.position.y + Guns.handgrenade.weaponDistanceY * c);
            } else {
                weaponPosition = new Point(owner.position.x - 4 - gun.weaponDistanceX, owner.position.y + Guns.handgrenade.weaponDistanceY * c);
            }
        } else {
            // Outside mode 1 the offset is added whatever lastLeft is, so this pose does not
            // mirror with facing.
            weaponPosition = new Point(owner.position.x + gun.weaponDistanceX, owner.position.y + Guns.handgrenade.weaponDistanceY * c);
        }
        if (!owner.paralyzed) {
            int desiredAngle = Trigonometry.getAngle(weaponPosition, owner.target);
            changeTargetAngle(Guns.handgrenade.reactionAngle, desiredAngle, owner.getWeapons().reactionTimeRatio);
        }
    }
    
    /**
     * Placement for punch weapons, which face a side and hold the gun's default angle tilted 5
     * degrees rather than aiming at the target.
     */
    public void updateWeaponPositionAndTargetPunch() {
        int c = 1;
        if (owner.skills.containsKey("antigravity")) {
            c = -c;
        }
        if (!owner.paralyzed) {
            // Same result as setLastLeft, computed directly from owner.leftPosition().
            if (owner.position != null && owner.target != null) {
                if (owner.leftPosition()) {
                    lastLeft = false;
                } else {
                    lastLeft = true;
                }
            }
        }
        // Mode 1 adds 7 to the horizontal offset and raises the hand 2 units; the y offset here
        // ignores the antigravity factor c.
        if (owner.mode == 1) {
            if (lastLeft) {
                weaponPosition = new Point(owner.position.x + 7 + gun.weaponDistanceX, owner.position.y + gun.weaponDistanceY - 2);
            } else {
                weaponPosition = new Point(owner.position.x - 7 - gun.weaponDistanceX, owner.position.y + gun.weaponDistanceY - 2);
            }
        } else {
            if (lastLeft) {
                weaponPosition = new Point(owner.position.x - 7 - gun.weaponDistanceX, owner.position.y + gun.weaponDistanceY);
            } else {
                weaponPosition = new Point(owner.position.x + 7 + gun.weaponDistanceX, owner.position.y + gun.weaponDistanceY);
            }
        }
        // defaultTargetAngle is an Integer unboxed here, so punch guns need it set; for a default
        // of 90 the desired angle is 95 when leftPosition() is true, 85 otherwise.
        if (!owner.paralyzed) {
            int desiredAngle = gun.defaultTargetAngle;
            if (owner.leftPosition()) {
                desiredAngle = gun.defaultTargetAngle + 5;
            } else {
                desiredAngle = gun.defaultTargetAngle - 5;
            }
            changeTargetAngle(gun.reactionAngle, desiredAngle, owner.getWeapons().reactionTimeRatio);
        }
    }
    
    /**
     * Placement for axe-type weapons: the hand sits 6 units inward from the owner and the offset
     * sign follows lastLeft in every mode.
     */
    public void updateWeaponPositionAndTargetAxe() {
        int c = 1;
        if (owner.skills.containsKey("antigravity")) {
            c = -c;
        }
        if (lastLeft) {
            weaponPosition = new Point(owner.position.x - 6 + gun.weaponDistanceX, owner.position.y + gun.weaponDistanceY * c);
        }
        else {
            weaponPosition = new Point(owner.position.x + 6 - gun.weaponDistanceX, owner.position.y + gun.weaponDistanceY * c);
        }
        if (!owner.paralyzed) {
            // While a "hit" skill runs, the current angle is passed as the desired one, so this
            // call leaves targetAngle unchanged apart from wrapping into 0..359.
            if (owner.skills.containsKey("hit")) {
                changeTargetAngle(gun.reactionAngle, targetAngle, owner.getWeapons().reactionTimeRatio);
            } else {
                // With no hit running, the weapon returns to its default angle tilted 5 degrees
                // toward the facing side.
                int desiredAngle = gun.defaultTargetAngle;
                if (owner.leftPosition()) {
                    desiredAngle += 5;
                } else {
                    desiredAngle -= 5;
                }
                // The return turn uses a fixed ratio of 1 and twice the reaction angle, so each
                // step is 2 * reactionAngle + 1 degrees whatever the owner's reaction time.
                changeTargetAngle(gun.reactionAngle * 2, desiredAngle, 1);
            }
        }
    }
    
    /**
     * Placement for bare-hand weapons; here mode 1 uses the plain offset and the other modes add
     * 7, the reverse of the punch layout.
     */
    public void updateWeaponPositionAndTargetHand() {
        if (owner.mode == 1) {
            if (lastLeft) {
                weaponPosition = new Point(owner.position.x - gun.weaponDistanceX, owner.position.y + gun.weaponDistanceY);
            } else {
                weaponPosition = new Point(owner.position.x + gun.weaponDistanceX, owner.position.y + gun.weaponDistanceY);
            }
        } else {
            if (lastLeft) {
                weaponPosition = new Point(owner.position.x - 7 - gun.weaponDistanceX, owner.position.y + gun.weaponDistanceY);
            } else {
                weaponPosition = new Point(owner.position.x + 7 + gun.weaponDistanceX, owner.position.y + gun.weaponDistanceY);
            }
        }
        if (!owner.paralyzed) {
            int desiredAngle = gun.defaultTargetAngle;
            // Aims at the target only when it is less than 250 units away horizontally; farther
            // targets leave the hand at its default angle.
            if (Math.abs(owner.position.x - owner.target.x) < 250) {
                desiredAngle = Trigonometry.getAngle(weaponPosition, owner.target);
            }
            changeTargetAngle(gun.reactionAngle, desiredAngle, owner.getWeapons().reactionTimeRatio);
        }
    }
    
    /**
     * Called every update; it does nothing while Global.PAUSE is set or while the owner has no
     * position or target.
     */
    public void updateWeaponPositionAndTarget() {
        if (Global.PAUSE) {
            return;
        }
        if (owner.position != null && owner.target != null) {
            if (!owner.paralyzed) {
                // lastLeft equal to leftPosition() means the facing changed since the last call,
                // so the angle is mirrored about vertical: 95 becomes 85.
                if (owner.leftPosition() == lastLeft ) {
                    targetAngle = 180 - targetAngle;
                }
                setLastLeft();
            }
            // An active "throw" skill overrides the gun's own placement; otherwise the primary
            // shoot type selects it: -2 axe, -1 punch, 0 hand, any other value the aimed layout.
            if (!owner.skills.containsKey("throw")) {
                switch(gun.primarShootType) {
                    case -2:
                        updateWeaponPositionAndTargetAxe();
                        break;
                    case -1:
                        updateWeaponPositionAndTargetPunch();
                        break;
                    case 0:
                        updateWeaponPositionAndTargetHand();
                        break;
                    default:
                        updateWeaponPositionAndTargetNormal();
                        break;
                }
            } else {
                updateWeaponPositionAndTargetThrow();
            }
        }
    }
    
    /**
     * Builds an object of the named class at pos, casts it to Projectile, gives it the owner's
     * origin, player and group ids, and adds it to the world.
     */
    public void setProjectile(String projectileClassName, Point pos, int angle, int duration, int speed) {
        Projectile projectile = (Projectile) Objs.getObj(projectileClassName, pos);      
        projectile.setProjectile(duration, speed, angle, owner.originID, owner.playerID, owner.getGroupID());
        Global.WORLD.addObject(projectile);
    }
    
    /**
     * Like setProjectile, but only if Objs says the object can be placed; a placed mine is put on
     * the owner's layer and marked held, and the result tells the caller whether it was placed.
     */
    public boolean setProjectileMine(String projectileClassName, Point pos, int angle, int duration, int speed) {
        Projectile projectile = (Projectile) Objs.getObj(projectileClassName, pos);
        if (Objs.isPossibleToPlaceObj(projectile)) {
            projectile.setProjectile(duration, speed, angle, owner.originID, owner.playerID, owner.getGroupID());
            
            System.out.println(projectile.getName() + " layer " + projectile.getLayer() + " layerPos " + projectile.getLayerPos());
            projectile.setLayer(owner.getLayer());
            projectile.holded = true;
            System.out.println(projectile.getName() + " layer " + projectile.getLayer() + " layerPos " + projectile.getLayerPos());
            
            Global.WORLD.addObject(projectile);
            return true;
        } else {
            return false;
        }
    }
    
    /**
     * Counts each cooldown down by one per call and never below zero.
     */
    public void run(HashMap<String, Integer> ammo) {
        if (timeToPrimaryFire > 0) {
            timeToPrimaryFire--;
            if (timeToPrimaryFire < 0) {
                timeToPrimaryFire = 0;
            }
        }
        if (timeToSecondaryFire > 0) {
            timeToSecondaryFire--;
            if (timeToSecondaryFire < 0) {
                timeToSecondaryFire = 0;
            }
        }
    }
    
    /**
     * Returns false for every input.
     */
    public boolean isFinished(HashMap<String, Integer> ammo) {
        return false;
    }
    
    /**
     * Lays pcs mines from the muzzle point, weaponLength along targetAngle; ammoCost is charged
     * only for each mine that could be placed, and a failed one makes the owner run a talk script
     * instead.
     */
    public boolean getProjectileMine(HashMap<String, Integer> ammo, String ammoClass, String ammoType, int dispersion, int duration, int speed, int pcs, Sounds sound, int ammoCost) {
        if (ammo.containsKey(ammoType) && ammo.get(ammoType) >= ammoCost) {
            Point pos = Trigonometry.pointOnCircle(weaponPosition, gun.weaponLength, targetAngle);
            for (int i = 0; i < pcs; i++) {
                // Jitter is applied to targetAngle itself, so spread adds up over pieces and stays
                // in the aim afterward.
                targetAngle = Trigonometry.randInt(targetAngle - dispersion, targetAngle + dispersion);
                if (setProjectileMine(ammoClass, pos, targetAngle, duration, speed)) {
                    ammo.replace(ammoType, ammo.get(ammoType) - ammoCost);
                    Player.setSoundEffect(pos, 1500, -owner.id, sound, false);
                } else {
                    owner.applyScript("skill talk 30 598"); // impossible to place mine
                }
            }
            // True once the ammo check passes, even when no mine could be placed.
            return true;
        }
        return false;
    }
    
    /**
     * Fires a normal shot: one ammoCost for the whole burst of pcs projectiles, one sound, and
     * true only when something was fired.
     */
    public boolean getProjectile(HashMap<String, Integer> ammo, String ammoClass, String ammoType, int dispersion, int duration, int speed, int pcs, Sounds sound, boolean forcedPlay, int ammoCost) {
        if (ammo.containsKey(ammoType) && ammo.get(ammoType) >= ammoCost) {
            // The muzzle point is computed once before jitter, so every piece of a burst starts
            // from the same point.
            Point pos = Trigonometry.pointOnCircle(weaponPosition, gun.weaponLength, targetAngle);
            // The line from the owner to the muzzle must be free of ground; otherwise nothing is
            // spent and the owner runs a talk script.
            if (Global.WORLD.ground.isRayFree(owner.position, pos)) {
                ammo.replace(ammoType, ammo.get(ammoType) - ammoCost);
                for (int i = 0; i < pcs; i++) {
                    // Each piece draws a new angle around the previous one: with angle 90 and
                    // dispersion 3, the first piece might get 92 and the next then picks around
                    // 92, so a burst can wander farther than dispersion.
                    targetAngle = Trigonometry.randInt(targetAngle - dispersion, targetAngle + dispersion);
                    setProjectile(ammoClass, pos, targetAngle, duration, speed);
                }
                Player.setSoundEffect(pos, 1500, -owner.id, sound, forcedPlay);
                return true;
            } else {
                owner.applyScript("skill talk 30 599");
                return false;
            }
        }
        return false;
    }

    /**
     * Starts a melee swing by adding a "hit" skill that is given this weapon, the sound, the mode
     * class and the throw flag; nothing happens while a swing is running or with no target.
     */
    public void getProjectileMeeleHit(HashMap<String, Integer> ammo, String ammoType, int ammoCost, Sounds sound, int delay, int duration, String modeClassName, int dispersion, int speed, boolean throwWeapon) {
        if (owner.target != null && !owner.skills.containsKey("hit")) {
            owner.addSkill(new SkillMeelwHit("hit", owner, this, sound, 275, modeClassName, throwWeapon));
        }
    }
    
    /**
     * Punch shots aim at a point 50 units above the target and fire one projectile with duration
     * 0; the ray check uses the same muzzle rule as getProjectile.
     */
    public void getProjectilePunch(HashMap<String, Integer> ammo, String ammoClass, String ammoType, int dispersion, int duration, int speed, int pcs, Sounds sound) {
        if (owner.target != null) {
            // Target at (300, 200) gives the aim point (300, 150).
            Point newPos = new Point(owner.target.x, owner.target.y - 50);
            targetAngle = Trigonometry.getAngle(weaponPosition, newPos);
            Point pos = Trigonometry.pointOnCircle(weaponPosition, gun.weaponLength, targetAngle);
            if (Global.WORLD.ground.isRayFree(owner.position, pos)) {
                setProjectile(ammoClass, pos, targetAngle, 0, speed);
                Player.setSoundEffect(pos, 1500, -owner.id, sound, false);
            } else {
                System.out.println("undone punch sound missing...");
            }
        }
    }
    
    /**
     * Hand shots start only 10 units from the hand rather than at weaponLength, and spend no ammo.
     */
    public void getProjectileHand(HashMap<String, Integer> ammo, String ammoClass, String ammoType, int dispersion, int duration, int speed, int pcs, Sounds sound) {
        Point pos = Trigonometry.pointOnCircle(weaponPosition, 10, targetAngle);
        if (Global.WORLD.ground.isRayFree(owner.position, pos)) {
            setProjectile(ammoClass, pos, targetAngle, 0, speed);
            Player.setSoundEffect(pos, 1500, -owner.id, sound, false);
        } else {
            System.out.println("undone hand sound missing...");
        }
        // After each shot the angle is pushed 45 degrees away from the target's side: target to
        // the right lowers it, otherwise it rises, and later placement calls ease it back.
        // owner.target must be non-null here.
        if (owner.position.x - owner.target.x < 0) {
            targetAngle -= 45;
        } else {
            targetAngle += 45;
        }
    }

    /**
     * Uses the target point as a destination: space the size of the owner, centred on
     * owner.target, must be free before any ammo is spent.
     */
    private boolean getProjectileTeleporter(HashMap<String, Integer> ammo, String ammoClass, String ammoType, Sounds sound, int ammoCost, boolean fakeCopy) {    
        if (ammo.containsKey(ammoType) && ammo.get(ammoType) >= ammoCost) {
            if (Global.WORLD.isSpaceFree(new Rectangle(owner.target.x - owner.width / 2, owner.target.y - owner.height / 2, owner.width, owner.height))) {
                ammo.replace(ammoType, ammo.get(ammoType) - ammoCost);
                Obj target;
                // A fake copy spawns an object of the owner's own class at the target with the
                // owner's energy, max energy and player id, and the owner stays where it is.
                if (fakeCopy) {
                    target = Objs.getObj(owner.getName(), owner.target);
                    target.maxEnergy = owner.maxEnergy;
                    target.energy = owner.energy;
                    target.setPlayerID(owner.playerID);
                    Global.WORLD.addObject(target);
                    System.out.println("Fake Copy: " + target.id + " of player: " + target.playerID);
                    Player.setSoundEffect(target.position, 1500, -target.id, sound, false);
                } else {
                    // A real teleport spawns a helper of the ammo class at the target sized like
                    // the owner, runs a transfer script with its id, then removes the helper.
                    target = Objs.getObj(ammoClass, owner.target);
                    target.setOriginID(owner.originID);
                    target.setPlayerID(owner.playerID);
                    target.width = owner.width;
                    target.height = owner.height;
                    Global.WORLD.addObject(target);
                    System.out.println("OK target obj " + target.position + " owner target " + owner.target + " owner pos " + owner.position);
                    owner.applyScript("skill transfer 13 13 " + target.id + " false");
                    target.die();
                    Player.setSoundEffect(owner.position, 1500, -owner.id, sound, false);
                }
                // Returns true on every path, including no ammo and blocked space.
                return true;
            } else {
                return true;
            }
        } else {
            return true;
        }
    }
    
    /**
     * Starts a throw by adding a "throw" skill; it checks the ammo but does not take any, and does
     * nothing while a throw is running.
     */
    public void throwProjectile(HashMap<String, Integer> ammo, String ammoType, int ammoCost, Sounds sound, int delay, int duration, String modeClassName, int dispersion, int speed) {
        if (owner.skills.containsKey("throw") || !ammo.containsKey(ammoType) || ammo.get(ammoType) < ammoCost) {
            return;
        } else {
            owner.addSkill(new SkillThrow("throw", owner, 0, delay, duration, modeClassName, ammoType, dispersion, speed, sound));
        }
    }
    
    /**
     * Unlike throwProjectile, the charge cost is taken here, before the "charge" skill starts.
     */
    public void chargeElectrogun(HashMap<String, Integer> ammo, String ammoType, int ammoCost, Sounds sound, int delay, int duration, String modeClassName, int dispersion, int speed) {
        if (owner.skills.containsKey("charge") || !ammo.containsKey(ammoType) || ammo.get(ammoType) < ammoCost) {
            return;
        } else {
            ammo.replace(ammoType, ammo.get(ammoType) - ammoCost);
            owner.addSkill(new SkillCharge("charge", owner, 0, delay, duration, modeClassName, gun.weaponLength, speed, dispersion, sound));
        }
    }
    
    /**
     * Fires the primary mode once both cooldowns are zero; the primary delay is set before
     * dispatch, so an attempt that fires nothing still waits it out.
     */
    public boolean getPrimaryProjectile(HashMap<String, Integer> ammo) {
        if (timeToPrimaryFire == 0 && timeToSecondaryFire == 0) {
            timeToPrimaryFire = gun.primarDelay;
            // Shoot types: -2 melee hit, -1 punch, 0 hand, 2 teleporter, 3 throw, 4 mine, 5
            // charge, anything else an ordinary projectile. Only the mine, teleporter and ordinary
            // paths can return true.
            switch(gun.primarShootType) {
                case -2:
                    getProjectileMeeleHit(ammo, gun.primarAmmoType, gun.primarAmmoCost, gun.primarSound, gun.primarDelay, gun.primarDuration, gun.primarModeClassName, gun.primarDispersion, gun.primarSpeed, false);
                    return false;
                case -1:
                    getProjectilePunch(ammo, gun.primarModeClassName, gun.primarAmmoType, gun.primarDispersion, gun.primarDuration, gun.primarSpeed, gun.primarPcs, gun.primarSound);
                    return false;
                case 0:
                    getProjectileHand(ammo, gun.primarModeClassName, gun.primarAmmoType, gun.primarDispersion, gun.primarDuration, gun.primarSpeed, gun.primarPcs, gun.primarSound);
                    return false;
                case 4:
                    return getProjectileMine(ammo, gun.primarModeClassName, gun.primarAmmoType, gun.primarDispersion, gun.primarDuration, gun.primarSpeed, gun.primarPcs, gun.primarSound, gun.primarAmmoCost);
                case 2:
                    return getProjectileTeleporter(ammo, gun.primarModeClassName, gun.primarAmmoType, gun.primarSound, gun.primarAmmoCost, false);
                case 3:
                    throwProjectile(ammo, gun.primarAmmoType, gun.primarAmmoCost, gun.primarSound, gun.primarDelay, gun.primarDuration, gun.primarModeClassName, gun.primarDispersion, gun.primarSpeed);
                    return false;
                case 5:
                    chargeElectrogun(ammo, gun.primarAmmoType, gun.primarAmmoCost, gun.primarSound, gun.primarDelay, gun.primarDuration, gun.primarModeClassName, gun.primarDispersion, gun.primarSpeed);
                    return false;
                default:
                    return getProjectile(ammo, gun.primarModeClassName, gun.primarAmmoType, gun.primarDispersion, gun.primarDuration, gun.primarSpeed, gun.primarPcs, gun.primarSound, gun.primarSoundForcedPlay, gun.primarAmmoCost);
            }
        }
        return false;
    }
    
    /**
     * Same dispatch as getPrimaryProjectile with the secondary settings, sets the secondary delay,
     * and differs in two flags: melee hits pass throwWeapon true and teleports make a fake copy.
     */
    public boolean getSecondaryProjectile(HashMap<String, Integer> ammo) {
        if (timeToPrimaryFire == 0 && timeToSecondaryFire == 0) {
            timeToSecondaryFire = gun.secondDelay;
            switch(gun.secondShootType) {
                case -2:
                    getProjectileMeeleHit(ammo, gun.secondAmmoType, gun.secondAmmoCost, gun.secondSound, gun.secondDelay, gun.secondDuration, gun.secondModeClassName, gun.secondDispersion, gun.secondSpeed, true);
                    return false;
                case -1:
                    getProjectilePunch(ammo, gun.secondModeClassName, gun.secondAmmoType, gun.secondDispersion, gun.secondDuration, gun.secondSpeed, gun.secondPcs, gun.secondSound);
                    return false;
                case 0:
                    getProjectileHand(ammo, gun.secondModeClassName, gun.secondAmmoType, gun.secondDispersion, gun.secondDuration, gun.secondSpeed, gun.secondPcs, gun.secondSound);
                    return false;
                case 4:
                    return getProjectileMine(ammo, gun.secondModeClassName, gun.secondAmmoType, gun.secondDispersion, gun.secondDuration, gun.secondSpeed, gun.secondPcs, gun.secondSound, gun.secondAmmoCost);
                case 2:
                    return getProjectileTeleporter(ammo, gun.secondModeClassName, gun.secondAmmoType, gun.secondSound, gun.secondAmmoCost, true);
                case 3:
                    throwProjectile(ammo, gun.secondAmmoType, gun.secondAmmoCost, gun.secondSound, gun.secondDelay, gun.secondDuration, gun.secondModeClassName, gun.secondDispersion, gun.secondSpeed);
                    return false;
                case 5:
                    chargeElectrogun(ammo, gun.secondAmmoType, gun.secondAmmoCost, gun.secondSound, gun.secondDelay, gun.secondDuration, gun.secondModeClassName, gun.secondDispersion, gun.secondSpeed);
                    return false;
                default:
                    return getProjectile(ammo, gun.secondModeClassName, gun.secondAmmoType, gun.secondDispersion, gun.secondDuration, gun.secondSpeed, gun.secondPcs, gun.secondSound, gun.secondSoundForcedPlay, gun.secondAmmoCost);
            }
        }
        return false;
    }
    
    public String getName() {
        return gun.toString();
    }
    
    public String getPrimaryAmmoType() {
        return gun.primarAmmoType;
    }
    
    public String getSecondaryAmmoType() {
        return gun.secondAmmoType;
    }
    
    public String getWeaponObjectClass() {
        return gun.weaponObjectClass;
    }
    
    /**
     * While a throw is running with a secondary mode class of "HandGrenade", the hand grenade is
     * drawn instead of the gun.
     */
    public DrawGun getDrawEventGun() {
        Guns returnGun = gun;
        if (owner.skills.containsKey("throw") && gun.secondModeClassName.equals("HandGrenade")) {
            returnGun = Guns.handgrenade;
        }
        if (!owner.skills.containsKey("antigravity")) {
            // Offsets are relative to the owner; the facing flag is the inverse of lastLeft and
            // the mode flag is true in mode 1.
            return new DrawGun(weaponPosition.x - owner.position.x, weaponPosition.y - owner.position.y, targetAngle, !lastLeft, owner.mode == 1, returnGun);
        } else {
            // Under antigravity the vertical offset sent is -weaponDistanceY instead of the stored
            // hand offset.
            return new DrawGun(weaponPosition.x - owner.position.x, -gun.weaponDistanceY, targetAngle, !lastLeft, owner.mode == 1, returnGun);
        }
    }

    public Point getWeaponPosition() {
        return weaponPosition;
    }
   
    /**
     * Melee guns need a positive amount of their secondary ammo, punch and hand guns always pass,
     * and others need the primary cost or, for two-handed guns, the secondary cost.
     */
    public boolean haveAmmo(HashMap<String, Integer> ammo) {
        switch(gun.primarShootType) {
            case -2:
                if (ammo.containsKey(gun.secondAmmoType) && ammo.get(gun.secondAmmoType) > 0) {
                    return true;
                } else {
                    return false;
                }
            case -1:
                return true;
            case 0:
                return true;
            default:
                if (ammo.containsKey(gun.primarAmmoType) && ammo.get(gun.primarAmmoType) >= gun.primarAmmoCost) {
                    return true;
                } else if (!gun.onehanded && ammo.containsKey(gun.secondAmmoType) && ammo.get(gun.secondAmmoType) >= gun.secondAmmoCost) {
                    return true;
                } else {
                    return false;
                }
        }
    }

    public void setTargetAngle(int angle) {
        targetAngle = angle;
    }
    
    /**
     * Turns targetAngle toward desired by the shorter way round, by at most reactioRatio *
     * angleChange + 1 degrees; with ratio 1 and angleChange 5 a step is 6 degrees.
     */
    public void changeTargetAngle(int angleChange, int desired, float reactioRatio) {
        angleChange = (int)(reactioRatio * angleChange) + 1;
        int diff;
        diff = desired - targetAngle;
        while (diff > 180) diff = diff - 360;
        while (diff < -180) diff = diff + 360;
        // Within one step it lands exactly on desired, so it does not overshoot and swing back and
        // forth.
        if (Math.abs(diff) <= angleChange) {
            targetAngle = desired;
        } else if (diff > 0){
            targetAngle += angleChange;
        } else {
            targetAngle -= angleChange;
        }
        // Adding 360 before the modulo keeps the result in 0..359 when the angle went just below
        // zero, such as -3 giving 357.
        targetAngle = (targetAngle + 360) % 360;
    }
    
}
