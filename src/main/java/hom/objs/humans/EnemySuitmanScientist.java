/*
 * Suitman that fights with the suit punch at a short attack range of 32.
 */
package hom.objs.humans;

import hom.Guns;

import java.awt.Point;

public class EnemySuitmanScientist extends EnemySuitman{

	public EnemySuitmanScientist(Point pos) {
		super(pos);
		weapons.addWeapon(Guns.punchSuit);
		attackRange = 32;
	}
}
