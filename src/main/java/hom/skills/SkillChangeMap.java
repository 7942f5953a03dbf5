package hom.skills;

import hom.Global;
import hom.Obj;
import hom.Player;

import java.awt.Point;

public class SkillChangeMap extends Skill {

    int duration; // zbyvajici cas do zmeny mapy
    String mapPath;
    Point position;

    public SkillChangeMap(String name, Obj o, int time, String mapPath, int posX, int posY) {
        super(name, o);
        duration = time;

        this.mapPath = mapPath;
        this.position = new Point(posX, posY);
        // The owner cannot move until the map switch.
        owner.paralyzed = true; // paralyzuje pohyb

        // zatemni viewport
        Player p = Global.WORLD.getPlayerByID(owner.playerID);
        if (p != null) {
            // Fade is two ticks shorter so it ends before the map changes.
            p.addScript("effect fade " + (time - 2) + " " + (time - 2) + " true");
            // o dva ticky kratsi, aby fade skoncil pred zmenou mapy
        }
    }// konstruktor SkillChangeMap 

    @Override
    public void run() {
        if (duration > 0) {
            duration--;
        } // if   
        else {
            // Order matters: unparalyze and detach, pause the world, run the exit hook, swap the
            // map, then break the main loop.
            finished = true;
            owner.paralyzed = false;
            // remove skill from owner
            owner.removeSkill(this);
            // pause nastavim... aby se nezmenil beh pred nactenim mapy
            Global.PAUSE = true;

            Player p = Global.WORLD.getPlayerByID(owner.playerID);
            if (p != null) {
                p.mapOnExit();
            } // if

            // prohodi mapu
            Global.WORLD.singlePlayerProfile.changeMap(mapPath, owner.getParametersLine(), owner.position, position, owner.getName());
            // preruseni hlavni smycky
            Global.WORLD.breakMainLoop = true;
        } // else
    } // run


    @Override
    public String getSkillParams() {
        // Empty: this skill is never written out with the object's parameters.
        return "";
    } // getSkillParams


} // SkillChangeMap
