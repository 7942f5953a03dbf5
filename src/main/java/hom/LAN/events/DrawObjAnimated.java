/*
 * Draws one animated sprite frame, chosen by sprite id and animation phase, centered on its
 * position, and blends per-skill overlay sprites into that frame. paint, paintFront, paintPreFront
 * and getFlashLight each fetch the same frame from Textures. paint hands the frame to the
 * inherited paintSkills and draws the image that comes back on the back layer. paintSkill picks an
 * overlay sprite id from the frame's sprite type name, separately for skill type 2, types 3 and 4,
 * type 59 and type 60. Every path through it ends in the base class's paintSkill. getFlashLight
 * paints a light sized by the frame and tints the shared screen environment color.
 */
package hom.LAN.events;

import hom.Global;
import hom.Images;
import hom.Textures;
import hom.Trigonometry;
import hom.particles.EffectLightBlue;
import hom.particles.ParticleLiquid;

import java.awt.AlphaComposite;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

public class DrawObjAnimated extends DrawObj {

    /**
     * Frame index within the sprite, narrowed to a byte by the constructor, so phases above 127
     * wrap to negative values.
     */
    byte animPhase;

    public DrawObjAnimated(int posX, int posY, int animID, int animPhase, short[] skills) {
        super(posX, posY, animID, skills);
        this.animPhase = (byte) animPhase;
    }

    @Override
    public void paint(Graphics2D gBack, int shiftX, int shiftY) {
        BufferedImage sprite = Textures.getActualFrameFromSprite(type, animPhase);

        if (sprite != null) {
            sprite = paintSkills(gBack, shiftX, shiftY, sprite);
            // The image returned by paintSkills replaces the frame before drawing, and it is
            // centered on the position after the camera shift: a 40 px wide image at posX 100 with
            // shiftX 20 has its left edge at 100 - 20 - 20 = 60.
            gBack.drawImage(sprite, posX - sprite.getWidth() / 2 - shiftX, posY - sprite.getHeight() / 2 - shiftY, null);
        }
    }

    @Override
    public void paintFront(Graphics2D gFront, int shiftX, int shiftY) {
        // The frame itself is not drawn on the front layer. It is fetched only to be handed to
        // paintSkillsFront, and a missing frame skips that call as well.
        BufferedImage sprite = Textures.getActualFrameFromSprite(type, animPhase);

        if (sprite != null) {
            paintSkillsFront(gFront, shiftX, shiftY, sprite);
        }
    }

    @Override
    public void paintPreFront(Graphics2D gFront, int shiftX, int shiftY) {
        BufferedImage tex = Textures.getActualFrameFromSprite(type, animPhase);

        // Frames 30 px tall or less are skipped. DST_OUT makes the next draw erase the front layer
        // instead of painting on it, and the composite is still set when this method returns.
        if (tex != null && tex.getHeight() > 30) {
            gFront.setComposite(AlphaComposite.getInstance(AlphaComposite.DST_OUT));

            int space = Images.getImageTransparentSpace(tex);

            // The frame is copied into a same-sized blank image, shifted down by space + 20, so
            // its lowest space + 20 rows fall outside the copy and are cut off.
            BufferedImage bi = Images.createCompatibleImage(tex.getWidth(), tex.getHeight());
            Graphics2D g2 = bi.createGraphics();
            g2.drawImage(tex, 0, space + 20, tex.getWidth(), tex.getHeight(), null);
            // The copy is drawn that many pixels higher, which puts the kept rows exactly where
            // paint draws the frame. For a 64 px tall frame with space 4, rows 0 to 39 erase the
            // front layer over the sprite, and the front layer stays intact over the bottom 24
            // rows.
            gFront.drawImage(bi, posX - tex.getWidth() / 2 - shiftX, posY - tex.getHeight() / 2 - shiftY - 20 - space, null);
        }
    }

    @Override
    public int getFlashLight(Graphics2D g2, int shiftX, int shiftY, int skillID, int light) {
        BufferedImage tex = Textures.getActualFrameFromSprite(type, animPhase);

        if (tex != null) {

            // The radius is the frame's larger side plus 20, and the incoming light can only grow.
            // A 40x64 frame gives 84, so a passed light of 60 becomes 84 while 100 stays 100. That
            // value is both painted and returned.
            int lightRadius = tex.getWidth();

            if (tex.getWidth() < tex.getHeight()) {
                lightRadius = tex.getHeight();
            }

            //zvysujeme svetlo, kdyz nejaka postava emituje svetlo
            lightRadius += 20;

            if (lightRadius > light) {
                light = lightRadius;
            }

            EffectLightBlue.paint(g2, posX, posY, shiftX, shiftY, light);
            // Moves the shared environment color halfway toward the light's color, so each further
            // call pushes it closer to that color.
            Global.SCREEN.envColor = Images.interpolateColor(Global.SCREEN.envColor, EffectLightBlue.getColor(), 0.5f);

        } else {
            // With no frame, nothing is painted and light is returned unchanged.
            System.out.println("Missing image: " + type + " - anim phase " + animPhase);
        }

        return light;
    }

    @Override
    public BufferedImage paintSkill(Graphics2D gBack, int shiftX, int shiftY, BufferedImage tex, byte skillType, byte val, int specialVal) {

        //3 - skill moving up or down
        //4 - skill tweenanimation factor
        //2 - skill angle
        //59 - skill professional
        //60 - skill gang
        if (skillType == 3 || skillType == 4) {

            // Skill types 3 and 4 share one overlay. The unsigned skill value divided by 32 picks
            // a block of overlay frames, so a value of 200 gives block 6.
            int value = Trigonometry.unsignedToBytes(val) / 32;
            // Sprite types not listed keep the fallback 1199, so this branch always looks up some
            // overlay sprite.
            int id = 1199;

            String animType = Textures.getSpriteType(type);

            switch (animType) {
                case "stand_right":
                    id = 1200;
                    break;
                case "stand_left":
                    id = 1201;
                    break;
                case "walk_right":
                    id = 1202;
                    break;
                case "walk_left":
                    id = 1203;
                    break;
                case "run_right":
                    id = 1204;
                    break;
                case "run_left":
                    id = 1205;
                    break;
                case "crunch_right":
                    id = 1206;
                    break;
                case "crunch_left":
                    id = 1207;
                    break;
                case "down_right":
                    id = 1208;
                    break;
                case "down_left":
                    id = 1209;
                    break;
                case "jump_right":
                    id = 1210;
                    break;
                case "jump_left":
                    id = 1211;
                    break;
                case "jump_right_down":
                    id = 1212;
                    break;
                case "jump_left_down":
                    id = 1213;
                    break;
                case "jump_right_up":
                    id = 1214;
                    break;
                case "jump_left_up":
                    id = 1215;
                    break;
            }

            if (id > -1) {
                // The overlay sprite is read as consecutive blocks of len frames, one block per
                // value step. With len 8, phase 3 and block 6, the frame index is 3 + 8 * 6 = 51.
                int len = Textures.getSpriteLength(type);
                BufferedImage sprite = Textures.getActualFrameFromSprite(id, animPhase + len * value);

                if (sprite != null) {
                    // Only tex is passed on to the base class afterwards, so the overlay counts
                    // only through changes it makes to tex.
                    Images.overlayBufferedImagesTransparentOnly(tex, sprite);
                }
            }
        }

        if (skillType == 2) {
            // For the angle skill, the full unsigned value is the block number, with no division.
            int value = Trigonometry.unsignedToBytes(val);
            // Sprite types not listed leave id at -1 and get no overlay.
            int id = -1;

            String animType = Textures.getSpriteType(type);

            switch (animType) {
                case "stand_right":
                    id = 1000;
                    break;
                case "stand_left":
                    id = 1001;
                    break;
                case "walk_right":
                    id = 1002;
                    break;
                case "walk_left":
                    id = 1003;
                    break;
                case "walk_zombie_right":
                    id = 1016;
                    break;
                case "walk_zombie_left":
                    id = 1017;
                    break;
                case "walk_zombie_scientist_right":
                    id = 1018;
                    break;
                case "walk_zombie_scientist_left":
                    id = 1019;
                    break;
                case "run_right":
                    id = 1004;
                    break;
                case "run_left":
                    id = 1005;
                    break;
                case "crunch_right":
                    id = 1006;
                    break;
                case "crunch_left":
                    id = 1007;
                    break;
                case "down_right":
                    id = 1008;
                    break;
                case "down_left":
                    id = 1009;
                    break;
                case "jump_right":
                    id = 1010;
                    break;
                case "jump_left":
                    id = 1011;
                    break;
                case "jump_right_down":
                    id = 1012;
                    break;
                case "jump_left_down":
                    id = 1013;
                    break;
                // The move_up and plain up jump names share the overlay ids 1014 and 1015.
                case "jump_right_move_up":
                    id = 1014;
                    break;
                case "jump_left_move_up":
                    id = 1015;
                    break;
                case "jump_right_up":
                    id = 1014;
                    break;
                case "jump_left_up":
                    id = 1015;
                    break;
                case "rat_stand_right":
                    id = 1030;
                    break;
                case "rat_stand_left":
                    id = 1031;
                    break;
                case "rat_walk_right":
                    id = 1032;
                    break;
                case "rat_walk_left":
                    id = 1033;
                    break;
                case "fish":
                    // The chance test uses the raw signed byte val, so values stored above 127 are
                    // negative and never spawn a particle. The particle lands within the middle
                    // half of the frame around the position: a 40 px wide frame gives x from posX
                    // - 10 to about posX + 10.
                    if (Trigonometry.randInt(0, 70) < val) {
                        Global.SCREEN.addParticle(new ParticleLiquid(posX - tex.getWidth() / 4 + Trigonometry.randInt(0, tex.getWidth() / 2),
                                posY - tex.getHeight() / 4 + Trigonometry.randInt(0, tex.getHeight() / 2), 200, 0, 0));
                    }

                    // Returns straight to the base class, so no angle overlay is looked up for
                    // this sprite type.
                    return super.paintSkill(gBack, shiftX, shiftY, tex, skillType, val, specialVal);
                case "octopus":
                    if (Trigonometry.randInt(0, 70) < val) {
                        Global.SCREEN.addParticle(new ParticleLiquid(posX - tex.getWidth() / 4 + Trigonometry.randInt(0, tex.getWidth() / 2),
                                posY - tex.getHeight() / 4 + Trigonometry.randInt(0, tex.getHeight() / 2), 0, 200, 0));
                    }

                    // The octopus follows the same path as the fish and skips the overlay lookup
                    // below.
                    return super.paintSkill(gBack, shiftX, shiftY, tex, skillType, val, specialVal);
            }

            if (id > -1) {
                int len = Textures.getSpriteLength(type);
                BufferedImage sprite = Textures.getActualFrameFromSprite(id, animPhase + len * value);

                if (sprite != null) {
                    Images.overlayBufferedImagesTransparentOnly(tex, sprite);
                }
            }
        }

        // Skill 59 ignores val and overlays the frame at the same phase. It uses
        // overlayBufferedImages rather than the transparent-only call used above.
        if (skillType == 59) {
            int id = -1;
            String animType = Textures.getSpriteType(type);

            switch (animType) {
                case "stand_right":
                    id = 1120;
                    break;
                case "stand_left":
                    id = 1121;
                    break;
                case "walk_right":
                    id = 1122;
                    break;
                case "walk_left":
                    id = 1123;
                    break;
                case "run_right":
                    id = 1124;
                    break;
                case "run_left":
                    id = 1125;
                    break;
                case "crunch_right":
                    id = 1126;
                    break;
                case "crunch_left":
                    id = 1127;
                    break;
                case "down_right":
                    id = 1128;
                    break;
                case "down_left":
                    id = 1129;
                    break;
                // For this skill, jumps are matched only by the move_down, move_up, down and up
                // names, so plain jump_right and jump_left get no overlay.
                case "jump_right_move_down":
                    id = 1130;
                    break;
                case "jump_left_move_down":
                    id = 1131;
                    break;
                case "jump_right_down":
                    id = 1132;
                    break;
                case "jump_left_down":
                    id = 1133;
                    break;
                case "jump_right_move_up":
                    id = 1134;
                    break;
                case "jump_left_move_up":
                    id = 1135;
                    break;
                case "jump_right_up":
                    id = 1136;
                    break;
                case "jump_left_up":
                    id = 1137;
                    break;
            }

            if (id > -1) {
                BufferedImage sprite = Textures.getActualFrameFromSprite(id, animPhase);

                if (sprite != null) {
                    Images.overlayBufferedImages(tex, sprite);
                }
            }
        }

        // Skill 60 works like skill 59 with its own id range. Here the plain jump_right and
        // jump_left names are matched.
        if (skillType == 60) {
            int id = -1;

            String animType = Textures.getSpriteType(type);

            switch (animType) {
                case "stand_right":
                    id = 1100;
                    break;
                case "stand_left":
                    id = 1101;
                    break;
                case "walk_right":
                    id = 1102;
                    break;
                case "walk_left":
                    id = 1103;
                    break;
                case "run_right":
                    id = 1104;
                    break;
                case "run_left":
                    id = 1105;
                    break;
                case "crunch_right":
                    id = 1106;
                    break;
                case "crunch_left":
                    id = 1107;
                    break;
                case "down_right":
                    id = 1108;
                    break;
                case "down_left":
                    id = 1109;
                    break;
                case "jump_right":
                    id = 1110;
                    break;
                case "jump_left":
                    id = 1111;
                    break;
                case "jump_right_down":
                    id = 1112;
                    break;
                case "jump_left_down":
                    id = 1113;
                    break;
                case "jump_right_up":
                    id = 1114;
                    break;
                case "jump_left_up":
                    id = 1115;
                    break;
            }

            if (id > -1) {
                BufferedImage sprite = Textures.getActualFrameFromSprite(id, animPhase);

                if (sprite != null) {
                    Images.overlayBufferedImages(tex, sprite);
                }
            }
        }

        // Skill types not handled above, and the end of every handled branch, reach the base
        // class's paintSkill with the possibly overlaid tex.
        return super.paintSkill(gBack, shiftX, shiftY, tex, skillType, val, specialVal);
    }
}
