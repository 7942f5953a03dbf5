/*
 * Wandering scientist that reports group 1, scores -10 and answers use() through
 * helpByScientist(). Each run() tick it counts down a move delay and picks a random target within
 * 100 px on the same row. It then walks there and, on arrival, stops, may speak and tries to
 * attack. It also speaks after heavy damage, on a non-frozen death, and when group 0 is added as
 * an enemy. Applying an "infection" skill adds a SkillInfection once.
 */
package hom.objs.humans;

import hom.Obj;
import hom.Player;
import hom.Sounds;
import hom.Trigonometry;
import hom.skills.SkillInfection;

import java.awt.Point;

public class NeutralScientist extends Neutral {
	
	public NeutralScientist(Point pos) {
		super(pos);
		
		attackRange = 32;
	    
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
		
		// The cast keeps only the low byte, so an ID of 200 would be stored as -56.
		enemyGroupID.add( (byte) groupID );
	}
	//-----------------------------------------------
	@Override
    public void die() {	
		
		// Frozen bodies die without sound or speech.
		if (!skills.containsKey("freeze")) 
		{
			
			Player.setSoundEffect(position, 700, -1, Sounds.HUMAN_DIE, true);
			// Picks one of the death lines from randInt(100, 102).
			int textID = Trigonometry.randInt(100, 102);
			applyScript("skill talk 5 " + textID );
		}	
		 
		super.die();	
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
	//-----------------------------------------------
	
	public boolean showUseHint() {return true;}
	
	public boolean use() {
		return helpByScientist();
	}
	//-----------------------------------------------
	@Override
    public void run() {		
		//-----------------------------------------------
		 //walk around
		  if (moveDelay > 0 ) {		
			  // The delay only runs down while not talking, so a new target is never picked
			  // mid-sentence.
			  if (!skills.containsKey("talk")) moveDelay--;
			  
		  } else {
    		 // The new target keeps the current y and shifts x by randInt(-100, 100); at x=400 a
    		 // roll of -30 sends it to 370, followed by a wait of randInt(50, 70) ticks.
    		 targetPos = new Point(
    				 position.x + Trigonometry.randInt(-100, 100),
    				 position.y
   				 );
    		moveDelay = Trigonometry.randInt(50, 70);
    	}  
		  	    
    	if ( !goToTargetPos( targetPos ) ) {    		    		
    		targetPos = position; 
    		
    		if ((left || right) && !skills.containsKey("talk") ) {
				int textID = Trigonometry.randInt(400, 403);
				applyScript("skill talk 50 " + textID );    				
			}
			left = false;
    		right = false;    		
    		tryToAttack(false);   		
    	}   
    	//-----------------------------------------------
    	
    	if ( obtainedDamage > 20 && !skills.containsKey("talk")) {
	    	   
	    	   int textID = Trigonometry.randInt(200, 202);
	    	   applyScript("skill talk 10 " + textID );
		    }
    	
    	//-----------------------------------------------	
    	super.run();
		
	}
	
	//-----------------------------------------------
	@Override
    public void setAnimationID() {
		
		if ( energy > 0 ) 
		{
			if ( leftPosition() ) {
            	animID = 202;
			} else {
            	animID = 201;
			}
		}
	}
	//-----------------------------------------------
	@Override
    public void applySkill(String[] val) {
		super.applySkill(val);
				
		// val[2] and val[3] are parsed as ints, val[4] as a boolean and val[5] as a byte. A value
		// outside the byte range, such as "300", throws NumberFormatException. A body that is
		// already infected is left unchanged.
		if (val[1].equals("infection") && !skills.containsKey("infection")) addSkill( (new SkillInfection(val[1], this, Integer.parseInt(val[2]), Integer.parseInt(val[3]), Boolean.parseBoolean(val[4]), Byte.parseByte(val[5])  )) );
	}
	
	//-----------------------------------------------
	@Override
    public int getScore() {
		// Negative score for this class.
		return -10;
	}
}
