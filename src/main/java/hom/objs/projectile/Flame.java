/*
 * Short-lived flame puff that drifts along its angle, sets fire to what it touches and grows as it
 * fades. Each tick, run applies a weak burn to every overlapping object of another origin, moves,
 * widens by one up to 19, and copies the remaining duration into energy. getDrawEvent turns that
 * energy into a fraction of maxEnergy. A wall hit zeroes both energy and duration.
 */
package hom.objs.projectile;

import hom.LAN.events.DrawObj;
import hom.LAN.events.DrawObjIntangible;
import hom.Obj;
import hom.Trigonometry;
import hom.skills.SkillShine;

import java.awt.Point;
import java.awt.Rectangle;
import java.util.HashSet;

public class Flame extends Projectile {

	public Flame(Point pos) {
		super(pos);
		width = 10;
		height = 10;
		maxEnergy = 50;
		energy = maxEnergy;
		decay = 0;
		applyScript("skill shine 100 -1 -1 1");
		immortal = true;
	}

	@Override
	public void run() {
		newPosition = new Point(position.x, position.y);
		Point movePos = Trigonometry.pointOnCircle(position, velocity, angle);
		Point colPos = testMapCollision(movePos.x - position.x, movePos.y - position.y, false);
		HashSet<Obj> interactingObjs = testObjsCollision();
		for (Obj o : interactingObjs)
			if (originID != o.originID) {
				o.applyScript("skill burn 1 1 " + playerID);
			}
		if (colPos != null)
			energy = duration = 0;
		move();
		duration--;
		if (width < 19) {
			width++;
			height++;
		}
		// Energy mirrors the remaining ticks, so with duration 25 the flame is drawn at 25/50 =
		// 0.5.
		energy = duration;
		if (energy <= 0)
			energy = 0;
		// The box is rebuilt around the centre because width changed; width 15 at x 100 gives a
		// box starting at x 93.
		box = new Rectangle(position.x - width / 2, position.y - height / 2, width, height);
	}

	@Override
	public int takeDamage(Obj o) {
		return 0;
	}

	@Override
	public DrawObj getDrawEvent() {
		return new DrawObjIntangible(position.x, position.y, (float)energy / (float)maxEnergy, 0, getSkills());
	}

	@Override
	public boolean isPervasive() {
		return true;
	}

	@Override
	public boolean isTangible() {
		return false;
	}

	@Override
	public boolean isSemipervasive() {
		return true;
	}

	@Override
	public void applySkill(String[] val) {
		if (val[1].equals("shine"))
			addSkill(new SkillShine("shine", this, Integer.parseInt(val[2]), Integer.parseInt(val[3]), Integer.parseInt(val[4]), Integer.parseInt(val[5])));
	}
	
	@Override
	public int getLayerDefault() {
		return 5;
	}
}
