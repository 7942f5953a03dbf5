/*
 * Draws a line-shaped event from a start point (oriX, oriY) to an end point (posX, posY), styled
 * by type: a green or red two-stroke laser, a jagged electric arc, or a shot particle handed to
 * the screen. Width, opacity and arc color follow the stored energy ratio. Every case that changes
 * the stroke restores it, and types above 3 draw nothing.
 */
package hom.LAN.events;

import hom.Global;
import hom.Images;
import hom.Trigonometry;
import hom.particles.ParticleShot;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Stroke;

/**
 * neorotovana cara
 */
public class DrawObjLine extends DrawObj {

    /**
     * Start of the line in world coordinates, narrowed to short. The end point is posX, posY.
     */
    public short oriX;
    public short oriY;
    /**
     * Energy ratio scaled to 0..255 and kept in a byte. paint reads it back through
     * unsignedToBytes.
     */
    byte enRatio;

    public DrawObjLine(int posX, int posY, int oriX, int oriY, int type, float energyRatio, short[] skills) {
        super(posX, posY, type, skills);
        this.oriX = (short) oriX;
        this.oriY = (short) oriY;
        this.enRatio = (byte) (energyRatio * 255);
    }

    @Override
    public void paint(Graphics2D gBack, int shiftX, int shiftY) {

        Stroke stroke = gBack.getStroke();

        float ratio = Trigonometry.unsignedToBytes(enRatio) / 255.0f;

        switch (type) {
            case (0):
            
                //zeleny laser
                gBack.setColor(new Color(0, 255, 0, (int) (155 * ratio)));
                // A wide, fainter halo is drawn first and a narrow core over it. At ratio 1 the
                // halo is 10 px at alpha 155 and the core 5 px at alpha 255. Below ratio 0.2 the
                // core width truncates to 0.
                gBack.setStroke(new BasicStroke(5 + (int) (5 * ratio)));
                gBack.drawLine(oriX - shiftX, oriY - shiftY, posX - shiftX, posY - shiftY);
            
                //barva laseru
                gBack.setColor(new Color(0, 255, 0, (int) (255 * ratio)));
                gBack.setStroke(new BasicStroke((int) (5 * ratio)));
                gBack.drawLine(oriX - shiftX, oriY - shiftY, posX - shiftX, posY - shiftY);
                gBack.setStroke(stroke);
                break;
            case (1):

                //elektricky oblouk
                Point p1 = new Point(posX, posY);
                Point p2 = new Point(oriX, oriY);

                int length = 6;
                // The arc is built from 6 px segments starting at posX, posY and stepping along
                // the angle getAngle gives for p1 to p2. A 60 px gap gives 10 segments, and a
                // remainder under 6 px adds no segment.
                int cycles = Trigonometry.twoPointDistance(p1, p2) / length;
                int def_angle = Trigonometry.getAngle(p1, p2);

                Color c = Images.interpolateColor(Color.WHITE, Color.BLUE, ratio);
                int opaq = (int) (255 * ratio);

                gBack.setColor(new Color(c.getRed(), c.getGreen(), c.getBlue(), opaq));
                gBack.setStroke(new BasicStroke((int) (5 * ratio)));

                int x = posX;
                int y = posY;

                for (int i = 0; i < cycles; i++) {

                    // Each step picks an angle within 10 degrees of def_angle. Adding 360 to both
                    // bounds keeps them non-negative for any def_angle from -350 up, without
                    // changing the direction.
                    int angle = Trigonometry.randInt(360 + def_angle - 10, 360 + def_angle + 10);
                    Point newPos = Trigonometry.pointOnCircle(new Point(x, y), length, angle);
                    gBack.drawLine(x - shiftX, y - shiftY, newPos.x - shiftX, newPos.y - shiftY);
                    x = newPos.x;
                    y = newPos.y;
                }

                // A second pass from the same start draws another independently random strand, so
                // the arc shows two zigzags.
                x = posX;
                y = posY;

                for (int i = 0; i < cycles; i++) {

                    int angle = Trigonometry.randInt(360 + def_angle - 10, 360 + def_angle + 10);
                    Point newPos = Trigonometry.pointOnCircle(new Point(x, y), length, angle);
                    gBack.drawLine(x - shiftX, y - shiftY, newPos.x - shiftX, newPos.y - shiftY);
                    x = newPos.x;
                    y = newPos.y;
                }

                gBack.setStroke(stroke);
                break;
            case (2):

                //cerveny laser
                gBack.setColor(new Color(255, 0, 0, (int) (155 * ratio)));
                gBack.setStroke(new BasicStroke(5 + (int) (5 * ratio)));
                gBack.drawLine(oriX - shiftX, oriY - shiftY, posX - shiftX, posY - shiftY);
            
                //barva laseru
                gBack.setColor(new Color(255, 0, 0, (int) (255 * ratio)));
                gBack.setStroke(new BasicStroke((int) (5 * ratio)));
                gBack.drawLine(oriX - shiftX, oriY - shiftY, posX - shiftX, posY - shiftY);
                gBack.setStroke(stroke);
                break;
            case (3):
                // Nothing is drawn here directly; ParticleShot receives the start and end points
                // in world coordinates.
                Global.SCREEN.addParticle(new ParticleShot(oriX, oriY, posX, posY));
                break;

        }

    }
}
