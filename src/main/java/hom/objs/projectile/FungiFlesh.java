/*
 * Chunk of fungus flesh that bounces off walls, shedding spores, and then settles. Each wall hit
 * reflects it, halves its speed, plays a flesh sound and applies a stronger spore effect. After
 * its flight time, its energy is zeroed on the first tick it is not falling. It can be shot apart,
 * and die turns decay on only outside single-player.
 */
package hom.objs.projectile;

import hom.Global;
import hom.LAN.events.DrawObj;
import hom.LAN.events.DrawObjWithAngle;
import hom.Obj;
import hom.Player;
import hom.Sounds;
import hom.Trigonometry;
import hom.skills.AssembledSkills;

import java.awt.Point;

public class FungiFlesh extends Projectile {

	public FungiFlesh(Point pos) {
		super(pos);
		width = 10;
		height = 10;
		maxEnergy = 50;
		energy = maxEnergy;
		decay = 80;
		applyScript("skill effectSpores 1 10 10");
	}

	@Override
	public int takeDamage(Obj o) {
		// Each hit takes 20 to 30 of its 50 energy, so two or three hits destroy it.
		energy -= Trigonometry.randInt(20, 30);
		return 10;
	}

	@Override
	public boolean isProjectile() {
		return false;
	}

	@Override
	public DrawObj getDrawEvent() {
		// When grounded it is drawn level with no angle; in flight it turns with its travel angle.
		if (grounded)
			return new DrawObjWithAngle(position.x, position.y + 3, 2223, 0, getSkills());
		else
			return new DrawObjWithAngle(position.x, position.y + 3, 2222, angle, getSkills());
	}

	@Override
	public boolean isSemipervasive() {
		return true;
	}

	@Override
	public boolean isTangible() {
		return false;
	}

	@Override
	public void run() {
		newPosition = new Point(position.x, position.y);
		Point movePos = Trigonometry.pointOnCircle(position, velocity, angle);
		Point colPos = testMapCollision(movePos.x - position.x, movePos.y - position.y, false);
		if (colPos != null) {
			angle = getCollAngle(angle, colPos, false);
			if (velocity > 0)
				velocity /= 2;
			Player.setSoundEffect(position, 500, id, Sounds.BLOODY_FLESH, true);
			applyScript("skill effectSpores 3 1 1");
		} else {
			duration--;
			if (duration <= 0) {
				falling = testFalling(2);
				if (!falling) {
					energy = 0;
					Player.setSoundEffect(position, 500, id, Sounds.BLOODY_FLESH, true);
				}
			}
		}
		move();
	}

	@Override
	public void die() {
		// Set before super.die so the flag is already in place when the base die runs.
		decayOn = !Global.SINGLEPLAYER;
		super.die();
	}

	@Override
	public void applySkill(String[] val) {
		super.applySkill(val);
		AssembledSkills.applySkillsForFlammableFreeze(this, val);
	}
}
