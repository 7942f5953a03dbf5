/*
 * Scientist variant that adds its own punch weapon, uses its own animation IDs and offers help
 * through use(). die() can turn an infected body into a zombie before the inherited death chain
 * runs. use() acts only when the closest player's box touches this one. A player under 50 energy
 * gets a medkit if they hold none. A player at 50 energy or more hears a line instead.
 */
package hom.objs.humans;

import hom.Global;
import hom.Guns;
import hom.Inventory;
import hom.Player;
import hom.Trigonometry;

import java.awt.Point;

public class NeutralNudeFemale extends NeutralScientist {

	public NeutralNudeFemale(Point pos) {
		super(pos);
		
		weapons.addWeapon(Guns.punchNudeGirl);
		
		

	}
	//-----------------------------------------------
	public void die() {
		// The guard keeps a second call on a dead body from running the death logic again.
		if(!dead) {
			
			animID = 340;
			
			// Zombie conversion needs all of these: not burning, infected, no head shot, no
			// explosion, and the infection value read through Trigonometry.unsignedToBytes above
			// 200.
			if( !skills.containsKey("burn") && skills.containsKey("infection") &&								
				(!headShot && !explode && Trigonometry.unsignedToBytes( skills.get("infection").getSkillValue()) > 200) )
			{					
				
				if (down) {
					// Paralysis is cleared before stopDown() and set again just below, so the body
					// ends up standing and held in place.
					paralyzed = false;
					stopDown();
				}
				
				animID = 11;
				paralyzed = true;
				// Local weapons are cleared, and the controlling player, if one is found by
				// playerID, gets scripts to clear inventory and weapons.
				weapons.clear();			
				
				Player p = Global.WORLD.getPlayerByID(playerID);								
				if (p != null) {
					p.addScript("invclear");
					p.addScript("weaponsclear");
				}
				applyScript("skill transform 15 15 EnemyZombieBasic");								
			} 
			super.die();
		}
	}
	
	//-----------------------------------------------
	@Override
    public void setAnimationID() {
		
		if ( energy > 0 ) 
		{
			if ( leftPosition() ) {
            	animID = 342;
			} else {
            	animID = 341;
			}
		}
	}
	//-----------------------------------------------
	public boolean use() {
		
		// Mode 0, death or a freeze skill block any help.
		if ( !dead && mode != 0 ) {			
			if ( !skills.containsKey("freeze") ) {					
				
				Player p = Global.WORLD.getClosestPlayer( position, true );
								
				if ( p != null && p.PLAYER != null &&
						( box.contains(p.PLAYER.box) || box.intersects(p.PLAYER.box)) ) {
					
					Inventory inv = p.PLAYER.getInventory();
					
					if ( inv != null ) {
																	
						// A player under 50 energy who already holds a medkit gets nothing and
						// hears nothing, yet use() still returns true.
						if ( p.PLAYER.energy < 50 ) {						
							if ( !inv.itemGroups.containsKey("ItemMedkit") ) {
								inv.addItem("ItemMedkit");
								if ( !skills.containsKey("talk")	) {									
									int textID = 500;
									applyScript("skill talk 50 " + textID );									
								}								
							}
						} else if (!skills.containsKey("talk")) {
							int textID = 501;
							applyScript("skill talk 50 " + textID );
						}		
						
					// True whenever an overlapping player had an inventory, whether or not
					// anything was handed over.
					return true;
					}
				}				
			}	
		}
	
	return false;
	}
}
