/*
 * Carries a player by making the lift the player's controlled object. use() requires the player's
 * object to lie wholly inside the lift box, attaches a hold skill to it and stores its id in
 * plObjId. run() keeps mode 0 while a move skill exists; once the move is gone it ends the hold,
 * hands control back to the stored object and sets mode 1. Mode 0 also picks the sprite, allows
 * the use hint and makes the lift non-semisolid.
 */
package hom.objs.machines;

import hom.Global;
import hom.LAN.events.DrawObj;
import hom.Player;
import hom.Sounds;
import hom.skills.SkillHold;
import hom.skills.SkillMove;

import java.awt.Point;

public class Lift extends Machine{
	/**
	 * The rider's own object id, or -1 when nobody rides; run() uses it to hand control back.
	 */
	int plObjId=-1;
	public Lift(Point pos){
		super(pos);
	    width=118;height=198;
	    
	    maxEnergy=500;
	    energy=maxEnergy;
	    decay=0;
	    immortal=true;
	    gravityOn=false;
        applyScript("skill shine 160 -1 -1 0");
        paralyzed=true;
	}
	
	public boolean use(){
		if(!dead && mode<2){
			Player p=Global.WORLD.getClosestPlayer(position,true);
			if(p!=null && p.PLAYER!=null && p.closeObjs.contains(this) && box.contains(p.PLAYER.box)){
				if(getEventScripts()!=null){
					p.addScript("effect guis off");
					Player.setSoundEffect(position, 500,id, Sounds.LIFT_DOOR, true);
					  System.out.println("hold y:"+(p.PLAYER.position.y-position.y));

					addSkill(new SkillHold("hold",this,p.PLAYER.id,position.x-p.PLAYER.position.x,p.PLAYER.position.y-position.y,mode));
					plObjId=p.PLAYER.id;
					playerID=(byte)p.ID;
					p.PLAYER=this;
					p.cameraSpeed=25;
					super.use();
					// If no move skill was started, mode 0 sends the next run() into the release
					// branch.
					if(!skills.containsKey("move"))mode=0;
				} 
				return true;
			}
		}
		return false;
	}

	
	  public void applySkill(String[] val){
		  super.applySkill(val);

		  if(val[1].equals("hold"))addSkill(new SkillHold(val[1],this,Integer.parseInt(val[2]),Integer.parseInt(val[3]),Integer.parseInt(val[4]),Byte.parseByte(val[5])));
		  if(val[1].equals("move"))addSkill(new SkillMove(val[1],this,Integer.parseInt(val[2]),Integer.parseInt(val[3]),Integer.parseInt(val[4]))) ;

	}
	  
	public DrawObj getDrawEvent(){
		if(mode==0)return new DrawObj(position.x,position.y-5,4015,getSkills());
		else return new DrawObj(position.x,position.y-5,4016,getSkills());
	}
	public void run(){

		if(skills.containsKey("move")){
			Player.setSoundEffect(position, 500,id, Sounds.LIFT_MOVING, false);
			mode=0;//moving....
		}else {
			if(mode==0){
				Player.setSoundEffect(position, 500,id, Sounds.LIFT_DOOR, true);
				if(skills.containsKey("hold"))skills.get("hold").terminateSkill();
				
				if(plObjId!=-1){
					Player p=Global.WORLD.getClosestPlayer(position,true);
					if(p!=null && p.PLAYER!=null ){
						p.PLAYER=Global.WORLD.getObjByID(plObjId);
						p.cameraSpeed=50;
						plObjId=-1;
						playerID=-1;
						p.addScript("effect guis on");
					}
				}
			}
			// Setting mode 1 after a release stops the branch above from running again until mode
			// returns to 0.
			mode=1;
		}
		super.run();
	}
	  public boolean showUseHint(){
		  if(mode==0){
			  Player p=Global.WORLD.getClosestPlayer(position,true);
			  if(p!=null && p.PLAYER!=null && p.closeObjs.contains(this) && box.contains(p.PLAYER.box))
					  return true;
		  }
		  return false;
	  }
	public boolean isSemisolid(){
		if(mode==0)return false;
		else return true;
	}

	public Integer getLayer(){
		return -3;
	}
}
