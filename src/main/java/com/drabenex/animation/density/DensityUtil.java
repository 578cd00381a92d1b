package com.drabenex.animation.density;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.WindowManager;

public class DensityUtil {

	public enum Density {
		/**
		 * rank is also the index into pickDensity's tables, so the order must stay LDPI to XXXHDPI
		 * at 0 to 5.
		 */
		LDPI("ldpi", 0), MDPI("mdpi", 1), HDPI("hdpi", 2), XHDPI("xhdpi", 3), XXHDPI("xxhdpi", 4), XXXHDPI("xxxhdpi", 5);

		private String label;
		private int rank;

		Density(String label, int rank) {
			this.label = label;
			this.rank = rank;
		}

		public String getLabel() {
			return label;
		}

		public int getRank() {
			return rank;
		}
	}

	/**
	 * Obtiene el Rank de densidad basado en la densidad del hardware
	 */
	private static int getDensityBucket(Context context, DisplayMetrics dm) {
        try {
            WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            // Fills dm, which pickDensity then reads for pixel size and dpi.
            wm.getDefaultDisplay().getMetrics(dm);
            switch (dm.densityDpi) {
                case DisplayMetrics.DENSITY_LOW: return Density.LDPI.getRank();
                case DisplayMetrics.DENSITY_MEDIUM: return Density.MDPI.getRank();
                case DisplayMetrics.DENSITY_TV: return Density.HDPI.getRank();
                case DisplayMetrics.DENSITY_HIGH: return Density.HDPI.getRank();
                case DisplayMetrics.DENSITY_XHIGH: return Density.XHDPI.getRank();
                case DisplayMetrics.DENSITY_XXHIGH: return Density.XXHDPI.getRank();
                case DisplayMetrics.DENSITY_XXXHIGH: return Density.XXXHDPI.getRank();
                // Any dpi not listed maps to the highest rank.
                default: return Density.XXXHDPI.getRank();
            }
        } catch(Exception e) {
            // On failure dm is left unfilled and the MDPI rank is used.
            return Density.MDPI.getRank();
        }
	}
	
	/**
	 * Devuelve el nombre de la densidad optima para el dispositivo
	 * @param context Contexto de la aplicación
	 * @param maxValue Valor maxima de densidad a la cual se desea escalar
	 * @return Nombre de la densidad optima
	 */
	public static String pickDensityName(Context context, Density maxValue) {
		return pickDensity(context, maxValue).getLabel();
	}

	/**
	 * Devuelve la densidad optima para el dispositivo
	 * @param context Contexto de la aplicación
	 * @param maxValue Valor maxima de densidad a la cual se desea escalar
	 * @return Densidad elegida
	 */
	public static Density pickDensity(Context context, Density maxValue) {
		DisplayMetrics dm = new DisplayMetrics();
		int deviceDensity = getDensityBucket(context, dm);
		// Physical size in inches is pixels divided by dpi, computed per axis.
		double yInches = dm.heightPixels / dm.ydpi;
		double xInches = dm.widthPixels / dm.xdpi;
		double diagonalInches = Math.sqrt(Math.pow(xInches, 2) + Math.pow(yInches, 2));
		// Eight entries: the two beyond rank 5 keep deviceDensity+2 in range even for XXXHDPI
		// (5+2=7).
		Density[] densities = { Density.LDPI, Density.MDPI, Density.HDPI, Density.XHDPI, Density.XXHDPI, Density.XXXHDPI, Density.XXXHDPI, Density.XXXHDPI };
		Density[] selectedDensity = { Density.LDPI, Density.MDPI, Density.HDPI, Density.XHDPI, Density.XHDPI, Density.XHDPI, Density.XHDPI, Density.XHDPI };
		int i = 0;
		// Caps each entry at maxValue. For example, with maxValue XHDPI, indexes 4 to 7 all become
		// XHDPI.
		for(Density den : densities) {
			if(den.getRank() <= maxValue.getRank())
				selectedDensity[i] = den;
			else
				selectedDensity[i] = maxValue;
			i++;
		}
		// Larger screens step up one or two buckets. Example: an hdpi device (rank 2) with an 8
		// inch diagonal gets index 3, XHDPI, if maxValue allows it.
		if(diagonalInches < (float)7) {
			return selectedDensity[deviceDensity];
		} else if(diagonalInches < (float)9.5) {
			return selectedDensity[deviceDensity+1];
		} else {
			return selectedDensity[deviceDensity+2];
		}
	}

}
