/*
 * Burning fragment that flies straight, sets fire to objects of other origins it passes through,
 * and dies on its first wall hit or when its flight time runs out. It carries its own burn from
 * construction. Unlike the fireball and the flame, it can be shot down, because takeDamage drains
 * its energy.
 */
package hom.objs.projectile;

import hom.LAN.events.DrawObj;
import hom.Obj;
import hom.Trigonometry;
import hom.skills.SkillAntigravity;
import hom.skills.SkillBurn;

import java.awt.Point;
import java.util.HashSet;

public class FlamingShrapnel extends Projectile {

	public FlamingShrapnel(Point pos) {
		super(pos);
		width = 10;
		height = 10;
		maxEnergy = 50;
		energy = maxEnergy;
		decay = 0;
		applyScript("skill burn 3 3 " + playerID);
	}

	@Override
	public void run() {
		newPosition = new Point(position.x, position.y);
		Point movePos = Trigonometry.pointOnCircle(position, velocity, angle);
		Point colPos = testMapCollision(movePos.x - position.x, movePos.y - position.y, false);
		HashSet<Obj> interactingObjs = testObjsCollision();
		for (Obj o : interactingObjs)
			if (originID != o.originID)
				o.applyScript("skill burn 5 5 " + playerID);
		// A wall hit ends it at once, with no bounce.
		if (colPos != null)
			energy = 0;
		else {
			duration--;
			if (duration <= 0)
				energy = 0;
		}
		move();
	}

	@Override
	public int takeDamage(Obj o) {
		// Each hit removes 20 to 30 of its 50 energy, so two or three hits destroy it.
		energy -= Trigonometry.randInt(20, 30);
		return 10;
	}

	@Override
	public DrawObj getDrawEvent() {
		return new DrawObj(position.x, position.y, 54, getSkills());
	}

	@Override
	public boolean isPervasive() {
		return true;
	}

	@Override
	public boolean isSemipervasive() {
		return true;
	}

	@Override
	public void applySkill(String[] val) {
		// Burn and antigravity are the only scripts it accepts; the base handler is not called.
		if (val[1].equals("burn"))
			addSkill(new SkillBurn("burn", this, Integer.parseInt(val[2]), Integer.parseInt(val[3]), Byte.parseByte(val[4])));
		if (val[1].equals("antigravity"))
			addSkill(new SkillAntigravity("antigravity", this, Integer.parseInt(val[2]), Integer.parseInt(val[3]), Byte.parseByte(val[4])));
	}
}
