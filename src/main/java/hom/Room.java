/*
 * Loads a room template from a text file: "=" lines are blocks as name_x_y, "+" lines objects as
 * name_x_y with an optional script after "*", and "@" lines textures as four numbers. The box
 * spans the block positions, and joints come from MapJoint objects. putRoomToMap shifts every
 * entry by the offset from the box corner to a target point, adds blocks, objects and textures to
 * the world and returns the shifted joints; isThereSpace checks the same shifted block positions,
 * and paint shows a preview under the mouse.
 */
package hom;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;
import java.util.ArrayList;
import java.util.regex.Pattern;

public class Room {
  
  ArrayList<String> lines = new ArrayList<String>();
  ArrayList<Joint> joints = new  ArrayList<Joint>();
  /**
   * Block positions as stored in the file, filled by getRectFromLines and used by paint.
   */
  ArrayList<Point> blocksPos = new  ArrayList<Point>();
  
  public Rectangle box;
  
  String path;
  
  public Room(final String path) {
    // Called while lines is still empty, so this yields null; the real box is computed after
    // loading.
    box = getRectFromLines(lines);
    this.path = path;
    lines = FileSystem.loadLinesFromTextFile(path);
    // Stays null if the file has no "=" line; isThereSpace, putRoomToMap and paint read box and
    // need at least one block.
    box = getRectFromLines(lines);
    setJoints();
  }
  
  public class Joint{
    Point position;
    String tag;
    byte type;
    
    public Joint(Point pos, String script){
      // The script is split on "&" into commands of the form cmd@args, and only create@ sets tag
      // and type; "create@door 2" gives tag door and type 2. Without one, tag stays null and type
      // 0.
      position = Ground.positionToBlockCentre(pos);

        String[] lines = script.split(Pattern.quote("&"));
        for(String line : lines){
          String[] vals = line.split("@");
          if(vals.length == 2 && vals[0].equals("create")) {
            String[] v = vals[1].split("\\s+");
            tag = v[0];
            type = Byte.parseByte(v[1]);
          }
        }

    }
    
    public Joint(Point pos, String tag, byte type){
      position = new Point(pos.x, pos.y);
      this.tag = tag;
      this.type = type;
    }
  }

  /**
   * Only "+" lines named MapJoint that carry a script become joints.
   */
  private void setJoints(){
    joints.clear();
    for (String line : lines) {
        if (!line.isEmpty()) {
          char ch = line.charAt(0);
          if (ch == '+') {
              line = line.substring(1, line.length());
              // For "+MapJoint_64_128*create@door 2", values holds MapJoint, 64 and 128, and the
              // script part is "create@door 2".
              String[] main_vals = line.split("\\*");
              String[] values = main_vals[0].split("_");
              Point p = new Point(Integer.parseInt(values[1]), Integer.parseInt(values[2]));

              if (values[0].equals("MapJoint") && main_vals.length > 1) {
                joints.add(new Joint(p, main_vals[1]));
              }
          }
        }
    }
  }
  
  /**
   * Returns false at the first shifted block position the ground already holds.
   */
  public boolean isThereSpace(Point newPos){
    boolean isFree = true;
    
    // The shift moves the box corner onto newPos; box.x 32 and newPos.x 320 give 288.
    int difX = -box.x + newPos.x;
    int difY = -box.y + newPos.y;
    
    for (String line : lines) {
        if (!line.isEmpty()) {
          char ch = line.charAt(0);
          if (ch == '=') {
              line = line.substring(1, line.length());
              String[] main_vals = line.split("\\*");
              String[] values = main_vals[0].split("_");
              Point p = new Point((Integer.parseInt(values[1]) + difX) , (Integer.parseInt(values[2]) + difY));
                          
              Block sb = Global.WORLD.ground.getBlockByPos(p);
              if (sb != null ) {
                return false;
              }
          }
        }
    }
    
    return isFree;
  }
  
  public Point roundMousePosToWorldGridBlockCenter(Point mousePos){
    Point pos = new Point(mousePos.x , mousePos.y);
    pos = Ground.positionToBlockCentre(pos);
    
    // With a block size of 32 and window.x of 40, x grows by 32 minus 8, that is 24, after
    // snapping.
    pos.x += Ground.blockSize - Global.SCREEN.window.x % Ground.blockSize;
    pos.y += Ground.blockSize - Global.SCREEN.window.y % Ground.blockSize;
    
    return pos;
  }
  
  public void putRoomToMapEditor(Point mousePos){

    Point pos = roundMousePosToWorldGridBlockCenter(mousePos);

    // The snapped point is in screen terms; adding the window offset turns it into a world
    // position.
    pos.x += Global.SCREEN.window.x;
    pos.y += Global.SCREEN.window.y;
    putRoomToMap(pos);
    
    Global.UPDATEMINIMAP = true;
  }
  
  public ArrayList<Joint> putRoomToMap(Point newPos){
    ArrayList<Joint> newJoints = new  ArrayList<Joint>();
    
    int difX = -box.x + newPos.x;
    int difY = -box.y + newPos.y;
    
    // The returned joints are moved copies; the room's own joints stay where the file has them.
    for(Joint j : joints){
      newJoints.add(new Joint(new Point(j.position.x + difX, j.position.y + difY), j.tag, j.type));
    }
    
    for (String line : lines) {
        if (!line.isEmpty()) {
          char ch = line.charAt(0);
          if (ch == '=') {
              line = line.substring(1, line.length());
              String[] main_vals = line.split("\\*");
              String[] values = main_vals[0].split("_");
              Point p = new Point((Integer.parseInt(values[1]) + difX) , (Integer.parseInt(values[2]) + difY));
              
              Global.WORLD.ground.addNewBlock(p, values[0]);

          }
          if (ch == '+') {
              line = line.substring(1, line.length());
              String[] main_vals = line.split("\\*");
              String[] values = main_vals[0].split("_");
              Point p = new Point((Integer.parseInt(values[1]) + difX) , (Integer.parseInt(values[2]) + difY));
              
              Obj o = Objs.getObj(values[0], p);
              // The script after "*" is attached to the new object.
              if(main_vals.length > 1) o.script = main_vals[1];
              
              
              
              Global.WORLD.addObject(o);
          }
          
          if (ch == '@') {
            line = line.substring(1, line.length());
            String[] values = line.split("_");
            // Only the first two numbers are shifted; the last two are kept, and each texture
            // takes the next texIndex value.
            Texture t = new Texture(Integer.parseInt(values[0]) + difX, Integer.parseInt(values[1]) + difY, 
                                    Integer.parseInt(values[2]), Integer.parseInt(values[3]),  Global.WORLD.texIndex.getAndIncrement());
            Global.WORLD.addTexture(t);
          }

        }
    }

    return newJoints;
  }
  
  /**
   * Besides returning the box, records each block position in blocksPos, so every call on lines
   * with blocks appends to that list.
   */
  private Rectangle getRectFromLines(ArrayList<String> lines){
    Point min = new Point(Integer.MAX_VALUE, Integer.MAX_VALUE);
    Point max = new Point(Integer.MIN_VALUE, Integer.MIN_VALUE);
    int i = 0;
    boolean blFound = false;
    for (String line : lines) {
        if (!line.isEmpty()) {
          char ch = line.charAt(0);
          if (ch == '=') {
              line = line.substring(1, line.length());
              String[] main_vals = line.split("\\*");
              String[] values = main_vals[0].split("_");
              Point p = new Point(Integer.parseInt(values[1]), Integer.parseInt(values[2]));
              blocksPos.add(p);
              
              if(p.x < min.x) min.x = p.x;
              if(p.y < min.y) min.y = p.y;
              
              if(p.x > max.x) max.x = p.x;
              if(p.y > max.y) max.y = p.y;
              
              blFound = true;
              i++;
          }
        }
    }
    if(blFound) {
      System.out.println("Rectangle blocks " + i +" lines - x "+  (min.x - Ground.blockSizeHalf) + " y "+  (min.y - Ground.blockSizeHalf) +" - width: " + (max.x - min.x + Ground.blockSize)+" height "+  (max.y - min.y + Ground.blockSize));
      // Width spans the outer block centres plus one block; blocks at x 0 and 64 with a block size
      // of 32 give 96.
      return new Rectangle(min.x, min.y, max.x - min.x + Ground.blockSize,   max.y - min.y + Ground.blockSize);
    }
    return null;
  }
  
  public void paint(Graphics2D g2, Point mousePos) {
    for (Point p : blocksPos){
      g2.setColor(Color.GRAY);
      Point pos = roundMousePosToWorldGridBlockCenter(mousePos);
      // Each block outline is placed at the snapped mouse point plus its offset from the box
      // corner.
      pos.x = pos.x + (p.x - box.x);
      pos.y = pos.y + (p.y - box.y);
      g2.drawRect(pos.x - Ground.blockSize/2, pos.y - Ground.blockSize/2, Ground.blockSize, Ground.blockSize);
    }
    
    Point pos = roundMousePosToWorldGridBlockCenter(mousePos);
    g2.setColor(new Color(200, 0, 0, 150));
    // A translucent red area the size of the box, starting half a block before the snapped point,
    // marks the whole room.
    g2.fillRect(pos.x - Ground.blockSizeHalf, pos.y - Ground.blockSizeHalf, box.width, box.height);

  }
}
