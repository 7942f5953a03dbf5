/*
 * Lights the block grid by casting rays from the light to every block position in a circle of
 * radius lightRadiusStatic. Each ray stops at the first block that is missing, not alight or
 * opaque. Each block reached gets a distance-scaled intensity, recorded in nearBlocks so
 * cleanLight can remove exactly those contributions and push new block values to every player.
 * mode 0 means lit; update re-runs lightSet on each call, while doAction and die clear the light
 * first.
 */
package hom.objs.lights;

import hom.Block;
import hom.Global;
import hom.Ground;
import hom.LAN.events.DrawBlockUpdate;
import hom.LAN.events.DrawObj;
import hom.Obj;
import hom.Player;
import hom.Trigonometry;

import java.awt.Color;
import java.awt.Point;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.HashMap;
import java.util.Iterator;

public class Light extends Obj {
	int intensity = 255;
	/**
	 * Maps a block's codedPosition to the positive intensity this light added there; it is the
	 * only record cleanLight uses to undo the light.
	 */
	public HashMap<Integer, Integer> nearBlocks = new HashMap<>();
	public int lightRadiusStatic;
	public Color lightColor = Color.WHITE;
	
	/**
	 * Rounds half up through BigDecimal, e.g. 0.25 to 0.3 at one place; negative places throw.
	 */
	public static double round(double value, int places) {
	    if (places < 0) throw new IllegalArgumentException();

	    BigDecimal bd = new BigDecimal(value);
	    bd = bd.setScale(places, RoundingMode.HALF_UP);
	    return bd.doubleValue();
	}
	
	public Light(Point pos) {
		super(pos);
		width = 38;
		height = 38;
		maxEnergy  = 100;
		energy = maxEnergy;
		decay = 0;
		immortal = true;
		lightRadiusStatic = 1000;
		mode = 0;
	}

	@Override
	public void run() { }
	
	@Override
	public void update() {
		super.update();
		// Only blocks not yet in nearBlocks are added, so repeated calls don't double-count and
		// nothing lit earlier is removed.
		lightSet();
	}
		
	@Override
	public void doAction() {
		cleanLight();
		lightSet();		
	}	
	
	public void lightSet() {
		if(mode == 0) {
		setVisibleBlockArea();
		} else {
			cleanLight();
		}
	}	
	
	public void lightSwitch() {
		if(mode == 0) {
			mode = 1;
		} else {
			mode = 0;
		}
		lightSet();
	}	

	
	@Override
	public boolean isLight() {
		return true;
	}
    
    @Override
	public String getParametersLine () {
		String params = "color "+lightColor.getRed()+" "+lightColor.getGreen()+" "+lightColor.getBlue()+";";
		params += super.getParametersLine();
		return params;
	}
    
    @Override
    public String[] processScriptLine(String line) {
        String[] val = super.processScriptLine(line);

        if(val != null) {
        	if(val[0].equals("switch")) {
        		lightSwitch();
        		return null;
        	}
        	if(val[0].equals("color")) {
            	int r = Integer.parseInt(val[1]);
            	int g = Integer.parseInt(val[2]);
            	int b = Integer.parseInt(val[3]);
            	// refreshLights runs only on a real change, so re-sending the same color costs
            	// nothing.
            	if(lightColor.getRed() != r || lightColor.getGreen() != g || lightColor.getBlue() != b) {
            		lightColor = new Color(r, g, b);
            		Global.WORLD.refreshLights();
            	}
            	return null;
        	}
        }
        return val;
    }

	@Override
	public void die() {
		cleanLight();

		energy = 0;
		dead = true;
		
		// LightDirect's decay of 5 yields "skill diffuse 6 6"; decay 0 adds no skill.
		if(decay > 0)
		applyScript("skill diffuse "+(decay+1)+" "+(decay+1));
	}

	@Override
	public DrawObj getDrawEvent() {
		return new DrawObj(position.x, position.y, -1, getSkills());		
	}
	
	public int getLightFromBlock(Block bl) {
		return (nearBlocks.containsKey(bl.codedPosition)) ? nearBlocks.get(bl.codedPosition) : 0;	
	}
	
	/**
	 * Walks the grid one block per step, moving in x or y as the error term dictates, and stops
	 * early once affectLight rejects a block. Example: a 3-block x and 1-block y offset gives n =
	 * 5 and a starting error of 2, visiting (0,0), (1,0), (1,1), (2,1), (3,1).
	 */
	public void raytraceThick(Point start, Point end) {

		start = Ground.positionToBlockCentre(start);
		end = Ground.positionToBlockCentre(end);

		int dx = Math.abs(end.x-start.x)/Ground.blockSize;
		int dy = Math.abs(end.y-start.y)/Ground.blockSize;
	 
		int x =   start.x;
		int y =   start.y;  
		int n = 1 + dx + dy;
		int x_inc = (end.x > start.x) ? Ground.blockSize : -Ground.blockSize;
		int y_inc = (end.y > start.y) ? Ground.blockSize : -Ground.blockSize;
		int error = dx - dy;
		dx *= 2;
		dy *= 2;
		
		while(n > 0 && affectLight(x, y)) {
			if(error > 0) {
				x += x_inc;
				error -= dy;
			} else {
				y += y_inc;
				error += dx;
			} n--;
		}
	}
	
	private boolean isTranslucent(Block bl) {
		// With network optimisation in multiplayer, every block lets light through and the
		// per-block object check is skipped.
		if(!Global.SINGLEPLAYER && Global.NET_OPTIMALISATION) {
			return true;
		}
		if(bl.containNoTranslucentObjs()) {
			return false;
		}
		return true;
	}

	private boolean affectLight(int x, int y) {
		
		Block bl = Global.WORLD.ground.getBlockByPos(new Point(x,y));

		if(bl != null && bl.isAlight() && isTranslucent(bl)) {

				// Blocks already lit are not re-added but still return true, so rays keep passing
				// through overlapping areas.
				if(!nearBlocks.containsKey(bl.codedPosition)) {
					
					int add = intensity;
					
					int addDist2 = Trigonometry.twoPointSquaringDistance(bl.position, position);
					// Falloff reaches zero at 75% of the radius. For radius 1000 and a block 375
					// px away: ratio 0.25 rounds to 0.3, 0.3^0.8≈0.38, and add = intensity minus 38%
					// of it, e.g. 255-97 = 158.
					float radius = (int) (lightRadiusStatic * 0.75);
				
								double ratio = round((double) addDist2 / (radius*radius), 1);
								double rr = Math.pow(ratio, 0.8);
								add = intensity - (int)(intensity*rr);
				
					// Because ratio is rounded to tenths, a ratio just under 1, such as 0.96,
					// rounds to 1.0 and gives nothing; such blocks are not stored, but the ray
					// still continues.
					if(add > 0) {
						nearBlocks.put(bl.codedPosition, add);
					if(Global.WORLD.getPlayersSize() > 0)	
					for(Player p :Global.WORLD.getPlayers()) {
						p.addBlockUpdate(new DrawBlockUpdate(bl.position.x, bl.position.y, bl.addLight(this), bl.getLightColor()));
					} else bl.addLight(this);
					}
				}
			return true;
		}
		return false;
	}

	public void setVisibleBlockArea() {
		if(lightRadiusStatic > 0) {
			for(Point p : Ground.getEllipseBlocksPositions(position, lightRadiusStatic, lightRadiusStatic)) {
				raytraceThick(position, p);
			}
		}
	}

	/**
	 * Removes every contribution in nearBlocks and sends each player the block's new value and
	 * color. It then empties the map so the next lightSet starts afresh.
	 */
	public void cleanLight() {
		Block b;
		Integer blCodedPos;
		short val; int c;
				
		
		for (Iterator<Integer> it = nearBlocks.keySet().iterator(); it.hasNext();) {
			blCodedPos = it.next();
			
			b = Global.WORLD.ground.blocksPositionMap.get(blCodedPos);
			val = b.removeLight(this);
			c = b.getLightColor();			
			
			for(Player p :Global.WORLD.getPlayers()) {
				p.addBlockUpdate(new DrawBlockUpdate(b.position.x, b.position.y, val, c));
			}
		}
		nearBlocks.clear();
	}
	
	@Override
	public boolean isTangible() {
		return false;
	}
	
	@Override
	public int getLayerDefault() {
		return -4;
	}
}
