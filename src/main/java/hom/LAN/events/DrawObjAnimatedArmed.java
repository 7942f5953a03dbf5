/*
 * Draws an animated figure holding a gun, layered in order: the gun's back part first, then the
 * frame after skill overlays, then the gun's front part over the frame, for two-handed guns only.
 * One-handed guns are painted only behind the body, and a null gun leaves just the frame as in the
 * parent class.
 */
package hom.LAN.events;

import hom.Textures;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

public class DrawObjAnimatedArmed extends DrawObjAnimated {

    /**
     * May be null. Its onehanded flag picks which back-layer gun method is called.
     */
    DrawGun gun;

    public DrawObjAnimatedArmed(int posX, int posY, int animID, int animPhase, short[] skills, DrawGun gun) {
        super(posX, posY, animID, animPhase, skills);
        this.gun = gun;
    }

    @Override
    public void paint(Graphics2D gBack, int shiftX, int shiftY) {
        BufferedImage sprite = Textures.getActualFrameFromSprite(type, animPhase);

        if (sprite != null) {
            if (gun != null) {
                if (!gun.onehanded) {
                    gun.paintGunBack(gBack, sprite, posX, posY, type, animPhase, shiftX, shiftY, skills);
                } else {
                    gun.paintOnehandedGunBack(gBack, sprite, posX, posY, type, animPhase, shiftX, shiftY, skills);
                }
            }

            // The back-layer gun calls receive the raw frame. paintGunFront below receives the
            // image returned by paintSkills.
            sprite = paintSkills(gBack, shiftX, shiftY, sprite);
            gBack.drawImage(sprite, posX - sprite.getWidth() / 2 - shiftX, posY - sprite.getHeight() / 2 - shiftY, null);

            if (gun != null) {
                if (!gun.onehanded) {
                    gun.paintGunFront(gBack, sprite, posX, posY, type, animPhase, shiftX, shiftY, skills);
                }
            }
        }
    }

    @Override
    public void paintFront(Graphics2D gFront, int shiftX, int shiftY) {
        BufferedImage sprite = Textures.getActualFrameFromSprite(type, animPhase);

        if (sprite != null) {
            paintSkillsFront(gFront, shiftX, shiftY, sprite);
        }
    }
}
