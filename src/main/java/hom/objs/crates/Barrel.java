/*
 * A semisolid barrel that scores 2 and sits on layer -1 unless held. It also serves as the base
 * for the other barrels. die calls the explode hook before the base death, so a subclass only has
 * to override explode to blow up when it dies. Shock and water skills are parsed from val on top
 * of the base skills. Hit and fall sounds depend on the colliding object and on whether water is
 * applied.
 */
package hom.objs.crates;

import hom.LAN.events.DrawObj;
import hom.Obj;
import hom.Player;
import hom.Sounds;
import hom.skills.SkillShock;
import hom.skills.SkillWater;

import java.awt.Point;

public class Barrel extends Obj
{
    public Barrel(Point pos){
        super(pos);
        this.width          = 24;
        this.height         = 39;
        this.maxEnergy      = 50;
        this.energy         = maxEnergy;
        this.decay          = 0;
    }
    
    @Override
    public DrawObj getDrawEvent(){return new DrawObj(this.position.x, this.position.y - 2, 801, getSkills());}
    
    @Override
    public void die(){
        // explode runs first, while the barrel's position and ids are still those it had when
        // alive.
        explode();
        super.die();
    }
    
    @Override
    public void collisionEffect(Obj collidingObj){
        // Only a colliding object that is in the air makes the hit sound and applies the base
        // collision effect; grounded objects are ignored.
        if (!collidingObj.grounded){
            Player.setSoundEffect(position, 700, id, Sounds.BARREL_HIT, false);            
            super.collisionEffect(collidingObj);
        }
    }
    
    @Override
    public boolean isSemisolid(){return true;}
        
    /**
     * Empty here, so a plain barrel dies without an explosion.
     */
    public void explode(){}
    
    @Override
    public void applySkill(String[] val){
        super.applySkill(val);
        
        if (val[1].equals("shock"))
            addSkill(new SkillShock("shock", this, Integer.parseInt(val[2]), Integer.parseInt(val[3]), Byte.parseByte(val[4])));
        
        // Water takes two parsed ints from val[2] and val[3], one fewer than shock.
        if (val[1].equals("water"))
            addSkill(new SkillWater("water", this, Integer.parseInt(val[2]), Integer.parseInt(val[3])));
    }
    
    @Override
    public int getScore(){return 2;}
    
    @Override
    public int getLayerDefault(){return -1;}
    
    @Override
    public void fallDown(boolean withDamage){
        // Plays the water fall sound while a water skill is applied, otherwise the barrel fall
        // sound; the base fall step is not called.
        if (skills.containsKey("water"))
            Player.setSoundEffect(position, 500, id, Sounds.OBJECT_FALL_WATER, false);
        else
            Player.setSoundEffect(position, 500, id, Sounds.BARREL_FALL, false);
    }
    
    @Override
    public Integer getLayerPos(){
        // A held barrel is raised to layer 4; otherwise the base layer is used.
        if (holded)
            return 4;
        else
            return super.getLayerPos();
    }
}
