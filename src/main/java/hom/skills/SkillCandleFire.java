/*
 * Flicker marker for a candle: run does nothing, and getSkillValue itself drives the timing by
 * returning 1 once per cycle.
 */
package hom.skills;

import hom.Obj;
import hom.Trigonometry;

public class SkillCandleFire extends Skill {

    int timeToShine; // time to reshine
    int counter = 0;

    public SkillCandleFire(String name, Obj o, int timeToShine) {
        super(name, o);

        this.timeToShine = timeToShine;
        // A random start phase keeps candles with the same timeToShine from flickering in step.
        this.counter = Trigonometry.randInt(0, timeToShine);
    }// constructor

    @Override
    public void terminateSkill() {
        finished = true;
    }  // terminateSkill

    @Override
    public void run() {
    }// funkce pouziva jen getSkillID a getSkillValue

    @Override
    public byte getSkillID() {
        return 19;
    }

    @Override
    public byte getSkillValue() {
        // Each call advances counter, so a cycle is timeToShine+1 calls: with 3 and counter 0 it
        // returns 0, 0, 0, then 1.
        if (counter >= timeToShine) {
            counter = 0;
            return 1; // zablesknuti
        }

        counter++;
        return 0; // zatim nebliká
    } // getSkillValue

    @Override
    public String getSkillParams() {
        return "skill " + name + " "
                + timeToShine + ";";
    } // getSkillParams

} // SkillCandleFire
