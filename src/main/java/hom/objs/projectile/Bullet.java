/*
 * A basic shot that shines from construction and flies along its angle. It ends on the first map
 * hit or when its duration runs out. The other bullet types extend it.
 */
package hom.objs.projectile;

import hom.LAN.events.DrawObj;
import hom.Obj;
import hom.Trigonometry;

import java.awt.Point;

/**
 * Projectile: Bullet.
 *
 *
 */
public class Bullet extends Projectile {

    boolean hitWall = false;

    public Bullet(Point pos) {
        super(pos);
        width = 5;
        height = 5;
        maxEnergy = 50;
        energy = maxEnergy;

        applyScript("skill shine 60 1 1 0");
    }

    @Override
    public void run() {
        newPosition = new Point(position.x, position.y);
        Point movePos = Trigonometry.pointOnCircle(position, velocity, angle); //after move position

        Point colPos = testMapCollision(movePos.x - position.x, movePos.y - position.y, false);
        testObjsCollision();

        if (colPos != null) {
            angle = getCollAngle(angle, colPos, false);
            // A random turn of up to 15 degrees is added and wrapped back into 0..359. For
            // example, 5 - 15 gives 350.
            angle = (angle + Trigonometry.randInt(-15, 15) + 360) % 360;
            applyScript("skill effectDust 3 1 1");
            energy = 0; //hit wall
        } else {
            duration--;
            if (duration <= 0) {
                energy = 0;
            }
        }
        move(); //everything OK -> drawPoint and decrement energy versus Obj
    }

    @Override
    public int takeDamage(Obj o) {
        // A bullet that is hit is spent and returns 2.
        energy = 0;
        return 2;
    }

    @Override
    public DrawObj getDrawEvent() {
        // Drawing a dead bullet zeroes decay as a side effect of getDrawEvent.
        if (dead) {
            decay = 0;
        }

        return new DrawObj(position.x, position.y, 51, getSkills());
    }

    @Override
    public boolean isPervasive() {
        return true;
    }

    @Override
    public boolean isSemipervasive() {
        return true;
    }

}
