/*
 * A small acid shot that corrodes each object it touches unless that object shares its originID.
 * It ends on hitting the map or when its duration runs out. Each tick, run() works out the step
 * along angle, tests the map and objects, applies effects and then always calls move().
 */
package hom.objs.projectile;

import hom.LAN.events.DrawObj;
import hom.Obj;
import hom.Trigonometry;

import java.awt.Point;
import java.util.HashSet;

/**
 * Projectile: AcidDrop.
 *
 *
 */
public class AcidDrop extends Projectile {

    public AcidDrop(Point pos) {
        super(pos);
        width = 5;
        height = 5;
        maxEnergy = 50;
        energy = maxEnergy;
        decay = 0;
    }

    @Override
    public void run() {
        newPosition = new Point(position.x, position.y);
        Point movePos = Trigonometry.pointOnCircle(position, velocity, angle); //after move position

        Point colPos = testMapCollision(movePos.x - position.x, movePos.y - position.y, false);
        HashSet<Obj> interactingObjs = testObjsCollision();
        for (Obj o : interactingObjs) {
            if (originID != o.originID) {
                // The script is a space-separated command, and playerID is appended as its last
                // token.
                o.applyScript("skill corode 10 10 " + playerID); //corode
            }
        }
	//logic
        if (colPos != null) {
            // A map hit leaves a lime effect at the spot and spends the drop in the same tick.
            applyScript("skill effectLime 3 1 1");
            energy = 0;            //something colides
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
        // Any damage taken spends the drop at once, and it returns 5.
        energy = 0;
        return 5;
    }

    @Override
    public DrawObj getDrawEvent() {
        return new DrawObj(position.x, position.y, 57, getSkills());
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
