/*
 * Waits pospone ticks, then hands script to owner.useScript once and finishes. For example,
 * pospone 2 runs the script on the third tick.
 */
package hom.skills;

import hom.Obj;

public class SkillPosponeScript extends Skill {

	int pospone;
	String script;

	public SkillPosponeScript(String name, Obj o, int pospone, String script) {
		super(name, o);
		this.pospone = pospone;
		this.script = script;		
	}

	@Override
	public void run() {
		if(pospone>0){
			pospone--;
		} else {
			owner.useScript(script);
			finished=true;
		}
	}
	
	public byte getSkillID(){
		return -1;
	}

	public byte getSkillValue(){
		return 0;
	}

	public String getSkillParams() {
		return "skill "+name+" "+pospone+" "+script+";";
	}
}
