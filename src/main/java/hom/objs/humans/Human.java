/*
 * Defines a game character that the world updates once per tick through run(): input or AI code
 * sets intent flags (left, right, up, down, primaryFire, secondaryFire), and run() turns them into
 * walking, jumping, small hops, firing and animation steps. Crouching and standing resize the
 * collision box around a fixed edge and move the object in the block map. AI helpers scan randomly
 * chosen view rays for objects in groups listed in enemyGroupID, check a clear block line with
 * isAttackPossible, and fire. Damage goes through damageByPart and processDamage, which set the
 * headShot, legsShot and explode flags that bloodyDeath reads after death. Script lines and skill
 * lines are parsed by processScriptLine and applySkill.
 */
package hom.objs.humans;

import hom.Block;
import hom.Global;
import hom.Ground;
import hom.Guns;
import hom.Inventory;
import hom.LAN.events.DrawObj;
import hom.LAN.events.DrawObjAnimated;
import hom.LAN.events.DrawObjAnimatedArmed;
import hom.Obj;
import hom.Player;
import hom.Sounds;
import hom.Textures;
import hom.Trigonometry;
import hom.Weapons;
import hom.objs.projectile.BloodyFlesh;
import hom.skills.AssembledSkills;
import hom.skills.Skill;
import hom.skills.SkillArmor;
import hom.skills.SkillBleeding;
import hom.skills.SkillCorode;
import hom.skills.SkillDefrost;
import hom.skills.SkillDie;
import hom.skills.SkillDielectric;
import hom.skills.SkillDrunk;
import hom.skills.SkillForceField;
import hom.skills.SkillHeadCrab;
import hom.skills.SkillHold;
import hom.skills.SkillImmortality;
import hom.skills.SkillImmortalityGod;
import hom.skills.SkillInfection;
import hom.skills.SkillInvisible;
import hom.skills.SkillPheromone;
import hom.skills.SkillRadiate;
import hom.skills.SkillRegeneration;
import hom.skills.SkillShine;
import hom.skills.SkillShock;
import hom.skills.SkillStop;
import hom.skills.SkillTalk;
import hom.skills.SkillThrow;
import hom.skills.SkillTransform;
import hom.skills.SkillWater;
import hom.skills.SkillWet;

import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;

public class Human extends Obj {

    /**
     * Created with this human as owner; setWeapons replaces it and moves ownership to this object,
     * so the gun always fires for the current holder.
     */
    public Weapons weapons = new Weapons(this);
    /**
     * Set when a request to stand is blocked by solid blocks above; while it stays true, run()
     * calls stopDown every tick to retry standing until there is room.
     */
    boolean tryToUp = false;
    /**
     * walkSpeed, jumpAcceleration and jumpLength are overwritten by modifyMoving at the start of
     * every run(), so the values here only matter before the first tick.
     */
    public short walkSpeed = 7;
    public short jumpAcceleration = -7;
    public short jumpLength = 10;
    /**
     * obtainedDamage is the energy lost since lastEnergy was last sampled; run() refreshes that
     * sample only when cycle passes 2, so cycle counts 0,1,2,3 and the sample is taken on every
     * fourth tick.
     */
    int lastEnergy;  //Hit detection
    int obtainedDamage = 0; //Hit detection
    byte cycle = 0; //Hit detection
    public int animID = 1; //ID animacji postaci
    public int animProgress = 0;
    /**
     * Recomputed in runAnimationProgress from the sprite length of animID, so a value passed to
     * setMaxAnimProgress only lasts until the next animation step.
     */
    private int maxAnimProgress = 0;
    public boolean animatioIncrease = true;
    public boolean animLoop = true;
    Inventory inventory;
    public boolean up = false; //Do góry
    public boolean down = false; //Skurczony
    public boolean left = false;
    public boolean right = false;
    public boolean jump = false;
    public boolean smallJump = false;
    public boolean disableJump = false;
    public boolean primaryFire = false;
    public boolean secondaryFire = false;
    /**
     * Offsets of view targets around the human, relative to a block centre; built lazily by
     * initViewPoints on the first screenForTarget call and then reused.
     */
    public ArrayList<Point> viewPoints = null; //Punkty do zobaczenia
    public Obj targetObj = null; //Cel do zabicia
    public int viewRange = 800; //Zasięg widzenia
    public int attackRange = 500; //Zasięg ataków
    /**
     * Lower bound on target distance: tryToAttack fires only when the distance lies strictly
     * between this value and attackRange.
     */
    public int attackRangeTreshold = 0;
    int score = 0;
    int shots = 0;
    /**
     * Written by the moveDelay script line and by the help methods, which set 50 to 70 after
     * sending the human aside.
     */
    int moveDelay = 40; //Czas dla jakiego obiekt staje w miejscu, dla Technitian i Scientist
    Point targetPos; //Pozycja docelowa obiektu
    /**
     * Flipped by goToTargetPos when the way is blocked, so it points away from the obstacle that
     * stopped the walk.
     */
    boolean goLeft = (Math.random() < 0.5); //Wylosuj czy idzie w lewo
    /**
     * Group IDs are stored as bytes; addGroupToEnemyList casts its int argument, so IDs outside
     * -128..127 wrap around. An empty set means tryToSetTarget never picks a target.
     */
    public HashSet<Byte> enemyGroupID = new HashSet<Byte>(); //Set z groupID drużyn przeciwnych
    public boolean headShot = false;
    public boolean legsShot = false;
    public boolean explode = false;

    /**
     * Starts at full energy (100) with a standing box of 34 by 98 and the default skills from the
     * script lines; targetPos starts at the spawn point so walking AI has no offset until
     * something changes it.
     */
    public Human(Point pos) {
        super(pos);
        inventory = new Inventory(this);
        maxEnergy = 100;
        energy = maxEnergy;
        lastEnergy = energy;
        decay = 90;
        living = true;
        applyScript("skill bleeding");
        applyScript("skill resistFire 100 50");
        applyScript("skill resistFreeze 50 50");
        applyScript("skill resistShock 10 10");
        this.width = 34;
        this.height = 98;
        targetPos = new Point(pos.x, pos.y);
    }

    /**
     * Picks the death effect in priority order: a frozen body shatters first, then an explosion,
     * then burning, then a head shot. Ten chunks are spawned for freeze and explosion (four at
     * chest height, six at the centre) and four for a head shot. The flags survive until here only
     * when the hit that set them left energy at or below zero, because run() clears them on every
     * tick while energy is positive.
     */
    public void bloodyDeath() {
        if (!skills.containsKey("freeze")) {
            if (explode) {
                //Generowanie krwi przy wybuchu
                Player.setSoundEffect(position, 1500, id, Sounds.EXPLOSION_HEAD, true);
                BloodyFlesh p;
                for (int i = 0; i < 4; i++) {
                    p = new BloodyFlesh(new Point(position.x, position.y - box.height / 2));
                    // The launch angle is drawn from 90 to 450, a span 360 wide, so chunks scatter
                    // in every direction.
                    p.setProjectile(5, 15, Trigonometry.randInt(90, 450), originID, playerID, getGroupID());
                    Global.WORLD.addObject(p);
                }
                for (int i = 0; i < 6; i++) {
                    p = new BloodyFlesh(new Point(position.x, position.y));
                    p.setProjectile(5, 15, Trigonometry.randInt(90, 450), originID, playerID, getGroupID());
                    Global.WORLD.addObject(p);
                }
                // Cleared so a later call does not spawn the flesh again; animID is then held at
                // the exploded body.
                explode = false;
                animID = 410; //Przepełnione krwią ciało

            } else if (skills.containsKey("burn")) {
                if (down) {
                    animID = 401; //Zwęglone zwłoki
                } else {
                    animID = 400; //Zwęglony na popiół
                }
            } else if (headShot) {
                //Generowanie krwi przy headShot
                Player.setSoundEffect(position, 1500, id, Sounds.EXPLOSION_HEAD, true);
                BloodyFlesh p;
                for (int i = 0; i < 4; i++) {
                    // Head shot chunks start half a box width right of the centre and a half
                    // height up, with angles limited to 180..360.
                    p = new BloodyFlesh(new Point(position.x + box.width / 2, position.y - box.height / 2));
                    p.setProjectile(5, 15, Trigonometry.randInt(180, 360), originID, playerID, getGroupID());
                    Global.WORLD.addObject(p);
                }
                headShot = false;
            }
        } else {
            Player.setSoundEffect(position, 1500, id, Sounds.JAR_DIE, true);
            // Each frozen chunk loses its default skills and gets this same freeze skill object,
            // so the fragments stay frozen; the 1..5 arguments launch them more weakly than the
            // 5..15 of a normal explosion.
            Skill freeze = skills.get("freeze");
            BloodyFlesh p;
            for (int i = 0; i < 4; i++) {
                p = new BloodyFlesh(new Point(position.x, position.y - box.height / 2));
                p.skills.clear();
                p.addSkill(freeze);
                p.setProjectile(1, 5, Trigonometry.randInt(90, 450), originID, playerID, getGroupID());
                Global.WORLD.addObject(p);
            }
            for (int i = 0; i < 6; i++) {
                p = new BloodyFlesh(new Point(position.x, position.y));
                p.skills.clear();
                p.addSkill(freeze);
                p.setProjectile(1, 5, Trigonometry.randInt(90, 450), originID, playerID, getGroupID());
                Global.WORLD.addObject(p);
            }
            animID = 411;
            explode = false;
        }
    }

    @Override
    public Obj getTargetObj() {
        return targetObj;
    }

    @Override
    public int getAccelerationDamageTreshold() {
        return 13; //Największa prędkość bez obrażeń
    }

    @Override
    public void die() {
        // Corpses decay only in multiplayer with enemy respawn on; otherwise they stay in the
        // world.
        decayOn = (!Global.SINGLEPLAYER && Global.MUTIPLAYER_RESPAWN_ENEMIES); //tryb multiplayer
        // Bleeding is removed so a dead body stops producing blood effects.
        if (skills.containsKey("bleeding")) {
            skills.remove("bleeding");
        }
        // In single player, the screen hit effect plays only when the dying human is the body the
        // player controls; this runs before super.die() so the effect is queued while the state is
        // still alive.
        if (Global.SINGLEPLAYER && playerID > -1) {
            Player p = Global.WORLD.getPlayerByID(playerID);
            if (p.PLAYER.equals(this)) //Poświata na ekranie po śmierci
            {
                p.addScript("effect hit 0 50");
            }
        }
        super.die();
    }

    public void getItemAfterDie() {
    }

    /**
     * screenForTarget may pick or drop a target first; then the target point is copied from the
     * target's position and a shot is made only if the distance fits the range window and the
     * block line is clear. isAttackPossible clears targetObj when the line is blocked, so the next
     * call searches again.
     */
    public void tryToAttack(boolean ignoreFriends) {
        screenForTarget();
        if (targetObj != null && !targetObj.dead) {
            target = new Point(targetObj.position.x, targetObj.position.y);
            int dist = Trigonometry.twoPointDistance(position, targetObj.position);
            if (dist < attackRange && dist > attackRangeTreshold //targeting
                && isAttackPossible(position, target, ignoreFriends)) {
                enemyShot(dist);
            }
        }
    }

    @Override
    public boolean isTangible() {
        if (dead) {
            return false;
        }
        return true;
    }

    @Override
    public int getObjScore() {
        return score;
    }

    @Override
    public int getTimeToRespawn() {
        return 2000;
    }

    @Override
    public void setObjScore(int newScore) {
        score = newScore;
    }

    @Override
    public void setDeafaultWeapon() {
        Weapons w = getWeapons();
        if (w != null) {
            w.tryToSetTheFirstGun();
        }
    }

    /**
     * Walks the given blocks and takes the first visible, living object of an enemy group, calling
     * enemyFound before storing it. Blocks come from a HashSet, whose iteration order is
     * unspecified, so when several enemies are in view the chosen one is arbitrary.
     */
    public void tryToSetTarget(HashSet<Block> viewedBlocks) {
        if (!enemyGroupID.isEmpty()) {
            for (Block b : viewedBlocks) {
                if (b.getObjsSize() > 0) {
                    for (Obj o : b.getObjs()) {
                        if (o != this && !o.dead && !o.invisible && isObjEnemy(o)) {
                            enemyFound();
                            targetObj = o;
                            return;
                        }
                    }
                }
            }
        }
    }

    public void enemyFound() {
    }

    /**
     * Water takes priority over fall damage, so a painful fall into water still plays the water
     * sound.
     */
    @Override
    public void fallDown(boolean withDamage) {
        if (skills.containsKey("water")) {
            Player.setSoundEffect(position, 500, id, Sounds.HUMAN_FALL_WATER, false);
        } else if (withDamage) {
            Player.setSoundEffect(position, 500, id, Sounds.HUMAN_FALL_PAIN, false);
        } else {
            Player.setSoundEffect(position, 500, id, Sounds.HUMAN_FALL, false);
        }
    }

    /**
     * Called by run() for each walking tick that met no collision, so step sounds follow actual
     * movement.
     */
    public void goStep() {
        if (skills.containsKey("water")) {
            Player.setSoundEffect(position, 500, id, Sounds.HUMAN_STEP_WATER, false);
        } else {
            Player.setSoundEffect(position, 500, id, Sounds.HUMAN_STEP, false);
        }
    }

    @Override
    public void collisionEffect(Obj collidingObj) {
        // The blood effect is applied to the other object, not to this human.
        collidingObj.applyScript("skill effectBlood 3 1 1"); //Krew w miejscu zderzenia z obiektem...
    }

    @Override
    public boolean downPosition() {
        return down;
    }

    /**
     * One random roll per shot: values above 170 use secondary fire, the rest primary. After more
     * than 10/DIFFICULTY shots the target is dropped and must be found again; with DIFFICULTY 1
     * that is after the 11th shot, with 2 after the 6th, and with 3 the limit truncates from 3.33
     * to 3.
     */
    public void enemyShot(int dist) {
        if (!paralyzed) {
            int chanceToShot = Trigonometry.randInt(0, 200);
            if (chanceToShot > 170) {
                shotSecondary();
            } else {
                shotPrimary();
            }
            shots++;
            if (shots > (int) (10.0F * (1.0F / Global.DIFFICULTY))) {
                shots = 0;
                targetObj = null;
            }
        }
    }

    /**
     * Walks the grid from the shooter's block to the target's block one block at a time, each step
     * moving along x or y as chosen by the running error term, so n = 1 + dx + dy blocks are
     * visited including both ends. Example: target 3 blocks right and 1 down gives dx=3, dy=1,
     * error=2; steps go x, y, x, x and visit (0,0),(1,0),(1,1),(2,1),(3,1). A missing or solid
     * block, a solid object other than the target, or (unless ignoreFriends) another object with
     * the same group and playerID blocks the line; every failure also clears targetObj.
     */
    @Override
    public boolean isAttackPossible(Point start, Point end, boolean ignoreFriends) {
        start = Ground.positionToBlockCentre(start);
        end = Ground.positionToBlockCentre(end);
        int dx = Math.abs(end.x - start.x) / Ground.blockSize;
        int dy = Math.abs(end.y - start.y) / Ground.blockSize;
        int x = start.x;
        int y = start.y;
        int n = 1 + dx + dy;
        int x_inc = (end.x > start.x) ? Ground.blockSize : -Ground.blockSize;
        int y_inc = (end.y > start.y) ? Ground.blockSize : -Ground.blockSize;
        // When the points share a column, dx is 0 so error stays at or below zero and only y steps
        // are taken; when they share a row, dy is 0 so error stays positive and only x steps are
        // taken.
        int error = dx - dy;
        dx *= 2;
        dy *= 2;
        Block bl;
        for (; n > 0; --n) {
            bl = Global.WORLD.ground.getBlockByPos(new Point(x, y));
            if (bl == null || bl.isSolid()) {
                targetObj = null;
                return false;
            } else if (bl.getObjsSize() > 0) {
                for (Obj o : bl.getObjs()) {
                    if (!o.equals(targetObj) && o.isSolid()) {
                        targetObj = null;
                        return false;
                    }
                    if (!ignoreFriends && !o.equals(this)
                        && o.getGroupID() == this.getGroupID() && o.playerID == this.playerID) {
                        targetObj = null;
                        return false;
                    }
                }
            }
            if (error > 0) {
                x += x_inc;
                error -= dy;
            } else {
                y += y_inc;
                error += dx;
            }
        }
        return true;
    }

    /**
     * Collects every block position in an ellipse of the given radius on both axes around the
     * current position and stores each as an offset from the block centre. The offsets are later
     * added to whatever position the human has, so the view shape moves with it.
     */
    public void initViewPoints(int range) {
        Point pos = Ground.positionToBlockCentre(position);
        viewPoints = new ArrayList<Point>();
        HashSet<Point> ellipse = Ground.getEllipseBlocksPositions(position, range, range);

        for (Point p : ellipse) {
            viewPoints.add(new Point(p.x - pos.x, p.y - pos.y));
        }
    }

    /**
     * Drops a target that turned invisible, died or joined this human's group. With no target, one
     * random view point is chosen per call and a thick ray to it is scanned, so the surroundings
     * are sampled over many ticks rather than all at once.
     */
    public void screenForTarget() {
        if (viewPoints == null) {
            initViewPoints(viewRange);
        }
        if (targetObj != null && (targetObj.invisible || targetObj.dead || targetObj.getGroupID() == this.getGroupID())) {
            targetObj = null;
        }
        if (targetObj == null && viewPoints != null && viewPoints.size() > 0) {
            Point p = viewPoints.get(Trigonometry.randInt(0, viewPoints.size() - 1));
            HashSet<Block> rayBlocks = Global.WORLD.ground.getRayBlocksThick(position,
                                                                             new Point(p.x + position.x, p.y + position.y), new HashSet<Block>(), false);
            tryToSetTarget(rayBlocks);
        }
    }

    @Override
    public void clearWeapons() {
        weapons.clear();
    }

    /**
     * Only sets the flag; run() fires every tick while it stays set, and only when a player with
     * this playerID exists.
     */
    @Override
    public void firePrimary() {
        if (!paralyzed) {
            primaryFire = true;
        }
    }

    /**
     * Releasing fire ends any throw, charge or hit skill in progress, which is what releases a
     * charged throw.
     */
    @Override
    public void stopPrimaryFire() {
        this.primaryFire = false;
        if (skills.containsKey("throw")) {
            skills.get("throw").terminateSkill();
        }
        if (skills.containsKey("charge")) {
            skills.get("charge").terminateSkill();
        }
        if (skills.containsKey("hit")) {
            skills.get("hit").terminateSkill();
        }
    }

    @Override
    public void fireSecondary() {
        if (!paralyzed) {
            secondaryFire = true;
        }
    }

    /**
     * Same release behaviour as stopPrimaryFire, so either button ends throw, charge and hit
     * skills.
     */
    @Override
    public void stopSecondaryFire() {
        secondaryFire = false;
        if (skills.containsKey("throw")) {
            skills.get("throw").terminateSkill();
        }
        if (skills.containsKey("charge")) {
            skills.get("charge").terminateSkill();
        }
        if (skills.containsKey("hit")) {
            skills.get("hit").terminateSkill();
        }
    }

    @Override
    public void goLeft() {
        left = true;
    }

    @Override
    public void goRight() {
        right = true;
    }

    /**
     * Without antigravity this only sets up for run() to start a jump. With antigravity, up
     * crouches instead: the box shrinks from 98 to 58 and the centre moves 20 up, which keeps the
     * top edge fixed (old top y-49, new top y-20-29).
     */
    @Override
    public void goUp() {
        if (!down && !dead && !paralyzed
            && !Global.PAUSE) {
            if (skills.containsKey("antigravity")) {
                Rectangle oldBox = new Rectangle(position.x - width / 2, position.y - height / 2, width, height);
                height = 58;
                down = true;
                newPosition = new Point(newPosition.x, newPosition.y - 20);
                position = new Point(newPosition.x, newPosition.y);
                box = new Rectangle(newPosition.x - width / 2, newPosition.y - height / 2, width, height);
                // The block map is updated from the old box to the new one, so the old box has to
                // be captured before height and position change.
                updateObjInBlockMap(oldBox, this.box);
                runAnimationProgress();
            } else {
                up = true;
            }
        }
    }

    @Override
    public boolean stopLeft() {
        left = false;
        return true;
    }

    @Override
    public boolean stopRight() {
        right = false;
        return true;
    }

    /**
     * With antigravity, this stands back up by moving the centre 20 down; the standing box at that
     * spot is tested first and a collision leaves the human crouched with tryToUp set. Returns
     * true when the request is accepted (alive, not paralyzed, not paused), false otherwise.
     */
    @Override
    public boolean stopUp() {
        if (!dead && !paralyzed
            && !Global.PAUSE) {
            if (skills.containsKey("antigravity")) {
                ArrayList<Block> solidBlocks = this.testResize(new Rectangle(newPosition.x - width / 2, newPosition.y + 20 - 49, width, 98));
                if (solidBlocks.size() > 0) {
                    tryToUp = true;
                } else {
                    Rectangle oldBox = new Rectangle(position.x - width / 2, position.y - height / 2, width, height);
                    tryToUp = false;
                    down = false;
                    height = 98;
                    newPosition = new Point(newPosition.x, newPosition.y + 20);
                    position = new Point(newPosition.x, newPosition.y);
                    box = new Rectangle(newPosition.x - width / 2, newPosition.y - height / 2, width, height);
                    updateObjInBlockMap(oldBox, this.box);
                    runAnimationProgress();
                }
            } else {
                up = false;
            }
            return true;
        }
        return false;
    }

    /**
     * Also called by run() for retries while tryToUp is set.
     */
    @Override
    public boolean stopDown() {
        if (!dead && !paralyzed
            && !Global.PAUSE) {
            this.setUp();
            return true;
        }
        return false;
    }

    /**
     * Only acts from standing, so repeated calls do not shrink the box twice.
     */
    @Override
    public void goDown() {
        if (!down && !dead && !paralyzed
            && !Global.PAUSE) {
            this.setDown();
        }
    }

    /**
     * Without antigravity, tests the full 98-high box with its centre 20 higher before standing;
     * if any solid block is found, tryToUp stays set and run() retries. Example: crouched centre
     * y=120 tests a standing box spanning 51..149 and, if free, stands with centre 100. With
     * antigravity, releasing down only clears up, because there crouching is driven by the up
     * flag.
     */
    private void setUp() {
        if (skills.containsKey("antigravity")) {
            this.up = false;
        } else {
            ArrayList<Block> solidBlocks = this.testResize(new Rectangle(newPosition.x - width / 2, newPosition.y - 20 - 49, width, 98));
            if (solidBlocks.size() > 0) {
                tryToUp = true;
            } else {
                Rectangle oldBox = new Rectangle(position.x - width / 2, position.y - height / 2, width, height);
                tryToUp = false;
                down = false;
                height = 98;
                newPosition = new Point(newPosition.x, newPosition.y - 20);
                position = new Point(newPosition.x, newPosition.y);
                box = new Rectangle(newPosition.x - width / 2, newPosition.y - height / 2, width, height);
                updateObjInBlockMap(oldBox, this.box);
                runAnimationProgress();
            }
        }
    }

    /**
     * Without antigravity, shrinks to 58 high with the centre 20 lower, keeping the feet fixed
     * (bottom stays at y+49). With antigravity, the roles swap and down sets up, which run()
     * treats as a jump request.
     */
    private void setDown() {
        if (this.skills.containsKey("antigravity")) {
            this.up = true;
        } else {
            Rectangle oldBox = new Rectangle(position.x - width / 2, position.y - height / 2, width, height);
            height = 58;
            down = true;
            newPosition = new Point(newPosition.x, newPosition.y + 20);
            position = new Point(newPosition.x, newPosition.y);
            box = new Rectangle(newPosition.x - width / 2, newPosition.y - height / 2, width, height);
            updateObjInBlockMap(oldBox, this.box);
            runAnimationProgress();
        }
    }

    /**
     * updateCurrentGun runs first so the drawn gun matches the current weapon; a body with no
     * energy is drawn without a gun.
     */
    @Override
    public DrawObj getDrawEvent() {
        weapons.updateCurrentGun();
        if (energy > 0) {
            return new DrawObjAnimatedArmed(position.x, position.y, animID, animProgress, getSkills(), weapons.getDrawCurrentGun());
        } else {
            return new DrawObjAnimated(position.x, position.y, animID, animProgress, getSkills());
        }
    }

    /**
     * Does nothing in this class; runAnimationProgress calls it every step, so here animID changes
     * only through setAnimID or bloodyDeath.
     */
    public void setAnimationID() {
    }

    /**
     * The checks run in this order so the slow case comes last and wins: a human in mode 2 holding
     * a heavy weapon or crouching gets 4, -5, 10 rather than 7, -7, 10.
     */
    public void modifyMoving() {
        if (mode >= 2) { //Panic or Attack
            walkSpeed = 7;
            jumpAcceleration = -7;
            jumpLength = 10;
        }
        if (mode == 1) { //Idle
            walkSpeed = 7;
            jumpAcceleration = -6;
            jumpLength = 10;
        }
        if (mode == 0 || weapons.isCurrentWeaponHeavy() || down) { //Sleep or heavy weapon
            walkSpeed = 4;
            jumpAcceleration = -5;
            jumpLength = 10;
        }
    }

    /**
     * Does nothing while paused, and a paralyzed human is frozen in place unless dead. Looping
     * animations wrap (with 8 frames, max is 7, so increasing from 7 gives 0 and decreasing from 0
     * gives 7); non-looping ones clamp at 0 and max. The bound used while stepping is the previous
     * tick's, because maxAnimProgress is recomputed only after setAnimationID, and any change of
     * animID restarts at frame 0.
     */
    @Override
    public void runAnimationProgress() { //Modyfikacja efektu animacji obiektu
        if (!Global.PAUSE && (!paralyzed || dead)) {
            if (animLoop) {
                if (animatioIncrease) {
                    animProgress++;
                } else {
                    animProgress--;
                }
                if (animProgress > maxAnimProgress) {
                    animProgress = 0;
                }
                if (animProgress < 0) {
                    animProgress = this.maxAnimProgress;
                }
            } else {
                if (animatioIncrease) {
                    if (animProgress < maxAnimProgress) {
                        animProgress++;
                    }
                } else {
                    if (animProgress > 0) {
                        animProgress--;
                    }
                }
            }
            int animID_old = this.animID;
            setAnimationID();
            maxAnimProgress = Textures.getSpriteLength(animID) - 1;
            if (animID != animID_old) {
                animProgress = 0;
            }
        }
    }

    @Override
    public Inventory getInventory() {
        return inventory;
    }

    /**
     * Expects val[1] to be the ammo name and val[2] an integer count; Integer.parseInt throws
     * NumberFormatException for a non-numeric count. The pickup sound plays before the ammo is
     * added.
     */
    public void addAmmo(String[] val) {
        Weapons weapons = getWeapons();
        Player.setSoundEffect(position, 700, -1, Sounds.ITEM_PICK, true);
        weapons.addAmmo(val[1], (int) (float) Integer.parseInt(val[2]));
    }

    /**
     * The "down;" marker lets a saved line be replayed through the down case in processScriptLine.
     */
    @Override
    public String getParametersLine() {
        String params = super.getParametersLine();
        if (this.down) {
            params += "down;";
        }
        return params;
    }

    /**
     * super.processScriptLine returns the line split into tokens, or null when it has already
     * handled the line. Each case here returns null to mark it handled; anything else is passed
     * back to the caller. Guns.valueOf throws IllegalArgumentException for an unknown gun name.
     */
    @Override
    public String[] processScriptLine(String line) {
        String[] val = super.processScriptLine(line);
        if (val != null) {
            if (val[0].equals("weapon")) {
                Player.setSoundEffect(position, 700, -1, Sounds.WEAPON_PICK, true);
                Weapons weapons = getWeapons();
                weapons.addWeapon(Guns.valueOf(val[1]));
                return null;
            } else if (val[0].equals("ammo")) {
                this.addAmmo(val);
                return null;
            } else if (val[0].equals("item")) {
                Inventory inv = getInventory();
                if (inv != null) {
                    Player.setSoundEffect(position, 700, -1, Sounds.ITEM_PICK, true);
                    inv.addItem(val[1]);
                }
                return null;
            } else if (val[0].equals("currentWeapon")) {
                Weapons weapons = getWeapons();
                weapons.setCurrentWeapon(val[1]);
                return null;
            } else if (val[0].equals("itemremove")) {
                Inventory inv = getInventory();
                if (inv != null) {
                    inv.removeItem(val[1]);
                }
                return null;
            } else if (val[0].equals("moveDelay")) {
                moveDelay = Integer.parseInt(val[1]);
                return null;
            } else if (val[0].equals("down")) {
                // Trace: the centre is lifted 20, setDown lowers it 20 and crouches, then setUp
                // tries to stand again. If the standing box is free the human ends up standing 20
                // higher; it stays crouched only where a solid block prevents standing, with
                // tryToUp set.
                newPosition = new Point(newPosition.x, newPosition.y - 20);
                setDown();
                setUp();
                return null;
            }
        }
        return val;
    }

    /**
     * The order per tick is: clear death flags while alive, set speeds, fire, retry standing,
     * resolve jumps, move sideways, let super.run() apply physics, start a small hop, sample
     * damage, run weapons, then step the animation.
     */
    @Override
    public void run() {
        // explode and headShot only matter once energy is gone, so they are reset while alive; a
        // hit that did not kill leaves no flag for bloodyDeath.
        if (energy > 0) {
            explode = false;
            headShot = false;
        }
        modifyMoving();
        // Held fire only acts for humans bound to an existing player; AI humans fire through
        // enemyShot instead.
        Player player = Global.WORLD.getPlayerByID(this.playerID);
        if (player != null) {
            if (primaryFire) {
                shotPrimary();
            }
            if (secondaryFire) {
                shotSecondary();
            }
        }
        if (tryToUp) {
            this.stopDown();
        }
        smallJump = false;
        // On landing after a jump, disableJump is set, so the next grounded tick is forced empty
        // and holding up cannot start a new jump immediately.
        if (!falling) {
            if (jump) {
                disableJump = true;
            }
            jump = false;
        }

        if (!paralyzed) {
            if (disableJump) //Obowiązkowy pusty krok
            {
                disableJump = false;
            } else if (up && !falling) { //Up and acceleration
                // On a ladder, up climbs with a fixed -4 instead of the current jump acceleration.
                if (groundedObj != null && groundedObj.isLadder()) {
                    this.acceleration = -4;
                } else {
                    this.acceleration = jumpAcceleration;
                }
                jump = true;
            }
            if (left && !stop) {
                // While jump is set (it stays true in the air until landing), sideways motion uses
                // jumpLength instead of walkSpeed.
                if (jump == true) { //Jump
                    this.testMapCollision(-jumpLength, 0, false);
                } else { //Walk
                    // A non-null collision while walking sets smallJump; after physics, a grounded
                    // human then gets acceleration -3, a short hop that lets it step over low
                    // obstacles.
                    if (testMapCollision(-walkSpeed, 0, false) != null) {
                        smallJump = true;
                    } else {
                        goStep();
                    }
                }
            }
            if (right && !stop) {
                if (jump == true) { //Jump
                    this.testMapCollision(jumpLength, 0, false);
                } else { //Walk
                    if (testMapCollision(walkSpeed, 0, false) != null) {
                        smallJump = true;
                    } else {
                        goStep();
                    }
                }
            }
        }
        // An upward-moving human is put back on its default layer.
        if (this.acceleration < 0) {
            setLayer(this.getLayerDefault());
        }
        super.run();

        if (smallJump && !falling) { //Small Jump
            acceleration = -3;
        }

        obtainedDamage = lastEnergy - energy;
        if (cycle > 2) {
            lastEnergy = energy;
            cycle = 0;
        } else {
            cycle++;
        }

        //Weapons
        weapons.run();

        //Animation
        runAnimationProgress();
    }

    /**
     * A semisolid object acts as floor only while falling and when isSemipervasive is false; dead
     * bodies additionally fall through ladders.
     */
    @Override
    public boolean objCollisionCondition(Obj o, boolean tempFalling) {
        if (dead) {
            return o.isSemisolid() && tempFalling && !isSemipervasive() && !o.isLadder();
        } else {
            return o.isSemisolid() && tempFalling && !isSemipervasive();
        }
    }

    /**
     * Mode 0 and paralysis block firing, so a sleeping human never shoots even when run() sees
     * primaryFire set.
     */
    public void shotPrimary() {
        if (mode != 0 && !paralyzed) {
            weapons.getPrimaryProjectile();
        }
    }

    public void shotSecondary() {
        if (mode != 0 && !paralyzed) {
            weapons.getSecondaryProjectile();
        }
    }

    /**
     * Tunes the active throw skill from the distance to target, rewrites target to a point near
     * the thrower, and releases it. Example: same height (k=0), target 300 right: target.y moves
     * up 5*(1200/300)=20 px, and speed = sqrt(300/sin 70°)*1.3 ≈ 23. k becomes positive when the
     * target is above and is clamped at -4 only when the target is more than 4000 below.
     */
    public void throwBomb() {
        if (skills.containsKey("throw")) {
            int distX = 0, distY = position.y - target.y;
            double k = distY / 1000.0;
            if (k < -4) {
                k = -4;
            }
            if (leftPosition()) {
                distX = position.x - target.x;
                target.x = position.x - 10;
            } else {
                distX = target.x - position.x;
                target.x = position.x + 10;
            }
            // A distance of at least 1 prevents division by zero in 1200 / distX, which is integer
            // division.
            distX = Math.max(distX, 1);
            target.y = position.y - (int) ((5 + k) * (1200 / distX));
            int angle = 35;
            double sin2a = Math.sin(2 * Math.toRadians(angle));
            double speed = Math.sqrt(distX / sin2a) * (1.3 + k);
            SkillThrow th = (SkillThrow) skills.get("throw");
            th.speed = (int) speed;
            // Setting delay to maxDelay before terminateSkill makes the release act as a fully
            // charged throw.
            th.delay = th.maxDelay;
            th.terminateSkill();
        }
    }

    @Override
    public Weapons getWeapons() {
        return weapons;
    }

    /**
     * Switching weapons is blocked during throw and charge skills as well as by pause, paralysis
     * and sleep mode; the same guard is used by all three change methods.
     */
    @Override
    public void changeWeaponNext() {
        if (!paralyzed && !Global.PAUSE && !skills.containsKey("throw")
            && !skills.containsKey("charge") && mode != 0) {
            weapons.change(true);
        }
    }

    @Override
    public void changeWeaponPrevious() {
        if (!paralyzed && !Global.PAUSE && !skills.containsKey("throw")
            && !skills.containsKey("charge") && mode != 0) {
            weapons.change(false);
        }
    }

    @Override
    public void changeWeaponNextLoop() {
        if (!paralyzed && !Global.PAUSE && !skills.containsKey("throw")
            && !skills.containsKey("charge") && mode != 0) {
            weapons.changeNextLoop();
        }
    }

    @Override
    public boolean isPervasive() {
        return false;
    }

    /**
     * Returns true in three cases: up held while grounded, crouched with acceleration below 3, or
     * crouched during a small hop. objCollisionCondition then refuses to land on semisolids, so a
     * crouched human drops through a platform until its fall acceleration reaches 3.
     */
    @Override
    public boolean isSemipervasive() {
        if (!this.falling && this.up == true) //because up position
        {
            return true;
        }
        if (this.down == true && this.acceleration < 3) //because Down position
        {
            return true;
        }
        if (this.down == true && this.smallJump == true) //because jump
        {
            return true;
        }
        return false;
    }

    @Override
    public int getScore() {
        return 0;
    }

    /**
     * Freeze multiplies first, then the hit height picks the zone: above centre minus a quarter of
     * the box height is the head (×1.5), below the centre is the legs (×0.7), and the band between
     * is unchanged. Example: standing height 98 puts the head line at y-24; a 20 damage head shot
     * on a frozen body gives 20→30→45. Compound assignment truncates, so 25 on the legs gives 17.
     * Explosions skip the zones and only set explode.
     */
    public int damageByPart(int damage, Point newPos, Obj source) {
        Player p = null;
        if (skills.containsKey("freeze")) {
            damage *= 1.5;
        }
        if (source.getName().equals("Explosion")) {
            explode = true;
        } else {
            if (source.playerID > -1) {
                p = Global.WORLD.getPlayerByID(source.playerID);
            }
            if (newPos.y < position.y - box.height / 4) {
                headShot = true;
                // In multiplayer, the attacking player's body says a line when scoring a head or
                // leg hit.
                if (p != null && !Global.SINGLEPLAYER) {
                    p.PLAYER.applyScript("skill talk 10 10");
                }
                damage *= 1.5;
            }
            if (newPos.y > position.y) {
                legsShot = true;
                if (p != null && !Global.SINGLEPLAYER) {
                    p.PLAYER.applyScript("skill talk 10 11");
                }
                damage *= 0.7;
            }
        }
        return damage;
    }

    /**
     * With armor, endurance loses the full part-adjusted damage, while energy loses only what
     * exceeds the threshold, scaled by reduction and truncated. Example: damage 30, threshold 5,
     * reduction 0.5 costs 12 energy. Any positive damage from another group adds that group to
     * enemyGroupID, which is how a neutral human turns hostile.
     */
    @Override
    public void processDamage(Obj source, Point newPos) {
        float reduction = 1F;
        int minDamTreshold = 0;
        int damage = getDefaultDamage(source);
        damage = damageByPart(damage, newPos, source);
        if (skills.containsKey("armor")) {
            SkillArmor sa = (SkillArmor) skills.get("armor");
            reduction = sa.reduction;
            minDamTreshold = sa.minDamTreshold;
            sa.endurance -= damage;
        }
        if (damage > minDamTreshold) {
            energy -= (int) ((damage - minDamTreshold) * reduction);
        }
        if (damage > 0 && source.getGroupID() > -1 && source.getGroupID() != this.getGroupID()) {
            addGroupToEnemyList(source.getGroupID());
        }
    }

    /**
     * Objects in all blocks the human touches are gathered into a set, so one spanning several
     * blocks is counted once, then sorted by layer from highest to lowest. The first object that
     * shows a use hint and returns true from use() ends the loop. While holding something, the
     * action releases the hold instead.
     */
    @Override
    public void doAction() {
        if (!paralyzed) {
            if (!skills.containsKey("hold")) {
                HashSet<Obj> allObjs = new HashSet<Obj>();
                for (Block b : objBlocks) {
                    for (Obj o : b.getObjs()) {
                        if (!o.equals(this)) {
                            allObjs.add(o);
                        }
                    }
                }
                // Convert Set to List
                List<Obj> allObjsList = new ArrayList<Obj>(allObjs);
                // Sort the list by Z
                Collections.sort(allObjsList, new ObjComparator());
                // Do actions of objs
                for (Obj o : allObjsList) {
                    if (o.showUseHint()) {
                        if (o.use() == true) {
                            break;
                        }
                    }
                }
            } else {
                skills.get("hold").terminateSkill();
            }
        }
    }

    /**
     * val[1] is the skill name and later tokens are its integer or byte parameters, parsed with
     * Integer.parseInt or Byte.parseByte. Each name is checked by its own if, so only matching
     * blocks run. A force field blocks fire, freeze and corode skills.
     */
    @Override
    public void applySkill(String[] val) {
        super.applySkill(val);
        if (!skills.containsKey("field")) {
            AssembledSkills.applySkillsForFlammableFreeze(this, val);
        }
        if (val[1].equals("immortality")) {
            addSkill(new SkillImmortality("immortality", this, Integer.parseInt(val[2]), Integer.parseInt(val[3])));
        }
        if (val[1].equals("god")) {
            addSkill(new SkillImmortalityGod("god", this, Integer.parseInt(val[2]), Integer.parseInt(val[3])));
        }
        if (val[1].equals("stop")) {
            addSkill(new SkillStop("stop", this, Integer.parseInt(val[2]), Integer.parseInt(val[3])));
        }
        if (val[1].equals("shock")) {
            addSkill(new SkillShock("shock", this, Integer.parseInt(val[2]), Integer.parseInt(val[3]), Byte.parseByte(val[4])));
        }
        if (val[1].equals("hold")) {
            addSkill(new SkillHold("hold", this, Integer.parseInt(val[2]), Integer.parseInt(val[3]), Integer.parseInt(val[4]), Byte.parseByte(val[5])));
        }
        if (val[1].equals("corode") && !skills.containsKey("field")) {
            addSkill(new SkillCorode("corode", this, Integer.parseInt(val[2]), Integer.parseInt(val[3]), Byte.parseByte(val[4])));
        }
        // A second radiate adds to the existing dose and moves its origin player to the newest
        // source instead of creating a new skill; drunk also accumulates dose.
        if (val[1].equals("radiate")) {
            if (!skills.containsKey("radiate")) {
                addSkill(new SkillRadiate("radiate", this, Integer.parseInt(val[2]), Byte.parseByte(val[3])));
            } else {
                SkillRadiate rad = (SkillRadiate) skills.get("radiate");
                rad.dose += Integer.parseInt(val[2]);
                rad.originPlayerID = Byte.parseByte(val[3]);
            }
        }
        if (val[1].equals("drunk")) {
            if (skills.containsKey("drunk")) {
                SkillDrunk sd = (SkillDrunk) skills.get("drunk");
                sd.dose += Integer.parseInt(val[2]);
            } else {
                addSkill(new SkillDrunk("drunk", this, Integer.parseInt(val[2])));
            }
        }
        if (val[1].equals("talk") && !skills.containsKey("freeze") && !dead) {
            addSkill(new SkillTalk("talk", this, Integer.parseInt(val[2]), Integer.parseInt(val[3])));
        }
        if (val[1].equals("bleeding")) {
            addSkill(new SkillBleeding("bleeding", this));
        }
        if (val[1].equals("regeneration")) {
            addSkill(new SkillRegeneration("regeneration", this, Integer.parseInt(val[2]), Integer.parseInt(val[3]), Integer.parseInt(val[4])));
        }
        if (val[1].equals("transform")) {
            addSkill(new SkillTransform("transform", this, Integer.parseInt(val[2]), Integer.parseInt(val[3]), val[4]));
        }
        // A repeated die skill can only shorten the remaining duration, never lengthen it, and its
        // origin player is updated each time.
        if (val[1].equals("die")) {
            if (!skills.containsKey("die")) {
                addSkill(new SkillDie("die", this, Integer.parseInt(val[2]), Integer.parseInt(val[3]), Byte.parseByte(val[4])));
            } else {
                SkillDie d = (SkillDie) skills.get("die");
                if (d.duration > Integer.parseInt(val[2])) {
                    d.duration = Integer.parseInt(val[2]);
                }
                d.originPlayerID = Byte.parseByte(val[4]);
            }
        }
        if (val[1].equals("invisible")) {
            addSkill(new SkillInvisible("invisible", this, Integer.parseInt(val[2]), Integer.parseInt(val[3])));
        }
        if (val[1].equals("water")) {
            addSkill(new SkillWater("water", this, Integer.parseInt(val[2]), Integer.parseInt(val[3])));
        }
        if (val[1].equals("shine")) {
            addSkill(new SkillShine("shine", this, Integer.parseInt(val[2]), Integer.parseInt(val[3]),
                                    Integer.parseInt(val[4]), Integer.parseInt(val[5])));
        }
        if (val[1].equals("defrost")) {
            addSkill(new SkillDefrost("defrost", this, Integer.parseInt(val[2])));
        }
        if (val[1].equals("wet")) {
            addSkill(new SkillWet("wet", this, Integer.parseInt(val[2])));
        }
        if (val[1].equals("dielectric")) {
            addSkill(new SkillDielectric("dielectric", this, Integer.parseInt(val[2])));
        }
        if (val[1].equals("field")) {
            addSkill(new SkillForceField("field", this, Integer.parseInt(val[2]), Integer.parseInt(val[3])));
        }
        if (val[1].equals("pheromone")) {
            addSkill(new SkillPheromone("pheromone", this, Integer.parseInt(val[2])));
        }
        if (val[1].equals("head") && !skills.containsKey("head")) {
            addSkill(new SkillHeadCrab("head", this, Integer.parseInt(val[2])));
        }
    }

    /**
     * Acts only when alive, awake and not frozen, and only for a non-enemy closest player whose
     * box touches this one. It gives a medkit to a hurt player without one, otherwise a cure item
     * to an infected, uncured player without one; failing both, it says a line and walks 50 to 100
     * px to a random side with a 50..70 move delay. Every path returns false.
     */
    public boolean helpByScientist() {
        if (!dead && mode != 0 && !skills.containsKey("freeze")) {
            Player p = Global.WORLD.getClosestPlayer(position, true);
            if (p != null && p.PLAYER != null && !isObjEnemy(p.PLAYER)
                && (box.contains(p.PLAYER.box) || box.intersects(p.PLAYER.box))) {
                Inventory inv = p.PLAYER.getInventory();
                if (inv != null) {
                    boolean tohelp = false; //Tryb ludzi przyjaznych
                    if (p.PLAYER.energy < p.PLAYER.maxEnergy && !inv.itemGroups.containsKey("ItemMedkit")) {
                        inv.addItem("ItemMedkit");
                        if (!skills.containsKey("talk")) {
                            int textID = 500;
                            this.applyScript("skill talk 50 " + textID);
                        }
                        return tohelp;
                    }
                    if (p.PLAYER.containSkill("infection")) {
                        SkillInfection si = (SkillInfection) p.PLAYER.skills.get("infection");
                        if (!si.cure && !inv.itemGroups.containsKey("ItemMucidermin")) {
                            inv.addItem("ItemMucidermin");
                            if (!skills.containsKey("talk")) {
                                int textID = 500;
                                this.applyScript("skill talk 50 " + textID);
                            }
                            return tohelp;
                        }
                    }
                    if (!tohelp && !skills.containsKey("talk")) {
                        int textID = 501;
                        this.applyScript("skill talk 50 " + textID);
                        if (Trigonometry.randInt(0, 1) == 1) {
                            targetPos = new Point(position.x + Trigonometry.randInt(50, 100), position.y);
                        } else {
                            targetPos = new Point(position.x + Trigonometry.randInt(-100, -50), position.y);
                        }
                        moveDelay = Trigonometry.randInt(50, 70);
                    }
                }
            }
        }
        return false;
    }

    /**
     * Same flow as helpByScientist, with one item: a player with the radiate skill and no
     * radiation item receives one. Every path returns false.
     */
    public boolean helpByTechnitian() {
        if (!dead && mode != 0 && !skills.containsKey("freeze")) {
            Player p = Global.WORLD.getClosestPlayer(position, true);
            if (p != null && p.PLAYER != null && !isObjEnemy(p.PLAYER)
                && (box.contains(p.PLAYER.box) || box.intersects(p.PLAYER.box))) {
                Inventory inv = p.PLAYER.getInventory();
                if (inv != null) {
                    boolean tohelp = false; //Tryb ludzi przyjaznych
                    if (p.PLAYER.containSkill("radiate") && !inv.itemGroups.containsKey("ItemRadaway")) {
                        inv.addItem("ItemRadaway");
                        if (!skills.containsKey("talk")) {
                            int textID = 500;
                            this.applyScript("skill talk 50 " + textID);
                        }
                        return tohelp;
                    }
                    if (!tohelp && !skills.containsKey("talk")) {
                        int textID = 501;
                        this.applyScript("skill talk 50 " + textID);
                        if (Trigonometry.randInt(0, 1) == 1) {
                            targetPos = new Point(position.x + Trigonometry.randInt(50, 100), position.y);
                        } else {
                            targetPos = new Point(position.x + Trigonometry.randInt(-100, -50), position.y);
                        }
                        moveDelay = Trigonometry.randInt(50, 70);
                    }
                }
            }
        }
        return false;
    }

    /**
     * Fixed damage for each skill ID; ID 14 returns 0 or 1 at random, IDs 24 and 25 deal 5 instead
     * of 3 while the human is wet, and unlisted IDs deal 0.
     */
    @Override
    public int getDamageBySkill(int skillID) {
        if (skillID == 1) {
            return 1;
        } else if (skillID == 13) {
            return 2;
        } else if (skillID == 14) {
            return Trigonometry.randInt(0, 1);
        } else if (skillID == 3) {
            return 2;
        } else if (skillID == 4) {
            return 1;
        } else if (skillID == 24 || skillID == 25) {
            if (skills.containsKey("wet")) {
                return 5;
            }
            return 3;
        }
        return 0;
    }

    /**
     * Sorts by layer in descending order, so doAction tries the topmost object first.
     */
    public class ObjComparator implements Comparator<Obj> {

        @Override
        public int compare(Obj o1, Obj o2) {
            return o2.getLayer() - o1.getLayer();
        }
    }

    /**
     * run() restores this layer whenever acceleration is negative, putting dead bodies on a lower
     * layer than the living.
     */
    @Override
    public int getLayerDefault() {
        if (dead) {
            return 1;
        } else {
            return 3;
        }
    }

    @Override
    public Integer getLayerPos() {
        return 2;
    }

    @Override
    public void setAnimProgress(int animProgress) {
        this.animProgress = animProgress;
    }

    @Override
    public void setAnimID(int animID) {
        this.animID = animID;
    }

    @Override
    public void setMaxAnimProgress(int maxAnimProgress) {
        this.maxAnimProgress = maxAnimProgress;
    }

    @Override
    public void setAnimLoop(boolean animLoop) {
        this.animLoop = animLoop;
    }

    @Override
    public void setAnimatioIncrease(boolean animatioIncrease) {
        this.animatioIncrease = animatioIncrease;
    }

    @Override
    public boolean getAnimLoop() {
        return animLoop;
    }

    @Override
    public boolean getAnimatioIncrease() {
        return animatioIncrease;
    }

    @Override
    public int getMaxAnimProgress() {
        return maxAnimProgress;
    }

    @Override
    public int getAnimProgress() {
        return animProgress;
    }

    @Override
    public int getAnimID() {
        return animID;
    }

    /**
     * Ownership is transferred so the new weapon set acts for this human.
     */
    @Override
    public void setWeapons(Weapons w) {
        weapons = w;
        weapons.transferWeaponsOwner(this);
    }

    @Override
    public void setInventory(Inventory inv) {
        inventory = inv;
    }

    /**
     * Linear scan over enemyGroupID, so the cost grows with the number of enemy groups.
     */
    @Override
    public boolean isObjEnemy(Obj o) {
        for (Byte enemyID : enemyGroupID) {
            if (o.getGroupID() == enemyID) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void addGroupToEnemyList(int groupID) {
        enemyGroupID.add((byte) groupID);
    }

    /**
     * Uses the same byte cast as addGroupToEnemyList, so an ID added through the cast is found and
     * removed again.
     */
    @Override
    public void removeGroupFromEnemyList(int groupID) {
        if (enemyGroupID.contains((byte) groupID)) {
            enemyGroupID.remove((byte) groupID);
        }
    }

    @Override
    public void paint(Graphics2D g2, int shiftX, int shiftY) {
        super.paint(g2, shiftX, shiftY);
    }

    /**
     * Probes a single block chosen from the box geometry. Types 1 and 2 look one block below the
     * feet, one block left or right of the centre, and return true for a free, passable block (a
     * hole); a missing block gives false. Types 3 and 4 look half a block beyond the side, one
     * block below the centre height, and treat a missing block as a wall. Types 5 and 6 look for
     * semisolid objects under the feet or at the centre. Types 7 and 8 look one block out at foot
     * level for visible traps. Any other type returns true.
     */
    public boolean testSpace(int type) {
        //Type==1 Dół, type==2 Dół, type==3 Lewo, type==4 Prawo, type==5 Pod stopami, type==6 W twarz, type==7 Lewo low, type==8 Prawo low
        if (type == 1) //Dół lewo
        {
            Point p3 = new Point(box.x + box.width / 2 - Ground.blockSize, box.y + box.height + Ground.blockSize);
            Block b = Global.WORLD.ground.getBlockByPos(p3);
            if (b != null && !b.isSolid() && !b.containSolidObj() && !b.containSemisolidObj()) {
                return true;
            }
            return false;
        } else if (type == 2) { //Dół prawo
            Point p4 = new Point(box.x + box.width / 2 + Ground.blockSize, box.y + box.height + Ground.blockSize);
            Block b = Global.WORLD.ground.getBlockByPos(p4);
            if (b != null && !b.isSolid() && !b.containSolidObj() && !b.containSemisolidObj()) {
                return true;
            }
            return false;
        } else if (type == 3) { //Lewo
            Point p = new Point(box.x - Ground.blockSizeHalf, box.y + box.height / 2 + Ground.blockSize);
            Block b = Global.WORLD.ground.getBlockByPos(p);
            if (b == null || b.isSolid() || b.containSolidObj()) {
                return true;
            } else {
                return false;
            }
        } else if (type == 4) { //Prawo
            Point p = new Point(box.x + box.width + Ground.blockSizeHalf, box.y + box.height / 2 + Ground.blockSize);
            Block b = Global.WORLD.ground.getBlockByPos(p);
            if (b == null || b.isSolid() || b.containSolidObj()) {
                return true;
            } else {
                return false;
            }
        } else if (type == 5) { //Pod stopami
            Point p3 = new Point(box.x + box.width / 2, box.y + box.height + Ground.blockSize);
            Block b = Global.WORLD.ground.getBlockByPos(p3);
            if (b != null && b.containSemisolidObj()) {
                return true;
            }
            return false;
        } else if (type == 6) { //W twarz
            Point p3 = new Point(box.x + box.width / 2, box.y + box.height / 2);
            Block b = Global.WORLD.ground.getBlockByPos(p3);
            if (b != null && b.containSemisolidObj()) {
                return true;
            }
            return false;
        } else if (type == 7) { //Lewo low
            Point p = new Point(box.x - Ground.blockSize, box.y + box.height - Ground.blockSizeHalf);
            Block b = Global.WORLD.ground.getBlockByPos(p);
            if (b != null) {
                for (Obj o : b.getObjs()) {
                    if (!o.invisible && o.isTrap()) {
                        return true;
                    }
                }
            }
            return false;
        } else if (type == 8) { //Prawo low
            Point p = new Point(box.x + box.width + Ground.blockSize, box.y + box.height - Ground.blockSizeHalf);
            Block b = Global.WORLD.ground.getBlockByPos(p);
            if (b != null) {
                for (Obj o : b.getObjs()) {
                    if (!o.invisible && o.isTrap()) {
                        return true;
                    }
                }
            }
            return false;
        } else {
            return true;
        }
    }

    /**
     * Stops within 10 px of the target x. Otherwise it checks the side it would walk to for a
     * wall, hole or trap; a blocked side stops both directions, points goLeft away from it and
     * returns false. Example: position x 400 and target x 300 give diff 100, so types 3, 1 and 7
     * are tested before walking left. True means a step was started and target now holds the
     * destination.
     */
    public boolean goToTargetPos(Point targetPosition) {
        int diff = position.x - targetPosition.x;
        if (Math.abs(diff) > 10) {
            if (diff > 0) { //In left
                if (testSpace(3) || testSpace(1) || testSpace(7)) { //Ściana, dziura lub pułapka
                    left = false;
                    right = false;
                    goLeft = false;
                    return false;
                }
                left = true;
                right = false;
            } else { //In right
                if (testSpace(4) || testSpace(2) || testSpace(8)) { //Ściana, dziura lub pułapka
                    left = false;
                    right = false;
                    goLeft = true;
                    return false;
                }
                right = true;
                left = false;
            }
            target = new Point(targetPosition.x, targetPosition.y);
            return true;
        } else { //In position
            left = false;
            right = false;
        }
        return false;
    }

    /**
     * Approaches only while the horizontal gap exceeds attackRange and stops once inside it.
     * Example: with attackRange 500, a 600 px gap walks and a 450 px gap stops. Unlike
     * tryToAttack, only the x difference is used, so a target far above or below can count as in
     * position.
     */
    public boolean goToTargetObj() {
        if (targetObj != null) {
            int diff = position.x - targetObj.position.x;
            if (Math.abs(diff) > attackRange) {
                return this.goToTargetPos(targetObj.position);
            } else { //In position
                left = false;
                right = false;
            }
        }
        return false;
    }
}
