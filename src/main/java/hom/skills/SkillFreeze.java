/*
 * Keeps the owner paralyzed for duration ticks, then ends through terminateSkill, which clears the
 * paralysis, marks the skill finished and calls resetPlayerKeys.
 */
package hom.skills;

import hom.Obj;

public class SkillFreeze extends Skill {
    int duration, maxDuration;
    public static int burnReduction = 10; 
     
    
    public SkillFreeze(String name, Obj o, int time, int maxTime, byte originPlayerID) {
        super(name, o);
        duration = time;
        maxDuration = maxTime;
        
        this.originPlayerID = originPlayerID;
    }
    
    
    @Override
    public void terminateSkill() {
        owner.paralyzed = false;
        finished = true;
        resetPlayerKeys();
    }
    
    @Override
    public void run() {
        if (duration>0) {
            // Set on every tick, so if other code clears paralyzed it is set again next tick while
            // the freeze lasts.
            owner.paralyzed = true;
            
            duration--;
        } else this.terminateSkill();
    }

    @Override
    public byte getPlayerSkillID() {
        return getSkillID();
    }
    
    public byte getSkillID() {
        return 15;
    }
    
    public byte getSkillValue() {
        // Remaining fraction scaled to 0..255 before the byte cast.
        return (byte)(255f*duration/maxDuration);
    }
   
    public String getSkillParams(){
        return "skill "+name+" "+duration+" "+maxDuration+" "+originPlayerID+";";
    }
    
}
