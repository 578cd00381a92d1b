package com.drabenex.tools.helpers;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.Pair;

import java.util.HashMap;
import java.util.Map;

/**
 * Provee metodos para obtener los bitmaps cacheados para ser usados, y los metodos para asignarlos.
 */
public class BitmapCache {

	/** El diccionario de bitmaps cacheado que almacena como clave el nombre del recurso que los identifica */
	private static Map<String, Pair<Bitmap, Canvas>> bitmaps;

	/**
	 * The map is static and shared by every BitmapCache, so it is created only once.
	 */
	public BitmapCache() {
		if (bitmaps == null) {
			bitmaps = new HashMap<String, Pair<Bitmap, Canvas>>();
		}
	}

	public BitmapCache(Context context) {
		this();
	}

	/**
	 * Caches a bitmap alone, to be read back with get (the real-time drawings for a report).
	 */
	public void put(String tag, Bitmap bitmap) {
		putBitmapPair(tag, new Pair<Bitmap, Canvas>(bitmap, null));
	}

	public Bitmap get(String tag) {
		Pair<Bitmap, Canvas> pair = bitmaps.get(tag);
		return pair == null ? null : pair.first;
	}

	/**
	 * Obtener un par Bitmap/Canvas cacheado en el diccionario.
	 * 
	 * @param tag
	 *            el key del bitmap.
	 * @return el par con el tag correspondiente. Si es que no existe devolver
	 *         null.
	 */
	public Pair<Bitmap, Canvas> getBitmapPair(String tag) {
		return bitmaps.get(tag);
	}
	
	/**
	 * Agrega un par Bitmap/Canvas al cache.
	 * 
	 * @param tag
	 *            el nombre del recurso que tendrá como clave para almacenar
	 * @param pair
	 *            el par Bitmap/Canvas.
	 */
	public void putBitmapPair(String tag, Pair<Bitmap, Canvas> pair) {
		//Si hay muchos bitmaps en el diccionario los reciclo y borro del diccionario
		if(bitmaps.size() > 10) {
			// With 11 entries cached, the next put recycles all of them and keeps only the new
			// pair. Pairs handed out earlier then hold recycled bitmaps.
			recycleAndClear();
		}
		
		bitmaps.put(tag, pair);
	}
	
	/**
	 * Hacer un recycle de todos los Bitmaps de los pares,
	 * y luego vaciar el diccionario.
	 */
	public void recycleAndClear() {
		for(Pair<Bitmap, Canvas> bp:bitmaps.values()) {
			// Null bitmaps are skipped. Canvases are dropped without any cleanup.
			if(bp.first != null && !bp.first.isRecycled()) {
				bp.first.recycle();
			}
		}
		
		bitmaps.clear();
	}
}
