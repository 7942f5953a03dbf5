/*
 * A large gatling-armed robot boss. On its first run it spawns a Cockpit it holds and an
 * EnemyCrazyShotgun it rides. After that it spawns a DronElectric whenever a countdown of 200 to
 * 350 steps reaches zero. Each run it screens for a target and shoots if the target is in line and
 * in range. It turns the horizontal gap into a step counter, movings, whose sign picks the walk
 * direction; with no target it wanders randomly after a delay. Its group follows the ridden object
 * while that object lives, and dying adds an Explosion.
 */
package hom.objs.robots;

import hom.Global;
import hom.Guns;
import hom.LAN.events.DrawObj;
import hom.LAN.events.DrawObjAnimated;
import hom.LAN.events.DrawObjAnimatedArmed;
import hom.Obj;
import hom.Objs;
import hom.Player;
import hom.Sounds;
import hom.Trigonometry;
import hom.objs.misc.Explosion;
import hom.skills.SkillHoldWithGun;
import hom.skills.SkillRide;

import java.awt.Point;

public class Boss extends Robot {

    /**
     * Clamped to at most 0 whenever a target is seen; nothing in this class raises it.
     */
    int notarget = 50;
    /**
     * Set after the first run so the cockpit and rider are spawned only once.
     */
    boolean init = false;
    /**
     * Remaining walk steps: positive walks left, negative walks right. Each run moves it one
     * closer to 0.
     */
    int movings = 0;
    /**
     * Countdown to the next drone spawn.
     */
    int spawnDrone = Trigonometry.randInt(200, 350);
    /**
     * Steps to wait between random wanders when no target is seen.
     */
    int moveDelay = 0;

    public Boss(Point pos) {
        super(pos);
        maxEnergy = 15000;
        energy = maxEnergy;
        width = 148;
        height = 264;
        movingTreshold = 200;
        decay = 1;
        animID = 2410;

        weapons.addWeapon(Guns.gatling);
        weapons.addAmmo("bullet", 100000);
        viewRange = 1200;
        attackRange = 1000;
        attackRangeTreshold = 64;
    }

    public byte getGroupID() {
        // While riding a live object, the boss reports that object's group instead of its own.
        if (skills.containsKey("ride")) {
            SkillRide ride = (SkillRide) skills.get("ride");
            Obj o = Global.WORLD.getObjByID(ride.objID);
            if (o != null && !o.dead) {
                return o.getGroupID();
            }
        }
        return super.getGroupID();
    }

    public void modifyMoving() {
        walkSpeed = 16;
        jumpAcceleration = -7;
        jumpLength = 10;
    }

    public DrawObj getDrawEvent() {
        // The gun is refreshed before drawing. At zero energy the unarmed animation is drawn
        // instead.
        weapons.updateCurrentGun();
        if (energy > 0)
            return new DrawObjAnimatedArmed(position.x, position.y + 10,
                    animID, animProgress, getSkills(),
                    weapons.getDrawCurrentGun());
        else
            return new DrawObjAnimated(position.x, position.y + 10, animID,
                    animProgress, getSkills());
    }

    public void setAnimationID() {
        if (energy > 0) {
            if (!left && !right) {
                // Stay
                if (leftPosition()) {
                    animID = 2410;
                } else {
                    animID = 2409;
                }
            } else {
                if (left)
                    animID = 2411;
                else
                    animID = 2412;
            }
        }
    }

    public void run() {
        if (!init) {
            if (!dead) {
                // Spawning is skipped if a hold skill is already present.
                if (!skills.containsKey("hold"))
                {
                    Obj o;

                    o = Objs.getObj("Cockpit", position);
                    Global.WORLD.addObject(o);
                    this.applyScript("skill hold " + o.id + " 0 0 0;");

                    o = Objs.getObj("EnemyCrazyShotgun", position);
                    Global.WORLD.addObject(o);
                    // applySkill reads val[2], val[3], val[4] and val[6]. For this script
                    // SkillRide therefore gets the id, 0, -50 and true, and the 0 in val[5] is
                    // skipped.
                    this.applyScript("skill ride " + o.id + " 0 -50 0 true;");
                }
            }
            init = true;
        }

        // At 0 a drone appears at the boss's position, and the countdown restarts at 200 to 350.
        if (spawnDrone == 0) {
            spawnDrone = Trigonometry.randInt(200, 350);
            Obj o = Objs.getObj("DronElectric", position);
            Global.WORLD.addObject(o);
        } else {
            spawnDrone--;
        }

        screenForTarget();
        if (targetObj != null) {

            notarget--;
            if (notarget > 0)
                notarget = 0;
            int dist = Trigonometry.twoPointDistance(position,
                    targetObj.position);
            target = new Point(targetObj.position.x, targetObj.position.y);
            left = false;
            right = false;

            // Shoots only if the target is in line and its distance is above attackRangeTreshold
            // (64) and below attackRange (1000).
            if (isAttackPossible(position, targetObj.position, true)) {
                if (dist < attackRange && dist > attackRangeTreshold) {
                    target = new Point(targetObj.position.x,
                            targetObj.position.y);
                    enemyShot(dist);
                }
            }
            if (targetObj == null) {
                int chanceToMove = Trigonometry.randInt(0, 200);
                if (chanceToMove > 170) {
                    screenForTarget();
                }
            }
            if (targetObj != null) {
                if (movings == 0) {
                    // Example: a gap of 400 with walkSpeed 16 gives 400/16 = 25, and 25/8*8 = 24
                    // steps left. The /8*8 rounds toward zero to a multiple of 8. Gaps up to
                    // movingTreshold (200) leave movings at 0.
                    if (Math.abs(position.x - targetObj.position.x) > movingTreshold) {
                        movings = (position.x - targetObj.position.x)
                                / walkSpeed / 8 * 8;
                    }
                } else {
                    // Walking stops once the boss's box touches the target.
                    if (box.intersects(targetObj.box)
                            || box.contains(targetObj.position))
                        movings = 0;
                }
            }

        } else {
            System.out.println("Target lost ");
            if (movings == 0 && moveDelay <= 0) {
                // Example: -300/16 = -18, and -18/8*8 = -16, so 16 steps right. The new moveDelay
                // of 50 to 70 then counts down on every later targetless step that does not pick a
                // walk.
                movings = (Trigonometry.randInt(-400, 400) / walkSpeed) / 8 * 8;
                System.out.println("Random movings " + movings);
                moveDelay = Trigonometry.randInt(50, 70);
            } else {
                moveDelay--;
            }
        }

        // Overrides the left/right flags set earlier in this step.
        if (movings != 0) {
            if (movings > 0) {
                left = true;
                right = false;
                movings--;
            }

            if (movings < 0) {
                right = true;
                left = false;
                movings++;
            }
        } else {
            left = false;
            right = false;
        }

        // Called last, after left, right and target have been chosen for this step.
        super.run();
    }

    public void die() {
        Global.WORLD.addObject(new Explosion(position, 300, 125, 1200, 60, 20,
                playerID, originID, getGroupID(), 6, true));
        super.die();
    }

    public void collide() {
        if (!dead) {
            Player.setSoundEffect(position, 600, id, Sounds.MINE_ACTIVATE,
                    true);
            robotCollide();
        }
    }

    /**
     * Only skills 1, 13, 24 and 25 give a nonzero value.
     */
    public int getDamageBySkill(int skillID) {
        if (skillID == 1) {
            return 3;
        }
        if (skillID == 13) {
            return 3;
        }
        if (skillID == 24 || skillID == 25) {
            return 4;
        }
        return 0;
    }

    public void applySkill(String[] val) {
        // The parent applySkill is not called, so only hold and ride are handled here.
        if (val[1].equals("hold")) {
            addSkill(new SkillHoldWithGun("hold", this, Integer
                    .parseInt(val[2]), Integer.parseInt(val[3]), Integer
                    .parseInt(val[4])));
        }
        if (val[1].equals("ride")) {
            addSkill(new SkillRide("ride", this, Integer.parseInt(val[2]),
                    Integer.parseInt(val[3]), Integer.parseInt(val[4]),
                    Boolean.parseBoolean(val[6])));
        }
    }

    @Override
    public boolean isTangible() {
        return false;
    }

    public int getLayerDefault() {
        return 5;
    }
}
