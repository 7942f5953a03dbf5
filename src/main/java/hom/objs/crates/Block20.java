package hom.objs.crates;

import hom.LAN.events.DrawObj;

import java.awt.Point;

public class Block20 extends Block
{
    /**
     * The constructor sets the same 18 by 19 size and the same stats as Block again.
     */
    public Block20(Point pos){
        super(pos);
        this.width      = 18;
        this.height     = 19;
        this.maxEnergy  = 50;
        this.energy     = maxEnergy;
        this.decay      = 0;
        this.immortal   = true;
    }
    
    @Override
    public DrawObj getDrawEvent(){return new DrawObj(this.position.x, this.position.y, 720, getSkills());}
}
