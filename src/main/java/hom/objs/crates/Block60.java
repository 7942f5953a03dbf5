package hom.objs.crates;

import hom.LAN.events.DrawObj;

import java.awt.Point;

/**
 * A 58 by 59 block drawn with sprite 723 that keeps Block's layer -1.
 */
public class Block60 extends Block
{
    public Block60(Point pos){
        super(pos);
        this.width      = 58;
        this.height     = 59;
        this.maxEnergy  = 50;
        this.energy     = maxEnergy;
        this.decay      = 0;
        this.immortal   = true;
    }
    
    @Override
    public DrawObj getDrawEvent(){return new DrawObj(this.position.x, this.position.y, 723, getSkills());}
}
