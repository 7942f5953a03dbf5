/*
 * Draws a map object from a texture ID plus a packed list of skill codes, and drives its lighting
 * and particle effects. Each short in skills holds a skill ID and a byte value, read back with
 * Skill.getSkillID and Skill.getSkillVal. An ID of 9 also takes the next short as a text ID. paint
 * recolours or reshapes a copy of the texture per skill and spawns particles into Global.SCREEN.
 * drawObjLight paints one light and blends Global.SCREEN.envColor toward its colour. paintFront
 * draws name labels, and paintPreFront cuts the shape of tall textures out of the front layer.
 */
package hom.LAN.events;

import hom.Global;
import hom.Images;
import hom.Texts;
import hom.Textures;
import hom.Trigonometry;
import hom.particles.EffectLightBlue;
import hom.particles.EffectLightGreen;
import hom.particles.EffectLightRed;
import hom.particles.EffectLightSimple;
import hom.particles.Particle;
import hom.particles.ParticleAntigravity;
import hom.particles.ParticleBlast;
import hom.particles.ParticleBlastFlash;
import hom.particles.ParticleBlastFreeze;
import hom.particles.ParticleBlastPlasma;
import hom.particles.ParticleBlastRadioactive;
import hom.particles.ParticleBubble;
import hom.particles.ParticleDrunk;
import hom.particles.ParticleElectricity;
import hom.particles.ParticleFlame;
import hom.particles.ParticleForceField;
import hom.particles.ParticleGlass;
import hom.particles.ParticleImmortality;
import hom.particles.ParticleLiquid;
import hom.particles.ParticlePheromone;
import hom.particles.ParticleSmoke;
import hom.particles.ParticleTorchFlame;
import hom.particles.ParticleWater;
import hom.particles.ParticleWoodChips;
import hom.skills.Skill;

import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.image.BufferedImage;

public class DrawObj extends EventDraw
{
  short type; //texture, which is used as a base for the object
  /**
   * Packed skill codes applied in array order; may be null, which means a plain texture with no
   * effects or light.
   */
  public short[] skills;
  
  /**
   * type is narrowed to short, so IDs outside the short range wrap.
   */
  public DrawObj(int posX, int posY, int type, short[] skills)
  {
    super(posX, posY);
    this.type = (short) type;
    this.skills = skills;
  }
  
  @Override
  public void paint(Graphics2D gBack, int shiftX, int shiftY)
  {
    BufferedImage tex = Textures.getTexture(type);
    // A missing texture is replaced by a solid red 40x40 square, so the object stays visible and
    // the size maths below always has a non-null image.
    if (tex == null)
    {
      BufferedImage bimage = new BufferedImage(40, 40, BufferedImage.TYPE_INT_ARGB);
      Graphics2D gBimage = bimage.createGraphics();
      gBimage.setColor(Color.RED);
      gBimage.fillRect(0, 0, 40, 40);
      tex = bimage;
    }    
    //draw objects using skills vector
    Image img = paintSkills(gBack,shiftX, shiftY, tex);
    
    // Centres the image on (posX, posY) using the texture's size, then moves it into screen space
    // by the scroll shift; a 40x40 texture at posX 100 with shiftX 0 lands at x 80.
    gBack.drawImage(img,
            posX - tex.getWidth()/2 - shiftX,
            posY - tex.getHeight()/2 - shiftY, null);
  }
  
  @Override
  public void paintFront(Graphics2D gFront, int shiftX, int shiftY)
  {
    BufferedImage tex = Textures.getTexture(type);
    // Same red fallback as paint, so label placement can still use a height.
    if (tex == null)
    {
      BufferedImage bimage = new BufferedImage(40, 40, BufferedImage.TYPE_INT_ARGB);
      Graphics2D gBimage = bimage.createGraphics();
      gBimage.setColor(Color.RED);
      gBimage.fillRect(0, 0, 40, 40);
      tex = bimage;
    }
    //draw objects using skills vector
    paintSkillsFront(gFront, shiftX, shiftY, tex);
  }
  
  @Override
  public void paintPreFront(Graphics2D gFront, int shiftX, int shiftY)
  {
    BufferedImage tex = Textures.getTexture(type);
    // Only textures taller than 40 pixels are handled; a 40-high or shorter object leaves the
    // front layer untouched.
    if (tex != null && tex.getHeight() > 40)
    {
      // DST_OUT erases the destination wherever the texture is opaque, so the object's silhouette
      // is cut out of the front layer, shifted 24 pixels up.
      gFront.setComposite(AlphaComposite.getInstance(AlphaComposite.DST_OUT)); 
      gFront.drawImage(tex,
              posX - tex.getWidth()/2 - shiftX,
              posY - tex.getHeight()/2 - shiftY - 24, null);
    }
  }
  
  @Override
  public int drawObjLight(Graphics2D g2, int shiftX, int shiftY)
  {
    // Stays 0 and is returned as-is when skills is null or no entry yields light.
    int light = 0;
    if (skills != null)
    {
      for (int i = 0; i < skills.length; i++)
      {
        short valid = skills[i];
        // Only the first entry that yields light counts, because every light branch returns at
        // once.
        byte skillID = Skill.getSkillID(valid);
        //fire torch radius
        if (skillID == 1)
        {
          int burnRadius = 200;
          // While paused, the radius is fixed at 200 so the light does not flicker; otherwise it
          // is redrawn from randInt(210, 230) on every call.
          if (Global.PAUSE == false)
            burnRadius = hom.Trigonometry.randInt(210, 230);
          if (burnRadius > light) light = burnRadius;
          // The light centre is raised by a tenth of the radius, so a 220 radius sits 22 pixels
          // above posY.
          EffectLightRed.paint(g2, posX, posY-light/10, shiftX, shiftY, light);
          // Each lit object moves the shared envColor halfway toward its own colour, so several
          // lights drawn in one frame compound.
          Global.SCREEN.envColor = Images.interpolateColor(Global.SCREEN.envColor,
              EffectLightRed.getColor(), 0.5f);
          return light; //skip the other skills
        }
        else if (skillID == 12)
        {
          // The unsigned value scaled to 0..1; light appears only above 0.6, which is a raw value
          // over 153. For example, 200 gives 0.784 and a radius of 164.
          float ratio = Trigonometry.unsignedToBytes(Skill.getSkillVal(valid))/255.0f;
          if (ratio > 0.6)
          {
            int lightRadius = (int) (210 * ratio);
            if (lightRadius > light) light = lightRadius;
            EffectLightRed.paint(g2, posX, posY-light/10, shiftX, shiftY, light);
            Global.SCREEN.envColor = Images.interpolateColor(Global.SCREEN.envColor,
                EffectLightRed.getColor(), 0.5f);
          }
          // Returns even when the threshold is not met, so a later entry in the list never gets to
          // add a light.
          return light;
        }
        else if (skillID == 19)
        {
          int burnRadius = 150;
          if (Global.PAUSE == false)
            burnRadius = hom.Trigonometry.randInt(135, 150);
          if (burnRadius > light) light = burnRadius;
          // Smaller torch light, raised by an eighth of its radius instead of a tenth.
          EffectLightRed.paint(g2, posX, posY-light/8, shiftX, shiftY, light);
          Global.SCREEN.envColor = Images.interpolateColor(Global.SCREEN.envColor,
              EffectLightRed.getColor(), 0.5f);
          return light; //skip the other skills
        }
        else if (skillID == 20)
        {
          int burnRadius = 200;
          if (Global.PAUSE == false)
            burnRadius = hom.Trigonometry.randInt(190, 210);
          if (burnRadius > light) light = burnRadius;
          EffectLightRed.paint(g2, posX, posY-light/8, shiftX, shiftY, light);
          Global.SCREEN.envColor = Images.interpolateColor(Global.SCREEN.envColor,
              EffectLightRed.getColor(), 0.5f);
          return light; //skip the other skills
        }
        else if (skillID == 8)
        {
          // The raw unsigned byte is used directly as the radius, from 0 to 255; skills 116 to 118
          // work the same way in red, green and blue.
          int lightRadius = hom.Trigonometry.unsignedToBytes(Skill.getSkillVal(valid));
          if (lightRadius > light) light = lightRadius;
          EffectLightSimple.paint(g2, posX, posY, shiftX, shiftY, light);
          Global.SCREEN.envColor = Images.interpolateColor(Global.SCREEN.envColor,
              EffectLightSimple.getColor(), 0.5f);
          return light; //skip the other skills
        }
        else if (skillID == 116)
        {
          int lightRadius = hom.Trigonometry.unsignedToBytes(Skill.getSkillVal(valid));
          if (lightRadius > light) light = lightRadius;
          EffectLightRed.paint(g2, posX, posY, shiftX, shiftY, light);
          Global.SCREEN.envColor = Images.interpolateColor(Global.SCREEN.envColor,
              EffectLightRed.getColor(), 0.5f);
          return light; //skip the other skills
        }
        else if (skillID == 117)
        {
          int lightRadius = hom.Trigonometry.unsignedToBytes(Skill.getSkillVal(valid));
          if (lightRadius > light) light = lightRadius;
          EffectLightGreen.paint(g2, posX, posY, shiftX, shiftY, light);
          Global.SCREEN.envColor = Images.interpolateColor(Global.SCREEN.envColor,
              EffectLightGreen.getColor(), 0.5f);
          return light; //skip the other skills
        }
        else if (skillID == 118)
        {
          int lightRadius = hom.Trigonometry.unsignedToBytes(Skill.getSkillVal(valid));
          if (lightRadius > light) light = lightRadius;
          EffectLightBlue.paint(g2, posX, posY, shiftX, shiftY, light);
          Global.SCREEN.envColor = Images.interpolateColor(Global.SCREEN.envColor,
              EffectLightBlue.getColor(), 0.5f);
          return light; //skip the other skills
        }
        else if (skillID == 24 || skillID == 25)
        {
          // Both 24 and 25 get a blue glow sized from the texture, not from the skill value.
          return getFlashLight(g2, shiftX, shiftY, skillID, light);
        }
        
        // Skips the text-ID short that follows a 9, so it is not read as a skill of its own.
        if (skillID == 9) i++; //ignore
      }
    }
    return light;
  }
  
  public int getFlashLight(Graphics2D g2, int shiftX, int shiftY, int skillID, int light)
  {
    BufferedImage tex = Textures.getTexture(type);
    // A blank 40x40 image stands in for a missing texture, giving a radius of 40 + 20 = 60.
    if (tex == null) tex = new BufferedImage(40, 40, BufferedImage.TYPE_INT_ARGB);
    // The radius is the larger texture side plus 20; a 40x80 texture gives 100.
    int lightRadius = tex.getWidth();
    
    if (tex.getWidth() < tex.getHeight())
      lightRadius = tex.getHeight();
    
    lightRadius += 20; //more light
    if (lightRadius > light) light = lightRadius;
    EffectLightBlue.paint(g2, posX, posY, shiftX, shiftY, light);
    Global.SCREEN.envColor = Images.interpolateColor(Global.SCREEN.envColor,
        EffectLightBlue.getColor(), 0.5f);
    return light;
  }
  
  public BufferedImage paintSkills(Graphics2D gBack,int shiftX, int shiftY, BufferedImage tex)
  {
    if (skills != null)
    {
      // Every skill edit goes to this image rather than to tex, and the possibly replaced image is
      // carried from one skill to the next.
      BufferedImage texCopy = Images.deepCopy(tex);
      for (int i = 0; i < skills.length; i++)
      {
        short valid = skills[i];
        int id = Skill.getSkillID(valid);
        int special = 0;
        // A 9 must not be the last entry, since the following short is read as its text ID.
        if (id == 9)
        {
          i++;
          special = skills[i];
        }
        // Reassigned because some skills return a new image instead of editing the given one.
        texCopy = paintSkill(gBack,shiftX, shiftY,
                texCopy, Skill.getSkillID(valid), Skill.getSkillVal(valid),special);
      }
      return texCopy;
    }
    return tex;
  }
  
  public void paintSkillsFront(Graphics2D gFront,int shiftX, int shiftY, BufferedImage tex)
  {
    if (skills != null)
    {
      BufferedImage texCopy = Images.deepCopy(tex);
      // Set once an 18 is seen and never cleared, so it only hides labels from 9 entries that come
      // after the 18. For example, [18, 9, text] hides the label, but [9, text, 18] shows it.
      boolean invisible = false;
      for (int i = 0; i < skills.length; i++)
      {
        short valid = skills[i];
        int id = Skill.getSkillID(valid);
        int special = 0;
        if (id == 9)
        {
          i++;
          special = skills[i];
        }
        if (id == 18)
        {
          invisible = true;
        }
        // Called for every entry, but paintSkillFront only draws for ID 9.
        paintSkillFront(gFront,shiftX, shiftY,
                texCopy, Skill.getSkillID(valid), Skill.getSkillVal(valid),special, invisible);
      }
    }
  }

  private void normalizeFireBySize(BufferedImage tex)
  {
    // One flame per 4000 square pixels of texture; 100x100 gives 2.5, truncated to 2. Anything
    // below 2 falls to the single flame in the else branch, so at least one is always added.
    int counts = (int) (tex.getWidth()*tex.getHeight()/4000.0f);
    if (counts > 1)
    {
      // Each flame lands at a random point inside the texture's bounds around (posX, posY).
      for (int i=0;i < counts;i++)
        Global.SCREEN.addParticle(new hom.particles.ParticleFlame(
                  posX - (tex.getWidth()/2) + 
                          hom.Trigonometry.randInt(0, tex.getWidth()),
                  posY - (tex.getHeight()/2) + 
                          hom.Trigonometry.randInt(0, tex.getHeight())));
    }
    else
      Global.SCREEN.addParticle(new hom.particles.ParticleFlame(
                  posX - (tex.getWidth()/2) + 
                          hom.Trigonometry.randInt(0, tex.getWidth()),
                  posY - (tex.getHeight()/2) + 
                          hom.Trigonometry.randInt(0, tex.getHeight())));
  }
  private void normalizeSmokeBySize(BufferedImage tex)
  {
    // Same area rule as the flames: 120x100 gives 3 smoke particles, and small textures get
    // exactly one.
    int counts = (int) (tex.getWidth()*tex.getHeight()/4000.0f);
    if (counts > 1)
    {
      for (int i=0;i < counts;i++)
        Global.SCREEN.addParticle(new hom.particles.ParticleSmoke(
                  posX - (tex.getWidth()/2) + 
                          hom.Trigonometry.randInt(0, tex.getWidth()),
                  posY - (tex.getHeight()/2) + 
                          hom.Trigonometry.randInt(0, tex.getHeight())));
    }
    else
      Global.SCREEN.addParticle(new hom.particles.ParticleSmoke(
                  posX - (tex.getWidth()/2) + 
                          hom.Trigonometry.randInt(0, tex.getWidth()),
                  posY - (tex.getHeight()/2) + 
                          hom.Trigonometry.randInt(0, tex.getHeight())));
  }
  
  public BufferedImage paintSkill(Graphics2D gBack,int shiftX, int shiftY, BufferedImage tex, byte skillType, byte val, int specialVal)
  {
    // Each call handles one skill; effects whose result is not assigned to tex act on tex in place
    // or only add particles. Particle positions follow one pattern: posX - width/2 + randInt(0,
    // width), and likewise for y, which is a random point inside the texture's box.
    if ( skillType == 0 )
    {
      Global.SCREEN.addParticle(new ParticleImmortality(
                  posX - (tex.getWidth()/2) + 
                          hom.Trigonometry.randInt(0, tex.getWidth()),
                  posY - (tex.getHeight()/2) + 
                          hom.Trigonometry.randInt(0, tex.getHeight())));
    }
    else if ( skillType == 1 )
    {
      normalizeFireBySize(tex);
    }
    else if ( skillType == 4 )
    {
      int value = hom.Trigonometry.unsignedToBytes(val);
      // The unsigned value is divided by 32, giving frame 0 to 7 of sprite 1200; a value of 100
      // selects frame 3.
      BufferedImage sprite = Textures.getActualFrameFromSprite(1200, value/32);
      // The overlay is skipped when the frame is missing, leaving tex unchanged.
      if (sprite != null) Images.overlayBufferedImagesTransparentOnly(tex, sprite);
    }
    else if ( skillType == 6 )
    {
      float ratio = (hom.Trigonometry.unsignedToBytes(val))/255.0f;
      // The tint moves from (150, 200, 200) toward pure blue (0, 0, 200) as the value grows; a
      // value of 255 gives ratio 1 and (0, 0, 200).
      Images.disposePartOfImage(tex, 
              new Color((int) ( 150.0 * (1-ratio) ),(int) ( 200.0 * (1-ratio) ),200,255), ratio );
    }
    else if ( skillType == 7 )
    {
      Color c = Color.DARK_GRAY;
      // Here val is read signed, so only 0..127 picks a player colour and any negative byte keeps
      // dark gray.
      if (val > -1)
        c = Global.getPlayerColor(val);
      // Magenta marks in the texture take the player colour and cyan marks take a darker shade of
      // it.
      tex = Images.replaceTwoColors(tex,Color.MAGENTA,c,Color.CYAN,c.darker());
    }
    else if ( skillType == 10 )
    {
      float ratio = (hom.Trigonometry.unsignedToBytes(val))/255.0f;
      // The value sets the image's alpha factor, from 0 at a value of 0 to 1 at 255.
      tex = Images.adjustAlphaOfBufferedImage(tex, ratio);
    }
    else if ( skillType == 11 )
    {
      Global.SCREEN.addParticle(new ParticleDrunk(
                  posX - (tex.getWidth()/2) + 
                          hom.Trigonometry.randInt(0, tex.getWidth()),
                  posY - (tex.getHeight()/2) + 
                          hom.Trigonometry.randInt(0, tex.getHeight())));
    }
    else if ( skillType == 12 )
    {
      normalizeSmokeBySize(tex);
    }
    else if ( skillType == 14 )
    {
      // Inverted ratio: a value of 255 gives 0 and a value of 51 gives 0.8. It is the blend weight
      // between the fixed tone (222, 178, 148) and white.
      float ratio = (1 - (hom.Trigonometry.unsignedToBytes(val))/255.0f);
      Color c = Images.interpolateColor(new Color(222, 178, 148,255), 
              Color.WHITE,ratio );
      // Only pixels that exactly match the tone (222, 178, 148) are recoloured.
      tex = Images.replaceColor(tex, new Color(222, 178, 148,255), c);
    }
    else if ( skillType == 15 )
    {
      Images.replaceNontransparentPixels(tex, new Color(138, 146, 223,255));
    }
    else if ( skillType == 17 )
    {
      Global.SCREEN.addParticle(new ParticleDrunk(
                  posX - (tex.getWidth()/2) + 
                          hom.Trigonometry.randInt(0, tex.getWidth()),
                  posY - (tex.getHeight()/2) + 
                          hom.Trigonometry.randInt(0, tex.getHeight())));
    }
    else if ( skillType == 18 )
    {
      // Every non-transparent pixel becomes white at alpha 20, which leaves only a faint outline
      // of the object.
      Images.replaceNontransparentPixels(tex, new Color(255, 255, 255,20));
    }
    else if ( skillType == 19 && hom.Trigonometry.unsignedToBytes(val) > 0 )
    {
      // This runs only while the unsigned value is above 0; a value of 0 falls through and adds
      // nothing.
      Global.SCREEN.addParticle(new ParticleTorchFlame(
                  posX - (tex.getWidth()/2)+
                          hom.Trigonometry.randInt(0, tex.getWidth()),
                  posY - (tex.getHeight()/2)+
                          hom.Trigonometry.randInt(0, tex.getHeight())));
    }
    else if ( skillType == 20 )
    {
      // The value is read as a percentage of the texture height; here 100, not 255, is the full
      // scale.
      float ratio = hom.Trigonometry.unsignedToBytes(val)/100.0f;
      // With an 80-pixel texture and a value of 50, height is 40. Flames then start 40 to 80
      // pixels below the top edge, in the lower half of the object.
      int height = (int) (tex.getHeight() * ratio);
      Global.SCREEN.addParticle(new ParticleTorchFlame(
                  posX - (tex.getWidth()/2)+
                          hom.Trigonometry.randInt(0, tex.getWidth()),
                  posY - (tex.getHeight()/2)+height+
                          hom.Trigonometry.randInt(0, height)));
    }
    else if ( skillType == 21 )
    {
      float ratio = (1 - (hom.Trigonometry.unsignedToBytes(val))/255.0f);
      // Part of the image is set to cyan and then given a cyan border.
      Images.disposePartOfImage(tex, Color.CYAN,0.5f);
      tex = Images.getImageWithBorder(tex, Color.CYAN);
    }
    else if ( skillType == 22 )
    {
      int value = hom.Trigonometry.unsignedToBytes(val);
      // Here the unsigned value is used as the frame index of sprite 1050 directly, with no
      // scaling.
      BufferedImage sprite = Textures.getActualFrameFromSprite(1050, value);
      if (sprite != null) Images.overlayBufferedImagesTransparentOnly(tex, sprite);
    }
    else if ( skillType == 24 )
    {
      // Electricity and the white border appear only when randInt(0, 1) returns 1, so the effect
      // flickers between frames.
      if (hom.Trigonometry.randInt(0, 1) == 1)
      {
        Global.SCREEN.addParticle(new ParticleElectricity(
          posX - (tex.getWidth()/2)+
                  hom.Trigonometry.randInt(0, tex.getWidth()),
          posY - (tex.getHeight()/2)+
                  hom.Trigonometry.randInt(0, tex.getHeight())));
        tex = Images.getImageWithBorder(tex, Color.WHITE); //very white one
      }
    }
    else if ( skillType == 25 )
    {
      if (hom.Trigonometry.randInt(0, 1) == 1) 
        Global.SCREEN.addParticle(new ParticleElectricity(
          posX - (tex.getWidth()/2)+
                  hom.Trigonometry.randInt(0, tex.getWidth()),
          posY - (tex.getHeight()/2)+
                  hom.Trigonometry.randInt(0, tex.getHeight())));
    }
    else if ( skillType == 68 )
    {
      Global.SCREEN.addParticle(new ParticlePheromone(
              posX - (tex.getWidth()/2)+
                      hom.Trigonometry.randInt(0, tex.getWidth()),
              posY - (tex.getHeight()/2)+
                      hom.Trigonometry.randInt(0, tex.getHeight())));
    }
    else if ( skillType == 69 )
    {
      // The image is replaced by a vertically flipped copy, and later skills in the list work on
      // that flipped image.
      tex = Images.createFlippedVertical(tex);
    }
    else if ( skillType == 100 )
    {
      // val is read as unsigned here, so counts run from 0 to 255. The same holds for 102 to
      // 105, 110, 114 and 115.
      for (int i=0;i < hom.Trigonometry.unsignedToBytes(val);i++)
      Global.SCREEN.addParticle(new ParticleLiquid(
              posX - (tex.getWidth()/2)+
                      hom.Trigonometry.randInt(0, tex.getWidth()),
              posY - (tex.getHeight()/2)+
                      hom.Trigonometry.randInt(0, tex.getHeight()),
              200,0,0));
    }
    else if ( skillType == 101 )
    {
       //how many chips?
       int pieces = (tex.getWidth()/6)*(tex.getHeight()/6);
       // A 40x40 texture gives 6 * 6 = 36 chips; any side under 6 pixels makes the product 0, and
       // then no chips are added.
       for (int i=0;i < pieces;i++)
       Global.SCREEN.addParticle(new ParticleWoodChips(
              posX - (tex.getWidth()/2)+
                      hom.Trigonometry.randInt(0, tex.getWidth()),
              posY - (tex.getHeight()/2)+
                      hom.Trigonometry.randInt(0, tex.getHeight())));
    }
    else if ( skillType == 102 )
    {
      for (int i=0;i < hom.Trigonometry.unsignedToBytes(val);i++)
      Global.SCREEN.addParticle(new Particle(
              posX - (tex.getWidth()/2)+
                      hom.Trigonometry.randInt(0, tex.getWidth()),
              posY - (tex.getHeight()/2)+
                      hom.Trigonometry.randInt(0, tex.getHeight())));
    }
    else if ( skillType == 103 )
    {
      for (int i=0;i < hom.Trigonometry.unsignedToBytes(val);i++)
      Global.SCREEN.addParticle(new ParticleLiquid(
              posX - (tex.getWidth()/2)+
                      hom.Trigonometry.randInt(0, tex.getWidth()),
              posY - (tex.getHeight()/2)+
                      hom.Trigonometry.randInt(0, tex.getHeight()),
              0,255,0));
    }
    else if ( skillType == 104 )
    {
      // The third argument is the texture's bottom edge, posY + height/2; bubbles in the next
      // branch get the same value.
      for (int i=0;i < hom.Trigonometry.unsignedToBytes(val);i++)
      Global.SCREEN.addParticle(new ParticleGlass(
              posX - (tex.getWidth()/2)+
                      hom.Trigonometry.randInt(0, tex.getWidth()),
              posY - (tex.getHeight()/2)+
                      hom.Trigonometry.randInt(0, tex.getHeight()),
              posY + (tex.getHeight()/2) ));
    }
    else if ( skillType == 105 )
    {
      for (int i=0;i < hom.Trigonometry.unsignedToBytes(val);i++)
      Global.SCREEN.addParticle(new ParticleBubble(
              posX - (tex.getWidth()/2)+
                      hom.Trigonometry.randInt(0, tex.getWidth()),
              posY - (tex.getHeight()/2)+
                      hom.Trigonometry.randInt(0, tex.getHeight()),
              posY + (tex.getHeight()/2) ));
    }
    else if ( skillType == 106 )
    {
       // The blast particles from 106 to 109, 112 and 113 are placed at the object's centre and
       // receive the signed byte as it is.
       Global.SCREEN.addParticle(new ParticleBlast(posX, posY, val));
    }
    else if ( skillType == 107 )
    {
       Global.SCREEN.addParticle(new ParticleBlastFreeze(posX, posY, val));
    }
    else if ( skillType == 108 )
    {
       Global.SCREEN.addParticle(new ParticleBlastRadioactive(posX, posY, val));
    }
    else if ( skillType == 109 )
    {
       Global.SCREEN.addParticle(new ParticleBlastPlasma(posX, posY, val));
    }
    else if ( skillType == 110 )
    {
      for (int i=0;i < hom.Trigonometry.unsignedToBytes(val);i++)
      {
        System.out.println("ParticleLiquid...");
        Global.SCREEN.addParticle(new ParticleLiquid(
              posX - (tex.getWidth()/2)+
                      hom.Trigonometry.randInt(0, tex.getWidth()),
              posY - (tex.getHeight()/2)+
                      hom.Trigonometry.randInt(0, tex.getHeight()),
              255,255,255));
      }
    }
    else if ( skillType == 112 )
    {
       Global.SCREEN.addParticle(new ParticleForceField(posX, posY, val));
    }
    else if ( skillType == 113 )
    {
       Global.SCREEN.addParticle(new ParticleBlastFlash(posX, posY, val));
    }
    else if ( skillType == 114 )
    {
      // Spawn points are kept 10 pixels in from each side and out of the bottom 12 pixels.
      for (int i=0;i < hom.Trigonometry.unsignedToBytes(val);i++)
      Global.SCREEN.addParticle(new ParticleAntigravity(
              posX - (tex.getWidth()/2)+
                      hom.Trigonometry.randInt(10, tex.getWidth() - 10),
              posY - (tex.getHeight()/2)+
                      hom.Trigonometry.randInt(0, tex.getHeight() - 12) ));
    }
    else if ( skillType == 115 )
    {
      for (int i=0;i < hom.Trigonometry.unsignedToBytes(val);i++)
      {
        // Water drops are placed along the texture's bottom edge, at most 2 pixels above or below
        // it.
        Global.SCREEN.addParticle(new ParticleWater(
              posX - (tex.getWidth()/2)+
                      hom.Trigonometry.randInt(0, tex.getWidth()),
              posY + (tex.getHeight()/2)+
                      hom.Trigonometry.randInt(-2, 2) ));
      }
    }
    
    return tex;
  }

    public void paintSkillFront(Graphics2D gFront, int shiftX, int shiftY, BufferedImage tex, byte skillType, byte val, int specialVal, boolean invisible)
    {
      if ( skillType == 9 )
      {
        // A hidden label is still shown when val is below -1 or matches the local playerID, so an
        // object's own player can still read it.
        if (invisible && (val < -1 || Global.SCREEN.playerID == val) )
        {
          invisible = false; //show all
        }
        if (invisible == false)
        {
          // The label text comes from specialVal, the short after the 9, and is coloured with the
          // player colour for val at size 10.
          Color c = Global.getPlayerColor(val);
          BufferedImage grText = Textures.getGraphicalTextFromSprite(
                -1, Texts.getText(specialVal),c,10,true);
          if (Global.SCREEN.showUseHint) //when the player stands on this object, move the text higher
          {
            // The label rises 30 pixels instead of 10 only when the hint is on and the player
            // stands exactly on the object's centre.
            if (Global.SCREEN.playerPos.x == posX && Global.SCREEN.playerPos.y == posY)
              gFront.drawImage(grText, posX - shiftX - (grText.getWidth()/2),
                  posY - shiftY- tex.getHeight()/2 - (grText.getHeight()/1)-30, null);
            else
              gFront.drawImage(grText, posX - shiftX - (grText.getWidth()/2),
                  posY - shiftY- tex.getHeight()/2 - (grText.getHeight()/1)-10, null);
          }
          else
            gFront.drawImage(grText, posX - shiftX - (grText.getWidth()/2),
                posY - shiftY- tex.getHeight()/2 - (grText.getHeight()/1)-10, null);
        }
      }
    }
}
