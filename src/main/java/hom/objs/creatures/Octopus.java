/*
 * Moves a floating creature that keeps gravity off and, when it has no target and no left or right
 * input, wanders between nearby blocks. run() lets Creature.run() act first. Every eighth idle
 * tick it then builds a short list of blocks from a random neighbor, and later ticks follow that
 * list through SkillFollow. A target or sideways input drops the list and resets the count.
 * Bubbles come from the effectBubbles script, which applySkill turns into a SkillEffectBubbles.
 */
package hom.objs.creatures;

import hom.Block;
import hom.Global;
import hom.Ground;
import hom.LAN.events.DrawObj;
import hom.LAN.events.DrawObjAnimated;
import hom.Trigonometry;
import hom.skills.SkillEffectBubbles;
import hom.skills.SkillFollow;

import java.awt.Point;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Class for octopus enemy. Special move AI for it only. Basic actions are inherited by Creature class.
 */
public class Octopus extends Creature {
    /**
     * Counts idle ticks while targets is empty; a new path is picked once it reaches toMove.
     */
    int timer = 0;
    int toMove = 8;
    /**
     * Blocks still to visit, farthest first after the reverse in run().
     */
    private List<Block> targets = new ArrayList<>();

    public Octopus(Point pos) {
        super(pos);
        maxEnergy = 100;
        energy = maxEnergy;
        width = 20;
        height = 12;
        movingTreshold = 30;
        attackRange = 90;
        attackRangeTreshold = 30;
        viewRange = 500;
        gravityOn = false;
    }

    @Override
    public void modifyMoving() {
        walkSpeed = 5;
        jumpAcceleration = 0; //no jumping
        jumpLength = 0;
    }

    @Override
    public DrawObj getDrawEvent()
    {
        return new DrawObjAnimated(position.x, position.y+6, animID, animProgress, getSkills()); //drawn 6 px lower than position
    }

    /**
     * The range argument is not used: the two view points lie viewRange (500) to each side on the
     * same row.
     */
    @Override
    public void initViewPoints(int range) {
        viewPoints = new ArrayList<>();
        viewPoints.add(Ground.positionToBlockCentre(new Point(viewRange, 0)));
        viewPoints.add(Ground.positionToBlockCentre(new Point(-viewRange, 0)));
    }

    @Override
    public void run() {
        super.run();
        // While paralyzed, gravity is only switched on, so the body sinks; otherwise it is forced
        // off every tick.
        if(!paralyzed) {
            Block org = Global.WORLD.ground.getBlockByPos(Ground.positionToBlockCentre(position));
            gravityOn = false;
            if (targetObj == null && !left && !right) {
                // timer only grows while targets is empty, so a new path is picked only after the
                // old one is used up or came out empty.
                if(timer >= toMove) {
                    timer = 0;
                    Block b = org.getRandomNeighborBlock();
                    if(b==null) return;
                    int loops = 0;
                    // A neighbor with the same x may extend the path by randInt(0, 3) more blocks.
                    // Any other neighbor keeps loops at 0, adding at most one block, and only when
                    // randInt(0, 4) returns 0.
                    if(org.position.x == b.position.x) {
                        loops = Trigonometry.randInt(0, 3);
                    }else if(org.position.x != b.position.x) {
                        if(Trigonometry.randInt(0, 4) > 0) return;
                    }else return;
                    int dy = b.position.y - org.position.y;
                    // Steps dy at a time and stops at a missing block, a solid one, or one where
                    // containTrapObj() is false. With loops 2 and open blocks b, b+dy and b+2dy,
                    // the list reverses to [b+2dy, b+dy, b].
                    for (int i = 0; i <= loops && b != null && !b.isSolid() && b.containTrapObj(); i++) {
                        targets.add(b);
                        b = Global.WORLD.ground.getBlockByPos(new Point(b.position.x, b.position.y + dy));
                    }
                    Collections.reverse(targets);
                }else {
                    if (targets.isEmpty()) {
                        timer++;
                    } else {
                        Point res = SkillFollow.getNextPointInPath(position, targets, 3);
                        if(!res.equals(position))
                        {
                            newPosition.x = res.x;
                            newPosition.y = res.y;
                            move();
                        }
                    }
                }
            } else {
                timer = 0;
                targets.clear();
            }
            // Happens only when randInt returns more than 99 and the block at angle 180 is open
            // and passes containTrapObj().
            if (Trigonometry.randInt(0, 100) > 99) {
                Block b = org.getNeighborBlockByAngle(180);
                if (b != null && !b.isSolid() && b.containTrapObj()) {
                    applyScript("skill effectBubbles 1 10 10");
                }
            }
        }else gravityOn = true;
    }

    @Override
    public int getLayerDefault() {
        return 2;
    }

    @Override
    public void setAnimationID() {
        // Every branch sets 1700, and nothing changes at energy 0, so the animation set in die()
        // stays.
        if (energy > 0) {
            if (left || right) {
                if (leftPosition()) animID = 1700;
                else animID = 1700;
            } else {
                if (leftPosition()) animID = 1700;
                else animID = 1700;
            }
        }
    }

    @Override
    public void die() {
        animLoop = false;
        animatioIncrease = true;
        animProgress = 0;
        applyScript("skill effectBubbles 1 10 10");
        if(leftPosition()) animID = 1700;
        else animID = 1700;
        gravityOn = true;
        super.die();
    }

    /**
     * Empty, so contact does nothing, unlike the rats that call creatureCollide().
     */
    @Override
    public void collide() {

    }

    @Override
    public int getDamageBySkill(int skillID) {
        if (skillID == 1) return 3;
        if (skillID == 13) return 3;
        if (skillID == 24 || skillID == 25) return 4;
        return 0;
    }

    @Override
    public void applySkill(String[] val) {
        super.applySkill(val);
        // Integer.parseInt throws NumberFormatException on non-numeric val[2..4], and a shorter
        // array throws ArrayIndexOutOfBoundsException.
        if (val[1].equals("effectBubbles"))
        {
            addSkill(new SkillEffectBubbles("effectBubbles", this,
                    Integer.parseInt(val[2]),
                    Integer.parseInt(val[3]),
                    Integer.parseInt(val[4])));
        }
    }
}
