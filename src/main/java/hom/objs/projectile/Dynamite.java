/*
 * A stick of dynamite that loses speed on map hits and while resting on the ground, and explodes
 * once its fuse runs out. It has a shorter fuse than Bomb and its own Explosion arguments. It
 * carries a torch skill from construction.
 */
package hom.objs.projectile;

import hom.Global;
import hom.LAN.events.DrawObj;
import hom.Trigonometry;
import hom.objs.misc.Explosion;
import hom.skills.SkillTorchFire;

import java.awt.Point;

/**
 * Projectile: Dynamite.
 *
 *
 */
public class Dynamite extends Projectile {

    /**
     * The fuse, in ticks. Because the count drops before the check, die() runs on the 33rd tick.
     */
    int timer = 32;

    public Dynamite(Point pos) {
        super(pos);
        width = 10;
        height = 30;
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
                // A map hit halves positive speed (for example, 9 becomes 4) after getCollAngle
                // has turned the heading.
                velocity /= 2;
            }
            if (original_vel <= velocity && velocity > 0) {
                velocity = 0;
            }
        } else {
            duration--;
            if (duration <= 0) {
                falling = testFalling(3);
                if (!falling) {
                    int original_vel = velocity;
                    if (velocity > 0) {
                        // While it rests after its duration, speed halves each tick, so 8 goes to
                        // 4, 2, 1 and then 0.
                        velocity /= 2;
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
        return new DrawObj(position.x, position.y, 47, getSkills());
    }

    @Override
    public void die() {
        // The dead check stops a repeated die() call from adding a second explosion.
        if (!dead) {
            super.die();
            Global.WORLD.addObject(new Explosion(position, 350, 350, 1500, 50, 15, playerID, originID, getGroupID(), 13, true));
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
