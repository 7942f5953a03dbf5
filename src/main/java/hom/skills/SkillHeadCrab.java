/*
 * Keeps a creature object, found by objID, beside the owner's head and bites the owner at random
 * intervals. Each run call places the creature on the side of the owner's target, one layer above
 * the owner. When the creature's decay passes getridLimit, or either of them dies, terminateSkill
 * releases it with a push along the owner's aim and restores the owner's weapon mode.
 */
package hom.skills;

import hom.Global;
import hom.Obj;
import hom.Objs;
import hom.Trigonometry;
import hom.Weapons;
import hom.objs.creatures.HeadCrab;

public class SkillHeadCrab extends Skill {
    /**
     * timer counts ticks since the last bite; timeToBite starts at 0, so the first run call bites.
     */
    int difX=0, difY=0, getrid = 0, getridLimit = 30, timer=0, timeToBite=0;
    public int objID;
    
    public SkillHeadCrab(String name, Obj o, int objID) {
        super(name, o);
        
        this.objID = objID;
        
        owner.mode = 0; //change weapon to nonactive
        Weapons w = owner.getWeapons();
        if (w!=null) {
            if (owner.mode==0) w.hideGun();
            else w.checkWeapon();
        }
    }
    
    public void terminateSkill() {
        // objID must name a HeadCrab, as the cast requires. If the creature cannot be placed, the
        // owner talks and the skill stays active, so run tries again while the release condition
        // holds.
        HeadCrab o = (HeadCrab)Global.WORLD.getObjByID(objID);
                
        if (o!=null) {
                if (!Objs.isPossibleToPlaceObj(o)) {
                    owner.applyScript("skill talk 30 598");
                    return;
                }
                
                o.originID = o.id;
                 
                o.gravityOn = true;
                
                o.angle = Trigonometry.getAngle(owner.position, owner.target); // give some speed of move to object
               
                o.velocity = 15;
                o.duration=15;
        
                System.out.println("Put the object..."+o.getName());
            } 
            
        // Mode 0 gets the default weapon back before mode 2 is set and the weapon rechecked.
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
        
        // Offsets differ for the owner's down posture: 12 sideways and 9 past half height, versus
        // 1 sideways and 5 short of half height.
        if (owner.downPosition()) {
            difX = 12;
            difY = -(owner.height/2+9);
        } else { 
            difX = 1;
            difY = -(owner.height/2-5); 
        }
        
        Obj o = Global.WORLD.getObjByID(objID);
             
        if (o!=null&&!o.dead&&!owner.dead) {
                        o.gravityOn = false;
                        o.holded = true;
                        // The creature's decay drives release: above getridLimit (30) it is let
                        // go.
                        getrid = o.decay;
                        
                        o.setLayer(owner.getLayer()+1);
                        
                        if (!owner.paralyzed) {
                            if (owner.position.x-owner.target.x>0) {
                                o.newPosition.x = owner.position.x-difX;
                                o.mode = 0;
                            } else {
                                o.newPosition.x = owner.position.x+difX;
                                o.mode = 1;
                            }
                            o.newPosition.y = owner.position.y+difY;
                            
                            o.move();
                        }
                        
                        o.originID = owner.id;
                        
                        if (timer>=timeToBite) {
                            // The owner takes damage from the creature at its position, and the
                            // next bite comes after 20 to 40 ticks.
                            owner.processDamage(o, o.position);
                            
                            int textID = Trigonometry.randInt(123, 125);
                            o.applyScript("skill talk "+5+" "+textID);
                            timer = 0;
                            timeToBite = Trigonometry.randInt(20, 40);
                        } else timer++;
                        
                        if (getrid>getridLimit) terminateSkill();
         } else terminateSkill();
        
        
        
     
    }

    @Override
    public byte getPlayerSkillID() {
        return 63;
    }
    
    public byte getSkillValue() {
        return (byte)(255f*getrid/getridLimit);
    }
   
    public String getSkillParams(){
        return "skill "+name+" "+objID+";";
    }
    
    
}
