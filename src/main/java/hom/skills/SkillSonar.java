/*
 * Every 60 ticks while the owner lives, sends a radar script with one marker in a 75-unit display
 * radius; on death it turns the radar off and finishes.
 */
package hom.skills;

import hom.Obj;
import hom.Trigonometry;

import java.awt.Point;

public class SkillSonar extends Skill {

	int timer = 0;
	
	public SkillSonar(String name, Obj o) {
		super(name, o);
		System.out.println("Sonar activated.... ");
	}
	
	public void terminateSkill() {
		this.owner.applyScript("effect radar off");
		finished = true;
	}	
	
	public void run() {
		if (!owner.dead) {
			if (timer%60 == 0) {
				timer = 0;
				Point targetPos = owner.position;
				int size = 2000;
				String s = "";
				
				// Within 2000 units the offset is scaled linearly, e.g. 1000 to the right gives dX
				// = 1000/2000*75 = 37. Farther targets are pinned to the rim at their angle, in
				// the form x+y*.
				int diff = Trigonometry.twoPointDistance(owner.position, targetPos);
				if (diff <= size) {
					int dX = (int)(((float)(targetPos.x-owner.position.x)/size)*75);
					int dY = (int)(((float)(targetPos.y-owner.position.y)/size)*75);
					s += dX+"+"+dY+"*";
				}
				else {
					int angle = Trigonometry.getAngle(owner.position, targetPos);
					Point pos = Trigonometry.pointOnCircle(new Point(0,0), 75, angle);
					s += pos.x+"+"+pos.y+"*";
				}
				
				System.out.println("using sonar.... "+s);
				this.owner.applyScript("effect radar on "+s);
			}
			timer++;
		}
		else {
			this.owner.applyScript("effect radar off");
			finished = true;
		}
	}

	public byte getSkillID() {
		return -1;
	}

	public byte getSkillValue() {
		return -1;
	}

	public String getSkillParams() {
		return "skill "+name+";";
	}
}
