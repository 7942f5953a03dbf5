/*
 * Makes the owner immortal after a warm-up: init climbs to initMax, then duration counts down with
 * immortality on, and afterwards init counts back below zero before the skill finishes.
 */
package hom.skills;

import hom.Obj;

public class SkillForceField extends Skill {
    int duration, maxDuration, init;
    static int initMax = 10; 
     
    
    public SkillForceField(String name, Obj o, int time, int maxTime) {
        super(name, o);
        duration = time;
        maxDuration = maxTime;
        init = 0;
    }
    
    @Override
    public void run() {
        if (duration>0) {
            if (init==initMax) {
                owner.immortal = true;
                
                duration--;
            } else init++;
        } else {
            owner.immortal = false;
            // With initMax 10 the wind-down lasts 11 ticks, with init going from 10 to -1.
            if (init<0) finished = true;
            else init--;
        }
    }

    @Override
    public byte getPlayerSkillID() {
        return getSkillID();
    }
    
    public byte getSkillID() {
        return 112;
    }
    
    public byte getSkillValue() {
        
        // At full charge the value is 255, which narrows to the byte -1.
        return (byte)(255f*init/initMax);
    }
   
    public String getSkillParams(){
        return "skill "+name+" "+duration+" "+maxDuration+";";
    }
    
}
