/*
 * An immortal box that use calls switch between mode 0 and a nonzero mode. The mode decides both
 * the sprite and whether the box is semisolid. It takes no damage from any skill and, beyond the
 * base skills, accepts only shock.
 */
package hom.objs.crates;

import hom.LAN.events.DrawObj;
import hom.Obj;
import hom.Player;
import hom.Sounds;
import hom.skills.SkillShock;

import java.awt.Point;

public class AmmoBox extends Obj
{   
    int         progress        = -1;
    
    public AmmoBox(Point pos){
        super(pos);
        this.width      = 78;
        this.height     = 38;
        this.maxEnergy  = 50;
        this.energy     = maxEnergy;
        
        this.immortal       = true;
        this.decay          = 10;
    }
    
    @Override
    public void run(){
        super.run();
    }

    @Override
    public void applySkill(String[] val){
        super.applySkill(val);
        
        // val[1] names the skill and val[2] to val[4] are parsed as shock arguments, so a shorter
        // array or a non-numeric value throws.
        if (val[1].equals("shock"))
            addSkill(new SkillShock("shock", this, Integer.parseInt(val[2]), Integer.parseInt(val[3]), Byte.parseByte(val[4])));
    }
    
    @Override
    public int getDamageBySkill(int skillID){
        return 0;
    }
    
    @Override
    public boolean use(){
        if (!dead){
            // Going from a nonzero mode to 0 plays the door sound and runs the base use step; from
            // mode 0 it only sets mode 1.
            if (mode > 0){
                mode = 0;
                Player.setSoundEffect(position, 500, id, Sounds.DOOR_OPEN, true);
                super.use();
            }else
                mode = 1;
        }
        
        // Returns true even when the box is dead and nothing changed.
        return true;
    }
    
    @Override
    public DrawObj getDrawEvent(){
        // Mode 0 draws sprite 717 shifted 9 up; any other mode draws 716 shifted 3 up.
        if (mode == 0)
            return new DrawObj(this.position.x, this.position.y - 9, 717, getSkills());
        else
            return new DrawObj(this.position.x, this.position.y - 3, 716, getSkills());
    }
    
    @Override
    public boolean showUseHint(){return true;}
    
    @Override
    public boolean isSemisolid(){
        // Only a nonzero mode makes the box semisolid, so in mode 0 objects are not held up by it.
        if (mode == 0)
            return false;
        else
            return true;    
    }
}
