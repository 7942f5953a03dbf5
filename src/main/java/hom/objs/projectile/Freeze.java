/*
 * Expanding frost cloud that drifts along its angle and freezes what it overlaps. Objects of other
 * origins get a strong freeze. Objects of its own origin get a weak freeze if burning and a strong
 * one if not living; living, non-burning ones are left alone. Like the flame, it fades as energy
 * tracks the remaining duration, and it ends on a wall hit.
 */
package hom.objs.projectile;

import hom.LAN.events.DrawObj;
import hom.LAN.events.DrawObjIntangible;
import hom.Obj;
import hom.Trigonometry;

import java.awt.Point;
import java.awt.Rectangle;
import java.util.HashSet;

public class Freeze extends Projectile {

	public Freeze(Point pos) {
		super(pos);
		width = 5;
		height = 5;
		maxEnergy = 50;
		energy = maxEnergy;
		decay = 0;
		immortal = true;
	}

	@Override
	public void run() {
		newPosition = new Point(position.x, position.y);
		Point movePos = Trigonometry.pointOnCircle(position, velocity, angle);
		Point colPos = testMapCollision(movePos.x - position.x, movePos.y - position.y, false);
		HashSet<Obj> interactingObjs = testObjsCollision();
		for (Obj o : interactingObjs)
			if (originID == o.originID) {
				if (o.skills.containsKey("burn"))
					o.applyScript("skill freeze 10 10 " + playerID);
				else if (!o.living)
					o.applyScript("skill freeze 100 100 " + playerID);
			} else
				o.applyScript("skill freeze 100 100 " + playerID);
		if (colPos != null)
			energy = duration = 0;
		move();
		duration--;
		// Unlike Flame, growth has no cap; it lasts until duration runs out or a wall is hit.
		width++;
		height++;
		energy = duration;
		if (energy <= 0)
			energy = 0;
		// The box is recentred each tick since width grows by one; width 9 at x 50 gives a box
		// starting at x 46.
		box = new Rectangle(position.x - width / 2, position.y - height / 2, width, height);
	}

	@Override
	public int takeDamage(Obj o) {
		return 0;
	}

	@Override
	public DrawObj getDrawEvent() {
		return new DrawObjIntangible(position.x, position.y, (float)energy / (float)maxEnergy, 2, getSkills());
	}

	@Override
	public boolean isPervasive() {
		return false;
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
	public int getLayerDefault() {
		return 5;
	}
}
