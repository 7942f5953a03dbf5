/*
 * Replays a sound at its owner every delayTime ticks, counting currentTIme down between plays. A
 * negative numOfPlays repeats without end, and a positive count finishes after that many plays.
 */
package hom.skills;

import hom.Obj;
import hom.Player;
import hom.Sounds;

public class SkillSound extends Skill {
	int currentTIme;
	int delayTime;
	int numOfPlays;
	int range;
	Sounds sound;
	
	public SkillSound(String name, Obj o, int currentTIme, int delayTime, int numOfPlays, Sounds sound, int range) {
		super(name, o);
		this.currentTIme = currentTIme;
		this.delayTime = delayTime;
		this.numOfPlays = numOfPlays;
		this.range = range;
		this.sound = sound;
	}

	public void run() {
		if (this.currentTIme > 0) {
			this.currentTIme--;
		}
		else {
			// The timer reloads before playing, so plays are delayTime+1 runs apart. For example,
			// with a delay of 2 the sound plays, then two runs count down, then it plays again.
			this.currentTIme = this.delayTime;
			if (this.numOfPlays < 0) {
				Player.setSoundEffect(owner.position, range, owner.id, sound, true);
			}
			else {
				Player.setSoundEffect(owner.position, range, owner.id, sound, true);
				this.numOfPlays--;
				if (this.numOfPlays == 0) {
					finished = true;
				}
			}
		}
		
	}

	public String getSkillParams() {
		return "skill "+name+" "+currentTIme+" "+this.delayTime+" "+this.numOfPlays+" "+this.sound.toString()+" "+this.range+";";
	}

}
