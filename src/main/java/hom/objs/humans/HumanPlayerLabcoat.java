/*
 * Player body with ids 21 to 42 and 80 to 82, armed with Guns.punchLabcoat. It also swaps
 * punchPlayer for punchLabcoat in any weapon set it receives. Its death mirrors the jacket body's
 * and transforms a strongly infected body into HumanPlayerLabcoatZombie. Its animation choice
 * splits crouched from standing, then still from moving, then airborne from grounded, and reads
 * jump and acceleration for jump phases. Ammo pickups above 2 pieces are scaled by difficulty.
 */
package hom.objs.humans;

import hom.Global;
import hom.Guns;
import hom.Player;
import hom.Sounds;
import hom.Trigonometry;
import hom.Weapons;

import java.awt.Point;

public class HumanPlayerLabcoat extends HumanPlayer {

    public HumanPlayerLabcoat(Point pos) {

	super(pos);

	weapons.addWeapon(Guns.punchLabcoat);

    }

    @Override
    public void setWeapons(Weapons w) {

	super.setWeapons(w);

	// The replace runs after the superclass call so it acts on the newly set weapons.
	weapons.replace(Guns.punchPlayer, Guns.punchLabcoat);

    }

    @Override
    public void die() {

	int textID = Trigonometry.randInt(100, 102);

	applyScript("skill talk 5 " + textID);

	animLoop = false;
	animatioIncrease = true;

	animProgress = 0;

	if (down) {

	    animID = 30;

	    if (headShot) {
		animID = 81;
	    }

	} else {

	    animID = 29;

	    if (headShot) {
		animID = 80;
	    }

	}

	//------
	if (!skills.containsKey("burn") && skills.containsKey("infection")) {

	    // Same conversion test as the jacket body: infection without burn, not a headshot or
	    // explosion, and a value above 200.
	    if (!headShot && !explode) {

		if (Trigonometry.unsignedToBytes(skills.get("infection").getSkillValue()) > 200) {

		    // Leaves a crouch while paralyzed is false, then sets id 82 and paralyzes.
		    if (down) {
			paralyzed = false;
			stopDown();
		    }

		    animID = 82;
		    paralyzed = true;

		    weapons.clear();

		    Player p = Global.WORLD.getPlayerByID(playerID);

		    if (p != null) {

			p.addScript("invclear");
			p.addScript("weaponsclear");

		    }

		    applyScript("skill transform 15 15 HumanPlayerLabcoatZombie");

		}

	    }

	}

	super.die();

    }

    @Override
    public void setAnimationID() {

	if (energy > 0) {

	    if (down) {

		if (!left && !right || left && right) {//stoji

		    // Standing still crouched on solid ground, or with no groundedObj, shows 27/28;
		    // otherwise acceleration 2 or 3 shows 41/42.
		    if ((grounded && !falling) || groundedObj == null) {

			if (leftPosition()) {

			    animID = 28;

			} else {

			    animID = 27;

			}

		    } else {

			if (acceleration > 1 && acceleration <= 3) {

			    if (leftPosition()) {

				animID = 42;

			    } else {

				animID = 41;

			    }

			} else {

			    if (leftPosition()) {

				animID = 28;

			    } else {

				animID = 27;

			    }

			}

		    }

		} else {

		    if (leftPosition()) {

			animID = 26;

			if (right) {
			    animatioIncrease = false;
			} else {
			    animatioIncrease = true;
			}

		    } else {

			animID = 25;

			if (right) {
			    animatioIncrease = true;
			} else {
			    animatioIncrease = false;
			}

		    }

		}

	    } else {
		
		if (!left && !right || left && right) {//stoji

		    animatioIncrease = true;

		    if (!grounded) {

			// Jumping uses 33/34 while acceleration is at most 1 and 31/32 after that, whether
			// grounded or not; a plain fall at acceleration 1 or less sets no id and keeps the
			// previous one.
			if (jump) {//jumping

			    if (leftPosition()) {

				if (acceleration <= 1) {

				    animID = 34;

				} else {

				    animID = 32;

				}

			    } else {

				if (acceleration <= 1) {

				    animID = 33;

				} else {

				    animID = 31;

				}

			    }

			} else {
			    //just falling....

			    if (acceleration > 1) {

				if (leftPosition()) {

				    animID = 32;

				} else {

				    animID = 31;

				}

			    }

			}

		    } else {

			if (jump) {

			    if (leftPosition()) {

				if (acceleration <= 1) {

				    animID = 34;

				} else {

				    animID = 32;

				}

			    } else {

				if (acceleration <= 1) {

				    animID = 33;

				} else {

				    animID = 31;

				}

			    }

			} else {

			    if (leftPosition()) {

				animID = 22;

			    } else {

				animID = 21;

			    }

			}

		    }

		} else {//moving

		    if (!grounded) {

			if (jump) {

			    if (leftPosition()) {

				if (acceleration <= 1) {

				    animID = 35;

				} else {

				    animID = 36;

				}

			    } else {

				if (acceleration <= 1) {

				    animID = 37;

				} else {

				    animID = 38;

				}

			    }

			} else {

			    //falling

			    if (acceleration > 1) {

				// Falling while moving reuses the later jump ids 36 and 38.
				if (leftPosition()) {

				    animID = 36;

				} else {

				    animID = 38;

				}

			    }

			}

		    } else {

			if (jump) {

			    if (leftPosition()) {

				if (acceleration <= 1) {

				    animID = 35;

				} else {

				    animID = 36;

				}

			    } else {

				if (acceleration <= 1) {

				    animID = 37;

				} else {

				    animID = 38;

				}

			    }

			} else {

			    if (leftPosition()) {

				// Mode 0 or a heavy weapon walks with 23/24; otherwise 39/40.
				if (mode == 0 || weapons.isCurrentWeaponHeavy()) {

				    animID = 24;

				} else {

				    animID = 40;//must expand

				}

				if (right) {
				    animatioIncrease = false;
				} else {
				    animatioIncrease = true;
				}

			    } else {

				if (mode == 0 || weapons.isCurrentWeaponHeavy()) {

				    animID = 23;

				} else {

				    animID = 39;//must expand
				}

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

	}

    }

    @Override
    public void addAmmo(String[] val) {

	Weapons weapons = getWeapons();

	// The pickup sound plays before parsing, so a malformed val[2] still plays it before throwing.
	Player.setSoundEffect(position, 700, -1, Sounds.ITEM_PICK, true);

	int pcs = Integer.parseInt(val[2]);

	//small amounts are added without difficulty scaling
	if (pcs < 3) {

	    // Below 3 pieces the count is exact; 10 pieces at DIFFICULTY 1.5 becomes (int)15.0 = 15,
	    // and fractions are truncated.
	    weapons.addAmmo(val[1], pcs);

	} else {

	    weapons.addAmmo(val[1], (int) (pcs * Global.DIFFICULTY));

	}

    }

}
