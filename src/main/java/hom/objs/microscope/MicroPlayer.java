/*
 * A player-driven robot for a scene entered from another map. After a 25-tick delay it saves the
 * current object score and sets it to zero. From then on, each tick it turns the held direction
 * flags into a walk step, fires when a fire flag is set, and runs its skills. The go and stop
 * methods only set or clear the flags that run reads. escape puts the saved score back, then
 * leaves through the last map script or, when there is none, quits to the main menu.
 */
package hom.objs.microscope;

import hom.Global;
import hom.LAN.events.DrawObj;
import hom.Player;
import hom.objs.robots.Robot;
import hom.skills.SkillPlayerControl;

import java.awt.Point;

public class MicroPlayer extends Robot {

	boolean init=false;
	
	int storeScore=0;
	
	boolean sceneLoading=false;
	int loadingProgress=0;
	
	/**
	 * run counts this down from 25 to 0 over the first 25 calls, so the body of run first executes
	 * on the 26th call.
	 */
	int initWait=25;
	boolean first=false;
	
	public MicroPlayer(Point pos) {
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
		return new DrawObj(position.x,position.y,153,getSkills());
	}

	@Override
	public boolean isSolid() {
		return false;
	}

	@Override
	public void run() {
		if(initWait<1) {
		
			if(!first) {
				// This runs once. The score stored here is what escape restores, so the scene's
				// own scoring starts from zero.
				storeScore=getObjScore();
				setObjScore(0);
				initLoading();
				first=true;
			}
			
			// loadingScene only clears the flag, so loading ends on the tick after initLoading set
			// it.
			if(sceneLoading)loadingScene();
			else {
				if(!init){
					init=true;
				}
			}
			
			int xmove=0;
			int ymove=0;
			if(left)xmove=-walkSpeed;
			// If both opposite flags are held, the later assignment wins: right overrides left,
			// and down overrides up.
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
	
	private void initLoading() {
		sceneLoading=true;
		loadingProgress=0;
	}
	
	private void loadingScene() {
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
		up=true;		
	}
	@Override
	public void goDown() {
		down=true;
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
		// Shock skills are dropped before the base class ever sees them.
		if(val[1].equals("shock"))return;
		super.applySkill(val);
		if(val[1].equals("control")) {
			// The literal "player" picks the closest player's id; any other value must parse as an
			// integer id, or parseInt throws.
			if(val[2].equals("player")) { //using player as target
				Player p=Global.WORLD.getClosestPlayer(position,true);
				if(p!=null&&p.PLAYER!=null) {
					addSkill(new SkillPlayerControl("control",this,p.PLAYER.id));
				}
			}else addSkill(new SkillPlayerControl("control",this, Integer.parseInt(val[2]))); //using direct id of target
		}
	}
	
}
