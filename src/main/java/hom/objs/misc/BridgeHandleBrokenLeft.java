/*
 * A drawn, intangible Collider of 50 by 45, kept on layer 5 because setLayer ignores its argument.
 * When its gravity flag is on, run() zeroes energy and marks it dead before super.run().
 */
package hom.objs.misc;

import hom.LAN.events.DrawObj;

import java.awt.Point;

public class BridgeHandleBrokenLeft extends Collider {
	public BridgeHandleBrokenLeft(Point pos) {
		super(pos);
		
		width = 50;
		height = 45;
		decay = 10;
	}
	
	@Override
	public DrawObj getDrawEvent() {
		return new DrawObj(position.x, position.y, 1811, getSkills());
	}
	
	@Override
	public void run(){
		if(gravityOn){
			energy = 0;
			dead = true;
		}
		super.run();
	}
	
	@Override
	public int getLayerDefault() {
		return 5;
	}
	
	@Override
	public Integer getLayerPos() {
		return(5);
	}
	
	// The handle always stays on its fixed layer
	@Override
	public void setLayer(int layer){
	}
}
