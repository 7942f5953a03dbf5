/*
 * Defines a rat that damages the player on contact through its script and picks walk, idle and
 * death animations by facing. die() runs before Creature.die(). If the rat is not frozen, die()
 * plays a talk line and a death sound, then bursts it into four flesh projectiles or shows a burnt
 * body. If it is frozen, it always bursts into four pieces that carry the freeze skill.
 */
package hom.objs.creatures;

import hom.Global;
import hom.Player;
import hom.Sounds;
import hom.Trigonometry;
import hom.objs.projectile.BloodyFlesh;
import hom.skills.Skill;

import java.awt.Point;

public class Rat extends Creature {

    public Rat(Point pos) {
        super(pos);
        maxEnergy = 100;
        energy = maxEnergy;
        width = 36;
        height = 20;
        movingTreshold = 30;
        attackRange = 90;
        attackRangeTreshold = 30;
        // The script names a collide event against player with damage 5; the smaller rats use
        // damage 2.
        script = "&collide@^player>damage 5;";
    }

    @Override
    public void modifyMoving() {
        walkSpeed = 6;
        jumpAcceleration = -7;
        jumpLength = 10;
    }

    @Override
    public void setAnimationID() {
        if (energy > 0) {
            if (left || right) {
                if (leftPosition()) animID = 2012;
                else animID = 2013;
            } else {
                if (leftPosition()) animID = 2010;
                else animID = 2011;
            }
        }
    }

    @Override
    public void die() {
        // Plays the death animation once, forward from frame 0.
        animLoop = false;
        animatioIncrease = true;
        animProgress = 0;
        if (leftPosition()) animID = 2016;
        else animID = 2017;
        if (!skills.containsKey("freeze")) {
            // The talk text id comes from randInt(120, 122) and is sent through applyScript.
            int textID = Trigonometry.randInt(120, 122);
            applyScript("skill talk 5 " + textID);
            Player.setSoundEffect(position, 1500, id, Sounds.RAT_DIE,true);
            // explode wins over burn. animID 0 is shown while four BloodyFlesh pieces launch from
            // half box height at an angle from randInt(90, 450), and then explode is cleared.
            if (explode) {
                animID = 0;
                Player.setSoundEffect(position, 1500, id, Sounds.EXPLOSION_HEAD, true);
                for (int i = 0; i < 4; i++) {
                    BloodyFlesh p = new BloodyFlesh(new Point(position.x, position.y + box.height / 2));
                    p.setProjectile(5, 15, Trigonometry.randInt(90, 450), originID, playerID, getGroupID());
                    Global.WORLD.addObject(p);
                }
                explode = false;
            }else
            if (skills.containsKey("burn")) {
                if (leftPosition()) animID = 2018;
                else animID = 2019;
            }
        }else
        {
            Player.setSoundEffect(position, 1500, id, Sounds.JAR_DIE, true);
            // The same freeze skill object goes to all four pieces after their own skills are
            // cleared.
            Skill freeze = skills.get("freeze");
            for (int i = 0; i < 4; i++) {
                BloodyFlesh p = new BloodyFlesh(new Point(position.x, position.y + box.height / 2));
                p.skills.clear();
                p.addSkill(freeze);
                p.setProjectile(5, 15, Trigonometry.randInt(90, 450), originID, playerID, getGroupID());
                Global.WORLD.addObject(p);
            }
            animID = 0;
            explode = false;
        }
        // Runs last, after the animation and flags above are set.
        super.die();
    }

    @Override
    public void collide() {
        creatureCollide();
    }

    @Override
    public int getDamageBySkill(int skillID) {
        // Skills 1 and 13 deal 3, 24 and 25 deal 4, and every other id deals 0.
        if (skillID == 1) return 3;
        if (skillID == 13) return 3;
        if (skillID == 24 || skillID == 25) return 4;
        return 0;
    }
}
