/*
 * Shows text textID for talkTime ticks and then finishes; its skill value is the owner's player ID
 * and it sits on layer -2.
 */
package hom.skills;

import hom.Obj;

public class SkillTalk extends Skill {
	
	int talkTime;
	short textID;
	byte plColorID;
	
	public SkillTalk(String name, Obj o, int time, int textID) {
		super(name, o);
		this.talkTime = time;
		this.textID = (short)textID;
		plColorID = plColorID;
	}

	public void run() {
		if (talkTime > 0) {
			talkTime--;
		}
		else {
			finished = true;
		}
	}

	public byte getSkillID() {
		return 9;
	}

	public byte getSkillValue() {
		return owner.playerID;
	}
	
	public short getTextID() {
		return textID;
	}
	
	public int getSkillLayer() {
		return -2;
	}

	public String getSkillParams() {
		return "skill "+name+" "+this.talkTime+" "+this.textID+";";
	}
}
