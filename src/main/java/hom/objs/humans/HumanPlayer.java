/*
 * Base body for the player characters, extended by each other player body below. The constructor
 * sets energy from Global.DIFFICULTY and queues immortality outside single player plus a
 * player_color skill. run() may queue a pain remark before the superclass update. applySkill()
 * lets the superclass handle each skill first, then adds speech lines and player-only skill
 * objects. die() drops the held weapon into the world before the bloody death and the superclass
 * death.
 */
package hom.objs.humans;

import hom.Global;
import hom.Obj;
import hom.Objs;
import hom.Player;
import hom.Sounds;
import hom.Trigonometry;
import hom.skills.SkillAbomb;
import hom.skills.SkillArmor;
import hom.skills.SkillInfection;
import hom.skills.SkillPet;
import hom.skills.SkillRadar;

import java.awt.Point;

public class HumanPlayer extends Human{

    @Override
    public int getLayerDefault() {
	return 4;
    }

    @Override
    public Integer getLayerPos() {
	return 3;
    }
    
    public HumanPlayer(Point pos) {

	super(pos);
	
	// With DIFFICULTY 1.5 the cap is (short)375.0 = 375, and energy starts full.
	maxEnergy = (short) (250 * Global.DIFFICULTY);
		energy = maxEnergy;
	
	//not in single player
	if (!Global.SINGLEPLAYER) {

	    // DIFFICULTY 1.5 gives (int)75.0 + 75 = 150, used for both numbers of the immortality
	    // script.
	    int duration = (int)(Global.DIFFICULTY * 50) + 75;

	    applyScript("skill immortality " + duration + " " + duration);

	}

	// This class's applySkill has no player_color branch; the subclasses below add
	// SkillPlayerColor for it.
	applyScript("skill player_color");
	
    }

    @Override
    public byte getGroupID() {

	return 0;

    }

    @Override
    public void setNextWeaponFromGroup(byte groupID) {

	// Group weapon switching is ignored while paralyzed or in mode 0.
	if (!paralyzed && mode != 0) {

	    getWeapons().setNextWeaponFromGroup(groupID);

	}

    }

    @Override
    public void die() {

	Player.setSoundEffect(position, 700, -1, Sounds.TEST_DIE, true);

	// An empty class name means nothing droppable is held, so no pickup object is made.
	String wClass = weapons.getCurrentWeaponClass();

	if (!wClass.isEmpty()) {

	    Player.setSoundEffect(position, 700, -1, Sounds.WEAPON_DROP, true);

	    Obj o = Objs.getObj(wClass, position);

	    // The dropped weapon falls under gravity and gets a short immortality script before
	    // joining the world.
	    o.gravityOn = true;

	    o.applyScript("skill immortality 10 10");

	    System.out.println("weapon class (" + o.getName() + ")");

	    Global.WORLD.addObject(o);

	}

	bloodyDeath();

	super.die();

    }

    @Override
    public void collisionEffect(Obj collidingObj) {

	super.collisionEffect(collidingObj);

	Player.setSoundEffect(position, 700, id, Sounds.HUMAN_PAIN, false);

    }

    @Override
    public void setAnimationID() {

	if (energy > 0) {

	    // Only the case with neither direction counts as standing here; with both pressed, the
	    // walking branch runs and treats right as pressed.
	    if (!left && !right) {//stoji

		animatioIncrease = true;

		if (!down) {
		    if (leftPosition()) {
			animID = 2;
		    } else {
			animID = 1;
		    }
		}

		if (down) {
		    if (leftPosition()) {
			animID = 8;
		    } else {
			animID = 7;
		    }
		}

	    } else {//gre levo/desno

		if (!down) {

		    if (leftPosition()) {
			animID = 4;
			if (right) {
			    animatioIncrease = false;
			} else {
			    animatioIncrease = true;
			}
		    } else {
			animID = 3;
			if (right) {
			    animatioIncrease = true;
			} else {
			    animatioIncrease = false;
			}
		    }

		}

		if (down) {
		    if (leftPosition()) {
			animID = 6;
			if (right) {
			    animatioIncrease = false;
			} else {
			    animatioIncrease = true;
			}
		    } else {
			animID = 5;
			if (right) {
			    animatioIncrease = true;
			} else {
			    animatioIncrease = false;
			}
		    }
		}

	    }

	}

    }

    @Override
    public void run() {

	//Say something as a lamer
	if (obtainedDamage > 20 && !skills.containsKey("talk")) {

	    // After more than 20 damage, a random remark is queued on any frame with no talk skill
	    // running.
	    int textID = Trigonometry.randInt(200, 202);

	    applyScript("skill talk 10 " + textID);

	}

	super.run();

    }

    @Override
    public void applySkill(String[] val) {

	super.applySkill(val);

	// Infection is created only once; val[2] to val[5] must parse or this throws.
	if (val[1].equals("infection") && !skills.containsKey("infection")) {

	    if (!skills.containsKey("talk")) {

		applyScript("skill talk 30 301");

	    }

	    addSkill(new SkillInfection("infection", this, Integer.parseInt(val[2]),
		    Integer.parseInt(val[3]), Boolean.parseBoolean(val[4]), Byte.parseByte(val[5])));

	}

	// Each effect queues its own remark only when no talk is running; burn and corode share text
	// 300.
	if (val[1].equals("god") && !skills.containsKey("talk")) {

	    applyScript("skill talk 30 302");

	}

	if (val[1].equals("burn") && !skills.containsKey("talk")) {

	    applyScript("skill talk 30 300");

	}

	if (val[1].equals("shock") && !skills.containsKey("talk")) {

	    applyScript("skill talk 30 299");

	}

	if (val[1].equals("corode") && !skills.containsKey("talk")) {

	    applyScript("skill talk 30 300");

	}

	if (val[1].equals("drunk") && !skills.containsKey("talk")) {

	    applyScript("skill talk 30 310");

	}

	if (val[1].equals("transfer") && !skills.containsKey("transfer") && !skills.containsKey("talk")) {

	    applyScript("skill talk 25 303");

	}

	if (val[1].equals("die") && !skills.containsKey("talk")) {

	    applyScript("skill talk 25 203");

	}

	if (val[1].equals("invisible") && !skills.containsKey("talk")) {

	    applyScript("skill talk 30 306");

	}

	if (val[1].equals("armor")) {

	    // Armor reads three integers and a float, with no check for an existing armor skill.
	    addSkill(new SkillArmor("armor", this, Integer.parseInt(val[2]),
		    Integer.parseInt(val[3]), Integer.parseInt(val[4]), Float.parseFloat(val[5])));

	}

	if (val[1].equals("radar")) {

	    addSkill(new SkillRadar("radar", this));

	}

	if (val[1].equals("pet")) {

	    System.out.println("Set skill pet.... ");

	    addSkill(new SkillPet("pet", this, Integer.parseInt(val[2]), val[3]));

	}

	if (val[1].equals("abomb")) {

	    System.out.println("Set A-bomb.... ");

	    addSkill(new SkillAbomb("abomb", this, Integer.parseInt(val[2]), Integer.parseInt(val[3])));

	}

    }

}
