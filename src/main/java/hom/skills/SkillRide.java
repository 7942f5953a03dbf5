/*
 * Makes the owner carry another object, identified by objID, at an offset of difX and difY. Each
 * tick, run disables the object's gravity, marks it as held, sets its layer and position, then
 * calls its run directly. terminateSkill drops the object if it can be placed and removes the
 * skill from the owner's map by name.
 */
package hom.skills;

import hom.Global;
import hom.Obj;
import hom.Objs;

public class SkillRide extends Skill {

	int difX;	
	int difY;
	public int objID;
	boolean onBack;

	public SkillRide(String name, Obj o, int objID, int difX, int difY, boolean onBack) {
		super(name, o);
		this.difX=difX;
		this.difY=difY;
		this.objID=objID;
		this.onBack=onBack;
	}

	public void terminateSkill() {
		Obj o = Global.WORLD.getObjByID(objID);
		if(o!=null)
			if(Objs.isPossibleToPlaceObj(o)==false){				
				owner.applyScript("skill talk 30 598");
				return;
			} else {
				o.originID=o.id;
				o.gravityOn=true;
				System.out.println("Put the object..."+ o.getName());
			}
		finished=true;
		// The skill removes itself from owner.skills by name, so the name must match its key.
		owner.skills.remove(name);
	}

	@Override
	public void run() {
		Obj o = Global.WORLD.getObjByID(objID);
		if (o != null && !o.dead && !owner.dead) {
			o.gravityOn = false;
			o.holded = true;
			// onBack draws the object one layer below the owner; otherwise it shares the owner's
			// layer.
			if (onBack)
				o.setLayer(owner.getLayer() - 1);
			else
				o.setLayer(owner.getLayer());

			if (!owner.paralyzed) {
				// The side is chosen from where the target lies. With owner x 100, target x 50 and
				// difX 20, the object goes to x 80.
				if (owner.position.x - owner.target.x > 0)
					o.newPosition.x = owner.position.x - difX;
				else
					o.newPosition.x = owner.position.x + difX;
			}

			o.originID = owner.id;
			if (!o.paralyzed) {
				o.newPosition.y = owner.position.y + difY;
				// The carried object's own run is driven from here, after its position is set.
				o.run();
			}
		}
		else{
			terminateSkill();
		}		
	}
	
	public byte getSkillValue(){
		return 0;		
	}

	public String getSkillParams() {
		return "skill "+name+" "+ objID +" "+ difX +" "+ difY +" "+ onBack +";";
	}
}
