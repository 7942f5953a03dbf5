/*
 * Defines the alien enemy. It attacks every other group except its own, 4, and can teleport to its
 * target's spot instead of shooting. run() tries an attack, voices pain lines and then defers to
 * Enemy. enemyShot() picks between a teleport and a primary shot, and counts shots until the alien
 * drops its target. Death and standing animations use IDs in the 150s, and an infection skill can
 * be applied through scripts.
 */
package hom.objs.humans;

import hom.Global;
import hom.Obj;
import hom.Objs;
import hom.Trigonometry;
import hom.skills.SkillInfection;

import java.awt.Point;
import java.awt.Rectangle;

public class EnemyAlien extends Enemy {
    public EnemyAlien(Point pos) {
        super(pos);
        width = 34;
        height = 118;
        // Groups 0, 1, 2, 3, 5 and 6 are hostile; 4 is left out, so aliens do not attack each
        // other.
        addGroupToEnemyList(0);
        addGroupToEnemyList(1);
        addGroupToEnemyList(2);
        addGroupToEnemyList(3);
        addGroupToEnemyList(5);
        addGroupToEnemyList(6);
    }

    @Override
    public byte getGroupID() {
        return 4;
    }

    @Override
    public void die(){
        // A frozen alien dies silently.
        if(!skills.containsKey("freeze")){
            int textID = Trigonometry.randInt(150, 152);
            applyScript("skill talk 5 "+textID);
        }
        animID = 150;
        // A head shot swaps the ordinary death animation 150 for 153.
        if(headShot)
            animID = 153;
        super.die();
    }

    @Override
    public void run(){
        // The attack is tried before the inherited run logic on every tick.
        tryToAttack(false);
        // Once the damage taken goes over 20, a pain line is voiced unless a line is already
        // playing.
        if((obtainedDamage > 20)&&(!skills.containsKey("talk"))){
            int textID = Trigonometry.randInt(150, 152);
            applyScript("skill talk 10 "+textID);
        }
        super.run();
    }

    public void teleportToPlayer(){
        // Teleports only if a box of the alien's own size, centred on target, is free.
        if(Global.WORLD.isSpaceFree(new Rectangle(target.x-width/2, target.y-height/2, width, height))){
            Obj telTarget = Objs.getObj("TeleportTarget", target);
            telTarget.setOriginID(this.originID);
            telTarget.setPlayerID(this.playerID);
            // The marker takes the alien's size and ownership, so the transfer lands a body of the
            // right dimensions.
            telTarget.width = width;
            telTarget.height = height;
            // The marker must be in the world before the transfer script refers to it by id; it is
            // then killed right away.
            Global.WORLD.addObject(telTarget);
            applyScript("skill transfer 13 13 "+telTarget.id+" false");
            telTarget.die();
        }
    }

    @Override
    public void enemyShot(int dist){
        if(!paralyzed){
            // A roll above 170 out of 0 to 200 (about 15%) teleports; anything lower fires the
            // primary weapon.
            int chanceToShot = Trigonometry.randInt(0, 200);
            if(chanceToShot>170)
                teleportToPlayer();
            else
                shotPrimary();
            shots ++;
            // Example: with DIFFICULTY 2 the limit is (int)(10*0.5) = 5, so the sixth shot clears
            // the count and drops the target object.
            if(shots > (int)(10*(1f/Global.DIFFICULTY))){
                shots = 0;
                targetObj = null;
            }
        }
    }

    @Override
    public void setAnimationID(){
        if(energy > 0)
            if(leftPosition()){
                animID = 152;
            }else{
                animID = 151;
            }
    }

    @Override
    public void applySkill(String[] val){
        super.applySkill(val);
        // Parses val[2] to val[5] as int, int, boolean and byte; a second infection is ignored
        // while one is active.
        if((val[1].equals("infection"))&&(!skills.containsKey("infection")))
            addSkill(new SkillInfection("infection", this, Integer.parseInt(val[2]), Integer.parseInt(val[3]), Boolean.parseBoolean(val[4]), Byte.parseByte(val[5])));
    }

    @Override
    public int getScore(){
        return 10;
    }
}
