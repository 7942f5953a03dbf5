/*
 * Flies a small slime blob that applies a corode script to the first tangible object of another
 * origin it touches. After impact or landing, die() scatters two SlimeDirt pieces. It has 5
 * energy, so any takeDamage call drops it below zero.
 */
package hom.objs.projectile;

import hom.Global;
import hom.LAN.events.DrawObj;
import hom.LAN.events.DrawObjWithAngle;
import hom.Obj;
import hom.Player;
import hom.Sounds;
import hom.Trigonometry;
import hom.skills.AssembledSkills;

import java.awt.Point;
import java.util.HashSet;

public class Slime extends Projectile {

	public Slime(Point pos) {
		super(pos);

		width = 10;
		height = 10;
		maxEnergy = 5;
		energy = maxEnergy;
		decay = 20;

		applyScript("skill effectLime 1 10 10");

	}

	@Override
	public int takeDamage(Obj o) {
		energy -= Trigonometry.randInt(20, 30);
		return 10;
	}

	@Override
	public boolean isProjectile() {
		return false;
	}

	@Override
	public DrawObj getDrawEvent() {
		// A grounded blob uses sprite 2221 with no rotation, while a flying blob uses 2220 turned
		// to its angle.
		if (grounded) {
			return new DrawObjWithAngle(position.x, position.y + 3, 2221, 0,
					getSkills());
		} else {
			return new DrawObjWithAngle(position.x, position.y + 3, 2220,
					angle, getSkills());
		}
	}

	@Override
	public boolean isSemipervasive() {
		return true;
	}

	@Override
	public boolean isTangible() {
		return false;
	}

	@Override
	public void run() {

		newPosition = new Point(position.x, position.y);
		Point movePos = Trigonometry.pointOnCircle(position, velocity, angle);

		HashSet<Obj> interactingObjs = testObjsCollision();

		for (Obj o : interactingObjs) {

			if (originID != o.originID && o.isTangible()) {

				o.applyScript("skill corode 10 10 " + playerID);
				energy = 0; // World.run calls die() once
				// Returning here skips the map test and move(), so the blob stays put on the tick
				// it hits.
				return;
			}

		}

		if (testMapCollision(movePos.x - position.x, movePos.y - position.y,
				false) != null) {

			energy = 0;

		} else {

			duration--;

			if (duration <= 0) {

				falling = testFalling(2);
				if (!falling) {
					energy = 0;
					Player.setSoundEffect(position, 500, id,
							Sounds.BLOODY_FLESH, true);
				}

			}

		}

		move();

	}

	@Override
	public void die() {
		for (int i = 0; i < 2; i++) {
			SlimeDirt p = new SlimeDirt(new Point(position.x, position.y));
			// Each piece gets a random 90 to 450 value, a 360-wide span, along with this slime's
			// origin, player and group.
			p.setProjectile(5, 5, Trigonometry.randInt(90, 450), originID,
					playerID, getGroupID());
			Global.WORLD.addObject(p);
		}

		super.die();
	}

	@Override
	public void applySkill(String[] val) {
		super.applySkill(val);
		// The base skills are applied first, then the shared flammable and freeze set is added.
		AssembledSkills.applySkillsForFlammableFreeze(this, val);
	}

}
