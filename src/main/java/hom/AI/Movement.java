/*
 * Holds one step's direction flags, and hasEffect reports whether any flag is set.
 * PathFinderForTraveler.getPathMovements sets position to the point the step starts from.
 */
package hom.AI;

import java.awt.Point;

public class Movement
{
    public boolean up = false;
    public boolean down = false;
    public boolean left = false;
    public boolean right = false;
        
    public Point position = new Point(0,0);
        
    public Movement(boolean l,boolean r,boolean u,boolean d)
    {
        up = u;
        down = d;
        left = l;
        right = r;
    }
    public String getMovement()
    {
        return "state> left "+left+" ;right "+right+" ;up "+up+" ;down "+down;
    }
    public boolean hasEffect()
    {
        return this.left || this.right || this.up || this.down;
    }
}
