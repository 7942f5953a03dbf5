/*
 * Breakable side door whose held collider can burn. On each tick the collider has a burn skill, a
 * counter climbs toward 200; at the cap the door gains fire resistance and ends the collider's
 * burn. Once the counter passes 60 the door picks its burnt sprites, and the counter is saved as
 * "burntime" so a restored door keeps its burnt look.
 */
package hom.objs.doors;

import hom.Global;
import hom.LAN.events.DrawObj;
import hom.Obj;
import hom.Trigonometry;
import hom.skills.SkillHold;

import java.awt.Point;

public class DoorSideLabWindowRight extends DoorSide {
	
	int timeOfBurning = 0;
	
	public DoorSideLabWindowRight(Point p_pos){
		super(p_pos);
		
		width = 52;
		height = 118;
		
		maxEnergy = 2000;
		energy = maxEnergy;
		
		immortal = false;
		
		paralyzed = false;
	}

	public void run(){
		
		if (skills.containsKey("hold")){
			SkillHold sh = (SkillHold)skills.get("hold");
			Obj ho = Global.WORLD.getObjByID(sh.objID);
			if (ho != null){
				if (ho.skills.containsKey("burn")){
					//burn casing door
					System.out.println("burning!!!");
					if (timeOfBurning < 200){ 
						timeOfBurning++;
						
						// Sends a client command at counts 50, 100, 150 and 200 with a random
						// point across the width and in the upper half; for width 52, x falls
						// within 26 of the center.
						if (timeOfBurning % 50 == 0){
							Global.WORLD.sendCmdToClients("x "+(position.x+Trigonometry.randInt(0, width)-width/2)+" "+(position.y-Trigonometry.randInt(0, height/2))+" "+timeOfBurning);				
						}
						
						
					}else{
						// Reached on the tick after the count hits 200, and on any later tick
						// while the collider still burns.
						applyScript("skill resistFire 10 10");
						ho.skills.get("burn").terminateSkill();
					}
					
				}
			}
			
		}
		
		super.run();
	}
	
	public DrawObj getDrawEvent(){
		if (skills.containsKey("hold") == true){
			if (timeOfBurning > 60){
				if (paralyzed == true) return new DrawObj(position.x+23, position.y+5, 1438, getSkills());
				return new DrawObj(position.x, position.y+5, 1439, getSkills());
			}
			if (paralyzed == true) return new DrawObj(position.x+23, position.y+5, 1440, getSkills());
			return new DrawObj(position.x, position.y+5, 1441, getSkills());
		}
		
		// Without a collider the door still shows the burnt sprite once the count passes 60.
		if (timeOfBurning > 60) return new DrawObj(position.x, position.y+5, 1447, getSkills());
		
		return new DrawObj(position.x, position.y+5, 1442, getSkills());
	}
	
	public String[] processScriptLine(String line){
		String val[] = super.processScriptLine(line);
		if (val != null){
			if (val[0].equals("burntime")){
				timeOfBurning = Integer.parseInt(val[1]);
				
				return null;
			}
		}
		return val;
	}
	
	public String getParametersLine(){
		String params = super.getParametersLine();
		params += "burntime "+timeOfBurning+";";
		return params;
	}
}
