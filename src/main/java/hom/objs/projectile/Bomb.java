/*
 * A bomb that bounces and slides, losing speed on each map hit and while resting on the ground,
 * and explodes once its fuse timer runs out. It carries a torch skill from construction. die()
 * adds a single Explosion to the world using the bomb's player, origin and group ids.
 */
package hom.objs.projectile;

import hom.Global;
import hom.LAN.events.DrawObj;
import hom.Trigonometry;
import hom.objs.misc.Explosion;
import hom.skills.SkillTorchFire;

import java.awt.Point;

/**
 * Projectile: Bomb.
 *
 *
 */
public class Bomb extends Projectile {

    /**
     * The fuse, in ticks. It counts down once per run(), and the bomb dies when it goes below
     * zero, after 65 ticks.
     */
    int timer = 64;
    int acc = 1;

    public Bomb(Point pos) {
        super(pos);
        width = 20;
        height = 20;
        maxEnergy = 25;
        energy = maxEnergy;
        decay = 0;

        applyScript("skill torch 20");
    }

    @Override
    public int getAccelerationDamageTreshold() {
        return 21;
    }

    @Override
    public void run() {
        newPosition = new Point(position.x, position.y);
        Point movePos = Trigonometry.pointOnCircle(position, velocity, angle); //after move position

        Point colPos = testMapCollision(movePos.x - position.x, movePos.y - position.y, false);

        //logic
        if (colPos != null) {
            angle = getCollAngle(angle, colPos, false);
            int original_vel = velocity;
            if (velocity > 0) {
                // Speed drops by a quarter, rounded down. For speeds 1 to 3 that quarter is 0, so
                // the next check takes one off instead: 3 becomes 2, and 10 becomes 8.
                velocity -= (velocity / 4);
            }
            if (original_vel <= velocity && velocity > 0) {
                velocity--;
            }
        } else {
            duration--;
            if (duration <= 0) {
                if (acc > 0) {
                    // acc is half the current acceleration, clamped at 0, and once it is 0 it
                    // stays 0. With acceleration 10, one grounded tick sets acceleration to -5 and
                    // the next sets it to 0.
                    acc = acceleration / 2;
                    if (acc < 0) {
                        acc = 0;
                    }
                }
                falling = testFalling(3);
                if (!falling) {
                    acceleration = (short) -acc;
                    int original_vel = velocity;
                    if (velocity > 0) {
                        velocity -= (velocity / 4);
                    }
                    if (original_vel <= velocity && velocity > 0) {
                        velocity--;
                    }
                }
            }
        }
        move(); //everything OK -> drawPoint and decrement energy versus Obj
        timer--;
        if (timer < 0) {
            die();
        }
    }

    @Override
    public DrawObj getDrawEvent() {
        return new DrawObj(position.x, position.y, 154, getSkills());
    }

    @Override
    public void die() {
        // The dead check stops a repeated die() call from adding a second explosion.
        if (!dead) {
            super.die();
            Global.WORLD.addObject(new Explosion(position, 200, 200, 1200, 50, 15, playerID, originID, getGroupID(), 10, true));
        }
    }

    @Override
    public boolean isSemipervasive() {
        return true;
    }

    @Override
    public void applySkill(String[] val) {
        super.applySkill(val);
        if (val[1].equals("torch")) {
            addSkill(new SkillTorchFire("torch", this, Integer.parseInt(val[2])));
        }
    }

    @Override
    public int getLayerDefault() {
        return 5;
    }

}
