package com.daldavel.hub.util;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

/**
 * Clears images from a view tree: recursiveRecycle removes each view's background and each
 * ImageView's drawable, walking the children depth first.
 */
public class Util {

	/** Lets go of the images of a view and all views under it. */
	public static void recursiveRecycle(View view) {
		view.setBackground(null);
		if (view instanceof ImageView)
			((ImageView) view).setImageDrawable(null);
		if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
				recursiveRecycle(((ViewGroup) view).getChildAt(i));
	}
}
