/*
 * Zombie enemy that gets Guns.handSoldier and calls addGroupToEnemyList(10) when created, picks
 * standing and walking ids by facing, and dies with id 60 (67 on a headshot) before the superclass
 * death.
 */
package hom.objs.humans;

import hom.Guns;

import java.awt.Point;

public class EnemyZombieSoldier extends EnemyZombie {

    public EnemyZombieSoldier(Point position) {

	super(position);

	weapons.addWeapon(Guns.handSoldier);

	addGroupToEnemyList(10);

    }

    @Override
    public void die() {

	animID = 60;

	if (headShot) {
	    animID = 67;
	}

	super.die();

    }

    @Override
    public void setAnimationID() {
	if (energy > 0) {

	    if (!left && !right) {

		if (leftPosition()) {
		    animID = 62;
		} else {
		    animID = 61;
		}

	    } else {

		if (leftPosition()) {
		    animID = 64;
		} else {
		    animID = 63;
		}

	    }

	}
    }

}
