/*
 * Fires a glowing bullet fragment that ends on a map hit or when its duration runs out. It does
 * not test for falling, and objects it touches are not acted on here.
 */
package hom.objs.projectile;

import hom.LAN.events.DrawObj;
import hom.Obj;
import hom.Trigonometry;

import java.awt.Point;

public class Shrapnel extends Bullet {

	public Shrapnel(Point pos) {
		super(pos);

		width = 10;
		height = 10;
		maxEnergy = 50;
		energy = maxEnergy;
		applyScript("skill shine 100 5 5 0");
		decay = 0;
	}

	@Override
	public int takeDamage(Obj o) {
		energy -= Trigonometry.randInt(20, 30);
		return 10;
	}

	@Override
	public DrawObj getDrawEvent() {
		return new DrawObj(position.x, position.y, 51, getSkills());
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
	public void run() {

		newPosition = new Point(position.x, position.y);
		Point movePos = Trigonometry.pointOnCircle(position, velocity, angle);
		Point colPos = testMapCollision(movePos.x - position.x, movePos.y - position.y,
				false);
		testObjsCollision();

		if (colPos != null) {

			energy = 0;

		} else {

			duration--;

			if (duration <= 0) {

				energy = 0;
			}

		}

		move();
	}

}
