/*
 * An immortal barrel with 150 energy that has no use script, so it cannot be held. Its sprite is
 * chosen by gravityOn, the same way as for the movable barrel.
 */
package hom.objs.crates;

import hom.LAN.events.DrawObj;

import java.awt.Point;

public class BarrelNonMovable extends Barrel
{
    public BarrelNonMovable(Point pos){
        super(pos);
        this.maxEnergy      = 150;
        this.energy         = maxEnergy;
        this.immortal       = true;
    }
    
    @Override
    public DrawObj getDrawEvent(){
        if (gravityOn)
            return new DrawObj(this.position.x, this.position.y - 2, 800, getSkills());
        else
            return new DrawObj(this.position.x, this.position.y - 2, 850, getSkills());
    }
}
