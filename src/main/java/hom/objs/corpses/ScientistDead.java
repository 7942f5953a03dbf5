/*
 * Places a dead scientist as an immortal, intangible corpse of 52 by 32 with 50 energy, drawn 6
 * below its position using draw id 2201.
 */
package hom.objs.corpses;

import hom.LAN.events.DrawObj;

import java.awt.Point;

public class ScientistDead extends Corpse
{       
    public ScientistDead(Point pos){
        super(pos);
        this.width      = 52;
        this.height     = 32;
        this.maxEnergy  = 50;
        this.energy     = maxEnergy;
        
        this.immortal       = true;
    }
    
    @Override
    public DrawObj getDrawEvent(){return new DrawObj(this.position.x, this.position.y + 6, 2201, getSkills());}
}
