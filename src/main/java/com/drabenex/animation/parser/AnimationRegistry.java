package com.drabenex.animation.parser;

import android.util.Log;

import com.drabenex.animation.density.StreamSource;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Set;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

public class AnimationRegistry {
	
	/**
	 * Created eagerly at class load, so getInstance never returns null and every caller shares one
	 * set of maps.
	 */
	private static AnimationRegistry instance = new AnimationRegistry();
	/**
	 * Every animation loaded so far, keyed by name. A later document with the same name replaces
	 * the earlier entry.
	 */
	private HashMap<String, Animation2> animations = new HashMap<String, Animation2>();
	/**
	 * Kept in step with animations, so each loaded name maps to the source its document was read
	 * from.
	 */
	private HashMap<String, StreamSource> sources = new HashMap<String, StreamSource>();

	/**
	 * Devuelve la instancia singleton del registro de animaciones
	 * @return Registro de animaciones
	 */
	public static AnimationRegistry getInstance() {
		return instance;
	}
    
    private AnimationRegistry() {
    }

    /**
     * Carga un XML con información de animaciones.
     * @param source Origen de la animación (este objeto permite leer el XML)
     * @param file Nombre del XML con la información de las animaciones
     * @return Nombres de las animaciones cargadas
     * @throws IOException Si el XML no se puede leer
     */
	public Set<String> loadDocument(StreamSource source, String file) throws IOException, UnsupportedVersionException {
		
		int version = -1;
		HashMap<String, Animation2> animations = new HashMap<String, Animation2>();
		InputStream in = source.open(file);
		try {
			XmlPullParserFactory pullParserFactory = XmlPullParserFactory.newInstance();
			pullParserFactory.setValidating(false);
			XmlPullParser parser = pullParserFactory.newPullParser();
			parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false);
			parser.setInput(in, null);
			// Moves to the root element, which is where the version attribute is read.
			parser.nextTag();
			
			Log.d("EterAnimation", "Documento version " + parser.getAttributeValue(null, "version"));
			
			if (parser.getAttributeValue(null, "version") != null)
				version = Integer.valueOf(parser.getAttributeValue(null, "version"));
			
			// A missing version attribute leaves -1, and the document is rejected.
			if (version == -1)
				throw new UnsupportedVersionException();
			
			if (version != 1)
				throw new UnsupportedVersionException();
						
			// Parses into a local map first, so the registry is only changed after the whole body
			// has been parsed.
			animations = parseBody(parser, version);
			
			this.animations.putAll(animations);
			// Records the source under the same names, so hasSource answers for exactly the names
			// hasAnimation knows.
			for(String ani : animations.keySet()) {
				sources.put(ani, source);
			}
				
		} catch (Exception e) {
			// Errors are logged and not rethrown. The registry keeps what it had before the
			// failing step.
			Log.d("EterAnimation", "loadData", e);
		} finally {
			// The stream is closed here on every path, so the StreamSource caller must not close
			// it.
			in.close();
		}
		
		
		// Returns only the names from this document, not the whole registry.
		return animations.keySet();
	}

	/**
	 * Only version 1 has a body parser. Any other value returns null.
	 */
	private HashMap<String, Animation2> parseBody(XmlPullParser parser, int version) throws XmlPullParserException, IOException {
		switch (version) {
			case 1: return parseAnimations(parser);
		}
		return null;
	}

	private HashMap<String, Animation2> parseAnimations(XmlPullParser parser) throws XmlPullParserException, IOException {
		HashMap<String, Animation2> animations = new HashMap<String, Animation2>();
		// Stops at the root's own END_TAG, because each child is consumed up to and including its
		// end tag.
		while (parser.next() != XmlPullParser.END_TAG) {
	        if (parser.getEventType() != XmlPullParser.START_TAG) {
	            continue;
	        }
	        String name = parser.getName();
	        if (name.equals("Animation")) {
	        	Animation2 ani = new Animation2(parser);
	        	// If two Animation elements share a name, the later one wins.
	        	animations.put(ani.getName(), ani);
	        } else {
	        	Animation2.skipElement(parser);
	        }
	    }
		return animations;
	}

	public class UnsupportedVersionException extends Exception {
		private static final long serialVersionUID = -2913594057184562538L;

		@Override
	    public String getMessage() {
	    	return "La versión suminstrada del documento no es soportada por este cliente - " + super.getMessage();
	    }   

	}
	
    /**
     * Averigua si se conoce una animación con el nombre pasado.
     * @param name Nombre de la animación
     * @return Verdadero si se conoce, Falso si es desconocida
     */
	public boolean hasAnimation(String name) {
		return animations.containsKey(name);
	}
	
    /**
     * Obtiene una animación por su nombre. Si la anicmación no ha sido previamente cargada, este método devolverá NULL.
     * @param name Nombre de la animación
     * @return Animación cargada o NULL si no se ha cargado ninguna animación con ese nombre
     * @see AnimationRegistry#loadDocument(StreamSource, String)
     */
	public Animation2 getAnimation(String name) {
		if (hasAnimation(name))
			return animations.get(name);
		else
			return null;
	}

    /**
     * Averigua si existe el origen de la animacion con el nombre pasado.
     * @param animationName Nombre de la animación
     * @return Verdadero si existe, Falso si es desconocido
     */
	public boolean hasSource(String animationName) {
		return sources.containsKey(animationName);
	}

    /**
     * Obtiene el origen de una animación por su nombre. Si el origen no ha sido previamente cargado, este método devolverá NULL.
     * @param animationName Nombre de la animación
     * @return Origen de la animación o NULL si no se ha cargado un origen de con el nombre pasado
     * @see AnimationRegistry#loadDocument(StreamSource, String)
     */
	public StreamSource getSource(String animationName) {
		if (hasSource(animationName))
			return sources.get(animationName);
		else
			return null;
	}
	
}
