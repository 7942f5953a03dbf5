/*
 * A hidden mine robot that reveals itself when something comes into view, crawls toward it, and
 * attacks within range. It uses a notarget counter and a mode cycle of 0 (hidden), 1 and 2
 * (active), and adds a player-colour skill when created. In mode 2 it calls Attack while the
 * target is 30 to 90 away, and AttackStop otherwise. Unless dead or paralyzed, collide plays a
 * sound, runs robotCollide and dies, and dying spawns an Explosion.
 */
package hom.objs.robots;

import hom.Global;
import hom.LAN.events.DrawObj;
import hom.Player;
import hom.Sounds;
import hom.Trigonometry;
import hom.objs.misc.Explosion;
import hom.skills.SkillPlayerColor;

import java.awt.Point;

public class CrabMine extends Robot {

	/**
	 * Starts at 50. It is decremented toward negative values while a target is seen, and
	 * incremented from 0 while none is.
	 */
	int notarget = 50;

	public CrabMine(Point pos) {
		super(pos);
		maxEnergy = 500;
		energy = maxEnergy;
		width = 30;
		height = 16;
		movingTreshold = 30;
		attackRange = 90;
		attackRangeTreshold = 30;
		decay = 1;
		mode = 0;
		animID = 2310;

		applyScript("skill player_color");
		applyScript("skill invisible 10 10");
	}

	public void modifyMoving() {
		walkSpeed = 3;
		jumpAcceleration = -7;
		jumpLength = 10;
	}

	public DrawObj getDrawEvent() {
		if (dead)
			return null;
		else
			return super.getDrawEvent();
	}

	public void setAnimationID() {
		if (energy > 0) {
			if (mode == 2)
				if (!left && !right) {
					if (leftPosition()) {
						animID = 2313;
					} else {
						animID = 2313;
					}
				} else {
					if (leftPosition())
						animID = 2312;
					else
						animID = 2312;
				}

			// Above 20 mode 2 drops to 1, and above 26 mode 1 drops to 0. Below -10 the 2311
			// animation plays, and below -16 mode 2 starts.
			if (mode == 2 && notarget > 20) {
				mode = 1;
				animID = 2314;
			}
			if (mode == 1 && notarget > 26) {
				mode = 0;
				animID = 2310;
			}
			if (mode == 1 && notarget < -10) {
				animID = 2311;
			}
			if (mode == 1 && notarget < -16) {
				mode = 2;
			}
		}
	}

	public void run() {

		// In mode 0, invisibility is reapplied while notarget is above 48. It is removed once a
		// seen target drives notarget negative.
		if (mode == 0) {
			if (notarget > 48) {
				applyScript("skill invisible 10 10");
			}
			if (notarget < 0) {
				skills.remove("invisible");
				mode = 1;
			}
		}

		screenForTarget();
		if (targetObj != null) {

			notarget--;
			if (notarget > 0)
				notarget = 0;

			int dist = Trigonometry.twoPointDistance(position, targetObj.position);
			if (mode == 2) {
				target = new Point(targetObj.position.x, targetObj.position.y);
				left = false;
				right = false;

				if (isAttackPossible(position, targetObj.position, true)) {
					if (dist < viewRange) {
						if (position.x - targetObj.position.x > movingTreshold) {
							left = true;
							right = false;
						}

						if (position.x - targetObj.position.x < -movingTreshold) {
							right = true;
							left = false;
						}
					}

					// Touching the target stops walking, but the range check below still decides
					// whether to attack.
					if (box.intersects(targetObj.box) || box.contains(targetObj.position)) {
						left = false;
						right = false;
					}
				}

				// Both bounds are inclusive. For example, dist 60 attacks, while 95 or 20 calls
				// AttackStop.
				if (dist <= attackRange && dist >= attackRangeTreshold) {
					Attack();
				} else
					AttackStop();

			}
		} else {
			left = false;
			right = false;
			notarget++;
			if (notarget < 0)
				notarget = 0;
		}

		super.run();
	}

	public void die() {
		Global.WORLD.addObject(new Explosion(position, 300, 125, 1200, 60, 20, playerID, originID, getGroupID(), 6,
				true));
		super.die();
	}

	public void collide() {
		// A paralyzed mine does not detonate on contact.
		if (!dead && !paralyzed) {
			Player.setSoundEffect(position, 600, id, Sounds.MINE_ACTIVATE, true);
			robotCollide();
			die();
		}
	}

	public int getDamageBySkill(int skillID) {
		if (skillID == 1) {
			return 3;
		}
		if (skillID == 13) {
			return 3;
		}
		if (skillID == 24 || skillID == 25) {
			return 4;
		}
		return 0;
	}

	// Skills block
	public void applySkill(String[] val) {
		super.applySkill(val);
		// player_color takes no arguments beyond its name.
		if (val[1].equals("player_color")) {
			addSkill(new SkillPlayerColor("player_color", this));
		}
	}

}
