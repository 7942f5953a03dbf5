/*
 * Female scientist with her own punch weapon and animation IDs 319..324. Her die() runs once, can
 * turn an infected body into a zombie, then calls the inherited death chain.
 */
package hom.objs.humans;

import hom.Global;
import hom.Guns;
import hom.Player;
import hom.Trigonometry;

import java.awt.Point;

public class NeutralScientistFemale extends NeutralScientist {

	public NeutralScientistFemale(Point pos) {
		super(pos);
		
		weapons.addWeapon(Guns.punchLabcoatGirl);
		
		

	}
	//-----------------------------------------------
	public void die() {
		// Later calls on an already dead body do nothing.
		if(!dead) {
			
			animID = 320;
			
			// Same zombie test: not burning, infected, no head shot or explosion, and an infection
			// value above 200.
			if( !skills.containsKey("burn") && skills.containsKey("infection") &&								
					(!headShot && !explode && Trigonometry.unsignedToBytes( skills.get("infection").getSkillValue()) > 200) )
			{					
				
				if (down) {
					paralyzed = false;
					stopDown();
				}
				
				animID = 11;
				paralyzed = true;
				weapons.clear();						
				
				Player p = Global.WORLD.getPlayerByID(playerID);
								
				if (p != null) {
					p.addScript("invclear");
					p.addScript("weaponsclear");
				}
				
				// The transform script names EnemyZombieBasic as the replacement.
				applyScript("skill transform 15 15 EnemyZombieBasic");
			} 
			
			// The head shot check comes last; since the zombie path needs no head shot, animation
			// 11 is kept when converting.
			if ( headShot ) animID = 319;
			super.die();
		}
	}
	
	//-----------------------------------------------
	@Override
    public void setAnimationID() {
		
		if ( energy > 0 ) 
		{
			// Standing uses 321/322 and walking 323/324, each split by leftPosition().
			if ( !left && !right ) 
			{	
				if ( leftPosition() ) {
	            	animID = 322;
				} else {
	            	animID = 321;
				}
			} else {
				if ( leftPosition() )
					animID = 324;
				else
					animID = 323;			
			}
		}
	}

	

}
