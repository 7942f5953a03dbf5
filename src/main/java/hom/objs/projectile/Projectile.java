/*
 * Base for fired and thrown objects. It holds a heading in degrees, a per-tick velocity, a
 * duration counter that subclasses decrement in their own run(), and a byte group id.
 * setProjectile fills all of these in one call after construction. getParametersLine writes them
 * as "name value;" entries, and processScriptLine reads the same names back. applySkill turns
 * skill names from script lines into skill objects.
 */
package hom.objs.projectile;

import hom.Obj;
import hom.skills.SkillAntigravity;
import hom.skills.SkillEffectBlood;
import hom.skills.SkillEffectDust;
import hom.skills.SkillEffectLime;
import hom.skills.SkillEffectSpores;
import hom.skills.SkillEffectWoodChips;
import hom.skills.SkillShine;
import hom.skills.SkillShock;
import hom.skills.SkillSmoke;

import java.awt.Point;

public class Projectile extends Obj {
	
    public int angle = 0; // number in degrees
    /**
     * Subclasses step this many units per tick through Trigonometry.pointOnCircle.
     */
    public int velocity = 0;
    
    /**
     * Subclasses count this down once per tick and end or land the projectile when it reaches zero
     * or less.
     */
    public int duration = 0;
    
    /**
     * Stays -1 until setGroupID is called.
     */
    private byte groupID = -1;
	
	//~ Constructor
    public Projectile(Point pos) {
        super(pos);
        // The base decay is 1; most subclasses shown here reset it to 0.
        decay = 1;
    }
    
    //~ Other important methods
    @Override
    public void applySkill(String[] val) {
        // val is a whitespace-split script line: val[1] names the skill and the later entries are
        // its numeric arguments. Because the tests are independent ifs, an unknown name adds
        // nothing.
        if (val[1].equals("shine")) {
            addSkill(new SkillShine("shine", this, Integer.parseInt(val[2]), Integer.parseInt(val[3]), Integer.parseInt(val[4]), Integer.parseInt(val[5])));
        }
        if (val[1].equals("effectBlood")) {
            addSkill(new SkillEffectBlood("effectBlood", this, Integer.parseInt(val[2]), Integer.parseInt(val[3]), Integer.parseInt(val[4])));
        }
        if (val[1].equals("effectLime")) {
            addSkill(new SkillEffectLime("effectLime", this, Integer.parseInt(val[2]), Integer.parseInt(val[3]), Integer.parseInt(val[4])));
        }      
        if (val[1].equals("effectSpores")) {
            addSkill(new SkillEffectSpores("effectSpores", this, Integer.parseInt(val[2]), Integer.parseInt(val[3]), Integer.parseInt(val[4])));
        }
        if (val[1].equals("effectDust")) {
            addSkill(new SkillEffectDust("effectDust", this, Integer.parseInt(val[2]), Integer.parseInt(val[3]), Integer.parseInt(val[4])));
        }        
        if (val[1].equals("effectWoodChips")) {
            addSkill(new SkillEffectWoodChips("effectWoodChips", this, Integer.parseInt(val[2]), Integer.parseInt(val[3]), Integer.parseInt(val[4])));
        }
        if (val[1].equals("smoke")) {
            addSkill(new SkillSmoke("smoke", this, Integer.parseInt(val[2]), Integer.parseInt(val[3])));
        }
        if (val[1].equals("shock")) {
        	addSkill(new SkillShock("shock", this, Integer.parseInt(val[2]), Integer.parseInt(val[3]), Byte.parseByte(val[4])));
        }
        if (val[1].equals("antigravity")) {
        	addSkill(new SkillAntigravity("antigravity", this, Integer.parseInt(val[2]), Integer.parseInt(val[3]), Byte.parseByte(val[4])));
        }
    }
    
	@Override
	public boolean isProjectile(){
		return true;
	}
	
    //~ Team methods
    @Override
    public void setGroupID(int groupID) {
        // The cast keeps only the low 8 bits, so 300 is stored as 44.
        this.groupID = (byte) groupID;
    }
    
    @Override
    public byte getGroupID() {
        return groupID;
    }
    
	/**
	 * Call this after construction, because it overwrites any duration, velocity or angle the
	 * constructor set.
	 */
	public void setProjectile(int duration, int speed, int angle, int originID, int playerID, int groupID) {
		this.duration = duration;
		this.velocity = speed;
		this.angle = angle;
		this.setOriginID(originID);
		this.setPlayerID(playerID);
		this.setGroupID(groupID);
	}
	
	//~ Saving/Loading related methods 
    @Override
    public String getParametersLine() {
        // For example, duration 10, velocity 5, angle 90 and playerID 2 give "duration 10;velocity
        // 5;angle 90;playerID 2;", followed by Obj's own parameters.
        String params = "";
        params += "duration " + duration + ";";
        params += "velocity " + velocity + ";";
        params += "angle " + angle + ";";
        params += "playerID " + playerID + ";";
        params += super.getParametersLine();
        return params;
    }

    @Override
    public String[] processScriptLine(String line) {
        // A line this class consumes returns null; any other key is handed to
        // Obj.processScriptLine.
        String[] val = line.split("\\s+");
        if (val[0].equals("duration")) {
            duration = Integer.parseInt(val[1]);
            return null;
        }
        if (val[0].equals("velocity")) {
            velocity = Integer.parseInt(val[1]);
            return null;
        }
        if (val[0].equals("angle")) {
            angle = Integer.parseInt(val[1]);
            return null;
        }
        if (val[0].equals("playerID")) {
            // Byte.parseByte throws NumberFormatException for values outside -128..127.
            playerID = Byte.parseByte(val[1]);
            return null;
        }
        return super.processScriptLine(line);
    }
	
}
