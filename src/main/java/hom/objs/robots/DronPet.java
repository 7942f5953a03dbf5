/*
 * Claimable pet drone. It starts paralyzed and usable while mode is above 0. Using it binds it to
 * the nearest player who has no pet: that player gets a pet skill with this drone's id, the drone
 * takes that player's ID as its owner, and it unfreezes. Once active it looks for targets by
 * casting one ray per tick toward a random view point. It attacks objects from its listed enemy
 * groups that belong to another owner, using Dron's charge cycle with maxDelay 25 (one shot every
 * 52 ticks). A follow skill is routed to SkillFollowPet instead of SkillFollow.
 */
package hom.objs.robots;

import hom.Block;
import hom.Global;
import hom.Guns;
import hom.Obj;
import hom.Objs;
import hom.Player;
import hom.Sounds;
import hom.Trigonometry;
import hom.objs.projectile.Projectile;
import hom.skills.SkillFollowPet;
import hom.skills.SkillPlayerColor;

import java.awt.Point;
import java.util.HashSet;

public class DronPet extends Dron
 {

public DronPet(Point pos)
{
super(pos);
maxEnergy=2500;
energy=maxEnergy;
movingTreshold=30;
viewRange=1200;
attackRange=316;
attackRangeTreshold=30;
maxDelay=25;
// Stays inert until useDron clears this.
paralyzed=true;
animID=2340;
decayOn=true;
applyScript("skill player_color");
applyScript("skill regeneration 10 -1 2");
// These groups are what isObjEnemy matches against.
addGroupToEnemyList(0);
addGroupToEnemyList(2);
addGroupToEnemyList(3);
addGroupToEnemyList(4);
addGroupToEnemyList(6);
}

@Override
public void setAnimationID()
{
if (energy>0) 
	{
	if (!left  && !right) animID=2340; 
	else 
		{
		if (paralyzed) animID=2340;
		else animID=2341;
		}
	}
else animID=2342;
}

@Override
public boolean use()
{
if (!dead)
	{
	// mode above 0 marks the pet as still unclaimed; useDron sets it to 0, so later uses only
	// return true.
	if (mode>0)
		{
		Player.setSoundEffect(position,500,id,Sounds.MESSAGE,true);
		useDron();
		}
	}
return true;
}

private void useDron()
{
Player p=Global.WORLD.getClosestPlayer(position,true);
if (p!=null && p.PLAYER!=null)
	{
	if (!p.PLAYER.containSkill("pet"))
		{
		// The pet skill carries this drone's id; the owner ID is cast to byte, so IDs outside
		// -128..127 wrap.
		p.PLAYER.applyScript("skill pet "+id+" !");
		playerID=(byte)p.ID;
		mode=0;
		paralyzed=false;
		}
	else
		{
		//nemoze pouzit (uz ma peta)
		p.PLAYER.applyScript("skill talk 30 631");
		}
	}
}

@Override
public boolean isObjEnemy(Obj o)
{
// Objects with the same owner are never enemies, even if their group is listed.
if (o.playerID!=playerID) 
	{
	for (Byte enemyID: enemyGroupID) if (o.getGroupID()==enemyID) return true;
	return false;
	}
return false;
}

@Override
public void enemyFound()
{
applyScript("skill talk 30 707");
}

@Override
public void tryToAttack(boolean ignoreFriends)
{
// Unlike Dron, there is no lost-target talk; a paralyzed or unclaimed pet does nothing.
if (!paralyzed)
	{
	screenForTarget();
	//auto-attack
	if (targetObj!=null)
		{
		int dist=Trigonometry.twoPointSquaringDistance(position,targetObj.position);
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
					dronShoot(position,targetObj.position);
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
	}
}

@Override
public boolean showUseHint()
{
if (mode>0) return true;
return false;
}

@Override
public byte getGroupID()
{
// Always group 0, so its projectiles also carry group 0.
return 0;
}

@Override
public void die()
{
super.die();
// Set after super.die, so the value stands once the base death handling has finished.
decayOn=true;
}



@Override
public int getTimeToRespawn()
{
return 1000;
}

@Override
public void screenForTarget()
{
// View points are built lazily on first use with viewRange 1200.
if (viewPoints==null) initViewPoints(viewRange);
if (targetObj!=null && targetObj.dead) targetObj=null;
if (targetObj==null && viewPoints!=null && viewPoints.size()>0)
	{
	// View points are offsets from the drone, so they are added to position; only one random ray
	// is cast per tick, so finding a target can take several ticks.
	Point p=viewPoints.get(Trigonometry.randInt(0,viewPoints.size()-1));
	HashSet<Block> rayBlocks=Global.WORLD.ground.getRayBlocksThick(position,new Point(p.x+position.x,p.y+position.y),new HashSet<Block>(),false);
	tryToSetTarget(rayBlocks);
	}
}

@Override
public void dronShoot(Point fromPos,Point toPos)
{
int targetAngle=Trigonometry.getAngle(fromPos,toPos);

Point pos=Trigonometry.pointOnCircle(fromPos,20,targetAngle);
Projectile projectile=(Projectile)Objs.getObj(Guns.electrogun.primarModeClassName,pos);
projectile.setProjectile(Guns.electrogun.primarDuration,Guns.electrogun.primarSpeed,targetAngle,originID,playerID,getGroupID());
Global.WORLD.addObject(projectile);
Player.setSoundEffect(pos,1500,-id,Guns.electrogun.primarSound,false);
}

@Override
public void applySkill(String[] val) 
{
// player_color falls through to super; follow returns early so the parent's plain SkillFollow is
// not added as well.
if (val[1].equals("shock")) return;
if (val[1].equals("player_color")) addSkill( new SkillPlayerColor("player_color",this));
if (val[1].equals("follow")) 
	{
	System.out.println("follow for pet >>> SkillFollowPet");
	addSkill( new SkillFollowPet("follow",this,Integer.parseInt(val[2]),Integer.parseInt(val[3]),Integer.parseInt(val[4])));
	return;
	}
super.applySkill(val);
}

}
