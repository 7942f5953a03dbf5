/*
 * Builds a map from room files. Room names come from a directory, each is loaded as a Room, and
 * only rooms with at least one joint are used. generateMap places the room with the most joints at
 * the block centre of (0,0). It then keeps picking random rooms and attaching one where a room
 * joint with the same tag and a different type fits an open map joint, removing both joints and
 * adding the new room's joints to the open list. It stops after a whole pass over all rooms
 * attaches nothing.
 */
package hom;

import java.awt.Point;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

/**
 * 
 * <p>Třída generující mapu losováním místností</p>
 */
public class MapGenerator {
    ArrayList<String> roomNames = new ArrayList<>();   
    String roomsDir = "data/rooms";
    
    public MapGenerator(String roomsDir) {
        this.roomsDir = roomsDir;
        // Replaces the default directory and fills the name list once; getRooms reuses these names
        // on every call.
        roomNames = FileSystem.getFileNamesFromDirectory(roomsDir);
    }
    
    /**
     * Reloads every room from disk on each call, so callers get fresh Room objects with full joint
     * lists and a room file can be placed more than once.
     */
    private ArrayList<Room> getRooms() {
        ArrayList<Room> roomsList = new ArrayList<>();
        for (String name : roomNames) {
            Room r = new Room(roomsDir + "/" + name);
            if (r.joints.size() > 0) roomsList.add(r);
        }
        
        return roomsList;
    }
    
    public void generateMap() {
        ArrayList<Room> rooms = getRooms();        
        if (rooms.size() > 0) {
            System.out.println("Rooms loaded: " + rooms.size());
            // Sorted by descending joint count; the sort is stable, so rooms with equal counts
            // keep directory order.
            Collections.sort(rooms, new RoomsComparator());
            for (int i = 0; i < rooms.size(); i++) {
                Room r = rooms.get(i);
                System.out.println(r.path + " joints: " + r.joints.size());
            }

            // put first room
            Room room = rooms.get(0);
            System.out.println("First room " + room.path + " joints: " + room.joints.size());

            Point pos = new Point(0, 0);
            pos = Ground.positionToBlockCentre(pos);

            // The joints returned here start the list of open map joints that later rooms connect
            // to.
            ArrayList<Room.Joint> joints = room.putRoomToMap(pos);

            for (Room.Joint j : joints) {
                System.out.println("First room joint x " + j.position.x + " y " + j.position.y);
            }

            // computing room
            boolean found = true;
            // Each pass reloads all rooms; a pass that attaches a room starts a new one, and a
            // pass that attaches nothing ends generation.
            while (found) {
                // try the rooms in random order
                ArrayList<Room> roomsToTest = getRooms();
                System.out.println("roomsToTest: " + roomsToTest.size() + " joints remains: " + joints.size());
                found = false;
                while (roomsToTest.size() > 0) {
                    byte type = -1;
                    Point posFromJoint = null;
                    // Random choice without replacement, so each room is tried at most once per
                    // pass.
                    Room tr = roomsToTest.get(Trigonometry.randInt(0, roomsToTest.size() - 1));
                    System.out.println("testing room joints: " + tr.joints.size());
                    roomsToTest.remove(tr);
                    int mapJoint = -1;
                    int roomJoint = -1;
                    // For each open map joint only the first room joint with an equal tag and a
                    // different type is tried; if the room does not fit there, the search moves on
                    // to the next map joint.
                    for (int x = 0; x < joints.size(); x++) {
                        for (int y = 0; y < tr.joints.size(); y++) {
                            Room.Joint j = joints.get(x);
                            Room.Joint tj = tr.joints.get(y);

                            if (tj.tag.equals(j.tag)) {
                                if ((tj.type != j.type)) {
                                    // Places the room's box so that its joint lands on the map
                                    // joint. Example: map joint at (320,96), box at (0,0), room
                                    // joint at (64,32) gives (256,64), which is then snapped to a
                                    // block centre.
                                    posFromJoint = Ground.positionToBlockCentre(new Point(j.position.x + (tr.box.x - tj.position.x), j.position.y + (tr.box.y - tj.position.y)));
                                    if (tr.isThereSpace(posFromJoint)) {
                                        System.out.println("mapJoint index: " + x + " roomJoint index: " + y);
                                        mapJoint = x;
                                        roomJoint = y;                                        
                                        type = tj.type;   
                                        break;
                                    }
                                    // no space here, continue with the next map joint
                                    break;
                                }
                            }
                        }
                        if (mapJoint > -1) break;
                    }

                    if (mapJoint > -1) {
                        // Shifts the room one block sideways: left when the room joint's type is
                        // 0, right otherwise.
                        if (type == 0) {
                            posFromJoint.x -= Ground.blockSize;
                        } else {
                            posFromJoint.x += Ground.blockSize;
                        }
                        System.out.println("-------- JOINTS " + joints.size());
                        // Both removals are by index; the used map joint closes, and the used room
                        // joint is dropped before the room is placed.
                        joints.remove(mapJoint); // remove joint
                        for (Room.Joint j : joints) {
                            System.out.println("joints " + j.position.x + " y " + j.position.y);
                        }
                        System.out.println("adding room " + tr.path + " - joint removed from map: " + mapJoint + " and room " + roomJoint);
                        System.out.println("testing room joints: " + tr.joints.size());
                        tr.joints.remove(roomJoint); // remove room joint
                        // add room to the map
                        ArrayList<Room.Joint> newJoints = tr.putRoomToMap(posFromJoint);
                        System.out.println("new Joints: " + newJoints.size() + " +(" + joints.size() + ")");
                        joints.addAll(newJoints);
                        found = true;
                        // Leaves the inner loop so the outer loop starts a new pass with freshly
                        // loaded rooms in a new random order.
                        break;
                    }   
                }
            }
        } else {
            System.out.println("No rooms with joints! In directory: " + roomsDir);
        }        
    }
    
    /**
     * Returns 1 when r2 has more joints, so rooms with more joints sort first: counts 3 and 5 give
     * 5 before 3.
     */
    public static class RoomsComparator implements Comparator<Room> {
        @Override
        public int compare(Room r1, Room r2) {
            return r2.joints.size() > r1.joints.size() ? 1 : (r2.joints.size() < r1.joints.size() ? -1 : 0);
        }
    }  
}
