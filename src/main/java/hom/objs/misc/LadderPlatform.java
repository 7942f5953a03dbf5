/*
 * A wider Ladder that draws nothing, reports isLadder false and ignores every skill, yet keeps
 * Ladder's semisolid and immortal settings.
 */
package hom.objs.misc;

import hom.LAN.events.DrawObj;

import java.awt.Point;

public class LadderPlatform extends Ladder{

	public LadderPlatform(Point pos) {
		super(pos);
		width = 78;
		height = 18;
	}
	
	public DrawObj getDrawEvent(){
		return null;
	}
	
	public boolean isLadder(){
		return false;
	}
	
	public void applySkill(String[] val){ }
}
