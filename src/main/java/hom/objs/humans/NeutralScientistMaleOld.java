/*
 * Older male scientist. It keeps the male weapon, death and zombie logic. Its die() sets animation
 * 300 before the male die(), which sets its own death animation again.
 */
package hom.objs.humans;

import java.awt.Point;

public class NeutralScientistMaleOld extends NeutralScientistMale {

	public NeutralScientistMaleOld(Point pos) {
		super(pos);
		
	}
	//-----------------------------------------------
	public void die() {
			
			animID = 300;
			super.die();
	}
	//-----------------------------------------------
	@Override
    public void setAnimationID() {
		
		// Same animation choice as the male variant: 301/302 standing, 303/304 walking.
		if ( energy > 0 ) 
		{
			if ( !left && !right ) 
			{	
				if ( leftPosition() ) {
	            	animID = 302;
				} else {
	            	animID = 301;
				}
			} else {
				if ( leftPosition() )
					animID = 304;
				else
					animID = 303;			
			}
		}
	}
	

}
