/*
 * Sells an ItemBooze for an ItemCoin to the closest player who is touching the machine, and has
 * that player show a message through a talk script. use() returns true whenever such a player has
 * an inventory, whether or not a sale happens.
 */
package hom.objs.machines;

import hom.Global;
import hom.Inventory;
import hom.LAN.events.DrawObj;
import hom.Obj;
import hom.Player;

import java.awt.Point;
import java.util.HashSet;

public class VendingMachine extends Machine {

        public VendingMachine(Point pos) {
                super(pos);

                width = 58;
                height = 118;

                maxEnergy = 500;
                energy = maxEnergy;
                decay = 0;

                script = "";
                immortal = true;
        }

        @Override
        public boolean use() {
                if (!dead) {
                        // The player's PLAYER object must be among the objects colliding with the
                        // machine. Otherwise, or when the machine is dead, use() returns false.
                        HashSet<Obj> interactingObjs = testObjsCollision();
                        Player p = Global.WORLD.getClosestPlayer(position, true);

                        if (p != null && p.PLAYER != null && interactingObjs.contains(p.PLAYER)) {
                                Inventory inv = p.PLAYER.getInventory();
                                if (inv != null) {
                                        // Only the presence of the ItemCoin key in itemGroups is
                                        // checked. The booze is added before the coin is removed.
                                        if (inv.itemGroups.containsKey("ItemCoin")) {
                                                inv.addItem("ItemBooze");
                                                // The message is skipped while the player already
                                                // holds a talk skill.
                                                if (!p.PLAYER.skills.containsKey("talk")) {
                                                        int textID = 511;
                                                        // The script carries the skill name talk, then 50
                                                        // and the text id, which is 511 after a sale.
                                                        p.PLAYER.applyScript("skill talk 50 " + textID);
                                                }
                                                inv.removeItem("ItemCoin");
                                        } else {
                                                if (!p.PLAYER.skills.containsKey("talk")) {
                                                        // Without a coin, the same talk line uses text id
                                                        // 510, and the inventory is left unchanged.
                                                        int textID = 510;
                                                        p.PLAYER.applyScript("skill talk 50 " + textID);
                                                }
                                        }
                                        // Reports the use as handled even when no coin was held.
                                        return true;
                                }
                        }
                }
                return false;

        }

        @Override
        public DrawObj getDrawEvent() {
                return new DrawObj(position.x, position.y - 6, 4010, getSkills());
        }

        @Override
        public boolean showUseHint() {
                return true;
        }

        @Override
        public boolean isSemisolid() {
                return true;
        }

        @Override
        public boolean isTangible() {
                return false;
        }
}
