/*
 * A thrown axe that spins in flight, damages tangible objects it passes and sticks when it hits
 * the map. A player can pick it up once it lies still. It is immortal, flies without gravity and
 * starts with no group. run() checks the map, then objects, then updates speed and spin before
 * move(). takeDamage stops the axe and detaches it from its thrower.
 */
package hom.objs.projectile;

import hom.Global;
import hom.LAN.events.DrawObj;
import hom.LAN.events.DrawObjWithAngle;
import hom.Obj;
import hom.Player;
import hom.Sounds;
import hom.Trigonometry;
import hom.skills.SkillAntigravity;
import hom.skills.SkillShock;
import hom.skills.SkillWater;

import java.awt.Point;

/**
 * Projectile: Axe.
 *
 *
 */
public class Axe extends Projectile {

    /**
     * A spin counter in degrees. It drops by 10 on each spinning flight tick and is brought into
     * 0..359 only when drawn.
     */
    int rotate = 275;
    int delayStop = 5;
    boolean rotOn = true;

    public Axe(Point pos) {
        super(pos);
        width = 18;
        height = 18;
        maxEnergy = 25;
        energy = maxEnergy;
        decay = 0;
        immortal = true;
        gravityOn = false; //no gravity - time limit

        setGroupID((byte) -1); //no group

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
        // While objects are checked, newPosition holds movePos, so processDamage gets the
        // destination point. The value testMapCollision left is saved here and restored after the
        // loop.
        Point pos = new Point(newPosition.x, newPosition.y);
        newPosition = movePos;
        for (Obj o : getCollidingObjs()) {
            // A flying or moving axe harms objects, while a grounded, motionless one can only be
            // picked up.
            if (!grounded || velocity != 0) {
                if (!o.dead && originID != o.originID && o.isTangible()) {
                    o.collisionEffect(this);
                    if (!o.immortal) {
                        if (o.energy > 0) {
                            o.processDamage(this, newPosition);
                            processFragsAndScore(o);
                        } else {
                            takeDamage(this);
                        }
                    }
                }
            } else {
                if (o.playerID > -1) {
                    Player p = Global.WORLD.getPlayerByID(o.playerID);
                    if (p != null) {
                        if (p.PLAYER.equals(o) && !p.PLAYER.dead) {
                            if (p.PLAYER.getName().equals("HumanPlayerLabcoat")) {
                                o.applyScript("weapon axeLabcoat;ammo axe 1");
                            } else {
                                o.applyScript("weapon axePlayer;ammo axe 1");
                            }
                            // The pickup gives one axe of ammo and removes this axe. break stops a
                            // second player from collecting it in the same tick.
                            die();
                            break;
                        }
                    }
                }
            }
        }
        newPosition.x = pos.x;
        newPosition.y = pos.y;

        //logic
        if (colPos != null) {
            // A map hit stops spin and speed and resets duration to delayStop, so falling is
            // tested again only after that many ticks.
            Player.setSoundEffect(position, 1000, id, Sounds.AXE_HIT, false);
            rotOn = false;
            falling = testFalling(Global.GRAVITY);
            duration = delayStop;
            velocity = 0;
        } else {
            duration--;
            if (duration <= 0) {
                falling = testFalling(Global.GRAVITY);
                if (!falling) {
                    velocity = 0;
                }
            }
        }
        if (velocity > 0 && rotOn && !grounded) {
            rotate -= 10;
        }
        move(); //everything OK -> drawPoint and decrement energy versus Obj

        if (grounded && velocity == 0) {
            rotate = 90;
        }
    }

    @Override
    public void fallDown(boolean withDamage) {
        if (skills.containsKey("water")) {
            Player.setSoundEffect(position, 500, id, Sounds.OBJECT_FALL_WATER, false);
        } else {
            Player.setSoundEffect(position, 500, id, Sounds.AXE_HIT, false);
        }
    }

    @Override
    public int takeDamage(Obj o) {

        // Damage equals velocity, times ten above 25. Velocity 20 gives 20, and velocity 30 gives
        // 300.
        int damage = velocity;

        if (velocity > 25) {
            damage = velocity * 10;
        }
        if (damage > 0) {
            Player.setSoundEffect(position, 1000, id, Sounds.ZOMBIE_HIT, false);
        }

        if (duration > delayStop) {
            duration = delayStop;
        }

        velocity = 0;
        // The axe becomes its own origin with no player or group, and its spin is fixed at 90.
        originID = id;
        playerID = -1;
        setGroupID((byte) -1);
        rotOn = false;
        rotate = 90;

        return damage;
    }

    @Override
    public DrawObj getDrawEvent() {
        rotate = (rotate + 360) % 360;
        // Headings strictly between 90 and 275 use one draw id with rotate. All other headings use
        // a second id with the mirrored angle 360 - rotate.
        if (angle > 90 && angle < 275) {
            return new DrawObjWithAngle(position.x, position.y, 191, rotate, getSkills());
        } else {
            return new DrawObjWithAngle(position.x, position.y, 190, 360 - rotate, getSkills());
        }
    }

    @Override
    public boolean isSemipervasive() {
        return true;
    }

    @Override
    public void applySkill(String[] val) {
        super.applySkill(val);
        if (val[1].equals("antigravity")) {
            addSkill(new SkillAntigravity("antigravity", this, Integer.parseInt(val[2]), Integer.parseInt(val[3]), Byte.parseByte(val[4])));
        }
        if (val[1].equals("shock")) {
            addSkill(new SkillShock("shock", this, Integer.parseInt(val[2]), Integer.parseInt(val[3]), Byte.parseByte(val[4])));
        }
        if (val[1].equals("water")) {
            addSkill(new SkillWater("water", this, Integer.parseInt(val[2]), Integer.parseInt(val[3])));
        }
    }

    @Override
    public int getLayerDefault() {
        return 5;
    }

}
