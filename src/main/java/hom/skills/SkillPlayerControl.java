/*
 * Hands a player's control over to the owner for as long as the skill lasts. The constructor
 * points the player entry of the object playerObjID at the owner. terminateSkill points it back
 * and clears the owner's playerID. run ends control when either object dies.
 */
package hom.skills;

import hom.Global;
import hom.Obj;
import hom.Player;

public class SkillPlayerControl extends Skill {

	public int playerObjID = -1;

	public SkillPlayerControl(String name, Obj o, int playerObjID) {
		super(name, o);
		this.playerObjID = playerObjID;
		// The player is found through the original object's playerID. If the object or the player
		// is missing, control is not transferred.
		Obj obj = Global.WORLD.getObjByID(playerObjID);
		if (obj != null) {
			Player pl = Global.WORLD.getPlayerByID(obj.playerID);
			if (pl != null) {
				System.out.println("Try to set player as " + owner.getName());
				pl.PLAYER = owner;
				pl.PLAYER.setPlayerID(obj.playerID);
			}
		}
	}

	public void terminateSkill() {
		Obj obj = Global.WORLD.getObjByID(playerObjID);
		if (obj != null) {
			Player pl = Global.WORLD.getPlayerByID(obj.playerID);
			if (pl != null) {
				pl.PLAYER = obj;
				// The owner's playerID is passed back before it is reset to -1, so the sequence
				// matters.
				pl.PLAYER.setPlayerID(owner.playerID);
				pl.updateGunsAndItems();				
				owner.playerID = -1;
			}
		} else {
			System.out.println("Game over!");
		}
		finished = true;
	}

	@Override
	public void run() {
		Obj obj = Global.WORLD.getObjByID(playerObjID);
		// Termination is checked only while both objects share the same playerID.
		if (obj != null && obj.playerID == owner.playerID) {
			if (obj.dead || owner.dead) {
				terminateSkill();
			}
		} else {
			if (obj != null && obj.playerID != owner.playerID)
				System.out.println("Player not recognized " + playerObjID);
		}
	}

	public byte getPlayerSkillID() {
		return getSkillID();
	}

	public byte getSkillID() {
		return -1;
	}

	public int getSkillLayer() {
		return -1;
	}

	public String getSkillParams() {
		return "skill " + name + " " + playerObjID + ";";
	}
}
