/*
 * A delayed area bomb tied to an object: after a countdown it plays a nuke sound, runs the owner's
 * outro effect, lays a row of up to 100 explosions across the owner's position and then finishes.
 * run drives every stage, and the HUD reads progress through player skill ID 120 and the duration
 * ratio.
 */
package hom.skills;

import hom.Global;
import hom.Obj;
import hom.Player;
import hom.Sounds;
import hom.Trigonometry;
import hom.objs.misc.Explosion;

import java.awt.Point;

public class SkillAbomb extends Skill {

    public int duration; // moment odpálení
    public int maxDuration;
    private int delay = 0;
    private boolean explFinished = false;

    public int explCounts = 0;

    public SkillAbomb(String name, Obj o, int time, int maxTime) {
        super(name, o);
        duration = time;
        maxDuration = maxTime;
    }// konstruktor SkillAbomb

    @Override
    public void run() {
        // delay counts from 0 to 6, so this body runs on every seventh call and the countdown
        // lasts about seven times duration in calls.
        if (delay > 5) { // kazdy sesty tick
            if (duration > 0) {
                duration--;
            } // if
            else {
                if (explFinished) {
                    // terminate
                    finished = true;
                } // if
                else {
                    // The sound and the outro script fire only with the first explosion.
                    if (explCounts == 0) {
                        Player.setSoundEffect(owner.position, 6000, owner.originID, Sounds.EXPLOSION_NUKE, true);
                        owner.applyScript("effect outro false");
                    } // if
                    System.out.println("EXPLOSIONS: " + explCounts);
                    if (explCounts < 100) {
                        System.out.println("SET EXP: " + explCounts);
                        // x steps by 50 from 1000 left of the owner, so explosions 0 to 99 span
                        // -1000 to +3950, while y jitters in multiples of 20.
                        Point p = new Point(owner.position.x - 1000 + explCounts * 50, owner.position.y + Trigonometry.randInt(-10, 10) * 20);
                        Obj e = new Explosion(p, 350, 350, 1500, 50, 15, -1, -1, -1, 13, true);
                        // explCounts rises even when the space is taken, so a blocked spot is
                        // skipped, not retried.
                        if (Global.WORLD.isSpaceFree(e.box)) {
                            Global.WORLD.addObject(e);
                        }
                        explCounts++;
                    } //if
                    else {
                        explFinished = true;
                    }
                } // else finished
            } // else
            delay = 0;
        } // if
        else {
            delay++;
        } // else
    } // run

    @Override
    public byte getPlayerSkillID() {
        return 120;
    }

    @Override
    public byte getSkillValue() {
        return (byte) (255.0F * duration / maxDuration);
    } //getSkillValue

    @Override
    public String getSkillParams() {
        return "skill " + name + " "
                + duration + " "
                + maxDuration + ";";
    } // getSkillParams

} // SkillAbomb
