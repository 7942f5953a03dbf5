/*
 * Keeps the owner invisible for duration run calls, then makes it visible and finishes;
 * getSkillValue gives the time left as a fraction of maxDuration scaled to 255.
 */
package hom.skills;

import hom.Obj;

public class SkillInvisible extends Skill {
    public int duration, maxDuration;
    
    
    public SkillInvisible(String name, Obj o, int time, int maxTime) {
        super(name, o);
        duration = time;
        maxDuration = maxTime;
    }
    
    @Override
    public void run() {
        if (duration>0) {
                // Set again on every tick while time remains.
                owner.invisible = true;
                duration--;
        } else {
            // Expiry clears the flag outright, whatever else set it.
            owner.invisible = false;
            finished = true;
        }
        
    }

    @Override
    public byte getPlayerSkillID() {
        return getSkillID();
    }
    
    public byte getSkillID() {
        return 18;
    }
    
    @Override
    public int getSkillLayer() {
        return -1;
    }
    
    public byte getSkillValue() {
        return (byte)(255f*duration/maxDuration);
    }
   
    public String getSkillParams(){
        return "skill "+name+" "+duration+" "+maxDuration+";";
    }
    
}
