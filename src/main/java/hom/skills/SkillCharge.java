package hom.skills;

import hom.Global;
import hom.Obj;
import hom.Objs;
import hom.Player;
import hom.Sounds;
import hom.Trigonometry;
import hom.Weapon;
import hom.Weapons;
import hom.objs.projectile.Projectile;

import java.awt.Point;

// charge - strelba s nabijenim (lze odpalit predcasne), nejvyse do maxDelay
// rychlost projektilu odpovida dosazenemu nabiti
public class SkillCharge extends Skill {

    /**
     * Counts up while charging. After release, the same value is the number of shots left, one per
     * tick.
     */
    int delay;
    int maxDelay;
    String projectileClass;
    int dispersion;
    int speed;
    int duration;
    Sounds sound;
    boolean charged = false;
    int maxCharge = 0; // jak dlouho charge trval, podle toho se pocita rychlost projektilu
    int weaponLength;

    public SkillCharge(String name, Obj o, int time, int maxTime, int duration, String projectileClass, int weaponLen, int speed, int dispersion, Sounds sound) {
        super(name, o);

        delay = time;
        maxDelay = maxTime;
        this.projectileClass = projectileClass;
        this.dispersion = dispersion;
        this.speed = speed;
        this.weaponLength = weaponLen;
        this.duration = duration;
        this.sound = sound;
        this.charged = false;
    }// konstruktor SkillCharge

    /**
     * Releases the charge instead of ending the skill. Only the first call records maxCharge, so
     * later calls keep the reached level.
     */
    @Override
    public void terminateSkill() {
        if (!charged) {
            maxCharge = delay; // maximal charged delay
        }
        charged = true;
    }

    @Override
    public void run() {
        if (charged) {
            if (delay > 0) {
                // shoot
                shoot();
                delay--;
            } else {
                finished = true;
            }
        }// if charged
        else {
            // A full charge releases automatically.
            if (delay >= maxDelay) {
                terminateSkill();
            } else {
                delay++;
                Player.setSoundEffect(owner.position, 1500, -1, Sounds.MESSAGE, false); // message sound effect
            }
        } // else
    } // run

    @Override
    public byte getPlayerSkillID() {
        return 64;
    }

    @Override
    public byte getSkillID() {
        return -1; // na objektu se nevykresluje
    } //getSkillID

    @Override
    public byte getSkillValue() {
        // While firing, this drains as shots are spent.
        return (byte) (255.0F * delay / maxDelay);
    } //getSkillValue

    @Override
    public String getSkillParams() {
        return "skill " + name + " "
                + delay + " "
                + maxDelay + " "
                + duration + " "
                + projectileClass + "  "
                + weaponLength + " "
                + speed + " "
                + dispersion + ";";
    } // getSkillParams

    public void shoot() {
        // ziskat zbran
        Weapons w = owner.getWeapons();
        if (w != null) {
            Weapon weapon = w.getCurrentWeapon();

            // shoot direction is the same as target direction
            int targetAngle = Trigonometry.getAngle(owner.position, owner.target);
            Point pos = Trigonometry.pointOnCircle(weapon.getWeaponPosition(), weaponLength, targetAngle);
            // projectileClass must name a Projectile type or the cast throws.
            final Projectile projectile = (Projectile) Objs.getObj(projectileClass, pos);

            // rychlost podle pomeru dosazeneho nabiti
            float maxSpeedRatio = (float) maxCharge / maxDelay;
            projectile.setProjectile(duration, (int) (speed * maxSpeedRatio), targetAngle, owner.originID, owner.playerID, owner.getGroupID());
            Global.WORLD.addObject(projectile);

            // shoot sound effect
            Player.setSoundEffect(pos, 1500, -owner.id, sound, false);

        }
    } // shoot
} // SkillCharge
