/*
 * A short-lived attack object that is neither tangible nor reported as a projectile. It carries a
 * lime effect from construction, flies along its angle and ends when it hits the map or its
 * duration runs out. applySkill adds the shared flammable/freeze handling after the base handling.
 */
package hom.objs.projectile;

import hom.LAN.events.DrawObj;
import hom.LAN.events.DrawObjWithAngle;
import hom.Obj;
import hom.Trigonometry;
import hom.skills.AssembledSkills;

import java.awt.Point;

/**
 * Projectile: AntBite.
 *
 *
 */
public class AntBite extends Projectile {

    public AntBite(Point pos) {
        super(pos);
        width = 4;
        height = 4;
        maxEnergy = 25;
        energy = maxEnergy;
        decay = 20;
        applyScript("skill effectLime 1 3 3");
    }

    @Override
    public int takeDamage(Obj o) {
        // Being hit ends the bite immediately and returns 4.
        energy = 0;
        return 4;
    }

    @Override
    public boolean isProjectile() {
        return false;
    }

    @Override
    public DrawObj getDrawEvent() {
        return new DrawObjWithAngle(position.x, position.y + 3, -1, 0, getSkills());
    }

    @Override
    public boolean isSemipervasive() {
        return true;
    }

    @Override
    public boolean isTangible() {
        return false;
    }

    @Override
    public void run() {
        newPosition = new Point(position.x, position.y);
        Point movePos = Trigonometry.pointOnCircle(position, velocity, angle); //after move position

        // Objects are tested before the map here. The returned set is discarded, so nothing is
        // applied to the objects touched.
        testObjsCollision();
        Point colPos = testMapCollision(movePos.x - position.x, movePos.y - position.y, false);
        //logic
        if (colPos != null) {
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
    public void die() {
        super.die();
    }

    @Override
    public void applySkill(String[] val) {
        super.applySkill(val);
        AssembledSkills.applySkillsForFlammableFreeze(this, val);
    }

}
