/*
 * Spawns its flame once grounded: the first run after landing creates a LightCandle above the
 * candle, links it back through originID and adds it to the world. The init flag goes out through
 * getParametersLine and comes back through processScriptLine, so a restored candle does not spawn
 * a second flame.
 */
package hom.objs.lights;

import hom.Global;
import hom.LAN.events.DrawObj;
import hom.Obj;
import hom.Objs;

import java.awt.Point;

public class Candle extends Obj {
	
    boolean init = false;
    
	public Candle(Point pos) {
		super(pos);
		width = 18;
		height = 48;
		maxEnergy  = 10;
		energy = maxEnergy;
		decay = 0;
		immortal = true;
	}

	@Override
	public DrawObj getDrawEvent() {
		return new DrawObj(position.x, position.y, 965, getSkills());
	}
	
	@Override
	public void run() {
		
		if(grounded && !init) {
			// height is read here and not in the constructor, so a subclass's height applies; for
			// CandleMedium (28) the flame sits 3+14 = 17 px above position.
			Obj o = Objs.getObj("LightCandle", new Point(position.x, position.y-3-height/2));
			o.originID = id;
			Global.WORLD.addObject(o);
			init = true;
		}
		super.run();
	}

	@Override
	public String getParametersLine() {
		String params = "init "+init+";";
		params += super.getParametersLine();
		return params;
	}
	
	@Override
	public String[] processScriptLine(String line) {
		String[] val = super.processScriptLine(line);
		
		if(val != null && val[0].equals("init")) {
			init = Boolean.parseBoolean(val[1]);
			return null;
		}
		return val;
	}
}
