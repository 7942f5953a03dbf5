/*
 * Places a dead alien as an immortal, intangible corpse of 118 by 18 with 50 energy, drawn 4 below
 * its position using draw id 2205.
 */
package hom.objs.corpses;

import hom.LAN.events.DrawObj;

import java.awt.Point;

public class AlienDeadBiopsy extends Corpse
{       
    public AlienDeadBiopsy(Point pos){
        super(pos);
        this.width      = 118;
        this.height     = 18;
        this.maxEnergy  = 50;
        this.energy     = maxEnergy;
        
        this.immortal       = true;
    }
    
    @Override
    public DrawObj getDrawEvent(){return new DrawObj(this.position.x, this.position.y + 4, 2205, getSkills());}
}
