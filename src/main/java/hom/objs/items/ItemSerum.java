/*
 * A serum pickup with full energy 25 and a regeneration skill script that gives itself a shine
 * skill in its constructor. It draws with y offset 4 while groundedObj is null and at its plain
 * position once grounded.
 */
package hom.objs.items;

import hom.LAN.events.DrawObj;
import hom.skills.SkillShine;

import java.awt.Point;

public class ItemSerum extends Item {

  public ItemSerum(Point pos) {
    super(pos);
    width = 38;
    height = 7;
    maxEnergy = 25;
    energy = maxEnergy;
    script = "skill regeneration -1 -1 5";
    // Runs only after the fields above are set, inside the constructor, so every new serum starts
    // with this shine script applied.
    applyScript("skill shine 60 -1 -1 2");
  }

  public DrawObj getDrawEvent() {
    if (groundedObj != null)
      return new DrawObj(position.x, position.y, 19, getSkills());
    return new DrawObj(position.x, position.y + 4, 19, getSkills());
  }

  public void applySkill(String[] val) {
    super.applySkill(val);
    // Needs val[2] to val[5] as integers; "skill shine 60 -1 -1 2" has exactly four numbers after
    // the name.
    if (val[1].equals("shine"))
      addSkill(new SkillShine("shine", this,
        Integer.parseInt(val[2]),
        Integer.parseInt(val[3]),
        Integer.parseInt(val[4]),
        Integer.parseInt(val[5])));
  }
}
