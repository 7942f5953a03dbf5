/*
 * Directly steered drone. The goX and stopX methods set four direction flags, and run replaces the
 * whole base tick: it never calls super.run, so Dron's automatic tryToAttack does not run. Each
 * tick it toggles a shine skill depending on whether the block it is in has light sources, moves
 * by walkSpeed on both axes, and fires electrogun projectiles at target while a fire flag is set.
 * A control skill binds it either to the nearest player or to an explicit id.
 */
package hom.objs.robots;

import hom.Block;
import hom.Global;
import hom.Guns;
import hom.Objs;
import hom.Player;
import hom.Sounds;
import hom.Trigonometry;
import hom.objs.projectile.Projectile;
import hom.skills.SkillPlayerControl;

import java.awt.Point;

public class DronPlayer extends Dron
{
public DronPlayer(Point pos)
{
super(pos);
maxEnergy=500;
energy=maxEnergy;
movingTreshold=30;
attackRange=316;
attackRangeTreshold=30;
maxDelay=50;
// Ends the follow skill that the Dron constructor requested, if it was added, so the drone only
// moves under control.
if (skills.containsKey("follow")) skills.get("follow").terminateSkill();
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
public void shotPrimary()
{
// No charge delay applies here, so a projectile spawns on every tick the fire flag is held while
// mode is nonzero.
if (mode!=0 && !paralyzed) dronShoot(position,target);
}

@Override
public void shotSecondary()
{
System.out.println("dron shotSecondary");
if (mode!=0 && !paralyzed) dronShoot(position,target);
}

@Override
public void die()
{
if (skills.containsKey("shine")) skills.get("shine").terminateSkill();
super.die();
}

@Override
public void run()
{
//shine only where the block has no light source
Block b=Global.WORLD.ground.getBlockByPos(position);
if (b!=null)
	{
	// Each branch checks the skill first, so the sound plays only when shine actually switches on
	// or off.
	if (b.sources.size()>0) 
		{
		if (skills.containsKey("shine")) 
			{
			skills.get("shine").terminateSkill();
			Player.setSoundEffect(position,700,-1,Sounds.MESSAGE,true);
			}
		}
	else
		{
		if (!skills.containsKey("shine")) 
			{
			applyScript("skill shine 100 -1 -1 3");
			Player.setSoundEffect(position,700,-1,Sounds.MESSAGE,true);
			}
		}
	}
	
	
// Unlike Dron, being paralyzed does not turn gravity on here; only freeze does.
gravityOn=false;
if (!dead)
	{
	if (skills.containsKey("freeze")) gravityOn=true;
	}
weapons.run();
runAnimationProgress(); 
int xmove=0;
int ymove=0; 
               
// If opposite flags are both set, right beats left and down beats up.
if (left) xmove=-walkSpeed;           
if (right) xmove=walkSpeed;
if (up) ymove=-walkSpeed;
if (down) ymove=walkSpeed;

testMapCollision(xmove,ymove,false);
if (primaryFire) shotPrimary();
if (secondaryFire) shotSecondary();
if (gravityOn) falling=testFalling(Global.GRAVITY);
stop=false; 
move();
runSkills();
}

@Override
public void goLeft()
{
left=true;
}

@Override
public void goRight()
{
right=true;
}

@Override
public void goUp()
{
up=true;
}

@Override
public void goDown()
{
down=true;
}

@Override
public boolean stopLeft()
{
left=false;
return true;
}

@Override
public boolean stopRight()
{
right=false;
return true;
}

@Override
public boolean stopUp()
{
up=false;
return true;
}

@Override
public boolean stopDown()
{
down=false;
return true;
}

@Override
public boolean playerCollide()
{
return false;
}

/**
 * Weapon switching is disabled.
 */
@Override
public void changeWeaponNext() 
{
}

@Override
public void changeWeaponPrevious() 
{
}

@Override
public void applySkill(String[] val)
{
if (val[1].equals("shock")) return;
super.applySkill(val);
// val[2] is either the word player, which binds to the nearest player, or a numeric id; any other
// text throws NumberFormatException.
if (val[1].equals("control")) 
	{
	if (val[2].equals("player"))
		{
		Player p=Global.WORLD.getClosestPlayer(position,true);
		if (p!=null && p.PLAYER!=null)
			{
			addSkill(new SkillPlayerControl("control",this,p.PLAYER.id));
			}			
		}
	else addSkill(new SkillPlayerControl("control",this,Integer.parseInt(val[2])));
	}
}

}
