/*
 * Holds one flag, auto, set through the constructor.
 */
package hom;

public class PlayerState {
  public boolean auto = false;
  
  public PlayerState(boolean auto) {
    this.auto = auto;
  }
}
