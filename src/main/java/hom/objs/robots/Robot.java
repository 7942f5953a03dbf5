/*
 * A hostile robot base that treats groups 0 to 4 as enemies, reports group 6 and is worth 5
 * points. Each run adds damage effects from its energy ratio, and shock while in water, before
 * Human's run. applySkill reads script tokens, with the skill name in val[1] and its arguments
 * from val[2] on. Burn, radiate and die stack onto an existing skill instead of adding a second
 * one, and freeze is refused while smoke or burn is active. robotCollide is the timed bite that
 * subclasses call from collide.
 */
package hom.objs.robots;

import hom.Ground;
import hom.Obj;
import hom.Sounds;
import hom.objs.humans.Human;
import hom.skills.SkillBurn;
import hom.skills.SkillCorode;
import hom.skills.SkillDie;
import hom.skills.SkillFreeze;
import hom.skills.SkillHold;
import hom.skills.SkillImmortality;
import hom.skills.SkillImmortalityGod;
import hom.skills.SkillInvisible;
import hom.skills.SkillRadiate;
import hom.skills.SkillRegeneration;
import hom.skills.SkillShine;
import hom.skills.SkillShock;
import hom.skills.SkillSmoke;
import hom.skills.SkillSound;
import hom.skills.SkillTalk;
import hom.skills.SkillTransfer;
import hom.skills.SkillWater;

import java.awt.Point;
import java.util.ArrayList;

public class Robot extends Human {
	/**
	 * Horizontal gap to a target beyond which a subclass starts walking toward it; subclasses set
	 * their own value.
	 */
	int movingTreshold =  100;
	
	/**
	 * Collide calls needed before a bite: with 10, calls with timer 0 to 9 only count, and the
	 * eleventh call bites and resets the timer.
	 */
	int timeToBite = 10;
	int timer = 0;

public Robot(Point pos) {
	super(pos);
	maxEnergy = 100;
	energy = maxEnergy;
	
	width = 24;
	height = 24;
	
	addGroupToEnemyList(0);
	addGroupToEnemyList(1);
	addGroupToEnemyList(2);
	addGroupToEnemyList(3);
	addGroupToEnemyList(4);
}

@Override
public void collisionEffect(Obj collidingObj) {
	collidingObj.applyScript("skill effectDust 3 1 1");
}

@Override
public int damageByPart(int damage, Point newPos, Obj source) {
	return damage;
}

public void robotCollide() {
	if (!dead && !paralyzed) {
		// While in mode 0 or still counting, the robot gets acceleration -2 if it is not falling,
		// and no bite happens.
		if (mode == 0 || timer < timeToBite) {
			if (!falling)
			acceleration = -2;
			
			timer++;
			return;
		}
		
		timer = 0;
		
		int textID = 130;
		
		applyScript("skill talk 5 "+textID);		
		// Human's collide handling runs only on a bite, never on the counting calls.
		super.collide();
	}
}

@Override
public void initViewPoints(int range) {
		// View points are stored as offsets from the centre of the robot's current block, not as
		// world positions.
		Point pos = Ground.positionToBlockCentre(position);
		viewPoints = new ArrayList<Point>();
		
		for (Point p: Ground.getEllipseBlocksPositions(position, range, range)) {
			viewPoints.add(new Point(p.x-pos.x,p.y-pos.y));
		}		
	}
@Override
public byte getGroupID() {
	return 6;
}



@Override
public int getScore() {
	return 5;
}



@Override
public void run() {
	// Float division gives the ratio: 60 of 100 is 0.6 and smokes, and 40 of 100 is 0.4 and burns.
	// Exactly 0.5 or 0.7 triggers neither.
	float enRatio = (float) energy/maxEnergy;
	if (enRatio<0.7 && enRatio>0.5)
		applyScript("skill smoke 1 1");
	
	
	if (enRatio < 0.5)
		applyScript("skill burn 1 1 "+playerID);
	
	
	
	// Each tick in water adds a shock that is credited to the robot's own playerID.
	if (skills.containsKey("water")) {
		applyScript("skill shock 4 4 "+playerID);
	}
	
	super.run();

}

@Override
public void die() {
	super.die();
	
	applyScript("skill burn 10 10 "+playerID);
}

@Override
public void applySkill(String[] val) {
	// The branches are independent ifs, and each name matches one of them. A missing or
	// non-numeric token throws, and Human's applySkill is never called.
	if (val[1].equals("sound")) {
			addSkill(new SkillSound("sound",this, Integer.parseInt(val[2]),Integer.parseInt(val[3]),Integer.parseInt(val[4]),Sounds.valueOf(val[5]),Integer.parseInt(val[6])));
	}
	
	if (val[1].equals("transfer")) {
		if (!skills.containsKey("transfer"))
			addSkill(new SkillTransfer("transfer",this, Integer.parseInt(val[2]),Integer.parseInt(val[3]),Integer.parseInt(val[4]),Boolean.parseBoolean(val[5])));
	}
	
	if (val[1].equals("immortality")) {
		addSkill(new SkillImmortality("immortality",this, Integer.parseInt(val[2]),Integer.parseInt(val[3])));
	}
	
	if (val[1].equals("god")) {
		addSkill(new SkillImmortalityGod("god",this, Integer.parseInt(val[2]),Integer.parseInt(val[3])));
	}
	
	if (val[1].equals("shock")) {
		addSkill(new SkillShock("shock",this, Integer.parseInt(val[2]),Integer.parseInt(val[3]),Byte.parseByte(val[4])));
	}
	
	if (val[1].equals("smoke")) {
		addSkill(new SkillSmoke("smoke",this, Integer.parseInt(val[2]),Integer.parseInt(val[3])));
	}
	
	if (val[1].equals("burn")) {
		// Burn on a frozen robot only ends the freeze; no burn is added on that call.
		if (skills.containsKey("freeze"))
			skills.get("freeze").terminateSkill();
		else {
			if (!skills.containsKey("burn"))
				addSkill(new SkillBurn("burn",this, Integer.parseInt(val[2]),Integer.parseInt(val[3]),Byte.parseByte(val[4])));
			else {
				SkillBurn burn = ((SkillBurn)skills.get("burn"));
				burn.duration+= Integer.parseInt(val[2]);
				burn.maxDuration = burn.duration;
				burn.originPlayerID = Byte.parseByte(val[4]);
			}
		}
	}
	
	if (val[1].equals("freeze")) {
			// Each active smoke or burn refuses the freeze and adds 2 energy, so with both the
			// robot gains 4.
			boolean readyToFreeze = true;
			
			if (skills.containsKey("smoke")) {
					energy += 2;
					readyToFreeze = false;
			}
			
			if (skills.containsKey("burn")) {
				energy += 2;
				readyToFreeze = false;
			}
			
			if (readyToFreeze)
				addSkill(new SkillFreeze("freeze",this, Integer.parseInt(val[2]),Integer.parseInt(val[3]),Byte.parseByte(val[4])));
	}
	
	if (val[1].equals("hold")) {
		addSkill(new SkillHold("hold",this, Integer.parseInt(val[2]),Integer.parseInt(val[3]),Integer.parseInt(val[4]),Byte.parseByte(val[5])));
	}
	
	if (val[1].equals("corode")) {
		addSkill(new SkillCorode("corode",this, Integer.parseInt(val[2]),Integer.parseInt(val[3]),Byte.parseByte(val[4])));
	}
	
	if (val[1].equals("radiate")) {
		// Radiation dose adds up: 5 plus 3 gives 8, and the latest source gets the credit.
		if (!skills.containsKey("radiate"))
			addSkill(new SkillRadiate("radiate",this, Integer.parseInt(val[2]),Byte.parseByte(val[3])));
		else {
			SkillRadiate rad = ((SkillRadiate)skills.get("radiate"));
			rad.dose+= Integer.parseInt(val[2]);
			rad.originPlayerID = Byte.parseByte(val[3]);
		}
	}
	
	if (val[1].equals("talk")) {
		addSkill(new SkillTalk("talk",this, Integer.parseInt(val[2]),Integer.parseInt(val[3])));
	}
	
	
	if (val[1].equals("regeneration")) {
		addSkill(new SkillRegeneration("regeneration",this, Integer.parseInt(val[2]),Integer.parseInt(val[3]),Integer.parseInt(val[4])));
	}
	
	if (val[1].equals("die")) {
		// A repeat die keeps the shorter timer: 20 left with 5 requested becomes 5, while 5 left
		// with 20 requested stays 5.
		if (!skills.containsKey("die"))
			addSkill(new SkillDie("die",this, Integer.parseInt(val[2]),Integer.parseInt(val[3]),Byte.parseByte(val[4])));
		else {
			SkillDie d = ((SkillDie)skills.get("die"));
			if (d.duration > Integer.parseInt(val[2]))
				d.duration = Integer.parseInt(val[2]);
			d.originPlayerID = Byte.parseByte(val[4]);
		}
	}
	
	if (val[1].equals("invisible")) {
		addSkill(new SkillInvisible("invisible",this, Integer.parseInt(val[2]),Integer.parseInt(val[3])));
	}
	
	if (val[1].equals("water")) {
		System.out.println("robot in the water");
		addSkill(new SkillWater("water",this, Integer.parseInt(val[2]),Integer.parseInt(val[3])));
	}
	
	if (val[1].equals("shine")) {
		addSkill(new SkillShine("shine",this, Integer.parseInt(val[2]),Integer.parseInt(val[3]),Integer.parseInt(val[4]),Integer.parseInt(val[5])));
	}
	
}


/**
 * Empty hooks; Vehicle.run calls AttackStop when out of range, and here it does nothing.
 */
public void Attack() { }
public void AttackStop() { }

}
