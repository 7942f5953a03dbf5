/*
 * Makes the soldier captain, an EnemySoldier with a pistol, hand grenades and armor. The armor
 * comes from a script that EnemySoldier.applySkill turns into a SkillArmor. enemyShot() compares
 * the target's distance with the pistol's reach and uses a grenade beyond it. die() lets the
 * soldier logic choose the death animation, then swaps the plain one for the captain's own. The
 * walking animations run backward when the captain moves against the way he faces.
 */
package hom.objs.humans;

import hom.Global;
import hom.Guns;

import java.awt.Point;

public class EnemySoilderCaptain extends EnemySoldier {

    public EnemySoilderCaptain(Point pos) {
        super(pos);
        weapons.addWeapon(Guns.pistol);
        weapons.addAmmo("slug", 10000);
        weapons.addWeapon(Guns.handgrenade);
        weapons.addAmmo("handgrenade", 1000);
        // The arguments 1000, 1000 and 30 are parsed as ints and 0.5f as a float by
        // EnemySoldier.applySkill.
        applyScript("skill armor 1000 1000 30 0.5f");
        viewRange = 1500;
        attackRange = 1200;
        attackRangeTreshold = 0;
    }

    @Override
    public void die(){
        super.die();
        // The soldier's die picks his plain death (200); the captain has his own.
        if(animID == 200) animID = 210;
    }

    @Override
    public void shotSecondary(){
        // A grenade is thrown only when the captain is in a non-zero mode and not paralyzed.
        if((mode != 0)&&(!paralyzed)){
            weapons.getSecondaryProjectile();
            throwBomb();
        }
    }

    @Override
    public void enemyShot(int dist){
        if(!paralyzed){
            // beyond pistol range the grenade is used
            int range = (Guns.pistol.primarDuration * Guns.pistol.primarSpeed)-20;
            if(range < dist)
                shotSecondary();
            else
                shotPrimary();
            shots ++;
            // Example: at DIFFICULTY 1 the limit is 10, so the eleventh shot resets the count and
            // drops the target.
            if(shots > (int)(10*(1f/Global.DIFFICULTY))){
                shots = 0;
                targetObj = null;
            }
        }
    }

    @Override
    public void setAnimationID(){
        if(energy > 0){
            // The standing pose (212/211) is used when no direction or both directions are held.
            if((!left)&&(!right)||((left)&&(right))){
                animatioIncrease = true;
                if(leftPosition()){
                    animID = 212;
                }else{
                    animID = 211;
                }
            }else if(leftPosition()){
                // A non-heavy weapon drawn in a non-zero mode uses the armed walk (216/215);
                // otherwise the plain walk (214/213) is used.
                if((mode != 0)&&(!weapons.isCurrentWeaponHeavy()))
                    animID = 216;
                else
                    animID = 214;
                // Facing left while moving right plays the walk backward; 817 does the same for
                // the right-facing case.
                if(right)
                    animatioIncrease = false;
                else
                    animatioIncrease = true;
            }else{
                if((mode != 0)&&(!weapons.isCurrentWeaponHeavy()))
                    animID = 215;
                else
                    animID = 213;
                if(right)
                    animatioIncrease = true;
                else
                    animatioIncrease = false;
            }
        }
    }
}
