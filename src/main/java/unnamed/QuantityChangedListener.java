/*
 * Callback that receives each newly entered quantity as an int.
 */
package unnamed;

/** Told of each quantity typed or stepped into a MyRange. */
public interface QuantityChangedListener {
    void onQuantityChanged(int quantity);
}
