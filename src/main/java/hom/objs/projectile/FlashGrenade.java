/*
 * Flash grenade that bounces off walls, losing half its speed each bounce, and explodes after a
 * fixed fuse. run reflects it on map hits and slows it the same way while it rests on ground after
 * its flight time. It also counts down timer. die adds an Explosion credited to its player, origin
 * and group. It carries a torch skill from construction.
 */
package hom.objs.projectile;

import hom.Global;
import hom.LAN.events.DrawObj;
import hom.Trigonometry;
import hom.objs.misc.Explosion;
import hom.skills.SkillTorchFire;

import java.awt.Point;

public class FlashGrenade extends Projectile {

	/**
	 * Fuse in ticks: it dies on the 33rd run, when the count drops below zero.
	 */
	int timer = 32;

	public FlashGrenade(Point pos) {
		super(pos);
		width = 10;
		height = 18;
		maxEnergy = 25;
		energy = maxEnergy;
		decay = 0;
		applyScript("skill torch 20");
	}

	@Override
	public int getAccelerationDamageTreshold() {
		return 21;
	}

	@Override
	public void run() {
		newPosition = new Point(position.x, position.y);
		Point movePos = Trigonometry.pointOnCircle(position, velocity, angle);
		Point colPos = testMapCollision(movePos.x - position.x, movePos.y - position.y, false);
		if (colPos != null) {
			angle = getCollAngle(angle, colPos, false);
			int original_vel = velocity;
			// Integer halving: a speed of 9 becomes 4, 2, 1 and then 0 over successive bounces.
			if (velocity > 0)
				velocity /= 2;
			if (original_vel <= velocity && velocity > 0)
				velocity--;
		} else {
			duration--;
			if (duration <= 0) {
				falling = testFalling(3);
				if (!falling) {
					int original_vel = velocity;
					if (velocity > 0)
						velocity /= 2;
					if (original_vel <= velocity && velocity > 0)
						velocity--;
				}
			}
		}
		move();
		timer--;
		if (timer < 0)
			die();
	}

	@Override
	public DrawObj getDrawEvent() {
		return new DrawObj(position.x, position.y, 49, getSkills());
	}

	@Override
	public void die() {
		// The dead guard spawns the explosion only once even if die is called again.
		if (!dead) {
			super.die();
			Global.WORLD.addObject(new Explosion(position, 350, 350, 500, 50, 10, playerID, originID, getGroupID(), 14, true));
		}
	}

	@Override
	public boolean isSemipervasive() {
		return true;
	}

	@Override
	public void applySkill(String[] val) {
		// Base skills are applied first, then the torch.
		super.applySkill(val);
		if (val[1].equals("torch"))
			addSkill(new SkillTorchFire("torch", this, Integer.parseInt(val[2])));
	}
	
	@Override
	public int getLayerDefault() {
		return 5;
	}
}
