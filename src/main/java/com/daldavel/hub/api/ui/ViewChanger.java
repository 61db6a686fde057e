/*
 * Provides the two-argument constructor the layout inflater calls, so this flipper can be used in
 * XML.
 */
package com.daldavel.hub.api.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ViewFlipper;

/** A ViewFlipper usable from a layout. */
public class ViewChanger extends ViewFlipper {

	public ViewChanger(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
