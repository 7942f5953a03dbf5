/*
 * Charges a melee swing or throw. Each run call raises delay toward maxDelay by the weapon's
 * reaction ratio and swings the weapon's aim toward setAngle, offset 15 degrees by facing.
 * terminateSkill releases it, throwing an Axe projectile when throwWeapon is set and spawning a
 * hit projectile otherwise, with strength taken from the charge. A paralyzed owner releases
 * nothing.
 */
package hom.skills;

import hom.Global;
import hom.Obj;
import hom.Objs;
import hom.Player;
import hom.Sounds;
import hom.Trigonometry;
import hom.Weapon;
import hom.objs.projectile.Projectile;

import java.awt.Point;

public class SkillMeelwHit extends Skill {
    private Weapon weapon;
    Sounds sound;
    public float delay = 0; //counter
    public float maxDelay;
    int angle;
    int setAngle; 
    String modeClassName;
    public boolean throwWeapon;
    
    public SkillMeelwHit(String name, Obj o, Weapon weapon, Sounds sound, int setAngle, String modeClassName, boolean throwWeapon) {
        super(name, o);
        
        // Full charge level: for example, setAngle 90, defaultTargetAngle 0 and reactionAngle 10
        // give 9.
        maxDelay = (setAngle-weapon.gun.defaultTargetAngle)/weapon.gun.reactionAngle;
        
        this.sound = sound;
        this.weapon = weapon;
        
        // The swing starts 15 degrees off the default angle, minus when facing left and plus
        // otherwise.
        if (owner.leftPosition()) angle = weapon.gun.defaultTargetAngle-15;
            else angle = weapon.gun.defaultTargetAngle+15;
        
        weapon.setTargetAngle(angle);
        this.setAngle = setAngle;
        
        this.modeClassName = modeClassName;
        this.throwWeapon = throwWeapon;
        
    }
    
    
    public void terminateSkill() {
        if (!owner.paralyzed) {
            
            if (throwWeapon) {
                throwWeapon();
            } else {
                doHit();
            }
            finished = true;
        } else finished = true;
    }
    
    @Override
    public void run() {
        if (!owner.dead) {
                   if (delay>=maxDelay) {
                           delay = maxDelay;
                   } else delay = Math.min(maxDelay, delay+owner.getWeapons().reactionTimeRatio);
                   
        
                   if (angle!=setAngle) {
                   
                          // reactionTimeRatio scales the swing step for each tick.
                          int angleChange = (int)(owner.getWeapons().reactionTimeRatio*weapon.gun.reactionAngle)+1; //+1 for 0 value
                        
                          int targetAngle =0;
                          if (owner.leftPosition()) {
                                targetAngle = setAngle-15;
                          } else {
                                targetAngle = setAngle+15;
                          }
                   
                          // Within one step of the target, the angle snaps to it instead of
                          // overshooting; facing left turns the angle up, otherwise down.
                          if (Math.abs(targetAngle-angle)<angleChange) {
                              angle = targetAngle;
                          } else {
                              if (owner.leftPosition()) {
                                  angle+=angleChange;
                              } else {
                                  angle-=angleChange;
                              }
                          } 
                           
                          // Wraps a negative angle back into 0..359, so -10 becomes 350.
                          angle=(angle+360)%360; 
                          weapon.setTargetAngle(angle);
                   }
        } else finished = true;
    }

    @Override
    public byte getPlayerSkillID() {
        return 63;
    }
    
    public byte getSkillValue() {
        // Charge as 0..255; full charge, 255, narrows to the byte -1.
        return (byte)(255f*delay/maxDelay);
    }
    
    public String getSkillParams(){
        // Empty, unlike the other skills' name-and-values strings.
        return "";
    }
    
    public void throwWeapon() {
            // The launch point is 40 units from the weapon along the aim at owner.target; when
            // isRayFree fails from the owner to that point, there is no throw and the owner talks
            // instead.
            int targetAngle = Trigonometry.getAngle(owner.position, owner.target);
        Point pos = Trigonometry.pointOnCircle(owner.getWeapons().getCurrentWeapon().getWeaponPosition(), 40, targetAngle);
            
        if (Global.WORLD.ground.isRayFree(owner.position, pos)) {
            
            // Each throw uses one unit of the current gun's secondary ammo.
            owner.getWeapons().removeAmmo(owner.getWeapons().getCurrentGun().secondAmmoType, 1);

            Projectile projectile = (Projectile)Objs.getObj("Axe", pos);

            // Speed arguments scale with charge: half charge gives 10 and 15.
            float maxSpeedRatio = delay/maxDelay;

            projectile.setProjectile(
                                    (int)(20f*maxSpeedRatio), 
                                    (int)(30f*maxSpeedRatio), 
                                    targetAngle, 
                                    owner.originID, 
                                    owner.playerID, 
                                    -1);

            Global.WORLD.addObject(projectile);
            Player.setSoundEffect(pos, 1500, -owner.id, sound, false);
            // checkAmmo marks the weapons to check ammo again after the removal.
            owner.getWeapons().checkAmmo = true;
        } else {
            owner.applyScript("skill talk 30 597");
        }
    }
    
    
    public void doHit() {
        
        // The hit spawns 30 units to the facing side, with direction 0 when facing left and 180
        // otherwise, and with (int)delay as its second argument.
        Point pos = new Point(owner.position.x+30, owner.position.y);
        if (owner.leftPosition()) pos = new Point(owner.position.x-30, owner.position.y);

        Projectile projectile = (Projectile)Objs.getObj(modeClassName, pos);

        if (owner.leftPosition()) projectile.setProjectile(5, (int)delay, 0, owner.originID, owner.playerID, owner.getGroupID());
        else projectile.setProjectile(5, (int)delay, 180, owner.originID, owner.playerID, owner.getGroupID());

        Player.setSoundEffect(pos, 1500, -owner.id, sound, false);
        Global.WORLD.addObject(projectile);
    }
    
}
