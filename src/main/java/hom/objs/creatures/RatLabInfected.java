/*
 * Defines a small rat like RatLab whose contact script also gives the player an infection skill,
 * and it sets its animation by facing from the constructor on. die() resets the animation and then
 * follows one of two branches. If the rat is not frozen, it talks, plays a sound, and then bursts
 * into two flesh pieces or shows a burnt body. If it is frozen, it bursts into two pieces that
 * carry freeze. Creature.die() always runs last.
 */
package hom.objs.creatures;

import hom.Global;
import hom.Player;
import hom.Sounds;
import hom.Trigonometry;
import hom.objs.projectile.BloodyFlesh;
import hom.skills.Skill;

import java.awt.Point;

public class RatLabInfected extends Creature {

    public RatLabInfected(Point pos) {
        super(pos);
        maxEnergy = 50;
        energy = maxEnergy;
        width = 14;
        height = 10;
        movingTreshold = 30;
        attackRange = 90;
        attackRangeTreshold = 30;
        // playerID is joined into the string once, when the constructor runs. A later change to
        // playerID does not alter this script.
        script = "&collide@^player>damage 2;^player>skill infection 0 1000 false " + playerID;
        // Sets animID at spawn, so facing is shown before the first tick.
        setAnimationID();
    }

    @Override
    public void modifyMoving() {
        walkSpeed = 4;
        jumpAcceleration = -5;
        jumpLength = 8;
    }

    @Override
    public void setAnimationID() {
        if (energy > 0) {
            if (left || right) {
                if (leftPosition()) animID = 1982;
                else animID = 1983;
            } else {
                if (leftPosition()) animID = 1980;
                else animID = 1981;
            }
        }
    }

    @Override
    public void die() {
        animLoop = false;
        animatioIncrease = true;
        animProgress = 0;
        // Death frames 1986/1987 stay only when neither explode nor burn changes them below.
        if (leftPosition()) animID = 1986;
        else animID = 1987;
        if (!skills.containsKey("freeze")) {
            int textID = Trigonometry.randInt(120, 122);
            applyScript("skill talk 5 " + textID);
            Player.setSoundEffect(position, 1500, id, Sounds.RAT_DIE, true);
            // explode is checked before burn. animID 0 is shown with two BloodyFlesh pieces, and
            // then explode is cleared.
            if (explode) {
                animID = 0;
                Player.setSoundEffect(position, 1500, id, Sounds.EXPLOSION_HEAD, true);
                for (int i = 0; i < 2; i++) {
                    BloodyFlesh p = new BloodyFlesh(new Point(position.x, position.y + box.height / 2));
                    p.setProjectile(5, 15, Trigonometry.randInt(90, 450), originID, playerID, getGroupID());
                    Global.WORLD.addObject(p);
                }
                explode = false;
            }else
            if (skills.containsKey("burn")) {
                if (leftPosition()) animID = 2008;
                else animID = 2009;
            }
        }else
        {
            Player.setSoundEffect(position, 1500, id, Sounds.JAR_DIE, true);
            // Both pieces receive the same freeze object after their skills are cleared.
            Skill freeze = skills.get("freeze");
            for (int i = 0; i < 2; i++) {
                BloodyFlesh p = new BloodyFlesh(new Point(position.x, position.y + box.height / 2));
                p.skills.clear();
                p.addSkill(freeze);
                p.setProjectile(5, 15, Trigonometry.randInt(90, 450), originID, playerID, getGroupID());
                Global.WORLD.addObject(p);
            }
            animID = 0;
            explode = false;
        }
        super.die();
    }

    @Override
    public void collide() {
        creatureCollide();
    }

    @Override
    public int getDamageBySkill(int skillID) {
        // Skills 1 and 13 deal 3, and every other id, 24 and 25 included, deals 0.
        if (skillID == 1) return 3;
        if (skillID == 13) return 3;
        return 0;
    }
}
