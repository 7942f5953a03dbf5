package hom.skills;

import hom.Global;
import hom.Obj;
import hom.Player;
import hom.Trigonometry;

import java.awt.Point;

/**
 * Every 60 ticks, rebuilds a radar string of "dx+dy*" entries and sends it with owner.applyScript.
 * In singleplayer it tracks living, non-dead objects; otherwise it tracks other players' visible
 * controlled objects. Targets within 2000 units are scaled onto a radius of 75. Farther targets
 * are pinned to that circle in their direction. The radar is switched off when the owner dies or
 * terminateSkill is called.
 */
public class SkillRadar extends Skill {

	/**
	 * Tick counter for the refresh rhythm. It starts at 0, so the first tick refreshes
	 * immediately.
	 */
	int duration;

	public SkillRadar(String name, Obj o) {
		super(name, o);
	}

	@Override
	public void terminateSkill() {
		owner.applyScript("effect radar off");
		finished = true;
	}

	@Override
	public void run() {

		if (!owner.dead) {
			// Refreshes only when the counter is a multiple of 60.
			if (duration % 60 == 0) {

				int size = 2000;
				String s = "";

				if (Global.SINGLEPLAYER) {
					for (Obj o : Global.WORLD.getObjects())
						if (o.living && !o.dead && !o.equals(owner)) {
							int diff = Trigonometry.twoPointDistance(
									owner.position, o.position);

							if (diff <= size) {

								int distance = 75;
								// Proportional mapping onto the radar disc: an offset of (1000,
								// -400) becomes (37, -15), since 1000/2000*75 = 37.5 truncates to
								// 37.
								int dX = (int) (((float) (o.position.x - owner.position.x) / size) * distance);
								int dY = (int) (((float) (o.position.y - owner.position.y) / size) * distance);

								s += dX + "+" + dY + "*";
							} else {

								// Out of range, only the direction is kept, by placing the target
								// on the 75-unit rim.
								int angle = Trigonometry.getAngle(owner.position, o.position);
								Point p = Trigonometry.pointOnCircle(new Point(0, 0), 75, angle);

								s += p.x + "+" + p.y + "*";
							}
						}
				} else {

					for (Player p : Global.WORLD.getPlayers()) {
						// In multiplayer, invisible players and the owner are skipped.
						if (!p.PLAYER.invisible && !p.PLAYER.equals(owner)) {
							int diff = Trigonometry.twoPointDistance(
									owner.position, p.PLAYER.position);

							if (diff <= size) {

								int distance = 75;
								int dX = (int) (((float) (p.PLAYER.position.x - owner.position.x) / size) * distance);
								int dY = (int) (((float) (p.PLAYER.position.y - owner.position.y) / size) * distance);

								s += dX + "+" + dY + "*";
							} else {

								int angle = Trigonometry.getAngle(owner.position, p.PLAYER.position);
								Point point = Trigonometry.pointOnCircle(new Point(0, 0), 75, angle);

								s += point.x + "+" + point.y + "*";
							}
						}
					}
				}

				// Sends "@" when nothing was found, so the command never ends with an empty list.
				if (s.isEmpty()) {
					owner.applyScript("effect radar on @");
				} else
					owner.applyScript("effect radar on " + s);
			}

			duration++;
		} else {
			owner.applyScript("effect radar off");
			finished = true;
		}
	}

	public byte getSkillID() {
		return -1;
	}

	public byte getSkillValue() {
		return -1;
	}

	public String getSkillParams() {
		return "skill " + name + " " + duration + ";";
	}
}
