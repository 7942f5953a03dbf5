/*
 * A large ash chunk that gives off smoke from construction. It ends either on its first map hit or
 * once its duration has expired and it is no longer falling. getDrawEvent swaps the draw id once
 * it is grounded, and die() turns decay on only outside single-player.
 */
package hom.objs.projectile;

import hom.Global;
import hom.LAN.events.DrawObj;
import hom.LAN.events.DrawObjWithAngle;
import hom.Obj;
import hom.Trigonometry;
import hom.skills.AssembledSkills;

import java.awt.Point;

/**
 * Projectile: AshBig.
 *
 *
 */
public class AshBig extends Projectile {

    public AshBig(Point pos) {
        super(pos);
        width = 18;
        height = 18;
        maxEnergy = 50;
        energy = maxEnergy;
        decay = 80;
        applyScript("skill smoke 50 100");
    }

    @Override
    public int takeDamage(Obj o) {
        // Each hit removes a random 20 to 30 of its 50 energy, so it lasts two or three hits. The
        // return value is 10.
        energy -= Trigonometry.randInt(20, 30);
        return 10;
    }

    @Override
    public boolean isProjectile() {
        return false;
    }

    @Override
    public DrawObj getDrawEvent() {
        if (grounded) {
            return new DrawObjWithAngle(position.x, position.y + 3, 2231, angle, getSkills());
        } else {
            return new DrawObjWithAngle(position.x, position.y + 3, 2230, angle, getSkills());
        }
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

        Point colPos = testMapCollision(movePos.x - position.x, movePos.y - position.y, false);
        //logic
        if (colPos != null) {
            // On a map hit, getCollAngle turns the heading and positive speed is halved (for
            // example, 14 becomes 7) before energy is zeroed.
            angle = getCollAngle(angle, colPos, false);
            if (velocity > 0) {
                velocity /= 2;
            }
            energy = 0; //something colides
        } else {
            duration--;
            if (duration <= 0) {
                falling = testFalling(2);
                if (!falling) {
                    energy = 0;
                    // Once it has settled, a dust effect is added and the angle is set near 180,
                    // with a random spread of up to 10 either way.
                    applyScript("skill effectDust 3 1 1");
                    angle = 180 + Trigonometry.randInt(-10, 10);
                }
            }
        }
        move(); //everything OK -> drawPoint and decrement energy versus Obj
    }

    @Override
    public void die() {
        decayOn = !Global.SINGLEPLAYER;
        super.die();
    }

    @Override
    public void applySkill(String[] val) {
        super.applySkill(val);
        AssembledSkills.applySkillsForFlammableFreeze(this, val);
    }

}
