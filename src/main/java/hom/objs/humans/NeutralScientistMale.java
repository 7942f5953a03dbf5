/*
 * Male scientist with a labcoat punch weapon. die() sets death animation 300, or 299 on a head
 * shot. An infected body can be turned into a zombie with animation 307 before the inherited death
 * chain. Movement animations use IDs 301..304.
 */
package hom.objs.humans;

import hom.Global;
import hom.Guns;
import hom.Player;
import hom.Trigonometry;

import java.awt.Point;

public class NeutralScientistMale extends NeutralScientist {

	public NeutralScientistMale(Point pos) {
		super(pos);
		
		weapons.addWeapon(Guns.punchLabcoat);
		
		

	}
	//-----------------------------------------------
	public void die() {
			
			animID = 300;
			
			// Conversion needs no burn, an infection skill, no head shot or explosion, and an
			// infection value above 200.
			if( !skills.containsKey("burn") && skills.containsKey("infection") &&								
				(!headShot && !explode && Trigonometry.unsignedToBytes( skills.get("infection").getSkillValue()) > 200) )
			{					
				
				if (down) {
					paralyzed = false;
					stopDown();
				}
				
				// The body is held paralyzed with animation 307 while the transform skill runs.
				animID = 307;
				paralyzed = true;
				weapons.clear();			
				
				Player p = Global.WORLD.getPlayerByID(playerID);								
				if (p != null) {
					p.addScript("invclear");
					p.addScript("weaponsclear");
				}
				applyScript("skill transform 15 15 EnemyZombieBasic");								
			} 			
			if ( headShot ) animID = 299;
			super.die();
	}
	
	//-----------------------------------------------
	@Override
    public void setAnimationID() {
		
		if ( energy > 0 ) 
		{
			// Standing picks 301/302 and walking 303/304, using leftPosition() to choose within
			// each pair.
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
