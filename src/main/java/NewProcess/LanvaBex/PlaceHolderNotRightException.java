/*
 * Declares an empty Throwable subclass with no members of its own.
 */
package NewProcess.LanvaBex;

public class PlaceHolderNotRightException extends Throwable {

}
