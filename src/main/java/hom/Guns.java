/*
 * Holds a fixed table of weapon setups, one enum constant per weapon or per character's bare-hand
 * variant. Each constant is built by a single positional constructor call that copies 43 arguments
 * into fields. A row is a shared block (textures, icon and pickup-text ids, placement offsets,
 * flags) followed by two twelve-value blocks, one for the primary fire mode and one for the
 * secondary, with identical layouts. Nothing here computes anything, and the fields have no
 * accessors, so the constructor's parameter order is the only key to reading a row.
 */
package hom;

/**
 * Declaration order sets ordinal() and the order of values(), so inserting or moving a constant
 * changes both for any code that depends on them.
 */
public enum Guns {

	/**
	 * Reading a row against the constructor: hand=true, name "Punch", removeAfterDepletion=false,
	 * textures 112..115, icon -2113, pickup text -200, empty object class, offsets 0/1/-20/-3,
	 * reactionAngle 4, length 10, defaultTargetAngle 90, onehanded, not heavy. The primary block
	 * then gives shootType -1, class MeleePunch, delay 10, speed 25, ammo "", duration 0,
	 * dispersion 0, pcs 1, cost 1, PUNCH, not forced, ammo icon -2500.
	 */
	punchPlayer (true, "Punch", false,
			112, 113, 114, 115, -2113, -200, "", 0, 1, -20, -3, 4, 10, 90, true, false,
			-1, "MeleePunch", 10,25,  "", 0, 0, 1, 1,Sounds.PUNCH,false, -2500,
			3, "HandGrenade", 25, 50, "handgrenade", 7, 0,1,1,Sounds.PUNCH,false, -2502),

	/**
	 * Same as punchPlayer apart from the four texture ids, including the grenade secondary mode.
	 */
	punchSoldier (true, "Punch", false,
			160, 161, 162, 163, -2113, -200, "", 0, 1, -20, -3, 4, 10, 90, true, false,
			-1, "MeleePunch", 10,25,  "", 0, 0, 1, 1,Sounds.PUNCH,false, -2500,
			3, "HandGrenade", 25, 50, "handgrenade", 7, 0,1,1,Sounds.PUNCH,false, -2502),
			
	/**
	 * Unlike punchPlayer and punchSoldier, the secondary block is a second MeleePunch mode with
	 * delay 20 instead of 10.
	 */
	punchLabcoat (true, "Punch", false,
			116, 117, 118, 119, -2113, -200, "", 0, 1, -20, -3, 4, 10, 90, true, false,
			-1, "MeleePunch", 10,25,  "", 0, 0, 1, 1,Sounds.PUNCH,false, -2500,
			-1, "MeleePunch", 20,25,  "", 0, 0, 1, 1,Sounds.PUNCH,false, -2500),

	punchSuit (true, "Punch", false,
			126, 127, 128, 129, -2113, -200, "", 0, 1, -20, -3, 4, 10, 90, true, false,
			-1, "MeleePunch", 10,25,  "", 0, 0, 1, 1,Sounds.PUNCH,false, -2500,
			-1, "MeleePunch", 20,25,  "", 0, 0, 1, 1,Sounds.PUNCH,false, -2500),

	/**
	 * The crouch textures reuse the standing ones (170, 171), so this constant has no separate
	 * crouch art.
	 */
	punchAlien (true, "Punch", false,
			170, 171, 170, 171, -2113, -200, "", 0, 1, -20, -3, 4, 10, 90, true, false,
			-1, "MeleePunch", 10,25,  "", 0, 0, 1, 1,Sounds.PUNCH,false, -2500,
			-1, "MeleePunch", 20,25,  "", 0, 0, 1, 1,Sounds.PUNCH,false, -2500),
			
	/**
	 * Differs from the plain punches in weaponDistanceX 1 and weaponShiftY 0, and it shares crouch
	 * textures 118/119 with punchLabcoat.
	 */
	punchLabcoatGirl (true, "Punch", false,
			120, 121, 118, 119, -2113, -200, "", 1, 1, -20, 0, 4, 10, 90, true, false,
			-1, "MeleePunch", 10,25,  "", 0, 0, 1, 1,Sounds.PUNCH,false, -2500,
			-1, "MeleePunch", 20,25,  "", 0, 0, 1, 1,Sounds.PUNCH,false, -2500),
			
	/**
	 * weaponDistanceX is 3 here. The front and crouch texture pairs are both 141/142.
	 */
	punchNude (true, "Punch", false,
			141, 142, 141, 142, -2113, -200, "", 3, 1, -20, 0, 4, 10, 90, true, false,
			-1, "MeleePunch", 10,25,  "", 0, 0, 1, 1,Sounds.PUNCH,false, -2500,
			-1, "MeleePunch", 20,25,  "", 0, 0, 1, 1,Sounds.PUNCH,false, -2500),
			
	punchNudeGirl (true, "Punch", false,
			122, 123, 118, 119, -2113, -200, "", 3, 1, -20, 0, 4, 10, 90, true, false,
			-1, "MeleePunch", 10,25,  "", 0, 0, 1, 1,Sounds.PUNCH,false, -2500,
			-1, "MeleePunch", 20,25,  "", 0, 0, 1, 1,Sounds.PUNCH,false, -2500),
			
	punchTechnician (true, "Punch", false,
			156, 157, 158, 159, -2113, -200, "", 0, 1, -20, -3, 4, 10, 90, true, false,
			-1, "MeleePunch", 10,25,  "", 0, 0, 1, 1,Sounds.PUNCH,false, -2500,
			-1, "MeleePunch", 20,25,  "", 0, 0, 1, 1,Sounds.PUNCH,false, -2500),
			
	punchGuard (true, "Punch", false,
			166, 167, 168, 169, -2113, -200, "", 0, 1, -20, -3, 4, 10, 90, true, false,
			-1, "MeleePunch", 10,25,  "", 0, 0, 1, 1,Sounds.PUNCH,false, -2500,
			-1, "MeleePunch", 20,25,  "", 0, 0, 1, 1,Sounds.PUNCH,false, -2500),
	
	/**
	 * hand is false even though the name is "Hand", and both back textures are null. Both modes
	 * use shootType 0 with MeleeZombiePunch.
	 */
	handZombie (false, "Hand", false,
			301, null, 301, null, -2113, -200, "", 0, 3, -17, 0, 3, 10, 90, true, false,
			0, "MeleeZombiePunch", 20,25,  "", 0, 0, 1, 1,Sounds.PUNCH,false, -2500,
			0, "MeleeZombiePunch", 20,25,  "", 0, 0, 1, 1,Sounds.PUNCH,false, -2500),	
			
	handPlayer (false, "Hand", false,
			302, null, 302, null, -2113, -200, "", 0, 3, -17, 0, 3, 10, 90, true, false,
			0, "MeleeZombiePunch", 20,25,  "", 0, 0, 1, 1,Sounds.PUNCH,false, -2500,
			0, "MeleeZombiePunch", 20, 25, "", 0, 0, 1, 1,Sounds.PUNCH,false, -2500),		
	/**
	 * Unlike handZombie and handPlayer, this variant has non-null back textures (307).
	 */
	handSoldier (false, "Hand", false,
			306, 307, 306, 307, -2113, -200, "", 0, 3, -17, 0, 3, 10, 90, true, false,
			0, "MeleeZombiePunch", 20,25,  "", 0, 0, 1, 1,Sounds.PUNCH,false, -2500,
			0, "MeleeZombiePunch", 20, 25, "", 0, 0, 1, 1,Sounds.PUNCH,false, -2500),					
			
	/**
	 * removeAfterDepletion is true and both modes draw the "axe" ammo type at cost 1 with speed 0.
	 * The back textures reuse the punch ids 113/115.
	 */
	axePlayer (true, "Axe", true,
			180, 113, 180, 115, -2212, 496, "ItemWeaponAxe", -2, 0, -22, -3, 32, 50, 90, true, false,
			-2, "MeleeHit", 5, 0, "axe", 5, 0,1,1,Sounds.PUNCH,false,-2500,
			-2, "MeleeHit", 5, 0, "axe", 5, 0,1,1,Sounds.PUNCH,false,-2500),

	axeLabcoat (true, "Axe", true,
			181, 117, 181, 119, -2212, 496, "ItemWeaponAxeLabcoat", -2, 0, -22, -3, 32, 50, 90, true, false,
			-2, "MeleeHit", 5, 0, "axe", 5, 0,1,1,Sounds.PUNCH,false,-2500,
			-2, "MeleeHit", 5, 0, "axe", 5, 0,1,1,Sounds.PUNCH,false,-2500),

	axeCrazy (true, "Axe", true,
			182, 142, 181, 119, -2212, 496, "ItemWeaponAxeLabcoat", -2, 0, -22, -3, 32, 50, 90, true, false,
			-2, "MeleeHit", 5, 0, "axe", 5, 0,1,1,Sounds.PUNCH,false,-2500,
			-2, "MeleeHit", 5, 0, "axe", 5, 0,1,1,Sounds.PUNCH,false,-2500),

	/**
	 * Both modes cost 0 ammo per shot. The primary is the only one with forced sound play, and the
	 * secondary switches to shootType 5 with delay 25 and speed 1000.
	 */
	electrogun (false, "Electrogun", false,
			130, null, 130, null, -2130, 615, "ItemWeaponElectricGun", 0, 12, -10, 0, 30, 50, null, false, true,
			1, "Flash", 8, 400, "battery", 5, 0,1,0,Sounds.ELECTRO_SHOT,true,-2513,
			5, "Flash", 25, 1000, "battery", 3, 0,1,0,Sounds.ELECTRO_SHOT,false,-2513),

	/**
	 * The secondary block is the same hand grenade mode as on punchPlayer, including the PUNCH
	 * sound and icon -2502.
	 */
	uzi (false, "Uzi", false,
			101, null, 101, null, -2101, 606, "ItemWeaponUzi", 0, 10, -5, 0, 30, 40, null, true, false,
			1, "BulletMachine", 0, 40, "bullet", 10, 5,1,1,Sounds.UZI_SHOT,false, -2503,
			3, "HandGrenade", 25, 50, "handgrenade", 7, 0,1,1,Sounds.PUNCH,false, -2502),

	sporegun (false, "Sporegun", false,
			109, null, 109, null, -2109, 614, "ItemWeaponSporegun", 0, 12, -10, 0, 30, 50, null, false, false,
			1, "BulletSporegun", 30, 50, "siringe", 19, 0, 1,1,Sounds.SPOREGUN_SHOT,false, -2512,
			1, "BulletSporegun", 30, 50, "siringe", 19, 0, 1,1,Sounds.SPOREGUN_SHOT,false, -2512),

	sniperrifle (false, "Sniper rifle", false,
			110, null, 110, null, -2110, 611, "ItemWeaponSniperRifle",  0, 12, -12, -1, 30, 60, null, false, false,
			1, "BulletSniper", 40, 100, "cartridge", 19, 0, 1,1,Sounds.RIFLE_SHOT,false, -2500,
			1, "BulletSniper", 40, 100, "cartridge", 19, 0, 1,1,Sounds.RIFLE_SHOT,false,-2500),

	/**
	 * Primary gives pcs 10, dispersion 3, cost 1. Secondary uses shootType 6 with pcs 20,
	 * dispersion 6, cost 2 and a separate sound, so one secondary shot doubles both pellets and
	 * ammo use.
	 */
	shotgun (false, "Shotgun", false,
			103, null, 103, null, -2103, 604, "ItemWeaponShotgun", 0, 12, -5, 0, 30, 45, null, false, false,
			1, "BulletShotgun", 20, 35, "shell", 10, 3, 10, 1,Sounds.SHOTGUN_SHOT,false, -2505,
			6, "BulletShotgun", 20, 35, "shell", 10, 6, 20, 2,Sounds.SHOTGUN_SHOT2,false, -2505),

	/**
	 * Identical to shotgun except pcs: 3 for primary and 6 for secondary instead of 10 and 20.
	 */
	shotgun_enemy (false, "Shotgun", false,
			103, null, 103, null, -2103, 604, "ItemWeaponShotgun", 0, 12, -5, 0, 30, 45, null, false, false,
			1, "BulletShotgun", 20, 35, "shell", 10, 3, 3, 1,Sounds.SHOTGUN_SHOT,false, -2505,
			6, "BulletShotgun", 20, 35, "shell", 10, 6, 6, 2,Sounds.SHOTGUN_SHOT2,false, -2505),

	/**
	 * The secondary mode places the invisible variant with a different ammo icon (-2511) but
	 * spends the same "mine" ammo.
	 */
	mine (false, "Land mine", true,
			204, null, 204, null, -2204, 612, "ItemWeaponMine", 0, 0, 0, 0, 30, 40, null, true, false,
			4, "Mine", 20, 30, "mine", 10, 0,1,1,Sounds.MINE_DEPLOY,false, -2506,
			4, "MineInvisible", 20, 30, "mine", 10, 0,1,1,Sounds.MINE_DEPLOY,false, -2511),

	minefreeze (false, "Land mine freeze", true,
			205, null, 205, null, -2205, 612, "ItemWeaponMineFreeze", 0, 0, 0, 0, 30, 40, null, true, false,
			4, "MineFreeze", 20, 30, "mine_freeze", 10, 0, 1, 1, Sounds.MINE_DEPLOY, false, -2507,
			4, "MineFreezeInvisible", 20, 30, "mine_freeze", 10, 0, 1, 1, Sounds.MINE_DEPLOY, false, -2511),

	/**
	 * Throwables from here through stoneWhite set removeAfterDepletion and use shootType 3 with
	 * the THROW sound in both modes.
	 */
	handgrenade (false, "Hand grenade", true,
			140, null, 140, null, -2140, 613, "ItemWeaponHandGrenade", 0, 0, 0, 0, 30, 40,  null, true, false,
			3, "HandGrenade", 25, 50, "handgrenade", 7,0, 1, 1,Sounds.THROW,false, -2500,
			3, "HandGrenade", 25, 50, "handgrenade", 7,0, 1, 1,Sounds.THROW,false, -2500),

	molotov (false, "Petrol bomb", true,
			150, null, 150, null, -2210, 616, "ItemWeaponMolotov", 0, 0, 0, 0, 30, 40, null, true, false,
			3, "Molotov", 25, 50, "molotov_flask", 7,0, 1, 1,Sounds.THROW,false, -2500,
			3, "Molotov", 25, 50, "molotov_flask", 7,0, 1, 1,Sounds.THROW,false, -2500),

	dynamite (false, "Dynamite", true,
			155, null, 155, null, -2209, 617, "ItemWeaponDynamite", 0, 0, 0, 0, 30, 40,  null, true, false,
			3, "Dynamite", 25, 50, "dynamite_piece", 7,0, 1, 1,Sounds.THROW,false, -2500,
			3, "Dynamite", 25, 50, "dynamite_piece", 7,0, 1, 1,Sounds.THROW,false, -2500),

	flashgrenade (false, "Flash grenade", true,
			151, null, 151, null, -2207, 619, "ItemWeaponFlashGrenade", 0, 0, 0, 0, 30, 40,  null, true, false,
			3, "FlashGrenade", 25, 50, "flashgrenade_piece", 7,0, 1, 1,Sounds.THROW,false, -2500,
			3, "FlashGrenade", 25, 50, "flashgrenade_piece", 7,0, 1, 1,Sounds.THROW,false, -2500),

	bomb (false, "Bomb", true,
			48, null, 48, null, -2208, 618, "ItemWeaponBomb", 0, 0, 0, 0, 30, 40,  null, true, false,
			3, "Bomb", 25, 50, "bomb_piece", 7,0, 1, 1,Sounds.THROW,false, -2500,
			3, "Bomb", 25, 50, "bomb_piece", 7,0, 1, 1,Sounds.THROW,false, -2500),

	stone (false, "Stone", true,
			152, null, 152, null, -2211, 620, "Stone", 0, 0, 0, 0, 30, 40, null, true, false,
			3, "Stone", 25, 50, "stone_piece", 7,0, 1, 1,Sounds.THROW,false, -2500,
			3, "Stone", 25, 50, "stone_piece", 7,0, 1, 1,Sounds.THROW,false, -2500),

	/**
	 * Shares textures, icon and pickup text with stone. Only name, object class and mode class
	 * differ.
	 */
	stoneWhite (false, "Stone white", true,
			152, null, 152, null, -2211, 620, "StoneWhite", 0, 0, 0, 0, 30, 40, null, true, false,
			3, "StoneWhite", 25, 50, "stone_piece", 7,0, 1, 1,Sounds.THROW,false, -2500,
			3, "StoneWhite", 25, 50, "stone_piece", 7,0, 1, 1,Sounds.THROW,false, -2500),

	/**
	 * Both modes spend "flame_tank" ammo, but the secondary costs 20 per shot against 1, with
	 * delay 15 instead of 0.
	 */
	flamethrower (false, "Flamethrower", false,
			132, 45, 132, 45, -2120, 609, "ItemWeaponFlamethrower", 0, 10, 5, 0, 30, 60, null, false, true,
			1, "Flame", 0, 8, "flame_tank", 30, 5,1,1,Sounds.FLAMETHROWER_SHOT,false, -2509,
			1, "Fireball", 15, 25, "flame_tank", 8, 5,1,20,Sounds.FLAMETHROWER_SHOT,false, -2509),

	/**
	 * removeAfterDepletion is true, and the offsets are unusual: weaponDistanceY and weaponShiftY
	 * are both -20.
	 */
	extinguisher (false, "Extinguisher", true,
			105, null, 105, null, -2105, 605, "Extinguisher", 0, 0, -20, -20, 30, 40, null, false, false,
			1, "Freeze", 0, 12, "freeze_charge",15, 5,1,1,Sounds.EXTINGUISHER_SHOT,false, -2500,
			1, "Freeze", 0, 12, "freeze_charge", 15, 5,1,1,Sounds.EXTINGUISHER_SHOT,false, -2500),

	/**
	 * Same delay and speed in both modes, but the secondary Laser costs 5 ammo and lasts 5 instead
	 * of 13.
	 */
	blaster (false, "Blaster", false,
			131, null, 131, null, -2131, 603, "ItemWeaponBlaster", 0, 5, -5, -4, 30, 35, null, true, false,
			1, "ProjectilePlasma", 10, 50, "fusion_cell", 13, 0,1,1,Sounds.BLASTER_SHOT,false, -2510,
			1, "Laser", 10, 50, "fusion_cell", 5, 0,1,5,Sounds.BLASTER_SHOT,false, -2510),

	/**
	 * The primary has forced sound play. The secondary fires ProjectileGrenade from a separate
	 * "grenade" ammo type.
	 */
	rifle (false, "Rifle", false,
			102, null, 102, null, -2102, 608, "ItemWeaponRifle", 0, 12, -5, 0, 30, 45, null, false, false,
			1, "BulletRifle", 8, 40, "bullet", 19, 0,1,1,Sounds.RIFLE_SHOT,true, -2503,
			1, "ProjectileGrenade", 20, 35, "grenade", 15, 0,1,1,Sounds.RIFLE_GRENADE,false, -2504),

	rpg (false, "RPG", false,
			107, null, 107, null, -2107, 607, "ItemWeaponRPG", 0, 30, -20, 0, 30, 40, null, false, true,
			1, "ProjectileRocket", 35, 30, "rocket", 30, 0,1,1,Sounds.RPG_SHOT,false, -2508,
			1, "ProjectileFlash", 35, 30, "flashrocket", 30, 0, 1, 1, Sounds.RPG_SHOT, false, -2514),


	/**
	 * Primary forces its sound. The secondary is the hand grenade mode copied from punchPlayer.
	 */
	pistol (false, "Pistol", false,
			100, null, 100, null, -2100, 601, "ItemWeaponPistol", 0, -5, -5, 0, 30, 35, null, true, false,
			1, "BulletPistol", 15, 30, "slug", 13, 0,1,1,Sounds.PISTOL_SHOT,true, -2501,
			3, "HandGrenade", 25, 50, "handgrenade", 7, 0,1,1,Sounds.PUNCH,false, -2502),

	/**
	 * Both modes cost 0 ammo per shot. Icon, pickup text and object class are the electrogun's.
	 */
	turret_laser (false, "TurretLaser", false,
			350, null, 350, null, -2130, 615, "ItemWeaponElectricGun", 0, 20, 0, 0, 30, 60, null, false, true,
			1, "Laser", 10, 50, "fusion_cell", 5, 0,1,0,Sounds.BLASTER_SHOT,false, -2513,
			1, "Laser", 10, 50, "fusion_cell", 5, 0,1,0,Sounds.BLASTER_SHOT,false, -2513),
	
	/**
	 * The secondary swaps the mode class to Freeze with delay 2, keeping the shotgun's ammo,
	 * spread and pellet count.
	 */
	turret_shotgun (false, "TurretShotgun", false,
			125, null, 125, null, -2103, 604, "ItemWeaponShotgun", 0, 12, -16, 0, 30, 45, null, false, false,
			1, "BulletShotgun", 20, 35, "shell", 10, 3, 10, 1,Sounds.SHOTGUN_SHOT,false, -2505,
			1, "Freeze", 2, 35, "shell", 10, 3, 10, 1,Sounds.SHOTGUN_SHOT,false, -2505),	
			
	/**
	 * reactionAngle 2 and weaponLength 120 are the extremes of this table. Both modes are the same
	 * BulletMachine setup.
	 */
	gatling (false, "Gatling", false,
			108, null, 108, null, -2108, 610, "ItemWeaponGatling", 0, 30, -20, 0, 2, 120, null, false, true,
			1, "BulletMachine", 0, 50, "bullet", 15, 5,1,1,Sounds.PISTOL_SHOT,false, -2503,
			1, "BulletMachine", 0, 50, "bullet", 15, 5,1,1,Sounds.PISTOL_SHOT,false, -2503),

	/**
	 * Both modes use shootType 2. The secondary costs 5 fusion_cell per use instead of 1.
	 */
	teleporter (false, "Teleporter", false,
			106, null, 106, null, -2106, 602, "ItemWeaponTeleporter", 0, -5, -5, 0, 30, 35, null, true, false,
			2, "TeleportTarget", 15, 30, "fusion_cell", 13, 0,1,1,Sounds.TELEPORT_START,false, -2510,
			2, "TeleportTarget", 15, 30, "fusion_cell", 13, 0,1,5,Sounds.TELEPORT_START,false, -2510);

	public String name;
	/**
	 * Integer rather than int because back and crouch textures may be null. Unboxing a null into
	 * an int throws NullPointerException.
	 */
	public Integer frontTexID;
	public Integer backTexID;
	public Integer crunchFrontTexID;
	public Integer crunchBackTexID;
	/**
	 * Narrowed from the int constructor argument. Every value used here (-2100..-2212) fits in a
	 * short.
	 */
	public short iconTexID;
	public int weaponDistanceX,weaponShiftX;
	public int weaponDistanceY, weaponShiftY;
	/**
	 * Stored as a byte. A constructor value above 127 would wrap negative; the values in use run
	 * 2..32.
	 */
	public byte reactionAngle;
	public int weaponLength;
	/**
	 * 90 for every punch, hand and axe constant and null for all the others.
	 */
	public Integer defaultTargetAngle;
	public String weaponObjectClass;
	/**
	 * Fields of the primary and secondary blocks pair up one to one. The constructor takes them in
	 * a different order than they are declared here.
	 */
	public String primarModeClassName;
	public String  secondModeClassName;
	public int primarDelay;
	public int secondDelay;
	public int primarPcs;
	public int secondPcs;
	public int primarDispersion;
	public int secondDispersion;
	public int primarSpeed, secondSpeed;
	public String primarAmmoType;
	public String secondAmmoType;
	public int primarDuration;
	public int secondDuration;
	/**
	 * Shared by several constants: 1 for most guns, 3 for throwables, 4 for mines, -1/0/-2 for
	 * melee modes.
	 */
	public int primarShootType, secondShootType;
	public Sounds primarSound, secondSound;
	public boolean primarSoundForcedPlay,secondSoundForcedPlay;
	public int primarAmmoCost,secondAmmoCost;
	public int primarAmmoIcon,secondAmmoIcon;
	public short gotGunTextID;
	public boolean onehanded;
	/**
	 * Package-private, unlike most fields, so only code in package hom can read this flag and
	 * heavy.
	 */
	boolean removeAfterDepletion;
	boolean heavy;
	public boolean hand;
	/**
	 * Parameter order is hand, name, removeAfterDepletion, four textures, icon, pickup text,
	 * object class, four offsets, reactionAngle, length, defaultTargetAngle, onehanded, heavy,
	 * then per mode: shootType, class, delay, speed, ammoType, duration, dispersion, pcs,
	 * ammoCost, sound, forcedPlay, ammoIcon. Adjacent int parameters can be swapped in a row
	 * without any compile error.
	 */
	Guns(boolean hand, String name, boolean removeAfterDepletion, Integer frontTexID, Integer backTexID, Integer crunchFrontTexID, Integer crunchBackTexID,
		 int iconTexID, int gotGunTextID, String weaponObjectClass,
		 int weaponDistanceX, int weaponShiftX, int weaponDistanceY, int weaponShiftY, int reactionAngle, int weaponLength, Integer defaultTargetAngle, boolean onehanded, boolean heavy,
		 int primarShootType,
		 String primarModeClassName, int primarDelay, int primarSpeed, String primarAmmoType, int primarDuration, int primarDispersion, int primarPcs, int primarAmmoCost, Sounds primarSound,boolean primarSoundForcedPlay, int primarAmmoIcon,
		 int secondShootType,
		 String secondModeClassName,  int secondDelay, int secondSpeed,  String secondAmmoType, int secondDuration, int secondDispersion, int secondPcs, int secondAmmoCost, Sounds secondSound,boolean secondSoundForcedPlay,  int secondAmmoIcon
	) {
		this.hand = hand;
		this.name = name;
		this.frontTexID = frontTexID;
		this.backTexID = backTexID;
		this.crunchFrontTexID = crunchFrontTexID;
		this.crunchBackTexID = crunchBackTexID;
		// Both ids arrive as int so rows can be written without casts, then they are narrowed to
		// short here.
		this.iconTexID = (short) iconTexID;
		this.gotGunTextID = (short) gotGunTextID;
		this.weaponObjectClass = weaponObjectClass;
		this.weaponShiftX = weaponShiftX;
		this.weaponShiftY = weaponShiftY;
		this.weaponDistanceY = weaponDistanceY;
		this.weaponDistanceX = weaponDistanceX;
		// Narrowing cast keeps the low eight bits, so the table values must stay within -128..127
		// to be stored unchanged.
		this.reactionAngle = (byte)reactionAngle;
		this.weaponLength = weaponLength;
		this.defaultTargetAngle = defaultTargetAngle;
		this.primarModeClassName = primarModeClassName;
		this.secondModeClassName = secondModeClassName;
		this.primarDelay = primarDelay;
		this.secondDelay = secondDelay;
		this.primarPcs = primarPcs;
		this.secondPcs = secondPcs;
		this.primarAmmoCost = primarAmmoCost;
		this.secondAmmoCost = secondAmmoCost;
		this.primarDispersion = primarDispersion;
		this.secondDispersion = secondDispersion;
		this.primarSpeed = primarSpeed;
		this.secondSpeed = secondSpeed;
		this.primarAmmoType = primarAmmoType;
		this.secondAmmoType = secondAmmoType;
		this.primarDuration = primarDuration;
		this.secondDuration = secondDuration;
		this.primarShootType = primarShootType;
		this.secondShootType = secondShootType;
		this.primarSound = primarSound;
		this.secondSound = secondSound;
		this.primarSoundForcedPlay = primarSoundForcedPlay;
		this.secondSoundForcedPlay = secondSoundForcedPlay;
		this.primarAmmoIcon = primarAmmoIcon;
		this.secondAmmoIcon = secondAmmoIcon;
		this.onehanded = onehanded;
		this.heavy = heavy;
		this.removeAfterDepletion = removeAfterDepletion;
	}
}
