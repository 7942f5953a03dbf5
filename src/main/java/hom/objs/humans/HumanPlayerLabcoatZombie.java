/*
 * Group 2 player body that the labcoat body's infected death names in its transform script. It
 * holds only Guns.handZombie, queues a regeneration skill, ignores every weapon-change request,
 * walks at speed 2 with a shorter jump, and toggles crouching with a plain flag.
 */
package hom.objs.humans;

import hom.Guns;
import hom.Trigonometry;
import hom.skills.SkillPlayerColor;

import java.awt.Point;

public class HumanPlayerLabcoatZombie extends HumanPlayer {

    public HumanPlayerLabcoatZombie(Point pos) {

	super(pos);

	weapons.addWeapon(Guns.handZombie);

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

	// The remark is queued even with no controlling player; death always uses id 87, played once
	// from frame 0.
	applyScript("skill talk 5 " + textID);

	animLoop = false;
	animatioIncrease = true;

	animProgress = 0;

	animID = 87;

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

		    // Unlike the jacket zombie, facing left here takes the lower ids 83 and 85.
		    animID = 83;

		} else {

		    animID = 84;

		}

	    } else {

		if (leftPosition()) {

		    animID = 85;

		    if (right) {
			animatioIncrease = false;
		    } else {
			animatioIncrease = true;
		    }

		} else {

		    animID = 86;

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

	if (skills.containsKey("hold")) {

	    System.out.println("try to put the object...");

	    // The action only ends a running hold skill; otherwise it does nothing.
	    skills.get("hold").terminateSkill();

	}

    }

    @Override
    public void applySkill(String[] val) {

	//infect player must do something else
	if (!val[1].equals("infection")) {

	    // Infection skills are ignored; every other skill goes to HumanPlayer, then player_color
	    // gets its skill.
	    super.applySkill(val);

	    if (val[1].equals("player_color")) {

		addSkill(new SkillPlayerColor("player_color", this));

	    }

	}

    }

}
