/*
 * An invisible crawling robot that reveals itself when a target appears, walks to it, and grabs it
 * with a hold skill. notarget counts down while a visible object is seen and up while none is.
 * setAnimationID uses notarget's thresholds to move mode from 0 (hidden) through 1 to 2 (active)
 * and back. run removes invisibility in mode 0 once notarget goes negative, and reapplies it above
 * 48. While holding cargo it stops searching and keeps walking right. Dying adds an Explosion, and
 * colliding also kills it.
 */
package hom.objs.robots;

import hom.Block;
import hom.Global;
import hom.LAN.events.DrawObj;
import hom.Obj;
import hom.Player;
import hom.Sounds;
import hom.Trigonometry;
import hom.objs.misc.Explosion;
import hom.skills.SkillHold;

import java.awt.Point;
import java.util.HashSet;

public class Carrier extends Robot {

    /**
     * Negative while a target has been seen for that many steps; from 0 upward while none has been
     * seen.
     */
    int notarget = 50;

    public Carrier(Point pos) {
        super(pos);

        maxEnergy = 500;
        energy = maxEnergy;
        width = 30;
        height = 45;
        movingTreshold = 5;
        attackRange = 10;
        attackRangeTreshold = 0;
        decay = 1;
        mode = 0;
        animID = 2310;

        viewRange = 1500;

        // The carrier starts hidden.
        applyScript("skill invisible 10 10");
    }

    public void modifyMoving() {
        walkSpeed = 3;
        jumpAcceleration = -7;
        jumpLength = 10;
    }

    public DrawObj getDrawEvent() {
        // Dead carriers draw nothing.
        if (dead)
            return null;
        else
            return super.getDrawEvent();
    }

    public void setAnimationID() {
        if (energy > 0) {
            if (mode == 2)
                if (!left && !right) {
                    // Stay
                    if (leftPosition()) {
                        animID = 2313;
                    } else {
                        animID = 2313;
                    }
                } else {
                    if (leftPosition())
                        animID = 2312;
                    else
                        animID = 2312;
                }

            // Example: with no target, notarget climbs from 0. Above 20 mode 2 drops to 1, and
            // above 26 mode 1 drops to 0. With a target it falls: below -10 the 2311 animation
            // plays, and below -16 mode 2 starts.
            if (mode == 2 && notarget > 20) {
                mode = 1;
                animID = 2314;
            }
            if (mode == 1 && notarget > 26) {
                mode = 0;
                animID = 2310;
            }
            if (mode == 1 && notarget < -10) {
                animID = 2311;
            }
            if (mode == 1 && notarget < -16) {
                mode = 2;
            }
        }
    }

    /**
     * Picks the first object in the viewed blocks that is not itself, dead or invisible. Group and
     * distance are not checked, and the HashSet order decides which object comes first.
     */
    public void tryToSetTarget(HashSet<Block> viewedBlocks) {
        for (Block b : viewedBlocks) {
            if (b.getObjsSize() > 0) {
                for (Obj o : b.getObjs()) {
                    if (o != this && !o.dead && !o.invisible) {
                        System.out.println("Screen for target... " + o.getName());
                        targetObj = o;
                        return;
                    }
                }
            }
        }
    }

    public void run() {

        if (mode == 0) {
            if (notarget > 48) {
                applyScript("skill invisible 10 10");
            }
            if (notarget < 0) {
                skills.remove("invisible");
                mode = 1;
            }
        }

        // While holding, the search is skipped and right is forced on, so the target point always
        // sits 10 to the right.
        if (!containSkill("hold")) {
            screenForTarget();
            if (targetObj != null) {

                System.out.println("Cargo is " + targetObj.getName());

                notarget--;
                if (notarget > 0)
                    notarget = 0;

                int dist = Trigonometry.twoPointDistance(position,
                        targetObj.position);
                // Only mode 2 moves or attacks; in other modes the target only drives notarget.
                if (mode == 2) {

                    target = new Point(targetObj.position.x, targetObj.position.y);
                    left = false;
                    right = false;

                    if (isAttackPossible(position, targetObj.position, true)) {
                        if (dist < viewRange) {
                            // Steers toward the target when the horizontal gap exceeds
                            // movingTreshold (5).
                            if (position.x - targetObj.position.x > movingTreshold) {
                                left = true;
                                right = false;
                            }
                            if (position.x - targetObj.position.x < -movingTreshold) {
                                right = true;
                                left = false;
                            }

                        }

                        // Touching the target stops the carrier and calls Attack, which adds the
                        // hold.
                        if (box.intersects(targetObj.box)
                                || box.contains(targetObj.position)) {
                            left = false;
                            right = false;
                            Attack();
                        }
                    }

                }
            } else {
                left = false;
                right = false;
                notarget++;
                if (notarget < 0)
                    notarget = 0;
            }
        } else {
            right = true;
            if (right)
                target.x = position.x + 10;
            else
                target.x = position.x - 10;
        }

        super.run();
    }

    @Override
    public void Attack() {
        // Adds a hold only if none exists yet, so repeated contact does not stack holds.
        if (!containSkill("hold")) {
            {
                System.out.println("HOLD " + targetObj.getName());
                this.applyScript("skill hold " + targetObj.id + " 10 0 0;");
            }
        }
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
            // Unlike Boss, a collision also kills the carrier, which triggers the Explosion in
            // die.
            this.die();
        }
    }

    @Override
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

    // Skills block
    public void applySkill(String[] val) {
        // Parent skills such as invisible are applied first. hold is built here from val[2] to
        // val[5].
        super.applySkill(val);
        if (val[1].equals("hold")) {
            addSkill(new SkillHold("hold", this, Integer.parseInt(val[2]),
                    Integer.parseInt(val[3]), Integer.parseInt(val[4]),
                    Byte.parseByte(val[5])));
        }
    }

}
