package com.drabenex.gamescommon.profile.image;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;


import java.io.File;
import java.io.FileNotFoundException;
import java.util.HashMap;
import java.util.Iterator;

/**
 * Serves one fixed file, "temp_photo_" in the app's internal files directory, through content
 * URIs. Only getType and openFile do any work; delete, insert, query and update are no-ops.
 */
public class InternalStorageContentProvider extends ContentProvider {

	// File extensions mapped to their MIME types
	private static final HashMap<String,String> mimeTypes = new HashMap<String,String>();

	// Base content URI of this provider
	public static Uri contentUri;

	static {
		// Add mapping for .jpg and .jpeg files
		mimeTypes.put(".jpg", "image/jpeg" );
		mimeTypes.put(".jpeg", "image/jpeg" );
	}

	/*
	 * (non-Javadoc)
	 * @see android.content.ContentProvider#onCreate()
	 */
	@Override
	public boolean onCreate() {
		// Any exception from building the URI, creating the file or notifying is passed to a_2.a,
		// and the provider then reports that it failed to start.
		try {
			// Creates a content URI using the content:// scheme
			contentUri = Uri.parse("content://" + getContext().getPackageName() + ".InternalStorageContentProvider/");
			// create the file
			File f = new File(getContext().getFilesDir(), "temp_photo_");
			// Observers are notified only when the file is newly created; an existing file is left
			// as it is.
			if (!f.exists()){
				f.createNewFile();
				// Notifies observers registered against this provider that the data associated with this URI has changed
				getContext().getContentResolver().notifyChange(contentUri, null);
			}
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
		return true;
	}

	/*
	 * (non-Javadoc)
	 * @see android.content.ContentProvider#delete(android.net.Uri,
	 *      java.lang.String, java.lang.String[])
	 */
	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
		return 0;
	}

	/*
	 * (non-Javadoc)
	 * @see android.content.ContentProvider#getType(android.net.Uri)
	 */
	@Override
	public String getType(Uri uri) {
		String url = uri.toString();
		// Matches on the end of the whole URI string, so "photo.jpg" gives "image/jpeg" but
		// "photo.jpg?x=1" or a ".png" URI gives null.
		Iterator<String> it = mimeTypes.keySet().iterator();
		while (it.hasNext()) {
			String ext = it.next();
			if (url.endsWith(ext)) {
				return mimeTypes.get(ext);
			}
		}
		return null;
	}

	/*
	 * (non-Javadoc)
	 * @see android.content.ContentProvider#insert(android.net.Uri,
	 *      android.content.ContentValues)
	 */
	@Override
	public Uri insert(Uri uri, ContentValues values) {
		return null;
	}

	/*
	 * (non-Javadoc)
	 * @see android.content.ContentProvider#openFile(android.net.Uri,
	 *      java.lang.String)
	 */
	@Override
	public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
		// Every URI opens the same file whatever its path. The mode argument is ignored and the
		// file is always opened read-write.
		File file = new File(getContext().getFilesDir(), "temp_photo_");
		if (!file.exists()) {
			throw new FileNotFoundException(uri.getPath());
		}
		return ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_WRITE);
	}

	/*
	 * (non-Javadoc)
	 * @see android.content.ContentProvider#query(android.net.Uri,
	 *      java.lang.String[], java.lang.String, java.lang.String[],
	 *      java.lang.String)
	 */
	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
		return null;
	}

	/*
	 * (non-Javadoc)
	 * @see android.content.ContentProvider#update(android.net.Uri,
	 *      android.content.ContentValues, java.lang.String, java.lang.String[])
	 */
	@Override
	public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
		return 0;
	}

}
