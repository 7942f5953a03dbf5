/*
 * A wide immortal machine that, the first time it runs while grounded, spawns a TomographHead 110
 * pixels right of and 50 pixels above its position, with its own id as origin. The init flag is
 * written into its parameter line and read back from an init script line, so a restored tomograph
 * does not spawn a second head.
 */
package hom.objs.machines;

import hom.Global;
import hom.LAN.events.DrawObj;
import hom.Obj;
import hom.Objs;

import java.awt.Point;

public class Tomograph extends Machine{
	boolean init=false;
	
	public Tomograph(Point pos){
		super(pos);
		width=178;height=38;
		maxEnergy=2500;
		energy=maxEnergy;
		decay=0;//this Obj is immortal
		script="";
		immortal=true;
	}
	
	  public DrawObj getDrawEvent(){
			return new DrawObj(position.x-10,position.y-8,4028,getSkills());
		  
	  }	  
	  public boolean isSemisolid(){
		  return true;
	  }
	  public boolean isTangible(){
		  return false;
	  }

		public void run(){
			if(grounded && !init){//single shot
				Obj o=Objs.getObj("TomographHead",new Point(position.x+110,position.y-50));
				o.originID=id;
				Global.WORLD.addObject(o);
				init=true;
			}
			super.run();
		}

		public String getParametersLine(){
			String params;		
			params="init "+init+";";
			params+=super.getParametersLine();
			return params;
		}	
		public String[] processScriptLine(String line){
			
			String[] val=super.processScriptLine(line);
			if(val!=null && val[0].equals("init")){
				init=Boolean.parseBoolean(val[1]);
				return null;				
			}else return val;
		}		
	
}
