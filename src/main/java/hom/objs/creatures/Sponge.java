/*
 * Defines a stationary, floating creature that never walks and fires spore projectiles at a live
 * target in range. run() replaces the inherited loop. It scans for a target, keeps left and right
 * off, and calls Attack() only when an attack is possible at a distance from 150 to 250. It then
 * moves, runs its skills and advances the animation. On death it flattens and bursts into fungus
 * flesh unless it is burned, in which case it falls with gravity on.
 */
package hom.objs.creatures;

import hom.Global;
import hom.Ground;
import hom.Player;
import hom.Sounds;
import hom.Trigonometry;
import hom.objs.projectile.FungiFlesh;
import hom.objs.projectile.SporeDust;
import hom.skills.Skill;

import java.awt.Point;
import java.util.ArrayList;

public class Sponge extends Creature {

    /**
     * Set by Attack() and cleared by AttackStop().
     */
    boolean attacking = false;
    /**
     * Counts Attack() calls since the last spore. A spore fires when it passes 10, so one spore
     * comes out every 11 calls.
     */
    int count = 0;

    public Sponge(Point pos) {
        super(pos);
        maxEnergy = 250;
        energy = maxEnergy;
        width = 40;
        height = 54;
        movingTreshold = 30;
        attackRange = 250;
        attackRangeTreshold = 150;
        gravityOn = false;
    }

    @Override
    public void modifyMoving() {
        walkSpeed = 6;
        jumpAcceleration = -7;
        jumpLength = 10;
    }

    @Override
    public void setAnimationID() {
        if (energy > 0) {
            if (leftPosition()) animID = 2100;
            else animID = 2100;
        }
    }

    @Override
    public void initViewPoints(int range) {
        // The angle is measured from the block centre, while the ellipse is built around the raw
        // position.
        Point pos = Ground.positionToBlockCentre(position);
        viewPoints = new ArrayList<>();
        for(Point p : Ground.getEllipseBlocksPositions(position, range, range))
        {
            int angle = Trigonometry.getAngle(pos, p);
            // An int angle strictly between 89 and 91 can only be 90. Only blocks on that single
            // bearing are kept, stored as offsets from the block centre.
            if(angle > 89 && angle < 91)viewPoints.add(new Point(p.x-pos.x, p.y-pos.y));
        }
    }

    @Override
    public void die() {
        animLoop = false;
        animatioIncrease = true;
        animProgress = 0;
        animID = 2102;
        // Height is cut to 1 before update(), and box.height below is read after that call.
        height = 1;
        update();
        // With no freeze and no burn, it always bursts into four FungiFlesh pieces, whatever
        // explode says.
        if (!skills.containsKey("freeze")) {
            Player.setSoundEffect(position, 1500, id, Sounds.RAT_DIE,true);
            if(!skills.containsKey("burn")) {
                animID = 2102;
                Player.setSoundEffect(position, 1500, id, Sounds.EXPLOSION_HEAD, true);
                for (int i = 0; i < 4; i++) {
                    FungiFlesh p = new FungiFlesh(new Point(position.x, position.y + box.height / 2));
                    p.setProjectile(5, 15, Trigonometry.randInt(90, 450), originID, playerID, getGroupID());
                    Global.WORLD.addObject(p);
                }
                explode = false;
            }else
            {
                // A burned sponge keeps its body, falls with gravity on, and shows frame 2101.
                gravityOn = true;
                animID = 2101;
            }
        }else
        {
            Player.setSoundEffect(position, 1500, id, Sounds.JAR_DIE, true);
            // All four pieces get the same freeze object after their skills are cleared.
            Skill freeze = skills.get("freeze");
            for (int i = 0; i < 4; i++) {
                FungiFlesh p = new FungiFlesh(new Point(position.x, position.y + box.height / 2));
                p.skills.clear();
                p.addSkill(freeze);
                p.setProjectile(5, 15, Trigonometry.randInt(90, 450), originID, playerID, getGroupID());
                Global.WORLD.addObject(p);
            }
            animID = 2102;
            explode = false;
        }
        super.die();
    }

    @Override
    public int getDamageBySkill(int skillID) {
        // Skills 1 and 13 deal 3, 24 and 25 deal 4, and any other id deals 0.
        if (skillID == 1) return 3;
        if (skillID == 13) return 3;
        if (skillID == 24 || skillID == 25) return 4;
        return 0;
    }

    @Override
    public void Attack() {
        // Acts only with a live target. It also clears left and right, so attacking never moves
        // the sponge.
        if(targetObj != null && !targetObj.dead) {
            attacking = true;
            left = false;
            right = false;
            count++;
            if (count > 10) {
                SporeDust p = new SporeDust(position);
                // The spore starts at the sponge's own position with angle 90.
                p.setProjectile(10, 16, 90, originID, playerID, getGroupID());
                Global.WORLD.addObject(p);
                count = 0;
            }
        }
    }

    @Override
    public void AttackStop() {
        attacking = false;
        // Resetting count means a broken-off charge starts again from 0.
        count = 0;
    }

    @Override
    public void run()
    {
        // Creature.run() is not called, so all per-tick work here is done by this method.
        screenForTarget();
        if (targetObj != null) {
            target = new Point(targetObj.position.x, targetObj.position.y);
            int dist = Trigonometry.twoPointDistance(position, targetObj.position);
            left = false;
            right = false;
            // If the attack is not possible, neither Attack() nor AttackStop() is called, and the
            // current attack state is kept. With a possible attack, a distance of 200 calls
            // Attack() and 100 calls AttackStop().
            if(isAttackPossible(position, targetObj.position, true)) {
                if (dist <= attackRange && dist >= attackRangeTreshold) Attack();
                else AttackStop();
            }
        }else
        {
            left=false;
            right=false;
        }
        // stop is cleared every tick before move().
        stop = false;

        move();
        runSkills();
        runAnimationProgress();
    }
}
