/*
 * Declares a public class with no fields or methods.
 */
package NewProcess.LanvaBex;

public class PlaceHolderQaChecker {

}
