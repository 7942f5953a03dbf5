/*
 * Collects examples from player input and drives a player from a perceptron's outputs. While a
 * human plays, addScreenAI pairs the block grid around the player with the held keys and buffers
 * it in a GameScreensAI, which saveScreens writes to a per-map, per-player file. When a Perceptron
 * is present, propagateToPlayer feeds the same kind of grid to it and turns its outputs into
 * player commands.
 */
package hom.AI;

import hom.Global;
import hom.Ground;
import hom.Obj;

import java.awt.image.BufferedImage;

public class GamePlayPerceptronAI
{
    public static int size = 32; // block size to store from player position in the middle
    public static int sizeOut = 5; // outputs(left,right,up,down,use)
    private GameScreensAI screens;
    private Perceptron nn = null;
    public boolean key_up = false;
    public boolean key_down = false;
    public boolean key_left = false;
    public boolean key_right = false;
    public boolean key_use = false;

    double treshold = 0.85;

    public GamePlayPerceptronAI()
    {
        screens = new GameScreensAI(size,sizeOut);
    }
    public void loadNN()
    {
    }
    public void setMapName(String mapName)
    {
        screens.mapName = mapName;
    }
    public void clear()
    {
        screens.clear();
    }
    public void propagateToPlayer(Obj playerObj)
    {
        if(nn !=null)
        {
            // The grid is size by size blocks centred on the player's block, the same shape
            // addScreenAI stores, so the network sees input laid out like the recorded screens.
            byte blocks[][] = Global.WORLD.ground.getDirectlyBlocksTypesIn2D(size, size, Ground.positionToBlockCentre(playerObj.position), playerObj.playerID);
            double outputs[] = nn.propagation(ScreenAI.getInputRaw(blocks));
            // Each output is compared with 0.85 on its own, so several actions can fire in one
            // call: outputs 0.9 at index 0 and 0.95 at index 1 call both goLeft and goRight.
            if(outputs[0]>0.85)playerObj.goLeft();
            if(outputs[1]>0.85)playerObj.goRight();
            if(outputs[2]>0.85)playerObj.goUp();
            if(outputs[3]>0.85)playerObj.goDown();
            if(outputs[4]>0.85)playerObj.doAction();
        }
    }
    public void addScreenAI(Obj playerObj)
    {
        boolean changed = false;
        double outputs[] = new double[sizeOut];
        if(key_left){outputs[0] = 1.0;changed = true;}else{outputs[0] = 0.0;}
        if(key_right){outputs[1] = 1.0;changed = true;}else{outputs[1] = 0.0;}
        if(key_up){outputs[2] = 1.0;changed = true;}else{outputs[2] = 0.0;}
        if(key_down){outputs[3] = 1.0;changed = true;}else{outputs[3] = 0.0;}
        if(key_use){outputs[4] = 1.0;changed = true;}else{outputs[4] = 0.0;}
        // A frame is stored only when at least one key is held, so idle frames are never added.
        // The outputs use the same left, right, up, down, use order that propagateToPlayer reads.
        if(changed)screens.addScreen(new ScreenAI(Global.WORLD.ground.getDirectlyBlocksTypesIn2D(size, size, Ground.positionToBlockCentre(playerObj.position), playerObj.playerID), outputs));
    }
    public void saveScreens(int playerID)
    {
        // For map "cave" and player 2 the file is <working directory>/cave_player2.hai.
        screens.saveScreensFile(System.getProperty("user.dir") + "/" + Global.WORLD.getMapName() + "_player" + playerID+".hai");
    }

    public static boolean[] booleanArrayFromByte(byte x)
    {
        // Bit i goes to bs[i], lowest bit first. For example, x = 5 sets bs[0] and bs[2], and a
        // negative byte sets bs[7].
        boolean[] bs= new boolean[8];
        bs[0] = ((x & (1)) != 0);
        bs[1] = ((x & (1<<1)) != 0);
        bs[2] = ((x & (1<<2)) != 0);
        bs[3] = ((x & (1<<3)) != 0);
        bs[4] = ((x & (1<<4)) != 0);
        bs[5] = ((x & (1<<5)) != 0);
        bs[6] = ((x & (1<<6)) != 0);
        bs[7] = ((x & (1<<7)) != 0);
        return bs;
    }
    public static BufferedImage getScreenAsBufferedImage(byte[][] blocks)
    {
        // Width and height both come from blocks.length, so the grid is treated as square.
        // blocks[x][y] becomes the pixel at column x, row y.
        BufferedImage image = new BufferedImage(blocks.length, blocks.length, BufferedImage.TYPE_INT_RGB);
        for(int x = 0;x<blocks.length;x++)
        {
            for(int y = 0;y<blocks.length;y++)
            {
                image.setRGB(x, y, ScreenAI.mixedColorFromByte(blocks[x][y]).getRGB());
            }
        }
        return image;
    }
}
