/*
 * A turret that finds living objects, charges, and fires electrogun projectiles at them. Each
 * run() with energy above zero casts one ray toward a random block from a precomputed ellipse
 * around the coil. It adds living objects found on the ray's blocks to targetObjs and drops dead
 * ones or those in its own group. While targets exist, it counts delay up to maxDelay to charge,
 * then fires at every target within attackRange and discharges. Below half energy it smokes, and
 * it also alternates between idle and shock phases.
 */
package hom.objs.machines;

import hom.Block;
import hom.Global;
import hom.Ground;
import hom.Guns;
import hom.LAN.events.DrawObj;
import hom.Obj;
import hom.Objs;
import hom.Player;
import hom.Sounds;
import hom.Trigonometry;
import hom.objs.projectile.Projectile;
import hom.skills.SkillBurn;
import hom.skills.SkillModified;
import hom.skills.SkillShine;
import hom.skills.SkillShock;
import hom.skills.SkillSmoke;

import java.awt.Point;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

public class TeslaCoil extends Obj{
	  /**
	   * Ticks left in the current idle or shock phase.
	   */
	  int duration=0;
	  int delay=0;
	  /**
	   * Number of charging ticks before a shot; at one tick per run(), a full charge takes 90
	   * runs.
	   */
	  int maxDelay=90;
	  boolean charged=false;
	  public int attackRange=700;
	  /**
	   * Block offsets relative to the coil's block centre, built on the first scan.
	   */
	  public ArrayList<Point> viewPoints=null;
	  /**
	   * Kept across runs, so once an object is seen it stays a target until it dies or shares the
	   * coil's group.
	   */
	  public HashSet<Obj> targetObjs=new HashSet<Obj>();
	  
	  public TeslaCoil(Point pos){
		    super(pos);
		    width=38;height=118;
		    maxEnergy=200;
		    energy=maxEnergy;
		    decay=90;
		    decayOn=false;
	  }
	  
	  public void initViewPoints(int range){
		  	Point pos=Ground.positionToBlockCentre(position);
			viewPoints =new ArrayList<Point>();
			
			HashSet<Point> points=Ground.getEllipseBlocksPositions(position, range, range);
			for(Point p:points)
				viewPoints.add(new Point(p.x-pos.x,p.y-pos.y));
		  
	  }
	  
	  public void screenForTarget(){
			if(viewPoints==null)initViewPoints(attackRange);
			
			if(targetObjs.size()>0){
				Iterator<Obj>itr=targetObjs.iterator();
				while(itr.hasNext()){
					Obj o=itr.next();
					if(o.dead || o.getGroupID()==getGroupID())itr.remove();
				}
			}
			
			if(viewPoints!=null && viewPoints.size()>0){						
				// Only one random ray is cast per run, so a target may take several runs to be
				// spotted.
				Point p=viewPoints.get(Trigonometry.randInt(0, viewPoints.size()-1));	
				HashSet<Block> rayBlocks=Global.WORLD.ground.getRayBlocksThick(position, new Point(p.x+position.x,p.y+position.y),new HashSet<Block>(),false);
				tryToSetTargets(rayBlocks);
			}
	  }
	  	
		public void tryToSetTargets(HashSet<Block> viewedBlocks){
			for(Block b:viewedBlocks){
				if(b.getObjsSize()>0)for(Obj o:b.getObjs()){
					// Only living objects other than the coil that are not yet listed are added.
					if(!targetObjs.contains(o) && o!=this && !o.dead && o.living){
						targetObjs.add(o);
					}
				}			
			}
		}
		
		public void run(){
			if(energy>0){
				// Smoke starts below half energy; for example, 99 of 200 gives 0.495.
				float enRatio=(float)energy/maxEnergy;
				if(enRatio<0.5){
					applyScript("skill smoke 1 1");
				}
				screenForTarget();
				
				if(targetObjs.size()>0){
					System.out.println("Tesla coil targetObjs.size() "+targetObjs.size());
					if(!charged){						
						// The charge sound plays only on the first charging tick.
						if(delay==0){							
							Player.setSoundEffect(position,1500,-1, Sounds.CHARGE, true);
							System.out.println("Start charging.... ");
						}
						delay++;
						if(delay>=maxDelay){
							charged=true;
							delay=0;
							System.out.println("Charget.... ");
						}
						// The shine from the last shot is removed once charging passes its second
						// tick.
						if(delay>2)skills.remove("shine");
					}else{
						boolean finished=false;
						for(Obj o:targetObjs){
							int dist=Trigonometry.twoPointSquaringDistance(position, o.position);
							
							// Distance is compared in squared units; 700 gives 490000. A paralyzed
							// coil fires at nobody and stays charged.
							if(!paralyzed && dist<(attackRange*attackRange) ){
								applyScript("skill shine 120  -1 -1 3");
								System.out.println("Tesla coil targetObj "+o.getName());
								// Shots leave from 50 pixels above the coil's position.
								shoot(new Point(position.x,position.y-50),o.position);
								finished=true;
							}
						}
						// The charge is spent only if at least one shot was fired; otherwise the
						// coil stays charged and fires as soon as a target comes in range.
						if(finished){
							System.out.println("Done.... ");
							charged=false;
						}
					}
				}
	
				// Independently of targeting, duration alternates between an idle phase of 10 to
				// 32 ticks and a shock of 6 to 12 ticks.
				if(duration<=0){
					if(mode!=0){
						mode=0;//off
						duration=Trigonometry.randInt(10, 32);
					}else{
						duration=Trigonometry.randInt(6, 12);
						applyScript("skill shock "+duration+" "+duration+" -1");
						mode=1;//shining
					}
				}else duration--;
				


			}
			super.run();
		}

		public void shoot(Point fromPos,Point toPos){
			int targetAngle=Trigonometry.getAngle(fromPos,toPos);
			// The projectile spawns 20 pixels along the aim line from fromPos.
			Point pos=Trigonometry.pointOnCircle(fromPos, 20,targetAngle);
			Projectile projectile=(Projectile) Objs.getObj(Guns.electrogun.primarModeClassName,pos);
			// Projectile life is ten times the electrogun's primary duration, and the coil's
			// origin, player and group are passed on to it.
			projectile.setProjectile(Guns.electrogun.primarDuration*10,Guns.electrogun.primarSpeed,targetAngle,originID,playerID,getGroupID());					
			Global.WORLD.addObject(projectile);
			Player.setSoundEffect(pos, 1500,-id, Guns.electrogun.primarSound, false);
		}	  
	  
	  public boolean showUseHint(){return true;}
	  
	  public DrawObj getDrawEvent(){
		  if(dead)return new DrawObj(position.x,position.y-2,4027,getSkills());//broken
		  else return new DrawObj(position.x,position.y-2,4026,getSkills());
	  }
	  
	  public int getLayerDefault(){return -2;}//under player
	  public boolean isTangible(){
		  if(dead)return false;
		  else return true;
	  }
	  
	  public void die(){
		  super.die();
		  // Dying adds a burn with duration and start time 15, credited to playerID.
		  applyScript("skill burn 15 15 "+playerID);
	  }
	  
	  public void applySkill(String[] val){
		  super.applySkill(val);
		  if(val[1].equals("modified"))addSkill(new SkillModified(val[1],this,Integer.parseInt(val[2]),Integer.parseInt(val[3]),Byte.parseByte(val[4]),Byte.parseByte(val[5])));//int skillDuration,int skillStartTime ,byte modifiedObjIDReference,byte modifyingObjIDReference
		  if(val[1].equals("shock"))addSkill(new SkillShock(val[1],this,Integer.parseInt(val[2]),Integer.parseInt(val[3]),Byte.parseByte(val[4])));//int skillDuration,int skillStartTime,byte originPlayerID
		  if(val[1].equals("shine"))addSkill(new SkillShine(val[1],this,Integer.parseInt(val[2]),Integer.parseInt(val[3]),Integer.parseInt(val[4]),Integer.parseInt(val[5])));
		  if(val[1].equals("smoke"))addSkill(new SkillSmoke(val[1],this,Integer.parseInt(val[2]),Integer.parseInt(val[3])));//int skillDuration,int skillStartTime)
	
		  // A burn cancels an active freeze instead of starting. Otherwise a new burn starts, or
		  // an existing one is lengthened and its owner is replaced.
		  if(val[1].equals("burn")){	
			  if(skills.containsKey("freeze"))skills.get("freeze").terminateSkill();
			  else if(!skills.containsKey("burn"))addSkill(new SkillBurn(val[1],this,Integer.parseInt(val[2]),Integer.parseInt(val[3]),Byte.parseByte(val[4])));//int skillDuration,int skillStartTime,byte originPlayerID
			  else {
				  SkillBurn burn=(SkillBurn)skills.get("burn");
				  // Stacking adds to the remaining time and resets maxDuration to match; for
				  // example, 5 left plus 15 gives 20 for both.
				  burn.duration+=Integer.parseInt(val[2]);//addToExisting
				  burn.maxDuration=burn.duration;
				  burn.originPlayerID=Byte.parseByte(val[4]);
				  
			  }
		  }	  
	  }
}
