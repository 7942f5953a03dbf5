/*
 * A bullet that infects each object it touches unless that object shares its originID. It ends on
 * a map hit or when its duration expires. It replaces Bullet's run(), so there is no bounce or
 * dust effect on impact, and it is drawn rotated by its angle.
 */
package hom.objs.projectile;

import hom.LAN.events.DrawObj;
import hom.LAN.events.DrawObjWithAngle;
import hom.Obj;
import hom.Trigonometry;

import java.awt.Point;
import java.util.HashSet;

/**
 * Projectile: BulletSporegun.
 *
 *
 */
public class BulletSporegun extends Bullet {

    public BulletSporegun(Point pos) {
        super(pos);
        width = 5;
        height = 5;
        maxEnergy = 50;
        energy = maxEnergy;
    }

    @Override
    public void run() {
        newPosition = new Point(position.x, position.y);
        Point movePos = Trigonometry.pointOnCircle(position, velocity, angle); //after move position

        Point colPos = testMapCollision(movePos.x - position.x, movePos.y - position.y, false);
        HashSet<Obj> interactingObjs = testObjsCollision();
        for (Obj o : interactingObjs) {
            if (originID != o.originID) {
                // playerID is appended as the last token of the infection script.
                o.applyScript("skill infection 0 400 false " + playerID); //infection
            }
        }
	//logic
        if (colPos != null) {
            energy = 0;            //something colides
        } else {
            duration--;
            if (duration <= 0) {
                energy = 0;
            }
            // move() is called only in this branch, so the bullet does not move on the tick it
            // hits the map.
            move();
        }
    }

    @Override
    public int takeDamage(Obj o) {
        energy = 0;
        return 5;
    }

    @Override
    public DrawObj getDrawEvent() {
        return new DrawObjWithAngle(position.x, position.y, 55, angle, getSkills());
    }

    @Override
    public boolean isPervasive() {
        return true;
    }

}
