/*
 * Defines a spider whose contact script corrodes the player and whose collisions spray a lime
 * effect on the other object. Attack() and AttackStop() only raise and clear the up flag, so
 * attacking reuses the inherited movement. It accepts a bleeding skill as SkillBleedingLime. die()
 * always plays a talk line, then bursts into three slime pieces, shows a burnt body, or, when
 * frozen, releases three frozen slime pieces.
 */
package hom.objs.creatures;

import hom.Global;
import hom.Obj;
import hom.Player;
import hom.Sounds;
import hom.Trigonometry;
import hom.objs.projectile.SlimeFlesh;
import hom.skills.Skill;
import hom.skills.SkillBleedingLime;

import java.awt.Point;

public class Spider extends Creature {

    public Spider(Point pos) {
        super(pos);
        maxEnergy = 150;
        energy = maxEnergy;
        width = 36;
        height = 20;
        // Attacks happen between 70 (attackRangeTreshold) and 200 (attackRange), wider than the
        // rats' 30 to 90.
        attackRange = 200;
        attackRangeTreshold = 70;
        movingTreshold = 20;
        script = "&collide@^player>skill corode 20 20 -1;";
        // Sets the idle frame at spawn from facing.
        if (leftPosition()) animID = 2020;
        else animID = 2021;
    }

    @Override
    public void modifyMoving() {
        walkSpeed = 4;
        jumpAcceleration = -5;
        jumpLength = 10;
    }

    @Override
    public void applySkill(String[] val) {
        // Runs the inherited handling first. A "bleeding" name in val[1] then adds a
        // SkillBleedingLime under the key "bleeding".
        super.applySkill(val);
        if (val[1].equals("bleeding"))
        {
            addSkill(new SkillBleedingLime("bleeding", this));
        }
    }

    @Override
    public void collisionEffect(Obj collidingObj) {
        // Applied to whatever object it collides with, through that object's script handler.
        collidingObj.applyScript("skill effectLime 3 1 1");
    }

    @Override
    public void setAnimationID() {
        if (energy > 0) {
            if (left || right) {
                if (leftPosition()) animID = 2022;
                else animID = 2023;
            } else {
                if (leftPosition()) animID = 2020;
                else animID = 2021;
            }
        }
    }


    @Override
    public void die() {
        animLoop = false;
        animatioIncrease = true;
        animProgress = 0;
        // The talk line comes before the freeze check, so unlike the rats it plays even when
        // frozen. There is no RAT_DIE sound here.
        int textID = Trigonometry.randInt(120, 122);
        applyScript("skill talk 5 " + textID);
        if (leftPosition()) animID = 2026;
        else animID = 2027;
        if (!skills.containsKey("freeze")) {
            // explode is checked before burn. Frame 0 is shown with three SlimeFlesh pieces, and
            // then explode is cleared.
            if (explode) {
                animID = 0;
                Player.setSoundEffect(position, 1500, id, Sounds.EXPLOSION_HEAD, true);
                for (int i = 0; i < 3; i++) {
                    SlimeFlesh p = new SlimeFlesh(new Point(position.x, position.y + box.height / 2));
                    p.setProjectile(5, 15, Trigonometry.randInt(90, 450), originID, playerID, getGroupID());
                    Global.WORLD.addObject(p);
                }
                explode = false;
            }else
            if (skills.containsKey("burn")) {
                if (leftPosition()) animID = 2028;
                else animID = 2029;
            }
        }else
        {
            Player.setSoundEffect(position, 1500, id, Sounds.JAR_DIE, true);
            // The same freeze object is handed to all three pieces after their skills are cleared.
            Skill freeze = skills.get("freeze");
            for (int i = 0; i < 3; i++) {
                SlimeFlesh p = new SlimeFlesh(new Point(position.x, position.y + box.height / 2));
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
    public void Attack() {
        // up is only set while not falling, so an attack cannot start in mid-fall.
        if(!falling) up = true;
    }

    @Override
    public void AttackStop() {
        up = false;
    }

    @Override
    public void collide() {
        creatureCollide();
    }

    @Override
    public int getDamageBySkill(int skillID) {
        // Skill 1 deals 4, 13 deals 3, and 24 and 25 deal 10, the most of these creatures.
        if (skillID == 1) return 4;
        if (skillID == 13) return 3;
        if (skillID == 24 || skillID == 25) return 10;
        return 0;
    }
}
