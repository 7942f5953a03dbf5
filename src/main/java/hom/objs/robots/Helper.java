/*
 * Large walking robot with a separate turret part. On its first tick it spawns a HelperTop and
 * attaches to it with a ride skill keyed by that object's id. If the ride skill is later missing,
 * it dies. Each tick it screens for a target, shoots through enemyShot when the target is within
 * range and can be hit, and walks using a signed movings step counter: positive means left,
 * negative means right. The counter is aimed at the target, or set to a random wander with a pause
 * between moves when there is no target.
 */
package hom.objs.robots;

import hom.Global;
import hom.LAN.events.DrawObj;
import hom.LAN.events.DrawObjAnimated;
import hom.LAN.events.DrawObjAnimatedArmed;
import hom.Obj;
import hom.Objs;
import hom.Trigonometry;
import hom.skills.SkillHoldWithGun;
import hom.skills.SkillRide;

import java.awt.Point;

public class Helper extends Robot
{
/**
 * timer is never used in the code shown.
 */
int timer=0;
boolean init=false;
int movings=0;
int moveDelay=0;

public Helper(Point pos)
{
super(pos);
maxEnergy=15000;
energy=maxEnergy;
width=96;
height=132;
movingTreshold=200;
decay=1;
animID=2453;
viewRange=600;
attackRange=500;
viewRange=1200;
}

@Override
public void modifyMoving()
{
walkSpeed=8;
jumpAcceleration=-7;
jumpLength=10;
}

@Override
public DrawObj getDrawEvent()
{
weapons.updateCurrentGun();
if (energy>0)  return new DrawObjAnimatedArmed(position.x,position.y+10,animID,animProgress,getSkills(),weapons.getDrawCurrentGun());
else return new DrawObjAnimated(position.x,position.y+10,animID,animProgress,getSkills());          
}

@Override
public void setAnimationID()
{
if (energy>0) 
	{
	if (!left  && !right) 
		{
		// Idle frame depends on facing; no frame is chosen here at zero energy, since die sets the
		// death frame.
		if (leftPosition()) animID=2453; 
		else animID=2454;
		}
	else 
		{
		if (left) animID=2451; 
		else animID=2452;
		}
	}
}

@Override
public void run()
{
if (!init)
	{
	if (!dead && !skills.containsKey("ride"))
		{
		// originID links the spawned top back to this walker.
		Obj o=Objs.getObj("HelperTop",position);
		o.originID=id;
		Global.WORLD.addObject(o);
		applyScript("skill ride "+o.id+" 0 -16 true;");
		}
	init=true;
	}
if (init && !skills.containsKey("ride"))
	{
	die();
	}


screenForTarget();
//auto-attack
if (targetObj!=null)
	{
	int dist=Trigonometry.twoPointDistance(position,targetObj.position);
	target=new Point(targetObj.position.x,targetObj.position.y);

	left=false; right=false;
	if (isAttackPossible(position,targetObj.position,true) && dist<attackRange && dist>attackRangeTreshold && targetObj.energy>0)
		{			
		target=new Point(targetObj.position.x,targetObj.position.y);
		enemyShot(dist);
		}
	if (targetObj==null)
		{
		int chanceToMove=Trigonometry.randInt(0,200);
		if (chanceToMove>170) screenForTarget();
		}

	
	if (targetObj!=null)
		{
		if (movings==0)
			{
			// Worked example: dx=200 with walkSpeed 8 gives 200/8=25, then 25/4*4=24 steps left;
			// the division truncates toward zero, so the count is a multiple of 4.
			if (Math.abs(position.x-targetObj.position.x)>movingTreshold)
				{
				movings=((position.x-targetObj.position.x)/walkSpeed)/4*4;
				}
			}
		else
			{
			// Walking stops once the boxes overlap or the target's position is inside this
			// walker's box.
			if (box.intersects(targetObj.box) || box.contains(targetObj.position)) 
				{
				movings=0;
				}
			}
		}
	}
else
	{
	if (movings==0 && moveDelay<=0) 
		{
		// Example: -150/8 = -18, and -18/4*4 = -16, which means 16 steps to the right.
		movings=Trigonometry.randInt(-200,200)/walkSpeed/4*4;
		moveDelay=Trigonometry.randInt(50, 70);
		}
	else moveDelay--;
	}

//kontrola prekazok
if (movings>0 && (testSpace(1) || testSpace(3))) movings=0;
// Blocked space cancels the move: checks 1 or 3 stop leftward walking, and checks 2 or 4 stop
// rightward walking.
if (movings<0 && (testSpace(2)  || testSpace(4))) movings=0;

if (movings!=0)
	{
	if (movings>0)
		{
		left=true; right=false; 
		movings--;		
		}
	if (movings<0)
		{
		right=true; left=false; 
		movings++;		

		}
	}
else
	{
	left=false; right=false; 
	}

super.run();
}

@Override
public void die()
{
// Sets up a non-looping death animation from frame 0 before the base death runs.
animID=2455;
animLoop=false;
animatioIncrease=true;
animProgress=0;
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
// super is not called, so any skill other than hold or ride is ignored; ride reads val[5] as a
// boolean.
if (val[1].equals("hold")) addSkill( new SkillHoldWithGun("hold",this,Integer.parseInt(val[2]),Integer.parseInt(val[3]),Integer.parseInt(val[4])));
if (val[1].equals("ride")) addSkill( new SkillRide("ride",this,Integer.parseInt(val[2]),Integer.parseInt(val[3]),Integer.parseInt(val[4]),Boolean.parseBoolean(val[5])));
}


@Override
public boolean isTangible()
{
// Not tangible.
return false;
}

@Override
public int getLayerDefault()
{
return 5;
}

}
