/*
 * Keeps an object found by objID at offset difX, difY beside the owner and runs its logic each
 * tick until the object is gone or dead or the owner dies, then puts it back under gravity.
 */
package hom.skills;

import hom.Global;
import hom.Obj;
import hom.Objs;

/**
 * Like SkillHold, but it never changes the owner's mode or weapon.
 */
public class SkillHoldWithGun extends Skill {
    int difX, difY;
    public int objID;
    
    public SkillHoldWithGun(String name, Obj o, int objID, int difX, int difY) {
        super(name, o);
        this.difX = difX;
        this.difY = difY;
        this.objID = objID;
    }
    
    
    public void terminateSkill() {
        Obj o = Global.WORLD.getObjByID(objID);
                
        if (o!=null) {
                // A failed placement leaves the skill active; run calls this again while the
                // object or the owner stays dead.
                if (!Objs.isPossibleToPlaceObj(o)) {
                    owner.applyScript("skill talk 30 598");
                    return;
                }
                
                o.originID = o.id;
                      
                o.gravityOn = true;
                o.holded = false;
                
                System.out.println("Put the object..."+o.getName());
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
                        
                        // While the owner is paralyzed, the object's x is left alone but its y
                        // still follows.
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
                        
                        // Paralysis of the held object freezes its height and skips its run call.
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
        return "skill "+name+" "+objID+" "+difX+" "+difY+";";
    }
    

    
}
