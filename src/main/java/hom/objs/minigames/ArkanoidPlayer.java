/*
 * Runs an Arkanoid round as a paddle robot. After a 25-tick delay it saves and zeroes the score,
 * then starts level 1, which spawns three life markers. loadingScene then adds one brick per tick
 * to a 10 by 6 grid. Once loading finishes, a ball held on the paddle is spawned. Each tick the
 * paddle adds the score of one dead brick, moves to the next level when no bricks remain, and
 * spends a life when the ball object is gone. With no lives left it ends through escape, which
 * clears the scene and restores the saved score.
 */
package hom.objs.minigames;

import hom.Global;
import hom.LAN.events.DrawObj;
import hom.Obj;
import hom.Objs;
import hom.Player;
import hom.Trigonometry;
import hom.objs.projectile.Projectile;
import hom.objs.robots.Robot;
import hom.skills.SkillPlayerControl;

import java.awt.Point;
import java.util.ArrayList;

public class ArkanoidPlayer extends Robot {

	boolean init=false;
	
	/**
	 * A value of -1 means no ball is in play; the round logic in run is skipped until one is
	 * spawned.
	 */
	int ballID=-1;
	int storeScore=0;
	
	/**
	 * Lives are used up from index 0 onward.
	 */
	ArrayList<Obj> lifeList=new ArrayList<Obj>();
	ArrayList<Obj> bricks=new ArrayList<Obj>();
	/**
	 * initLoading raises this. Each level adds 5 to ball velocity and makes strong bricks more
	 * likely.
	 */
	int level=0;
	
	boolean sceneLoading=false;
	int loadingProgress=0;
	
	int initWait=25;
	boolean first=false;
	
	public ArkanoidPlayer(Point pos) {
		super(pos);
		width=60;
		maxEnergy=500;	
		energy=maxEnergy;
		attackRange=316;
		attackRangeTreshold=30;
	}
	
	@Override
	public void die() {
	}

	@Override
	public DrawObj getDrawEvent() {
		if(mode==0){
			mode=1;
			return new DrawObj(position.x,position.y,6041,getSkills());
		}else return new DrawObj(position.x,position.y,6040,getSkills());
	}

	@Override
	public boolean isSolid() {
		return false;
	}

	@Override
	public void run() {
		if(initWait<1) {
		
			if(!first) {
				level=0;
				storeScore=getObjScore();
				setObjScore(0);
				initLoading();
				first=true;
			}
			
			if(sceneLoading)loadingScene();
			else {
				
				if(ballID>-1) {
					if(lifeList.size()>0) {
						gravityOn=false;
						Obj o=Global.WORLD.getObjByID(ballID);
						// A null from getObjByID means the ball object no longer exists, which is
						// treated as a lost ball.
						if(o!=null) {
							
							// collect the score of one destroyed brick per tick
							for(Obj b:bricks) {
								if(b.dead) {
									setObjScore(getObjScore()+b.getScore());
									// The break right after remove keeps the for-each from
									// throwing ConcurrentModificationException. It also limits
									// scoring to one brick per tick.
									bricks.remove(b);
									break;
								}
							}
							
							if(bricks.size()==0) {
								System.out.println("STAGE COPLETED: "+getName());
								// initLoading raises the level and clears the old ball and bricks.
								// Clearing init makes a new ball spawn once the new bricks have
								// loaded.
								initLoading();
								init=false;								
							}
						}else{
							init=false;
							// Losing the ball costs the first life marker. With init false, the
							// next tick spawns a new ball.
							Obj l=lifeList.remove(0);
							l.die();
						}
						
						// When the last life is gone, init is set so no ball spawns. The next tick
						// finds lifeList empty and takes the game-over branch.
						if(lifeList.size()==0) init=true;
						
					}else{
						System.out.println("GAME OVER: "+getName());
						escape();
						// Resetting ballID stops the game-over branch from running again on later
						// ticks.
						ballID=-1;
						for(Obj o:bricks) {
							o.die();
						}
						bricks.clear();
					}
				}
				
				if(!init) {
					// A ball is created only while no hold skill exists. The hold script takes the
					// new ball's id and the offsets 0 -16 0.
					if(!skills.containsKey("hold")) {
						Projectile o=(Projectile)Objs.getObj("ArkanoidBall",position);
						// At level 1 this raises the base velocity from 15 to 20, so the ball
						// moves 10 units per tick.
						o.velocity+=level*5;
						Global.WORLD.addObject(o);
						applyScript("skill hold "+o.id+" 0 -16 0;");
						ballID=o.id;
					}
					
					init=true;
				}
			}
			
			int xmove=0;
			int ymove=0;
			// goUp and goDown set nothing, so only horizontal movement happens.
			if(left)xmove=-walkSpeed;
			if(right)xmove=walkSpeed;
			if(up)ymove=-walkSpeed;
			if(down)ymove=walkSpeed;
			
			testMapCollision(xmove,ymove,false);
			if(primaryFire)shotPrimary();
			if(secondaryFire)shotSecondary();
			stop=false;
		
			move();
			runSkills();
		}else initWait--;
	}
	
	private void cleanScene(boolean exit) {
			// Only exit also removes the life markers. A level change keeps the remaining lives.
			Obj o=Global.WORLD.getObjByID(ballID);
			if(o!=null)o.dead=true;
			
			if(exit) {
				for(Obj l:lifeList) {
					l.dead=true;
				}
				lifeList.clear();
			}	
			
			for(Obj b:bricks) {
				b.dead=true;
			}
			bricks.clear();
		
	}
	
	private void initLoading() {
		// run sets level to 0 before the first call, so this increment makes the first call level
		// 1, which spawns the three lives.
		level++;
		
		if(level==1) {
			lifeList.add(Global.WORLD.addObject(Objs.getObj("ArkanoidLife",new Point(-200,200))));
			lifeList.add(Global.WORLD.addObject(Objs.getObj("ArkanoidLife",new Point(-160,200))));
			lifeList.add(Global.WORLD.addObject(Objs.getObj("ArkanoidLife",new Point(-120,200))));
		}else{ //else if level>1
			cleanScene(false);
		}
				
		sceneLoading=true;
		loadingProgress=0;
		
	}
	
	private void loadingScene() {
		
		// adds one brick per call until the 10x6 grid is complete
		int stage=0;
		// stage numbers the cells x-major (x*6+y), and only the cell equal to loadingProgress is
		// built. For example, progress 7 builds x=1, y=1 at (-170,-300). Sixty calls fill the
		// grid, and the 61st clears sceneLoading.
		for(int x=0;x<10;x++) {
			for(int y=0;y<6;y++) {
				if(stage==loadingProgress) {				
					Obj i=Objs.getObj("ArkanoidBrick",new Point(-210+(x*40),-320+(y*20)));
					// A brick gets 20 energy when randInt(0,10) is below level. At level 1 only a
					// roll of 0 does this; from level 11 every roll does.
					if(Trigonometry.randInt(0, 10)<level) {
						i.maxEnergy=20;
						i.energy=i.maxEnergy;
					}
					bricks.add(Global.WORLD.addObject(i));
					
					loadingProgress++;
					return;
				}
				stage++;
			}
		}
		
		sceneLoading=false;
			
	}
	
	
	
	@Override
	public void goLeft() {
		left=true;
	}
	@Override
	public void goRight() {
		right=true;
	}
	@Override
	public void goUp() {
	}
	@Override
	public void goDown() {
	}
	@Override
	public boolean stopLeft() {
		left=false;
		return true;
	}
	@Override
	public boolean stopRight() {
		right=false;
		return true;
	}
	@Override
	public boolean stopUp() {
		up=false;
		return true;
	}
	@Override
	public boolean stopDown() {
		down=false;
		return true;
	}
	
	@Override
	public boolean playerCollide() {
		return false;
	}
	
	
	@Override
	public void changeWeaponNext() {}
	@Override
	public void changeWeaponPrevious() {}
	
	/**
	 * go back to the map where player gets in
	 */
	@Override
	public void escape() {
			cleanScene(true);
			sceneLoading=false;
			if(Global.WORLD.getLastMapStript()!=null&&!Global.WORLD.getLastMapStript().isEmpty()) {
				setObjScore(storeScore);
				applyScript(Global.WORLD.getLastMapStript());
			}else{
				setObjScore(storeScore);
				Global.SCREEN.quitToMainMenu();
			}
		
	}	
	
	
	@Override
	public void applySkill(String[] val) {
		// Shock skills are ignored before the base class handles them.
		if(val[1].equals("shock"))return;
		super.applySkill(val);
		if(val[1].equals("control")) {
			if(val[2].equals("player")) { //using player as target
				Player p=Global.WORLD.getClosestPlayer(position,true);
				if(p!=null&&p.PLAYER!=null) {
					addSkill(new SkillPlayerControl("control",this,p.PLAYER.id));
				}
			}else addSkill(new SkillPlayerControl("control",this, Integer.parseInt(val[2]))); //using direct id of target
		}
	}
	
}
