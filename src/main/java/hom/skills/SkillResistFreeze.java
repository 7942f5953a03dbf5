/*
 * Keeps a freeze-resistance capacity that recharges by 1 per tick up to maxCapacity. It drops to 0
 * on every tick that the owner holds a skill keyed "freeze". Value getters scale the capacity to
 * 0–255, so 20 of 40 gives 127.
 */
package hom.skills;

import hom.Obj;

public class SkillResistFreeze extends Skill {

	int capacity;
	int maxCapacity;

	public SkillResistFreeze(String name, Obj o, int capacity, int maxCapacity) {
		super(name, o);
		this.capacity = capacity;
		this.maxCapacity = maxCapacity;
	}

	@Override
	public void run() {
		// Presence of the "freeze" key alone decides the case; the freeze itself is not inspected.
		if(!owner.skills.containsKey("freeze")){
			if(capacity<maxCapacity){
				capacity++;
			}
		}
		else {
			capacity=0;
		}
	}

	public byte getPlayerSkillValue() {
		return (byte) (255f * capacity / maxCapacity);
	}

	public byte getPlayerSkillID() {
		return -1;
	}

	public byte getSkillID() {
		return -1;
	}

	public byte getSkillValue() {
		return (byte) (255f * capacity / maxCapacity);
	}

	public String getSkillParams() {
		return "skill " + name + " " + capacity + " " + maxCapacity + ";";
	}
}
