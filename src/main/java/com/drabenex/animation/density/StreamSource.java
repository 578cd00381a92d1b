/*
 * Opens a named resource as an input stream, which the animation registry does to read its XML
 * documents.
 */
package com.drabenex.animation.density;

import java.io.IOException;
import java.io.InputStream;

public interface StreamSource {
	InputStream open(String name) throws IOException;
}
