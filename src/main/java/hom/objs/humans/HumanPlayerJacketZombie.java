/*
 * Group 2 player body that the jacket body's infected death names in its transform script. It
 * holds only Guns.handPlayer, queues a regeneration skill, ignores every weapon-change request,
 * walks at speed 2 with a shorter jump, and toggles crouching with a plain flag.
 */
package hom.objs.humans;

import hom.Guns;
import hom.Trigonometry;
import hom.skills.SkillPlayerColor;

import java.awt.Point;

public class HumanPlayerJacketZombie extends HumanPlayer {

    public HumanPlayerJacketZombie(Point pos) {

	super(pos);

	weapons.addWeapon(Guns.handPlayer);

	applyScript("skill regeneration -1 -1 5");//-1 -1 -> never stop

    }
    
    @Override
    public void setNextWeaponFromGroup(byte groupID) {

    }

    @Override
    public void changeWeaponNext() {

    }

    @Override
    public void changeWeaponPrevious() {

    }

    @Override
    public void changeWeaponNextLoop() {

    }

    @Override
    public byte getGroupID() {

	return 2;

    }

    @Override
    public boolean stopDown() {

	// Crouching skips the superclass logic, and stopDown always reports success.
	down = false;

	return true;

    }

    @Override
    public void goDown() {

	down = true;

    }

    @Override
    public void modifyMoving() {

	walkSpeed = 2;

	jumpAcceleration = -5;
	jumpLength = 7;

    }

    @Override
    public void die() {

	int textID = Trigonometry.randInt(100, 102);

	// The remark is queued even with no controlling player; death always uses id 49, played once
	// from frame 0.
	applyScript("skill talk 5 " + textID);

	animLoop = false;
	animatioIncrease = true;

	animProgress = 0;

	animID = 49;

	super.die();

    }

    @Override
    public void run() {

	super.run();

    }

    @Override
    public void setAnimationID() {

	if (energy > 0) {

	    if (!left && !right) {//stoji

		animatioIncrease = true;

		if (leftPosition()) {

		    animID = 46;

		} else {

		    animID = 45;

		}

	    } else {

		if (leftPosition()) {

		    animID = 48;

		    if (right) {
			animatioIncrease = false;
		    } else {
			animatioIncrease = true;
		    }

		} else {

		    animID = 47;

		    if (right) {
			animatioIncrease = true;
		    } else {
			animatioIncrease = false;
		    }

		}

	    }

	}

    }

    @Override
    public void doAction() {

	// The action only ends a running hold skill; otherwise it does nothing.
	if (skills.containsKey("hold")) {

	    System.out.println("try to put the object...");

	    skills.get("hold").terminateSkill();

	}

    }

    @Override
    public void applySkill(String[] val) {

	//infect player must do something else
	if (!val[1].equals("infection")) {

	    // Infection skills are ignored here; every other skill goes to HumanPlayer, then
	    // player_color gets its skill.
	    super.applySkill(val);

	    if (val[1].equals("player_color")) {

		addSkill(new SkillPlayerColor("player_color", this));

	    }

	}

    }

}
