package hom.objs.crates;

import hom.LAN.events.DrawObj;

import java.awt.Point;

/**
 * A 39 by 39 block drawn with sprite 722 that sits on layer 0 instead of Block's -1.
 */
public class Block40 extends Block
{
    public Block40(Point pos){
        super(pos);
        this.width      = 39;
        this.height     = 39;
        this.maxEnergy  = 50;
        this.energy     = maxEnergy;
        this.decay      = 0;
        this.immortal   = true;
    }
    
    @Override
    public DrawObj getDrawEvent(){return new DrawObj(this.position.x, this.position.y, 722, getSkills());}
    
    @Override
    public int getLayerDefault(){return 0;}
}
