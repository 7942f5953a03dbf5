/*
 * An immortal black barrel with 300 energy. The player can hold it through a use script that names
 * this barrel's id. It explodes whenever it gets moving, and its explosion uses kind 3.
 */
package hom.objs.crates;

import hom.Global;
import hom.LAN.events.DrawObj;
import hom.objs.misc.Explosion;

import java.awt.Point;

public class BarrelMovableBlack extends Barrel
{
    public BarrelMovableBlack(Point pos){
        super(pos);
        this.maxEnergy      = 300;
        this.energy         = maxEnergy;
        this.immortal       = true;
        
        // The script embeds the id value held at construction time.
        this.script         = "&use@^player>skill hold " + id + " 10 0 0;";
    }
    
    @Override
    public DrawObj getDrawEvent(){
        if (gravityOn)
            return new DrawObj(this.position.x, this.position.y - 2, 806, getSkills());
        else
            return new DrawObj(this.position.x, this.position.y - 2, 851, getSkills());
    }
    
    @Override
    public void run(){
        // Any positive acceleration adds an explosion and zeroes energy before the base run, so a
        // push or throw detonates it at once.
        if (acceleration > 0){
            explode();
            energy = 0;
        }
        
        super.run();
    }
    
    @Override
    public void explode(){
        Global.WORLD.addObject(new Explosion(position, 300, 200, 1500, 70, 25, playerID, originID, getGroupID(), 3, false));
    }
}
