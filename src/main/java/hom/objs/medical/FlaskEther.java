/*
 * Ether flask drawn on layer 4 that explodes like a Molotov when destroyed. It extends Obj, not
 * Flask, so it gets no glass sound or shards on death.
 */
package hom.objs.medical;

import hom.LAN.events.DrawObj;
import hom.Obj;
import hom.objs.projectile.Molotov;
import hom.skills.AssembledSkills;

import java.awt.Point;

public class FlaskEther extends Obj {

        public FlaskEther(Point pos) {
                super(pos);

                width = 18;
                height = 28;

                maxEnergy = 50;
                energy = maxEnergy;
        }

        @Override
        public DrawObj getDrawEvent() {
                if (groundedObj != null)
                        return new DrawObj(position.x, position.y, 2053, getSkills());
                else
                        return new DrawObj(position.x, position.y, 2053, getSkills());
        }

        @Override
        public int getLayerDefault() {
                return 4;
        }

        @Override
        public void die() {
                // Explodes only when not already dead and with energy used up, so a repeated die()
                // or a removal with energy left causes no explosion.
                if (!dead && energy <= 0) {
                        Molotov.MolotovExplosion(this);
                }
                super.die();
        }

        @Override
        public void applySkill(String[] val) {
                super.applySkill(val);
                AssembledSkills.applySkillsForHeatDamageNoBurn(this, val);
        }
}
