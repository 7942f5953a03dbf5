/*
 * Mutable boolean wrapper that lets every holder of one reference share a flag.
 */
package hom;

public class BooleanHolder {
    public boolean value;
    
    public BooleanHolder(boolean value) {
        this.value = value;
    }
    
    public boolean getValue() {
        return this.value;
    }
}
