/*
 * A solid, immortal barricade of 98 by 118 that does not decay. It is drawn 4 below its position
 * with its skills.
 */
package hom.objs.crates;

import hom.LAN.events.DrawObj;
import hom.Obj;

import java.awt.Point;

public class Barricade extends Obj
{
    public Barricade(Point pos){
        super(pos);
        this.width      = 98;
        this.height     = 118;
        this.maxEnergy  = 50;
        this.energy     = maxEnergy;
        this.decay      = 0;
        this.immortal   = true;
    }
    
    @Override
    public DrawObj getDrawEvent(){return new DrawObj(this.position.x, this.position.y + 4, 880, getSkills());}
    
    @Override
    public boolean isSolid(){return true;}
}
