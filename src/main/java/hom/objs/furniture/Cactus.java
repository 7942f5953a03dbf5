/*
 * Small object extending Obj directly, so it has none of Table's burn counting. When it dies it
 * plays a sound effect at its position before the base death handling runs.
 */
package hom.objs.furniture;

import hom.LAN.events.DrawObj;
import hom.Obj;
import hom.Player;
import hom.Sounds;

import java.awt.Point;

public class Cactus extends Obj {

	public Cactus(Point pos) {
		super(pos);
		width = 20;
		height = 38;
		maxEnergy = 50;
		energy = maxEnergy;
		decay = 0;
	}

	@Override
	public DrawObj getDrawEvent() {
		return new DrawObj(this.position.x, this.position.y - 2,
				650, this.getSkills());
	}

	@Override
	public void die() {
		Player.setSoundEffect(position, 650, id, Sounds.JAR_DIE, true);
		super.die();
	}
}
