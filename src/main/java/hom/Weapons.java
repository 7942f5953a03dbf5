/*
 * Keeps an owner's weapon inventory and shared ammo pool, tracks the held weapon, and reports
 * changes to the owning player as script strings such as "gun", "gunon", "gunoff" and "setgun".
 * The LinkedHashMap keeps pickup order and a usable flag per weapon. setWeaponsAmmoAndModeStatus
 * recomputes those flags from ammo and the owner's mode, and cycling, group selection and fallback
 * choose only among flagged weapons. Fire calls set checkAmmo, so the next run checks ammo before
 * the held weapon runs against the ammo map.
 */
package hom;

import hom.LAN.events.DrawGun;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map.Entry;

public class Weapons {
	/**
	 * Insertion order gives group numbers and next/previous order; true means the weapon has ammo
	 * and suits the owner's mode.
	 */
	LinkedHashMap<Weapon, Boolean> weapons = new LinkedHashMap<Weapon, Boolean>();
	/**
	 * Counts keyed by ammo type name and shared by all weapons; each weapon tests its own types
	 * through haveAmmo.
	 */
	HashMap<String, Integer> ammo = new HashMap<String, Integer>();

	private Weapon currentWeapon = null;
	Obj owner;
	public float reactionTimeRatio = 1f;
	public boolean disabled = false; // blocks primary and secondary projectiles (except the extinguisher)
	/**
	 * Holds the result of the last primary or secondary fire call; when true, run calls
	 * checkWeaponAmmo first.
	 */
	public boolean checkAmmo = false; 

	public Weapons(Obj owner) {
		this.owner = owner;
	}

	public void clear() {
		weapons.clear();
		ammo.clear();
		currentWeapon = null;
		// disabled and checkAmmo keep their values.
		reactionTimeRatio = 1f;
	}

	public void hideGun() {
		currentWeapon = null;
	}
	
	public void transferWeaponsOwner(Obj newOwner){
		for (Weapon w: weapons.keySet()){
			w.owner = newOwner;
		}
		if (currentWeapon != null) currentWeapon.owner = newOwner;
	}

	public boolean isCurrentWeaponReady() {
		boolean ready = false;
		if (currentWeapon != null) {
			ready = currentWeapon.haveAmmo(ammo);

			// In mode 1 only one-handed guns count as ready, even with ammo.
			if (ready && owner.mode == 1) {
				if (currentWeapon.gun.onehanded == false)
					ready = false;
			}
		}

		return ready;
	}

	private void setWeaponsAmmoAndModeStatus() {
		boolean ready;
		// A flag changes only when its state changes: true to false sends "gunoff", false to true
		// sends "gunon". replace on an existing key is not a structural change, so iterating
		// keySet meanwhile is allowed.
		for (Weapon w : weapons.keySet()) {
			ready = weapons.get(w);
			if (ready) {
				if (w.haveAmmo(ammo) == false)
					ready = false;
				if (ready && owner.mode == 1) {
					if (w.gun.onehanded == false)
						ready = false;
				}
				if (ready == false) {
					weapons.replace(w, false);
					Player p = Global.WORLD.getPlayerByID(owner.playerID);
					if (p != null)
						p.addScript("gunoff " + w.getName());
				}
			} else {
				if (w.haveAmmo(ammo))
					ready = true;
				if (ready && owner.mode == 1) {
					if (w.gun.onehanded == false)
						ready = false;
				}
				if (ready) {
					weapons.replace(w, true);
					Player p = Global.WORLD.getPlayerByID(owner.playerID);
					if (p != null)
						p.addScript("gunon " + w.getName());
				}
			}
		}
	}

	public void updateCurrentGun() {
		if (currentWeapon != null) {
			currentWeapon.updateWeaponPositionAndTarget();
		}
	}

	public void run() {
		if (owner.mode < 1)
			hideGun();
		else if (currentWeapon != null) {
			if (checkAmmo)
				checkWeaponAmmo();
			// checkWeaponAmmo can null currentWeapon when a depleted weapon is removed, hence the
			// second test.
			if (currentWeapon != null)
				currentWeapon.run(ammo);
		}
	}

	public String getCurrentWeaponClass() {
		if (currentWeapon != null)
			return currentWeapon.getWeaponObjectClass();
		return "";
	}

	public boolean isCurrentWeaponHeavy() {
		if (currentWeapon != null)
			return currentWeapon.gun.heavy;
		return false;
	}

	/**
	 * groupID is a 1-based position in pickup order, e.g. 3 picks the third weapon added. An
	 * unusable weapon there applies the talk skill script instead, but only when no talk skill is
	 * active.
	 */
	public void setNextWeaponFromGroup(int groupID) {
		int i = 0;
		for (Entry<Weapon, Boolean> entry : weapons.entrySet()) {
			i++;
			if (i == groupID) {
				if (entry.getValue())
					setCurrentGun(entry.getKey());
				else {
					Player p = Global.WORLD.getPlayerByID(owner.playerID);
					if (p != null) {
						if (p.PLAYER.skills.containsKey("talk") == false)
							p.PLAYER.applyScript("skill talk 30 600");
					}
				}
			}
		}
	}

	private boolean isPresentedGunType(Guns gun) {
		for (Weapon w : weapons.keySet()) {
			if (w.gun.equals(gun))
				return true;
		}
		return false;
	}

	public boolean setGunType(Guns gun) {
		for (Weapon w : weapons.keySet()) {
			if (w.gun.equals(gun) && w.haveAmmo(ammo)) {
				setCurrentGun(w);
				return true;
			}
		}
		return false;
	}

	/**
	 * Removal matches a freshly built Weapon of oldGun by equals and hashCode. The Weapon built
	 * for newGun is not kept, because addWeapon builds its own. The held weapon is left unchanged.
	 */
	public void replace(Guns oldGun, Guns newGun) {
		Weapon ow = new Weapon(oldGun, owner);
		new Weapon(newGun, owner);
		if (weapons.containsKey(ow))
			weapons.remove(ow);
		addWeapon(newGun);
	}

	public Weapon addWeapon(Guns gun) {
		Weapon w = new Weapon(gun, owner);

		// One weapon per gun type; a repeat pickup returns an unstored Weapon and changes nothing.
		if (!isPresentedGunType(gun)) {
			Player p = Global.WORLD.getPlayerByID(owner.playerID);
			if (p != null && !weapons.containsKey(w)) {
				if (p.PLAYER.skills.containsKey("talk") == false)
					p.PLAYER.applyScript("skill talk 30 " + w.gun.gotGunTextID);
			}
			// Stored as usable first; the recompute at the end may flip it and send "gunoff".
			weapons.put(w, true);
			if (p != null)
				p.addScript("gun " + gun.toString());

			if (currentWeapon == null) {
				setCurrentGun(w);
			}
			// currentWeapon is non-null here. When a punch or stone is held, a one-handed pickup
			// is drawn at once, and a two-handed one only in mode 2.
			if (currentWeapon.gun.equals(Guns.punchPlayer)
					|| currentWeapon.gun.equals(Guns.punchLabcoat)
					|| currentWeapon.gun.equals(Guns.stone)) {
				if (w.gun.onehanded == false) {
					if (owner.mode == 2) {
						setCurrentGun(w);
					}
				} else {
					setCurrentGun(w);
				}
			}
			setWeaponsAmmoAndModeStatus();
		}
		return w;
	}

	public void addAmmo(String ammoType, int amount) {
		// A new type starts at amount. Flags are then recomputed, so weapons of that type may
		// become usable.
		if (ammo.containsKey(ammoType))
			ammo.replace(ammoType, ammo.get(ammoType) + amount);
		else
			ammo.put(ammoType, amount);
		setWeaponsAmmoAndModeStatus();
	}

	public String getWeaponsContent() {
		String s = "guns ";
		for (Weapon w : weapons.keySet())
			s += " " + w.getName() + "@" + weapons.get(w);
		return s;
	}

	/**
	 * Sends no setgun script and does not reset side or angle. If names repeat, the last match
	 * stays held.
	 */
	public void setCurrentWeapon(String weaponName) {
		for (Weapon w : weapons.keySet()) {
			if (w.getName().equals(weaponName)) {
				currentWeapon = w;
				currentWeapon.updateWeaponPositionAndTarget();
			}
		}
	}

	public String getCurrentWeaponName() {
		if (currentWeapon != null)
			return currentWeapon.getName();
		return "";
	}

	public Guns getCurrentGun() {
		if (currentWeapon != null)
			return currentWeapon.gun;
		return null;
	}

	public Weapon getCurrentWeapon() {
		if (currentWeapon != null)
			return currentWeapon;
		return null;
	}

	public DrawGun getDrawCurrentGun() {
		if (currentWeapon != null)
			return currentWeapon.getDrawEventGun();
		return null;
	}

	public void setCurrentWeaponTargetAngle(int angle) {
		if (currentWeapon != null)
			currentWeapon.setTargetAngle(angle);
	}

	public void setCurrentWeaponDelay(int delay) {
		if (currentWeapon != null)
			currentWeapon.setWeaponDelay(delay);
	}

	/**
	 * Requires a held weapon; run calls this only after a null check. A weapon still flagged
	 * usable gets a recompute, and is deleted if its gun has removeAfterDepletion. An
	 * already-unusable one only triggers the talk script.
	 */
	public void checkWeaponAmmo() {
		if (currentWeapon.haveAmmo(ammo) == false) {
			if (weapons.get(currentWeapon)) {
				setWeaponsAmmoAndModeStatus();
				Player p = Global.WORLD.getPlayerByID(owner.playerID);
				if (p != null) {
					if (p.PLAYER.skills.containsKey("talk") == false)
						p.PLAYER.applyScript("skill talk 30 600");
				}

				if (currentWeapon.gun.removeAfterDepletion) {
					// "gun-" still reads currentWeapon before it is nulled. tryToSetTheFirstGun
					// leaves it null when no weapon is usable.
					weapons.remove(currentWeapon);
					if (p != null)
						p.addScript("gun- " + currentWeapon.gun.toString());
					owner.stopPrimaryFire();
					owner.stopSecondaryFire();
					currentWeapon = null;
					tryToSetTheFirstGun();
				}
			} else {// weapon presented, but dont have any ammo
				Player p = Global.WORLD.getPlayerByID(owner.playerID);
				if (p != null) {
					if (p.PLAYER.skills.containsKey("talk") == false)
						p.PLAYER.applyScript("skill talk 30 600");
				}
			}
		}
	}

	/**
	 * Switches forward if the held weapon became unusable, or picks the first usable one when
	 * nothing is held.
	 */
	public void checkWeapon() {
		setWeaponsAmmoAndModeStatus();
		if (currentWeapon != null) {
			if (!weapons.get(currentWeapon)) {
				System.out.println("checkWeapon() current " + weapons.get(currentWeapon));
				change(true);
			}
		} else
			tryToSetTheFirstGun();
	}

	public void getPrimaryProjectile() {
		if (currentWeapon != null)
			if (!disabled || currentWeapon.gun == Guns.extinguisher){
				currentWeapon.updateWeaponPositionAndTarget();
				checkAmmo = currentWeapon.getPrimaryProjectile(ammo);
			}
	}

	public void getSecondaryProjectile() {
		if (currentWeapon != null)
			if ((!disabled) || (currentWeapon.gun == Guns.extinguisher)){
				currentWeapon.updateWeaponPositionAndTarget();
				checkAmmo = currentWeapon.getSecondaryProjectile(ammo);
			}
	}

	public int getPrimaryAmmoCount() {
		if ((currentWeapon != null)
				&& ammo.containsKey(currentWeapon.getPrimaryAmmoType()))
			return ammo.get(currentWeapon.getPrimaryAmmoType());
		return 0;
	}

	public int getSecondaryAmmoCount() {
		if ((currentWeapon != null)
				&& ammo.containsKey(currentWeapon.getSecondaryAmmoType()))
			return ammo.get(currentWeapon.getSecondaryAmmoType());
		return 0;
	}

	public void removeAmmo(String ammoType, int amount) {
		// The count never goes below zero; an unknown type or too large an amount only logs. Flags
		// are not recomputed here.
		if (ammo.containsKey(ammoType) && ammo.get(ammoType) >= amount)
			ammo.replace(ammoType, ammo.get(ammoType) - amount);
		else
			System.out.println("Error removing non existing ammo! (" + ammoType + ")");
	}

	public void tryToSetTheFirstGun() {
		for (Entry<Weapon, Boolean> entry : weapons.entrySet()) {
			if (entry.getValue()) {
				setCurrentGun(entry.getKey());
				return;
			}
		}
	}

	/**
	 * Selects every usable weapon in turn, so the last one ends up held and a setgun is sent for
	 * each.
	 */
	public void tryToSetTheLastGun() {
		for (Entry<Weapon, Boolean> entry : weapons.entrySet()) {
			if (entry.getValue()) {
				setCurrentGun(entry.getKey());
			}
		}
	}

	/**
	 * Returns the nearest usable weapon before the held one. With none before it, it selects the
	 * last usable weapon itself and returns null. For example, with A, B and C all usable: held B
	 * gives A, and held A selects C.
	 */
	public Weapon getPreviousWeapon() {
		Weapon previous = null;
		Iterator<Entry<Weapon, Boolean>> iterator = weapons.entrySet().iterator();
		while (iterator.hasNext()) {
			Entry<Weapon, Boolean> entry = iterator.next();
			if (entry.getKey().equals(currentWeapon)) {
				if (previous != null)
					return previous;
			}
			if (entry.getValue())
				previous = entry.getKey();
		}
		tryToSetTheLastGun();

		return null;
	}

	/**
	 * If the held weapon is the last usable one, it selects the first usable weapon itself and
	 * returns null. For example, with A, B and C usable, held C selects A. If the held weapon is
	 * not in the map, nothing changes.
	 */
	public Weapon getNextWeapon() {
		boolean found = false;
		Iterator<Entry<Weapon, Boolean>> iterator = weapons.entrySet().iterator();
		while (iterator.hasNext()) {
			Entry<Weapon, Boolean> entry = iterator.next();

			if (found && entry.getValue())
				return entry.getKey();

			if (entry.getKey().equals(currentWeapon))
				found = true;
		}
		if (found)
			tryToSetTheFirstGun();
		return null;
	}

	/**
	 * Searches only when the held weapon is flagged usable, wrapping to the start. If only A is
	 * usable and held, it returns A itself, which changeNextLoop then ignores.
	 */
	public Weapon getNextWeaponLoop() {
		boolean circularSearch = false;
		Iterator<Entry<Weapon, Boolean>> iterator = weapons.entrySet().iterator();
		while (iterator.hasNext()) {
			Entry<Weapon, Boolean> entry = iterator.next();
			if (entry.getKey().equals(currentWeapon) && entry.getValue()) {
				do {
					if (iterator.hasNext())
						entry = iterator.next();
					else {
						iterator = weapons.entrySet().iterator();
						entry = iterator.next();
						if (circularSearch)
							return null;
						circularSearch = true;
					}
				} while (entry.getValue() == false);

				return entry.getKey();
			}
		}
		return null;
	}

	public void changeNextLoop() {
		Weapon w = getNextWeaponLoop();
		if (w != null && !w.equals(currentWeapon)) {
			setCurrentGun(w);
		}
	}
	
	/**
	 * Every switch except setCurrentWeapon goes through here, which resets side and angle before
	 * positioning.
	 */
	private void setCurrentGun(Weapon w){
		currentWeapon = w;
		currentWeapon.setLastLeft();
		currentWeapon.setDefaultAngle();
		currentWeapon.updateWeaponPositionAndTarget();
		Player p = Global.WORLD.getPlayerByID(owner.playerID);
		if (p != null)
			p.addScript("setgun " + currentWeapon.getName());
	}

	/**
	 * A null result means the wrap already happened inside the getter.
	 */
	public void change(boolean next) {
		Weapon w = null;
		if (next)
			w = getNextWeapon();
		else
			w = getPreviousWeapon();
		if (w != null && !w.equals(currentWeapon)) {
			setCurrentGun(w);
		}
	}

	/**
	 * Builds semicolon-terminated commands, e.g. "ammo a 5;weapon b;currentWeapon b;". Ammo order
	 * follows HashMap iteration, and usable flags are left out.
	 */
	public String getWeaponsParams() {
		String params = "";
		for (String ammoName : ammo.keySet()) {
			params += "ammo " + ammoName + " " + ammo.get(ammoName) + ";";
		}
		for (Weapon w : weapons.keySet()) {
			params += "weapon " + w.getName() + ";";
		}
		if (currentWeapon != null)
			params += "currentWeapon " + currentWeapon.getName() + ";";
		return params;
	}
}
