/*
 * Male scientist variant with animation IDs 310..314. The constructor sets 311 at once, and die()
 * sets 310 before the male die(), which then assigns its own death animation.
 */
package hom.objs.humans;

import java.awt.Point;

public class NeutralScientistTheFly extends NeutralScientistMale {

	public NeutralScientistTheFly(Point pos) {
		super(pos);
		
		animID = 311;
		
	}
	//-----------------------------------------------
	@Override
	public void die() {
			
			animID = 310;
			
			super.die();
	}
	//-----------------------------------------------
	@Override
    public void setAnimationID() {
		
		if ( energy > 0 ) 
		{
			// Standing picks 311/312 and walking 313/314, using leftPosition() to choose within
			// each pair.
			if ( !left && !right ) 
			{	
				if ( leftPosition() ) {
	            	animID = 312;
				} else {
	            	animID = 311;
				}
			} else {
				if ( leftPosition() )
					animID = 314;
				else
					animID = 313;			
			}
		}
	}
	

}
