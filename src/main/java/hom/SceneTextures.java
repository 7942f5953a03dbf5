/*
 * Holds a back and a front image; Clear drops both references together.
 */
package hom;

import java.awt.image.BufferedImage;

public class SceneTextures {
        public  BufferedImage back;
        public  BufferedImage front;
        
        public void Clear(){
            back = null;
            front = null;            
        }
}
