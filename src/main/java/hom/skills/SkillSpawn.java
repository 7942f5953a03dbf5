/*
 * Counts down, then adds a new object of objClass at the owner's position to the world. A maxTime
 * of -1 spawns once and finishes; any other value restarts the countdown.
 */
package hom.skills;

import hom.Global;
import hom.Obj;
import hom.Objs;

import java.awt.Point;

public class SkillSpawn extends Skill {
	
	public int duration;
	public int maxDuration;
	String objClass;
	
	public SkillSpawn(String name, Obj o, int time, int maxTime, String objClass) {
		super(name, o);
		this.duration = time;
		this.maxDuration = maxTime;
		this.objClass = objClass;
	}
	
	public void run() {
		if (duration > 0) {
			duration--;
		}
		else {
			// A new Point is built so the spawned object does not hold the owner's own position
			// instance.
			Point pos = new Point(owner.position.x, owner.position.y);
			Global.WORLD.addObject(Objs.getObj(objClass, pos));

			if (maxDuration == -1) {
				finished = true;
			}
			else {
				duration = maxDuration;
			}
		}
	}

	public byte getSkillValue() {
		return (byte)(255.0f*this.duration/this.maxDuration);
	}

	public String getSkillParams() {
		return "skill "+name+" "+this.duration+" "+this.maxDuration+" "+this.objClass+";";
	}
}
