/*
 * Immortality with the same timing as its parent, reported under skill ID 21 instead of 0.
 */
package hom.skills;

import hom.Obj;

public class SkillImmortalityGod extends SkillImmortality {
     
    public SkillImmortalityGod(String name, Obj o, int time, int maxTime) {
        super(name, o, time, maxTime);
        
        duration = time;
        maxDuration = maxTime;
    }
        
    public byte getSkillID() {
        return 21;
    }
    
}
