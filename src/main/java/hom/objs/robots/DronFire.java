/*
 * Flamethrower drone with 700 energy that ignores the burn skill. It reuses Dron's charge counters
 * but fires in bursts: once charged, it shoots on every tick while delay counts back down, instead
 * of firing a single shot. It also uses its own 233x animation frames.
 */
package hom.objs.robots;

import hom.Global;
import hom.Guns;
import hom.Objs;
import hom.Player;
import hom.Sounds;
import hom.Trigonometry;
import hom.objs.projectile.Projectile;

import java.awt.Point;

public class DronFire extends Dron
{
public DronFire(Point pos)
{
super(pos);
maxEnergy=700;
energy=maxEnergy;
movingTreshold=30;
attackRange=316;
attackRangeTreshold=30;
// Cycle: ticks 1-10 raise delay to 10, tick 11 sets charged without shooting, ticks 12-21 each
// fire and lower delay, and tick 22 clears charged, so 10 flames every 22 ticks.
maxDelay=10;
animID=2330;
}

@Override
public void dronShoot(Point fromPos,Point toPos)
{
int targetAngle=Trigonometry.getAngle(fromPos,toPos);

Point pos=Trigonometry.pointOnCircle(fromPos,20,targetAngle);
Projectile projectile=(Projectile)Objs.getObj(Guns.flamethrower.primarModeClassName,pos);
projectile.setProjectile(Guns.flamethrower.primarDuration,Guns.flamethrower.primarSpeed,targetAngle,originID,playerID,getGroupID());
Global.WORLD.addObject(projectile);
Player.setSoundEffect(pos,1500,-id,Guns.flamethrower.primarSound,false);
}

@Override
public void tryToAttack(boolean ignoreFriends)
{
//player into distance
Player p=Global.WORLD.getClosestPlayer(position,true);
if (p!=null && !p.PLAYER.skills.containsKey("invisible"))
	{
	destroyed=false;
	//auto-attack
	int dist=Trigonometry.twoPointSquaringDistance(position,p.PLAYER.position);
	if (!paralyzed && dist<(attackRange*attackRange)) 
		{
		if (charged) 
			{
			//cakanie
			if (delay>0) 
				{
				delay--;
				// The target position is re-read every tick, so the burst follows a moving player.
				dronShoot(position,p.PLAYER.position);
				}
			else charged=false;				
			}
		else
			{
			if (delay>=maxDelay) 
				{
				//nabite
				charged=true;
				}
			else 
				{
				delay++;
				//nabijanie
				Player.setSoundEffect(position,1500,-1,Sounds.MESSAGE,false);
				}
			}		
		}
	}
else 
	{
	if (!destroyed)
		{
		//denotify
		if (p!=null && p.PLAYER.skills.containsKey("invisible")) applyScript("skill talk 30 710");
		else applyScript("skill talk 30 708");
		destroyed=true;
		}
	}
}

@Override
public void setAnimationID()
{
if (energy>0) 
	{
	if (!left  && !right) animID=2330; 
	else 
		{
		if (paralyzed) animID=2330;
		else animID=2331;
		}
	}
else animID=2332;
}

@Override
public void applySkill(String[] val)
{
// Burn is dropped, so this drone is not affected by fire effects applied as skills.
if (val[1].equals("burn")) return;
super.applySkill(val);
}

}
