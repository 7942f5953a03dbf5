/*
 * Attaches an object, found by objID, to the owner at offset difX, difY and runs its logic from
 * here each tick. The constructor switches the owner to the given mode, hiding the gun for mode 0;
 * terminateSkill puts the object back under gravity and returns the owner to mode 2. Release is
 * tried when the object is gone or dead or the owner dies.
 */
package hom.skills;

import hom.Global;
import hom.Obj;
import hom.Objs;
import hom.Weapons;

public class SkillHold extends Skill {
    int difX, difY;
    public int objID;
    byte newMode;
    
    public SkillHold(String name, Obj o, int objID, int difX, int difY, byte activMode) {
        super(name, o);
        this.difX = difX;
        this.difY = difY;
        this.objID = objID;
        newMode = activMode;
        
        owner.mode = newMode; //mode 0 hides the weapon
        Weapons w = owner.getWeapons();
        if (w!=null) {
            if (owner.mode==0) w.hideGun();
            else w.checkWeapon();
        }
    }
    
    public void terminateSkill() {
        Obj o = Global.WORLD.getObjByID(objID);
                
        if (o!=null) {
                // When the object cannot be placed, the owner talks and nothing changes, so run
                // calls this again on later ticks while the condition holds.
                if (!Objs.isPossibleToPlaceObj(o)) {
                    owner.applyScript("skill talk 30 598");
                    return;
                }
                
                o.originID = o.id;
                      
                o.gravityOn = true;
                o.holded = false;
                
                System.out.println("Put the object..."+o.getName());
            } 
            
        if (owner.mode==0) owner.setDeafaultWeapon();
        owner.mode = 2;
        Weapons w = owner.getWeapons();
        if (w!=null) {
            w.checkWeapon();
        }
            
        finished=true;
        owner.skills.remove(name); //remove from owner's skills
    }
    
    @Override
    public void run() {
        Obj o = Global.WORLD.getObjByID(objID);
             
        if (o!=null&&!o.dead&&!owner.dead) {
                        o.gravityOn = false;
                        o.holded = true;
                        
                        o.setLayer(owner.getLayer());
                        
                        if (!owner.paralyzed) {
                            // The object goes to the target's side: minus difX with mode 0 when
                            // the target's x is smaller, plus difX with mode 1 otherwise.
                            if (owner.position.x-owner.target.x>0) {
                                o.newPosition.x = owner.position.x-difX;
                                o.mode = 0;
                            } else {
                                o.newPosition.x = owner.position.x+difX;
                                o.mode = 1;
                            }
                            
                        } 
                        
                        o.originID = owner.id;
                        
                        // A paralyzed held object is neither lifted to the owner's height nor run.
                        if (!o.paralyzed) {
                            o.newPosition.y = owner.position.y+difY;
                            o.run(); //run the held object's own logic
                        }
         } else terminateSkill();
     
    }

    
    public byte getSkillValue() {
        return 0;
    }
   
    public String getSkillParams(){
        return "skill "+name+" "+objID+" "+difX+" "+difY+" "+newMode+";";
    }
    

    
}
