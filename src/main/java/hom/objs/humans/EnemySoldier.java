/*
 * Defines the soldier enemy: group 3, hostile to groups 0, 1, 2, 4 and 6, with corpse decay set to
 * 60. Each run() tick does attack, pain line, patrol, then the inherited run. die() picks the
 * death animation. It can also turn a heavily infected soldier that has not burned into a zombie
 * through a transform script. applySkill adds armor and infection from script arguments, which the
 * captain subclass relies on for its armor.
 */
package hom.objs.humans;

import hom.Obj;
import hom.Player;
import hom.Sounds;
import hom.Trigonometry;
import hom.skills.SkillArmor;
import hom.skills.SkillInfection;

import java.awt.Point;

public class EnemySoldier extends Enemy {
    public EnemySoldier(Point pos) {
        super(pos);
        decay = 60;
        addGroupToEnemyList(0);
        addGroupToEnemyList(1);
        addGroupToEnemyList(2);
        addGroupToEnemyList(4);
        addGroupToEnemyList(6);
    }

    @Override
    public byte getGroupID() {
        return 3;
    }

    @Override
    public void collisionEffect(Obj collidingObj){
        super.collisionEffect(collidingObj);
        // A frozen soldier makes no pain sound.
        if(!skills.containsKey("freeze"))
            Player.setSoundEffect(position, 700, id, Sounds.HUMAN_PAIN, false);
    }

    @Override
    public void die(){
        if(!skills.containsKey("freeze")){
            Player.setSoundEffect(position, 700, -1, Sounds.TEST_DIE, true);
            int textID = Trigonometry.randInt(100, 102);
            applyScript("skill talk 5 "+textID);
        }
        animID = 200;
        // A head shot uses 208 instead of the plain 200; EnemySoilderCaptain looks for 200 after
        // this method.
        if(headShot)
            animID = 208;
        // a strongly infected, unburnt soldier turns into a zombie
        if((!skills.containsKey("burn"))&&(skills.containsKey("infection"))){
            // The infection value is read as an unsigned byte, so only 201 to 255 trigger the
            // change.
            if(Trigonometry.unsignedToBytes(skills.get("infection").getSkillValue())>200){
                // A downed soldier is first released and stood up, then paralyzed again below.
                if(down){
                    paralyzed = false;
                    stopDown();
                }
                animID = 207;
                paralyzed = true;
                // Weapons are cleared before Enemy.die runs its drop roll.
                weapons.clear();
                applyScript("skill transform 15 15 EnemyZombieSoldier");
            }
        }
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
            // Neither or both directions held gives the standing pose 202/201.
            if((!left)&&(!right)||((left)&&(right))){
                animatioIncrease = true;
                if(leftPosition()){
                    animID = 202;
                }else{
                    animID = 201;
                }
            }else if(leftPosition()){
                // The armed walk (206/205) needs a non-zero mode and a weapon that is not heavy;
                // otherwise the plain walk (204/203) is used.
                if((mode != 0)&&(!weapons.isCurrentWeaponHeavy()))
                    animID = 206;
                else
                    animID = 204;
                // The walk animation plays backward when the soldier moves opposite to the way it
                // faces.
                if(right)
                    animatioIncrease = false;
                else
                    animatioIncrease = true;
            }else{
                if((mode != 0)&&(!weapons.isCurrentWeaponHeavy()))
                    animID = 205;
                else
                    animID = 203;
                if(right)
                    animatioIncrease = true;
                else
                    animatioIncrease = false;
            }
        }
    }

    @Override
    public void applySkill(String[] val){
        super.applySkill(val);
        // Unlike infection, armor is added even if an armor skill is already present.
        if(val[1].equals("armor"))
            addSkill(new SkillArmor("armor", this, Integer.parseInt(val[2]), Integer.parseInt(val[3]), Integer.parseInt(val[4]), Float.parseFloat(val[5])));
        // Infection parses val[2] to val[5] as int, int, boolean and byte, and is skipped while
        // one is active.
        if((val[1].equals("infection"))&&(!skills.containsKey("infection")))
            addSkill(new SkillInfection("infection", this, Integer.parseInt(val[2]), Integer.parseInt(val[3]), Boolean.parseBoolean(val[4]), Byte.parseByte(val[5])));
    }

    @Override
    public int getScore(){
        return 10;
    }
}
