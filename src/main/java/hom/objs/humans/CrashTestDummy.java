/*
 * Makes a friendly dummy that players can walk up to and use, which it answers by handing out a
 * medkit and a spoken line. Its reactions to use, damage and death are set here, and its movement
 * and scoring are tuned on top of Neutral. use() runs on its own: it checks the dummy's state, the
 * nearest player's overlap and that player's inventory. die() chooses the corpse animation before
 * handing over to Neutral.die(). The score of -10 makes killing it cost points.
 */
package hom.objs.humans;

import hom.Global;
import hom.Inventory;
import hom.Obj;
import hom.Player;
import hom.Sounds;
import hom.Trigonometry;

import java.awt.Point;

public class CrashTestDummy extends Neutral {

    public CrashTestDummy(Point pos) {
        super(pos);
        // Animation 3001 is the standing pose facing left, which setAnimationID also uses.
        animID = 3001;
    }

    @Override
    public byte getGroupID() { return 1; }

    @Override
    public void modifyMoving(){
        // The same walk and jump values are used by EnemyCrazy and EnemyGuard.
        walkSpeed = 4 ;
        jumpAcceleration = -7;
        jumpLength = 10;
    }

    @Override
    public void die(){
        Player.setSoundEffect(position, 700, -1, Sounds.HUMAN_DIE, true);
        // Picks one of the death lines near 100 for a short talk skill of length 5.
        int textID = Trigonometry.randInt(100, 102);
        applyScript("skill talk 5 "+textID);
        // The corpse faces the same way the dummy faced: left gives 3003, right gives 3004.
        if(leftPosition())
            animID = 3003;
        else
            animID = 3004;
        super.die();
    }

    @Override
    public void getItemAfterDie(){
    }

    @Override
    public boolean objCollisionCondition(Obj o, boolean tempFalling) {
        // Collides only while falling, only with semisolid objects, never with ladders, and not
        // while the dummy itself is semipervasive.
        return (o.isSemisolid()) && (tempFalling) && (!isSemipervasive()) && (!o.isLadder());
    }

    @Override
    public void bloodyDeath(){
    }

    @Override
    public int getDamageBySkill(int skillID){
        // Only skill 1 (1 damage) and skill 13 (2 damage) hurt the dummy; any other skill ID
        // returns 0.
        if(skillID == 1)
            return 1;
        else if(skillID == 13)
            return 2;
        return 0;
    }

    @Override
    public void collisionEffect(Obj collidingObj){
        super.collisionEffect(collidingObj);
        // Plays the pain sound on every collision, after the inherited collision effect has run.
        Player.setSoundEffect(position, 700, id, Sounds.HUMAN_PAIN, false);
    }

    @Override
    public boolean showUseHint() {
        return true;
    }

    @Override
    public boolean use() {
        // Refuses use while dead, in mode 0, or frozen.
        if((dead) || (mode == 0) || (skills.containsKey("freeze")))
            return false;
        Player p = Global.WORLD.getClosestPlayer(position, true);
        // The nearest player's box must contain or overlap the dummy's box, so use works only at
        // close range.
        if((p == null) || (p.PLAYER == null) || ((!box.contains(p.PLAYER.box)) && (!box.intersects(p.PLAYER.box))))
            return false;
        Inventory inv = p.PLAYER.getInventory();
        if(inv != null){
                // a badly hurt player gets a medkit, if he has none yet
                if(p.PLAYER.energy<50){
                    // A player who already carries a medkit gets nothing and hears no line, but
                    // the call still counts as used.
                    if(!inv.itemGroups.containsKey("ItemMedkit")){
                        inv.addItem("ItemMedkit");
                        // Talk is skipped while another line is still playing, so lines do not
                        // stack.
                        if(!skills.containsKey("talk")){
                            int textID = 500;
                            applyScript("skill talk 50 "+textID);
                        }
                    }
                }else{
                    if(!skills.containsKey("talk")){
                            int textID = 501;
                            applyScript("skill talk 50 "+textID);
                        }
                }
                // Returns true whenever the player has an inventory, whether or not an item was
                // given.
                return true;
            }
        return false;
    }

    @Override
    public void setAnimationID(){
        // The direction is updated only while alive, so it does not overwrite the corpse animation
        // that die() set.
        if(energy > 0)
            if(leftPosition()){
                animID = 3001;
            }else{
                animID = 3002;
            }
    }

    @Override
    public void applySkill(String[] val){
        // Adds nothing to the inherited skill handling.
        super.applySkill(val);
    }

    @Override
    public int getScore(){
        return -10;
    }

}
