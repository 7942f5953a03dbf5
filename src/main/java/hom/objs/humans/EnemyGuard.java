/*
 * Defines the guard enemy, built the same way as EnemyCrazy. It is in group 5, is hostile to
 * groups 0, 1, 2, 4 and 6, and has the same walk values. Each run() tick does attack, pain line,
 * patrol, then the inherited run. Its animation IDs are in the 350s and it scores 10. Subclasses
 * add the weapon and ranges.
 */
package hom.objs.humans;

import hom.Obj;
import hom.Player;
import hom.Sounds;
import hom.Trigonometry;
import hom.skills.SkillInfection;

import java.awt.Point;

public class EnemyGuard extends Enemy {

    public EnemyGuard(Point pos) {
        super(pos);
        addGroupToEnemyList(0);
        addGroupToEnemyList(1);
        addGroupToEnemyList(2);
        addGroupToEnemyList(4);
        addGroupToEnemyList(6);
    }

    @Override
    public byte getGroupID() {
        // Shares group 5 with the crazies, so guards and crazies do not treat each other as
        // enemies.
        return 5;
    }

    @Override
    public void modifyMoving(){
        walkSpeed = 4 ;
        jumpAcceleration = -7;
        jumpLength = 10;
    }

    @Override
    public void collisionEffect(Obj collidingObj){
        super.collisionEffect(collidingObj);
        // A frozen guard makes no pain sound.
        if(!skills.containsKey("freeze"))
            Player.setSoundEffect(position, 700, id, Sounds.HUMAN_PAIN, false);
    }

    @Override
    public void die(){
        if(!skills.containsKey("freeze")){
            Player.setSoundEffect(position, 700, -1, Sounds.TEST_DIE, true);
            int textID = Trigonometry.randInt(100, 102);
            applyScript("skill talk 10 "+textID);
        }
        animID = 350;
        // A head shot swaps the ordinary death animation 350 for 349.
        if(headShot)
            animID = 349;
        super.die();
    }

    @Override
    public void run(){
        tryToAttack(false);
        if((obtainedDamage > 20)&&(!skills.containsKey("talk"))){
            int textID = Trigonometry.randInt(200, 202);
            applyScript("skill talk 10 "+textID);
        }
        soldierMoving();
        super.run();
    }

    @Override
    public void setAnimationID(){
        if(energy > 0){
            // The standing poses are 352/351 and the walking poses 354/353, each picked by facing.
            if((!left)&&(!right)){
                if(leftPosition())
                    animID = 352;
                else
                    animID = 351;
            }else{
                if(leftPosition())
                    animID = 354;
                else
                    animID = 353;
            }
        }
    }

    @Override
    public void applySkill(String[] val){
        super.applySkill(val);
        // Infection parameters come from val[2] to val[5]; an infection that is already running is
        // not replaced.
        if((val[1].equals("infection"))&&(!skills.containsKey("infection")))
            addSkill(new SkillInfection("infection", this, Integer.parseInt(val[2]), Integer.parseInt(val[3]), Boolean.parseBoolean(val[4]), Byte.parseByte(val[5])));
    }

    @Override
    public int getScore(){
        return 10;
    }
}
