/*
 * Paints a carried weapon around a player sprite in separate layers: paintGunBack draws the extra
 * back texture of Guns.flamethrower and the back punch texture of hand weapons, paintGunFront
 * draws the weapon or front punch texture, and paintOnehandedGunBack draws a back-layer variant.
 * Each texture comes from Textures, is flipped vertically when fliped is set, and is then altered
 * by applySkills before being rotated about a pivot at the player position plus posDifX/posDifY.
 * Hand weapons take their tilt and crouch textures from getPunchSettings, which reads the
 * animation name and phase. Each public painter saves the Graphics2D transform and restores it on
 * exit.
 */
package hom.LAN.events;

import hom.Global;
import hom.Guns;
import hom.Images;
import hom.Textures;
import hom.Trigonometry;
import hom.skills.Skill;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.geom.AffineTransform;
import java.awt.image.BufferedImage;
import java.io.Serializable;

public class DrawGun implements Serializable {
	/**
	 * Aim angle in degrees; painters normalise it with (angle + 360) % 360, so -45 becomes 315.
	 */
	short angle;
	Guns gun;
	/**
	 * Pivot offset from the player position, narrowed to byte, so offsets outside -128..127 wrap
	 * (130 becomes -126).
	 */
	byte posDifX;
	byte posDifY;
	/**
	 * Reported by isLeft; when set, each texture is flipped vertically before skills apply, and
	 * paintPunchBack also negates its offset.
	 */
	boolean fliped;
	boolean onehanded;

	public DrawGun(int posDifX, int posDifY, int angle, boolean fliped, boolean onehanded,
			Guns gun) {
		this.posDifX = (byte) posDifX;
		this.posDifY = (byte) posDifY;
		this.angle = (short) angle;
		this.fliped = fliped;
		this.onehanded = onehanded;
		this.gun = gun;
	}

	public boolean isLeft() {
		return fliped;
	}

	/**
	 * Returns false and draws nothing when Textures has no texture for texID. It rotates the
	 * transform without restoring it, so callers reset it.
	 */
	private boolean paintTexturedGun(Graphics2D graphics, BufferedImage sprite, int plPosX,
			int plPosY, int shiftX, int shiftY, int texID, short[] skills, boolean front) {
		BufferedImage tex = Textures.getTexture(texID);
		if (tex != null) {
			if (fliped) {
				tex = Images.createFlippedVertical(tex);
			}

			tex = applySkills(skills, sprite, tex, front, false);

			// The pivot is the player position plus posDif, moved into screen space by the shift
			// and raised by gun.weaponShiftY; the image is drawn from there, offset left by
			// weaponShiftX and centred vertically.
			graphics.rotate(Math.toRadians((angle + 360) % 360), plPosX + posDifX - shiftX,
					plPosY + posDifY - shiftY - gun.weaponShiftY);
			graphics.drawImage(tex, plPosX + posDifX - shiftX - gun.weaponShiftX,
					plPosY + posDifY - (tex.getHeight() / 2) - shiftY - gun.weaponShiftY, null);

			// These markers are drawn after the rotation, so they appear in the rotated frame.
			if (Global.SHOW_BOXES) {
				// draw box
				graphics.fillRect(plPosX + posDifX - shiftX - gun.weaponShiftX,
						plPosY + posDifY - shiftY - gun.weaponShiftY, 10, 10);

				// draw box at the gun's end point
				Point endPos = Trigonometry.pointOnCircle(
						new Point(plPosX + posDifX, plPosY + posDifY), tex.getWidth(), angle);
				graphics.fillRect(endPos.x - shiftX, endPos.y - shiftY - gun.weaponShiftY, 10, 10);
			}
			return true;
		}
		return false;
	}

	public void paintGunBack(Graphics2D graphics, BufferedImage sprite, int posX, int posY,
			short animID, byte animPhase, int shiftX, int shiftY, short[] skills) {
		AffineTransform old = graphics.getTransform();

		Integer texID = null;
		texID = gun.backTexID;

		// A gun without a backTexID draws nothing in this layer.
		if (texID != null) {
			// Flamethrower tank
			if (gun.equals(Guns.flamethrower)) {
				BufferedImage tex = Textures.getTexture(texID);
				// fixed is true here, so skill 69 flips this texture horizontally rather than
				// vertically.
				tex = applySkills(skills, sprite, tex, false, true);

				// posX, posY is the sprite centre, so this is the sprite's top-left corner on
				// screen.
				int plPosX = posX - sprite.getWidth() / 2 - shiftX;
				int plPosY = posY - sprite.getHeight() / 2 - shiftY;
				if (tex != null) {
					// Angles 91 to 274 keep the texture as it is and lift it 44 pixels; all other
					// angles, such as 0 or 300, flip it and lift it 20. Both cases rotate 90
					// degrees about the sprite corner.
					if (angle > 90 && angle < 275) {
						graphics.rotate(Math.toRadians(90), plPosX, plPosY);
						graphics.drawImage(tex, plPosX + sprite.getWidth() / 2,
								plPosY - 44 - tex.getHeight() / 2, null);
					} else {
						tex = Images.createFlippedVertical(tex);
						graphics.rotate(Math.toRadians(90), plPosX, plPosY);
						graphics.drawImage(tex, plPosX + sprite.getWidth() / 2,
								plPosY - 20 - tex.getHeight() / 2, null);
					}
				}
			}

			// Punching guns
			if (gun.hand) {
				// paintPunchBack leaves its rotation in place; the setTransform below undoes it.
				paintPunchBack(graphics, sprite, posX, posY, animID, animPhase, shiftX, shiftY,
						skills);
			}
		}

		graphics.setTransform(old);
	}

	/**
	 * Applies each skill entry in array order to the image from Images.deepCopy(gunTex); a null
	 * skills array returns gunTex unchanged. Each short yields an id through Skill.getSkillID and
	 * a value through Skill.getSkillVal. Unmatched ids change nothing, and a repeated id applies
	 * again. Calls whose result is not assigned are used only for their effect on texCopy.
	 */
	private BufferedImage applySkills(short[] skills, BufferedImage sprite, BufferedImage gunTex,
			boolean front, boolean fixed) {
		if (skills != null) {
			BufferedImage texCopy = Images.deepCopy(gunTex);
			for (int i = 0; i < skills.length; i++) {
				short valid = skills[i];
				int id = Skill.getSkillID(valid);

				// skill 9 also skips the following entry
				if (id == 9) {
					i++;
					continue;
				}

				if (id == 6) {
					// The value is divided by 255 and darkens the colour as it grows: 51 gives
					// ratio 0.2 and colour (120, 160, 200), while 255 gives (0, 0, 200).
					float ratio =
							(float) Trigonometry.unsignedToBytes(Skill.getSkillVal(valid))
									/ (float) 255;
					Images.disposePartOfImage(texCopy,
							new Color((int) (150 * (1 - ratio)), (int) (200 * (1 - ratio)), 200,
									255),
							ratio);
				}

				if (id == 7) {
					// The value selects a player colour; replaceTwoColors swaps magenta for it and
					// cyan for its darker() shade.
					Color c = Global.getPlayerColor(Skill.getSkillVal(valid));
					texCopy = Images.replaceTwoColors(texCopy, Color.MAGENTA, c, Color.CYAN,
							c.darker());
				}

				if (id == 15) {
					// front chooses which fill colour replaceNontransparentPixels uses.
					if (front) {
						Images.replaceNontransparentPixels(texCopy, new Color(142, 152, 248, 255));
					} else {
						Images.replaceNontransparentPixels(texCopy, new Color(120, 124, 166, 255));
					}
				}

				if (id == 18) {
					// Near-transparent white, with alpha 20 in front and 5 behind.
					if (front) {
						Images.replaceNontransparentPixels(texCopy, new Color(255, 255, 255, 20));
					} else {
						Images.replaceNontransparentPixels(texCopy, new Color(255, 255, 255, 5));
					}
				}

				if (id == 21) {
					// This id affects only hand weapons.
					if (gun.hand) {
						if (front) {
							Images.disposePartOfImage(texCopy, Color.CYAN.brighter(), 0.25f);
						} else {
							Images.disposePartOfImage(texCopy, Color.CYAN.darker(), 0.25f);
						}
					}
				}

				if (id == 69) {
					// Only the flamethrower call in paintGunBack passes fixed as true; every other
					// caller gets a vertical flip.
					if (fixed) {
						texCopy = Images.createFlippedHorizontal(texCopy);
					} else {
						texCopy = Images.createFlippedVertical(texCopy);
					}
				}
			}

			return texCopy;
		} else {
			return gunTex;
		}
	}

	public void paintGunFront(Graphics2D graphics, BufferedImage sprite, int plPosX, int plPosY,
			short animID, byte animPhase, int shiftX, int shiftY, short[] skills) {
		int texID = gun.frontTexID;

		AffineTransform old = graphics.getTransform();

		// Hand weapons pick their own texture in paintPunchFront, so texID is used only by
		// paintTexturedGun.
		if (gun.hand) {
			paintPunchFront(graphics, sprite, plPosX, plPosY, animID, animPhase, shiftX, shiftY,
					skills, true);
		} else {
			paintTexturedGun(graphics, sprite, plPosX, plPosY, shiftX, shiftY, texID, skills, true);
		}

		graphics.setTransform(old);
	}

	/**
	 * One handed paint back
	 * 
	 * @param graphics
	 * @param sprite
	 * @param plPosX
	 * @param plPosY
	 * @param animID
	 * @param animPhase
	 * @param shiftX
	 * @param shiftY
	 * @param skills
	 */
	public void paintOnehandedGunBack(Graphics2D graphics, BufferedImage sprite, int plPosX,
			int plPosY, short animID, byte animPhase, int shiftX, int shiftY, short[] skills) {
		// backTexID is preferred when present, with frontTexID as the fallback.
		int texID = gun.frontTexID;
		if (gun.backTexID != null) {
			texID = gun.backTexID;
		}

		AffineTransform old = graphics.getTransform();

		// With front false, paintPunchFront chooses backTexID or crunchBackTexID itself and
		// ignores texID.
		if (gun.hand) {
			paintPunchFront(graphics, sprite, plPosX, plPosY, animID, animPhase, shiftX, shiftY,
					skills, false);
		} else {
			// front false makes skills 15, 18 and 21 use their back-layer colours.
			paintTexturedGun(graphics, sprite, plPosX, plPosY, shiftX, shiftY, texID, skills,
					false);
		}

		graphics.setTransform(old);
	}

	/**
	 * Derives the punch pose from the sprite type name of animID. Unlisted names leave every flag
	 * false, so they swing like walk_right. The name must not be null, because a switch on a null
	 * String throws NullPointerException.
	 */
	private PunchSet getPunchSettings(short animID, byte animPhase) {
		PunchSet ps = new PunchSet();
		String animType = Textures.getSpriteType(animID);

		switch (animType) {
			case "stand_right":
				ps.stop = true;
				break;
			case "stand_left":
				ps.stop = true;
				ps.left = true;
				break;
			case "walk_left":
				ps.left = true;
				break;
			case "walk_right":
				break;
			case "run_left":
				ps.left = true;
				break;
			case "run_right":
				break;
			case "crunch_right":
				ps.down = true;
				break;
			case "crunch_left":
				ps.down = true;
				ps.left = true;
				break;
			case "down_right":
				ps.stop = true;
				ps.down = true;
				break;
			case "down_left":
				ps.stop = true;
				ps.left = true;
				ps.down = true;
				break;
			case "jump_right":
				ps.jump = true;
				break;
			case "jump_left":
				ps.jump = true;
				ps.left = true;
				break;
			case "jump_right_down":
				ps.jump = true;
				break;
			case "jump_left_down":
				ps.jump = true;
				ps.left = true;
				break;
			case "jump_right_up":
				ps.jump = true;
				break;
			case "jump_left_up":
				ps.jump = true;
				ps.left = true;
				break;

			default:
				break;
		}

		// Only walking and running swing: standing gives angleK 0, facing left gives 1, and facing
		// right gives -1.
		if (ps.down || ps.jump) {
			// no animation
		} else {
			// animation
			int angleK = 0;
			if (!ps.stop) {
				if (ps.left) {
					angleK = 1;
				} else {
					angleK = -1;
				}
			}

			// phases
			if (angleK != 0) {
				// Phases 0 to 11 follow 0, 15, 22, 25, 22, 15, 0, -15, -22, -25, -22, -15 degrees
				// times angleK, and other phases keep 0. For example, walk_right at phase 9 gives
				// -25 * -1 = 25.
				if (animPhase == 0) {
					// default
					ps.angleShift = 0 * angleK;
				}

				if (animPhase == 1) {
					ps.angleShift = (15 * angleK);
				}
				if (animPhase == 2) {
					ps.angleShift = (22 * angleK);
				}
				if (animPhase == 3) {
					ps.angleShift = (25 * angleK);
				}
				if (animPhase == 4) {
					ps.angleShift = (22 * angleK);
				}
				if (animPhase == 5) {
					ps.angleShift = (15 * angleK);
				}
				if (animPhase == 6) {
					ps.angleShift = (0 * angleK);
				}

				if (animPhase == 7) {
					ps.angleShift = (-15 * angleK);
				}
				if (animPhase == 8) {
					ps.angleShift = (-22 * angleK);
				}
				if (animPhase == 9) {
					ps.angleShift = (-25 * angleK);
				}
				if (animPhase == 10) {
					ps.angleShift = (-22 * angleK);
				}
				if (animPhase == 11) {
					ps.angleShift = (-15 * angleK);
				}
			}

		}

		if (ps.down) {
			ps.weaponShiftY = -5;
			if (ps.left) {
				ps.angleShift = (-15);
			} else {
				ps.angleShift = (15);
			}
		}

		// Jumps skipped the swing above; setting down makes the punch painters use the crunch
		// textures and offsets.
		if (ps.jump) {
			ps.down = true;
			ps.weaponShiftY = -5;

			if (ps.left) {
				ps.angleShift = (-30);
			} else {
				ps.angleShift = (30);
			}
		}

		return ps;
	}

	/**
	 * Only punch paint
	 * 
	 * @param graphics
	 * @param sprite
	 * @param plPosX
	 * @param plPosY
	 * @param animID
	 * @param animPhase
	 * @param shiftX
	 * @param shiftY
	 * @param skills
	 * @param front
	 */
	private void paintPunchFront(Graphics2D graphics, BufferedImage sprite, int plPosX, int plPosY,
			short animID, byte animPhase, int shiftX, int shiftY, short[] skills, boolean front) {
		// Rotates the punch texture by the aim angle plus the pose's angleShift, and saves and
		// restores the transform itself.
		PunchSet ps = getPunchSettings(animID, animPhase);
		int ysh = 0;
		int xsh = 0;
		int texID = -1;
		// Crouch and jump poses switch to the crunch textures; ysh moves the image 4 pixels left
		// along the rotated x axis in front, or 2 pixels right behind.
		if (front) {
			texID = gun.frontTexID;
			if (ps.down) {
				ysh = 4;
				texID = gun.crunchFrontTexID;
			}
		} else {
			ysh = 0;
			texID = gun.backTexID;
			if (ps.down) {
				ysh = -2;
				texID = gun.crunchBackTexID;
			}
		}

		AffineTransform old = graphics.getTransform();

		BufferedImage tex = Textures.getTexture(texID);
		if (tex != null) {
			if (fliped) {
				tex = Images.createFlippedVertical(tex);
			}

			tex = applySkills(skills, sprite, tex, front, false);

			// Example: angle 350 with angleShift 25 gives (25 + 350 + 360) % 360 = 15 degrees.
			graphics.rotate(Math.toRadians((ps.angleShift + angle + 360) % 360),
					plPosX + posDifX - shiftX, plPosY + posDifY - shiftY - gun.weaponShiftY);

			graphics.drawImage(tex, plPosX + posDifX - shiftX - gun.weaponShiftX - ysh,
					plPosY + posDifY - (tex.getHeight() / 2) - shiftY - gun.weaponShiftY - xsh,
					null);

			if (Global.SHOW_BOXES) {
				// draw box
				graphics.fillRect(plPosX + posDifX - shiftX - gun.weaponShiftX,
						plPosY + posDifY - shiftY - gun.weaponShiftY, 10, 10);

				// draw box at the gun's end point
				Point endPos = Trigonometry.pointOnCircle(
						new Point(plPosX + posDifX, plPosY + posDifY), tex.getWidth(), angle);
				graphics.fillRect(endPos.x - shiftX, endPos.y - shiftY - gun.weaponShiftY, 10, 10);
			}
		}

		graphics.setTransform(old);
	}

	/**
	 * Only punch paint
	 * 
	 * @param graphics
	 * @param sprite
	 * @param posX
	 * @param posY
	 * @param animID
	 * @param animPhase
	 * @param shiftX
	 * @param shiftY
	 * @param skills
	 */
	private void paintPunchBack(Graphics2D graphics, BufferedImage sprite, int posX, int posY,
			short animID, byte animPhase, int shiftX, int shiftY, short[] skills) {
		// Rotates by 90 minus the pose's angleShift, independent of angle. It does not restore the
		// transform, so it relies on paintGunBack to do that.
		PunchSet ps = getPunchSettings(animID, animPhase);
		Integer texID = gun.backTexID;
		if (ps.down) {
			texID = gun.crunchBackTexID;
		}

		if (texID != null) {
			int sy = 0;
			// sx, subtracted from the y draw position, is 14 or 10 when crouching and is negated
			// for a fliped gun; sy moves the image 2 pixels along x when crouching.
			int sx = 14;
			if (ps.down) {
				sy = -2;
				sx = 10;
			}

			BufferedImage tex = Textures.getTexture(texID);
			if (tex != null) {
				if (fliped) {
					tex = Images.createFlippedVertical(tex);
					sx = -sx;
				}

				tex = applySkills(skills, sprite, tex, false, false);

				// Example: walk_left at phase 3 has angleShift 25, which turns the texture 65
				// degrees; a right jump (30) turns it 60.
				graphics.rotate(Math.toRadians((90 - ps.angleShift) % 360),
						posX + posDifX - shiftX, posY + posDifY - shiftY);
				graphics.drawImage(tex, posX + posDifX - shiftX - gun.weaponShiftX - sy,
						posY + posDifY - (tex.getHeight() / 2) - shiftY - sx, null);
			}
		}
	}

	/**
	 * Pose returned by getPunchSettings; the default values mean no tilt and every flag false.
	 */
	public class PunchSet {
		int angleShift = 0;
		int weaponShiftY = 0;
		boolean down = false;
		boolean jump = false;
		boolean left = false;
		boolean stop = false;
	}
}
