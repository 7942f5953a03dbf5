/*
 * Small breakable glass flask. On death it plays a glass sound and queues a shard effect through a
 * script line, then calls the base die(). applySkill passes every line to the base class and to
 * the heat damage handler, then turns effectGlassShards and shine lines into skills. FlaskGreen
 * and FlaskYellow reuse all of this and only change the sprite or add a shine.
 */
package hom.objs.medical;

import hom.LAN.events.DrawObj;
import hom.Obj;
import hom.Player;
import hom.Sounds;
import hom.skills.AssembledSkills;
import hom.skills.SkillEffectGlassShards;
import hom.skills.SkillShine;

import java.awt.Point;

public class Flask extends Obj {

        public Flask(Point pos) {
                super(pos);

                width = 12;
                height = 18;

                maxEnergy = 10;
                energy = maxEnergy;
                decay = 1;
        }

        @Override
        public DrawObj getDrawEvent() {
                return new DrawObj(position.x, position.y, 2050, getSkills());
        }

        @Override
        public void die() {
                Player.setSoundEffect(position, 700, id, Sounds.GLASS_DIE, true);
                // The line gives the shard skill three ints, matching val[2] to val[4] in
                // applySkill.
                applyScript("skill effectGlassShards 60 10 10");
                super.die();
        }

        @Override
        public void applySkill(String[] val) {
                super.applySkill(val);
                AssembledSkills.applySkillsForHeatDamageNoBurn(this, val);

                if (val[1].equals("effectGlassShards")) {
                        addSkill(new SkillEffectGlassShards("effectGlassShards", this, Integer.parseInt(val[2]), Integer
                                        .parseInt(val[3]), Integer.parseInt(val[4])));
                }

                if (val[1].equals("shine")) {
                        // shine needs four ints, in val[2] to val[5].
                        addSkill(new SkillShine("shine", this, Integer.parseInt(val[2]), Integer.parseInt(val[3]), Integer.parseInt(val[4]),
                                        Integer.parseInt(val[5])));
                }
        }

}
