/*
 * Turret part that rides on Helper. It carries a turret shotgun with 10000 shells and calls
 * tryToAttack(true) before the base run on every tick. It draws nothing once dead. On death it
 * spawns an explosion and scatters AshBig projectiles from some of its blocks.
 */
package hom.objs.robots;

import hom.Block;
import hom.Global;
import hom.Guns;
import hom.LAN.events.DrawObj;
import hom.Trigonometry;
import hom.objs.misc.Explosion;
import hom.objs.projectile.AshBig;

import java.awt.Point;

public class HelperTop extends Robot
{
int tex_idle=2350;

public HelperTop(Point pos)
{
super(pos);
maxEnergy=1000;
energy=maxEnergy;
width=48;
height=58;
movingTreshold=30;
weapons.addWeapon(Guns.turret_shotgun);
weapons.addAmmo("shell",10000);
viewRange=600;
attackRange=500;
// With a threshold of 0 there is no minimum distance for attacking.
attackRangeTreshold=0;

}

@Override
public void modifyMoving()
{
walkSpeed=2;
jumpAcceleration=-7;
jumpLength=10;
}

@Override
public void run()
{
tryToAttack(true);
super.run();
}

@Override
public DrawObj getDrawEvent()
{
if (dead) return null;
else return super.getDrawEvent();
}

@Override
public void setAnimationID()
{
// Every branch picks tex_idle, so the turret has a single frame.
if (energy>0) 
	{
	if (!left  && !right) 
		{
		if (leftPosition()) animID=tex_idle; 
		else animID=tex_idle;
		}
	else 
		{
		if (leftPosition()) animID=tex_idle;
		else animID=tex_idle;
		}
	}
}

@Override
public void die()
{
Global.WORLD.addObject(new Explosion(position,150,100,1200,60,20,playerID,originID,getGroupID(),6,true));
// Each block independently spawns ash when randInt(0,1) returns 0, placed up to 10 units off in
// each axis with an angle between 90 and 450.
for (Block b: objBlocks) if (Trigonometry.randInt(0,1)==0) 
	{
	AshBig p=new AshBig(new Point(b.position.x+ Trigonometry.randInt(-10,10),b.position.y+ Trigonometry.randInt(-10,10)));
	p.setProjectile(5,15,Trigonometry.randInt(90,450),originID,playerID,getGroupID());
	Global.WORLD.addObject(p);
	}	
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

}
