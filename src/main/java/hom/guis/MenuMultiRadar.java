/*
 * Shows a round radar overlay at the top right that replays an expanding ring sweep and lights up
 * points given as offsets from its centre. updateValues loads the points and restarts the sweep by
 * resetting pulse. Each paint call then lowers pulse, widens the ring, and draws only the points
 * the ring has reached, fading each one as it is drawn. Single-player paints a dark radar with
 * three trailing red rings; otherwise it paints a green radar with one ring.
 */
package hom.guis;

import hom.Button;
import hom.GUI;
import hom.Global;
import hom.Sound;
import hom.Sounds;
import hom.Trigonometry;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Stroke;

public class MenuMultiRadar extends GUI {
	/**
	 * Point offsets in pixels from the radar centre, paired by index.
	 */
	int posX[], posY[];
	/**
	 * Alpha of each point, starting at 255 and lowered by 8 on every frame the point is drawn.
	 */
	int shine[];
	int count;
	int maxFrags;
	/**
	 * Sweep countdown: 37 starts a new sweep, and paint lowers it every frame until the rings are
	 * finished.
	 */
	int pulse;

	public MenuMultiRadar(String menuName, String values) {
		super(150, 150, menuName);
		active=false;
		updateValues(values);
	}
	
	/**
	 * Parses records of the form x+y separated by '*', so "10+-20*0+5" gives two points, while "@"
	 * means no points. Every call restarts the sweep and plays the radar sound.
	 */
	public void updateValues(String values) {
		this.pulse=37;
		if(!values.equals("@")) {
			
			String record[] = values.split("\\*");
			count = record.length;
			posX = new int[count];
			posY = new int[count];
			shine = new int[count];
			for(int i=0;i<count;i++) {
				String v[] = record[i].split("\\+");
				posX[i] = Integer.parseInt(v[0]);
				posY[i] = Integer.parseInt(v[1]);
				shine[i] = 255;
			}
		} else {
			count = 0;
		}
		Global.SCREEN.addSound(new Sound(Sounds.USE_RADAR, 1f, 0));
	}
	
	/**
	 * Forwards a click to the hit button only when that button is active.
	 */
	@Override
	public Button clickOnGUIbutton(Point p, boolean leftClick) {
		Button gb = super.clickOnGUIbutton(p, leftClick);
		if (gb != null && gb.active)
			gb.onClick(leftClick);

		return gb;
	}

	public void paint(Graphics2D g2) {
		box.x=Global.RESOLUTION_WIDTH-box.width-150;
		box.y=36;
		if(Global.SINGLEPLAYER) {
			g2.setColor(new Color(0,0,0,150));
			g2.fillOval(box.x, box.y, box.width, box.width);
			g2.setColor(new Color(50,50,50,150));
			Stroke stroke = g2.getStroke();
			g2.setStroke(new BasicStroke(3));
			g2.drawLine(box.x, box.y+box.width/2, box.x+box.width, box.y+box.width/2);
			g2.drawLine(box.x+box.width/2, box.y, box.x+box.width/2, box.y+box.width);
			g2.drawOval(box.x, box.y, box.width, box.width);
			int radius=box.width;
			
			// radius actually holds a diameter: (37-pulse)*4 grows from 0 at pulse 37 to 144 at
			// pulse 1.
			if(pulse>0) {
				radius=(37-pulse)*4;
				g2.setColor(new Color(255, 0, 0, 150));
				g2.drawOval(box.x+box.width/2-radius/2, box.y+box.width/2-radius/2, radius, radius );
			}
			if(pulse>-2) {
				radius=(35-pulse)*4;
				g2.setColor(new Color(255, 0, 0, 75));
				g2.drawOval(box.x+box.width/2-radius/2, box.y+box.width/2-radius/2, radius, radius );
			}
			// This faintest ring trails the brightest by 16 pixels and is assigned last, so its
			// size decides which points are lit. pulse stops falling at -4; after that radius
			// stays at box.width, and every point within box.width/2 is lit.
			if(pulse>-4) {
				radius=(33-pulse)*4;
				g2.setColor(new Color(255, 0, 0, 30));
				g2.drawOval(box.x+box.width/2-radius/2, box.y+box.width/2-radius/2, radius, radius );
				pulse--;
			}
				
			g2.setColor(new Color(0, 255, 0, 255));
			g2.drawOval(box.x+box.width/2-2, box.y+box.width/2-2, 4, 4);
			
			if(count>0) {
				for(int i=0;i<count;i++) {
					int diff = Trigonometry.twoPointDistance( new Point(box.x+box.width/2,box.y+box.width/2), new Point(box.x+box.width/2 + posX[i],box.y+box.width/2 + posY[i])  );
					// A point appears once the ring's half-size reaches its distance. Starting
					// from 255, it stays visible for 32 frames.
					if(diff<=radius/2 && shine[i]>0) {
						g2.setColor(new Color(255, 0, 0, shine[i]));
						g2.drawOval(box.x+box.width/2 + posX[i]-2,box.y+box.width/2 + posY[i]-2, 4, 4);
						shine[i]-=8;
					}
				}
			}
			g2.setStroke(stroke);
		}else { 
			g2.setColor(new Color(0,150,0,150));
			g2.fillOval(box.x, box.y, box.width, box.width);
			g2.setColor(new Color(0,50,0,150));
			Stroke stroke = g2.getStroke();
			g2.setStroke(new BasicStroke(3));
			g2.drawLine(box.x, box.y+box.width/2, box.x+box.width, box.y+box.width/2);
			g2.drawLine(box.x+box.width/2, box.y, box.x+box.width/2, box.y+box.width);
			g2.drawOval(box.x, box.y, box.width, box.width);
			int radius=box.width;
			// With only one ring here, radius falls back to box.width once pulse reaches 0.
			if(pulse>0) {
				radius=(37-pulse)*4;
				g2.setColor(new Color(0, 255, 0, 150));
				g2.drawOval(box.x+box.width/2-radius/2, box.y+box.width/2-radius/2, radius, radius );
				pulse--;
			}
				
			g2.setColor(new Color(0, 255, 0, 255));
			g2.drawOval(box.x+box.width/2-2, box.y+box.width/2-2, 4, 4);
			
			if(count>0) {
				for(int i=0;i<count;i++) {
					int diff = Trigonometry.twoPointDistance( new Point(box.x+box.width/2,box.y+box.width/2), new Point(box.x+box.width/2 + posX[i],box.y+box.width/2 + posY[i])  );
					if(diff<=radius/2 && shine[i]>0) {
						g2.setColor(new Color(0, 255, 0, shine[i]));
						g2.drawOval(box.x+box.width/2 + posX[i]-2,box.y+box.width/2 + posY[i]-2, 4, 4);
						shine[i]-=8;
					}
				}
			}
			g2.setStroke(stroke);
		}	
		super.paint(g2);
	}
}
