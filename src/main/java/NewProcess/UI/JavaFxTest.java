/*
 * Declares a public class with no fields or methods.
 */
package NewProcess.UI;

public class JavaFxTest {
}
