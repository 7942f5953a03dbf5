/*
 * Counts duration down once per run call and finishes at zero; it changes no owner state itself,
 * and its gravity, duration and maxDuration fields are public.
 */
package hom.skills;

import hom.Obj;

public class SkillGravity extends Skill {
    public int duration, maxDuration, gravity;
    
    
    public SkillGravity(String name, Obj o, int time, int maxTime, int gravity) {
        super(name, o);
        duration = time;
        maxDuration = maxTime;
        this.gravity = gravity;
    }
    
    @Override
    public void run() {
        if (duration>0) {
                duration--;
        } else finished = true;
        
    }

    @Override
    public byte getPlayerSkillID() {
        return getSkillID();
    }
    
    public byte getSkillID() {
        return 70;
    }
    
    @Override
    public int getSkillLayer() {
        return -1;
    }
    
    public byte getSkillValue() {
        // duration over maxDuration scaled to 0..255, then cast to byte.
        return (byte)(255f*duration/maxDuration);
    }
   
    public String getSkillParams(){
        return "skill "+name+" "+duration+" "+maxDuration+" "+gravity+";";
    }
    
}
