/*
 * Door driven by script lines: mode 0 makes it solid and tangible, mode 1 makes it neither, and
 * each switch line toggles the mode with a sound. It hides the use hint and draws with no skills.
 */
package hom.objs.doors;

import hom.LAN.events.DrawObj;
import hom.Player;
import hom.Sounds;

import java.awt.Point;

public class ElectronicDoor extends Door {

	public ElectronicDoor(Point pos) {
		super(pos);
		width=18;
		height=118;
		maxEnergy=1000/5;
		energy=maxEnergy;
		mode=0;
	}

	public DrawObj getDrawEvent(){
		if (mode==1) return new DrawObj(position.x,position.y-24,1430,null);
		return new DrawObj(position.x,position.y-24,1431,null);
	}
	
	
	public boolean showUseHint(){
		return false;
	}
		
	/**
	 * Flips between 0 and 1; any mode other than 0 becomes 0.
	 */
	public void doorSwitch(){
		Player.setSoundEffect(position,600,id,Sounds.LIFT_DOOR,true);

		if (mode==0) mode=1;
		else mode=0;
	}	
	/**
	 * A line the parent parses to null, or whose first token is switch, gives null; any other
	 * parsed line goes back to the caller unchanged.
	 */
	public String[] processScriptLine(String line){
		String[] val =super.processScriptLine(line);
		if (val!=null){
			if (val[0].equals("switch")){
				doorSwitch();
			}
			else return val;
		}
	return null;
	}
	
    public boolean isSolid(){
    	if (mode==0) return true;
    	return false;
    }
    public boolean isTangible(){
    	if (mode==0) return true;
    	return false;
    }
	
	
}
