/*
 * Base class for the humans in this group. It sets a 34x98 body with 100 energy, leaves a random
 * drop on death, and queues a speech line when certain skills are applied. die() resets the
 * animation state, hands off to Human, then spawns the drop and a blood effect. The drop is picked
 * from a randInt(0, 30) roll: the current weapon, a medkit or nothing. Subclasses override
 * getItemAfterDie() or die() to change what is left behind.
 */
package hom.objs.humans;

import hom.Global;
import hom.Obj;
import hom.Objs;
import hom.Trigonometry;

import java.awt.Point;

public class Neutral extends Human {
	
	int weaponRange = 500;
	int targetMinDistance = 0;

	//-----------------------------------------------
	public Neutral(Point pos) {
		super(pos);
		
	    width = 34;
	    height = 98;
		
		maxEnergy = 100;
		// Every neutral starts at full energy.
		energy = maxEnergy;	
		
	}
	//-----------------------------------------------
	public void die() {
		
		System.out.println("NEUTRAL DIED");
		
		// Turns looping off and restarts the animation forward from progress zero, so whatever
		// death animation is then set plays from its start.
		animLoop = false;
		animatioIncrease = true;
		animProgress = 0;
		super.die();
		getItemAfterDie();
		bloodyDeath();
		super.die();
	}
	//-----------------------------------------------
	@Override
	public void getItemAfterDie() {
		// Below 10 drops the held weapon, above 20 drops a medkit, and 10 through 20 drops
		// nothing; for example 7 gives the weapon, 25 a medkit and 15 nothing.
		int luckVal = Trigonometry.randInt(0, 30);
		if ( luckVal < 10 ) {
			
			String wClass = weapons.getCurrentWeaponClass();
			// An empty class name spawns nothing.
			if (!wClass.isEmpty()) {
				Obj o = Objs.getObj( wClass, position );
				o.gravityOn = true;								
				// Both kinds of drop get the same immortality script before they are added to the
				// world.
				o.applyScript("skill immortality 10 10");
				Global.WORLD.addObject(o);
			}
			
		} else if ( luckVal > 20 ) {
			Obj o = Objs.getObj( "ItemMedkit", position );
			o.applyScript("skill immortality 10 10");
			Global.WORLD.addObject(o);
		}
	}
	//-----------------------------------------------
	@Override
    public void run() {
		super.run();
		
		
		
	}
	//-----------------------------------------------
	@Override
    public void applySkill(String[] val) {
		// Skill names sit in val[1]. Each check queues a talk skill with its own text ID, but only
		// while no talk skill is active, so a new line never replaces one already being spoken.
		// "transfer" also needs no transfer skill to be present.
		super.applySkill(val);
		
		//SPEAK SKILLS
		if (val[1].equals("god") && !skills.containsKey("talk") ) applyScript("skill talk 30 302");
		if (val[1].equals("burn") && !skills.containsKey("talk") ) applyScript("skill talk 30 300");
		if (val[1].equals("corode") && !skills.containsKey("talk") ) applyScript("skill talk 30 300");
		if (val[1].equals("drunk") && !skills.containsKey("talk") ) applyScript("skill talk 30 310");
		if (val[1].equals("transfer") && !skills.containsKey("transfer") && !skills.containsKey("talk") ) applyScript("skill talk 25 303");
		if (val[1].equals("die") && !skills.containsKey("talk") ) applyScript("skill talk 25 203");
		if (val[1].equals("invisible") && !skills.containsKey("talk") ) applyScript("skill talk 30 306");
		
	}
	//-----------------------------------------------
	//-----------------------------------------------
}
