/*
 * Loads and caches the game's images in static maps keyed by short ids: single textures, GIF
 * sprite animations split into frames, and bitmap fonts whose frames are glyphs. init fills these
 * maps from hard-coded tables that pair each id with a resource path and a group or type label,
 * then can run each effect and particle class's own setImages. A texture or sprite registered on
 * demand, or while Global.ALL_TEXTURES_ONDEMAND is set, keeps only its path (and, for sprites, a
 * frame count). getTexture or getActualFrameFromSprite loads it on first request and logs the id,
 * and cleanOnDemandGraphics evicts those ids again. The font methods build text images glyph by
 * glyph, on one line or split into rows, aligned left or centred.
 */
package hom;

import hom.particles.EffectDust;
import hom.particles.EffectFlame;
import hom.particles.EffectFreeze;
import hom.particles.EffectLightBlue;
import hom.particles.EffectLightGreen;
import hom.particles.EffectLightRed;
import hom.particles.EffectLightSimple;
import hom.particles.EffectSoot;
import hom.particles.Particle;
import hom.particles.ParticleAntigravity;
import hom.particles.ParticleBlast;
import hom.particles.ParticleBlastDust;
import hom.particles.ParticleBlastFlash;
import hom.particles.ParticleBlastFreeze;
import hom.particles.ParticleBlastPlasma;
import hom.particles.ParticleBlastRadioactive;
import hom.particles.ParticleBubble;
import hom.particles.ParticleDrunk;
import hom.particles.ParticleElectricity;
import hom.particles.ParticleFireball;
import hom.particles.ParticleFlame;
import hom.particles.ParticleGlass;
import hom.particles.ParticleImmortality;
import hom.particles.ParticlePheromone;
import hom.particles.ParticleShot;
import hom.particles.ParticleSmoke;
import hom.particles.ParticleSnow;
import hom.particles.ParticleTorchFlame;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;

/**
 * Holds only static state and static methods; nothing is instantiated. Every id passed in as an
 * int is cast to short before it touches a map, so an int outside -32768..32767 wraps onto another
 * key: 40000 would land on -25536. The tables below stay between -3000 and 7001. Fonts, textures
 * and sprites live in separate maps, so one number, such as -1 or 1000, can name a font, a texture
 * and a sprite at once without clashing.
 */
public class Textures {

    /**
     * Decoded texture images by id. An eagerly loaded entry is filled at registration, an
     * on-demand one on its first getTexture call. loadTexture never replaces an existing entry, so
     * the first image stored under an id stays until cleanOnDemandTextures removes it.
     */
    private static final HashMap<Short, BufferedImage> textures = new HashMap<>();
    /**
     * Resource path for each texture registered on demand. Nothing removes these entries, which is
     * what lets getTexture load the same id again after cleanOnDemandTextures has evicted its
     * image.
     */
    private static final HashMap<Short, String> onDemandTexPaths = new HashMap<>();
    /**
     * Ids that getTexture has loaded lazily since the last clean. getTexture appends an id before
     * it knows whether the load worked, so an id whose image comes back null is appended again on
     * every request; cleanOnDemandTextures copes with such repeats by checking the map first and
     * logging the ones it cannot find.
     */
    private static ArrayList<Short> onDemandTextures = new ArrayList<>();
    /**
     * Group name to texture ids, public and mutable. Being a LinkedHashMap, its keys come out in
     * the order each group name first appears in initTextures, and each list keeps registration
     * order. Groups only gain ids here; nothing in this class removes one. An id registered with
     * an empty group name is in no list.
     */
    public static LinkedHashMap<String, ArrayList<Short>> textureGroups = new LinkedHashMap<>();
    /**
     * Decoded GIF frames per sprite id. loadSprite fills it either during registration or on the
     * first on-demand frame request, and cleanOnDemandSprites removes only the lazily loaded ones.
     */
    private static final HashMap<Short, ArrayList<ImageFrame>> sprites = new HashMap<>();
    /**
     * GIF path for every sprite registered on demand. Like the texture paths it outlives cleanup,
     * so an evicted sprite can be decoded again on its next request.
     */
    private static final HashMap<Short, String> onDemandSpritePaths = new HashMap<>();
    /**
     * Sprite ids loaded lazily since the last clean. getActualFrameFromSprite appends to it and
     * cleanOnDemandSprites drains it.
     */
    private static ArrayList<Short> onDemandSprites = new ArrayList<>();
    /**
     * Type label per sprite id. Only non-empty labels are stored, so getSpriteType cannot tell an
     * id registered with "" from an id that was never registered.
     */
    private static final HashMap<Short, String> spriteTypes = new HashMap<>();
    /**
     * Frame count for every registered sprite, eager or lazy. It is written at registration and
     * never cleared, so getSpriteLength can answer for an on-demand sprite before its frames are
     * decoded and after they have been evicted.
     */
    private static final HashMap<Short, Integer> spriteLengths = new HashMap<>();
    /**
     * Glyph frames per font id; getGraphicalTextFromSprite treats frame n as the glyph for
     * character code n + 33. Fonts are always decoded at once, and no cleanup method touches this
     * map.
     */
    private static final HashMap<Short, ArrayList<ImageFrame>> fonts = new HashMap<>();

    /**
     * Runs the registration tables in a fixed order: fonts, then textures, then sprites, then,
     * only when setEffects is true, the effect and particle image setup; initEffects can still be
     * called on its own later. A second call leaves fonts alone, because addFont checks first. It
     * decodes every texture and sprite again, keeps the copies already stored with a duplicate
     * message for each, and appends every grouped texture id to its group list a second time.
     */
    public static void init(boolean setEffects) {
        initFonts();
        initTextures();
        initSprites();
        if (setEffects) {
            initEffects();
        }
    }

    /**
     * Lets the four light effect classes set their images without the rest of initEffects.
     * Global.INFO is overwritten with a progress label first; initEffects calls this method
     * between its freeze and glass stage and its soot stage.
     */
    public static void initLights() {
        Global.INFO = "lights ...";
        EffectLightSimple.setImages();
        EffectLightRed.setImages();
        EffectLightGreen.setImages();
        EffectLightBlue.setImages();
    }

    /**
     * Calls each effect and particle class's static setImages in turn; what those methods load
     * lies outside this class. Global.INFO moves from "effects ..." to "lights ..." (set inside
     * initLights) and then to "particles ...", so anything showing that field reflects the stage
     * being run. Nothing here catches exceptions, so a failure in one setImages call stops every
     * call after it.
     */
    public static void initEffects() {
        Global.INFO = "effects ...";
        EffectFlame.setImages();
        EffectDust.setImages();
        EffectFreeze.setImages();
        ParticleGlass.setImages();
        initLights();
        EffectSoot.setImages();
        // EffectSoot above runs while the label still reads "lights ..."; the label changes only
        // here, before the particle classes start.
        Global.INFO = "particles ...";
        Particle.setImages();
        ParticleBlast.setImages();
        ParticleBlastFlash.setImages();
        ParticleBlastFreeze.setImages();
        ParticleBlastRadioactive.setImages();
        ParticleBlastPlasma.setImages();
        ParticleBlastDust.setImages();
        ParticleDrunk.setImages();
        ParticleFlame.setImages();
        ParticleTorchFlame.setImages();
        ParticleSnow.setImages();
        ParticleFireball.setImages();
        ParticleImmortality.setImages();
        ParticleSmoke.setImages();
        ParticleBubble.setImages();
        ParticleElectricity.setImages();
        ParticleShot.setImages();
        ParticlePheromone.setImages();
        ParticleAntigravity.setImages();
    }

    /**
     * Registers the two bitmap fonts under the negative ids -1 and -2. The text-rendering methods
     * take these ids as their spriteID. Fonts are loaded before any texture or sprite, so text can
     * be built as soon as init has passed this step.
     */
    public static void initFonts() {
        addFont(-1, "/data/sprites/fonts/font02.gif");
        addFont(-2, "/data/sprites/fonts/font03.gif");
    }

    /**
     * Registers every animated sprite as an id, a GIF path and a type label. Every call here
     * passes onDemand false, so each GIF is decoded at once unless Global.ALL_TEXTURES_ONDEMAND is
     * set; in that case only its path and frame count are recorded. Ids come in numbered blocks by
     * the character or creature the paths name, with gaps between blocks, and the order of the
     * calls has no effect on lookups.
     */
    public static void initSprites() {
        // The jacket player set, ids 1 to 20. Each type label repeats the pose and facing from the
        // file name (stand_right, walk_left, crunch_right), and getSpriteType returns that string
        // for the id.
        addSprite(1, "/data/sprites/humans/player/player_jacket01_glasses_stand_right.gif", "stand_right", false);
        addSprite(2, "/data/sprites/humans/player/player_jacket01_glasses_stand_left.gif", "stand_left", false);
        addSprite(3, "/data/sprites/humans/player/player_jacket01_glasses_walk_right.gif", "walk_right", false);
        addSprite(4, "/data/sprites/humans/player/player_jacket01_glasses_walk_left.gif", "walk_left", false);
        addSprite(5, "/data/sprites/humans/player/player_jacket01_glasses_crunch_right.gif", "crunch_right", false);
        addSprite(6, "/data/sprites/humans/player/player_jacket01_glasses_crunch_left.gif", "crunch_left", false);
        addSprite(7, "/data/sprites/humans/player/player_jacket01_glasses_down_right.gif", "down_right", false);
        addSprite(8, "/data/sprites/humans/player/player_jacket01_glasses_down_left.gif", "down_left", false);
        // Death animations 9 to 12 carry a die_ label with no facing. The infection variants add
        // _infect, so the four can be told apart by label as well as by id.
        addSprite(9, "/data/sprites/humans/player/player_jacket01_stand_die.gif", "die_stand", false);
        addSprite(10, "/data/sprites/humans/player/player_jacket01_crunch_die.gif", "die_crunch", false);
        addSprite(11, "/data/sprites/humans/player/player_jacket01_infection_stand_die.gif", "die_stand_infect", false);
        addSprite(12, "/data/sprites/humans/player/player_jacket01_infection_crunch_die.gif", "die_crunch_infect", false);
        addSprite(13, "/data/sprites/humans/player/player_jacket01_glasses_jump_right.gif", "jump_right", false);
        addSprite(14, "/data/sprites/humans/player/player_jacket01_glasses_jump_left.gif", "jump_left", false);
        addSprite(15, "/data/sprites/humans/player/player_jacket01_glasses_jump_left_move_up.gif", "jump_left_up", false);
        addSprite(16, "/data/sprites/humans/player/player_jacket01_glasses_jump_left_move_down.gif", "jump_left_down", false);
        addSprite(17, "/data/sprites/humans/player/player_jacket01_glasses_jump_right_move_up.gif", "jump_right_up", false);
        addSprite(18, "/data/sprites/humans/player/player_jacket01_glasses_jump_right_move_down.gif", "jump_right_down", false);
        addSprite(19, "/data/sprites/humans/player/player_jacket01_glasses_run_right.gif", "run_right", false);
        addSprite(20, "/data/sprites/humans/player/player_jacket01_glasses_run_left.gif", "run_left", false);

        // The labcoat set follows the jacket block's layout, but its jump labels differ. The plain
        // jump files at 33 and 34 take jump_right_up and jump_left_up, and 35 and 37 take
        // jump_left_move_up and jump_right_move_up, labels the jacket set never uses. Labels are
        // plain strings, so code that compares them sees those differences.
        addSprite(21, "/data/sprites/humans/player/player_labcoat_glasses_stand_right.gif", "stand_right", false);
        addSprite(22, "/data/sprites/humans/player/player_labcoat_glasses_stand_left.gif", "stand_left", false);
        addSprite(23, "/data/sprites/humans/player/player_labcoat_glasses_walk_right.gif", "walk_right", false);
        addSprite(24, "/data/sprites/humans/player/player_labcoat_glasses_walk_left.gif", "walk_left", false);
        addSprite(25, "/data/sprites/humans/player/player_labcoat_glasses_crunch_right.gif", "crunch_right", false);
        addSprite(26, "/data/sprites/humans/player/player_labcoat_glasses_crunch_left.gif", "crunch_left", false);
        addSprite(27, "/data/sprites/humans/player/player_labcoat_glasses_down_right.gif", "down_right", false);
        addSprite(28, "/data/sprites/humans/player/player_labcoat_glasses_down_left.gif", "down_left", false);
        addSprite(29, "/data/sprites/humans/player/player_labcoat_stand_die.gif", "die_stand", false);
        addSprite(30, "/data/sprites/humans/player/player_labcoat_crunch_die.gif", "die_crunch", false);
        addSprite(31, "/data/sprites/humans/player/player_labcoat_glasses_jump_right_down.gif", "jump_right_down", false);
        addSprite(32, "/data/sprites/humans/player/player_labcoat_glasses_jump_left_down.gif", "jump_left_down", false);
        addSprite(33, "/data/sprites/humans/player/player_labcoat_glasses_jump_right.gif", "jump_right_up", false);
        addSprite(34, "/data/sprites/humans/player/player_labcoat_glasses_jump_left.gif", "jump_left_up", false);
        addSprite(35, "/data/sprites/humans/player/player_labcoat_glasses_jump_left_move_up.gif", "jump_left_move_up", false);
        // Labels need not be unique within a set: 32 and 36 both return jump_left_down, and 31 and
        // 38 both return jump_right_down, although they load different files.
        addSprite(36, "/data/sprites/humans/player/player_labcoat_glasses_jump_left_move_down.gif", "jump_left_down", false);
        addSprite(37, "/data/sprites/humans/player/player_labcoat_glasses_jump_right_move_up.gif", "jump_right_move_up", false);
        addSprite(38, "/data/sprites/humans/player/player_labcoat_glasses_jump_right_move_down.gif", "jump_right_down", false);
        addSprite(39, "/data/sprites/humans/player/player_labcoat_glasses_run_right.gif", "run_right", false);
        addSprite(40, "/data/sprites/humans/player/player_labcoat_glasses_run_left.gif", "run_left", false);
        // Ladder poses 41 to 44 reuse the down_right and down_left labels of the plain down files,
        // so only the id, not the label, separates a ladder pose from the ordinary one.
        addSprite(41, "/data/sprites/humans/player/player_labcoat_glasses_down_right_ladder1.gif", "down_right", false);
        addSprite(42, "/data/sprites/humans/player/player_labcoat_glasses_down_left_ladder1.gif", "down_left", false);
        addSprite(43, "/data/sprites/humans/player/player_jacket01_glasses_down_right_ladder1.gif", "down_right", false);
        addSprite(44, "/data/sprites/humans/player/player_jacket01_glasses_down_left_ladder1.gif", "down_left", false);
        // The zombified jacket player, ids 45 to 49, uses the ordinary stand, walk and die_stand
        // labels rather than zombie-specific ones.
        addSprite(45, "/data/sprites/humans/player/player_jacket01_zombie_stand_right.gif", "stand_right", false);
        addSprite(46, "/data/sprites/humans/player/player_jacket01_zombie_stand_left.gif", "stand_left", false);
        addSprite(47, "/data/sprites/humans/player/player_jacket01_zombie_walk_right.gif", "walk_right", false);
        addSprite(48, "/data/sprites/humans/player/player_jacket01_zombie_walk_left.gif", "walk_left", false);
        addSprite(49, "/data/sprites/humans/player/player_jacket01_zombie_die.gif", "die_stand", false);

        // The zombie blocks have per-kind walk labels: walk_zombie_scientist_right and _left for
        // 53, 54, 58 and 59, and walk_zombie_right and _left for 63 and 64. Their stand and die
        // labels stay generic.
        addSprite(50, "/data/sprites/humans/zombies/zombie01_stand_die.gif", "die_stand", false);
        addSprite(51, "/data/sprites/humans/zombies/zombie01_stand_right.gif", "stand_right", false);
        addSprite(52, "/data/sprites/humans/zombies/zombie01_stand_left.gif", "stand_left", false);
        addSprite(53, "/data/sprites/humans/zombies/zombie01_walk_right.gif", "walk_zombie_scientist_right", false);
        addSprite(54, "/data/sprites/humans/zombies/zombie01_walk_left.gif", "walk_zombie_scientist_left", false);
        addSprite(55, "/data/sprites/humans/zombies/zombie02_stand_die.gif", "die_stand", false);
        addSprite(56, "/data/sprites/humans/zombies/zombie02_stand_right.gif", "stand_right", false);
        addSprite(57, "/data/sprites/humans/zombies/zombie02_stand_left.gif", "stand_left", false);
        addSprite(58, "/data/sprites/humans/zombies/zombie02_walk_right.gif", "walk_zombie_scientist_right", false);
        addSprite(59, "/data/sprites/humans/zombies/zombie02_walk_left.gif", "walk_zombie_scientist_left", false);
        addSprite(60, "/data/sprites/humans/soldiers/soldier01_zombie_die.gif", "die_stand", false);
        addSprite(61, "/data/sprites/humans/soldiers/soldier01_zombie_stand_right.gif", "stand_right", false);
        addSprite(62, "/data/sprites/humans/soldiers/soldier01_zombie_stand_left.gif", "stand_left", false);
        addSprite(63, "/data/sprites/humans/soldiers/soldier01_zombie_walk_right.gif", "walk_zombie_right", false);
        addSprite(64, "/data/sprites/humans/soldiers/soldier01_zombie_walk_left.gif", "walk_zombie_left", false);
        // 65 to 67 load headshot death files but share the die_stand label with the regular deaths
        // at 50, 55 and 60.
        addSprite(65, "/data/sprites/humans/zombies/zombie01_stand_die_headshot.gif", "die_stand", false);
        addSprite(66, "/data/sprites/humans/zombies/zombie02_stand_die_headshot.gif", "die_stand", false);
        addSprite(67, "/data/sprites/humans/soldiers/soldier01_zombie_die_headshot.gif", "die_stand", false);
        // The legless zombie, ids 68 to 79, is the only human block here with die_left, die_right,
        // move_left, move_right and attack_ labels. Its stop files map to stand_left and
        // stand_right.
        addSprite(68, "/data/sprites/humans/zombies/zombie_nolegs_die_burn_left.gif", "die_left", false);
        addSprite(69, "/data/sprites/humans/zombies/zombie_nolegs_die_burn_right.gif", "die_right", false);
        addSprite(70, "/data/sprites/humans/zombies/zombie_nolegs_move_left.gif", "move_left", false);
        addSprite(71, "/data/sprites/humans/zombies/zombie_nolegs_move_right.gif", "move_right", false);
        addSprite(72, "/data/sprites/humans/zombies/zombie_nolegs_die_left.gif", "die_left", false);
        addSprite(73, "/data/sprites/humans/zombies/zombie_nolegs_die_right.gif", "die_right", false);
        addSprite(74, "/data/sprites/humans/zombies/zombie_nolegs_die_left_nohead.gif", "die_left", false);
        addSprite(75, "/data/sprites/humans/zombies/zombie_nolegs_die_right_nohead.gif", "die_right", false);
        addSprite(76, "/data/sprites/humans/zombies/zombie_nolegs_stop_left.gif", "stand_left", false);
        addSprite(77, "/data/sprites/humans/zombies/zombie_nolegs_stop_right.gif", "stand_right", false);
        addSprite(78, "/data/sprites/humans/zombies/zombie_nolegs_attack_left.gif", "attack_left", false);
        addSprite(79, "/data/sprites/humans/zombies/zombie_nolegs_attack_right.gif", "attack_right", false);

        // Labcoat player extras, 80 to 87: headshot and infection deaths plus a zombified stand,
        // walk and die set.
        addSprite(80, "/data/sprites/humans/player/player_labcoat_stand_die_headshot.gif", "die_stand", false);
        addSprite(81, "/data/sprites/humans/player/player_labcoat_crunch_die_headshot.gif", "die_stand", false);
        addSprite(82, "/data/sprites/humans/player/player_labcoat_infection_stand_die.gif", "die_stand_infect", false);
        addSprite(83, "/data/sprites/humans/player/player_labcoat_zombie_stand_left.gif", "stand_left", false);
        addSprite(84, "/data/sprites/humans/player/player_labcoat_zombie_stand_right.gif", "stand_right", false);
        addSprite(85, "/data/sprites/humans/player/player_labcoat_zombie_walk_left.gif", "walk_left", false);
        addSprite(86, "/data/sprites/humans/player/player_labcoat_zombie_walk_right.gif", "walk_right", false);
        addSprite(87, "/data/sprites/humans/player/player_labcoat_zombie_die.gif", "die_stand", false);

        // Ids jump from 87 to 100. The maps are keyed, not indexed, so a gap costs nothing. An
        // unregistered id in it falls through to the not-found paths: getSpriteLength prints a
        // message and returns 0, getActualFrameFromSprite returns null, and getSpriteType returns
        // "".
        addSprite(100, "/data/sprites/humans/soldiers/suitman01_stand_die.gif", "die_stand", false);
        addSprite(101, "/data/sprites/humans/soldiers/suitman01_stand_left.gif", "stand_left", false);
        addSprite(102, "/data/sprites/humans/soldiers/suitman01_stand_right.gif", "stand_right", false);
        addSprite(103, "/data/sprites/humans/soldiers/suitman01_walk_left.gif", "walk_left", false);
        addSprite(104, "/data/sprites/humans/soldiers/suitman01_walk_right.gif", "walk_right", false);
        addSprite(105, "/data/sprites/humans/soldiers/suitman01_stand_die_headshot.gif", "die_stand", false);

        // 150 to 153 form a short block, then ids jump to 200. The soldier blocks 200 to 216 carry
        // run_ labels, which among humans appear only in the player sets and these two soldier
        // blocks.
        addSprite(150, "/data/sprites/humans/aliens/alien_small_stand_die.gif", "die_stand", false);
        addSprite(151, "/data/sprites/humans/aliens/alien_small_stand_right.gif", "stand_right", false);
        addSprite(152, "/data/sprites/humans/aliens/alien_small_stand_left.gif", "stand_left", false);
        addSprite(153, "/data/sprites/humans/aliens/alien_small_stand_die_headoff.gif", "die_stand", false);
        addSprite(200, "/data/sprites/humans/soldiers/soldier01_stand_die.gif", "die_stand", false);
        addSprite(201, "/data/sprites/humans/soldiers/soldier01_stand_right.gif", "stand_right", false);
        addSprite(202, "/data/sprites/humans/soldiers/soldier01_stand_left.gif", "stand_left", false);
        addSprite(203, "/data/sprites/humans/soldiers/soldier01_walk_right.gif", "walk_right", false);
        addSprite(204, "/data/sprites/humans/soldiers/soldier01_walk_left.gif", "walk_left", false);
        addSprite(205, "/data/sprites/humans/soldiers/soldier01_run_right.gif", "run_right", false);
        addSprite(206, "/data/sprites/humans/soldiers/soldier01_run_left.gif", "run_left", false);

        // 207 is an infection death labelled die_stand_infect, like 11, 12, 82 and 307; 208 is a
        // headshot death with the shared die_stand label.
        addSprite(207, "/data/sprites/humans/soldiers/soldier01_infection_stand_die.gif", "die_stand_infect", false);
        addSprite(208, "/data/sprites/humans/soldiers/soldier_stand_die_headshot.gif", "die_stand", false);
        addSprite(210, "/data/sprites/humans/soldiers/soldier02_stand_die.gif", "die_stand", false);
        addSprite(211, "/data/sprites/humans/soldiers/soldier02_stand_right.gif", "stand_right", false);
        addSprite(212, "/data/sprites/humans/soldiers/soldier02_stand_left.gif", "stand_left", false);
        addSprite(213, "/data/sprites/humans/soldiers/soldier02_walk_right.gif", "walk_right", false);
        addSprite(214, "/data/sprites/humans/soldiers/soldier02_walk_left.gif", "walk_left", false);
        addSprite(215, "/data/sprites/humans/soldiers/soldier02_run_right.gif", "run_right", false);
        addSprite(216, "/data/sprites/humans/soldiers/soldier02_run_left.gif", "run_left", false);

        // Technician block, 250 to 255, with the head-off death at 255, labelled die_stand like
        // the other deaths.
        addSprite(250, "/data/sprites/humans/technicians/technician01_stand_die.gif", "die_stand", false);
        addSprite(251, "/data/sprites/humans/technicians/technician01_stand_right.gif", "stand_right", false);
        addSprite(252, "/data/sprites/humans/technicians/technician01_stand_left.gif", "stand_left", false);
        addSprite(253, "/data/sprites/humans/technicians/technician01_walk_right.gif", "walk_right", false);
        addSprite(254, "/data/sprites/humans/technicians/technician01_walk_left.gif", "walk_left", false);

        addSprite(255, "/data/sprites/humans/technicians/technician01_stand_die_headoff.gif", "die_stand", false);

        // In the scientist blocks each headshot or death variant sits at the start of its block
        // (299 and 300, 319 and 320). 310 loads the same file as 300 under its own id, so that GIF
        // is decoded twice into separate frame lists.
        addSprite(299, "/data/sprites/humans/scientists/scientist_male_stand_die_headshot.gif", "die_stand", false);
        addSprite(300, "/data/sprites/humans/scientists/scientist01_male_stand_die.gif", "die_stand", false);
        addSprite(301, "/data/sprites/humans/scientists/scientist01_male_stand_right.gif", "stand_right", false);
        addSprite(302, "/data/sprites/humans/scientists/scientist01_male_stand_left.gif", "stand_left", false);
        addSprite(303, "/data/sprites/humans/scientists/scientist01_male_walk_right.gif", "walk_right", false);
        addSprite(304, "/data/sprites/humans/scientists/scientist01_male_walk_left.gif", "walk_left", false);
        addSprite(307, "/data/sprites/humans/scientists/scientist01_male_infection_stand_die.gif", "die_stand_infect", false);
        addSprite(310, "/data/sprites/humans/scientists/scientist01_male_stand_die.gif", "die_stand", false);
        addSprite(311, "/data/sprites/humans/scientists/scientist01_fly_stand_right.gif", "stand_right", false);
        addSprite(312, "/data/sprites/humans/scientists/scientist01_fly_stand_left.gif", "stand_left", false);
        addSprite(319, "/data/sprites/humans/scientists/scientist_female_stand_die_headshot.gif", "die_stand", false);
        addSprite(320, "/data/sprites/humans/scientists/scientist_female_stand_die.gif", "die_stand", false);
        addSprite(321, "/data/sprites/humans/scientists/scientist_female_stand_right.gif", "stand_right", false);
        addSprite(322, "/data/sprites/humans/scientists/scientist_female_stand_left.gif", "stand_left", false);
        addSprite(323, "/data/sprites/humans/scientists/scientist_female_walk_right.gif", "walk_right", false);
        addSprite(324, "/data/sprites/humans/scientists/scientist_female_walk_left.gif", "walk_left", false);
        // 340 to 342 register only a death and a stand pair; no walk ids exist in that block.
        addSprite(340, "/data/sprites/humans/nude/girl_stand_die.gif", "die_stand", false);
        addSprite(341, "/data/sprites/humans/nude/girl_stand_right.gif", "stand_right", false);
        addSprite(342, "/data/sprites/humans/nude/girl_stand_left.gif", "stand_left", false);
        // Guard block, 349 to 354, laid out like the scientist blocks: headshot, death, stand
        // pair, walk pair.
        addSprite(349, "/data/sprites/humans/guards/guard_stand_die_headshot.gif", "die_stand", false);
        addSprite(350, "/data/sprites/humans/guards/guard_stand_die.gif", "die_stand", false);
        addSprite(351, "/data/sprites/humans/guards/guard_stand_right.gif", "stand_right", false);
        addSprite(352, "/data/sprites/humans/guards/guard_stand_left.gif", "stand_left", false);
        addSprite(353, "/data/sprites/humans/guards/guard_walk_right.gif", "walk_right", false);
        addSprite(354, "/data/sprites/humans/guards/guard_walk_left.gif", "walk_left", false);

        // 359 to 364 follow the same six-id layout as the guard block.
        addSprite(359, "/data/sprites/humans/technicians/crazy_stand_die_headoff.gif", "die_stand", false);
        addSprite(360, "/data/sprites/humans/technicians/crazy_stand_die.gif", "die_stand", false);
        addSprite(361, "/data/sprites/humans/technicians/crazy_stand_right.gif", "stand_right", false);
        addSprite(362, "/data/sprites/humans/technicians/crazy_stand_left.gif", "stand_left", false);
        addSprite(363, "/data/sprites/humans/technicians/crazy_walk_right.gif", "walk_right", false);
        addSprite(364, "/data/sprites/humans/technicians/crazy_walk_left.gif", "walk_left", false);
        // Generic deaths from 400: burn_stand and burn_crunch are the only burn_ labels in the
        // table, 410 and 411 use die_stand, and 412 is labelled empty.
        addSprite(400, "/data/sprites/humans/burn_stand_die.gif", "burn_stand", false);
        addSprite(401, "/data/sprites/humans/burn_crunch_die.gif", "burn_crunch", false);
        addSprite(410, "/data/sprites/humans/explode_stand_die.gif", "die_stand", false);
        addSprite(411, "/data/sprites/humans/frozen_stand_die.gif", "die_stand", false);
        addSprite(412, "/data/sprites/humans/empty.gif", "empty", false);

        // The AI player set mirrors the jacket block's labels id for id: 501 to 510 match 1 to 10,
        // and 513 to 520 match 13 to 20. 511 and 512 in between load jacket headshot deaths, not
        // AI files.
        addSprite(501, "/data/sprites/humans/player/player_AI_glasses_stand_right.gif", "stand_right", false);
        addSprite(502, "/data/sprites/humans/player/player_AI_glasses_stand_left.gif", "stand_left", false);
        addSprite(503, "/data/sprites/humans/player/player_AI_glasses_walk_right.gif", "walk_right", false);
        addSprite(504, "/data/sprites/humans/player/player_AI_glasses_walk_left.gif", "walk_left", false);
        addSprite(505, "/data/sprites/humans/player/player_AI_glasses_crunch_right.gif", "crunch_right", false);
        addSprite(506, "/data/sprites/humans/player/player_AI_glasses_crunch_left.gif", "crunch_left", false);
        addSprite(507, "/data/sprites/humans/player/player_AI_glasses_down_right.gif", "down_right", false);
        addSprite(508, "/data/sprites/humans/player/player_AI_glasses_down_left.gif", "down_left", false);
        addSprite(509, "/data/sprites/humans/player/player_AI_stand_die.gif", "die_stand", false);
        addSprite(510, "/data/sprites/humans/player/player_AI_crunch_die.gif", "die_crunch", false);
        addSprite(511, "/data/sprites/humans/player/player_jacket01_stand_die_headshot.gif", "die_stand", false);
        addSprite(512, "/data/sprites/humans/player/player_jacket01_crunch_die_headshot.gif", "die_crunch", false);

        addSprite(513, "/data/sprites/humans/player/player_AI_glasses_jump_right.gif", "jump_right", false);
        addSprite(514, "/data/sprites/humans/player/player_AI_glasses_jump_left.gif", "jump_left", false);
        addSprite(515, "/data/sprites/humans/player/player_AI_glasses_jump_left_move_up.gif", "jump_left_up", false);
        addSprite(516, "/data/sprites/humans/player/player_AI_glasses_jump_left_move_down.gif", "jump_left_down", false);
        addSprite(517, "/data/sprites/humans/player/player_AI_glasses_jump_right_move_up.gif", "jump_right_up", false);
        addSprite(518, "/data/sprites/humans/player/player_AI_glasses_jump_right_move_down.gif", "jump_right_down", false);
        addSprite(519, "/data/sprites/humans/player/player_AI_glasses_run_right.gif", "run_right", false);
        addSprite(520, "/data/sprites/humans/player/player_AI_glasses_run_left.gif", "run_left", false);

        // Overlay sprites from 1000 upward share the single label skill, so getSpriteType cannot
        // tell them apart and only the id picks the pose. These ids coincide with texture ids 1000
        // and up, which live in a different map.
        addSprite(1000, "/data/sprites/skills/bleeding_stand_right.gif", "skill", false);
        addSprite(1001, "/data/sprites/skills/bleeding_stand_left.gif", "skill", false);
        addSprite(1002, "/data/sprites/skills/bleeding_walk_right.gif", "skill", false);
        addSprite(1003, "/data/sprites/skills/bleeding_walk_left.gif", "skill", false);
        addSprite(1004, "/data/sprites/skills/bleeding_run_right.gif", "skill", false);
        addSprite(1005, "/data/sprites/skills/bleeding_run_left.gif", "skill", false);
        addSprite(1006, "/data/sprites/skills/bleeding_crunch_right.gif", "skill", false);
        addSprite(1007, "/data/sprites/skills/bleeding_crunch_left.gif", "skill", false);
        addSprite(1008, "/data/sprites/skills/bleeding_down_right.gif", "skill", false);
        addSprite(1009, "/data/sprites/skills/bleeding_down_left.gif", "skill", false);
        addSprite(1010, "/data/sprites/skills/bleeding_jump_right.gif", "skill", false);
        addSprite(1011, "/data/sprites/skills/bleeding_jump_left.gif", "skill", false);
        addSprite(1012, "/data/sprites/skills/bleeding_jump_right_move_down.gif", "skill", false);
        addSprite(1013, "/data/sprites/skills/bleeding_jump_left_move_down.gif", "skill", false);
        addSprite(1014, "/data/sprites/skills/bleeding_jump_right_move_up.gif", "skill", false);
        addSprite(1015, "/data/sprites/skills/bleeding_jump_left_move_up.gif", "skill", false);
        // 1016 to 1019 cover the zombie walk poses, the ones that carry the walk_zombie and
        // walk_zombie_scientist labels in the body sprites.
        addSprite(1016, "/data/sprites/skills/bleeding_walk_zombie_right.gif", "skill", false);
        addSprite(1017, "/data/sprites/skills/bleeding_walk_zombie_left.gif", "skill", false);
        addSprite(1018, "/data/sprites/skills/bleeding_walk_zombie_scientist_right.gif", "skill", false);
        addSprite(1019, "/data/sprites/skills/bleeding_walk_zombie_scientist_left.gif", "skill", false);
        // 1030 to 1033 are rat overlays; 1050 is a single file outside the pose pattern, with the
        // same skill label.
        addSprite(1030, "/data/sprites/skills/bleeding_rat_stopped_right.gif", "skill", false);
        addSprite(1031, "/data/sprites/skills/bleeding_rat_stopped_left.gif", "skill", false);
        addSprite(1032, "/data/sprites/skills/bleeding_rat_walk_right.gif", "skill", false);
        addSprite(1033, "/data/sprites/skills/bleeding_rat_walk_left.gif", "skill", false);
        addSprite(1050, "/data/sprites/skills/bleeding_lime.gif", "skill", false);

        // Two overlay sets, 1100 to 1115 and 1120 to 1137, labelled jacket_skill. The second reads
        // from a subfolder and has two extra ids, 1136 and 1137, for its jump_right_up and
        // jump_left_up files.
        addSprite(1100, "/data/sprites/skills/bulletproofJacket_stand_right.gif", "jacket_skill", false);
        addSprite(1101, "/data/sprites/skills/bulletproofJacket_stand_left.gif", "jacket_skill", false);
        addSprite(1102, "/data/sprites/skills/bulletproofJacket_walk_right.gif", "jacket_skill", false);
        addSprite(1103, "/data/sprites/skills/bulletproofJacket_walk_left.gif", "jacket_skill", false);
        addSprite(1104, "/data/sprites/skills/bulletproofJacket_run_right.gif", "jacket_skill", false);
        addSprite(1105, "/data/sprites/skills/bulletproofJacket_run_left.gif", "jacket_skill", false);
        addSprite(1106, "/data/sprites/skills/bulletproofJacket_crunch_right.gif", "jacket_skill", false);
        addSprite(1107, "/data/sprites/skills/bulletproofJacket_crunch_left.gif", "jacket_skill", false);
        addSprite(1108, "/data/sprites/skills/bulletproofJacket_down_right.gif", "jacket_skill", false);
        addSprite(1109, "/data/sprites/skills/bulletproofJacket_down_left.gif", "jacket_skill", false);
        addSprite(1110, "/data/sprites/skills/bulletproofJacket_jump_right.gif", "jacket_skill", false);
        addSprite(1111, "/data/sprites/skills/bulletproofJacket_jump_left.gif", "jacket_skill", false);
        addSprite(1112, "/data/sprites/skills/bulletproofJacket_jump_right_move_down.gif", "jacket_skill", false);
        addSprite(1113, "/data/sprites/skills/bulletproofJacket_jump_left_move_down.gif", "jacket_skill", false);
        addSprite(1114, "/data/sprites/skills/bulletproofjacket_jump_right_move_up.gif", "jacket_skill", false);
        addSprite(1115, "/data/sprites/skills/bulletproofjacket_jump_left_move_up.gif", "jacket_skill", false);

        addSprite(1120, "/data/sprites/skills/bulletproof_labcoat/bulletproofJacket_stand_right.gif", "jacket_skill", false);
        addSprite(1121, "/data/sprites/skills/bulletproof_labcoat/bulletproofJacket_stand_left.gif", "jacket_skill", false);
        addSprite(1122, "/data/sprites/skills/bulletproof_labcoat/bulletproofJacket_walk_right.gif", "jacket_skill", false);
        addSprite(1123, "/data/sprites/skills/bulletproof_labcoat/bulletproofJacket_walk_left.gif", "jacket_skill", false);
        addSprite(1124, "/data/sprites/skills/bulletproof_labcoat/bulletproofJacket_run_right.gif", "jacket_skill", false);
        addSprite(1125, "/data/sprites/skills/bulletproof_labcoat/bulletproofJacket_run_left.gif", "jacket_skill", false);
        addSprite(1126, "/data/sprites/skills/bulletproof_labcoat/bulletproofJacket_crunch_right.gif", "jacket_skill", false);
        addSprite(1127, "/data/sprites/skills/bulletproof_labcoat/bulletproofJacket_crunch_left.gif", "jacket_skill", false);
        addSprite(1128, "/data/sprites/skills/bulletproof_labcoat/bulletproofJacket_down_right.gif", "jacket_skill", false);
        addSprite(1129, "/data/sprites/skills/bulletproof_labcoat/bulletproofJacket_down_left.gif", "jacket_skill", false);
        addSprite(1130, "/data/sprites/skills/bulletproof_labcoat/bulletproofJacket_jump_right.gif", "jacket_skill", false);
        addSprite(1131, "/data/sprites/skills/bulletproof_labcoat/bulletproofJacket_jump_left.gif", "jacket_skill", false);
        addSprite(1132, "/data/sprites/skills/bulletproof_labcoat/bulletproofJacket_jump_right_move_down.gif", "jacket_skill", false);
        addSprite(1133, "/data/sprites/skills/bulletproof_labcoat/bulletproofJacket_jump_left_move_down.gif", "jacket_skill", false);
        addSprite(1134, "/data/sprites/skills/bulletproof_labcoat/bulletproofjacket_jump_right_move_up.gif", "jacket_skill", false);
        addSprite(1135, "/data/sprites/skills/bulletproof_labcoat/bulletproofjacket_jump_left_move_up.gif", "jacket_skill", false);
        addSprite(1136, "/data/sprites/skills/bulletproof_labcoat/bulletproofjacket_jump_right_up.gif", "jacket_skill", false);
        addSprite(1137, "/data/sprites/skills/bulletproof_labcoat/bulletproofjacket_jump_left_up.gif", "jacket_skill", false);

        // 1199 sits just below the infection pose block 1200 to 1215 and loads a single file; all
        // of them carry the skill label.
        addSprite(1199, "/data/sprites/skills/infection.gif", "skill", false);
        addSprite(1200, "/data/sprites/skills/infection_stand_right.gif", "skill", false);
        addSprite(1201, "/data/sprites/skills/infection_stand_left.gif", "skill", false);
        addSprite(1202, "/data/sprites/skills/infection_walk_right.gif", "skill", false);
        addSprite(1203, "/data/sprites/skills/infection_walk_left.gif", "skill", false);
        addSprite(1204, "/data/sprites/skills/infection_run_right.gif", "skill", false);
        addSprite(1205, "/data/sprites/skills/infection_run_left.gif", "skill", false);
        addSprite(1206, "/data/sprites/skills/infection_crunch_right.gif", "skill", false);
        addSprite(1207, "/data/sprites/skills/infection_crunch_left.gif", "skill", false);
        addSprite(1208, "/data/sprites/skills/infection_down_right.gif", "skill", false);
        addSprite(1209, "/data/sprites/skills/infection_down_left.gif", "skill", false);
        addSprite(1210, "/data/sprites/skills/infection_jump_right.gif", "skill", false);
        addSprite(1211, "/data/sprites/skills/infection_jump_left.gif", "skill", false);
        addSprite(1212, "/data/sprites/skills/infection_jump_right_move_down.gif", "skill", false);
        addSprite(1213, "/data/sprites/skills/infection_jump_left_move_down.gif", "skill", false);
        addSprite(1214, "/data/sprites/skills/infection_jump_right_move_up.gif", "skill", false);
        addSprite(1215, "/data/sprites/skills/infection_jump_left_move_up.gif", "skill", false);

        // creatures
        addSprite(1700, "/data/sprites/creatures/octopuss.gif", "octopus", false);
        // Most creature blocks from 1700 on use one label per species (fish, fly, bat, rat,
        // spider) rather than per pose, so direction and state live only in the id and the path.
        // The rat block at 2010 is the one exception.
        addSprite(1800, "/data/sprites/creatures/fish_left.gif", "fish", false);
        addSprite(1801, "/data/sprites/creatures/fish_right.gif", "fish", false);
        addSprite(1810, "/data/sprites/creatures/fish_coral_left.gif", "fish", false);
        addSprite(1811, "/data/sprites/creatures/fish_coral_right.gif", "fish", false);

        addSprite(1830, "/data/sprites/creatures/fly_move.gif", "fly", false);
        addSprite(1831, "/data/sprites/creatures/fly_stop.gif", "fly", false);
        addSprite(1832, "/data/sprites/creatures/fly_dead.gif", "fly", false);

        addSprite(1840, "/data/sprites/creatures/bat_move_left.gif", "bat", false);
        addSprite(1841, "/data/sprites/creatures/bat_move_right.gif", "bat", false);

        // Three rat blocks, based at 1980, 1990 and 2000, share the rat label. In each, base+4 and
        // base+5 are not registered and the die files sit at base+6 and base+7; 2008 and 2009 add
        // burn deaths to the last block.
        addSprite(1980, "/data/sprites/creatures/rat_lab_infected_stopped_left.gif", "rat", false);
        addSprite(1981, "/data/sprites/creatures/rat_lab_infected_stopped_right.gif", "rat", false);
        addSprite(1982, "/data/sprites/creatures/rat_lab_infected_walk_left.gif", "rat", false);
        addSprite(1983, "/data/sprites/creatures/rat_lab_infected_walk_right.gif", "rat", false);
        addSprite(1986, "/data/sprites/creatures/rat_lab_infected_die_left.gif", "rat", false);
        addSprite(1987, "/data/sprites/creatures/rat_lab_infected_die_right.gif", "rat", false);

        addSprite(1990, "/data/sprites/creatures/rat_lab_stopped_left.gif", "rat", false);
        addSprite(1991, "/data/sprites/creatures/rat_lab_stopped_right.gif", "rat", false);
        addSprite(1992, "/data/sprites/creatures/rat_lab_walk_left.gif", "rat", false);
        addSprite(1993, "/data/sprites/creatures/rat_lab_walk_right.gif", "rat", false);
        addSprite(1996, "/data/sprites/creatures/rat_lab_die_left.gif", "rat", false);
        addSprite(1997, "/data/sprites/creatures/rat_lab_die_right.gif", "rat", false);

        addSprite(2000, "/data/sprites/creatures/rat_small_stopped_left.gif", "rat", false);
        addSprite(2001, "/data/sprites/creatures/rat_small_stopped_right.gif", "rat", false);
        addSprite(2002, "/data/sprites/creatures/rat_small_walk_left.gif", "rat", false);
        addSprite(2003, "/data/sprites/creatures/rat_small_walk_right.gif", "rat", false);
        addSprite(2006, "/data/sprites/creatures/rat_small_die_left.gif", "rat", false);
        addSprite(2007, "/data/sprites/creatures/rat_small_die_right.gif", "rat", false);
        addSprite(2008, "/data/sprites/creatures/rat_small_burn_die_left.gif", "rat", false);
        addSprite(2009, "/data/sprites/creatures/rat_small_burn_die_right.gif", "rat", false);

        // This rat block alone has per-pose labels. Its burn deaths, 2018 and 2019, reuse
        // rat_die_left and rat_die_right, so a label lookup treats them like 2016 and 2017.
        addSprite(2010, "/data/sprites/creatures/rat_stopped_left.gif", "rat_stand_left", false);
        addSprite(2011, "/data/sprites/creatures/rat_stopped_right.gif", "rat_stand_right", false);
        addSprite(2012, "/data/sprites/creatures/rat_walk_left.gif", "rat_walk_left", false);
        addSprite(2013, "/data/sprites/creatures/rat_walk_right.gif", "rat_walk_right", false);
        addSprite(2016, "/data/sprites/creatures/rat_die_left.gif", "rat_die_left", false);
        addSprite(2017, "/data/sprites/creatures/rat_die_right.gif", "rat_die_right", false);
        addSprite(2018, "/data/sprites/creatures/rat_burn_die_left.gif", "rat_die_left", false);
        addSprite(2019, "/data/sprites/creatures/rat_burn_die_right.gif", "rat_die_right", false);

        // Spider block, 2020 to 2029, laid out like the rat blocks, including the burn deaths at
        // 2028 and 2029.
        addSprite(2020, "/data/sprites/creatures/spider_stopped_left.gif", "spider", false);
        addSprite(2021, "/data/sprites/creatures/spider_stopped_right.gif", "spider", false);
        addSprite(2022, "/data/sprites/creatures/spider_walk_left.gif", "spider", false);
        addSprite(2023, "/data/sprites/creatures/spider_walk_right.gif", "spider", false);
        addSprite(2026, "/data/sprites/creatures/spider_die_left.gif", "spider", false);
        addSprite(2027, "/data/sprites/creatures/spider_die_right.gif", "spider", false);
        addSprite(2028, "/data/sprites/creatures/spider_burn_die_left.gif", "spider", false);
        addSprite(2029, "/data/sprites/creatures/spider_burn_die_right.gif", "spider", false);

        // The ant_queen ids 2030 to 2037 name only two files, each four times. Every addSprite
        // call decodes its GIF afresh and stores a separate frame list, so each of the two
        // animations is held in memory four times, and each id records its own frame count.
        addSprite(2030, "/data/sprites/creatures/ant_queen_stoped_left.gif", "ant_queen", false);
        addSprite(2031, "/data/sprites/creatures/ant_queen_stoped_right.gif", "ant_queen", false);
        addSprite(2032, "/data/sprites/creatures/ant_queen_stoped_left.gif", "ant_queen", false);
        addSprite(2033, "/data/sprites/creatures/ant_queen_stoped_right.gif", "ant_queen", false);
        addSprite(2034, "/data/sprites/creatures/ant_queen_stoped_left.gif", "ant_queen", false);
        addSprite(2035, "/data/sprites/creatures/ant_queen_stoped_right.gif", "ant_queen", false);
        addSprite(2036, "/data/sprites/creatures/ant_queen_stoped_left.gif", "ant_queen", false);
        addSprite(2037, "/data/sprites/creatures/ant_queen_stoped_right.gif", "ant_queen", false);

        // Ant ids 2040 to 2048 carry no facing in their files: a stopped, moving and die file per
        // kind, with 2043 to 2045 not registered.
        addSprite(2040, "/data/sprites/creatures/ant_soldier_stoped.gif", "ant", false);
        addSprite(2041, "/data/sprites/creatures/ant_soldier_moving.gif", "ant", false);
        addSprite(2042, "/data/sprites/creatures/ant_soldier_die.gif", "ant", false);
        addSprite(2046, "/data/sprites/creatures/ant_spitter_stoped.gif", "ant", false);
        addSprite(2047, "/data/sprites/creatures/ant_spitter_moving.gif", "ant", false);
        addSprite(2048, "/data/sprites/creatures/ant_spitter_die.gif", "ant", false);

        // Worm block, 2050 to 2057: left and right pairs for move, wait, die and burn, all
        // labelled worm.
        addSprite(2050, "/data/sprites/creatures/worm_move_left.gif", "worm", false);
        addSprite(2051, "/data/sprites/creatures/worm_move_right.gif", "worm", false);
        addSprite(2052, "/data/sprites/creatures/worm_wait_left.gif", "worm", false);
        addSprite(2053, "/data/sprites/creatures/worm_wait_right.gif", "worm", false);
        addSprite(2054, "/data/sprites/creatures/worm_die_left.gif", "worm", false);
        addSprite(2055, "/data/sprites/creatures/worm_die_right.gif", "worm", false);
        addSprite(2056, "/data/sprites/creatures/worm_burn_left.gif", "worm", false);
        addSprite(2057, "/data/sprites/creatures/worm_burn_right.gif", "worm", false);

        // The crang block starts two below its round number, with the die pair at 2068 and 2069,
        // then left and right pairs for wait, move, spit, bite and burn.
        addSprite(2068, "/data/sprites/creatures/crang_left_die.gif", "crang", false);
        addSprite(2069, "/data/sprites/creatures/crang_right_die.gif", "crang", false);
        addSprite(2070, "/data/sprites/creatures/crang_left_wait.gif", "crang", false);
        addSprite(2071, "/data/sprites/creatures/crang_right_wait.gif", "crang", false);
        addSprite(2072, "/data/sprites/creatures/crang_left.gif", "crang", false);
        addSprite(2073, "/data/sprites/creatures/crang_right.gif", "crang", false);
        addSprite(2074, "/data/sprites/creatures/crang_left_spit.gif", "crang", false);
        addSprite(2075, "/data/sprites/creatures/crang_right_spit.gif", "crang", false);
        addSprite(2076, "/data/sprites/creatures/crang_left_bite.gif", "crang", false);
        addSprite(2077, "/data/sprites/creatures/crang_right_bite.gif", "crang", false);
        addSprite(2078, "/data/sprites/creatures/crang_left_burn.gif", "crang", false);
        addSprite(2079, "/data/sprites/creatures/crang_right_burn.gif", "crang", false);

        // Barnacle block, 2080 to 2087: wait, move, die and burn pairs, one label.
        addSprite(2080, "/data/sprites/creatures/barnacle_left_wait.gif", "barnacle", false);
        addSprite(2081, "/data/sprites/creatures/barnacle_right_wait.gif", "barnacle", false);
        addSprite(2082, "/data/sprites/creatures/barnacle_left.gif", "barnacle", false);
        addSprite(2083, "/data/sprites/creatures/barnacle_right.gif", "barnacle", false);
        addSprite(2084, "/data/sprites/creatures/barnacle_left_die.gif", "barnacle", false);
        addSprite(2085, "/data/sprites/creatures/barnacle_right_die.gif", "barnacle", false);
        addSprite(2086, "/data/sprites/creatures/barnacle_left_burn.gif", "barnacle", false);
        addSprite(2087, "/data/sprites/creatures/barnacle_right_burn.gif", "barnacle", false);

        // Sponge, 2100 to 2102: three files with no facing and one label.
        addSprite(2100, "/data/sprites/creatures/sponge.gif", "sponge", false);
        addSprite(2101, "/data/sprites/creatures/sponge_burn.gif", "sponge", false);
        addSprite(2102, "/data/sprites/creatures/sponge_die.gif", "sponge", false);

        // 2120 to 2131 carry the crab label. 2126 to 2129 load the spider death files already
        // registered at 2026 to 2029, decoding them again into separate lists.
        addSprite(2120, "/data/sprites/creatures/head_crab_stop_left.gif", "crab", false);
        addSprite(2121, "/data/sprites/creatures/head_crab_stop_right.gif", "crab", false);
        addSprite(2122, "/data/sprites/creatures/head_crab_moving_left.gif", "crab", false);
        addSprite(2123, "/data/sprites/creatures/head_crab_moving_right.gif", "crab", false);
        addSprite(2126, "/data/sprites/creatures/spider_die_left.gif", "crab", false);
        addSprite(2127, "/data/sprites/creatures/spider_die_right.gif", "crab", false);
        addSprite(2128, "/data/sprites/creatures/spider_burn_die_left.gif", "crab", false);
        addSprite(2129, "/data/sprites/creatures/spider_burn_die_right.gif", "crab", false);
        addSprite(2130, "/data/sprites/creatures/head_crab_attached_left.gif", "crab", false);
        addSprite(2131, "/data/sprites/creatures/head_crab_attached_right.gif", "crab", false);

        // Alien creature block, 2200 to 2209: stop, walk, jump, die and burn-die pairs.
        addSprite(2200, "/data/sprites/creatures/alien_stop_left.gif", "alien", false);
        addSprite(2201, "/data/sprites/creatures/alien_stop_right.gif", "alien", false);
        addSprite(2202, "/data/sprites/creatures/alien_walk_left.gif", "alien", false);
        addSprite(2203, "/data/sprites/creatures/alien_walk_right.gif", "alien", false);
        addSprite(2204, "/data/sprites/creatures/alien_jump_left.gif", "alien", false);
        addSprite(2205, "/data/sprites/creatures/alien_jump_right.gif", "alien", false);
        addSprite(2206, "/data/sprites/creatures/alien_die_left.gif", "alien", false);
        addSprite(2207, "/data/sprites/creatures/alien_die_right.gif", "alien", false);
        addSprite(2208, "/data/sprites/creatures/alien_die_burn_left.gif", "alien", false);
        addSprite(2209, "/data/sprites/creatures/alien_die_burn_right.gif", "alien", false);

        // robots
        addSprite(2299, "/data/sprites/robots/turret_off.gif", "turret", false);
        // Robot blocks start with the turret; 2299 sits just below its round number.
        addSprite(2300, "/data/sprites/robots/turret_idle.gif", "turret", false);
        addSprite(2301, "/data/sprites/robots/turret_die.gif", "turret", false);

        // 2310 to 2314 load crabmine files. The last one, 2314, is labelled turret, so
        // getSpriteType(2314) returns "turret" while 2310 to 2313 return "crabmine".
        addSprite(2310, "/data/sprites/robots/crabmine_sleep.gif", "crabmine", false);
        addSprite(2311, "/data/sprites/robots/crabmine_getup.gif", "crabmine", false);
        addSprite(2312, "/data/sprites/robots/crabmine_walk.gif", "crabmine", false);
        addSprite(2313, "/data/sprites/robots/crabmine_wait.gif", "crabmine", false);
        addSprite(2314, "/data/sprites/robots/crabmine_getdown.gif", "turret", false);

        // Three drone blocks, at 2320, 2330 and 2340, each with a stop, moving and dead file, all
        // labelled dron.
        addSprite(2320, "/data/sprites/robots/dron_stop.gif", "dron", false);
        addSprite(2321, "/data/sprites/robots/dron_moving.gif", "dron", false);
        addSprite(2322, "/data/sprites/robots/dron_dead.gif", "dron", false);

        addSprite(2330, "/data/sprites/robots/dron_fire_stop.gif", "dron", false);
        addSprite(2331, "/data/sprites/robots/dron_fire_moving.gif", "dron", false);
        addSprite(2332, "/data/sprites/robots/dron_fire_dead.gif", "dron", false);

        addSprite(2340, "/data/sprites/robots/dron_pet_stop.gif", "dron", false);
        addSprite(2341, "/data/sprites/robots/dron_pet_moving.gif", "dron", false);
        addSprite(2342, "/data/sprites/robots/dron_pet_dead.gif", "dron", false);

        // 2350 is the helper's top part; its bottom-part ids jump to 2451 to 2455 instead of
        // continuing from 2351.
        addSprite(2350, "/data/sprites/robots/helper_top.gif", "helper", false);
        addSprite(2451, "/data/sprites/robots/helpre_bottom_walk_left.gif", "helper", false);
        addSprite(2452, "/data/sprites/robots/helpre_bottom_walk_right.gif", "helper", false);
        addSprite(2453, "/data/sprites/robots/helpre_bottom_stop_left.gif", "helper", false);
        addSprite(2454, "/data/sprites/robots/helpre_bottom_stop_right.gif", "helper", false);
        addSprite(2455, "/data/sprites/robots/helpre_bottom_die.gif", "helper", false);

        // 2409 to 2414 are registered after 2455, which makes no difference to lookups. 2413 and
        // 2414 load the same file, so that GIF is decoded twice.
        addSprite(2409, "/data/sprites/robots/boss_bottom_stop_right.gif", "boss", false);
        addSprite(2410, "/data/sprites/robots/boss_bottom_stop_left.gif", "boss", false);
        addSprite(2411, "/data/sprites/robots/boss_bottom_walk_left.gif", "boss", false);
        addSprite(2412, "/data/sprites/robots/boss_bottom_walk_right.gif", "boss", false);
        addSprite(2413, "/data/sprites/robots/boss_bottom_down.gif", "boss", false);
        addSprite(2414, "/data/sprites/robots/boss_bottom_down.gif", "boss", false);

        // special humans
        addSprite(3001, "/data/sprites/humans/special/crash_test_dummy_left.gif", "dummy", false);
        // The crash test dummy, 3001 to 3004: left and right, alive and dying, all labelled dummy.
        addSprite(3002, "/data/sprites/humans/special/crash_test_dummy_right.gif", "dummy", false);
        addSprite(3003, "/data/sprites/humans/special/crash_test_dummy_left_die.gif", "dummy", false);
        addSprite(3004, "/data/sprites/humans/special/crash_test_dummy_right_die.gif", "dummy", false);

        // outro animations (MenuOutro)
        addSprite(-200, "/data/sprites/animations/noise.gif", "", false);
        // The outro animations use negative ids and an empty label. The empty label is not stored,
        // so getSpriteType returns "" for them, the same as for an unknown id.
        addSprite(-201, "/data/sprites/animations/quit.gif", "", false);
        addSprite(-205, "/data/sprites/animations/start.gif", "", false);
        addSprite(-209, "/data/sprites/animations/happy_shelter.gif", "", false);
        addSprite(-210, "/data/sprites/animations/blast_die.gif", "", false);

        System.out.println("Sprites were initalised...");
    }

    /**
     * Registers every static image by id, path and group. Each call passes onDemand false, so
     * images load now unless Global.ALL_TEXTURES_ONDEMAND defers them. The negative ids and the
     * low ids up to 350 use an empty group; from 600 on most entries name one, and the order in
     * which group names first appear below sets the key order of textureGroups.
     */
    public static void initTextures() {
        // -3000 is the lowest texture id. The ids in this table run from -3000 to 7001, all inside
        // the short range the maps use.
        addTexture(-3000, "/data/pics/misc/mark.png", "", false);

        addTexture(-2601, "/data/pics/misc/spore_generator.png", "", false);
        addTexture(-2600, "/data/pics/misc/force_field.png", "", false);

        // Ammo icons -2514 to -2500 are listed in descending order. With no group, the order of
        // the calls decides only the order in which the files are read and Global.INFO changes.
        addTexture(-2514, "/data/pics/icons/ammo/flash.png", "", false);
        addTexture(-2513, "/data/pics/icons/ammo/ammo_battery.png", "", false);
        addTexture(-2512, "/data/pics/icons/ammo/ammo_syringe.png", "", false);
        addTexture(-2511, "/data/pics/icons/ammo/ammo_mine_invisible.png", "", false);
        addTexture(-2510, "/data/pics/icons/ammo/ammo_fusioncell.png", "", false);
        addTexture(-2509, "/data/pics/icons/ammo/ammo_flametank.png", "", false);
        addTexture(-2508, "/data/pics/icons/ammo/ammo_rockets.png", "", false);
        addTexture(-2507, "/data/pics/icons/ammo/ammo_mine_freeze.png", "", false);
        addTexture(-2506, "/data/pics/icons/ammo/ammo_mine.png", "", false);
        addTexture(-2505, "/data/pics/icons/ammo/ammo_shotgun.png", "", false);
        addTexture(-2504, "/data/pics/icons/ammo/ammo_grenades.png", "", false);
        addTexture(-2503, "/data/pics/icons/ammo/ammo_rifle.png", "", false);
        addTexture(-2502, "/data/pics/icons/ammo/ammo_handgrenade.png", "", false);
        addTexture(-2501, "/data/pics/icons/ammo/ammo_pistol.png", "", false);
        addTexture(-2500, "/data/pics/icons/ammo/ammo_nothing.png", "", false);

        // Weapon icon ids are sparse: -2206 and -2104, for example, are not registered, so
        // getTexture for them prints a not-exists message and returns null.
        addTexture(-2212, "/data/pics/icons/weapons/axe.png", "", false);
        addTexture(-2211, "/data/pics/icons/weapons/stone.png", "", false);
        addTexture(-2210, "/data/pics/icons/weapons/molotov.png", "", false);
        addTexture(-2209, "/data/pics/icons/weapons/dynamite.png", "", false);
        addTexture(-2208, "/data/pics/icons/weapons/bomb.png", "", false);
        addTexture(-2207, "/data/pics/icons/weapons/flashgrenade.png", "", false);
        addTexture(-2205, "/data/pics/icons/weapons/landmine_freeze.png", "", false);
        addTexture(-2204, "/data/pics/icons/weapons/landmine.png", "", false);
        addTexture(-2140, "/data/pics/icons/weapons/handgrenade.png", "", false);
        addTexture(-2131, "/data/pics/icons/weapons/blaster.png", "", false);
        addTexture(-2130, "/data/pics/icons/weapons/electrogun.png", "", false);
        addTexture(-2120, "/data/pics/icons/weapons/flamethrower.png", "", false);
        addTexture(-2113, "/data/pics/icons/weapons/fist.png", "", false);
        addTexture(-2110, "/data/pics/icons/weapons/sniper.png", "", false);
        addTexture(-2109, "/data/pics/icons/weapons/sporegun.png", "", false);
        addTexture(-2108, "/data/pics/icons/weapons/gatling.png", "", false);
        addTexture(-2107, "/data/pics/icons/weapons/rpg.png", "", false);
        addTexture(-2106, "/data/pics/icons/weapons/teleporter.png", "", false);
        addTexture(-2105, "/data/pics/icons/weapons/extinguisher.png", "", false);
        addTexture(-2103, "/data/pics/icons/weapons/shotgun.png", "", false);
        addTexture(-2102, "/data/pics/icons/weapons/rifle.png", "", false);
        addTexture(-2101, "/data/pics/icons/weapons/uzi.png", "", false);
        addTexture(-2100, "/data/pics/icons/weapons/pistol.png", "", false);

        // Inventory icons, -1021 to -1000. Many of the same items appear again as textures 0 to
        // 19, loaded from a different folder.
        addTexture(-1021, "/data/pics/inventory/inv_serum.png", "", false);
        addTexture(-1020, "/data/pics/inventory/inv_antigrav.png", "", false);
        addTexture(-1019, "/data/pics/inventory/inv_pheromone.png", "", false);
        addTexture(-1018, "/data/pics/inventory/inv_paste.png", "", false);
        addTexture(-1017, "/data/pics/inventory/inv_fridex.png", "", false);
        addTexture(-1016, "/data/pics/inventory/inv_water.png", "", false);
        addTexture(-1015, "/data/pics/inventory/inv_armor.png", "", false);
        addTexture(-1014, "/data/pics/inventory/inv_jar.png", "", false);
        addTexture(-1013, "/data/pics/inventory/inv_id.png", "", false);
        addTexture(-1012, "/data/pics/inventory/inv_radar.png", "", false);
        addTexture(-1011, "/data/pics/inventory/inv_gold_key.png", "", false);
        addTexture(-1010, "/data/pics/inventory/inv_blue_key.png", "", false);
        addTexture(-1009, "/data/pics/inventory/inv_red_key.png", "", false);
        addTexture(-1008, "/data/pics/inventory/inv_invisible_paint.png", "", false);
        addTexture(-1007, "/data/pics/inventory/inv_coin.png", "", false);
        addTexture(-1006, "/data/pics/inventory/inv_radaway.png", "", false);
        addTexture(-1005, "/data/pics/inventory/inv_flashlight.png", "", false);
        addTexture(-1004, "/data/pics/inventory/inv_immortality.png", "", false);
        addTexture(-1003, "/data/pics/inventory/inv_booze.png", "", false);
        addTexture(-1002, "/data/pics/inventory/inv_mucidermin.png", "", false);
        addTexture(-1001, "/data/pics/inventory/inv_medkit.png", "", false);
        addTexture(-1000, "/data/pics/inventory/inv_item.png", "", false);
        // Status and menu icons, -310 to -100. Like all the negative ids they belong to no group,
        // so getGroupByTextID returns "" for them.
        addTexture(-310, "/data/pics/icons/dead.png", "", false);
        addTexture(-302, "/data/pics/icons/difficulty_hard.png", "", false);
        addTexture(-301, "/data/pics/icons/difficulty_normal.png", "", false);
        addTexture(-300, "/data/pics/icons/difficulty_easy.png", "", false);
        addTexture(-273, "/data/pics/icons/earth_big.png", "", false);
        addTexture(-272, "/data/pics/icons/earth.png", "", false);
        addTexture(-271, "/data/pics/icons/close.png", "", false);
        addTexture(-270, "/data/pics/icons/talk_bubble.png", "", false);
        addTexture(-260, "/data/pics/icons/cursor01.png", "", false);
        addTexture(-201, "/data/pics/icons/key_help.png", "", false);
        addTexture(-200, "/data/pics/icons/key_hint_e.png", "", false);

        addTexture(-130, "/data/pics/icons/clock_bomb.png", "", false);
        addTexture(-124, "/data/pics/icons/pet.png", "", false);
        addTexture(-123, "/data/pics/icons/lowgravity.png", "", false);
        addTexture(-122, "/data/pics/icons/gravity.png", "", false);
        addTexture(-121, "/data/pics/icons/pheromone.png", "", false);
        addTexture(-120, "/data/pics/icons/dielectric.png", "", false);
        addTexture(-119, "/data/pics/icons/defrost.png", "", false);
        addTexture(-118, "/data/pics/icons/wet.png", "", false);
        addTexture(-117, "/data/pics/icons/charge.png", "", false);
        addTexture(-116, "/data/pics/icons/shock.png", "", false);
        addTexture(-115, "/data/pics/icons/throw.png", "", false);
        addTexture(-114, "/data/pics/icons/onehanded.png", "", false);
        addTexture(-113, "/data/pics/icons/nogun.png", "", false);
        addTexture(-112, "/data/pics/icons/armor.png", "", false);
        addTexture(-111, "/data/pics/icons/invisible.png", "", false);
        addTexture(-110, "/data/pics/icons/regeneration.png", "", false);
        addTexture(-109, "/data/pics/icons/transform.png", "", false);
        addTexture(-108, "/data/pics/icons/freeze.png", "", false);
        addTexture(-107, "/data/pics/icons/radiation.png", "", false);
        addTexture(-106, "/data/pics/icons/corode.png", "", false);
        addTexture(-105, "/data/pics/icons/drunk.png", "", false);
        addTexture(-104, "/data/pics/icons/disabled.png", "", false);
        addTexture(-103, "/data/pics/icons/immortality.png", "", false);
        addTexture(-102, "/data/pics/icons/infection_cure.png", "", false);
        addTexture(-101, "/data/pics/icons/infection.png", "", false);
        addTexture(-100, "/data/pics/icons/burn.png", "", false);

        // Screen and perk images, -21 to -1.
        addTexture(-21, "/data/pics/perks/winner.png", "", false);
        addTexture(-20, "/data/pics/perks/looser.png", "", false);
        addTexture(-9, "/data/pics/screens/controls.png", "", false);
        addTexture(-8, "/data/pics/hom_logo.png", "", false);
        addTexture(-7, "/data/pics/screens/mucidermin01.png", "", false);
        addTexture(-6, "/data/pics/screens/infected_head01.png", "", false);
        addTexture(-4, "/data/pics/screens/mycosis.png", "", false);
        addTexture(-3, "/data/pics/screens/loading.png", "", false);
        addTexture(-2, "/data/pics/screens/hom_main.png", "", false);
        addTexture(-1, "/data/pics/none.png", "", false);
        // Item images 0 to 20. Texture id 0 is registered like any other here, while
        // getSpriteLength treats sprite id 0 as a special case; the two maps are independent.
        addTexture(0, "/data/pics/items/medkit.png", "", false);
        addTexture(1, "/data/pics/items/immortality.png", "", false);
        addTexture(2, "/data/pics/items/mucidermin.png", "", false);
        addTexture(3, "/data/pics/items/booze.png", "", false);
        addTexture(4, "/data/pics/items/radaway.png", "", false);
        addTexture(5, "/data/pics/items/coin.png", "", false);
        addTexture(6, "/data/pics/items/invisible_paint.png", "", false);
        addTexture(7, "/data/pics/items/key_red.png", "", false);
        addTexture(8, "/data/pics/items/key_blue.png", "", false);
        addTexture(9, "/data/pics/items/key_gold.png", "", false);
        addTexture(10, "/data/pics/items/radar.png", "", false);
        addTexture(11, "/data/pics/items/key_id.png", "", false);
        addTexture(12, "/data/pics/items/jar.png", "", false);
        addTexture(13, "/data/pics/items/water.png", "", false);
        addTexture(14, "/data/pics/items/fridex.png", "", false);
        addTexture(15, "/data/pics/items/paste.png", "", false);
        addTexture(16, "/data/pics/items/pheromone.png", "", false);
        addTexture(17, "/data/pics/items/antigrav.png", "", false);
        addTexture(18, "/data/pics/items/soup.png", "", false);
        addTexture(19, "/data/pics/items/serum.png", "", false);
        addTexture(20, "/data/pics/armor/armor_basic.png", "", false);
        addTexture(29, "/data/pics/items/flashlight.png", "", false);
        // Ammo pickup images, 30 to 49; 44 is not registered.
        addTexture(30, "/data/pics/ammo/ammo_pistol_shells.png", "", false);
        addTexture(31, "/data/pics/ammo/ammo_rifle_shells.png", "", false);
        addTexture(32, "/data/pics/ammo/ammo_rifle_grenades.png", "", false);
        addTexture(33, "/data/pics/ammo/ammo_shotgun_shells.png", "", false);

        addTexture(34, "/data/pics/ammo/ammo_flamethrower_tank.png", "", false);
        addTexture(35, "/data/pics/ammo/ammo_rockets.png", "", false);
        addTexture(36, "/data/pics/ammo/ammo_sniper_cartridge.png", "", false);
        addTexture(37, "/data/pics/ammo/box_grenades.png", "", false);
        addTexture(38, "/data/pics/ammo/box_mines.png", "", false);
        addTexture(39, "/data/pics/ammo/ammo_fusion_cell.png", "", false);
        addTexture(40, "/data/pics/ammo/box_mines_freeze.png", "", false);
        addTexture(41, "/data/pics/ammo/box_bombs.png", "", false);
        addTexture(42, "/data/pics/ammo/box_dynamites.png", "", false);
        addTexture(43, "/data/pics/ammo/box_flashgrenades.png", "", false);

        addTexture(45, "/data/pics/ammo/flamethrower_tank.png", "", false);
        addTexture(46, "/data/pics/ammo/molotov.png", "", false);
        addTexture(47, "/data/pics/ammo/dynamite.png", "", false);
        addTexture(48, "/data/pics/ammo/bomb.png", "", false);
        addTexture(49, "/data/pics/ammo/flashgrenade.png", "", false);

        // Projectile images 50 to 60; the ammo boxes at 61 and 62 continue the same numbering.
        addTexture(50, "/data/pics/projectiles/bulletPistol.png", "", false);
        addTexture(51, "/data/pics/projectiles/bulletRifle.png", "", false);
        addTexture(52, "/data/pics/projectiles/grenadeRifle.png", "", false);
        addTexture(53, "/data/pics/projectiles/rocket.png", "", false);
        addTexture(54, "/data/pics/projectiles/shrapnel.png", "", false);
        addTexture(55, "/data/pics/projectiles/siringe.png", "", false);
        addTexture(56, "/data/pics/projectiles/plasmaBall.png", "", false);
        addTexture(57, "/data/pics/projectiles/acidDropl.png", "", false);
        addTexture(58, "/data/pics/projectiles/freezeBall.png", "", false);
        addTexture(59, "/data/pics/projectiles/bulletSniper.png", "", false);
        addTexture(60, "/data/pics/projectiles/energyBall.png", "", false);
        addTexture(61, "/data/pics/ammo/box_antigrav.png", "", false);
        addTexture(62, "/data/pics/ammo/box_flashrockets.png", "", false);

        // Weapon and hand images from 100. Hand variants come in runs of four per character:
        // front, back, crunch and crunch back, such as 156 to 159 and 160 to 163.
        addTexture(100, "/data/pics/weapons/pistol.png", "", false);
        addTexture(101, "/data/pics/weapons/uzi.png", "", false);
        addTexture(102, "/data/pics/weapons/rifle.png", "", false);
        addTexture(103, "/data/pics/weapons/shotgun.png", "", false);
        addTexture(104, "/data/pics/weapons/flamethrower.png", "", false);
        addTexture(105, "/data/pics/weapons/extinguisher.png", "", false);
        addTexture(106, "/data/pics/weapons/teleporter.png", "", false);
        addTexture(107, "/data/pics/weapons/rpg.png", "", false);
        addTexture(108, "/data/pics/weapons/gatling.png", "", false);
        addTexture(109, "/data/pics/weapons/sporegun.png", "", false);
        addTexture(110, "/data/pics/weapons/sniper_rifle.png", "", false);
        addTexture(111, "/data/pics/weapons/axe.png", "", false);
        addTexture(112, "/data/pics/weapons/hand.png", "", false);
        addTexture(113, "/data/pics/weapons/hand_back.png", "", false);
        addTexture(114, "/data/pics/weapons/hand_crunch.png", "", false);
        addTexture(115, "/data/pics/weapons/hand_crunch_back.png", "", false);
        addTexture(116, "/data/pics/weapons/hand_lab.png", "", false);
        addTexture(117, "/data/pics/weapons/hand_lab_back.png", "", false);
        addTexture(118, "/data/pics/weapons/hand_lab_crunch.png", "", false);
        addTexture(119, "/data/pics/weapons/hand_lab_crunch_back.png", "", false);
        addTexture(120, "/data/pics/weapons/hand_lab_girl.png", "", false);
        addTexture(121, "/data/pics/weapons/hand_lab_girl_back.png", "", false);
        addTexture(122, "/data/pics/weapons/hand_nude_girl.png", "", false);
        addTexture(123, "/data/pics/weapons/hand_nude_girl_back.png", "", false);

        addTexture(125, "/data/pics/weapons/robotgun.png", "", false);
        addTexture(126, "/data/pics/weapons/hand_lab_gloves.png", "", false);
        addTexture(127, "/data/pics/weapons/hand_lab_back_gloves.png", "", false);
        addTexture(128, "/data/pics/weapons/hand_lab_crunch_gloves.png", "", false);
        addTexture(129, "/data/pics/weapons/hand_lab_crunch_back_gloves.png", "", false);

        addTexture(130, "/data/pics/weapons/soilgun.png", "", false);
        addTexture(131, "/data/pics/weapons/blaster.png", "", false);
        addTexture(132, "/data/pics/weapons/flamethrower_gun.png", "", false);
        addTexture(140, "/data/pics/weapons/handgrenade.png", "", false);
        addTexture(141, "/data/pics/weapons/hand_nude.png", "", false);
        addTexture(142, "/data/pics/weapons/hand_nude_back.png", "", false);
        addTexture(150, "/data/pics/weapons/molotov_use.png", "", false);
        addTexture(151, "/data/pics/weapons/flashgrenade_use.png", "", false);
        addTexture(152, "/data/pics/weapons/stone.png", "", false);
        addTexture(153, "/data/pics/weapons/stone_white.png", "", false);
        addTexture(154, "/data/pics/weapons/bomb_use.png", "", false);
        addTexture(155, "/data/pics/weapons/dynamite_use.png", "", false);
        addTexture(156, "/data/pics/weapons/hand_tech.png", "", false);
        addTexture(157, "/data/pics/weapons/hand_tech_back.png", "", false);
        addTexture(158, "/data/pics/weapons/hand_tech_crunch.png", "", false);
        addTexture(159, "/data/pics/weapons/hand_tech_crunch_back.png", "", false);
        addTexture(160, "/data/pics/weapons/hand_soldier.png", "", false);
        addTexture(161, "/data/pics/weapons/hand_soldier_back.png", "", false);
        addTexture(162, "/data/pics/weapons/hand_soldier_crunch.png", "", false);
        addTexture(163, "/data/pics/weapons/hand_soldier_crunch_back.png", "", false);
        addTexture(166, "/data/pics/weapons/hand_guard.png", "", false);
        addTexture(167, "/data/pics/weapons/hand_guard_back.png", "", false);
        addTexture(168, "/data/pics/weapons/hand_guard_crunch.png", "", false);
        addTexture(169, "/data/pics/weapons/hand_guard_crunch_back.png", "", false);
        addTexture(170, "/data/pics/weapons/alien_hand.png", "", false);
        addTexture(171, "/data/pics/weapons/alien_hand_back.png", "", false);
        // Axe, thrown-axe and mine images, 180 to 205, then zombie and turret hands from 301 to
        // 350.
        addTexture(180, "/data/pics/weapons/axe_hand_pl.png", "", false);
        addTexture(181, "/data/pics/weapons/axe_hand.png", "", false);
        addTexture(182, "/data/pics/weapons/axe_hand_crazy.png", "", false);
        addTexture(190, "/data/pics/weapons/axe_projectile.png", "", false);
        addTexture(191, "/data/pics/weapons/axe_projectile2.png", "", false);
        addTexture(200, "/data/pics/weapons/mine.png", "", false);
        addTexture(201, "/data/pics/weapons/mine_tick.png", "", false);
        addTexture(202, "/data/pics/weapons/mine_freeze.png", "", false);
        addTexture(203, "/data/pics/weapons/mine_freeze_tick.png", "", false);
        addTexture(204, "/data/pics/weapons/mine_use.png", "", false);
        addTexture(205, "/data/pics/weapons/mine_freeze_use.png", "", false);
        addTexture(301, "/data/pics/weapons/zombie_hand.png", "", false);
        addTexture(302, "/data/pics/weapons/zombie_hand_player.png", "", false);
        addTexture(306, "/data/pics/weapons/zombie_soldier_hand.png", "", false);
        addTexture(307, "/data/pics/weapons/zombie_soldier_hand_back.png", "", false);
        addTexture(350, "/data/pics/weapons/turret_gun.png", "", false);
        // First entry with a non-empty group, so "trees" becomes the first key of textureGroups,
        // followed by "plants" and "boxes". After init, textureGroups.get("trees") holds 600, 601
        // and 602 in that order.
        addTexture(600, "/data/pics/trees/tree_coniferous_normal.png", "trees", false);
        addTexture(601, "/data/pics/trees/tree_coniferous_small.png", "trees", false);
        addTexture(602, "/data/pics/trees/tree_coniferous_christmass.png", "trees", false);
        addTexture(650, "/data/pics/plants/cactus.png", "plants", false);
        addTexture(651, "/data/pics/plants/plant.png", "plants", false);

        // Boxes, 700 to 717. 716 and 717 come from the ammo folder yet join "boxes", because a
        // group is just the string passed in, not the folder.
        addTexture(700, "/data/pics/crates/box_80_40_burned.png", "boxes", false);
        addTexture(701, "/data/pics/crates/box_40_03.png", "boxes", false);
        addTexture(702, "/data/pics/crates/box_40_03_burned.png", "boxes", false);
        addTexture(703, "/data/pics/crates/box_40_02_burned.png", "boxes", false);
        addTexture(704, "/data/pics/crates/box_40_02.png", "boxes", false);
        addTexture(705, "/data/pics/crates/box_60_01.png", "boxes", false);
        addTexture(706, "/data/pics/crates/box_60_01_burned.png", "boxes", false);
        addTexture(707, "/data/pics/crates/box_40_expl_burned.png", "boxes", false);
        addTexture(708, "/data/pics/crates/box_80_01.png", "boxes", false);
        addTexture(709, "/data/pics/crates/box_40_expl.png", "boxes", false);
        addTexture(710, "/data/pics/crates/box_80_40.png", "boxes", false);
        addTexture(711, "/data/pics/crates/box_40_paper.png", "boxes", false);
        addTexture(712, "/data/pics/crates/box_40_paper_empty.png", "boxes", false);
        addTexture(713, "/data/pics/crates/box_40_drone.png", "boxes", false);
        addTexture(714, "/data/pics/crates/box_40_drone_empty.png", "boxes", false);
        addTexture(715, "/data/pics/crates/box_80_01_burned.png", "boxes", false);
        addTexture(716, "/data/pics/ammo/ammo_box_closed.png", "boxes", false);
        addTexture(717, "/data/pics/ammo/ammo_box_open.png", "boxes", false);

        // "crates" is created here with 720 to 725 (724 comes from the fungi folder). The barrel
        // entries from 800 onward append to the same list later, so textureGroups.get("crates")
        // reads 720 … 725, 800 … 892, even though "rocks" and "mines" are created in between.
        addTexture(720, "/data/pics/crates/block_20_01.png", "crates", false);
        addTexture(721, "/data/pics/crates/block_40_01.png", "crates", false);
        addTexture(722, "/data/pics/crates/block_40_02.png", "crates", false);
        addTexture(723, "/data/pics/crates/block_60_01.png", "crates", false);
        addTexture(724, "/data/pics/fungi/ground_bed.png", "crates", false);
        addTexture(725, "/data/pics/crates/base.png", "crates", false);
        addTexture(730, "/data/pics/rocks/coal_pile.png", "rocks", false);
        addTexture(731, "/data/pics/rocks/rock01.png", "rocks", false);
        addTexture(732, "/data/pics/rocks/rock02.png", "rocks", false);
        addTexture(733, "/data/pics/rocks/rock03.png", "rocks", false);
        addTexture(734, "/data/pics/rocks/rock04.png", "rocks", false);
        addTexture(735, "/data/pics/rocks/rock05.png", "rocks", false);

        addTexture(740, "/data/pics/rocks/fallen_rocks.png", "rocks", false);
        // 750 and 751 have an empty group, so getGroupByTextID scans every group for them and
        // returns "".
        addTexture(750, "/data/pics/facility/extinguisher.png", "", false);
        addTexture(751, "/data/pics/facility/shower.png", "", false);
        // The "mines" group, 780 to 794, with 782 not registered.
        addTexture(780, "/data/pics/industrial/mine_cart.png", "mines", false);
        addTexture(781, "/data/pics/industrial/mine_cart2.png", "mines", false);
        addTexture(783, "/data/pics/industrial/rail_end_right.png", "mines", false);
        addTexture(784, "/data/pics/industrial/rail_end_left.png", "mines", false);
        addTexture(785, "/data/pics/industrial/rail.png", "mines", false);
        addTexture(786, "/data/pics/industrial/rail_broken_left.png", "mines", false);
        addTexture(787, "/data/pics/industrial/rail_broken_right.png", "mines", false);
        addTexture(788, "/data/pics/industrial/mine_cart_fallen.png", "mines", false);

        addTexture(789, "/data/pics/industrial/crane2.png", "mines", false);
        addTexture(790, "/data/pics/industrial/crane.png", "mines", false);

        addTexture(791, "/data/pics/industrial/train_gate.png", "mines", false);
        addTexture(792, "/data/pics/industrial/train_gate_up.png", "mines", false);
        addTexture(793, "/data/pics/industrial/train_gate_right.png", "mines", false);
        addTexture(794, "/data/pics/industrial/train_gate_up_right.png", "mines", false);
        addTexture(800, "/data/pics/crates/barrel.png", "crates", false);
        addTexture(801, "/data/pics/crates/barrel_acid.png", "crates", false);
        addTexture(802, "/data/pics/crates/barrel_rusted.png", "crates", false);
        addTexture(803, "/data/pics/crates/barrel_biohazard.png", "crates", false);
        addTexture(804, "/data/pics/crates/barrel_explosive.png", "crates", false);
        addTexture(805, "/data/pics/crates/barrel_radioactive.png", "crates", false);
        addTexture(806, "/data/pics/crates/barrel_black.png", "crates", false);
        addTexture(807, "/data/pics/crates/empty_barrels.png", "crates", false);
        addTexture(808, "/data/pics/crates/barrel_explosive_hold.png", "crates", false);
        addTexture(809, "/data/pics/crates/debris.png", "crates", false);
        addTexture(810, "/data/pics/crates/nitrogen_flask.png", "crates", false);

        addTexture(812, "/data/pics/crates/gassoline.png", "crates", false);
        addTexture(815, "/data/pics/crates/pressure_bottle_acetylen.png", "crates", false);
        addTexture(816, "/data/pics/crates/pressure_bottle_hydrogen.png", "crates", false);
        addTexture(817, "/data/pics/crates/pressure_bottle_nitrogen.png", "crates", false);

        addTexture(850, "/data/pics/crates/barrel_hold.png", "crates", false);
        addTexture(851, "/data/pics/crates/barrel_black_hold.png", "crates", false);
        addTexture(880, "/data/pics/crates/barricade_left.png", "crates", false);
        addTexture(881, "/data/pics/crates/barricade_right.png", "crates", false);
        addTexture(890, "/data/pics/crates/sandbags_left.png", "crates", false);
        addTexture(891, "/data/pics/crates/sandbags_right.png", "crates", false);
        addTexture(892, "/data/pics/crates/sandbags.png", "crates", false);

        // The lights group gets 900 to 930 here and later 950 and 964 to 967, interleaved with
        // cave wall ids that belong to other groups. Its list keeps that call order.
        addTexture(900, "/data/pics/lights/light01.png", "lights", false);
        addTexture(901, "/data/pics/lights/corridor_light.png", "lights", false);
        addTexture(906, "/data/pics/lights/vault_light.png", "lights", false);
        addTexture(908, "/data/pics/lights/light_direct.png", "lights", false);
        addTexture(910, "/data/pics/lights/streetLamp.png", "lights", false);
        addTexture(911, "/data/pics/lights/left_dir_light.png", "lights", false);
        addTexture(912, "/data/pics/lights/rigth_dir_light.png", "lights", false);

        addTexture(918, "/data/pics/lights/light_sphere_red.png", "lights", false);
        addTexture(919, "/data/pics/lights/wall_light.png", "lights", false);
        addTexture(920, "/data/pics/lights/exit_sign_light_off.png", "lights", false);
        addTexture(921, "/data/pics/lights/exit_sign_light_on.png", "lights", false);
        addTexture(922, "/data/pics/lights/exit_left_sign_light_off.png", "lights", false);
        addTexture(923, "/data/pics/lights/exit_left_sign_light_on.png", "lights", false);
        addTexture(924, "/data/pics/lights/exit_right_sign_light_off.png", "lights", false);
        addTexture(925, "/data/pics/lights/exit_right_sign_light_on.png", "lights", false);
        addTexture(926, "/data/pics/lights/wc_sign_light_off.png", "lights", false);
        addTexture(927, "/data/pics/lights/wc_sign_light_on.png", "lights", false);
        addTexture(928, "/data/pics/lights/facility_light_off.png", "lights", false);
        addTexture(929, "/data/pics/lights/facility_light_on.png", "lights", false);
        addTexture(930, "/data/pics/lights/light_sphere.png", "lights", false);
        // caves_walls starts at 931. caves_bottom entries are mixed in at 947 to 949, 957 to 959,
        // 987 and 988, and more caves_walls ids arrive much later at 2100 to 2106.
        addTexture(931, "/data/pics/walls/cave/cave_smooth_01_pond.png", "caves_walls", false);
        addTexture(932, "/data/pics/walls/cave/cave_smooth_01_pond_edge.png", "caves_walls", false);
        addTexture(933, "/data/pics/walls/cave/cave_smooth_01_pond_left.png", "caves_walls", false);
        addTexture(934, "/data/pics/walls/cave/cave_smooth_01_pond_edge_left.png", "caves_walls", false);
        addTexture(935, "/data/pics/walls/cave/cave_smooth_01_pond_right.png", "caves_walls", false);
        addTexture(936, "/data/pics/walls/cave/cave_smooth_01_pond_edge_right.png", "caves_walls", false);
        addTexture(937, "/data/pics/walls/cave/cave_smooth_07.png", "caves_walls", false);
        addTexture(938, "/data/pics/walls/cave/cave_smooth_08.png", "caves_walls", false);
        addTexture(939, "/data/pics/walls/cave/cave_smooth_09.png", "caves_walls", false);
        addTexture(940, "/data/pics/walls/cave/cave_smooth_10.png", "caves_walls", false);
        addTexture(941, "/data/pics/walls/cave/cave_smooth_05out.png", "caves_walls", false);
        addTexture(942, "/data/pics/walls/cave/cave_smooth_11.png", "caves_walls", false);
        addTexture(943, "/data/pics/walls/cave/cave_smooth_12.png", "caves_walls", false);
        addTexture(944, "/data/pics/walls/cave/cave_smooth_13.png", "caves_walls", false);
        addTexture(945, "/data/pics/walls/cave/cave_smooth_01_end_left.png", "caves_walls", false);
        addTexture(946, "/data/pics/walls/cave/cave_smooth_01_end_right.png", "caves_walls", false);
        addTexture(947, "/data/pics/walls/cave/cave_bottom_120.png", "caves_bottom", false);
        addTexture(948, "/data/pics/walls/cave/cave_bottom_60.png", "caves_bottom", false);
        addTexture(949, "/data/pics/walls/cave/cave_bottom_20.png", "caves_bottom", false);
        addTexture(950, "/data/pics/lights/torch.png", "lights", false);
        addTexture(951, "/data/pics/walls/cave/cave_smooth_01.png", "caves_walls", false);
        addTexture(952, "/data/pics/walls/cave/cave_smooth_02.png", "caves_walls", false);
        addTexture(953, "/data/pics/walls/cave/cave_smooth_03.png", "caves_walls", false);
        addTexture(954, "/data/pics/walls/cave/cave_smooth_04.png", "caves_walls", false);
        addTexture(955, "/data/pics/walls/cave/cave_smooth_05.png", "caves_walls", false);
        addTexture(956, "/data/pics/walls/cave/cave_smooth_06.png", "caves_walls", false);
        addTexture(957, "/data/pics/walls/cave/cave_bottom_left.png", "caves_bottom", false);
        addTexture(958, "/data/pics/walls/cave/cave_bottom_right.png", "caves_bottom", false);
        addTexture(959, "/data/pics/walls/cave/cave_bottom.png", "caves_bottom", false);
        // special_walls, 960 to 963: lift shaft, rope and a black panel.
        addTexture(960, "/data/pics/walls/special/lift_shaft_140x140.png", "special_walls", false);
        addTexture(961, "/data/pics/walls/special/lift_shaft_200x140.png", "special_walls", false);
        addTexture(962, "/data/pics/walls/special/lift_rope.png", "special_walls", false);
        addTexture(963, "/data/pics/walls/special/black80x80.png", "special_walls", false);

        addTexture(964, "/data/pics/lights/candle_wick.png", "lights", false);
        addTexture(965, "/data/pics/lights/candle_short.png", "lights", false);
        addTexture(966, "/data/pics/lights/candle_medium.png", "lights", false);
        addTexture(967, "/data/pics/lights/candle_long.png", "lights", false);

        // "caves" decor, 971 to 982, is a key of its own, separate from caves_walls and
        // caves_bottom.
        addTexture(971, "/data/pics/cave/cave_decor01.png", "caves", false);
        addTexture(972, "/data/pics/cave/cave_decor02.png", "caves", false);
        addTexture(973, "/data/pics/cave/cave_decor03.png", "caves", false);
        addTexture(974, "/data/pics/cave/cave_decor04.png", "caves", false);
        addTexture(975, "/data/pics/cave/cave_decor05.png", "caves", false);
        addTexture(976, "/data/pics/cave/cave_decor06.png", "caves", false);
        addTexture(977, "/data/pics/cave/cave_decor07.png", "caves", false);
        addTexture(978, "/data/pics/cave/cave_decor08.png", "caves", false);
        addTexture(979, "/data/pics/cave/cave_decor09.png", "caves", false);
        addTexture(980, "/data/pics/cave/cave_decor10.png", "caves", false);
        addTexture(981, "/data/pics/cave/cave_decor11.png", "caves", false);
        addTexture(982, "/data/pics/cave/cave_decor12.png", "caves", false);
        addTexture(983, "/data/pics/walls/cave/cave_smooth_02_entrnace.png", "caves_walls", false);
        addTexture(984, "/data/pics/walls/cave/cave_smooth_01_entrnace.png", "caves_walls", false);
        addTexture(985, "/data/pics/walls/cave/cave_smooth_03_end_right.png", "caves_walls", false);
        addTexture(986, "/data/pics/walls/cave/cave_smooth_03_end_left.png", "caves_walls", false);
        addTexture(987, "/data/pics/walls/cave/cave_bottom_left2.png", "caves_bottom", false);
        addTexture(988, "/data/pics/walls/cave/cave_bottom_right2.png", "caves_bottom", false);
        // Vault floors go to "v_floors" and vault backgrounds and walls to "vault_walls"; 998 is
        // not registered.
        addTexture(990, "/data/pics/walls/vault/v_floor_20.png", "v_floors", false);
        addTexture(991, "/data/pics/walls/vault/v_floor_60.png", "v_floors", false);
        addTexture(992, "/data/pics/walls/vault/v_floor_80.png", "v_floors", false);
        addTexture(993, "/data/pics/walls/vault/v_floor_120.png", "v_floors", false);
        addTexture(994, "/data/pics/walls/vault/floor_360x40.png", "v_floors", false);
        addTexture(995, "/data/pics/walls/vault/bg_20x20.png", "vault_walls", false);
        addTexture(996, "/data/pics/walls/vault/bg_20x60.png", "vault_walls", false);
        addTexture(997, "/data/pics/walls/vault/bg_20x120.png", "vault_walls", false);
        addTexture(999, "/data/pics/walls/vault/vault06_top_window.png", "vault_walls", false);
        addTexture(1000, "/data/pics/walls/vault/vault01.png", "vault_walls", false);
        addTexture(1001, "/data/pics/walls/vault/vault02.png", "vault_walls", false);
        addTexture(1002, "/data/pics/walls/vault/vault03.png", "vault_walls", false);
        addTexture(1003, "/data/pics/walls/vault/vault04.png", "vault_walls", false);
        addTexture(1004, "/data/pics/walls/vault/vault05.png", "vault_walls", false);
        addTexture(1005, "/data/pics/walls/vault/vault05_stairs_left.png", "vault_walls", false);
        addTexture(1006, "/data/pics/walls/vault/vault05_stairs_right.png", "vault_walls", false);
        addTexture(1007, "/data/pics/walls/vault/vault06.png", "vault_walls", false);
        addTexture(1008, "/data/pics/walls/vault/vault06_stairs_left.png", "vault_walls", false);
        addTexture(1009, "/data/pics/walls/vault/vault06_stairs_right.png", "vault_walls", false);
        addTexture(1010, "/data/pics/walls/vault/vault07.png", "vault_walls", false);
        addTexture(1011, "/data/pics/walls/vault/vault08.png", "vault_walls", false);
        addTexture(1012, "/data/pics/walls/vault/vault09.png", "vault_walls", false);
        addTexture(1013, "/data/pics/walls/vault/vault10.png", "vault_walls", false);
        addTexture(1014, "/data/pics/walls/vault/vault11.png", "vault_walls", false);
        addTexture(1015, "/data/pics/walls/vault/vault12.png", "vault_walls", false);
        addTexture(1016, "/data/pics/walls/vault/vault12_resize_left.png", "vault_walls", false);
        addTexture(1017, "/data/pics/walls/vault/vault12_resize_right.png", "vault_walls", false);
        addTexture(1018, "/data/pics/walls/vault/vault13.png", "vault_walls", false);
        addTexture(1019, "/data/pics/walls/vault/vault14.png", "vault_walls", false);
        addTexture(1020, "/data/pics/walls/vault/vault12_pool.png", "vault_walls", false);
        addTexture(1021, "/data/pics/walls/vault/vault06_pit.png", "vault_walls", false);
        addTexture(1022, "/data/pics/walls/vault/vault10_dark.png", "vault_walls", false);
        addTexture(1023, "/data/pics/walls/vault/vault03_top.png", "vault_walls", false);
        addTexture(1024, "/data/pics/walls/vault/vault06_top.png", "vault_walls", false);
        addTexture(1025, "/data/pics/walls/vault/vault10_top.png", "vault_walls", false);
        addTexture(1026, "/data/pics/walls/vault/vault10_top_dark.png", "vault_walls", false);
        // supply_walls gets 1027 to 1036 here and 1060 later, which lands at the end of its list.
        addTexture(1027, "/data/pics/walls/supply/supply_normal_180x260.png", "supply_walls", false);
        addTexture(1028, "/data/pics/walls/supply/supply_nofloor_180x260.png", "supply_walls", false);
        addTexture(1029, "/data/pics/walls/supply/freezer01.png", "supply_walls", false);
        addTexture(1030, "/data/pics/walls/supply/supply_nofloor_360x260.png", "supply_walls", false);
        addTexture(1031, "/data/pics/walls/supply/entrance.png", "supply_walls", false);
        addTexture(1032, "/data/pics/walls/supply/supply_nofloor_360x140.png", "supply_walls", false);
        addTexture(1033, "/data/pics/walls/supply/supply_nofloor_180x140.png", "supply_walls", false);
        addTexture(1034, "/data/pics/walls/supply/entrance2.png", "supply_walls", false);
        addTexture(1035, "/data/pics/walls/supply/supply_normal_stairs_left.png", "supply_walls", false);
        addTexture(1036, "/data/pics/walls/supply/supply_normal_stairs_right.png", "supply_walls", false);
        // warehouse, vault_walls_breaks, bunker and cave_entrance follow; bunker (1052) and
        // cave_entrance (1055) each have a single member.
        addTexture(1040, "/data/pics/walls/warehouse/warehouse_enter.png", "warehouse", false);
        addTexture(1041, "/data/pics/walls/warehouse/warehouse_wall.png", "warehouse", false);
        addTexture(1042, "/data/pics/walls/warehouse/warehouse_wall_top.png", "warehouse", false);
        addTexture(1043, "/data/pics/walls/warehouse/warehouse_window.png", "warehouse", false);
        addTexture(1044, "/data/pics/walls/warehouse/warehouse_wall_narrow.png", "warehouse", false);
        addTexture(1050, "/data/pics/walls/vault/wall_break01.png", "vault_walls_breaks", false);
        addTexture(1051, "/data/pics/walls/vault/wall_break02.png", "vault_walls_breaks", false);
        addTexture(1052, "/data/pics/walls/bunker/bunker.png", "bunker", false);
        addTexture(1055, "/data/pics/walls/cave/entrance_01.png", "cave_entrance", false);
        addTexture(1060, "/data/pics/walls/supply/supply_double_space_360x260.png", "supply_walls", false);

        // The wall-edge strings walls_windows, walls_edges_hide, walls_edges, walls_edges_vert,
        // walls_edges_bottom and walls_edges_bg are six separate keys; a shared prefix does not
        // merge them.
        addTexture(1061, "/data/pics/walls/edges/window_side.png", "walls_windows", false);
        addTexture(1062, "/data/pics/walls/edges/window_side_thin.png", "walls_windows", false);
        addTexture(1064, "/data/pics/walls/edges/black_300x240_right_end.png", "walls_edges_hide", false);
        addTexture(1065, "/data/pics/walls/edges/black_360x140.png", "walls_edges_hide", false);
        addTexture(1067, "/data/pics/walls/edges/black_180x140_left_end.png", "walls_edges_hide", false);
        addTexture(1068, "/data/pics/walls/edges/edge_top_20.png", "walls_edges", false);
        addTexture(1069, "/data/pics/walls/edges/edge_top_60.png", "walls_edges", false);
        addTexture(1070, "/data/pics/walls/edges/edge_top_120.png", "walls_edges", false);
        addTexture(1071, "/data/pics/walls/edges/edge_top_240.png", "walls_edges", false);
        addTexture(1072, "/data/pics/walls/edges/edge_top_360.png", "walls_edges", false);
        addTexture(1073, "/data/pics/walls/edges/broken_ceiling_right.png", "walls_edges", false);
        addTexture(1074, "/data/pics/walls/edges/broken_ceiling_left.png", "walls_edges", false);
        addTexture(1075, "/data/pics/walls/edges/rock_pool_left.png", "walls_edges", false);
        addTexture(1076, "/data/pics/walls/edges/rock_pool_left_front.png", "walls_edges", false);
        addTexture(1077, "/data/pics/walls/edges/rock_pool_right.png", "walls_edges", false);
        addTexture(1078, "/data/pics/walls/edges/rock_pool_right_front.png", "walls_edges", false);
        addTexture(1079, "/data/pics/walls/edges/rock_pool_center.png", "walls_edges", false);
        addTexture(1080, "/data/pics/walls/edges/edge_vertical_60.png", "walls_edges_vert", false);
        addTexture(1081, "/data/pics/walls/edges/edge_vertical_120.png", "walls_edges_vert", false);
        addTexture(1082, "/data/pics/walls/edges/edge_vertical_240.png", "walls_edges_vert", false);
        addTexture(1083, "/data/pics/walls/edges/edge_vertical_360.png", "walls_edges_vert", false);
        addTexture(1090, "/data/pics/walls/edges/edge_bottom_20.png", "walls_edges_bottom", false);
        addTexture(1091, "/data/pics/walls/edges/edge_bottom_60.png", "walls_edges_bottom", false);
        addTexture(1092, "/data/pics/walls/edges/edge_bottom_120.png", "walls_edges_bottom", false);
        addTexture(1093, "/data/pics/walls/edges/edge_bottom_240.png", "walls_edges_bottom", false);
        addTexture(1094, "/data/pics/walls/edges/edge_bottom_360.png", "walls_edges_bottom", false);
        addTexture(1095, "/data/pics/walls/edges/edge_bottom_20_back.png", "walls_edges_bg", false);
        addTexture(1096, "/data/pics/walls/edges/edge_bottom_60_back.png", "walls_edges_bg", false);
        addTexture(1097, "/data/pics/walls/edges/edge_60x60_back.png", "walls_edges_bg", false);
        addTexture(1098, "/data/pics/walls/edges/edge_60x120_back.png", "walls_edges_bg", false);
        addTexture(1099, "/data/pics/walls/edges/edge_60x240_back.png", "walls_edges_bg", false);

        // lab_walls from 1100. These texture ids coincide with the overlay sprite ids 1100 and up
        // without any interference, since they live in a different map.
        addTexture(1100, "/data/pics/walls/lab/lab_corridor01.png", "lab_walls", false);
        addTexture(1101, "/data/pics/walls/lab/lab_corridor02.png", "lab_walls", false);
        addTexture(1102, "/data/pics/walls/lab/lab_corridor_nofloor.png", "lab_walls", false);
        addTexture(1108, "/data/pics/walls/lab/lab_main04.png", "lab_walls", false);
        addTexture(1109, "/data/pics/walls/lab/lab_main05.png", "lab_walls", false);
        addTexture(1110, "/data/pics/walls/lab/lab_main05_nofloor.png", "lab_walls", false);
        addTexture(1111, "/data/pics/walls/lab/lab_main06.png", "lab_walls", false);
        addTexture(1112, "/data/pics/walls/lab/lab_resize_left.png", "lab_walls", false);
        addTexture(1113, "/data/pics/walls/lab/lab_stairs_right.png", "lab_walls", false);
        addTexture(1114, "/data/pics/walls/lab/lab_resize_right.png", "lab_walls", false);
        addTexture(1115, "/data/pics/walls/lab/lab_stairs_left.png", "lab_walls", false);
        addTexture(1116, "/data/pics/walls/lab/lab_main_hole.png", "lab_walls", false);
        addTexture(1117, "/data/pics/walls/lab/lab_debris.png", "lab_walls", false);
        addTexture(1118, "/data/pics/walls/lab/hole.png", "lab_walls", false);
        // The "tubes" group, 1119 to 1129, includes filter, filtration, floor and pipe pieces.
        addTexture(1119, "/data/pics/walls/tubes/filter.png", "tubes", false);
        addTexture(1120, "/data/pics/walls/tubes/filtration01.png", "tubes", false);
        addTexture(1121, "/data/pics/walls/tubes/filtration02.png", "tubes", false);
        addTexture(1122, "/data/pics/walls/tubes/filtration03.png", "tubes", false);
        addTexture(1123, "/data/pics/walls/tubes/filtration04.png", "tubes", false);
        addTexture(1124, "/data/pics/walls/tubes/filtration05.png", "tubes", false);
        addTexture(1125, "/data/pics/walls/tubes/tube_floor_left.png", "tubes", false);
        addTexture(1126, "/data/pics/walls/tubes/tube_floor_right.png", "tubes", false);
        addTexture(1127, "/data/pics/walls/tubes/filtration_long.png", "tubes", false);
        addTexture(1128, "/data/pics/walls/tubes/pipe_long.png", "tubes", false);
        addTexture(1129, "/data/pics/walls/tubes/tube_up_60x25.png", "tubes", false);

        // The ventilation group gets 1130 to 1139 here and 1250 to 1260 later, while
        // ventilation_inside at 1330 is a separate key.
        addTexture(1130, "/data/pics/ventilation/ventilation_40x80_middle.png", "ventilation", false);
        addTexture(1131, "/data/pics/ventilation/ventilation_80x40.png", "ventilation", false);
        addTexture(1132, "/data/pics/ventilation/ventilation_300x40.png", "ventilation", false);
        addTexture(1133, "/data/pics/ventilation/ventilation_ending_left.png", "ventilation", false);
        addTexture(1134, "/data/pics/ventilation/ventilation_ending_left_down.png", "ventilation", false);
        addTexture(1135, "/data/pics/ventilation/ventilation_ending_right.png", "ventilation", false);
        addTexture(1136, "/data/pics/ventilation/ventilation_ending_right_down.png", "ventilation", false);
        addTexture(1137, "/data/pics/ventilation/ventilation_filter_40x40.png", "ventilation", false);
        addTexture(1138, "/data/pics/ventilation/ventilation_filter_80x40.png", "ventilation", false);
        addTexture(1139, "/data/pics/ventilation/ventilation_filter_40x40_covered.png", "ventilation", false);

        // chimney, 1140 to 1146, then the sewer group from 1150, whose ids skip 1154 to 1159.
        addTexture(1140, "/data/pics/walls/chimney/chimney_inside.png", "chimney", false);
        addTexture(1141, "/data/pics/walls/chimney/chimney_out_left.png", "chimney", false);
        addTexture(1142, "/data/pics/walls/chimney/chimney_out_right.png", "chimney", false);
        addTexture(1143, "/data/pics/walls/chimney/chimney_wall01.png", "chimney", false);
        addTexture(1144, "/data/pics/walls/chimney/chimney_inside_broken.png", "chimney", false);
        addTexture(1145, "/data/pics/walls/chimney/chimney_inside_broken_left.png", "chimney", false);
        addTexture(1146, "/data/pics/walls/chimney/chimney_block.png", "chimney", false);

        addTexture(1150, "/data/pics/walls/sewer/pipe_inside01.png", "sewer", false);
        addTexture(1151, "/data/pics/walls/sewer/pipe_outside01.png", "sewer", false);
        addTexture(1152, "/data/pics/walls/sewer/pipe_inside02.png", "sewer", false);
        addTexture(1153, "/data/pics/walls/sewer/pipe_outside02.png", "sewer", false);
        addTexture(1160, "/data/pics/walls/sewer/pipe_front01.png", "sewer", false);
        addTexture(1161, "/data/pics/walls/sewer/pipe_front02.png", "sewer", false);
        addTexture(1162, "/data/pics/walls/sewer/cover_sewer.png", "sewer", false);
        addTexture(1163, "/data/pics/walls/sewer/waterfill.png", "sewer", false);
        addTexture(1164, "/data/pics/walls/sewer/waterfill_long.png", "sewer", false);
        addTexture(1165, "/data/pics/walls/sewer/corridor09.png", "sewer", false);
        addTexture(1166, "/data/pics/walls/sewer/grid01.png", "sewer", false);
        addTexture(1167, "/data/pics/walls/sewer/corridor01_top.png", "sewer", false);
        addTexture(1168, "/data/pics/walls/sewer/corridor02_top.png", "sewer", false);
        addTexture(1169, "/data/pics/walls/sewer/corridor05_top.png", "sewer", false);
        addTexture(1170, "/data/pics/walls/sewer/corridor01.png", "sewer", false);
        addTexture(1171, "/data/pics/walls/sewer/corridor02.png", "sewer", false);
        addTexture(1172, "/data/pics/walls/sewer/corridor03.png", "sewer", false);
        addTexture(1173, "/data/pics/walls/sewer/corridor04.png", "sewer", false);
        addTexture(1174, "/data/pics/walls/sewer/corridor05.png", "sewer", false);
        addTexture(1175, "/data/pics/walls/sewer/corridor06.png", "sewer", false);
        addTexture(1176, "/data/pics/walls/sewer/corridor07.png", "sewer", false);
        addTexture(1177, "/data/pics/walls/sewer/corridor08.png", "sewer", false);
        // bathroom, 1178 to 1184, then "outside" starting at 1185.
        addTexture(1178, "/data/pics/walls/bathroom/bathroom_main01.png", "bathroom", false);
        addTexture(1179, "/data/pics/walls/bathroom/bathroom_top01.png", "bathroom", false);
        addTexture(1180, "/data/pics/walls/bathroom/bathroom_main01_mirror.png", "bathroom", false);
        addTexture(1181, "/data/pics/walls/bathroom/pool01.png", "bathroom", false);
        addTexture(1182, "/data/pics/walls/bathroom/bridge_long.png", "bathroom", false);
        addTexture(1183, "/data/pics/walls/bathroom/bridge_short.png", "bathroom", false);
        addTexture(1184, "/data/pics/walls/bathroom/jump_wall.png", "bathroom", false);
        addTexture(1185, "/data/pics/walls/outside/fence.png", "outside", false);
        addTexture(1186, "/data/pics/walls/outside/concrete_wall.png", "outside", false);

        // outside continues at 1190 to 1199, appended after 1185 and 1186 in the same list.
        addTexture(1190, "/data/pics/walls/outside/out_night01.png", "outside", false);
        addTexture(1191, "/data/pics/walls/outside/out_night_bg.png", "outside", false);
        addTexture(1192, "/data/pics/walls/outside/star.png", "outside", false);
        addTexture(1193, "/data/pics/walls/outside/moon.png", "outside", false);
        addTexture(1194, "/data/pics/walls/outside/grass.png", "outside", false);
        addTexture(1195, "/data/pics/walls/outside/grass_120.png", "outside", false);
        addTexture(1196, "/data/pics/walls/outside/grass_60.png", "outside", false);
        addTexture(1197, "/data/pics/walls/outside/grass_20.png", "outside", false);
        addTexture(1198, "/data/pics/walls/outside/out_day_bg.png", "outside", false);
        addTexture(1199, "/data/pics/walls/outside/sun.png", "outside", false);

        // traps, 1200 to 1221: pools, teleports, gasoline spills and floor switches.
        addTexture(1200, "/data/pics/traps/acid_pool.png", "traps", false);
        addTexture(1201, "/data/pics/traps/radioactive_pool.png", "traps", false);
        addTexture(1202, "/data/pics/traps/water_pool.png", "traps", false);
        addTexture(1203, "/data/pics/traps/antigravity.png", "traps", false);
        addTexture(1205, "/data/pics/traps/teleport_off.png", "traps", false);
        addTexture(1206, "/data/pics/traps/teleport_on.png", "traps", false);
        addTexture(1207, "/data/pics/traps/gasoline_spill_large.png", "traps", false);
        addTexture(1208, "/data/pics/traps/gasoline_spill_medium.png", "traps", false);
        addTexture(1209, "/data/pics/traps/gasoline_spill.png", "traps", false);
        addTexture(1210, "/data/pics/traps/gasoline_spill_small.png", "traps", false);
        addTexture(1211, "/data/pics/traps/gasoline_drop.png", "traps", false);

        addTexture(1220, "/data/pics/traps/floor_switch_on.png", "traps", false);
        addTexture(1221, "/data/pics/traps/floor_switch_off.png", "traps", false);
        addTexture(1250, "/data/pics/ventilation/entrance_airduct.png", "ventilation", false);
        addTexture(1251, "/data/pics/ventilation/entrance_cover.png", "ventilation", false);
        addTexture(1252, "/data/pics/ventilation/entrance_cover_open.png", "ventilation", false);
        addTexture(1253, "/data/pics/ventilation/entrance_down_closed.png", "ventilation", false);
        addTexture(1254, "/data/pics/ventilation/entrance_down_open.png", "ventilation", false);
        addTexture(1255, "/data/pics/ventilation/entrance_hole.png", "ventilation", false);
        addTexture(1256, "/data/pics/ventilation/airduct_edge.png", "ventilation", false);
        addTexture(1257, "/data/pics/ventilation/airduct_edge_side.png", "ventilation", false);
        addTexture(1258, "/data/pics/ventilation/ventilation_80x40_top.png", "ventilation", false);
        addTexture(1259, "/data/pics/ventilation/airduct_edge_ground1.png", "ventilation", false);
        addTexture(1260, "/data/pics/ventilation/airduct_edge_ground2.png", "ventilation", false);
        // toilets, 1300 to 1310.
        addTexture(1300, "/data/pics/toilets/wc_classic.png", "toilets", false);
        addTexture(1301, "/data/pics/toilets/wc_pisoar.png", "toilets", false);
        addTexture(1305, "/data/pics/toilets/cabin_closed.png", "toilets", false);
        addTexture(1306, "/data/pics/toilets/cabin_open.png", "toilets", false);
        addTexture(1310, "/data/pics/toilets/mirror.png", "toilets", false);

        addTexture(1330, "/data/pics/ventilation/inside_ventilation_40x40top.png", "ventilation_inside", false);
        addTexture(1331, "/data/pics/ventilation/inside_ventilation_40x80.png", "ventilation_inside", false);
        addTexture(1332, "/data/pics/ventilation/inside_ventilation_40x80top.png", "ventilation_inside", false);
        addTexture(1333, "/data/pics/ventilation/inside_ventilation_80x40.png", "ventilation_inside", false);
        addTexture(1334, "/data/pics/ventilation/ventilation_filter_40x40hole.png", "ventilation_inside", false);
        // The doors group runs from 1400 to 1461. Paired states sit at adjacent ids, but which
        // comes first varies: 1411 is closed and 1412 open, while 1430 is open and 1431 closed.
        addTexture(1400, "/data/pics/doors/lab_door01.png", "doors", false);
        addTexture(1401, "/data/pics/doors/lab_door02.png", "doors", false);
        addTexture(1402, "/data/pics/doors/lab_door03.png", "doors", false);
        addTexture(1403, "/data/pics/doors/lab_door04.png", "doors", false);
        addTexture(1404, "/data/pics/doors/blocked_door.png", "doors", false);
        addTexture(1405, "/data/pics/doors/lab_door_radioactive.png", "doors", false);
        addTexture(1408, "/data/pics/doors/ventilation_cover.png", "doors", false);
        addTexture(1409, "/data/pics/doors/ventilation_uncover.png", "doors", false);
        addTexture(1410, "/data/pics/doors/vault_door01.png", "doors", false);
        addTexture(1411, "/data/pics/doors/lift_door_closed.png", "doors", false);
        addTexture(1412, "/data/pics/doors/lift_door_open.png", "doors", false);
        addTexture(1413, "/data/pics/doors/base1_door_closed.png", "doors", false);
        addTexture(1414, "/data/pics/doors/base1_door_open.png", "doors", false);
        addTexture(1415, "/data/pics/doors/base2_door_closed.png", "doors", false);
        addTexture(1416, "/data/pics/doors/base2_door_open.png", "doors", false);
        addTexture(1417, "/data/pics/doors/vault_escape_door_closed.png", "doors", false);
        addTexture(1418, "/data/pics/doors/vault_escape_door_open.png", "doors", false);
        addTexture(1420, "/data/pics/doors/old_door.png", "doors", false);
        addTexture(1421, "/data/pics/doors/blue_door.png", "doors", false);
        addTexture(1422, "/data/pics/doors/red_door.png", "doors", false);
        addTexture(1423, "/data/pics/doors/room_door01.png", "doors", false);
        addTexture(1424, "/data/pics/doors/emergency_door01.png", "doors", false);
        addTexture(1425, "/data/pics/doors/orange_door.png", "doors", false);
        addTexture(1426, "/data/pics/doors/toilet_female.png", "doors", false);
        addTexture(1427, "/data/pics/doors/toilet_male.png", "doors", false);
        addTexture(1428, "/data/pics/doors/toilet.png", "doors", false);
        addTexture(1430, "/data/pics/doors/electronic_door_open.png", "doors", false);
        addTexture(1431, "/data/pics/doors/electronic_door_closed.png", "doors", false);

        addTexture(1436, "/data/pics/doors/base_door_floor_open.png", "doors", false);
        addTexture(1437, "/data/pics/doors/base_door_floor_closed.png", "doors", false);

        addTexture(1438, "/data/pics/doors/door_side_lab_open_right_burned.png", "doors", false);
        addTexture(1439, "/data/pics/doors/door_side_lab_closed_burned.png", "doors", false);
        addTexture(1440, "/data/pics/doors/door_side_lab_open_right.png", "doors", false);
        addTexture(1441, "/data/pics/doors/door_side_lab_closed.png", "doors", false);
        addTexture(1442, "/data/pics/doors/door_side_destroyed.png", "doors", false);
        addTexture(1443, "/data/pics/doors/door_side_collider_closed.png", "doors", false);
        addTexture(1444, "/data/pics/doors/door_side_collider_open.png", "doors", false);
        addTexture(1445, "/data/pics/doors/door_side_vault_open_right.png", "doors", false);
        addTexture(1446, "/data/pics/doors/door_side_vault_closed.png", "doors", false);
        addTexture(1447, "/data/pics/doors/door_side_destroyed_burned.png", "doors", false);

        addTexture(1450, "/data/pics/doors/vault_side_open.png", "doors", false);
        addTexture(1451, "/data/pics/doors/vault_side_closed.png", "doors", false);
        addTexture(1452, "/data/pics/doors/door_side_cellar_open.png", "doors", false);
        addTexture(1453, "/data/pics/doors/door_side_cellar_closed.png", "doors", false);
        addTexture(1455, "/data/pics/doors/rusty_door.png", "doors", false);
        addTexture(1456, "/data/pics/doors/rusty_door_blocked.png", "doors", false);

        addTexture(1460, "/data/pics/doors/door_side_pipe_open.png", "doors", false);
        addTexture(1461, "/data/pics/doors/door_side_pipe_closed.png", "doors", false);

        // decors, 1500 to 1599, with decors_cave at 1560 to 1569 in the middle as a separate key;
        // decors resumes at 1570.
        addTexture(1500, "/data/pics/decors/painting01.png", "decors", false);
        addTexture(1501, "/data/pics/decors/painting02.png", "decors", false);
        addTexture(1502, "/data/pics/decors/painting03.png", "decors", false);
        addTexture(1503, "/data/pics/decors/seed_poster.png", "decors", false);
        addTexture(1504, "/data/pics/decors/mucidermin01.png", "decors", false);
        addTexture(1505, "/data/pics/decors/mucidermin02.png", "decors", false);
        addTexture(1506, "/data/pics/decors/infected_head01.png", "decors", false);
        addTexture(1507, "/data/pics/decors/infected_head02.png", "decors", false);

        addTexture(1510, "/data/pics/decors/poster_girl.png", "decors", false);
        addTexture(1511, "/data/pics/decors/poster_small_pk01.png", "decors", false);
        addTexture(1512, "/data/pics/decors/poster_fungi01.png", "decors", false);
        addTexture(1513, "/data/pics/decors/poster_fungi02.png", "decors", false);
        addTexture(1514, "/data/pics/decors/poster_fungi03.png", "decors", false);
        addTexture(1515, "/data/pics/decors/nuke.png", "decors", false);
        addTexture(1516, "/data/pics/decors/evac.png", "decors", false);

        addTexture(1517, "/data/pics/decors/do_not_enter.png", "decors", false);
        addTexture(1518, "/data/pics/decors/abomb_scheme.png", "decors", false);
        addTexture(1519, "/data/pics/decors/chain_reaction.png", "decors", false);
        addTexture(1520, "/data/pics/decors/fallout.png", "decors", false);
        addTexture(1521, "/data/pics/decors/wolf.png", "decors", false);
        addTexture(1522, "/data/pics/decors/nude.png", "decors", false);
        addTexture(1523, "/data/pics/decors/brothers.png", "decors", false);
        addTexture(1524, "/data/pics/decors/zx_sinclair.png", "decors", false);
        addTexture(1525, "/data/pics/decors/invisible_poster.png", "decors", false);
        addTexture(1526, "/data/pics/decors/science_poster.png", "decors", false);
        addTexture(1527, "/data/pics/decors/pk_poster.png", "decors", false);
        addTexture(1528, "/data/pics/decors/radium_poster.png", "decors", false);
        addTexture(1529, "/data/pics/decors/amoeba.png", "decors", false);
        addTexture(1530, "/data/pics/decors/periodic_table.png", "decors", false);
        addTexture(1531, "/data/pics/decors/bad_boy.png", "decors", false);
        addTexture(1532, "/data/pics/decors/psilocybe.png", "decors", false);
        addTexture(1533, "/data/pics/decors/embryo.png", "decors", false);
        addTexture(1541, "/data/pics/decors/alien_autopsy01.png", "decors", false);
        addTexture(1542, "/data/pics/decors/alien_autopsy02.png", "decors", false);
        addTexture(1543, "/data/pics/decors/alien_scheme.png", "decors", false);
        addTexture(1544, "/data/pics/decors/alien_saucer.png", "decors", false);
        addTexture(1550, "/data/pics/decors/tesla_coil.png", "decors", false);
        addTexture(1551, "/data/pics/decors/tesla_gun.png", "decors", false);
        addTexture(1560, "/data/pics/decors/cave_paint01.png", "decors_cave", false);
        addTexture(1561, "/data/pics/decors/cave_paint02.png", "decors_cave", false);
        addTexture(1562, "/data/pics/decors/cave_paint03.png", "decors_cave", false);
        addTexture(1563, "/data/pics/decors/cave_paint04.png", "decors_cave", false);
        addTexture(1564, "/data/pics/decors/cave_paint05.png", "decors_cave", false);
        addTexture(1565, "/data/pics/decors/cave_paint06.png", "decors_cave", false);
        addTexture(1566, "/data/pics/decors/cave_paint07.png", "decors_cave", false);
        addTexture(1567, "/data/pics/decors/cave_paint08.png", "decors_cave", false);
        addTexture(1568, "/data/pics/decors/cave_paint09.png", "decors_cave", false);
        addTexture(1569, "/data/pics/decors/cave_paint10.png", "decors_cave", false);
        addTexture(1570, "/data/pics/decors/pk_girl.png", "decors", false);
        addTexture(1571, "/data/pics/decors/arkanoid1.png", "decors", false);
        addTexture(1572, "/data/pics/decors/arkanoid2.png", "decors", false);
        addTexture(1573, "/data/pics/decors/girl_china.png", "decors", false);
        addTexture(1574, "/data/pics/decors/galaxy.png", "decors", false);
        addTexture(1575, "/data/pics/decors/headcrab.png", "decors", false);
        addTexture(1576, "/data/pics/decors/mucidermin03.png", "decors", false);
        addTexture(1577, "/data/pics/decors/mucidermin04.png", "decors", false);
        addTexture(1578, "/data/pics/decors/spacecard.png", "decors", false);
        addTexture(1579, "/data/pics/decors/master.png", "decors", false);

        addTexture(1599, "/data/pics/decors/ws_logo_sm.png", "decors", false);

        // Liquid surfaces, 1603 to 1624, have no group.
        addTexture(1603, "/data/pics/water/water_120_40.png", "", false);
        addTexture(1604, "/data/pics/water/water_120_40_f.png", "", false);
        addTexture(1613, "/data/pics/water/acid_120_40.png", "", false);
        addTexture(1614, "/data/pics/water/acid_120_40_f.png", "", false);
        addTexture(1623, "/data/pics/water/magma_120_40.png", "", false);
        addTexture(1624, "/data/pics/water/magma_120_40_f.png", "", false);
        // wires, 1650 to 1661, then pipes, 1700 to 1751.
        addTexture(1650, "/data/pics/pipes/wires_60x20.png", "wires", false);
        addTexture(1651, "/data/pics/pipes/wires_120x20.png", "wires", false);
        addTexture(1652, "/data/pics/pipes/wires_20x60.png", "wires", false);
        addTexture(1653, "/data/pics/pipes/wires_20x120.png", "wires", false);
        addTexture(1654, "/data/pics/pipes/wires_40x40_bottom_left.png", "wires", false);
        addTexture(1655, "/data/pics/pipes/wires_40x40_bottom_right.png", "wires", false);
        addTexture(1656, "/data/pics/pipes/wires_40x40_up_left.png", "wires", false);
        addTexture(1657, "/data/pics/pipes/wires_40x40_up_right.png", "wires", false);

        addTexture(1658, "/data/pics/pipes/wires_40x20_end_left.png", "wires", false);
        addTexture(1659, "/data/pics/pipes/wires_40x20_end_right.png", "wires", false);
        addTexture(1660, "/data/pics/pipes/wire_cave_right.png", "wires", false);
        addTexture(1661, "/data/pics/pipes/wire_cave_left.png", "wires", false);

        addTexture(1700, "/data/pics/pipes/pipe_corner01.png", "pipes", false);
        addTexture(1701, "/data/pics/pipes/pipe_corner02.png", "pipes", false);
        addTexture(1702, "/data/pics/pipes/pipe_corner03.png", "pipes", false);
        addTexture(1703, "/data/pics/pipes/pipe_corner04.png", "pipes", false);
        addTexture(1704, "/data/pics/pipes/p01_bottom.png", "pipes", false);
        addTexture(1710, "/data/pics/pipes/pipe_horizont_60.png", "pipes", false);
        addTexture(1711, "/data/pics/pipes/pipe_horizont_120.png", "pipes", false);
        addTexture(1720, "/data/pics/pipes/pipe_vertical_60.png", "pipes", false);
        addTexture(1721, "/data/pics/pipes/pipe_vertical_60_half.png", "pipes", false);
        addTexture(1731, "/data/pics/pipes/pipe_horizont_end_left.png", "pipes", false);
        addTexture(1732, "/data/pics/pipes/pipe_horizont_end_right.png", "pipes", false);
        addTexture(1741, "/data/pics/pipes/pipe_vertical_end_bottom.png", "pipes", false);
        addTexture(1742, "/data/pics/pipes/pipe_vertical_end_top.png", "pipes", false);
        addTexture(1744, "/data/pics/pipes/pipe_gass_break.png", "pipes", false);
        addTexture(1745, "/data/pics/pipes/valve01.png", "pipes", false);
        addTexture(1746, "/data/pics/pipes/valve02.png", "pipes", false);

        addTexture(1750, "/data/pics/pipes/big_pipe.png", "pipes", false);
        addTexture(1751, "/data/pics/pipes/pipe_black_top.png", "pipes", false);
        // misc runs from 1790 to 1890. The two black panels at 1880 and 1881 sit in the misc
        // folder but form their own "black" key.
        addTexture(1790, "/data/pics/misc/ladder_wood1.png", "misc", false);
        addTexture(1791, "/data/pics/misc/ladder_wood2.png", "misc", false);
        addTexture(1792, "/data/pics/misc/ladder_wood3.png", "misc", false);
        addTexture(1800, "/data/pics/misc/ladder01.png", "misc", false);
        addTexture(1801, "/data/pics/misc/ladder02.png", "misc", false);
        addTexture(1802, "/data/pics/misc/ladder01dam.png", "misc", false);
        addTexture(1803, "/data/pics/misc/ladder02dam.png", "misc", false);
        addTexture(1805, "/data/pics/misc/ladder_debris.png", "misc", false);
        addTexture(1806, "/data/pics/misc/bridge.png", "misc", false);
        addTexture(1807, "/data/pics/misc/bridge_180.png", "misc", false);
        addTexture(1808, "/data/pics/misc/bridge_handle.png", "misc", false);
        addTexture(1809, "/data/pics/misc/bridge_180_handle.png", "misc", false);
        addTexture(1810, "/data/pics/misc/bridge_90_broken_left.png", "misc", false);
        addTexture(1811, "/data/pics/misc/bridge_90_handle_broken_left.png", "misc", false);
        addTexture(1812, "/data/pics/misc/bridge_90_broken_right.png", "misc", false);
        addTexture(1813, "/data/pics/misc/bridge_90_handle_broken_right.png", "misc", false);
        addTexture(1814, "/data/pics/misc/bridge_wooden_1.png", "misc", false);
        addTexture(1815, "/data/pics/misc/bridge_wooden_2.png", "misc", false);
        addTexture(1816, "/data/pics/misc/cockpit_left.png", "misc", false);
        addTexture(1817, "/data/pics/misc/cockpit_right.png", "misc", false);
        addTexture(1818, "/data/pics/misc/teddyBear.png", "misc", false);

        addTexture(1820, "/data/pics/misc/shield_left.png", "misc", false);
        addTexture(1821, "/data/pics/misc/shield_right.png", "misc", false);
        addTexture(1822, "/data/pics/misc/shield_hold_left.png", "misc", false);
        addTexture(1823, "/data/pics/misc/shield_hold_right.png", "misc", false);

        addTexture(1830, "/data/pics/misc/bridge_180_broken.png", "misc", false);
        addTexture(1831, "/data/pics/misc/bridge_180_handle_broken.png", "misc", false);
        addTexture(1832, "/data/pics/misc/wooden_board.png", "misc", false);

        addTexture(1840, "/data/pics/misc/stairs_left.png", "misc", false);
        addTexture(1841, "/data/pics/misc/stairs_right.png", "misc", false);

        addTexture(1880, "/data/pics/misc/black_20x20.png", "black", false);
        addTexture(1881, "/data/pics/misc/black_60x20.png", "black", false);

        addTexture(1890, "/data/pics/misc/wooden_support.png", "misc", false);
        // medical, 2000 to 2077: embryos, terrariums, flasks and operating equipment.
        addTexture(2000, "/data/pics/medical/embryo_blue.png", "medical", false);
        addTexture(2001, "/data/pics/medical/embryo_green.png", "medical", false);
        addTexture(2002, "/data/pics/medical/infected_human_geen.png", "medical", false);

        addTexture(2008, "/data/pics/medical/terarium_high.png", "medical", false);
        addTexture(2009, "/data/pics/medical/terarium_small.png", "medical", false);
        addTexture(2010, "/data/pics/medical/terarium_spider_left.png", "medical", false);
        addTexture(2011, "/data/pics/medical/terarium_spider_right.png", "medical", false);
        addTexture(2012, "/data/pics/medical/cage_with_rat_left.png", "medical", false);
        addTexture(2013, "/data/pics/medical/cage_with_rat_right.png", "medical", false);

        addTexture(2050, "/data/pics/medical/erlen_flask_empty.png", "medical", false);
        addTexture(2051, "/data/pics/medical/erlen_flask_yellow.png", "medical", false);
        addTexture(2052, "/data/pics/medical/erlen_flask_green.png", "medical", false);
        addTexture(2053, "/data/pics/medical/flask_ether.png", "medical", false);
        addTexture(2060, "/data/pics/medical/microscope.png", "medical", false);
        addTexture(2065, "/data/pics/medical/distillery.png", "medical", false);
        addTexture(2070, "/data/pics/medical/operation_table_fancy.png", "medical", false);
        addTexture(2071, "/data/pics/medical/operation_table_simple.png", "medical", false);
        addTexture(2072, "/data/pics/medical/operation_table_simple2.png", "medical", false);
        addTexture(2075, "/data/pics/medical/operation_light1.png", "medical", false);
        addTexture(2076, "/data/pics/medical/operation_light2.png", "medical", false);
        addTexture(2077, "/data/pics/medical/operation_light3.png", "medical", false);
        // caves_walls already exists, so these ids go to the end of its list rather than starting
        // a new key.
        addTexture(2100, "/data/pics/walls/cave/cave_smooth_top_left.png", "caves_walls", false);
        addTexture(2101, "/data/pics/walls/cave/cave_smooth_top_right.png", "caves_walls", false);
        addTexture(2102, "/data/pics/walls/cave/cave_smooth_top_middle.png", "caves_walls", false);
        addTexture(2103, "/data/pics/walls/cave/cave_smooth_bottom_left.png", "caves_walls", false);
        addTexture(2104, "/data/pics/walls/cave/cave_smooth_bottom_right.png", "caves_walls", false);
        addTexture(2105, "/data/pics/walls/cave/cave_smooth_enter.png", "caves_walls", false);
        addTexture(2106, "/data/pics/walls/cave/cave_rock_blocked.png", "caves_walls", false);

        // corpses, 2200 to 2231, with 2207 not registered.
        addTexture(2200, "/data/pics/corpses/soldier_dead.png", "corpses", false);
        addTexture(2201, "/data/pics/corpses/scientist_dead.png", "corpses", false);
        addTexture(2202, "/data/pics/corpses/zombie_dead.png", "corpses", false);
        addTexture(2203, "/data/pics/corpses/guard_dead.png", "corpses", false);
        addTexture(2204, "/data/pics/corpses/alien_dead_intact.png", "corpses", false);
        addTexture(2205, "/data/pics/corpses/alien_dead_biopsy.png", "corpses", false);
        addTexture(2206, "/data/pics/corpses/alien_dead_fung.png", "corpses", false);
        addTexture(2208, "/data/pics/corpses/player_dead.png", "corpses", false);
        addTexture(2209, "/data/pics/corpses/suitman_dead.png", "corpses", false);
        addTexture(2210, "/data/pics/corpses/bloody_flesh.png", "corpses", false);
        addTexture(2211, "/data/pics/corpses/bloody_flesh_ground.png", "corpses", false);

        addTexture(2220, "/data/pics/corpses/slime_flesh.png", "corpses", false);
        addTexture(2221, "/data/pics/corpses/slime_flesh_ground.png", "corpses", false);
        addTexture(2222, "/data/pics/corpses/fungi_flesh.png", "corpses", false);
        addTexture(2223, "/data/pics/corpses/fungi_flesh_ground.png", "corpses", false);
        addTexture(2224, "/data/pics/corpses/stone_dirt.png", "corpses", false);
        addTexture(2225, "/data/pics/corpses/slime_glow.png", "corpses", false);
        addTexture(2226, "/data/pics/corpses/slime_dirt.png", "corpses", false);

        addTexture(2230, "/data/pics/corpses/ash_big.png", "corpses", false);
        addTexture(2231, "/data/pics/corpses/ash_big_ground.png", "corpses", false);

        // fungi, then "industrial" and "cracks"; the cracks group is filled from the bricks files.
        addTexture(3200, "/data/pics/fungi/mold01.png", "fungi", false);
        addTexture(3201, "/data/pics/fungi/mold_top01.png", "fungi", false);
        addTexture(3210, "/data/pics/fungi/fungi_glowing_tiny.png", "fungi", false);
        addTexture(3211, "/data/pics/fungi/fungi_glowing_small.png", "fungi", false);
        addTexture(3212, "/data/pics/fungi/fungi_glowing_medium.png", "fungi", false);
        addTexture(3213, "/data/pics/fungi/fungi_glowing_big.png", "fungi", false);

        addTexture(3300, "/data/pics/fungi/fungal_altar.png", "fungi", false);
        addTexture(3301, "/data/pics/fungi/fungi_temple_1.png", "fungi", false);
        addTexture(3302, "/data/pics/fungi/fungi_temple_2.png", "fungi", false);
        addTexture(3303, "/data/pics/fungi/fungi_temple_3.png", "fungi", false);
        addTexture(3304, "/data/pics/fungi/fungi_temple_4.png", "fungi", false);
        addTexture(3305, "/data/pics/fungi/fungi_temple_5.png", "fungi", false);
        addTexture(3306, "/data/pics/fungi/fungi_temple_6.png", "fungi", false);
        addTexture(3307, "/data/pics/fungi/fungi_temple_7.png", "fungi", false);
        addTexture(3308, "/data/pics/fungi/fungi_temple_8.png", "fungi", false);

        addTexture(3390, "/data/pics/industrial/ventilation01.png", "industrial", false);
        addTexture(3391, "/data/pics/industrial/ventilation02.png", "industrial", false);
        addTexture(3392, "/data/pics/industrial/ventilation03.png", "industrial", false);
        addTexture(3400, "/data/pics/industrial/large_tank.png", "industrial", false);
        addTexture(3410, "/data/pics/industrial/chemical_reactor_01.png", "industrial", false);
        addTexture(3411, "/data/pics/industrial/chemical_reactor_02.png", "industrial", false);
        addTexture(3500, "/data/pics/walls/decorations/bricks01.png", "cracks", false);
        addTexture(3501, "/data/pics/walls/decorations/bricks02.png", "cracks", false);
        addTexture(3502, "/data/pics/walls/decorations/bricks03.png", "cracks", false);
        addTexture(3503, "/data/pics/walls/decorations/bricks04.png", "cracks", false);
        addTexture(3504, "/data/pics/walls/decorations/bricks05.png", "cracks", false);
        addTexture(3505, "/data/pics/walls/decorations/bricks06.png", "cracks", false);
        addTexture(3506, "/data/pics/walls/decorations/bricks07.png", "cracks", false);
        addTexture(3507, "/data/pics/walls/decorations/bricks08.png", "cracks", false);

        // The machines group, with "pc" (4030 to 4032) and "robots" (4040 to 4043) as separate
        // keys created between machines entries.
        addTexture(3900, "/data/pics/machines/spore_machine.png", "machines", false);
        addTexture(3970, "/data/pics/machines/transport01.png", "machines", false);
        addTexture(3998, "/data/pics/machines/switch_electric_off.png", "machines", false);
        addTexture(3999, "/data/pics/machines/switch_electric_on.png", "machines", false);
        addTexture(4000, "/data/pics/machines/switch_off.png", "machines", false);
        addTexture(4001, "/data/pics/machines/switch_on.png", "machines", false);
        addTexture(4002, "/data/pics/machines/switch_access_denied.png", "machines", false);
        addTexture(4004, "/data/pics/machines/switch_light.png", "machines", false);
        addTexture(4005, "/data/pics/machines/switch_lift_on.png", "machines", false);
        addTexture(4006, "/data/pics/machines/switch_lift_off.png", "machines", false);
        addTexture(4008, "/data/pics/machines/generator_off.png", "machines", false);
        addTexture(4009, "/data/pics/machines/generator_on.png", "machines", false);
        addTexture(4010, "/data/pics/machines/vending01.png", "machines", false);
        addTexture(4011, "/data/pics/machines/server.png", "machines", false);
        addTexture(4012, "/data/pics/machines/abomb.png", "machines", false);

        addTexture(4013, "/data/pics/machines/freezer_closed.png", "machines", false);
        addTexture(4014, "/data/pics/machines/freezer_open.png", "machines", false);

        addTexture(4015, "/data/pics/machines/lift_closed.png", "machines", false);
        addTexture(4016, "/data/pics/machines/lift_open_left.png", "machines", false);
        addTexture(4017, "/data/pics/machines/lift_open_right.png", "machines", false);

        addTexture(4018, "/data/pics/machines/lift_main_closed.png", "machines", false);
        addTexture(4019, "/data/pics/machines/lift_main_open.png", "machines", false);

        addTexture(4020, "/data/pics/machines/lift_small_closed.png", "machines", false);
        addTexture(4021, "/data/pics/machines/lift_small_open.png", "machines", false);

        addTexture(4022, "/data/pics/machines/lift_corridor_closed.png", "machines", false);
        addTexture(4023, "/data/pics/machines/lift_corridor_open.png", "machines", false);

        addTexture(4025, "/data/pics/machines/lift_crashed.png", "machines", false);
        addTexture(4026, "/data/pics/machines/tesla_coil.png", "machines", false);
        addTexture(4027, "/data/pics/machines/tesla_coil_burned.png", "machines", false);
        addTexture(4028, "/data/pics/machines/tomograph_bed.png", "machines", false);
        addTexture(4029, "/data/pics/machines/tomograph_head.png", "machines", false);
        addTexture(4030, "/data/pics/machines/pc_black.png", "pc", false);
        addTexture(4031, "/data/pics/machines/pc_blue.png", "pc", false);
        addTexture(4032, "/data/pics/machines/pc_ubuntu.png", "pc", false);
        addTexture(4035, "/data/pics/machines/microwave_owen_off.png", "machines", false);
        addTexture(4036, "/data/pics/machines/microwave_owen_on.png", "machines", false);
        addTexture(4037, "/data/pics/machines/spectrometer.png", "machines", false);
        addTexture(4038, "/data/pics/machines/air_filtering_local.png", "machines", false);
        addTexture(4040, "/data/pics/machines/robot_machinarium.png", "robots", false);
        addTexture(4041, "/data/pics/machines/illumina_miseq.png", "robots", false);
        addTexture(4043, "/data/pics/machines/centrifuge.png", "robots", false);
        addTexture(4045, "/data/pics/machines/control_panel01.png", "machines", false);
        addTexture(4046, "/data/pics/machines/drone_spawner_on.png", "machines", false);
        addTexture(4047, "/data/pics/machines/drone_spawner_off.png", "machines", false);
        addTexture(4048, "/data/pics/machines/drone_spawner_die.png", "machines", false);
        // lab furniture, 4050 to 4101. Burned variants repeat the base layout in steps of ten ids
        // (4060, 4070, 4080, 4090), matching burned25 to burned100 in the file names.
        addTexture(4050, "/data/pics/lab/table01_120.png", "lab", false);
        addTexture(4051, "/data/pics/lab/table01_60.png", "lab", false);
        addTexture(4052, "/data/pics/lab/cabinet01_60.png", "lab", false);
        addTexture(4053, "/data/pics/lab/table_pc.png", "lab", false);

        addTexture(4060, "/data/pics/lab/table01_120_burned25.png", "lab", false);
        addTexture(4061, "/data/pics/lab/table01_60_burned25.png", "lab", false);
        addTexture(4062, "/data/pics/lab/cabinet01_60_burned25.png", "lab", false);

        addTexture(4070, "/data/pics/lab/table01_120_burned50.png", "lab", false);
        addTexture(4071, "/data/pics/lab/table01_60_burned50.png", "lab", false);
        addTexture(4072, "/data/pics/lab/cabinet01_60_burned50.png", "lab", false);

        addTexture(4080, "/data/pics/lab/table01_120_burned75.png", "lab", false);
        addTexture(4081, "/data/pics/lab/table01_60_burned75.png", "lab", false);
        addTexture(4082, "/data/pics/lab/cabinet01_60_burned75.png", "lab", false);

        addTexture(4090, "/data/pics/lab/table01_120_burned100.png", "lab", false);
        addTexture(4091, "/data/pics/lab/table01_60_burned100.png", "lab", false);
        addTexture(4092, "/data/pics/lab/cabinet01_60_burned100.png", "lab", false);

        addTexture(4100, "/data/pics/lab/hood_open.png", "lab", false);
        addTexture(4101, "/data/pics/lab/hood_closed.png", "lab", false);

        // signs, 4200 to 4231, then furniture from 4253; 4362 sits far from the rest of its group
        // but still joins the furniture list.
        addTexture(4200, "/data/pics/signs/subject_K033.png", "signs", false);
        addTexture(4201, "/data/pics/signs/subject_K034.png", "signs", false);
        addTexture(4202, "/data/pics/signs/subject_K035.png", "signs", false);
        addTexture(4206, "/data/pics/signs/red_yellow_stripes.png", "signs", false);
        addTexture(4210, "/data/pics/signs/killing_ants.png", "signs", false);
        addTexture(4211, "/data/pics/signs/arrow_up.png", "signs", false);
        addTexture(4212, "/data/pics/signs/arrow_up1.png", "signs", false);
        addTexture(4213, "/data/pics/signs/arrow_to_left.png", "signs", false);
        addTexture(4220, "/data/pics/signs/radioactive_caution.png", "signs", false);
        addTexture(4230, "/data/pics/signs/mines1.png", "signs", false);
        addTexture(4231, "/data/pics/signs/mines2.png", "signs", false);
        addTexture(4253, "/data/pics/furniture/chairOffice01_burned.png", "furniture", false);
        addTexture(4254, "/data/pics/furniture/chairOffice02_burned.png", "furniture", false);
        addTexture(4255, "/data/pics/furniture/chairOffice01.png", "furniture", false);
        addTexture(4256, "/data/pics/furniture/chairOffice02.png", "furniture", false);
        addTexture(4257, "/data/pics/furniture/sofa.png", "furniture", false);
        addTexture(4258, "/data/pics/furniture/bed.png", "furniture", false);
        addTexture(4259, "/data/pics/furniture/lamp.png", "furniture", false);
        addTexture(4261, "/data/pics/furniture/locker.png", "furniture", false);
        addTexture(4262, "/data/pics/furniture/table01.png", "furniture", false);

        addTexture(4263, "/data/pics/furniture/bench.png", "furniture", false);
        addTexture(4264, "/data/pics/furniture/bench_higher.png", "furniture", false);
        addTexture(4265, "/data/pics/furniture/bench_higher_burned.png", "furniture", false);
        addTexture(4266, "/data/pics/furniture/bench_burned.png", "furniture", false);

        addTexture(4270, "/data/pics/furniture/shelf.png", "furniture", false);
        addTexture(4362, "/data/pics/furniture/table01_burned.png", "furniture", false);

        // Cameras and card readers append to the existing machines list rather than opening a new
        // key.
        addTexture(4980, "/data/pics/machines/camera_left.png", "machines", false);
        addTexture(4981, "/data/pics/machines/camera_right.png", "machines", false);
        addTexture(4990, "/data/pics/machines/card_reader_off_blue.png", "machines", false);
        addTexture(4991, "/data/pics/machines/card_reader_on_blue.png", "machines", false);
        addTexture(4992, "/data/pics/machines/card_reader_off_red.png", "machines", false);
        addTexture(4993, "/data/pics/machines/card_reader_on_red.png", "machines", false);
        // aliens, minigames and microscope groups.
        addTexture(5000, "/data/pics/aliens/saucer.png", "aliens", false);
        addTexture(5001, "/data/pics/aliens/saucer_scaffold.png", "aliens", false);
        addTexture(6000, "/data/pics/minigames/tile_00_20x20.png", "minigames", false);
        addTexture(6001, "/data/pics/minigames/tile_01_20x20.png", "minigames", false);
        addTexture(6002, "/data/pics/minigames/tile_02_20x20.png", "minigames", false);
        addTexture(6003, "/data/pics/minigames/tile_03_20x20.png", "minigames", false);
        addTexture(6004, "/data/pics/minigames/tile_04_20x20.png", "minigames", false);
        addTexture(6030, "/data/pics/minigames/brick.png", "minigames", false);
        addTexture(6031, "/data/pics/minigames/brick_hit.png", "minigames", false);
        addTexture(6032, "/data/pics/minigames/brick_box.png", "minigames", false);
        addTexture(6033, "/data/pics/minigames/brick_box_hit.png", "minigames", false);
        addTexture(6034, "/data/pics/minigames/brick_green.png", "minigames", false);
        addTexture(6040, "/data/pics/minigames/arkanoid_player.png", "minigames", false);
        addTexture(6041, "/data/pics/minigames/arkanoid_player_col.png", "minigames", false);
        addTexture(6042, "/data/pics/minigames/arkanoid_player_life.png", "minigames", false);

        addTexture(6500, "/data/pics/microscope/micro_view.png", "microscope", false);

        // 7000 and 7001 close the table with no group; 7001 is the highest texture id.
        addTexture(7000, "/data/pics/effects/light.png", "", false);
        addTexture(7001, "/data/pics/effects/explosion.png", "", false);

        System.out.println("Textures were initalised...");
    }

    /**
     * Decodes a GIF into glyph frames and stores them under the font id, but only if the id is
     * free. The check comes before decoding, so repeating the call for a registered font neither
     * reads the file nor replaces its glyphs. Global.INFO is updated even when nothing is loaded.
     */
    public static void addFont(int index, String path) {
        Global.INFO = "font (" + index + ")";
        if (!fonts.containsKey((short) index)) {
            ArrayList<ImageFrame> font = GIFtoFrames.convertGIFtoImageFrames(FileSystem.getInputStreamFromResource(path));
            fonts.put((short) index, font);
        }
    }

    /**
     * Renders one line of text in the font spriteID into a new ARGB image; empty text returns
     * null. The font must be registered: for an unknown id the first-glyph lookup returns null and
     * reading its width throws.
     */
    public static BufferedImage getGraphicalTextFromSprite(int spriteID, String text, Color col) {
        if (!(text.isEmpty())) {
            // The first glyph (frame 0, the glyph for '!') sets the cell size for the whole
            // string; every other glyph is drawn at the same step whatever its own size.
            BufferedImage firstChar = getActualFrameFromFont(spriteID, 0);
            // Cells overlap by one pixel column: each character advances by the glyph width minus
            // 1. With 8-pixel glyphs, "Hi!" gives a 21-pixel-wide image, with characters drawn at
            // x = 0, 7 and 14.
            int width = firstChar.getWidth() - 1;
            // The width is the cell width times the character count, including characters that
            // draw nothing, so spaces still take a cell. TYPE_INT_ARGB starts fully transparent,
            // so those cells stay empty.
            BufferedImage combined = new BufferedImage(width * text.length(), firstChar.getHeight(), BufferedImage.TYPE_INT_ARGB);
            Graphics g = combined.getGraphics();
            for (int i = 0; i < text.length(); i++) {
                // Narrowing to byte keeps the low 8 bits as a signed value: codes 128 to 255
                // become negative, and codes above 255 wrap, so U+0141 becomes 0x41, the code of
                // 'A'.
                byte c = (byte) text.charAt(i);
                // Codes below 33 (space and control characters) and every code that became
                // negative are skipped, leaving a transparent cell. Otherwise the glyph index is
                // code minus 33: 'H' (72) is frame 39, 'i' (105) is frame 72, and '!' is frame 0.
                if ((c - 33) >= 0) {
                    // getActualFrameFromFont clamps an index past the font's last frame, so a
                    // character beyond the font's range shows the last glyph.
                    BufferedImage charImage = getActualFrameFromFont(spriteID, c - 33);
                    // Each glyph goes through Images.replaceColor with Color.MAGENTA and col
                    // before it is drawn. This happens per character, so n visible characters cost
                    // n calls, even when a glyph repeats.
                    charImage = Images.replaceColor(charImage, Color.MAGENTA, col);
                    g.drawImage(charImage, i * width, 0, null);
                }
            }
            return combined;
        }
        // Empty text yields null rather than an empty image; callers must check before drawing.
        return null;
    }

    /**
     * Like the one-line version, but text of at least maxBreakSize characters is cut into rows of
     * fixed length with no regard for words. Each row holds maxBreakSize + 1 characters and the
     * last holds the rest. With maxBreakSize 10 and 25 characters, the rows are 11, 11 and 3 long,
     * and the image is 11 cells wide and three glyph heights tall.
     */
    public static BufferedImage getGraphicalTextFromSpriteLengthStrict(int spriteID, String text, Color col, int maxBreakSize, boolean centered) {
        if (!(text.isEmpty())) {
            // Strictly shorter text stays on one line. Text exactly maxBreakSize long goes through
            // the splitting path but still comes out as one row, because the end-of-text test
            // closes it first.
            if (text.length() < maxBreakSize) {
                return getGraphicalTextFromSprite(spriteID, text, col);
            } else {
                // Rows collect here in order; lineSize counts characters in the current row and
                // longest keeps the widest row for the canvas.
                ArrayList<String> lines = new ArrayList<>();
                int lineSize = 0;
                int longest = 0;
                String line = "";
                for (int i = 0; i < text.length(); i++) {
                    // The count rises before the test, so a row closes only once it holds more
                    // than maxBreakSize characters. A maxBreakSize of 0 or below therefore gives
                    // one character per row.
                    lineSize++;
                    line += text.charAt(i);
                    // The end-of-text test closes the last, possibly shorter, row; without it
                    // those characters would never reach the list.
                    if (lineSize > maxBreakSize || i == text.length() - 1) {
                        // longest sets the canvas width. With fixed-length rows it equals
                        // maxBreakSize + 1 whenever at least one full row was cut.
                        if (lineSize > longest) {
                            longest = lineSize;
                        }
                        lines.add(line);
                        line = "";
                        lineSize = 0;
                    }
                }
                // The cell size is taken from glyph 0 again, with the same one-pixel overlap as
                // the one-line method, so the canvas and each row image agree on cell width.
                BufferedImage firstChar = getActualFrameFromFont(spriteID, 0);
                int width = firstChar.getWidth() - 1;
                int height = firstChar.getHeight();
                // With 8-pixel glyphs, the 25-character example gives a canvas 77 pixels wide and
                // three glyph heights tall, and its 3-character last row is 21 pixels wide.
                BufferedImage combined = new BufferedImage(width * longest, height * lines.size(), BufferedImage.TYPE_INT_ARGB);
                Graphics g = combined.getGraphics();
                int i = 0;
                for (String l : lines) {
                    // Each row is rendered by the one-line method, so its image is cell width
                    // times row length. A row always gains a character before it can close, so no
                    // row is empty and this call never returns null here.
                    BufferedImage lineImg = getGraphicalTextFromSprite(spriteID, l, col);
                    if (centered) {
                        // A centered line is shifted right by half the spare width, using integer
                        // division. In a 77-pixel image, a 21-pixel line lands at 38 − 10 = 28.
                        // Centered and left-aligned rows both step down by the glyph height.
                        g.drawImage(lineImg, ((width * longest) / 2) - (lineImg.getWidth() / 2), (i * height), null);
                    } else {
                        // Left-aligned rows start at x = 0, so a shorter last row leaves
                        // transparent space on its right.
                        g.drawImage(lineImg, 0, i * height, null);
                    }
                    i++;
                }
                return combined;
            }
        }
        return null;
    }

    /**
     * Shares its name with the one-line version but wraps at spaces: a row ends at the first space
     * after it has grown past minBreakSize characters, or at the end of the text. Words are never
     * split, so a row can run longer than minBreakSize when no space follows, and the space that
     * ended a row stays at its end as a blank cell.
     */
    public static BufferedImage getGraphicalTextFromSprite(int spriteID, String text, Color col, int minBreakSize, boolean centered) {
        if (!(text.isEmpty())) {
            // Text shorter than minBreakSize is drawn on one line; anything longer takes the
            // wrapping path even if it then yields only one row.
            if (text.length() < minBreakSize) {
                return getGraphicalTextFromSprite(spriteID, text, col);
            } else {
                ArrayList<String> lines = new ArrayList<>();
                int lineSize = 0;
                int longest = 0;
                String line = "";
                for (int i = 0; i < text.length(); i++) {
                    lineSize++;
                    line += text.charAt(i);
                    // For "open the red door" with minBreakSize 5, the first space arrives at 5
                    // characters, not more than 5, so the row goes on. The next space closes "open
                    // the " at 9. The rest has no space once past 5 characters, so the end of the
                    // text closes "red door" at 8. The canvas is 9 cells wide and two rows tall.
                    if ((lineSize > minBreakSize && text.charAt(i) == ' ') || i == text.length() - 1) {
                        // The trailing space counts towards longest, so the canvas includes a
                        // blank cell for it, and a centred row's width includes that cell too.
                        if (lineSize > longest) {
                            longest = lineSize;
                        }
                        lines.add(line);
                        line = "";
                        lineSize = 0;
                    }
                }
                // Cell width and height come from glyph 0, exactly as in the strict overload.
                BufferedImage firstChar = getActualFrameFromFont(spriteID, 0);
                int width = firstChar.getWidth() - 1;
                int height = firstChar.getHeight();
                BufferedImage combined = new BufferedImage(width * longest, height * lines.size(), BufferedImage.TYPE_INT_ARGB);
                Graphics g = combined.getGraphics();
                int i = 0;
                for (String l : lines) {
                    // Every row holds at least one character, so the one-line call never returns
                    // null here.
                    BufferedImage lineImg = getGraphicalTextFromSprite(spriteID, l, col);
                    if (centered) {
                        // Placement matches the strict overload. Centered rows are shifted by half
                        // the spare width; centered and left-aligned rows both step by the glyph
                        // height.
                        g.drawImage(lineImg, ((width * longest) / 2) - (lineImg.getWidth() / 2), (i * height), null);
                    } else {
                        // Left-aligned rows start at x = 0; shorter rows leave transparent space
                        // to their right.
                        g.drawImage(lineImg, 0, i * height, null);
                    }
                    i++;
                }
                return combined;
            }
        }
        return null;
    }

    /**
     * Returns the stored label, or "" both for unregistered ids and for ids registered with an
     * empty label. For example, 2314 gives "turret" and -201 gives "".
     */
    public static String getSpriteType(int spriteID) {
        Short id = (short) spriteID;
        if (spriteTypes.containsKey(id)) {
            return spriteTypes.get(id);
        }
        return "";
    }

    /**
     * Returns the glyph image at pos, clamping a pos past the end to the last frame; null when the
     * font id is unknown or has no frames. Only the upper end is clamped, so pos must be 0 or
     * more. getGraphicalTextFromSprite meets this by skipping codes below 33.
     */
    public static BufferedImage getActualFrameFromFont(int spriteID, int pos) {
        Short id = (short) spriteID;
        BufferedImage img;
        if (fonts.containsKey(id)) {
            ArrayList<ImageFrame> frames = fonts.get(id);
            if (frames.size() > 0) {
                if (pos > frames.size() - 1) {
                    pos = frames.size() - 1;
                }
                img = frames.get(pos).getImage();
                return img;
            }
        }
        return null;
    }

    /**
     * For callers that already hold a frame list. It clamps pos at the upper end the same way and
     * returns null for an empty list; with six frames, pos 9 returns frame 5. pos must not be
     * negative.
     */
    public static BufferedImage getActualFrameFromSprite(ArrayList<ImageFrame> sprite, int pos) {
        if (sprite.size() > 0) {
            if (pos > sprite.size() - 1) {
                pos = sprite.size() - 1;
            }
            return sprite.get(pos).getImage();
        }
        return null;
    }

    /**
     * Decodes the whole GIF before checking the map, so even a duplicate id costs a full decode. A
     * duplicate's frames are returned but not stored, and the first list stays. addSprite records
     * the size of whatever comes back, so after a duplicate the stored length belongs to the
     * second file while the stored frames belong to the first.
     */
    private static ArrayList<ImageFrame> loadSprite(int index, String path) {
        ArrayList<ImageFrame> sprite = GIFtoFrames.convertGIFtoImageFrames(FileSystem.getInputStreamFromResource(path));
        if (!sprites.containsKey((short) index)) {
            sprites.put((short) index, sprite);
        } else {
            System.out.println("Sprite index duplicate!!! -> " + index);
        }
        return sprite;
    }

    /**
     * The eager branch decodes the GIF now and records its frame count. The lazy branch, taken
     * when onDemand is true or Global.ALL_TEXTURES_ONDEMAND is set, stores the path and opens the
     * GIF only to count its images, so the resource is still read at registration, just not
     * decoded. The label is stored only if it is not empty.
     */
    public static void addSprite(int index, String path, String type, boolean onDemand) {
        if (!(onDemand) && !(Global.ALL_TEXTURES_ONDEMAND)) {
            // Global.INFO changes only on the eager branch, so lazy registrations leave the
            // previous label showing.
            Global.INFO = "sprite (" + index + ")";
            spriteLengths.put((short) index, loadSprite(index, path).size());
        } else {
            onDemandSpritePaths.put((short) index, path);
            // The count comes from GIFtoFrames.getImageImageCountFromGIF, which lets
            // getSpriteLength report a length before any frame of this sprite exists in memory.
            spriteLengths.put((short) index, GIFtoFrames.getImageImageCountFromGIF(FileSystem.getInputStreamFromResource(path)));
        }
        if (!(type.isEmpty())) {
            spriteTypes.put((short) index, type);
        }
    }

    /**
     * Returns the frame count recorded at registration. Id 0 returns 0 at once, with no lookup and
     * no message; initSprites registers nothing at 0. An unknown id prints a message and also
     * returns 0, so the caller sees the same value in both cases.
     */
    public static int getSpriteLength(int spriteID) {
        Short id = (short) spriteID;
        // id is a Short, so the comparison unboxes it; the return widens that same zero to int.
        if (id == 0) {
            return id;
        } else if (spriteLengths.containsKey(id)) {
            return spriteLengths.get(id);
        } else {
            System.out.println("getSpriteLength - sprite not exists -> " + id);
            return 0;
        }
    }

    /**
     * Looks in the decoded sprites first, then loads lazily if a path is on file, then clamps pos.
     * It returns null only when the id is in neither map. Once loaded, an on-demand sprite takes
     * the first branch until cleanOnDemandSprites evicts it; its next request then decodes and
     * logs it again.
     */
    public static BufferedImage getActualFrameFromSprite(int spriteID, int pos) {
        Short id = (short) spriteID;
        ArrayList<ImageFrame> frames = null;
        if (sprites.containsKey(id)) {
            frames = sprites.get(id);
        } else if (onDemandSpritePaths.containsKey(id)) {
            // The id is logged before loadSprite runs, so cleanOnDemandSprites finds it even
            // though the load happens afterwards.
            onDemandSprites.add(id);
            System.out.println("getActualFrameFromSprite - adding sprite on demand -> " + id);
            frames = loadSprite(id, onDemandSpritePaths.get(id));
        }

        if (frames != null) {
            // A counter past the last frame holds on it: with 10 frames, pos 12 returns frame 9.
            // Unlike the list overload there is no empty check here; a sprite with no frames makes
            // pos -1 and ArrayList.get throws, as does a negative pos.
            if (pos > frames.size() - 1) {
                pos = frames.size() - 1;
            }
            return frames.get(pos).getImage();
        }
        return null;
    }

    /**
     * The eager branch loads the image now; the lazy branch stores only the path and does not
     * touch the file. Either way the id joins its group, so textureGroups lists lazy textures that
     * have not been read yet, and also textures whose image failed to load.
     */
    private static void addTexture(int index, String path, String groupName, boolean onDemand) {
        if (!(onDemand) && !(Global.ALL_TEXTURES_ONDEMAND)) {
            Global.INFO = "texture (" + index + ")";
            loadTexture(index, path);
        } else {
            onDemandTexPaths.put((short) index, path);
        }
        if (!(groupName.isEmpty())) {
            // add texture id to group
            if (textureGroups.containsKey(groupName)) {
                // An existing group gets the id appended at its end, which is how later calls such
                // as the barrels at 800 extend "crates".
                textureGroups.get(groupName).add((short) index);
            } else {
                // The first id seen for a name creates its list, and the LinkedHashMap places the
                // new key after all earlier ones.
                ArrayList<Short> names = new ArrayList<>();
                names.add((short) index);
                textureGroups.put(groupName, names);
            }
        }
    }

    /**
     * Reads the file with FileSystem.tryToGetImage and passes the result through
     * Images.toCompatibleImage. A null result is not stored, and a non-null one is stored only if
     * the id is free. On a duplicate the new image is still returned, so the caller receives an
     * image that is not the one cached.
     */
    private static BufferedImage loadTexture(int index, String path) {
        BufferedImage texture = null;
        texture = Images.toCompatibleImage(FileSystem.tryToGetImage(path));
        if (texture != null) {
            if (!textures.containsKey((short) index)) {
                textures.put((short) index, texture);
            } else {
                System.out.println("Texture index duplicate!!! -> " + index);
            }
        }
        return texture;
    }

    /**
     * Returns the cached image, or loads an on-demand texture from its stored path, or prints a
     * message and returns null. Each on-demand load is logged in onDemandTextures; a failed load
     * returns null and is logged again on the next attempt, because nothing gets cached.
     */
    public static BufferedImage getTexture(int index) {
        Short id = (short) index;
        if (textures.containsKey(id)) {
            return textures.get(id);
        } else if (onDemandTexPaths.containsKey(id)) {
            onDemandTextures.add(id);
            System.out.println("adding texture on demand -> " + id);
            return loadTexture(id, onDemandTexPaths.get(id));
        } else {
            System.out.println("getTexture - texture not exists -> " + id);
            return null;
        }
    }

    /**
     * Removes every lazily loaded texture from the cache and calls BufferedImage.flush on it.
     * Removal does not reach copies callers still hold from getTexture. The stored paths remain,
     * so the next getTexture call for such an id loads it again. Eagerly loaded textures never
     * enter the list and survive every clean.
     */
    private static void cleanOnDemandTextures() {
        System.out.println("Clean On Demand Textures... " + onDemandTextures.size());
        // The loop unboxes each Short to short, and containsKey boxes it back, so the lookup key
        // equals the logged one.
        for (short id : onDemandTextures) {
            if (textures.containsKey(id)) {
                BufferedImage bi = textures.get(id);
                textures.remove(id);
                bi.flush();
            } else {
                // Ids logged more than once after failed loads, or already removed earlier in this
                // loop, end up here.
                System.out.println("cleanOnDemandTextures - texture not exists -> " + id);
            }
        }
        // Clearing the list makes the next clean start from textures loaded after this point.
        onDemandTextures.clear();
    }

    /**
     * Same as the texture clean, but for frame lists: each lazily loaded sprite is removed from
     * the map and every one of its frames is flushed. spriteLengths and the stored paths are left
     * as they are.
     */
    private static void cleanOnDemandSprites() {
        System.out.println("Clean On Demand Sprites..." + onDemandSprites.size());
        for (Short id : onDemandSprites) {
            // The containsKey check guards against an id that is not in the map, which would
            // otherwise give a null frame list to the loop below.
            if (sprites.containsKey(id)) {
                ArrayList<ImageFrame> frames = sprites.get(id);
                sprites.remove(id);
                // ImageFrame.flush runs on every frame of the removed list, not only the first.
                for (ImageFrame frame : frames) {
                    frame.flush();
                }
            } else {
                System.out.println("cleanOnDemandSprites - sprite not exists -> " + id);
            }
        }
        // Emptied so that only sprites loaded after this clean are evicted next time.
        onDemandSprites.clear();
    }

    /**
     * Public entry to both cleans: textures first, then sprites. Fonts and eagerly loaded entries
     * are untouched.
     */
    public static void cleanOnDemandGraphics() {
        cleanOnDemandTextures();
        cleanOnDemandSprites();
    }

    /**
     * Scans the groups in insertion order and returns the first whose list contains id, or "" when
     * none does. For example, 601 gives "trees", 1880 gives "black", and -1 gives "". The cost
     * grows with the total number of grouped ids, and every call prints the id.
     */
    public static String getGroupByTextID(short id) {
        System.out.println("getGroupByTextID: " + id);
        for (String key : textureGroups.keySet()) {
            ArrayList<Short> ids = textureGroups.get(key);
            // The short argument is boxed, so contains compares by Short.equals, that is by value.
            if (ids.contains(id)) {
                return key;
            }
        }
        return "";
    }
}
