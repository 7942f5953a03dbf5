/*
 * Extends the base bot with a combat and foraging policy. Once its scan delay has run out,
 * processScreen scans the viewport objects once, dodging projectiles on the way. It keeps the
 * nearest item, breakable solid object and enemy, then tries in order to shoot the enemy, shoot
 * the obstacle, or start a walk to the item or an exploration goal; a shot returns early. run
 * first spends healing and cure items and picks a walking weapon, then lets the base class step
 * along the path. Countdown fields spread key presses and releases over several calls.
 */
package hom.AI;

import hom.Block;
import hom.Global;
import hom.Ground;
import hom.Guns;
import hom.Inventory;
import hom.Obj;
import hom.Player;
import hom.Trigonometry;
import hom.objs.projectile.Projectile;
import hom.skills.SkillInfection;

import java.awt.Point;
import java.awt.Rectangle;
import java.util.HashSet;

public class AI_v1 extends AI {

	/**
	 * Calls to wait between viewport scans. It is reset only when a walk to an item starts, so
	 * otherwise a scan happens on every call.
	 */
	int delay = 10;
	int exploreDelay = 10;
	int ignoreBoxesDelay = 10;
	/**
	 * Further processScreen calls that a fire button stays held; at zero or below the button is
	 * released on every call.
	 */
	int stopPrimFireDelay = 0;
	int stopSecFireDelay = 0;
	/**
	 * Dodge key timers: a value of 0 releases the key once, and the counter then keeps going
	 * negative. A dodge press set to 5 is released on the sixth call after it.
	 */
	int downDelay = 0;
	int upDelay = 0;
	public AI_v1()
	{
		clear();
	}
	public void clear()
	{
		super.clear();
		
		delay = 10;
		exploreDelay = 10;
		ignoreBoxesDelay = 10;
		stopPrimFireDelay = 0;
		stopSecFireDelay = 0;
		downDelay = 0;
		upDelay = 0;
	}
	public String getAIversion()
	{
		return "WBOTv0.1";
	}
	public void processScreen(Rectangle r, Obj playerObj)
	{
		if (stopPrimFireDelay <= 0)
		{
			playerObj.stopPrimaryFire();
		}
		else stopPrimFireDelay--;
		
		if (stopSecFireDelay <= 0)
		{
			playerObj.stopSecondaryFire();
		}
		else stopSecFireDelay--;
		
		if (downDelay == 0)
		{
			playerObj.stopDown();
			downDelay--;
		}
		else downDelay--;
		
		if (upDelay == 0)
		{
			playerObj.stopUp();
			upDelay--;
		}
		else upDelay--;
		
		if (delay <= 0)
		{
			HashSet<Obj> objs = Global.WORLD.ground.getDirectlyObjectsInViewport(r);
			Obj item = null;
			Obj enemy = null;//possible player
			Obj box = null;
			int itemDist = Integer.MAX_VALUE;
			int enemyDist = Integer.MAX_VALUE;
			int boxDist = Integer.MAX_VALUE;
			for (Obj o : objs)
			{
				if (o.equals(playerObj)) continue;
				
				if (o.isProjectile() && !o.isTrap())//TODO : pridat chovani projektilu zakludka !!
				{
					// A new dodge starts only after both dodge timers have expired, so a press is
					// not reversed mid-dodge.
					if (downDelay <= 0 && upDelay <= 0)
					{						
						Projectile p = (Projectile)o;
						if (p.velocity > 0)
						{
							Point movePos = p.position;
							// The projectile is advanced four times by its velocity along its
							// angle. The first predicted point inside the player's box triggers a
							// dodge, drops the queued path and pauses walking for 7 steps.
							for (int n = 0; n < 4; n++)
							{
								movePos = Trigonometry.pointOnCircle(movePos, p.velocity, p.angle);
								if (playerObj.box.contains(movePos))
								{
									System.out.println("Cover !!! n " + n);
									movesClear = true;
									movingDelay = 7;
									//dodge
									Rectangle boxSmall = new Rectangle(playerObj.position.x - playerObj.box.width / 2, playerObj.position.y + 20 - 29, playerObj.box.width, 2 * 29);
									if (!boxSmall.contains(movePos))
									{								
										downDelay = 5;//cas reakce
										playerObj.goDown();										
									}
									else
									{
										upDelay = 5;//cas reakce
										playerObj.goUp();										
									}
									//TODO move left or right???!!!
									break;
								}								
							}
						}
					}
					
				}
				
				if (o.isItem())
				{
					boolean collect = true;
					// Items with a nonzero mode are skipped when the inventory already has a group
					// of that name; mode 0 items are always collected.
					if (o.mode != 0)
					{
						Inventory inv = playerObj.getInventory();
						if (inv != null && inv.itemGroups.containsKey(o.getName())) collect = false;							
					}
					
					if (collect)
					{
						int d = Trigonometry.twoPointSquaringDistance(playerObj.position, o.position);						
						// The penalty is added before the comparison. For example, an unreachable
						// item at 1000 counts as 51000, and a reachable one at 40000 then replaces it.
						if (!isAttackPossible(playerObj, o)) d += 50000;//rather when blocks between
						if (d < itemDist)
						{
							itemDist = d;
							item = o;
						}
					}
				}
				// The nearest living, solid, mortal object of any kind becomes the obstacle to
				// shoot.
				if (!o.dead && o.isSolid() && !o.immortal)
				{
					int d = Trigonometry.twoPointSquaringDistance(playerObj.position, o.position);
					if (d < boxDist)
					{
						boxDist = d;
						box = o;
					}
				}
				// Enemies are tangible living objects that are hostile or owned by any player,
				// other than the bot's own player ID. In coop mode, objects of players flagged
				// AUTOMAT are skipped too.
				if (!o.dead && o.isTangible() && (o.isObjEnemy(playerObj) || o.playerID > -1) && o.playerID != playerObj.playerID)
				{
					if (Global.MUTIPLAYER_AI_COOP)
					{
						Player p = Global.WORLD.getPlayerByID(o.playerID);
						if (p != null && p.AUTOMAT) continue;
					}					
					
					int d = Trigonometry.twoPointSquaringDistance(playerObj.position, o.position);
					if (d < enemyDist)
					{
						enemyDist = d;
						enemy = o;
					}					
				}
				
			}
			
				// This block runs after the scan, so it acts on the nearest enemy found.
				if (enemy != null)
				{
					// Real distance, unlike the squared values used for choosing, because it is
					// compared with weapon ranges.
					int dist = Trigonometry.twoPointDistance(playerObj.position, enemy.position);
					
					if (!playerObj.skills.containsKey("invisible"))
					{
						playerObj.getInventory().useItem("ItemInvisibility");
					}
					
					setBestGun(playerObj, dist);
					
					Guns gun = playerObj.getWeapons().getCurrentGun();
					// Only punch is left, so this enemy is not engaged.
					if (!gun.equals(Guns.punchPlayer))
					{
					// Too close: left is pressed when the enemy is at or right of the player's x,
					// otherwise right, and up is pressed too. These keys are recorded in
					// lastMovement so the base run releases them next call.
					if (dist < 100)
					{
						System.out.println("Get out!!!");//TODO change to double jump by weapon ???!!!
						
						if (lastMovement == null) lastMovement = new Movement(false, false, false, false);
						
						if (playerObj.position.x - enemy.position.x <= 0)
						{
							lastMovement.left = true;
							playerObj.goLeft();
						}
						else
						{
							lastMovement.right = true;
							playerObj.goRight();
						}
						
						lastMovement.up = true;
						playerObj.goUp();
						movesClear = true;
					}
					if (isAttackPossible(playerObj, enemy))
					{
						// Range is primarSpeed times primarDuration; for example, speed 10 and
						// duration 30 reach targets closer than 300.
						if (dist < gun.primarSpeed * gun.primarDuration)
						{
							playerObj.target = new Point(enemy.position.x, enemy.position.y);
							playerObj.getWeapons().updateCurrentGun();
							playerObj.applyScript("skill talk 30 702");
							
							// Without primary ammo the secondary fire is used; either button is
							// released two calls later by the timers at the top.
							if (playerObj.getWeapons().getPrimaryAmmoCount() > 0)
							{
								playerObj.firePrimary();
								stopPrimFireDelay = 2;
							}
							else
							{
								playerObj.fireSecondary();
								stopSecFireDelay = 2;
							}

							// Walking pauses while shooting, and obstacles are ignored for the
							// next 10 scans. The return skips obstacle and item handling for this
							// call.
							movingDelay = 10;
							// Immortality is spent against any player-owned enemy, and against
							// other enemies only when they hold a blaster or rpg.
							if (enemy.playerID > -1)
							{
								playerObj.getInventory().useItem("ItemImmortality");
							}
							else if (enemy.getWeapons() != null)
							{
								Guns g = enemy.getWeapons().getCurrentGun();
								if (g != null)
								{
									if (g.equals(Guns.blaster) || g.equals(Guns.rpg)) playerObj.getInventory().useItem("ItemImmortality");
								}
							}
							ignoreBoxesDelay = 10;
							return;
						}
					}
				}
			}
			
			if (ignoreBoxesDelay <= 0)
			{
				if (box != null)
				{
					int dist = Trigonometry.twoPointDistance(playerObj.position, box.position);
					setDestroyGun(playerObj);
					Guns gun = playerObj.getWeapons().getCurrentGun();
					// Obstacles use the shotgun, uzi, pistol order; the evasive jump and range
					// test mirror the enemy case.
					if (!gun.equals(Guns.punchPlayer))
					{
						if (dist < 100)
						{
							System.out.println("Get out!!!");//TODO change to double jump by weapon ???!!!
							
							if (lastMovement == null) lastMovement = new Movement(false, false, false, false);
							
							if (playerObj.position.x - box.position.x <= 0)
							{
								lastMovement.left = true;
								playerObj.goLeft();
							}
							else
							{
								lastMovement.right = true;
								playerObj.goRight();
							}
							
							lastMovement.up = true;
							playerObj.goUp();
							movesClear = true;
						}
						if (isAttackPossible(playerObj, box))
						{
							if (dist < gun.primarSpeed * gun.primarDuration)
							{
								playerObj.target = new Point(box.position.x, box.position.y);
								playerObj.getWeapons().updateCurrentGun();
								playerObj.applyScript("skill talk 30 706");
								
								playerObj.firePrimary();
								stopPrimFireDelay = 2;
								
								movingDelay = 10;
								
								ignoreBoxesDelay = 5;//recheck box - destruction to quick
								return;//no pick up on fire...
							}
						}
					}
				}
			}
			else ignoreBoxesDelay--;
			
			if (!path.searching && moves.isEmpty())//target reached only checked flag for target reach!!! which is not the case in cheat pick up item
			{
				if (item != null)
				{
					currentTarget = item;
					playerObj.applyScript("skill talk 30 703");
					System.out.println("item " + currentTarget.getName() + " dead " + currentTarget.dead);
					setGunForFastWalk(playerObj);
					// The item route is searched over the whole world box, while exploration walks
					// are bounded by the viewport r.
					path.setTargetBlock(playerObj, currentTarget.position, Global.WORLD.ground.bigBox);
					delay = 10;
					exploreDelay = 10;
				}
				else
				{
					explore(playerObj, r);
				}
			}			
		}
		else delay--;
	}
	/**
	 * Each setGunType call runs only when the previous one failed, through && short-circuiting, so
	 * the first gun that can be selected wins.
	 */
	private void setDestroyGun(Obj playerObj)
	{
		if (!playerObj.getWeapons().setGunType(Guns.shotgun) && !playerObj.getWeapons().setGunType(Guns.uzi) && !playerObj.getWeapons().setGunType(Guns.pistol) && !playerObj.getWeapons().setGunType(Guns.punchPlayer)) System.out.println("Error punch is missing???!!!");//, possible diff playerClass!!
	}
	private void setGunForFastWalk(Obj playerObj)
	{
		if (!playerObj.getWeapons().setGunType(Guns.blaster) && !playerObj.getWeapons().setGunType(Guns.sniperrifle) && !playerObj.getWeapons().setGunType(Guns.rifle) && !playerObj.getWeapons().setGunType(Guns.shotgun) && !playerObj.getWeapons().setGunType(Guns.uzi) && !playerObj.getWeapons().setGunType(Guns.pistol) && !playerObj.getWeapons().setGunType(Guns.punchPlayer)) 
		{
			System.out.println("Error punch is missing???!!!");
		}
	}
	/**
	 * An unready weapon is first swapped to punch. A ranged gun for the distance then replaces it
	 * when one can be selected: blaster or rpg beyond 250, otherwise the
	 * sniperrifle-to-flamethrower order. If none succeeds, the earlier gun stays.
	 */
	private void setBestGun(Obj playerObj, int distance)
	{				
		if (!playerObj.getWeapons().isCurrentWeaponReady())
		{
			playerObj.applyScript("skill talk 30 600");//Updating...
			
			if (!playerObj.getWeapons().setGunType(Guns.punchPlayer)) System.out.println("Error punch is missing???!!!");//, possible diff playerClass!!
		}
		if (distance > 250)
		{
			if (!playerObj.getWeapons().setGunType(Guns.blaster) && !playerObj.getWeapons().setGunType(Guns.rpg));
		}
		else
		{
			
			if (!playerObj.getWeapons().setGunType(Guns.sniperrifle) && !playerObj.getWeapons().setGunType(Guns.rifle) && !playerObj.getWeapons().setGunType(Guns.shotgun) && !playerObj.getWeapons().setGunType(Guns.uzi) && !playerObj.getWeapons().setGunType(Guns.pistol) && !playerObj.getWeapons().setGunType(Guns.flamethrower));
		}
	}
	/**
	 * Spends consumables on each run call. A medkit is used whenever energy is below maximum, and
	 * booze below a quarter (energy 20 of 100 gives 0.2, so both are used). Cures are used for
	 * radiation or an uncured infection.
	 */
	private void processItems(Obj playerObj)
	{
		//TODO possible diff playerClass
		Inventory inv = playerObj.getInventory();
		if (playerObj.energy < playerObj.maxEnergy)
		{
			inv.useItem("ItemMedkit");//heal up !!!!!!
		}
		if (((double)playerObj.energy / playerObj.maxEnergy) < 0.25)
		{
			inv.useItem("ItemBooze");
		}
		if (playerObj.skills.containsKey("radiate"))
		{
			inv.useItem("ItemRadaway");
		}
		
		SkillInfection infection = (SkillInfection)playerObj.skills.get("infection");
		if (infection != null)
		{
			if (!infection.cure) inv.useItem("ItemMucidermin");
		}
	}
	/**
	 * Runs only while no path is queued or being searched, and once exploreDelay has run out. With
	 * a radar, the goal is the nearest visible other player, shifted randomly by up to 200 on x.
	 * Otherwise, or when no such player exists, a random teleport spot is sampled. A null sample
	 * leaves exploreDelay unchanged, so the next call tries again.
	 */
	private void explore(Obj playerObj, Rectangle r)
	{
		if (!path.searching && moves.isEmpty())
		{
			if (exploreDelay <= 0)
			{
				if (!playerObj.dead)
				{
					playerObj.applyScript("skill talk 30 700");
					Point pos = null;
					int d = java.lang.Integer.MAX_VALUE;
					if (playerObj.getInventory().containItem("ItemRadar"))
					{
						for (Player p : Global.WORLD.getPlayers())
						{
							if (!p.PLAYER.invisible && p.ID != playerObj.playerID)
							{
								int diff = Trigonometry.twoPointDistance(playerObj.position, p.PLAYER.position);
								if (diff < d)
								{
									pos = new Point(p.PLAYER.position.x, p.PLAYER.position.y);
									d = diff;
								}
							}
						}
						if (pos == null) pos = getRandomTeleportTargetInMap(playerObj, Global.WORLD.ground.bigBox);
						else
						{
							pos.x += Trigonometry.randInt(-200, 200);
						}
					}
					else pos = getRandomTeleportTargetInMap(playerObj, Global.WORLD.ground.bigBox);
					
					if (pos != null)
					{
						playerObj.applyScript("skill talk 30 704");
						playerObj.target = pos;
						playerObj.getWeapons().updateCurrentGun();
						if (playerObj.getWeapons().setGunType(Guns.teleporter))
						{//teleporter will find path by TeleportTarget obj instantly
							playerObj.firePrimary();
						}
						else
						{//walk to the target block instead
							setGunForFastWalk(playerObj);
							path.setTargetBlock(playerObj, pos, r);
						}							
						exploreDelay = 10;
					}
				}
			}
			else exploreDelay--;
		}
	}
	/**
	 * The walking gun is not forced while movingDelay is positive, so a weapon chosen for a fight
	 * is kept during the pause.
	 */
	public void run(Rectangle r, Obj playerObj)
	{
		processItems(playerObj);
		if (movingDelay <= 0)
		{
			setGunForFastWalk(playerObj);
		}
		super.run(r, playerObj);
	}
	public void pathFound()
	{
		super.pathFound();
		// A found path holds off the next exploration for 10 calls.
		exploreDelay = 10;
	}
	public void pathNotFound()
	{
		super.pathNotFound();
		exploreDelay = 0;//try to find unblocked path fast
	}
	/**
	 * Walks the grid cells between the two objects' block centres with integer line stepping,
	 * visiting 1 + dx + dy cells and moving one block in x or y per cell. The line is blocked by a
	 * missing or solid block, by any solid object other than the target, or by another object with
	 * the origin's group and player ID. For dx = 3 and dy = 1 the cells visited are (0,0), (1,0),
	 * (1,1), (2,1), (3,1).
	 */
	public boolean isAttackPossible(Obj originObj, Obj targetObj)
	{
		Point start = Ground.positionToBlockCentre(originObj.position);
		Point end = Ground.positionToBlockCentre(targetObj.position);
		
	    int dx = Math.abs(end.x - start.x) / Ground.blockSize;
	    int dy = Math.abs(end.y - start.y) / Ground.blockSize;
	 
	    int x = start.x;
	    int y = start.y;
	    int n = 1 + dx + dy;
	    int x_inc = (end.x > start.x) ? Ground.blockSize : -Ground.blockSize;
	    int y_inc = (end.y > start.y) ? Ground.blockSize : -Ground.blockSize;
	    int error = dx - dy;
	    dx *= 2;
	    dy *= 2;
	 
	    for (; n > 0; --n)
	    {	     
	    	Block bl = Global.WORLD.ground.getBlockByPos(new Point(x, y));
			if (bl == null || bl.isSolid()) return false;
			
			if (bl.getObjsSize() > 0)
			{
				for (Obj o : bl.getObjs())
				{
					if (o.isSolid() && !o.equals(targetObj)) return false;
					if (!o.equals(originObj) && o.getGroupID() == originObj.getGroupID() && o.playerID == originObj.playerID) return false;//skip members					
				}
			}	    	
	
	        if (error > 0)
	        {
	            x += x_inc;
	            error -= dy;
	        }
	        else
	        {
	            y += y_inc;
	            error += dx;
	        }
	    }	    
	    return true;		
	}
}
