/*
 * A small stone fragment that flies along its angle, takes no damage, and reports itself as
 * neither a projectile nor tangible. Each run step tries to move by velocity along the angle.
 * Hitting the map rebounds it, halves its speed, plays a flesh sound and zeroes its energy. Flying
 * freely counts duration down; once duration runs out and the fragment is no longer falling, it
 * also plays the sound and zeroes its energy. On death it turns decay on only outside
 * single-player.
 */
package hom.objs.projectile;

import hom.Global;
import hom.LAN.events.DrawObj;
import hom.LAN.events.DrawObjWithAngle;
import hom.Obj;
import hom.Player;
import hom.Sounds;
import hom.Trigonometry;
import hom.skills.AssembledSkills;

import java.awt.Point;

public class StoneDirt extends Projectile {

    public StoneDirt(Point pos) {
        super(pos);
        width = 10;
        height = 10;
        maxEnergy = 50;
        energy = maxEnergy;
        decay = 80;
    }

    public int takeDamage(Obj mine) {
        return 0;
    }

    public boolean isProjectile() {
        return false;
    }

    public DrawObj getDrawEvent() {
        return new DrawObjWithAngle(position.x, position.y, 2224, angle,
                getSkills());
    }

    public boolean isSemipervasive() {
        return true;
    }

    public boolean isTangible() {
        return false;
    }

    public void run() {
        newPosition = new Point(position.x, position.y);
        // Move By Velocity
        Point movePos = Trigonometry.pointOnCircle(position, velocity, angle);
        // The move is passed as an offset from the current position. A non-null result means the
        // step hits the map, and that point feeds the rebound angle.
        Point colPos = testMapCollision(movePos.x - position.x, movePos.y
                - position.y, false);

        if (colPos != null) {
            angle = getCollAngle(angle, colPos, false);
            if (velocity > 0)
                velocity /= 2;
            Player.setSoundEffect(position, 500, id, Sounds.BLOODY_FLESH, true);
            energy = 0;
        } else {
            duration--;
            // Before duration runs out, run never calls testFalling.
            if (duration <= 0) {
                falling = testFalling(2);
                if (!falling) {
                    energy = 0;
                    Player.setSoundEffect(position, 500, id,
                            Sounds.BLOODY_FLESH, true);
                }
            }
        }
        move();
    }

    public void die() {
        // decayOn is set before super.die(), so the parent already sees it during death.
        decayOn = !Global.SINGLEPLAYER;
        super.die();
    }

    // Skills block
    public void applySkill(String[] val) {
        // Parent skills are applied first, then the flammable/freeze set from AssembledSkills.
        super.applySkill(val);
        AssembledSkills.applySkillsForFlammableFreeze(this, val);
    }

}
