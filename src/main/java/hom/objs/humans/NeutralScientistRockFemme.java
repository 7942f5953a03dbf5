/*
 * Scientist who throws stones from range. She treats groups 2 and 6 as enemies, sees 1500 px and
 * attacks at 1200 px with a threshold of 100. Each run() tick she tries to attack, may speak after
 * damage, then moves through soldierMoving(). shotPrimary() leads into throwBomb(), which reshapes
 * the target point and sets the speed of the pending "throw" skill from the distance. She reports
 * group 1, scores 10 and takes an "infection" skill once.
 */
package hom.objs.humans;

import hom.Guns;
import hom.Obj;
import hom.Player;
import hom.Sounds;
import hom.Trigonometry;
import hom.skills.SkillInfection;
import hom.skills.SkillThrow;

import java.awt.Point;

public class NeutralScientistRockFemme extends Enemy 
{	
	
	public NeutralScientistRockFemme(Point pos) {
		super(pos);
		
		addGroupToEnemyList(2);
		addGroupToEnemyList(6);
		
		weapons.addWeapon(Guns.stoneWhite);
		// Gives a stock of 10000 stone_piece for the thrown weapon.
		weapons.addAmmo( "stone_piece", 10000);
       
		viewRange = 1500;
		attackRange = 1200;
	    attackRangeTreshold = 100;
    
	}
	
	//-----------------------------------------------
	@Override
    public byte getGroupID() {
		return 1;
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
    public void addGroupToEnemyList(int groupID) {
		if (groupID == 0) {
			applyScript("skill talk 50 404");			
		}
		
		enemyGroupID.add( (byte) groupID );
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
	
		// Frozen bodies die without sound or speech.
		if (!skills.containsKey("freeze")) 
		{
			
			Player.setSoundEffect(position, 700, -1, Sounds.TEST_DIE, true);
			int textID = Trigonometry.randInt(100, 102);
			applyScript("skill talk 10 " + textID );
		}	
	
		// Death animation 320, or 319 on a head shot.
		animID = 320;
		if ( headShot ) animID = 319;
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
		  
		  soldierMoving();
		  
    	//-----------------------------------------------	
    	super.run();
		
	}
	
	//-----------------------------------------------
	@Override
    public void setAnimationID() {
		
		if ( energy > 0 ) 
		{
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
	//-----------------------------------------------
	@Override
    public void shotPrimary() {
		
        // Mode 0 or paralysis cancels the shot before any projectile or throw setup.
        if ( mode == 0 || paralyzed ) return;        
        weapons.getPrimaryProjectile();
        throwBomb();       
        
    }
	//-----------------------------------------------
	@Override
	public void throwBomb() {
    	
		// Without an active "throw" skill the call does nothing.
		if ( skills.containsKey("throw") ) {
			
	    	int distX =0;    	
	    	
	    	// distY is positive when the target has a smaller y. k is distY/1000 with a floor of
	    	// -4: distY 300 gives 0.3, while -5000 gives -5, raised to -4.
	    	int distY = position.y - target.y;
	    	double k = distY / 1000.0;
	    	if ( k < -4 ) k = -4;
	    	
	    	// distX is the horizontal distance toward the facing side, and target.x is moved to 50
	    	// px in front of the body. The target point is changed in place.
	    	if (  leftPosition() ) {		  		
	    		
	    		distX = position.x - target.x;
	    		target.x = position.x - 50;	    			    		
	    	} else {
	    		distX = target.x - position.x;
	    		target.x = position.x + 50;	    		
	    	}
	    	
	    	// The aim point rises by (5+k)*(1200/distX), using integer division. With distX 400
	    	// and k 0.3, 1200/400 is 3, 5.3*3 = 15.9 and the cast gives 15. Any distX over 1200
	    	// gives 0, and distX 0 is special-cased to avoid dividing by zero.
	    	target.y = position.y - (int) ((5 + k) * (distX == 0 ? 0 : 1200/distX) );	    	
	    	
	    	int angle = 35;
	    	double sin2a = Math.sin( 2 * Math.toRadians(angle) );
	    	// With a 35 degree launch, sin 70 degrees is about 0.94. For distX 400: 400/0.94 is
	    	// about 425.7, its square root about 20.6, and times (1.3+0.3) about 33.0. A negative
	    	// distX makes sqrt return NaN.
	    	double speed = Math.sqrt(distX/sin2a) * (1.3 + k);    			    	
	    		    		    	
    	
        SkillThrow th = ((SkillThrow) skills.get("throw") );
        // Scaled down by 1.4 and truncated, so 33.0 becomes 23; NaN would be cast to 0.
        th.speed = (int)(speed/1.4);        
        // The delay is reset to maxDelay before terminateSkill() is called on the throw skill.
        th.delay = th.maxDelay;
        th.terminateSkill();
		}
        	
		
	}
	@Override
    public void applySkill(String[] val) {
		super.applySkill(val);
				
		// Parses val[2]..val[5] as int, int, boolean and byte, and adds the skill only when not
		// already infected.
		if (val[1].equals("infection") && !skills.containsKey("infection")) addSkill( (new SkillInfection(val[1], this, Integer.parseInt(val[2]), Integer.parseInt(val[3]), Boolean.parseBoolean(val[4]), Byte.parseByte(val[5])  )) );
	}
	//-----------------------------------------------
	@Override
    public int getScore() {
		return 10;
	}
}
