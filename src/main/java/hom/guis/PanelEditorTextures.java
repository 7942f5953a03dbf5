/*
 * A texture-picking editor panel: it keeps a current texture group from Textures.textureGroups and
 * a position inside it, lets buttons step through groups and textures, and sends the chosen
 * texture id to the screen's controls as a text command. It also keeps a set of selected plane
 * levels in the static planes list, with one of them mirrored into Global.EDIT_PLANE_LEVEL, and
 * setPlaneLevel restyles the plane buttons after every change. Clicks reach the buttons through
 * clickOnGUIbutton, and paint draws the group name and a preview of the current texture each
 * frame.
 */
package hom.guis;

import hom.Button;
import hom.GUI;
import hom.Global;
import hom.Textures;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.image.BufferedImage;
import java.util.ArrayList;

public class PanelEditorTextures extends GUI {

    /**
     * Key of the group on display; selectedTextureGroupIndex is its position in the key iteration
     * order of Textures.textureGroups, and group is the list stored under it.
     */
    public String selectedTextureGroup = "";
    int selectedTextureGroupIndex = 0;
    ArrayList<String> texture_names = new ArrayList<>();
    /**
     * Texture id shown and sent by SET TEXTURE; it keeps 1000 if Textures.textureGroups is empty
     * when the panel is built.
     */
    public Short texture_index = 1000;
    /**
     * Position of texture_index inside group; changedGroupIndex keeps it within 0..group.size()-1.
     */
    public int groupIndex = 0;
    /**
     * Plane levels toggled on. Being static, it is shared by every instance, and each constructor
     * resets it to just -1.
     */
    public static ArrayList<Byte> planes = new ArrayList<>();
    ArrayList<Short> group = new ArrayList<>();

    public PanelEditorTextures(String menuName) {
        super(200, 300, menuName);

        planes.clear();
        planes.add((byte) -1);
        Global.EDIT_PLANE_LEVEL = -1;

        // Takes the first key the map yields and that group's first texture, so the group needs at
        // least one entry for group.get(0).
        if (Textures.textureGroups.size() > 0) {
            selectedTextureGroup = Textures.textureGroups.keySet().iterator().next();
            group = Textures.textureGroups.get(selectedTextureGroup);
            texture_index = group.get(groupIndex);
        }

        // A left click selects only plane -1 and makes it the edit level; any other click toggles
        // -1 in the set, but never removes the last remaining plane. Example: planes [-1, 0]
        // becomes [0]; planes [-1] stays [-1].
        buttons.put("plane_-1", new Button(10, 40, 20, 20, -1, "(-1)", "", -2, Color.BLACK, Color.LIGHT_GRAY) {
            @Override
            public void onClick(boolean LMBpressed) {
                super.onClick(LMBpressed);
                if (LMBpressed) {
                    planes.clear();
                    planes.add((byte) -1);
                    Global.EDIT_PLANE_LEVEL = -1;
                } else {
                    if (!planes.contains((byte) -1)) {
                        planes.add((byte) -1);
                    } else if (planes.size() > 1) {
                        // Passing a Byte object selects List.remove(Object), so the value is
                        // removed rather than an element at index -1.
                        planes.remove(new Byte((byte) -1));
                    }
                }
                setPlaneLevel();
            }
        });

        buttons.put("plane_0", new Button(35, 40, 20, 20, -1, "(0)", "", -2, Color.BLACK, Color.LIGHT_GRAY) {
            @Override
            public void onClick(boolean LMBpressed) {
                super.onClick(LMBpressed);
                if (LMBpressed) {
                    planes.clear();
                    planes.add((byte) 0);
                    Global.EDIT_PLANE_LEVEL = 0;
                } else {
                    if (!planes.contains((byte) 0)) {
                        planes.add((byte) 0);
                    } else if (planes.size() > 1) {
                        planes.remove(new Byte((byte) 0));
                    }
                }
                setPlaneLevel();
            }
        });

        buttons.put("plane_1", new Button(60, 40, 20, 20, -1, "(1)", "", -2, Color.BLACK, Color.LIGHT_GRAY) {
            @Override
            public void onClick(boolean LMBpressed) {
                super.onClick(LMBpressed);
                if (LMBpressed) {
                    planes.clear();
                    planes.add((byte) 1);
                    Global.EDIT_PLANE_LEVEL = 1;
                } else {
                    if (!planes.contains((byte) 1)) {
                        planes.add((byte) 1);
                    } else if (planes.size() > 1) {
                        planes.remove(new Byte((byte) 1));
                    }
                }
                setPlaneLevel();
            }
        });

        buttons.put("set_texture", new Button(85, 40, 110, 20, -1, "SET TEXTURE", "", -2, Color.BLACK, Color.LIGHT_GRAY) {
            @Override
            public void onClick(boolean LMBpressed) {
                super.onClick(LMBpressed);
                // Hands the choice to the screen as a command string, e.g. texture_index 1000
                // gives "texture 1000".
                Global.SCREEN.controls.command = "texture " + texture_index;
            }
        });

        //TEXTURE SELECTOR ---------------------------
        buttons.put("+", new Button(150, 10, 20, 20, -1, "+", "", -2, Color.BLACK, Color.LIGHT_GRAY) {
            @Override
            public void onClick(boolean LMBpressed) {
                super.onClick(LMBpressed);
                BufferedImage tex = null;
                // Keeps stepping while getTexture returns null, at most once around the group, so
                // indices without an image are passed over.
                for (int i = 0; tex == null && i < group.size(); i++) {
                    tex = changedGroupIndex(true);
                }
            }
        });
        buttons.put("-", new Button(175, 10, 20, 20, -1, "-", "", -2, Color.BLACK, Color.LIGHT_GRAY) {
            @Override
            public void onClick(boolean LMBpressed) {
                super.onClick(LMBpressed);   
                BufferedImage tex = null;
                // Same bounded search as the + button, stepping backwards.
                for (int i = 0; tex == null && i < group.size(); i++) {
                    tex = changedGroupIndex(false);
                }
            }
        });

        //GROUP SELECTOR
        buttons.put("<@", new Button(10, 10, 20, 20, -1, "<", "", -2, Color.BLACK, Color.LIGHT_GRAY) {
            @Override
            public void onClick(boolean LMBpressed) {
                super.onClick(LMBpressed);
                // Moves one group forward in key order and stops at the last one without wrapping;
                // the loop then finds the key at that position and starts at its first texture.
                if (selectedTextureGroupIndex < Textures.textureGroups.size() - 1) {
                    selectedTextureGroupIndex++;
                } else {
                    return;
                }

                int n = 0;
                for (String key : Textures.textureGroups.keySet()) {
                    if (n == selectedTextureGroupIndex) {
                        selectedTextureGroup = key;
                        group = Textures.textureGroups.get(selectedTextureGroup);
                        groupIndex = 0;
                        texture_index = group.get(groupIndex);
                        break;
                    }
                    n++;
                }
            }
        });
        buttons.put("@>", new Button(120, 10, 20, 20, -1, ">", "", -2, Color.BLACK, Color.LIGHT_GRAY) {
            @Override
            public void onClick(boolean LMBpressed) {
                super.onClick(LMBpressed);
                // Moves one group back and stops at index 0.
                if (selectedTextureGroupIndex > 0) {
                    selectedTextureGroupIndex--;
                } else {
                    return;
                }

                int n = 0;
                for (String key : Textures.textureGroups.keySet()) {
                    if (n == selectedTextureGroupIndex) {
                        selectedTextureGroup = key;
                        group = Textures.textureGroups.get(selectedTextureGroup);
                        groupIndex = 0;
                        texture_index = group.get(groupIndex);
                        break;
                    }
                    n++;
                }
            }
        });

        setPlaneLevel();
    }

    /**
     * Counts keys until the match, so selectedTextureGroupIndex lines up with the group buttons.
     * groupKey must not be null. With no match the count ends at the map's size, while group,
     * groupIndex and texture_index keep their old values.
     */
    public void setTextureGroupByName(String groupKey) {
        System.out.println("setTextureGroupByName: " + groupKey);

        selectedTextureGroupIndex = 0;
        for (String key : Textures.textureGroups.keySet()) {
            if (!groupKey.equals(key)) {
                selectedTextureGroupIndex++;
            } else {
                selectedTextureGroup = key;
                group = Textures.textureGroups.get(selectedTextureGroup);
                groupIndex = 0;
                texture_index = group.get(groupIndex);
                break;
            }

        }
    }

    /**
     * Buttons named plane_<n> are found by splitting the key on '_', so "plane_-1" gives level -1;
     * each is checked when its level is in planes and painted grey. The Global.EDIT_PLANE_LEVEL
     * button is then checked and painted red, and the null check skips a level with no button.
     */
    private void setPlaneLevel() {
        for (String buttName : buttons.keySet()) {
            String[] parts = buttName.split("_");
            if (parts[0].equals("plane")) {
                Button b = buttons.get(buttName);
                if (planes.contains(Byte.parseByte(parts[1]))) {
                    b.onCheck = true;
                } else {
                    b.onCheck = false;
                }
                b.bgColor = Color.GRAY;
            }
        }

        Button b = buttons.get("plane_" + Global.EDIT_PLANE_LEVEL);
        if (b != null) {
            b.onCheck = true;
            b.bgColor = Color.red;
        }
    }

    /**
     * Moves groupIndex one step with wrap-around and returns Textures.getTexture for the new id,
     * which may be null. Example: with 3 entries, index 2 forward becomes 0 and index 0 backward
     * becomes 2. An empty group returns null and changes nothing.
     */
    public BufferedImage changedGroupIndex(boolean add) {
        if (group.isEmpty()) {
            return null;
        }
        if (add) {
            groupIndex++;
            if (groupIndex > group.size() - 1) {
                groupIndex = 0;
            }
            texture_index = group.get(groupIndex);
            return Textures.getTexture(texture_index);

        } else {
            groupIndex--;
            if (groupIndex < 0) {
                groupIndex = group.size() - 1;
            }
            texture_index = group.get(groupIndex);
            return Textures.getTexture(texture_index);

        }
    }

    @Override
    public void paint(Graphics2D g2) {
        // Recomputed every frame so the panel follows the resolution: a 200-wide box at width 1280
        // gets x 1050.
        box.x = Global.RESOLUTION_WIDTH - (box.width + 30);
        box.y = 260;

        g2.setColor(Color.DARK_GRAY);
        g2.fillRect(box.x, box.y, box.width, box.height);
        g2.setColor(Color.LIGHT_GRAY);
        g2.drawRect(box.x, box.y, box.width, box.height);

        BufferedImage img = Textures.getGraphicalTextFromSprite(-2, selectedTextureGroup, Color.ORANGE);
        g2.drawImage(img, box.x + 35, box.y + 17, null);

        // Draws the image with a caption of id and size below it; with no image it draws a red
        // 100x100 square and the id, so a missing texture still shows.
        BufferedImage tex = Textures.getTexture(texture_index);
        if (tex != null) {
            g2.drawImage(tex, box.x + 10, box.y + 70, null);
            img = Textures.getGraphicalTextFromSprite(-2, "(" + texture_index + ") " + tex.getWidth() + "x" + tex.getHeight(), Color.YELLOW);
            g2.drawImage(img, box.x + 10, box.y + 75 + tex.getHeight(), null);
        } else {
            g2.setColor(Color.RED);
            g2.fillRect(box.x + 10, box.y + 100, 100, 100);
            g2.setColor(Color.YELLOW);
            g2.drawString("(" + texture_index + ") ", box.x + 10, box.y + 100 + 115);
        }

        super.paint(g2);
    }

    @Override
    public Button clickOnGUIbutton(Point p, boolean clickType) {
        // Only active buttons get the click, and clickType becomes the LMBpressed flag the plane
        // buttons read.
        Button gb = super.clickOnGUIbutton(p, clickType);
        if (gb != null && gb.active) {
            gb.onClick(clickType);
        }
        return gb;
    }

}
