/*
 * An immortal barrel with 150 energy that the player can pick up. On use, its script gives the
 * player a hold skill naming this barrel's id. Use works only when it is grounded or has no
 * gravity.
 */
package hom.objs.crates;

import hom.LAN.events.DrawObj;

import java.awt.Point;

public class BarrelMovable extends Barrel
{
    public BarrelMovable(Point pos){
        super(pos);
        this.maxEnergy      = 150;
        this.energy         = maxEnergy;
        this.immortal       = true;
        
        // The script embeds the id value held at construction time.
        this.script         = "&use@^player>skill hold " + id + " 10 0 0;";
    }
    
    @Override
    public DrawObj getDrawEvent(){
        // Sprite 800 when gravity is on, 850 when it is off.
        if (gravityOn)
            return new DrawObj(this.position.x, this.position.y - 2, 800, getSkills());
        else
            return new DrawObj(this.position.x, this.position.y - 2, 850, getSkills());
    }
    
    @Override
    public boolean use(){
        if (grounded || !gravityOn)
            return super.use();
        else
            return false;
    }
}
