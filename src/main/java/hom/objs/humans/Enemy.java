/*
 * Holds the shared behaviour of hostile humans. It starts with 100 energy and has a randomised
 * death drop. It has a patrol routine that subclasses call from their run(). It pauses after
 * spotting a foe, and it voices a spoken reaction when a status skill is applied. enemyFound()
 * sets enemyDelay, and soldierMoving() counts that delay down before patrolling resumes.
 */
package hom.objs.humans;

import hom.Global;
import hom.Obj;
import hom.Objs;
import hom.Player;
import hom.Sounds;
import hom.Trigonometry;

import java.awt.Point;

public class Enemy extends Human {

    /**
     * Number of soldierMoving calls left to wait, without a target object, before patrolling
     * starts again; enemyFound sets it to 100.
     */
    int enemyDelay = 0;

    public Enemy(Point pos) {
        super(pos);
        width = 34;
        height = 98;
        maxEnergy = 100;
        energy = maxEnergy;
    }

    @Override
    public void die(){
        // Resets the animation so the death animation plays once, forward, from its first frame.
        animLoop = false;
        animatioIncrease = true;
        animProgress = 0;
        // random drop: the current weapon, a medkit or nothing
        int luckVal = Trigonometry.randInt(0, 30);
        if(luckVal<10){
            String wClass  = weapons.getCurrentWeaponClass();
            // An empty class name means the enemy holds no weapon, so nothing drops.
            if(!wClass.isEmpty()){
                Player.setSoundEffect(position, 700, -1, Sounds.WEAPON_DROP, true);
                Obj o = Objs.getObj(wClass, position);
                // Only the dropped weapon gets gravity; the medkit spawns without setting it.
                o.gravityOn = true;
                o.applyScript("skill immortality 10 10");
                Global.WORLD.addObject(o);
            }
        }else if(luckVal>20){
            Player.setSoundEffect(position, 700, -1, Sounds.WEAPON_DROP, true);
            Obj o = Objs.getObj("ItemMedkit", position);
            o.applyScript("skill immortality 10 10");
            Global.WORLD.addObject(o);
        }
        // Blood is spawned before the inherited death logic runs; subclasses may override
        // bloodyDeath to skip it.
        bloodyDeath();
        super.die();
    }

    public void soldierMoving(){
        // A stop skill freezes all patrol and chase movement.
        if(!skills.containsKey("stop")){
            if(targetObj == null){
                if(enemyDelay<=0){
                    // A new patrol point is chosen only when moveDelay has run out. It lies 280 to
                    // 420 px ahead in the goLeft direction, and moveDelay is reset to 50 to 70.
                    if(moveDelay<=0){
                        int dist = Trigonometry.randInt(280, 420);
                        if(goLeft)
                            targetPos = new Point(position.x-dist, position.y);
                        else
                            targetPos = new Point(position.x+dist, position.y);
                        moveDelay = Trigonometry.randInt(50, 70);
                    }
                    // moveDelay counts down only on calls where goToTargetPos returns false. In
                    // that case the target is reset to the current position, which ends the
                    // current walk.
                    if(!goToTargetPos(targetPos)){
                        moveDelay --;
                        targetPos = position;
                    }
                }else{
                    // The post-sighting pause runs out only while there is no target object.
                    enemyDelay --;
                }
            }else{
                goToTargetObj();
            }
        }
    }

    @Override
    public void enemyFound(){
        // Stops both walking directions and holds the patrol for 100 calls of soldierMoving.
        left = false;
        right = false;
        enemyDelay = 100;
    }

    @Override
    public void applySkill(String[] val){
        // Each reaction line is skipped if the enemy is already talking, so an applied skill never
        // cuts off a line that is playing.
        super.applySkill(val);
        if((val[1].equals("god"))&&(!skills.containsKey("talk")))
            applyScript("skill talk 30 302");
        if((val[1].equals("burn"))&&(!skills.containsKey("talk")))
            applyScript("skill talk 30 300");
        if((val[1].equals("corode"))&&(!skills.containsKey("talk")))
            applyScript("skill talk 30 300");
        if((val[1].equals("drunk"))&&(!skills.containsKey("talk")))
            applyScript("skill talk 30 310");
        // The transfer line also requires that no transfer skill is present when this check runs.
        if((val[1].equals("transfer"))&&(!skills.containsKey("transfer"))&&(!skills.containsKey("talk")))
            applyScript("skill talk 25 303");
        if((val[1].equals("die"))&&(!skills.containsKey("talk")))
            applyScript("skill talk 25 203");
        if((val[1].equals("invisible"))&&(!skills.containsKey("talk")))
            applyScript("skill talk 30 306");
    }
}
