/*
 * Immortal, intangible fixture used by the closest player standing in it: it ends a burn skill,
 * applies radaway to a radiating player, then wets the player, shows a talk text and plays a
 * sound. Only the first such use spawns a water pool trap; a use with nothing to cure shows
 * another text instead.
 */
package hom.objs.facility;

import hom.Global;
import hom.LAN.events.DrawObj;
import hom.Obj;
import hom.Player;
import hom.Sounds;
import hom.objs.traps.TrapWaterPool;

import java.awt.Point;
import java.util.HashSet;

public class Shower extends Obj {
	
	/**
	 * Set when the water pool is spawned, so a Shower adds at most one pool.
	 */
	boolean used=false;
	
	public Shower(Point pos) {
		super(pos);
		width=18;
		height=98;
		maxEnergy=50;
		energy=maxEnergy;
		decay=0;
		immortal=true;
	}

	
	
	public DrawObj getDrawEvent(){
		return new DrawObj(position.x,position.y-36,751,getSkills());
	}

	public int getLayerDefault(){
		return -2;
	}
	public boolean isSemisolid(){
		return false;
	}
	
	public boolean isTangible(){
		return false;
	}
	  
	public boolean showUseHint(){
		return true;
	}
	
	public void applySkill(String[] val){
		super.applySkill(val);
	}
	
	/**
	 * Runs on each use that cured something; only the pool spawn, 40 further along y, is limited
	 * to the first time.
	 */
	private void useShower(Player p){
		int textID=304;
		p.PLAYER.applyScript("skill talk 50 "+textID);
		p.addSound(1,0,Sounds.USE_SHOWER);

		if (!used){
			Point pos=new Point(position.x,position.y+40);
			Global.WORLD.addObject(new TrapWaterPool(pos));
			used=true;
		}
	}
	
	public boolean use(){
		if (!dead){
			HashSet<Obj> interactingObjs=testObjsCollision();
			Player p= Global.WORLD.getClosestPlayer(position,true);
			if (p!=null){
				if (p.PLAYER!=null){
					if (interactingObjs.contains(p.PLAYER)){
						// This local records whether this use cured anything and is separate from
						// the used field.
						boolean used=false;
						if (p.PLAYER.skills.containsKey("burn")){
							p.PLAYER.skills.get("burn").terminateSkill();
							used=true;
						}
						if (p.PLAYER.skills.containsKey("radiate")){
							p.PLAYER.applyScript("radaway 50");
							used=true;
						}
						if (used){
							p.PLAYER.applyScript("skill wet 150");
							useShower(p);
						}
						else {
							// The text is skipped while the player already has a talk skill, so a
							// running one is not restarted.
							if (!p.PLAYER.skills.containsKey("talk")){
								int textID=499;
								p.PLAYER.applyScript("skill talk 50 "+textID);
							}	
						}
					}
				}
			}
		}
		// Returns true even when the player was absent, outside the shower or had nothing to cure.
		return true;
		}
}
