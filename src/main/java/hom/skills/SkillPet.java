/*
 * Ties the owner to a pet object, given either by id or spawned as "DronPet" when objID is -1.
 * Parameters are stored with "/" for ";" and "~" for " ", so they fit inside one skill line. The
 * constructor decodes them and getSkillParams encodes them again. When the owner dies, the pet is
 * released and the skill ends; it also ends if the pet disappears or dies.
 */
package hom.skills;

import hom.Global;
import hom.Obj;
import hom.Objs;

public class SkillPet extends Skill {

	public int objID;	
	public String params;

	public SkillPet(String name, Obj o, int objID, String params) {
		super(name, o);
		System.out.println("skill pet >>> objID "+ objID + " - params: "+ params );
		
		this.params = params;	
		Obj obj = null;
		
		// Decoding reverses getSkillParams: "/" becomes ";" and "~" becomes " " before the spawned
		// pet receives the parameters.
		if(objID==-1){
			obj = Objs.getObj("DronPet", owner.position);
			params = params.replaceAll("/", ";");
			params = params.replaceAll("~", " ");
			obj.setParameters(params);
			Global.WORLD.addObject(obj);
		} else {
			obj = Global.WORLD.getObjByID(objID);			
		}
		
		this.objID=obj.id; 
	}

	@Override
	public void run() {					
		
		Obj o = Global.WORLD.getObjByID(objID);
		if (o != null && !o.dead) {
			// On the owner's death, the pet loses its player, is set to mode 2 and is paralyzed.
			if(owner.dead){
				o.playerID=-1;
				o.mode=2;
				o.paralyzed=true;
				finished = true;
			}
		} else
			finished = true;
	}

	@Override
	public byte getPlayerSkillID(){
		return getSkillID();
	}
		
	public byte getSkillID() {
		return 71;
	}

	public int getSkillLayer() {
		return -1;
	}

	public byte getSkillValue() {
		Obj o = Global.WORLD.getObjByID(objID);
		// Reports the pet's energy fraction as 0..255; for example, 50 of 100 gives 127.
		if (o != null)
			return (byte) (255f * o.energy / o.maxEnergy);		
		return 0;
	}

	public String getSkillParams() {
		Obj o = Global.WORLD.getObjByID(objID);
		if (o != null)
			params = o.getParametersLine();
		params = params.replaceAll(" ", "~");
		params = params.replaceAll(";", "/");
		// Writes -1 as the id, so a reload spawns a fresh pet from the saved parameter line.
		return "skill " + name + " "+ -1 + " "+ params +";";
	}
}
