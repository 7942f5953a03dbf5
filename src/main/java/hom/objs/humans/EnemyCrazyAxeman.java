/*
 * A melee axe-wielder whose attack reach changes every tick and whose hit skill is stopped as soon
 * as it begins.
 */
package hom.objs.humans;

import hom.Guns;
import hom.Trigonometry;
import hom.skills.SkillMeelwHit;

import java.awt.Point;

public class EnemyCrazyAxeman extends EnemyCrazy {

    public EnemyCrazyAxeman(Point pos) {
        super(pos);
        weapons.addWeapon(Guns.axeCrazy);
        attackRange = 48;
    }

    @Override
    public int getScore(){
        return 35;
    }

    @Override
    public void run(){
        super.run();
        // Set after super.run, so the next tick's attack uses a reach from 28 to 68 px.
        attackRange = 48 + Trigonometry.randInt(-20, 20);
        // the axe is never thrown, the hit ends right at its start
        if(skills.containsKey("hit")){
            SkillMeelwHit mh = (SkillMeelwHit)skills.get("hit");
            // delay equal to maxDelay means the hit skill has only just started.
            if(mh.delay == mh.maxDelay){
                mh.throwWeapon = false;
                mh.terminateSkill();
            }
        }
    }
}
