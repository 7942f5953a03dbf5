/*
 * A ball that, while not held, moves velocity/2 units along its angle each tick and bounces off
 * map tiles and objects. A map hit reflects the angle through getCollAngle. An object hit checks
 * whether the object belongs to a player; if so, where the ball meets it relative to its middle
 * half bends the bounce by 22 degrees. A bounce that changes the angle damages a non-immortal
 * target and credits score. shoot fires an electrogun primary projectile toward a point.
 */
package hom.objs.minigames;

import hom.Global;
import hom.Guns;
import hom.LAN.events.DrawObj;
import hom.Obj;
import hom.Objs;
import hom.Player;
import hom.Sounds;
import hom.Trigonometry;
import hom.objs.misc.Explosion;
import hom.objs.projectile.Projectile;

import java.awt.Point;
import java.util.HashSet;

public class ArkanoidBall extends Projectile {

	public ArkanoidBall(Point pos) {
		super(pos);
		width=8;
		height=8;
		maxEnergy=50;
		energy=maxEnergy;
	
		decay=0;
		duration=100;
		immortal=true;
		applyScript("skill shine 80 -1 -1 3");
		
		velocity=15;
		angle=Trigonometry.randInt(250, 290);
		// An exact 270 is bumped to 271, so the start angle lies in 250..290 but is never 270.
		if(angle==270)angle++;
	}

	@Override
	public int takeDamage(Obj o) {
		return 10;
	}
	
	@Override
	public void run() {
		
		if(!holded) {
			newPosition=new Point(position.x,position.y);
			
			// The step is half the velocity: with velocity 15, integer division gives 7 units per
			// tick.
			Point movePos=Trigonometry.pointOnCircle(position, velocity/2, angle);
			Point colPos=testMapCollision(movePos.x-position.x,movePos.y-position.y,false);
			// A null colPos means no map tile was hit, so only objects are tested.
			if(colPos==null) {
				int oldAngle=angle;
				
				//collision with objects bounds:
				HashSet<Obj> interactingObjs=getCollidingObjs();
				for(Obj o: interactingObjs) {
				// Objects from the same origin and intangible ones are skipped. Because of the
				// break below, only the first qualifying object is handled each tick.
				if(originID!=o.originID&&o.isTangible()){
					// Setting mode to 0 makes the hit object's next draw event return its hit
					// sprite.
					o.mode=0;
					
					boolean plColl=false;
					for(Player p:Global.WORLD.getPlayers()) {
						if(p.PLAYER.equals(o))plColl=true;
					}
					
					if(plColl) {
						// A hit inside the middle half (within width/4 of the centre) bounces
						// plainly. For example, a 60-wide paddle at x=100 has the band 86..114.
						if(newPosition.x>o.position.x-(o.width/4)&&newPosition.x<o.position.x+(o.width/4)) {
							angle=getObjCollAngle(angle,o);
						}else{
							int a;
							if(newPosition.x<=o.position.x-(o.width/4)) {
								a=getObjCollAngle(angle,o);
								// Left of the band, a bounce angle of 225 or more is reduced by
								// 22. Right of the band, an angle in 181..315 is raised by 22.
								if(a>=225)angle=a-22; else angle=a;
							}
							if(newPosition.x>=o.position.x+(o.width/4)) {
								a=getObjCollAngle(angle,o);
								if(a>180&&a<=315)angle=a+22;else angle=a;
							}
						}
						Player.setSoundEffect(position,1000,id,Sounds.MESSAGE,false);
					}else{
						angle=getObjCollAngle(angle,o);
						Player.setSoundEffect(position,1000,id,Sounds.BUM,false);
					}
					
					// Damage and score only follow a real change of direction, so a contact that
					// leaves the angle unchanged does not hurt the target.
					if(angle!=oldAngle) {
						if(!o.immortal){
							o.processDamage(this,newPosition);
							processFragsAndScore(o);
						}
					}
					newPosition=Trigonometry.pointOnCircle(position, velocity/2, angle);
					break;
				}
			}	
			}else{
				int oldAngle=angle;
				
				angle=getCollAngle(angle,colPos,false);
				// If the ball has not moved and the bounce kept the same angle, newPosition is set
				// half a step in the opposite direction so the ball does not stay stuck on the
				// tile.
				if(position.x==newPosition.x&&position.y==newPosition.y&&angle==oldAngle) {
					newPosition=Trigonometry.pointOnCircle(position, velocity/2, (angle+180)%360); //offset
				}
				Player.setSoundEffect(position,1000,id,Sounds.BUM,false);
			}
		
		}
		// move runs every tick, even while the ball is held.
		move();
	}
	
	
	public void shoot(Point fromPos,Point toPos) {

		int targetAngle=Trigonometry.getAngle(fromPos,toPos);
		// The projectile spawns 20 units out along the aim line from fromPos.
		Point pos=Trigonometry.pointOnCircle(fromPos, 20, targetAngle);
		Projectile projectile=(Projectile)Objs.getObj(Guns.electrogun.primarModeClassName,pos);
		projectile.setProjectile(Guns.electrogun.primarDuration,Guns.electrogun.primarSpeed,targetAngle,originID,playerID,getGroupID());
		Global.WORLD.addObject(projectile);
		Player.setSoundEffect(pos,1500,-id,Guns.electrogun.primarSound,false);
		
	}
	
	
	@Override
	public DrawObj getDrawEvent() {
		return new DrawObj(position.x,position.y,60,getSkills());
	}
	
	@Override
	public void die() {
		Global.WORLD.addObject(new Explosion(position,150,150,1000,60,10,playerID,originID,getGroupID(),9,true));
		super.die();
	}
	
	@Override
	public boolean isSemipervasive() {
		return true;
	}
	
	@Override
	public boolean isTangible() {
		return false;
	}
	
	
	@Override
	public void applySkill(String[] val) {
		super.applySkill(val);
		
	}
	
	@Override
	public Integer getLayerPos() {
		// While held, the ball draws on layer 4 and reports that a use hint should show.
		if(holded)return 4;
		return super.getLayerPos();
	}
	
	@Override
	public boolean showUseHint() {
		return holded;
	}
	
	
}
