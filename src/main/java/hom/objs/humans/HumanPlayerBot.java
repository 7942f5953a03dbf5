/*
 * Player body with ids in the 500s that starts with Guns.punchPlayer and adds SkillPlayerColor for
 * the player_color skill. It overrides testFalling so that a landing can cost energy and call
 * fallDown. Its animation choice also covers jumps, armed walking and crouched walking.
 */
package hom.objs.humans;

import hom.Global;
import hom.Guns;
import hom.Trigonometry;
import hom.skills.SkillPlayerColor;

import java.awt.Point;

public class HumanPlayerBot extends HumanPlayer {

    public HumanPlayerBot(Point pos) {

	super(pos);

	weapons.addWeapon(Guns.punchPlayer);

    }

    @Override
    public void die() {

	int textID = Trigonometry.randInt(100, 102);

	// The death remark is queued only while the world still has a player with this playerID.
	if (Global.WORLD.getPlayerByID(playerID) != null) {

	    applyScript("skill talk 5 " + textID);

	}

	// The death animation plays once from frame 0; crouched and headshot deaths pick different
	// ids.
	animLoop = false;
	animatioIncrease = true;

	animProgress = 0;

	if (down) {

	    animID = 510;

	    if (headShot) {
		animID = 512;
	    }

	} else {

	    animID = 509;

	    if (headShot) {
		animID = 511;
	    }

	}

	super.die();

    }

    @Override
    public void setAnimationID() {

	if (energy > 0) {

	    boolean isDown = down;

	    // Both directions pressed counts as standing here, unlike HumanPlayer.
	    if (!left && !right || left && right) {//stoji

		animatioIncrease = true;

		if (!isDown) {

		    if (leftPosition()) {

			if (jump && falling) {

			    animID = 514;

			} else {

			    animID = 502;

			}

		    } else {

			if (jump && falling) {

			    animID = 513;

			} else {

			    animID = 501;

			}

		    }

		} else {

		    if (leftPosition()) {

			animID = 508;

		    } else {

			animID = 507;
		    }
		}

	    } else {

		if (!isDown) {

		    if (leftPosition()) {

			if (jump && falling) {

			    // In the air, acceleration up to 4 picks the earlier jump id.
			    if (acceleration <= 4) {

				animID = 515;

			    } else {

				animID = 516;

			    }

			} else {

			    if (mode != 0 && !weapons.isCurrentWeaponHeavy()) {

				animID = 520;

			    } else {

				animID = 504;

			    }

			}

			if (right) {
			    animatioIncrease = false;
			} else {
			    animatioIncrease = true;
			}

		    } else {

			if (jump && falling) {

			    if (acceleration <= 4) {

				animID = 517;

			    } else {

				animID = 518;
			    }

			} else {

			    if (mode != 0 && !weapons.isCurrentWeaponHeavy()) {

				animID = 519;

			    } else {

				animID = 503;

			    }

			}

			if (right) {
			    animatioIncrease = true;
			} else {
			    animatioIncrease = false;
			}

		    }

		} else {

		    if (leftPosition()) {

			animID = 506;

			if (right) {
			    animatioIncrease = false;
			} else {
			    animatioIncrease = true;
			}

		    } else {

			animID = 505;

			if (right) {
			    animatioIncrease = true;
			} else {
			    animatioIncrease = false;
			}

		    }

		}

	    }

	}

    }

    @Override
    public void applySkill(String[] val) {

	super.applySkill(val);

	if (val[1].equals("player_color")) {

	    addSkill(new SkillPlayerColor("player_color", this));

	}

    }

    @Override
    public boolean testFalling(int accConstant) {

	// With accConstant 2 and acceleration 5, the ground probe looks 10 below.
	int speed = accConstant * acceleration;

	if (testMapCollision(0, speed, true) != null) {
	    //down collision

	    if (acceleration > 0) {

		// Above 13, a landing costs 3 * acceleration energy unless immortal, so 14 takes 42; from
		// 2 to 13 it only calls fallDown(false).
		if (acceleration > 13) {//TODO 13 - fallDownConstant ()

		    if (!immortal) {

			energy -= 3 * acceleration;

			fallDown(true);

		    }
		} else {
		    if (acceleration > 1) {

			fallDown(false);

		    }
		}

		acceleration = 1;//termination

		return false;

	    }

	    // Ground contact with acceleration 0 or below just resets it and returns true; only a
	    // landing returns false.
	    acceleration = 1;//termination

	    return true;

	} else {
	    //no down collision

	    acceleration++;
	    return true;

	}

    }

}
