/*
 * Drone that fires the electrogun primary projectile at its target and ignores the shock skill.
 */
package hom.objs.robots;

import hom.Global;
import hom.Guns;
import hom.Objs;
import hom.Player;
import hom.Trigonometry;
import hom.objs.projectile.Projectile;

import java.awt.Point;

public class DronElectric extends Dron
{
public DronElectric(Point pos)
{
super(pos);
maxEnergy=500;
energy=maxEnergy;
movingTreshold=30;
attackRange=316;
attackRangeTreshold=30;
maxDelay=50;
}

@Override
public void dronShoot(Point fromPos,Point toPos)
{
int targetAngle=Trigonometry.getAngle(fromPos,toPos);

// The projectile spawns 20 units out along the aim angle instead of at the drone's own position.
Point pos=Trigonometry.pointOnCircle(fromPos,20,targetAngle);
Projectile projectile=(Projectile)Objs.getObj(Guns.electrogun.primarModeClassName,pos);
projectile.setProjectile(Guns.electrogun.primarDuration,Guns.electrogun.primarSpeed,targetAngle,originID,playerID,getGroupID());
Global.WORLD.addObject(projectile);
Player.setSoundEffect(pos,1500,-id,Guns.electrogun.primarSound,false);
}

@Override
public void applySkill(String[] val)
{
// Shock is dropped before it reaches any parent handler.
if (val[1].equals("shock")) return;
super.applySkill(val);
}

}
