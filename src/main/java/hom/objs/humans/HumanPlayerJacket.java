/*
 * Player body with its own animation ids, starting with Guns.punchPlayer. At death it either plays
 * a crouched, standing or headshot animation or, for a strongly infected body that is not burning,
 * headshot or exploded, freezes the body. It then strips its weapons and the controlling player's
 * inventory and queues a transform into HumanPlayerJacketZombie.
 */
package hom.objs.humans;

import hom.Global;
import hom.Guns;
import hom.Player;
import hom.Trigonometry;
import hom.skills.SkillPlayerColor;

import java.awt.Point;

public class HumanPlayerJacket extends HumanPlayer {

    public HumanPlayerJacket(Point pos) {

	super(pos);

	weapons.addWeapon(Guns.punchPlayer);

    }

    @Override
    public void run() {

	super.run();

    }

    @Override
    public void die() {

	System.out.println("Player died " + playerID);

	int textID = Trigonometry.randInt(100, 102);

	if (Global.WORLD.getPlayerByID(playerID) != null) {

	    applyScript("skill talk 5 " + textID);

	}

	animLoop = false;
	animatioIncrease = true;

	animProgress = 0;

	if (down) {

	    animID = 10;

	    if (headShot) {
		animID = 512;
	    }

	} else {

	    animID = 9;

	    if (headShot) {
		animID = 511;
	    }

	}

	//------
	if (!skills.containsKey("burn") && skills.containsKey("infection")) {

	    // Conversion needs an infection skill and no burn skill, no headshot or explosion, and an
	    // infection value above 200 after unsignedToBytes.
	    if (!headShot && !explode) {

		if (Trigonometry.unsignedToBytes(skills.get("infection").getSkillValue()) > 200) {

		    // paralyzed is cleared for the stopDown call that ends a crouch, then set again
		    // together with id 11.
		    if (down) {
			paralyzed = false;
			stopDown();
		    }

		    animID = 11;
		    paralyzed = true;

		    // The body's weapons are cleared, and when a Player is found, scripts clear its
		    // inventory and weapons too.
		    weapons.clear();

		    Player p = Global.WORLD.getPlayerByID(playerID);

		    if (p != null) {

			p.addScript("invclear");
			p.addScript("weaponsclear");

		    }

		    applyScript("skill transform 15 15 HumanPlayerJacketZombie");

		}

	    }

	}

	super.die();

    }

    @Override
    public void setAnimationID() {

	if (energy > 0) {

	    boolean isDown = down;

	    if (!left && !right || left && right) {//stoji

		animatioIncrease = true;

		if (!isDown) {

		    if (leftPosition()) {

			if (jump && falling) {

			    animID = 14;

			} else {

			    animID = 2;

			}

		    } else {

			if (jump && falling) {

			    animID = 13;

			} else {

			    animID = 1;

			}

		    }

		} else {

		    if (leftPosition()) {

			// Crouched with acceleration 2 or 3 uses 43/44 instead of 7/8.
			if (acceleration > 1 && acceleration <= 3) {

			    animID = 44;

			} else {

			    animID = 8;

			}

		    } else {

			if (acceleration > 1 && acceleration <= 3) {

			    animID = 43;

			} else {

			    animID = 7;

			}

		    }
		}

	    } else {

		if (!isDown) {

		    if (leftPosition()) {

			if (jump && falling) {

			    if (acceleration <= 4) {

				animID = 15;

			    } else {

				animID = 16;

			    }

			} else {

			    // Mode 0 or a heavy weapon keeps the plain walk ids 3/4; otherwise 19/20 are used.
			    if (mode == 0 || weapons.isCurrentWeaponHeavy()) {

				animID = 4;

			    } else {

				animID = 20;//must expand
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

				animID = 17;

			    } else {

				animID = 18;
			    }

			} else {

			    if (mode == 0 || weapons.isCurrentWeaponHeavy()) {

				animID = 3;

			    } else {

				animID = 19;//must expand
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

			animID = 6;

			if (right) {
			    animatioIncrease = false;
			} else {
			    animatioIncrease = true;
			}

		    } else {

			animID = 5;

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

}
