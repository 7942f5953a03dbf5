/*
 * Base for breakable glass containers. It is semisolid and decays. On death it plays the jar sound
 * and spawns glass shards before the base die(). Cages, terrariums and embryo jars extend it, set
 * their own size and sprite, and reach this die() through super.die(). applySkill builds shard and
 * shine skills from script lines.
 */
package hom.objs.medical;

import hom.Obj;
import hom.Player;
import hom.Sounds;
import hom.skills.AssembledSkills;
import hom.skills.SkillEffectGlassShards;
import hom.skills.SkillShine;

import java.awt.Point;

public class Jar extends Obj {

        public Jar(Point pos) {
                super(pos);

                width = 34;
                height = 39;

                maxEnergy = 50;
                energy = maxEnergy;
                decay = 1;
        }

        @Override
        public boolean isSemisolid() {
                return true;
        }

        @Override
        public void die() {
                // CageRat and TerariumSpider spawn their creature first, then run this through
                // super.die().
                Player.setSoundEffect(position, 700, id, Sounds.JAR_DIE, true);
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
                        addSkill(new SkillShine("shine", this, Integer.parseInt(val[2]), Integer.parseInt(val[3]), Integer.parseInt(val[4]),
                                        Integer.parseInt(val[5])));
                }
        }

}
