/*
 * Torch built on Obj rather than Light; its script requests a torch skill on creation and a hold
 * skill on the player when used, and its layers depend on whether it is held or falling.
 */
package hom.objs.lights;

import hom.LAN.events.DrawObj;
import hom.Obj;
import hom.skills.SkillTorchFire;

import java.awt.Point;

public class LightTorch extends Obj{
	
    
	public LightTorch(Point position) {
		super(position);
		this.width=18;
		this.height=18;
		this.maxEnergy=10;
		this.energy=maxEnergy;
		this.decay=0;
		immortal=true;
		gravityOn=false;
		// The id is concatenated once here, so the script keeps whatever id the object has right
		// after super(position).
		script="&create@^this>skill torch 10;&use@^player>skill hold "+id+" -7 -25 1;";
	}

	
	public DrawObj getDrawEvent() {
		return new DrawObj(position.x, position.y, 950, getSkills());
	}

	
	public boolean isTangible() {
		return false;
	}
	public void applySkill(String[] val) {
		super.applySkill(val);
		// A torch entry needs val[2] as an int; a missing or non-numeric value throws.
		if(val[1].equals("torch")) addSkill(new SkillTorchFire("torch", this, Integer.parseInt(val[2])));
	}
	@Override
	public boolean use() {
		// A falling torch (gravity on, not grounded) returns false without delegating.
		if(grounded || !gravityOn) return super.use();
		return false;
	}
	@Override
	public Integer getLayer() {
		// Held or falling draws on layer 5; resting with gravity off draws on -2.
		if(holded) return 5;	
		if(gravityOn) return 5;
		return -2;
	}
	@Override
	public Integer getLayerPos() {
		if(holded) return 4;
		return super.getLayerPos();
	}


}
