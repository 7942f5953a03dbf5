/*
 * Moves as a platform that carries whatever rests on it. Each run() lets its skills act first.
 * When newPosition then differs from position, it shifts every tangible grounded object found on
 * or above it by the same offset, and only after that calls move(). The search for riders spreads
 * outward from the platform through each object it finds, so a stack is carried together. Its move
 * skill is built from a script line in applySkill.
 */
package hom.objs.machines;

import hom.Block;
import hom.Global;
import hom.LAN.events.DrawObj;
import hom.Obj;
import hom.skills.SkillMove;

import java.awt.Point;
import java.awt.Rectangle;
import java.util.HashSet;

public class Transporter extends Machine {

        public Transporter(Point pos) {
                super(pos);

                width = 118;
                height = 18;

                maxEnergy = 2500;
                energy = maxEnergy;
                decay = 0;

                script = "";
                immortal = true;
                gravityOn = false;
                invisible = true;
        }

        @Override
        public void run() {
                // Skills run before the comparison, so any change they make to newPosition this
                // tick is seen there.
                runSkills();
                if (!newPosition.equals(position)) {
                        // move all grounded objects
                        HashSet<Obj> interactingObjs = getAllGroundedObjsFromBox(0, 4);
                        for(Obj o : interactingObjs) {
                                // Objects whose isTangible() is false, such as another
                                // Transporter, are found but not moved.
                                if(!o.equals(this) && o.isTangible()) {                                        
                                        // With position (100,200) and newPosition (105,198), each
                                        // rider's newPosition gains 5 on x and -2 on y. The offset
                                        // must be read before move() runs.
                                        o.newPosition.x -= (position.x - newPosition.x);
                                        o.newPosition.y -= (position.y - newPosition.y);
                                }
                        }
                }
                stop = false;
                move();
        }
        
        /**
         * Collects grounded objects breadth-first. It starts from the blocks under a box around
         * this transporter. Each non-solid block's unseen grounded objects, other than this one,
         * are added, and each of them queues the blocks under its own box for the next round.
         * objsDone stops any object from being expanded twice, so the loop ends when a round finds
         * nothing new.
         */
        private HashSet<Obj> getAllGroundedObjsFromBox(int dx, int dy) {
                HashSet<Obj> objs = new HashSet<>();
                HashSet<Obj> objsDone = new HashSet<>();
                
                // For the box (0, 4) used by run(), this gives x from position.x-59 and y from
                // position.y-11, 118 by 22, centred on position.
                Rectangle tempBox = new Rectangle(position.x - (width + dx) / 2, position.y - (height + dy) / 2, width + dx,
                                height + dy);

                HashSet<Block> blocks = Global.WORLD.ground.getDirectlyBlocksInRectangle(tempBox);
        
                while (blocks.size() > 0) {
                        HashSet<Block> newBlocks = new HashSet<>();
                        for (Block b : blocks) {
                                if (!b.isSolid() && b.getObjsSize() > 0) {
                                        for (Obj o : b.getObjs()) {
                                                
                                                if (!this.equals(o) && o.groundedObj != null && !objsDone.contains(o)) {
                                                        objs.add(o);
                                                        objsDone.add(o);
                                                        
                                                        tempBox = new Rectangle(o.position.x - (o.width + dx) / 2, o.position.y - (o.height + dy) / 2,
                                                                        o.width + dx, o.height + dy);
                                                        
                                                        newBlocks.addAll(Global.WORLD.ground.getDirectlyBlocksInRectangle(tempBox));
                                                }
                                        }
                                }
                        }
                        
                        blocks = newBlocks;
                }
                
                return objs;
        }

        @Override
        public DrawObj getDrawEvent() {
                return new DrawObj(position.x, position.y + 3, 3970, getSkills());
        }

        @Override
        public boolean isSolid() {
                return true;
        }
        @Override
        public boolean isTangible() {
                return false;
        }

        @Override
        public void applySkill(String[] val) {
                super.applySkill(val);

                // val must hold five entries with ints in val[2] to val[4], or the index or
                // Integer.parseInt throws. A second move line is ignored while one exists.
                if (val[1].equals("move") && !containSkill("move")) {
                        addSkill(new SkillMove("move", this, Integer.parseInt(val[2]), Integer.parseInt(val[3]), Integer
                                        .parseInt(val[4])));
                }
        }
        
        @Override
        public int getLayerDefault() {
                return -2;
        }
}
