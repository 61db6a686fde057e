/*
 * Sets up a variant with isKor true, runs the inherited startup, then starts a Zirconia license
 * check with this activity as the listener. A valid result only logs the error code. An invalid
 * result writes a message into Msg, posts showDialog(-1) to the UI thread and logs a named error
 * code. Dialog -1 shows Msg, and its only way out is OK, which finishes the activity. Msg is the
 * state shared between the invalid callback and onCreateDialog.
 */
package com.daldavel.heavygunner.free.full.samsungapps.kr.android.samsungdevice;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;

import com.daldavel.HG.R;
import com.samsung.zirconia.LicenseCheckListener;
import com.samsung.zirconia.Zirconia;

public class MainActivity extends com.daldavel.game.MainActivity implements LicenseCheckListener  {
    
    
//===============================================================
//				CLASS FIELD
//===============================================================

    Zirconia zirconia;
    /**
     * Written by licenseCheckedAsInvalid before dialog -1 is requested, and read when that dialog
     * is built.
     */
    String Msg;
    
    
//===============================================================
//				OVERRIDDEN
//===============================================================
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        activity = this;
        isKor = true;
       
        moreGamesURL = "http://m.publisher.example/ko/main/android/samsung";
        customPackageName = null;
        flurryKey = "YOUR_FLURRY_API_KEY";
        enablePushNotification = true;
       
        isUsingPushTestServer = false;
        isUsingHubTestServer = false;
        isUsingNoticeTestServer = false;
       
        super.onCreate(savedInstanceState);
        InitializeSecurityModule();
    }
   
   
//===============================================================
//				SECURITY MODULE
//===============================================================
   
    private void InitializeSecurityModule() {
    	/*  SAMSUNG ZIRCONIA LICENSE ANTI-PIRACY PART */
    	
    	// allocate Zirconia
		this.zirconia = new Zirconia(this);
		// set listener
		this.zirconia.setLicenseCheckListener(this);
		// The result is not returned here. It is reported through licenseCheckedAsValid or
		// licenseCheckedAsInvalid below.
		this.zirconia.checkLicense(false, false);
    }
   
   
//===============================================================
//              	PUBLIC
//===============================================================
    
    
	/*  SAMSUNG ZIRCONIA LICENSE ANTI-PIRACY PART */
    public void licenseCheckedAsValid () {
		Log.d("Zirconia", "License is valid");

		// Only code 0 gets its own log line; any other code on a valid result falls through to the
		// default case.
		switch (zirconia.getError()) {
		case 0:
			Log.d("Zirconia", "Zirconia.EZIRCONIA_SUCCESS (0)");
			break;
		default:
			Log.d("Zirconia", "default");
			break;
		}
	}

	// Called back when the license is not valid.
	@Override
	public void licenseCheckedAsInvalid() {
		// isKor picks the language of the message. With error 11 and isKor false, Msg becomes
		// "License is invalid (11)". This variant sets isKor true, so it uses the Korean text.
		if (isKor) {
			Msg = "인증 실패 (" + zirconia.getError() + ")";
		} else {
			Msg = "License is invalid (" + zirconia.getError() + ")";
		}

		// runOnUiThread posts the showDialog call to the UI thread, so it works whichever thread
		// delivers this callback.
		runOnUiThread(new Runnable() {
			public void run() {
				showDialog(-1);
			}
		});

		Log.e("Zirconia", "License is invalid");

		// The code is read a second time only for logging; no case changes behaviour.
		switch (zirconia.getError()) {
		case 11:
			Log.e("Zirconia", "Zirconia.EZIRCONIA_NOT_PURCHASED (11)");
			break;
		case 21:
			Log.e("Zirconia", "Zirconia.EZIRCONIA_CLIENT_MISMATCH (21)");
			break;
		case 22:
			Log.e("Zirconia", "Zirconia.EZIRCONIA_VERSION_MISMATCH (22)");
			break;
		case 23:
			Log.e("Zirconia", "Zirconia.EZIRCONIA_INVALID_VALUE (23)");
			break;
		case 31:
			Log.e("Zirconia", "Zirconia.EZIRCONIA_CANNOT_CHECKD (31)");
			break;
		case 50:
			Log.e("Zirconia", "Zirconia.EZIRCONIA_LICENSE_MISMATCH (50)");
			break;
		case 61:
			Log.e("Zirconia", "Zirconia.EZIRCONIA_RECEIVE_FAILED (61)");
			break;
		case 62:
			Log.e("Zirconia", "Zirconia.EZIRCONIA_SEND_FAILED (62)");
			break;
		case 71:
			Log.e("Zirconia", "Zirconia.EZIRCONIA_SERVER_MISMATCH (71)");
			break;
		case 81:
			Log.e("Zirconia", "Zirconia.EZIRCONIA_KEY_CREATION_FAILED (81)");
			break;
		case 82:
			Log.e("Zirconia", "Zirconia.EZIRCONIA_APPLICATION_MODIFIED (82)");
			break;
		default:
			Log.e("Zirconia", "default");
			break;
		}
	}
   
   
//===============================================================
//              	PROTECTED
//===============================================================
   
    @Override
	protected Dialog onCreateDialog(int id) {
    	// Id -1 belongs to this class, and every other id goes to the superclass. Since Android
    	// builds a dialog only once per id, a later Msg would not replace the text.
    	if (id == -1)
		{
			Dialog dialog = new AlertDialog.Builder(this)
			.setIcon(R.drawable.icon)
			.setTitle("DRM")
			.setMessage(Msg)
			.setCancelable(false)
			.setPositiveButton("OK", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int whichButton) {
				// finish closes only this activity and does not end the process.
				finish();
			}
			})
			.setOnKeyListener(new DialogInterface.OnKeyListener ()
			{
				@Override
				public boolean onKey (DialogInterface dialog, int keyCode, KeyEvent event)
				{
					// Returning true consumes every key, Back included. Together with
					// setCancelable(false), this leaves OK as the only way out of the dialog.
					return true;
				}
			})
			.create();
			return dialog;
		}
		return super.onCreateDialog(id);
	}
   
}
