/*
 * Reports a light radius, capped at 255, whose skill id depends on type. run does nothing, and the
 * countdown happens inside getSkillValue. Each call shrinks the radius in proportion to the
 * remaining duration. A maxDuration of -1 keeps the full radius after the countdown.
 */
package hom.skills;

import hom.Obj;

public class SkillShine extends Skill {

	int duration;
	int maxDuration;
	public int lightRadius;
	private boolean forever = false;	
	byte type;

	public SkillShine(String name, Obj o, int lightRadius, int duration, int maxDuration, int type) {
		super(name, o);
		this.duration = duration;
		this.maxDuration=maxDuration;
		if(lightRadius>255)
			this.lightRadius=255;
		else
			this.lightRadius=lightRadius;
		if(maxDuration==-1)
			forever=true;
		this.type=(byte)type;
	}

	@Override
	public void run() {
	}
	
	public byte getSkillID(){
		
		// Types 1–3 map to ids 116–118, and any other type maps to 8. A finished skill reports -1.
		if (!finished)
			switch(type){			
			case 1: return 116;
			case 2: return 117;
			case 3: return 118;		
			default: return 8;			
			}
		return -1;		
	}
	
	public byte getSkillValue(){
		
		// Each call consumes one unit of duration, so the number of calls sets the pace.
		if (!finished)
		if (duration > 0) {
			float ratio = (float) duration / maxDuration;
			duration--;
			
			// Light scales with the remaining ratio: radius 200 at 50 of 100 gives 100. Values
			// above 127 read back negative as a byte.
			int reducedLight = (int) (lightRadius * ratio);
			
			return (byte) reducedLight;
		} else {
			// A timed light finishes and returns 0, while a permanent light returns its full
			// radius.
			if (!forever) {
				finished = true;
				return 0;
			} else {
				return (byte) lightRadius;
			}
		}
		
		return 0;
	}

	public String getSkillParams() {
		return "skill "+ name +" "+ lightRadius+" "+ duration+" "+maxDuration+" "+ type +";";
	}
}
