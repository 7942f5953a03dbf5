/*
 * Base world object: it keeps a box centred on position, registers itself in the ground blocks
 * that box covers, and moves, falls and collides against those blocks and the objects stored in
 * them. Each tick, run() applies gravity, which advances newPosition through testMapCollision.
 * move() then copies newPosition into position and re-registers the blocks, and runSkills() runs
 * or drops the entries of the skills map. Hits are found by testObjsCollision and settled by
 * processDamage and processFragsAndScore, which read players from Global.WORLD. A small text
 * language drives behaviour: processMainScript splits script into event scripts, useScript routes
 * "target>commands" lines, and applyScript feeds ";"-separated commands to processScriptLine.
 * getParametersLine and getSaveLine write state back in that same command form.
 */
package hom;

import hom.LAN.events.DrawObj;
import hom.skills.Skill;
import hom.skills.SkillAntigravity;
import hom.skills.SkillChangeMap;
import hom.skills.SkillDiffuse;
import hom.skills.SkillGravity;
import hom.skills.SkillInfection;
import hom.skills.SkillPosponeScript;
import hom.skills.SkillRadiate;
import hom.skills.SkillResistFire;
import hom.skills.SkillResistFreeze;
import hom.skills.SkillResistShock;
import hom.skills.SkillSmoke;
import hom.skills.SkillSound;
import hom.skills.SkillSpawn;
import hom.skills.SkillTalk;
import hom.skills.SkillTransfer;
import hom.skills.SkillTrigger;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Pattern;

/**
 * Many methods here are empty or return a constant such as false, true, null, -1 or 0, so in this
 * class the input, weapon, inventory, animation and score hooks have no effect and the predicates
 * give fixed answers.
 */
public class Obj
{

    /**
     * Stays -1 while no player owns the object; processFragsAndScore treats any value above -1 as
     * player-owned, and the "playerID" script command or processDamage can change it.
     */
    public byte playerID = -1;
    /**
     * Starts equal to id; testObjsCollision never hits an object with the same originID, and
     * processFragsAndScore looks the killer's origin up by this id.
     */
    public int originID;
    /**
     * Committed centre of the object; box, block registration and drawing all follow this point,
     * and it changes only in move(), falling() and the constructor.
     */
    public Point position;
    /**
     * Pending centre that testMapCollision, testObjsCollision and the "shift" command modify;
     * move() later copies it into position.
     */
    public Point newPosition;
    /**
     * Box is centred on position, e.g. position (100,200) with 58x98 gives a box at x 71, y 151.
     */
    public short width = 58;
    public short height = 98;
    public Rectangle box;
    public HashSet<Block> objBlocks;
    public short maxEnergy = 50;
    /**
     * Starts at 50; damage may push it below zero until processFragsAndScore clamps it to 0, while
     * "medkit" caps it at maxEnergy.
     */
    public int energy = maxEnergy;
    /**
     * When above zero and decayOn is set, die() adds a diffuse skill of decay+1 ticks; the
     * "remove" command sets it to 0.
     */
    public int decay = 25;//0 - no decay
    public boolean dead = false;
    public int id = -1;
    /**
     * Only leftPosition reads this field; testMapCollision declares a local of the same name that
     * hides it.
     */
    public Point target = new Point(0, 0);
    /**
     * Counts ticks of free fall; testFalling moves the object by gravity times this value and
     * resets it to 0 on landing.
     */
    public short acceleration = 0;
    public boolean immortal = false;
    /**
     * Read by the "mode=" test in processIf and written out by getParametersLine.
     */
    public byte mode = 2;
    public boolean paralyzed = false;
    public boolean decayOn = true;
    public boolean living = false;
    public boolean invisible = false;
    public boolean gravityOn = true;
    
    /**
     * Raw event text in the form "&key@commands&key@commands"; processMainScript parses it into
     * event_scripts.
     */
    public String script = null;
    /**
     * Null until processMainScript runs with a script, and set back to null by "clean_script";
     * every reader checks for null first.
     */
    private HashMap<String, String> event_scripts = null;
    /**
     * Keyed by skill name, so one skill per name; the concurrent map lets runSkills remove
     * finished skills while iterating without a ConcurrentModificationException.
     */
    public ConcurrentHashMap<String, Skill> skills = new ConcurrentHashMap<>();
    
    //temp booleans
    public boolean stop = false;
    public boolean falling = false;
    public Obj groundedObj = null; //let to know on which obj is grounded being
    public boolean grounded = false; //simple boolean which is true only if being standing on something solid
    public boolean holded = false; //holded means that is standing on another being (not only on player)
    /**
     * Set from getLayerDefault at creation and after standing on a solid block; standing on
     * another object copies that object's layer.
     */
    private int layer = -1;
    

    /**
     * The point is copied, so later changes to the caller's Point do not move this object. The id
     * comes from the world's object counter and doubles as the origin. The object is not yet in
     * any block; update() or move() registers it.
     */
    public Obj(Point pos)
    {
        position = new Point(pos.x, pos.y);
        newPosition = new Point(position.x, position.y);
        id = Global.WORLD.objIndex.getAndIncrement();
        originID = id;
        layer = getLayerDefault();
        box = new Rectangle(position.x - width / 2, position.y - height / 2, width, height);
    }

    /**
     * Rebuilds the box from the current position, width and height, so a size change takes effect
     * here, and moves the block registration from the old box to the new one.
     */
    public void update()
    {
        Rectangle newbox = new Rectangle(position.x - width / 2, position.y - height / 2, width, height);
        updateObjInBlockMap(box, newbox);
        box = newbox;
    }
    
    public HashMap<String, String> getEventScripts()
    {
        return event_scripts;
    }
    
    public void setPlayerID(int playerID)
    {
        // The int is narrowed to a byte, so values outside -128..127 wrap.
        this.playerID = (byte) playerID;
    }
    
    /**
     * Empty in this class, as are the fire, movement, action and escape hooks that follow.
     */
    public void setWeapons(Weapons w)
    {
        
    }

    public void setInventory(Inventory inv)
    {
        
    }

    public void setOriginID(int originID)
    {
        this.originID = originID;
    }

    public void firePrimary()
    {
    }

    public void stopPrimaryFire()
    {
    }

    public void fireSecondary()
    {
    }

    public void stopSecondaryFire()
    {
    }

    public void goLeft()
    {
    }

    public void goRight()
    {
    }

    public void goDown()
    {
    }

    public void goUp()
    {
    } 

    /**
     * The four stop methods always report true here.
     */
    public boolean stopLeft()
    {
        return true;
    }
    public boolean stopRight()
    {
        return true;
    }

    public boolean stopDown()
    {
        return true;
    }

    public boolean stopUp()
    {
        return true;
    }

    public void doAction()
    {
    }

    public void escape()
    {
    }

    public boolean isProjectile()
    {
        return false;
    }

    public boolean isTrap()
    {
        return false;
    }

    public boolean isLight()
    {
        return false;
    }

    public boolean isItem()
    {
        return false;
    }

    public boolean isShield()
    {
        return false;
    }

    public boolean playerCollide()
    {
        return true;
    }

    /**
     * Runs the "use" event script if present and reports whether there was one, the same test
     * showUseHint makes.
     */
    public boolean use()
    {
        if (event_scripts != null && event_scripts.containsKey("use"))
        {
            useScript(event_scripts.get("use"));
            return true;
        }
        return false;
    }

    public byte getGroupID()
    {
        return -1;
    }

    public void setGroupID(int groupID)
    {
    }

    public void setDeafaultWeapon()
    {
    }

    /**
     * True only when target lies strictly left of position, e.g. position.x 100 and target.x 90
     * gives 10 > 0; equal x gives false.
     */
    public boolean leftPosition()
    {
        if (position.x - target.x > 0)
        {
            return true;
        }
        return false;
    }

    public boolean downPosition()
    {
        return false;
    }
    
    /**
     * Replaces event_scripts each time it runs. For "&create@this>energy 10&use@this>die",
     * splitting on "&" gives "", "create@...", "use@..."; the empty piece yields one part and is
     * skipped. An entry is kept only if it splits on "@" into exactly two parts, so "use@"
     * (trailing empty part dropped by split) or text with two "@" is ignored. Repeated keys are
     * joined with no separator, so "&use@a&use@b" stores "ab". Finally the "create" script runs.
     */
    public void processMainScript()
    {
        if (script != null)
        {
            event_scripts = new HashMap<>();
            String[] lines = script.split(Pattern.quote("&"));// quote to escape chars reserved in regexp
            for (String line : lines)
            {
                String[] vals = line.split("@");
                if (vals.length == 2)
                {
                    if (event_scripts.containsKey(vals[0]))
                    {
                        event_scripts.replace(vals[0], event_scripts.get(vals[0]) + vals[1]);
                    }
                    else
                    {
                        event_scripts.put(vals[0], vals[1]);
                    }
                }
            }
        }
        // Runs even when script is null if event_scripts already holds a "create" entry.
        if (event_scripts != null && event_scripts.containsKey("create"))
        {
            useScript(event_scripts.get("create"));
        }
    }
    
    /**
     * Returns an empty string, never null, when no event script has that key.
     */
    public String getScript(String key)
    {
        if(event_scripts != null && event_scripts.containsKey(key))
            return event_scripts.get(key);
        return "";
    }
    
    /**
     * Each "^"-separated line has the form "target>commands", e.g. "this>energy 10^player>medkit
     * 20". The text before the first ">" picks the target and the rest is applied to it through
     * applyScript. A line with no ">" is used whole both as target and as commands. Empty lines
     * are skipped, and an unknown target only prints a message.
     */
    public void useScript(String scriptText)
    {
        if(scriptText != null)
        {
            String[] lines = scriptText.split(Pattern.quote("^"));//pattern.quote escapes chars which are reserved in regex REGEXP
            for (String line : lines)
            {
                if (!line.isEmpty())
                {
                    String[] vals = line.split(">");
                    Obj o = getTargetOfScript(vals[0]);
                    if (o != null)
                    {
                        o.applyScript(line.substring(line.indexOf(">")+1));
                    }
                    else
                    {
                        System.out.println("Obj is null: "+vals[0]);
                    }
                }
            }
        }
    }
    
    
    /**
     * "this" is this object, "player" is the object of the closest player, and anything else must
     * be a numeric object id; Integer.parseInt throws NumberFormatException on other text. Returns
     * null when no player or object is found.
     */
    private Obj getTargetOfScript(String identity)
    {
        if (identity.equals("this"))
        {
            return this;
        }
        else if (identity.equals("player"))
        {
            Player p = Global.WORLD.getClosestPlayer(position, true);
            if (p != null && p.PLAYER != null)
            {
                return p.PLAYER;
            }
            else
            {
                return null;
            }
        }
        else
        {
            Obj o = Global.WORLD.getObjByID(Integer.parseInt(identity));
            if (o != null)
            {
                return o;
            }
            return null;
        }
    }


    /**
     * Registers the object in every block under newBox, takes those blocks out of the old set, and
     * then unregisters it only from the blocks left over, so blocks covered by both boxes keep it.
     * objBlocks must be set before checkTheSolidCollision, which walks it.
     */
    public void updateObjInBlockMap(Rectangle oldBox, Rectangle newBox)
    {
        HashSet<Block> oldBoxArea = Global.WORLD.ground.getDirectlyBlocksInRectangle(oldBox);
        HashSet<Block> newBoxArea = Global.WORLD.ground.getDirectlyBlocksInRectangle(newBox);
        for (Block b : newBoxArea)
        {
            b.addObj(this);
            oldBoxArea.remove(b);
        }
        for (Block b : oldBoxArea)
        {
            b.removeObj(this);
        }
        objBlocks = newBoxArea;
        checkTheSolidCollision();
    }

    /**
     * Debug overlay in world coordinates minus the camera shift: outline, name, id, energy, layer
     * and holded flag, with the box tinted red and the script shown when one is set. The red
     * marker sits a quarter of the box height above position, the orange one at position.
     */
    public void paint(Graphics2D g2, int shiftX, int shiftY)
    {
        g2.setColor(new Color(0, 0, 100, 150));
        g2.drawRect(box.x - shiftX, box.y - shiftY, box.width, box.height);
        g2.setColor(Color.BLACK);
        g2.drawString(getName(), box.x - shiftX, box.y - shiftY + 15);
        g2.setColor(Color.BLUE);
        g2.drawString("#ID: " + id + " EN: " + energy + "/" + maxEnergy, box.x - shiftX, box.y - shiftY + 30);
        g2.drawString("layer: "+getLayer()+" holded "+holded, box.x - shiftX, box.y - shiftY + 20);
       
        if (script != null)
        {
            g2.setColor(Color.RED);
            g2.drawString(script, box.x - shiftX, box.y - shiftY + 60);
            g2.setColor(new Color(100, 0, 0, 100));
            g2.fillRect(box.x - shiftX, box.y - shiftY, box.width, box.height);
        }

        g2.setColor(Color.RED);//draw a point above the position  -- for FX drawing
        g2.drawRect(position.x - shiftX, position.y - box.height / 4 - shiftY, 3, 3);

        g2.setColor(Color.ORANGE);//draw the position point -- for moving
        g2.drawRect(position.x - shiftX, position.y - shiftY, 3, 3);
    }

    //test the map for object before resize -  map editor
    //return the solid blocks (or blocks with solid objects) in the rectangle; empty list if everything is ok
    public ArrayList<Block> testResize(Rectangle r)
    {
        // Each block is added at most once: a solid block directly, or a non-solid block on its
        // first solid object, after which the break stops scanning it.
        ArrayList<Block> solidBlocks = new ArrayList<>();
        HashSet<Block> newBlocks = Global.WORLD.ground.getDirectlyBlocksInRectangle(r);
        for (Block b : newBlocks)
        {
            if (b.isSolid())
            {
                solidBlocks.add(b);
            }
            else
            {
                for (Obj o:b.objects)
                {
                    if(o.isSolid())
                    {
                        solidBlocks.add(b);
                        break;
                    }
                }
            }
        }
        if (solidBlocks.size() > 0)
        {
            return  solidBlocks;
        }
        return solidBlocks;
    }
    
    /**
     * Looks the name up as a key of skills, so it matches the name a skill was added under.
     */
    public boolean containSkill(String sName)
    {
        return skills.containsKey(sName);
    }

    /**
     * Dead objects never run their "collide" script.
     */
    public void collide()
    {
        if(!dead && event_scripts != null && event_scripts.containsKey("collide"))
        {
            useScript(event_scripts.get("collide"));
        }
    }

    /**
     * Applies the command to the other object, so that object's applySkill decides what
     * "effectDust" does.
     */
    public void collisionEffect(Obj collidingObj)
    {
        collidingObj.applyScript("skill effectDust 3 1 1");
    }
    
    /**
     * Tests whether the box placed at targetPos would hit something, and sets grounded,
     * groundedObj, holded and layer on the first hit. It never sets grounded back to false;
     * testFalling does that. Blocks come from a HashSet, so when several could stop the object,
     * which one sets groundedObj is not fixed. It is also called for 1-pixel side probes by
     * getCollAngle, which can mark the object grounded against a wall.
     */
    public boolean testNewPosMapCollision(Point targetPos, boolean tempFalling)
    {

        Rectangle newBox = new Rectangle(targetPos.x - width / 2, targetPos.y - height / 2, width, height);
        HashSet<Block> newBlocks = Global.WORLD.ground.getDirectlyBlocksInRectangle(newBox);
        for (Block b : newBlocks)
        {
            if (b.isSolid())
            {
                groundedObj = null;
                grounded = true;

                holded = false;
                setLayer(getLayerDefault());//stand on the block
                return true;
            }
            else if (!isPervasive())
            {
                for (Obj o : b.getObjs())
                {
                    if (o.equals(this) == false)
                    {
                        if (o.isSolid())
                        {
                            groundedObj = o;
                            grounded = true;
                            
                            holded = false;
                            // The layer is copied only on downward tests, so touching a solid
                            // object from the side does not change layers.
                            if (tempFalling)//here tempFalling is an indicator that this obj is moving down  -- to aviod situation where player is sligtly under platform
                            {
                                setLayer(o.getLayer());//stand on the obj
                            }
                            return true;
                        }
                        else if (objCollisionCondition(o, tempFalling))//is obj semisolid (if obj is holded  object on object should not fall trough) ?
                        {
                            //this is special case to stand on objects shifted forward an backward (which would
                            // create weird
                            //floating over the platform
                            if (acceleration > 0)//no bumping when standing
                            {
                                if (objBlocks.contains(b) == false)//no bumping when standing
                                {
                                    if (box.intersects(o.box) == false)//check for previous collision
                                    {
                                        if (position.y + height / 2 < o.position.y - o.height / 2)//bottom of this obj must be over the top of the obj
                                        {
                                            groundedObj = o;
                                            grounded = true;
                                            holded = false;
                                            // If the platform object stands on something itself,
                                            // this object keeps its own layer.
                                            if (o.holded == false)
                                            {
                                                setLayer(o.getLayer());//stand on the obj
                                            }
                                            return true;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }//for objblocks
        return false;
    }
    
    /**
     * Semisolid objects stop only falling movers that are not semipervasive, and never when the
     * platform is a ladder.
     */
    public boolean objCollisionCondition(Obj o, boolean tempFalling)
    {
        return o.isSemisolid() && tempFalling && !isSemipervasive() && !o.isLadder();
    }
    
    public boolean isLadder()
    {
        return false;
    }

    //test collision with map blocks
    public Point testMapCollision(int diffX, int diffY, boolean falling)//falling info is for solid objects!!! - if obstacle obj is solid and self obj is not and is falling - no obstacle
    {
        // Walks from newPosition toward newPosition plus the offset in whole block-size steps
        // along one angle, then one shorter step for the remainder. newPosition advances after
        // each free step. On the first blocked step it creeps point by point toward that step's
        // end until the next point would collide, sets stop and returns newPosition itself. It
        // returns null when the whole path is free.
        Point colPos = null;
        boolean collision = false;

        // A local target hides the field of the same name here.
        Point target = new Point(newPosition.x + diffX, newPosition.y + diffY);//target must be counted from newPosition - not original
        int lenght = Trigonometry.twoPointDistance(newPosition, target);
        int targetAngle = Trigonometry.getAngle(newPosition, target);

        while(lenght > 0)//check with examining theirs blocks step by step
        {
            Point targetPos = null;

            // Each step starts from the updated newPosition, so the steps chain along the angle.
            if(lenght >= Ground.blockSize)
            {
                targetPos = Trigonometry.pointOnCircle(newPosition, Ground.blockSize, targetAngle);
                lenght -= Ground.blockSize;
            }
            else
            {
                targetPos = Trigonometry.pointOnCircle(newPosition, lenght, targetAngle);//circle instead of line to avoid some strange ricochet on map walls
                lenght = 0;
            }

            collision = testNewPosMapCollision(targetPos, falling);
            if(!collision)
            {
                colPos = null;
                newPosition = new Point(targetPos.x, targetPos.y);
            }
            else
            {
                // Pixel-by-pixel approach so the object ends flush against the obstacle instead of
                // a block short of it.
                Point newTarget = new Point(newPosition.x, newPosition.y);
                boolean moving = true;
                while(moving)
                {
                    newTarget = Trigonometry.getNextLinePoint(newTarget.x, newTarget.y, targetPos.x, targetPos.y);
                    if(!testNewPosMapCollision(newTarget, falling))
                    {
                        newPosition.x = newTarget.x;
                        newPosition.y = newTarget.y;
                        moving = true;
                    }
                    else
                    {
                        moving = false;
                        // colPos and newPosition are the same Point object from here on.
                        colPos = newPosition;
                    }
                }
                stop = true;
                break;
            }
        }
        return colPos;
    }

    /**
     * Probes one pixel right, left, below and above pos and returns a bounced angle in degrees.
     * One side blocked mirrors the angle: right wall with 30 gives 90+(90-30)=150, with 300 gives
     * 270-(300-270)=240; bottom with 60 gives 360-60=300. Two adjacent sides return a fixed
     * diagonal (right+top 135, left+top 45, right+bottom 225, left+bottom 315). Any other mix,
     * such as none, opposite sides or three sides, returns the angle unchanged.
     */
    public int getCollAngle(int angle, Point pos, boolean falling)
    {
        boolean hit1 = false;
        boolean hit2 = false;
        boolean hit3 = false;
        boolean hit4 = false;
        if(testNewPosMapCollision(new Point(pos.x + 1, pos.y), falling))//right
        {
            hit1 = true;//hit right
        }
        if(testNewPosMapCollision(new Point(pos.x - 1, pos.y), falling))//left
        {
            hit2 = true;//hit left
        }
        if(testNewPosMapCollision(new Point(pos.x, pos.y + 1), falling))//bottom
        {
            hit3 = true;//hit bottom
        }
        if(testNewPosMapCollision(new Point(pos.x, pos.y - 1), falling))//top
        {
            hit4 = true;//hit top
        }

        if(hit1 && !hit2 && !hit3 && !hit4)
        {
            if(angle > 180)
            {
                return 270 - (angle - 270);
            }
            else
            {
                return 90 + (90 - angle);
            }
        }
        else if(!hit1 && hit2 && !hit3 && !hit4)
        {
            if(angle > 180)
            {
                return 270 + (270 - angle);
            }
            else
            {
                return 90 - (angle - 90);
            }
        }
        else if(!hit1 && !hit2 && hit3 && !hit4)
        {
            if(angle > 90)
            {
                return 180 + (180 - angle);
            }
            else
            {
                return 360 - angle;
            }
        }
        else if(!hit1 && !hit2 && !hit3 && hit4)
        {
            if(angle > 270)
            {
                return 90 - (angle - 270);
            }
            else
            {
                return 90 + (270 - angle);
            }
        }
        else if(hit1 && !hit2 && !hit3 && hit4)
        {
            return 135;
        }
        else if(!hit1 && hit2 && !hit3 && hit4)
        {
            return 45;
        }
        else if(hit1 && !hit2 && hit3 && !hit4)
        {
            return 225;
        }
        else if(!hit1 && hit2 && hit3 && !hit4)
        {
            return 315;
        }

        return angle;
    }

    /**
     * Builds a segment from a point 100 px back along the reversed angle to newPosition and tests
     * it against edges of o's box: the y+height edge AB or the y edge CD depending on whether
     * angle exceeds 180, and the x+width edge BC or the x edge DA depending on whether angle lies
     * between 90 and 270. Crossing one horizontal and one vertical edge reverses the direction,
     * e.g. 200 becomes (200+180)%360=20. Crossing one edge mirrors the angle with the same
     * formulas as getCollAngle. No crossing leaves it unchanged.
     */
    public int getObjCollAngle(int angle, Obj o)
    {
        boolean left = false;
        boolean right = false;
        boolean top = false;
        boolean bottom = false;
        Point distant = Trigonometry.pointOnCircle(newPosition, 100, (angle + 180) % 360);
        Point A = new Point(o.box.x, o.box.y + o.box.height);
        Point B = new Point(o.box.x + o.box.width, o.box.y + o.box.height);
        Point C = new Point(o.box.x + o.box.width, o.box.y);
        Point D = new Point(o.box.x, o.box.y);
        if(angle > 180)
        {
            Point I = Trigonometry.areLinesIntersecting(distant, newPosition, A, B);
            if(I != null)
            {
                bottom = true;
            }
        }
        else
        {
            Point I = Trigonometry.areLinesIntersecting(distant, newPosition, C, D);
            if(I != null)
            {
                top = true;
            }
        }
        if(angle > 90 && angle < 270)
        {
            Point I = Trigonometry.areLinesIntersecting(distant, newPosition, B, C);
            if(I != null)
            {
                right = true;
            }
        }
        else
        {
            Point I = Trigonometry.areLinesIntersecting(distant, newPosition, D, A);
            if(I != null)
            {
                left = true;
            }
        }
        if(left && !right && top && !bottom)
        {
            return (angle + 180) % 360;
        }
        else if(!left && right && top && !bottom)
        {
            return (angle + 180) % 360;
        }
        else if(left && !right && !top && bottom)
        {
            return (angle + 180) % 360;
        }
        else if(!left && right && !top && bottom)
        {
            return (angle + 180) % 360;
        }
        else if(left && !right && !top && !bottom)
        {
            if(angle > 180)
            {
                return 270 - (angle - 270);
            }
            else
            {
                return 90 + (90 - angle);
            }
        }
        else if(!left && right && !top && !bottom)
        {
            if(angle > 180)
            {
                return 270 + (270 - angle);
            }
            else
            {
                return 90 - (angle - 90);
            }
        }
        else if(!left && !right && top && !bottom)
        {
            if(angle > 90)
            {
                return 180 + (180 - angle);
            }
            else
            {
                return 360 - angle;
            }
        }
        else if(!left && !right && !top && bottom)
        {
            if(angle > 270)
            {
                return 90 - (angle - 270);
            }
            else
            {
                return 90 + (270 - angle);
            }
        }
        return angle;
    }

    /**
     * Called by testFalling on landing, with withDamage true only above the damage threshold;
     * empty here.
     */
    public void fallDown(boolean withDamage)
    {
    }

    /**
     * Landing with acceleration above 13 costs energy in testFalling.
     */
    public int getAccelerationDamageTreshold()
    {
        return 13;
    }

    /**
     * Moves newPosition vertically by gravity times acceleration, e.g. with constant 5
     * accelerations 0, 1, 2 give 0, 5, 10 px. A gravity skill replaces the constant and
     * antigravity flips its sign. With no hit, acceleration grows and the result is true. On the
     * first tick it is still 0, so grounded is left alone. On a hit after falling it resets to 0
     * and returns false. Landing at 15 against threshold 13 removes 25*(15-13)=50 energy unless
     * immortal.
     */
    public boolean testFalling(int accConstant)
    {
        if(skills.containsKey("gravity"))
        {
            SkillGravity gravity = (SkillGravity) skills.get("gravity");
            accConstant = gravity.gravity;
        }
        if(skills.containsKey("antigravity"))
        {
            accConstant = -accConstant;
        }
        int speed = accConstant * acceleration;
        if(testMapCollision(0, speed, true)!=null)
        {
            if(acceleration > 0)
            {
                if(acceleration > getAccelerationDamageTreshold())
                {
                    if(!immortal)
                    {
                        energy -= (25 * (acceleration - getAccelerationDamageTreshold()));
                        fallDown(true);
                    }
                }
                else if(acceleration > 1)
                {
                    fallDown(false);
                }
                acceleration = 0;
            }
            else
            {
                acceleration = 0;
                return true;
            }
            return false;
        }
        else
        {
            if(acceleration > 0)
            {
                grounded = false;
            }
            acceleration++;
            return true;
        }
    }

    
    /**
     * Gravity followed by a commit of newPosition like move(), without the gravityOn check, the
     * stop reset or skills.
     */
    public void falling()
    {
        falling = testFalling(Global.GRAVITY);
        Rectangle oldBox = new Rectangle(position.x - width / 2, position.y - height / 2, width, height);
        position = new Point(newPosition.x, newPosition.y);
        box = new Rectangle(position.x - width / 2, position.y - height / 2, width, height);
        updateObjInBlockMap(oldBox, box);
    }

    
    /**
     * Order matters: gravity first adjusts newPosition, move() then commits it and re-registers
     * blocks, and skills run last on the new position.
     */
    public void run()
    {
        if(gravityOn)
        {
            falling = testFalling(Global.GRAVITY);
        }
        stop = false;
        move();
        runSkills();
    }
    
    public void runAnimationProgress(){}

    public void runSkills()
    {
        // The weapons' reactionTimeRatio is reset to 1 each tick before skills run, so anything
        // that changes it must set it again every tick.
        Weapons weapons = getWeapons();
        if(weapons != null)
            weapons.reactionTimeRatio = 1;
        for (String sName: skills.keySet())
        {
            Skill s = skills.get(sName);
            if (s.isFinished())
            {
                // A finished skill is removed without one more run.
                skills.remove(sName);
            }
            else
            {
                s.run();
            }
        }
    }

    /**
     * Takes the object out of the block map, falls with a fixed constant of 5 instead of
     * Global.GRAVITY, and lets move() register it again at the new position; skills do not run.
     */
    public void editorRun()
    {
        removeObjFromBlockMap();
        falling = testFalling(5);// some arbitrary gravity
        stop = false;
        move();
    }
    
    //override take damage is differ for every obj
    public int takeDamage(Obj o)
    {
        return 0;
    }

    public int getDamageBySkill(int skillID)
    {
            // Skill IDs 24 and 25 return 0 and every other ID returns 1.
            switch(skillID)
            {
                case 24: return 0;
                case 25: return 0;
                default: return 1;//every other skill do some damage
            }
    }

    public int getScore()
    {
        return 0;
    }

    /**
     * Skipped only for non-living immortal objects. Each other solid object found in each
     * non-solid occupied block drains 5 energy, so one object spread over three shared blocks
     * drains 15. A drain can overshoot, e.g. 3 becomes -2, and the next hit sets it to 0.
     */
    private void checkTheSolidCollision()
    {
        if (living || !living && !immortal)
        {
            for (Block b : objBlocks)
            {
                if (!b.isSolid())//possible collision with some object inside the block
                {
                    for (Obj o : b.getObjs())
                    {
                        if(!equals(o) && o.isSolid())//there is object in this block
                        {
                            if(energy>0)
                                energy-=5;
                            else
                            {
                                energy = 0;
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Recomputed from the current position and size each call, not read from objBlocks.
     */
    public HashSet<Block> getObjBlocks()
    {
        return Global.WORLD.ground.getDirectlyBlocksInRectangle(new Rectangle(position.x - width / 2, position.y - height / 2, width, height));
    }

    /**
     * Grows the box evenly around position, e.g. dw 10 on width 58 gives width 68 starting at
     * position.x - 34.
     */
    public Rectangle getEnlargedBox(int dw, int dh)
    {
        return new Rectangle(position.x - (width + dw) / 2, position.y - (height + dh) / 2, (width + dw), (height + dh));
    }

    //check objects on same position
    public HashSet<Obj> getObjsFromBox()
    {
        // Objects only need to share a non-solid block with this box; their own boxes are not
        // tested for overlap, and objects in solid blocks are skipped.
        HashSet<Obj> objs = new HashSet<>();
        Point tempPos = new Point(position.x, position.y);
        Rectangle tempBox = new Rectangle(tempPos.x - width / 2, tempPos.y - height / 2,
                width, height);

        HashSet<Block> blocks = Global.WORLD.ground.getDirectlyBlocksInRectangle(tempBox);
        for (Block b : blocks)
        {
            if (!b.isSolid() && b.getObjsSize() > 0)
            {
                for (Obj o : b.getObjs())
                {
                    if (!equals(o))
                    {
                        objs.add(o);
                    }
                }
            }
        }
        return objs;
    }

    /**
     * Compares swept boxes, the union of the current and destination box of each side, so objects
     * passed over within one step still count. Candidates come only from the blocks under this
     * object's destination box.
     */
    public HashSet<Obj> getCollidingObjs()
    {
        Rectangle r2 = Trigonometry.getBoxOfTwoRectangles(box, new Rectangle(newPosition.x - width / 2, newPosition.y - height / 2, width, height));
        HashSet<Obj> objs = new HashSet<>();
        HashSet<Block> blocks = Global.WORLD.ground.getDirectlyBlocksInRectangle(new Rectangle(newPosition.x - width / 2, newPosition.y - height / 2, width, height));
        for (Block b : blocks)
        {
            if (!b.isSolid() && b.getObjsSize() > 0)
            {
                for (Obj o : b.getObjs())
                {
                    if (!equals(o))
                    {
                        Rectangle r1 = Trigonometry.getBoxOfTwoRectangles(o.box, new Rectangle(o.newPosition.x - o.width / 2, o.newPosition.y - o.height / 2, o.width, o.height));
                        if (r2.intersects(r1) || r2.contains(r1))
                        {
                            objs.add(o);
                        }
                    }
                }
            }
        }
        return objs;
    }

    /**
     * Same block-sharing test as getObjsFromBox, but with a box of the given size centred on
     * position.
     */
    public HashSet<Obj> getObjFromBox(int boxWidth, int boxHeight)
    {
        HashSet<Obj> objs = new HashSet<>();
        Point tempPos = new Point(position.x, position.y);
        Rectangle tempBox = new Rectangle(tempPos.x - boxWidth / 2, tempPos.y - boxHeight / 2,
                boxWidth, boxHeight);

        HashSet<Block> blocks = Global.WORLD.ground.getDirectlyBlocksInRectangle(tempBox);
        for (Block b : blocks)
        {
            if (!b.isSolid() && b.getObjsSize() > 0)
            {
                for (Obj o : b.getObjs())
                {
                    if (!equals(o))
                    {
                        objs.add(o);
                    }
                }
            }
        }
        return objs;
    }//get objects from box        

    /**
     * Called by the attacker after damaging o, and does nothing while o has energy left. A
     * player-owned victim gives frag handling only when it is that player's main PLAYER object;
     * other player-owned objects just die. An unowned victim adds its getScore() to the attacker's
     * player. In every killed case o.die() runs last.
     */
    public void processFragsAndScore(Obj o)
    {
        if (o.energy <= 0)//o is killed
        {
            o.energy = 0;
            if (o.playerID > -1)//o belongs to a player
            {                
                //get info about obj
                Player p = Global.WORLD.getPlayerByID(o.playerID);
                if (p != null)//victim is player
                {
                    if (p.PLAYER.equals(o))//be sure that o is player and his orig !
                    {
                        String info = "PLAYER " + o.playerID + " DIED - KILLED BY " + getName() + " by PLAYER " + playerID;
                        Global.addLogMessage(info);
                        info = "";

                        //get info about killer
                        Obj orig = Global.WORLD.getObjByID(originID);
                        if (orig != null)//killer
                        {
                            Global.addLogMessage("\tOrigin of KILLER " + orig.getName());
                        }

                        // Kills of another player add a frag to the attacker's player and give it
                        // a talk skill if it has none. A self-kill removes a frag only when the
                        // suicide option is on and frags stay at or above zero.
                        if (playerID != o.playerID)//another player killed him --> frag added
                        {
                            Player pl = Global.WORLD.getPlayerByID(playerID);
                            if (pl != null)//yes
                            {
                                pl.frags++;
                                info += "\t\t\t@ Frag added >>>" + pl.frags + " player " + pl.ID;
                                if(!pl.PLAYER.skills.containsKey("talk"))
                                    pl.PLAYER.applyScript("skill talk 20 305");
                            }
                        }
                        else if (Global.MUTIPLAYER_REMOVE_SUICIDE_FRAG && p.frags > 0)//player killed himself --> subtract frag          
                        {
                            p.frags--;
                            info += "\t\t\t@ Frag removed >>>" + p.frags + " player " + p.ID;
                        }
                        Global.addLogMessage(info + " #FRAG/DEATHS " + Global.WORLD.getPlayerFragsAndDeathsInfo());
                    }
                }
            }
            else
            {
                Player pl = Global.WORLD.getPlayerByID(playerID);
                if (pl != null)
                {
                    pl.PLAYER.setObjScore(pl.PLAYER.getObjScore() + o.getScore());
                }
            }
            o.die();
        }
    }

    /**
     * The source object decides the amount through takeDamage. Only a player's main object has it
     * divided by DIFFICULTY and truncated, e.g. 10 at difficulty 2 gives 5 and 3 gives 1; other
     * objects, owned or not, take the full amount.
     */
    public int getDefaultDamage(Obj source)
    {
        int damage = 0;
        //check player damage
        Player objPlayer = Global.WORLD.getPlayerByID(playerID);
        if(objPlayer != null)//dmg the player by beeing
        {
            if (objPlayer.PLAYER.equals(this))
                damage = (int) ((source.takeDamage(this)) * (1f / Global.DIFFICULTY));//on easier levels the player gets a lesser damage
            else
                damage = source.takeDamage(this);
        }
        else//dmg the enemy by other stuff
        {
            damage = source.takeDamage(this);
        }
        return damage;
        
    }
    
    /**
     * A non-living object that takes positive damage is handed to the attacker's player, so its
     * later kills and death count for that player.
     */
    public void processDamage(Obj source, Point newPos)
    {
        int damage = getDefaultDamage(source);
        if(!living && damage > 0)
            playerID = source.playerID;//living objects should not be transfered to another player if killed
        energy -= damage;
    }

    //return arrayList of all objects in collision area
    public HashSet<Obj> testObjsCollision()
    {
        HashSet<Obj> allObjs = new HashSet<>();
        Point tempPos = new Point(position.x, position.y);
        while (true)
        {
            Rectangle tempBox = new Rectangle(tempPos.x - width / 2, tempPos.y - height / 2,
                    width, height);

            HashSet<Block> blocks = Global.WORLD.ground.getDirectlyBlocksInRectangle(tempBox);

            HashSet<Obj> objs = new HashSet<>();
            for (Block b : blocks)
            {
                if (b.getObjsSize() > 0)
                {
                    for (Obj o : b.getObjs())
                    {
                        if(!equals(o) && !o.dead)
                        {
                            objs.add(o);
                            allObjs.add(o);
                        }
                    }
                }
            }
            
            for (Obj o : objs)
            {
                //if not origin of obj
                if (originID != o.originID && !o.dead && o.isTangible() && (tempBox.intersects(o.box) || tempBox.contains(o.position)))
                {
                    if(isTangible() && isProjectile())
                    {
                        o.collisionEffect(this);
                    }
                    if (!o.immortal)
                    {
                        if (o.energy > 0)//if the target obj is alive
                        {
                            o.processDamage(this, tempPos);
                            processFragsAndScore(o);
                        }
                        else//if is dead
                        {
                            // Dead targets take no damage; the hitting object applies takeDamage
                            // to itself instead.
                            takeDamage(this);//give damage to himself as we could apply some effect when interract with a dead object
                        }
                    }
                    else//if is immortal - take damage
                    {
                        takeDamage(this);
                    }
                    //stop bullet trough all objects - if there is no shield (immortality), the obj goes near (to origin)
                    if (energy <= 0)
                    {
                        newPosition = tempPos;
                    }
                }
            }

            int diff = Trigonometry.twoPointDistance(tempPos, newPosition);
            if (diff == 0)
            {
                break;
            }
            else if (diff > Ground.blockSize)
            {
                tempPos = Trigonometry.getNextLinePartPoint(tempPos, newPosition, Ground.blockSize);
            }
            else
            {
                tempPos = new Point(newPosition.x, newPosition.y);
            }
        }
        return allObjs;
    }

    //save  the scripts of the object
    public static String getMainScript(HashMap<String, String> event_scripts)
    {
        String s = "";
        if (event_scripts != null)
        {
            if (event_scripts.containsKey("create"))
            {
                s += "&create@" + event_scripts.get("create");
            }
            if (event_scripts.containsKey("use"))
            {
                s += "&use@" + event_scripts.get("use");
            }
            if (event_scripts.containsKey("collide"))
            {
                s += "&collide@" + event_scripts.get("collide");
            }
            if (event_scripts.containsKey("die"))
            {
                s += "&die@" + event_scripts.get("die");
            }
        }
        return s;
    }

    /**
     * Sets dead and zero energy, refreshes world lights for visible solid objects, starts decay,
     * then runs the "die" event script. A burning object's fire is ended and replaced by a 25-tick
     * smoke skill, and antigravity is ended. The "remove" script command sets dead without calling
     * this, so none of these steps run.
     */
    public void die()
    {
        energy = 0;
        dead = true;
        if (isSolid() && !invisible)
        {
            Global.WORLD.refreshLights();
        }
        
        if (decay > 0 && decayOn)
        {            
            // applySkill adds diffuse only when none is active.
            applyScript("skill diffuse " + (decay + 1) + " " + (decay + 1));
        }
        if (event_scripts != null && event_scripts.containsKey("die"))
        {
            useScript(event_scripts.get("die"));
        }
        
        if(skills.containsKey("burn"))//the mate is death - no more fire - use smoke
        {
            skills.get("burn").terminateSkill();
            addSkill(new SkillSmoke("smoke", this, 25,25));
        }
        if(skills.containsKey("antigravity"))
        {
            skills.get("antigravity").terminateSkill();
        }
    }

    public int getTimeToRespawn()
    {
        return 1000;
    }

    /**
     * Uses the current box and leaves objBlocks as it was.
     */
    public void removeObjFromBlockMap()
    {
        HashSet<Block> boxArea = Global.WORLD.ground.getDirectlyBlocksInRectangle(box);
        for (Block b : boxArea)
        {
            b.removeObj(this);
        }
    }

    /**
     * position gets a copy of newPosition, so later edits to newPosition do not move the committed
     * position before the next move.
     */
    public void move()
    {
        Rectangle oldBox = new Rectangle(position.x - width / 2, position.y - height / 2, width, height);
        position = new Point(newPosition.x, newPosition.y);
        box = new Rectangle(position.x - width / 2, position.y - height / 2, width, height);
        updateObjInBlockMap(oldBox, box);
    }

    /**
     * Format "+Name_x_y_id_originID*" plus the main script, e.g. "+Obj_100_200_7_7*&use@this>die".
     */
    public String getSaveLine()
    {
        return "+"+getName()+"_"+position.x+"_"+position.y+"_"+id+"_"+originID+"*"+Obj.getMainScript(event_scripts);
    }

    public String getName()
    {
        // The runtime class name, so each class saves and displays under its own name.
        return this.getClass().getSimpleName();
    }

    public DrawObj getDrawEvent()
    {
        return new DrawObj(position.x, position.y, -1, getSkills());
    }

    public Weapons getWeapons()
    {
        return null;
    }

    public void setNextWeaponFromGroup(byte groupID)
    {
    }

    public Inventory getInventory()
    {
        return null;
    }

    public void changeWeaponNextLoop()
    {
    }

    public void changeWeaponNext()
    {
    }

    public void changeWeaponPrevious()
    {
    }

    public boolean isSolid()
    {
        return false;
    }

    public boolean isSemisolid()
    {
        return false;
    }

    public boolean isPervasive()
    {
        return false;
    }

    public boolean isSemipervasive()
    {
        return false;
    }

    public boolean isTangible()
    {
        return true;
    }//can an object be targeted/ incinerated / intetracting

    public Obj getTargetObj()
    {
        return null;
    }

    /**
     * Boxed as Integer.
     */
    public Integer getLayer()
    {
        return layer;
    }

    public Integer getLayerPos()
    {
        return 0;
    }

    /**
     * y of the bottom edge of the box.
     */
    public Integer getLayerBottom()
    {
        return position.y + (height / 2);
    }
    
    public int getLayerDefault()
    {
        return 0;
    }
    
    public void setLayer(int layer)
    {
        this.layer = layer;
    }
    
    /**
     * Removes whatever skill is stored under s.name, even a different instance.
     */
    public void removeSkill(Skill s)
    {
        skills.remove(s.name);
    }

    /**
     * A skill with the same name is replaced.
     */
    public void addSkill(Skill s)
    {
        skills.put(s.name, s);
    }

    /**
     * Skills are sorted by getSkillLayer, highest first, and each skill with an ID above -1 adds
     * its getSkillValID. A skill with ID 9 is treated as SkillTalk and adds its text ID right
     * after, so a talk skill plus one other gives three shorts. Returns null, not an empty array,
     * when nothing qualifies.
     */
    public short[] getSkills()
    {
        ArrayList<Short> activeSkills = new ArrayList<>();
        //sort skills by their layer
        List<Skill> values = new ArrayList<>(skills.values());
        values.sort(Comparator.comparingInt(Skill::getSkillLayer).reversed());
        //add skills
        for (Skill s : values)
        {
            byte skillID = s.getSkillID();
            if (skillID > -1)
            {
                //add obj skill
                activeSkills.add(s.getSkillValID());
                //chceck if the skill is talk (to add also additional short with text id)
                if (skillID == 9)
                {
                    SkillTalk skillTalk = (SkillTalk) s;
                    activeSkills.add(skillTalk.getTextID());
                }
            }
        }
        if (activeSkills.size() > 0)
        {
            //return all skills from list
            short[] skillArray = new short[activeSkills.size()];
            int i = 0;
            for (short val : activeSkills)
            {
                skillArray[i] = val;
                i++;
            }
            return skillArray;
        }
        return null;
    }
    
    /**
     * Expects "skill name args...", where val[1] selects the skill and later tokens are its
     * numbers or flags. Missing tokens throw ArrayIndexOutOfBoundsException and non-numbers
     * NumberFormatException. Unknown names are ignored. Diffuse and transfer are added only when
     * absent, antigravity updates the running skill's durations, and every other branch replaces a
     * skill of the same name.
     */
    public void applySkill(String[] val)
    {
        if (val[1].equals("diffuse"))
        {
            if(!skills.containsKey("diffuse"))
                addSkill(new SkillDiffuse("diffuse", this, Integer.parseInt(val[2]), Integer.parseInt(val[3])));
        }
        if (val[1].equals("sound"))
        {
            // Sounds.valueOf needs the exact enum constant name and throws
            // IllegalArgumentException otherwise.
            addSkill(new SkillSound("sound", this, Integer.parseInt(val[2]), Integer.parseInt(val[3]), Integer.parseInt(val[4]), Sounds.valueOf(val[5]), Integer.parseInt(val[6])));
        }
        if (val[1].equals("spawn"))
        {
            System.out.println("spawn skill added...");
            addSkill(new SkillSpawn("spawn", this, Integer.parseInt(val[2]), Integer.parseInt(val[3]), val[4]));
        }
        if (val[1].equals("transfer"))
        {
            if(!skills.containsKey("transfer"))
                addSkill(new SkillTransfer("transfer", this, Integer.parseInt(val[2]), Integer.parseInt(val[3]), Integer.parseInt(val[4]), Boolean.parseBoolean(val[5])));
        }
        if (val[1].equals("resistFire"))
        {
            addSkill(new SkillResistFire("resistFire", this, Integer.parseInt(val[2]), Integer.parseInt(val[3])));
        }
        if (val[1].equals("resistFreeze"))
        {
            addSkill(new SkillResistFreeze("resistFreeze", this, Integer.parseInt(val[2]), Integer.parseInt(val[3])));
        }
        if (val[1].equals("resistShock"))
        {
            addSkill(new SkillResistShock("resistShock", this, Integer.parseInt(val[2]), Integer.parseInt(val[3])));
        }
        if (val[1].equals("gravity"))
        {
            addSkill(new SkillGravity("gravity", this, Integer.parseInt(val[2]), Integer.parseInt(val[3]), Integer.parseInt(val[4])));
        }
        if (val[1].equals("antigravity"))
        {
            if(!skills.containsKey("antigravity"))
                addSkill(new SkillAntigravity("antigravity", this, Integer.parseInt(val[2]), Integer.parseInt(val[3]), Byte.parseByte(val[4])));
            else //edit the already working antigravity field
            {
                SkillAntigravity antig = ((SkillAntigravity) skills.get("antigravity"));
                antig.duration = Integer.parseInt(val[2]);
                antig.maxDuration = Integer.parseInt(val[3]);
            }
        }
        if (val[1].equals("trigger"))
        {
            addSkill(new SkillTrigger("trigger", this, Integer.parseInt(val[2]), Integer.parseInt(val[3]), Boolean.parseBoolean(val[4])));
        }
    }

    public boolean showUseHint()
    {
        if (event_scripts != null && event_scripts.containsKey("use"))
        {
            return true;
        }
        return false;
    }
    
    /**
     * Handles one command split on whitespace; handled commands return null and unknown ones
     * return the tokens. Leading whitespace gives an empty first token, so after applyScript's
     * split "energy 10; dead true" leaves " dead true" unmatched; commands must follow ";"
     * directly.
     */
    public String[] processScriptLine(String line)
    {

        String[] val = line.split("\\s+");
            
        if(val[0].equals("playerID"))
        {
            playerID = Byte.parseByte(val[1]);
            return  null;
        }
        else if(val[0].equals("exit"))
        {
            Global.SCREEN.quitToMainMenu();
            return  null;
        }
        else if (!containSkill("changemap") && val[0].equals("loadmap"))
        {
            if (Global.SINGLEPLAYER)
            {
                addSkill(new SkillChangeMap("changemap", this, 20, val[1], Integer.parseInt(val[2]), Integer.parseInt(val[3])));
            }
            return null;
        }
        else if(val[0].equals("lastmap"))
        {
            if (Global.SINGLEPLAYER)
            {
                // The world's last-map script runs as commands on this object.
                applyScript(Global.WORLD.getLastMapStript());
            }
            return null;
        }
        else if(val[0].equals("die"))
        {
            die();
            return  null;
        }
        else if(val[0].equals("effect"))
        {
            Player p = Global.WORLD.getPlayerByID(playerID);
            if(p != null)
            {
                // The whole command line is forwarded to the owning player, not run here.
                p.addScript(line);
            }
            return null;
        }
        else if(val[0].equals("score"))
        {
            setObjScore(Integer.parseInt(val[1]));
            return null;
        }
        else if(val[0].equals("getscore"))
        {
            // Added score is divided by DIFFICULTY and truncated, while "score" sets the value
            // unscaled.
            setObjScore(getObjScore()+(int) (Integer.parseInt(val[1])*(1f/Global.DIFFICULTY)));
            return null;
        }
        else if(val[0].equals("damage"))
        {
            // On a player-owned object only that player's main object loses energy, scaled by
            // 1/DIFFICULTY; other player-owned objects lose nothing. Unowned objects lose the full
            // amount.
            if(!immortal)
            {
            //check player damage
            Player objPlayer = Global.WORLD.getPlayerByID(playerID);
            if(objPlayer != null)//dmg the player by beeing
            {
                if (objPlayer.PLAYER.equals(this))
                    energy -= (int) ((Integer.parseInt(val[1])) * (1f / Global.DIFFICULTY));//on easier levels the player gets a lesser damage
            }
            else//dmg the enemy by other stuff
                energy -= Integer.parseInt(val[1]);
            }
            return null;
        }
        else if(val[0].equals("shift"))
        {
            // Relative to the committed position, not the pending newPosition, so two shifts in
            // one tick do not add up.
            newPosition = new Point(position.x + Integer.parseInt(val[1]), position.y + Integer.parseInt(val[2]));
            return null;
        }
        else if(val[0].equals("remove"))
        {
            // Marks the object dead without die(), so no die script, decay or skill cleanup runs.
            energy = 0;
            dead = true;
            decay = 0;
            return  null;
        }
        else if(val[0].equals("reminv"))
        {
            Inventory inv = getInventory();
            if(inv != null)
            {
                if(inv.itemGroups.containsKey(val[1]))
                {
                    inv.removeItem(val[1]);
                }
            }
        }
        else if(val[0].equals("decayOn"))
        {
            decayOn = Boolean.parseBoolean(val[1]);
            return null;
        }
        else if(val[0].equals("add"))
        {
            spawnObj(val[1]);
            return null;
        }
        else if(val[0].equals("addto"))
        {
            // Unlike "add", the object is placed at absolute coordinates and gets no immortality
            // or early skill run.
            Point pos = new Point(Integer.parseInt(val[2]), Integer.parseInt(val[3]));
            Obj o = Objs.getObj(val[1], pos);
            Global.WORLD.addObject(o);
            return null;
        }
        else if(val[0].equals("clean_script"))
        {
            event_scripts = null;
            return null;
        }
        else if(val[0].equals("medkit"))
        {
            // Healing is multiplied by DIFFICULTY and capped at maxEnergy, e.g. 20 at difficulty
            // 0.5 heals 10.
            energy += (int) (Integer.parseInt(val[1])*Global.DIFFICULTY);
            if(energy > maxEnergy)
                energy = maxEnergy;
            return  null;
        }
        else if(val[0].equals("radaway"))
        {
            if(skills.containsKey("radiate"))
            {
                SkillRadiate sr = (SkillRadiate) skills.get("radiate");
                sr.dose -= (int) (Integer.parseInt(val[1])*Global.DIFFICULTY);
            }
            return  null;
        }
        else if(val[0].equals("cure"))
        {    
            // A missing infection makes this a no-op; otherwise the skill's cure flag is set, and
            // a talk skill is added first if none is active.
            SkillInfection infection  = (SkillInfection) skills.get("infection");
            if(infection != null)
            {
                if(!skills.containsKey("talk"))
                    applyScript("skill talk 30 304 "+playerID);
                infection.cure = true;
            }
            return  null;
        }
        else if(val[0].equals("acceleration"))
        {
            acceleration = (short)Integer.parseInt(val[1]);
        }
        else if (val[0].equals("skill"))
        {
            applySkill(val);
            return null;
        }
        else if (val[0].equals("killskill"))
        {
            if(skills.containsKey(val[1]))
                skills.get(val[1]).terminateSkill();
            return null;
        }
        else if (val[0].equals("setscript"))
        {
            // "setscript use this>die" builds "&use@this>die " with a trailing space.
            // processMainScript then replaces all event scripts with this single one and runs it
            // at once when the key is "create". Nothing after the key makes the entry invalid, so
            // it is dropped.
            script = "&"+val[1]+"@";
            for(int i = 2; i < val.length;i++)
            {
                script+=val[i]+" ";
            }
            processMainScript();
            return null;
        }
        else if (val[0].equals("pospone"))
        {
            String newScript = getNewScript(val);
            // Commands inside the script here cannot use ";" because applyScript already split on
            // it, so "|" stands for ";" in the delayed text, e.g. "pospone 30 this>die|this>energy
            // 5".
            newScript = newScript.replace("|",";");
            addSkill(new SkillPosponeScript("pospone", this, Integer.parseInt(val[1]), newScript));
            return null;
        }
        else if (val[0].equals("if"))
        {
            // Form "if CONDITION target>commands"; the script after the condition goes through
            // useScript, so it needs the "target>" prefix.
            String newScript = getNewScript(val);
            boolean done = processIf(val[1]);
            System.out.println("testing if: "+done);
            if (done)
                useScript(newScript);
            return null;
        }
        else if (val[0].equals("action"))
        {
            System.out.println("action >>>"+val[1]+" "+id);
            // A missing name gives null, which useScript ignores.
            String script = event_scripts != null ? event_scripts.get(val[1]) : null;
            useScript(script);
            return null;
        }        
        else if (val[0].equals("energy"))
        {
            energy = Integer.parseInt(val[1]);
            return null;
        }
        else if (val[0].equals("dead"))
        {
            dead = Boolean.parseBoolean(val[1]);
            return null;
        }
        else if (val[0].equals("gravityOn"))
        {
            gravityOn = Boolean.parseBoolean(val[1]);
            return null;
        }
        else if (val[0].equals("immortal"))
        {
            immortal = Boolean.parseBoolean(val[1]);
            return null;
        }
        else if (val[0].equals("mode"))
        {
            mode = Byte.parseByte(val[1]);
            return null;
        }
        else if (val[0].equals("living"))
        {
            living = Boolean.parseBoolean(val[1]);
            return null;
        }
        else if (val[0].equals("invisible"))
        {
            invisible = Boolean.parseBoolean(val[1]);
            return null;
        }
        else if (val[0].equals("paralyzed"))
        {
            paralyzed = Boolean.parseBoolean(val[1]);
            return null;
        }
        else if (val[0].equals("animID"))
        {
            setAnimID(Integer.parseInt(val[1]));
            return null;
        }
        else if (val[0].equals("animProgress"))
        {
            setAnimProgress(Integer.parseInt(val[1]));
            return null;
        }
        else if (val[0].equals("maxAnimProgress"))
        {
            setMaxAnimProgress(Integer.parseInt(val[1]));
            return null;
        }
        else if (val[0].equals("animLoop"))
        {
            setAnimLoop(Boolean.parseBoolean(val[1]));
            return null;
        }
        else if (val[0].equals("animatioIncrease"))
        {
            setAnimatioIncrease(Boolean.parseBoolean(val[1]));
            return null;
        }
            // reminv and acceleration have no return of their own, so after acting they also reach
            // this line and return the tokens.
            return val;
    }
    
    public void spawnObj(String name)
    {
        // The new object appears 50 px above this one and is added to the world after its skills
        // have run once.
        Point pos = new Point(position.x, position.y - 50);
        Obj o = Objs.getObj(name, pos);//spawn the object few pixels over this one
        o.applyScript("skill immortality 15 15");//spawned object is immortal for first 15 cycles to aviod collision with the original one
        o.runSkills();//place he new skills to the map - via skillrun
        Global.WORLD.addObject(o);
    }
    
    /**
     * Joins tokens from index 2 on with single spaces and no trailing space, e.g. "pospone 30
     * this>die" gives "this>die".
     */
    private String getNewScript(String[] val)
    {
        String newScript = "";
        for(int i = 2; i < val.length;i++)
        {
            if(i == val.length-1)
                newScript+=val[i];
            else
                newScript+=val[i]+" ";
        }
        return  newScript;
    }
    
    public void applyScript(String script)
    {
        // Values returned by processScriptLine for unhandled commands are dropped here.
        String[] lines = script.split(";");
        for(String line:lines)
        {
            processScriptLine(line);
        }
    }

    /**
     * Parses "KEY(value)", "!KEY(value)" or "KEY(target:value)", where the target is resolved like
     * a useScript target. "!INV(player:key)" is true when the closest player's inventory lacks a
     * "key" group. A "mode=N" value is true when the target's mode equals N, whatever the key, and
     * ignores the negation. A parameter without "(" or ")" throws StringIndexOutOfBoundsException.
     */
    private boolean processIf(String param)
    {
        boolean negation = false;
        String key = param.substring(0,param.indexOf("("));
        if (param.substring(0,1).equals("!"))
        {
            negation = true;
            key = param.substring(1,param.indexOf("("));
        }
        String value = param.substring(param.indexOf("(")+1,param.indexOf(")"));
        Obj o = this;
        String [] vals = value.split(":");
        if (vals.length > 1)
        {
            o = getTargetOfScript(vals[0]);
            value = vals[1];
        }    
        if (o != null)
        {
            System.out.println("key: "+key+" value: "+value+" negation "+negation+";");
            if (value.contains("="))//complex value
            {
                String [] parts = value.split("=");
                System.out.println("test if ["+parts[0]+"] have a value ["+parts[1]+"]; "+o.mode+" of "+o.getName());
                if (parts[0].equals("mode"))
                {
                    if (o.mode == Integer.parseInt(parts[1]))
                        return true;
                }
            }
            if (key.equals("INV"))
            {
                Inventory inv = o.getInventory();
                if(inv != null)
                {
                    // Comparing with != works as xor, so the negation flag inverts the inventory
                    // test.
                    if(inv.itemGroups.containsKey(value) != negation )//only xor_to allow to use the negation
                    {
                        return true;
                    }
                }
            }
        }
        else
        {
            System.out.println("Obj is null: "+vals[0]);
        }
        return false;
    }
    
    //used to clean the weapongroups and force them to create them from script
    public void clearWeapons(){}
    //anim
    public void setAnimProgress(int animProgress){}
    public void setAnimID(int animID){}
    /**
     * These defaults are what getParametersLine writes, e.g. "animID -1", for classes without
     * animation.
     */
    public int getAnimProgress(){return -1;}
    public int getAnimID(){return -1;}
    public int getMaxAnimProgress(){return -1;}
    public void setMaxAnimProgress(int maxAnimProgress){}
    public void setAnimLoop(boolean animLoop) {}
    public void setAnimatioIncrease(boolean animatioIncrease) {}
    public boolean getAnimLoop(){return false;}
    public boolean getAnimatioIncrease(){return false;}
    //score
    public void setObjScore(int newScore){}
    /**
     * Always 0 here, so "getscore" and frag scoring have no lasting effect on an object of this
     * class.
     */
    public int getObjScore(){return 0;}

    /**
     * DIFFICULTY is set to 1 while the commands run so that medkit, damage and getscore scaling do
     * not change restored values, and is then put back.
     */
    public void setParameters(String params)
    {
        //clear skills and weapons, then apply the parameters script
        skills.clear();
        clearWeapons();
        float difficulty = Global.DIFFICULTY;
        Global.DIFFICULTY = 1;
        applyScript(params);
        Global.DIFFICULTY = difficulty;
    }
    
    /**
     * Produces ";"-terminated commands that setParameters replays through processScriptLine, e.g.
     * "playerID -1;energy 50;...". Each name matches a processScriptLine branch. Weapon, skill and
     * inventory parts are appended in the formats those classes produce.
     */
    public String getParametersLine()
    {
        String params = "playerID "+playerID+";";
        params += "energy "+energy+";";
        params += "gravityOn "+gravityOn+";";
        params += "decayOn "+decayOn+";";
        params += "dead "+dead+";";
        params += "immortal "+immortal+";";
        params += "mode "+mode+";";
        params += "invisible "+invisible+";";
        params += "living "+living+";";
        params += "paralyzed "+paralyzed+";";
        //anim
        params += "animID "+getAnimID()+";";
        params += "animProgress "+getAnimProgress()+";";
        params += "maxAnimProgress "+getMaxAnimProgress()+";";
        params += "animLoop "+getAnimLoop()+";";
        params += "animatioIncrease "+getAnimatioIncrease()+";";
            
        params += "score "+getObjScore()+";";

        Weapons w = getWeapons();
        if(w != null)
        {
            params += w.getWeaponsParams();
        }

        for (Skill  s:skills.values())
        {
            params += s.getSkillParams();
        }
        Inventory inv = getInventory();
        if(inv != null)
        {
            params += inv.getInventoryParams();
        }
        return params;
    }
    
    //weapons script info
    public boolean isObjEnemy(Obj o) {return false;}
    public void addGroupToEnemyList(int groupID){}
    public void removeGroupFromEnemyList(int groupID){}

    public boolean isAttackPossible(Point start, Point end, boolean ignoreFriends){return false;}
}
