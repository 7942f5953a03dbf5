/*
 * An immortal, semisolid base of 158 by 39 that scores 2 and sits on layer -1 unless held. die
 * calls an empty explode hook first, and only shock is parsed on top of the base skills. Unlike
 * Barrel, every collision plays the hit sound, whether or not the other object is grounded.
 */
package hom.objs.crates;

import hom.LAN.events.DrawObj;
import hom.Obj;
import hom.Player;
import hom.Sounds;
import hom.skills.SkillShock;

import java.awt.Point;

public class Base extends Obj
{
    public Base(Point pos){
        super(pos);
        this.width          = 158;
        this.height         = 39;
        this.maxEnergy      = 50;
        this.energy         = maxEnergy;
        this.decay          = 0;
        
        this.immortal       = true;
    }
    
    @Override
    public DrawObj getDrawEvent(){return new DrawObj(this.position.x, this.position.y - 16, 725, getSkills());}
    
    @Override
    public void die(){
        explode();
        super.die();
    }
    
    @Override
    public void collisionEffect(Obj collidingObj){
        Player.setSoundEffect(position, 700, id, Sounds.BARREL_HIT, false);       
        super.collisionEffect(collidingObj);
    }
    
    @Override
    public boolean isSemisolid(){return true;}
        
    public void explode(){}
    
    @Override
    public void applySkill(String[] val){
        super.applySkill(val);
        
        if (val[1].equals("shock"))
            addSkill(new SkillShock("shock", this, Integer.parseInt(val[2]), Integer.parseInt(val[3]), Byte.parseByte(val[4])));
    }
    
    @Override
    public int getScore(){return 2;}
    
    @Override
    public int getLayerDefault(){return -1;}
    
    @Override
    public Integer getLayerPos(){
        // A held base moves up to layer 4.
        if (holded)
            return 4;
        else
            return super.getLayerPos();
    }
}
