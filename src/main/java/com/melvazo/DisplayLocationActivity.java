/*
 * Declares an empty class with no fields or methods.
 */
package com.melvazo;

public class DisplayLocationActivity {

}
