/*
 * Supplies a list of names as strings and takes no input.
 */
package com.drabenex.pictionary.names;

import java.util.List;

public interface NameProvider {

    List<String> getNames();

}
