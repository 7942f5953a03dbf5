/*
 * A 38 by 38 Collider with 50 energy that can die. Its run() is replaced by a check for
 * overlapping objects named Explosion.
 */
package hom.objs.misc;

import hom.Obj;

import java.awt.Point;
import java.util.HashSet;

public class ColliderDestructable extends Collider{
	public ColliderDestructable(Point pos){
		super(pos);
		
		width = 38;
		height = 38;
		maxEnergy = 50;
		energy = maxEnergy;
		immortal = false;
	}
	
	@Override
	public void run(){
		// super.run() is never called, so the base per-tick update is skipped. The first Explosion
		// found sets energy to 0 and ends the check.
		HashSet<Obj> interactingObjs = getObjFromBox(width, height);
		if(interactingObjs.size() > 0){
			for(Obj o : interactingObjs){
				if(o.getName().equals("Explosion")){
					energy = 0; // World.run calls die() once
					return;
				}
			}
		}
	}
	
	/**
	 * Left empty so that touching objects cause no collision effect.
	 */
	@Override
	public void collisionEffect(Obj o){
	}
}
