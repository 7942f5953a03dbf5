/*
 * Flying robot that hovers, charges while the nearest visible player is in range and fires through
 * dronShoot, which does nothing here and is overridden by the subclasses that shoot. Each tick run
 * calls tryToAttack before the base run, so the charge state in delay and charged carries over
 * from tick to tick. When no player is visible, or the closest one is invisible, it posts one talk
 * script, guarded by destroyed, and clears that guard once a player is seen again. Dying spawns an
 * explosion and turns gravity on.
 */
package hom.objs.robots;

import hom.Global;
import hom.Obj;
import hom.Player;
import hom.Sounds;
import hom.Trigonometry;
import hom.objs.misc.Explosion;
import hom.skills.SkillFollow;

import java.awt.Point;

public class Dron extends Robot
 {
/**
 * Counts up to maxDelay while charging, then back down to 0 after a shot.
 */
int delay=0; //odezva,cooldown zbrane
int maxDelay=50; //dlzka
/**
 * True during the cooldown that follows a shot.
 */
boolean charged=false;
/**
 * Latch so the lost-target talk script runs once per loss, not every tick.
 */
boolean destroyed=false;

public Dron(Point pos)
{
	super(pos);
	maxEnergy=500;
	energy=maxEnergy;
	width=20;
	height=20;
	movingTreshold=30;
	// Compared against a squared distance, so the limit is 316*316 = 99856.
	attackRange=316;
	attackRangeTreshold=30;
	decay=90;
	gravityOn=false;
	animID=2320;
	
	//skill follow
	applyScript("skill follow 6 150 100000");
}

@Override
public void modifyMoving()
{
	walkSpeed=3;
	jumpAcceleration=-7;
	jumpLength=10;
}

@Override
public boolean objCollisionCondition(Obj o, boolean tempFalling)
{
	// Only semisolid, non-ladder objects block it, and only while it is falling.
	if (o.isSemisolid() && tempFalling && !isSemipervasive() && !o.isLadder()) return true;
	return false;
}

@Override
public void setAnimationID()
{
	if (energy>0) 
	{
		if (!left  && !right) animID=2320; 
		else 
		{
			if (paralyzed) animID=2320;
			else animID=2321;
		}
	}
	else animID=2322;
}

@Override
public void run()
{
// Reset every tick; gravity comes back only while frozen or paralyzed.
gravityOn=false;
tryToAttack(false);
if (!dead)
	{
	if (skills.containsKey("freeze")) gravityOn=true;
	if (paralyzed) gravityOn=true;	
	}
super.run();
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
	// Cycle with maxDelay 50: ticks 1-50 raise delay to 50, tick 51 shoots and sets charged, ticks
	// 52-101 lower delay to 0, and tick 102 clears charged, so one shot every 102 ticks.
	if (!paralyzed && dist<(attackRange*attackRange)) 
		{
		if (charged) 
			{
			//cakanie
			if (delay>0) delay--;
			else charged=false;				
			}
		else
			{
			if (delay>=maxDelay) 
				{
				//nabite
				dronShoot(position,p.PLAYER.position);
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
public void die()
{
gravityOn=true;
Global.WORLD.addObject(new Explosion(position,300,125,1200,60,20,playerID,originID,getGroupID(),6,true));
super.die();
}

@Override
public void collide()
{
}


@Override
public int getDamageBySkill(int skillID)
{
if (skillID==1) return 3; //fire					
if (skillID==13) return 3; //fire charging
if (skillID==24 || skillID==25) return 4; //ammo shock
return 0;
}

@Override
public void applySkill(String[] val) 
{
super.applySkill(val);	
// Runs after super.applySkill; the three follow parameters are read from val[2] to val[4], and a
// non-numeric value throws NumberFormatException.
if (val[1].equals("follow")) addSkill( new SkillFollow("follow",this,Integer.parseInt(val[2]),Integer.parseInt(val[3]),Integer.parseInt(val[4])));
}


public void dronShoot(Point fromPos,Point toPos)	{}

@Override
public int getTimeToRespawn()
{
return 6000;
}

}
