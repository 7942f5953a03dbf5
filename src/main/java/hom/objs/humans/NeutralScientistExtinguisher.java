/*
 * Scientist armed with an extinguisher that fights instead of wandering. Each run() tick it tries
 * to attack, may speak after heavy damage, then moves through soldierMoving() before the inherited
 * run. It treats groups 2 and 6 as enemies, reports group 1 and scores 10. Its attack range comes
 * from the extinguisher's projectile duration times speed. Applying an "infection" skill adds a
 * SkillInfection once.
 */
package hom.objs.humans;

import hom.Guns;
import hom.Obj;
import hom.Player;
import hom.Sounds;
import hom.Trigonometry;
import hom.skills.SkillInfection;

import java.awt.Point;

public class NeutralScientistExtinguisher extends Enemy 
{	
	
	public NeutralScientistExtinguisher(Point pos) {
		super(pos);
		
		// Groups 2 and 6 are registered as enemies while the object is built.
		addGroupToEnemyList(2);
		addGroupToEnemyList(6);
		
		weapons.addWeapon(Guns.extinguisher);
		// A stock of 10000 freeze_charge lets the extinguisher keep firing.
		weapons.addAmmo( "freeze_charge", 10000);
		
		// Range is duration times speed minus 20; for example a duration of 10 and a speed of 15
		// would give 130.
		attackRange = (Guns.extinguisher.primarDuration*
				Guns.extinguisher.primarSpeed) - 20;
		
	    attackRangeTreshold = 0;
    
	}
	
	//-----------------------------------------------
	@Override
    public byte getGroupID() {
		return 1;
	}
	//-----------------------------------------------
	@Override
    public void addGroupToEnemyList(int groupID) {	
		
		if (groupID == 0) {
			applyScript("skill talk 50 404");
		} else {
			enemyGroupID.add( (byte) groupID );
		}
		
		
	}	
	//-----------------------------------------------
	@Override
    public void modifyMoving() {
		walkSpeed = 4;
		jumpAcceleration = -7;
		jumpLength = 10;		
	}
	//-----------------------------------------------
	@Override
    public void collisionEffect(Obj collidingObj) 
	{
		super.collisionEffect(collidingObj);
		if (!skills.containsKey("freeze")) {
			Player.setSoundEffect(position, 700, id, Sounds.HUMAN_PAIN, false);
		}
		
	}
	//-----------------------------------------------
	@Override
    public void die() {	
	
		if (!skills.containsKey("freeze")) 
		{
			
			Player.setSoundEffect(position, 700, -1, Sounds.TEST_DIE, true);
			int textID = Trigonometry.randInt(100, 102);
			applyScript("skill talk 10 " + textID );
		}	
	
		// 300 is the default death animation, replaced by 299 on a head shot, both set before the
		// inherited die().
		animID = 300;
		if ( headShot ) animID = 299;
		super.die();	
	}
	//-----------------------------------------------
	//-----------------------------------------------
	
	public boolean use() {
		return helpByScientist();
	}
	//-----------------------------------------------
	public boolean showUseHint() {return true;}
	//-----------------------------------------------
	@Override
    public void run() {		
		//-----------------------------------------------
			    		    		    	
		  tryToAttack(false);
		  
		  if ( obtainedDamage > 20 && !skills.containsKey("talk") ) {
		    	   
		    	   int textID = Trigonometry.randInt(200, 202);
		    	   applyScript("skill talk 10 " + textID );
			    }
		  
		  // Movement comes after the attack attempt within the same tick.
		  soldierMoving();
		  
    	//-----------------------------------------------	
    	super.run();
		
	}
	
	//-----------------------------------------------
	@Override
    public void setAnimationID() {
		
		if ( energy > 0 ) 
		{
			// Standing chooses the 301/302 pair and walking the 303/304 pair; leftPosition()
			// chooses within each pair.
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
	//-----------------------------------------------
	@Override
    public void applySkill(String[] val) {
		super.applySkill(val);
				
		// Same parsing as the other scientists: ints, a boolean and a byte from val[2]..val[5],
		// added only when not yet infected.
		if (val[1].equals("infection") && !skills.containsKey("infection")) addSkill( (new SkillInfection(val[1], this, Integer.parseInt(val[2]), Integer.parseInt(val[3]), Boolean.parseBoolean(val[4]), Byte.parseByte(val[5])  )) );
	}
	//-----------------------------------------------
	@Override
    public int getScore() {
		// Positive score, unlike the wandering scientists.
		return 10;
	}
}
