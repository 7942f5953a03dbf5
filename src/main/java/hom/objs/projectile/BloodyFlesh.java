/*
 * A chunk of flesh that bleeds from construction. It ends with a blood splash and sound either on
 * its first map hit or once its duration has expired and it is no longer falling. It is neither
 * tangible nor reported as a projectile, always reports group -1 and decays after death only
 * outside single-player.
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

/**
 * Projectile: BloodyFlesh.
 *
 *
 */
public class BloodyFlesh extends Projectile {

    public BloodyFlesh(Point pos) {
        super(pos);
        width = 10;
        height = 10;
        maxEnergy = 50;
        energy = maxEnergy;
        decay = 80;
        applyScript("skill effectBlood 1 10 10");
    }

    @Override
    public int takeDamage(Obj o) {
        // A random 20 to 30 of its 50 energy is lost per hit, so it lasts two or three hits. The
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
            return new DrawObjWithAngle(position.x, position.y + 3, 2211, 0, getSkills());
        } else {
            return new DrawObjWithAngle(position.x, position.y + 3, 2210, angle, getSkills());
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
            // The heading is turned by getCollAngle and positive speed is halved (for example, 9
            // becomes 4), even though the chunk is spent in this same tick.
            angle = getCollAngle(angle, colPos, false);
            if (velocity > 0) {
                velocity /= 2;
            }
            applyScript("skill effectBlood 3 1 1");
            Player.setSoundEffect(position, 500, id, Sounds.BLOODY_FLESH, true);
            energy = 0; //something colides
        } else {
            duration--;
            if (duration <= 0) {
                // Falling is tested only after duration has expired, with 2 passed to testFalling.
                // Landing ends the chunk with the sound but no extra splash.
                falling = testFalling(2);
                if (!falling) {
                    energy = 0;
                    Player.setSoundEffect(position, 500, id, Sounds.BLOODY_FLESH, true);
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
    public byte getGroupID() {
        return -1;
    }

    @Override
    public void applySkill(String[] val) {
        super.applySkill(val);
        AssembledSkills.applySkillsForFlammableFreeze(this, val);
    }

}
