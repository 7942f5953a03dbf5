/*
 * Base for every corpse here: each one starts dead with decay switched off, sits on layer -1 and
 * is never tangible.
 */
package hom.objs.corpses;

import hom.Obj;

import java.awt.Point;

public class Corpse extends Obj
{       
    public Corpse(Point pos){
        super(pos);
        this.decayOn    = false;
        this.dead       = true;
    }
    
    @Override
    public int getLayerDefault(){return -1;}
    
    @Override
    public boolean isTangible(){return false;}
}
