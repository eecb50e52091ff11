/*
 * Holds a raw HashSet and a path string, with no behaviour of its own.
 */
package Processor;

import java.util.HashSet;

public class Preparer {
    HashSet stringSet = new HashSet();
    String path;


}
