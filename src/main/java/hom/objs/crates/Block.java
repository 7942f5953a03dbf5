/*
 * Shared behaviour for immortal, solid blocks that do not decay: each collision plays the block
 * hit sound before the base effect, and the default layer is -1. The sprite comes from the
 * subclasses.
 */
package hom.objs.crates;

import hom.Obj;
import hom.Player;
import hom.Sounds;

import java.awt.Point;

public class Block extends Obj
{
    public Block(Point pos){
        super(pos);
        this.width      = 18;
        this.height     = 19;
        this.maxEnergy  = 50;
        this.energy     = maxEnergy;
        this.decay      = 0;
        this.immortal   = true;
    }
    
    @Override
    public void collisionEffect(Obj collidingObj){
        Player.setSoundEffect(position, 700, id, Sounds.BLOCK_HIT, false);
        super.collisionEffect(collidingObj);
    }
    
    @Override
    public boolean isSolid(){return true;}
    
    @Override
    public int getLayerDefault(){return -1;}
}
