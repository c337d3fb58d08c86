/*
 * Its single method takes no arguments, so nothing about the change is passed.
 */
package unnamed;

/** Told when a screen's work changed what the screen that opened it shows. */
public interface ResultCallback {
    void finishWithResult();
}
