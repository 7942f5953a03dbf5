/*
 * Grows an infection level held in duration each run call, or shrinks it when cure is set. It
 * rolls random damage weighted by that level and slows the owner's weapon reactions in proportion.
 */
package hom.skills;

import hom.Obj;
import hom.Trigonometry;
import hom.Weapons;

public class SkillInfection extends Skill {
    int actEn;
    int maxDuration, duration;
    public boolean cure=false;
     
    
    public SkillInfection(String name, Obj o, int time, int maxTime, boolean cure, byte originPlayerID) {
        super(name, o);
        duration = time;
        maxDuration = maxTime;
        
        this.cure = cure;
        
        this.originPlayerID = originPlayerID;
    }
       
    @Override
    public void run() {       
        
        // actEn is taken before this tick's change, so the reported value lags one tick.
        actEn = (int)(255f*duration/maxDuration);
        
        if (cure) {
            duration--;
            if (duration<0) finished = true;
            killing = false;
        } else {
            if (maxDuration>duration) {
                duration++;
                killing = false;
            } else {
                killing = true;
                //infection can kill object
            }
        }
        
        // Example: maxDuration 100 and duration 100 roll 0..1000, so damage lands about one tick
        // in ten.
        if (Trigonometry.randInt(0, maxDuration*10)<duration) { //give hp reduction
                killing = true;
                takeDamageBySkill(originPlayerID, getSkillID());
        }
        
        
        Weapons weapons = owner.getWeapons(); //check reaction time
            
            if (weapons!=null) {
                // ratio only ever lowers reactionTimeRatio here; at full infection it is 0.
                float ratio = 1f-(float)duration/maxDuration;
                
                if (ratio<weapons.reactionTimeRatio) {
                   weapons.reactionTimeRatio = ratio;
                }
            }
    }

    @Override
    public byte getPlayerSkillID() {
        return getSkillID();
    }
    
    @Override
    public int getSkillLayer() {
        return 5;
    }
    
    public byte getSkillID() {
        // Reports 4 while curing and 3 while infecting, but -1 once the level reaches 0 or the
        // owner has no energy.
        if (actEn>0&&owner.energy>0) {
            if (cure) return 4;
            else return 3;
        }
        return -1;
    }
    
    public byte getSkillValue() {
        return (byte)(actEn);
    }
   
    public String getSkillParams(){
        return "skill "+name+" "+duration+" "+maxDuration+" "+cure+" "+originPlayerID+";";
    }
}
