/*
 * Runs one build of the shared game activity and adds a Zirconia license check. onCreate assigns
 * the inherited settings, runs the base onCreate, then creates a Zirconia instance with this
 * activity as its LicenseCheckListener and starts the check. A valid result only logs the reported
 * code. An invalid result stores a message in Msg, logs the error name, and requests dialog -1 on
 * the UI thread; onCreateDialog turns that id into a blocking alert whose only way out is OK,
 * which finishes the activity.
 */
package com.daldavel.hg3d.normal.freefull.samsungapps.global.android.samsung;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;

import com.daldavel.HG.R;
import com.samsung.zirconia.LicenseCheckListener;
import com.samsung.zirconia.Zirconia;

public class MainActivity extends com.daldavel.game.MainActivity implements LicenseCheckListener
{
	/**
	 * Created in InitializeSecurityModule; both callbacks read getError from it, so they depend on
	 * that method having run first.
	 */
	Zirconia zirconia;
	/**
	 * Written by licenseCheckedAsInvalid before the dialog is requested, and read when
	 * onCreateDialog builds the alert.
	 */
	String Msg;
	
	@Override
    public void onCreate(Bundle savedInstanceState) { 
		activity = this;		
		isKor = false;
		moreGamesURL = "http://m.publisher.example/en/main/android/samsung";
		
		customPackageName = null;
    	
		flurryKey = "YOUR_FLURRY_API_KEY";
    	
    	enablePushNotification = true;
		
		isUsingPushTestServer = false;
		isUsingHubTestServer = false;
		isUsingNoticeTestServer = false;
		
        super.onCreate(savedInstanceState);
        InitializeSecurityModule();
    }
    
	@SuppressWarnings("unchecked")
    private void InitializeSecurityModule() {
    	zirconia = new Zirconia(this);
    	// The listener is registered before checkLicense is called, so the result callbacks reach
    	// this activity.
    	zirconia.setLicenseCheckListener(this);
    	zirconia.checkLicense(false, false);
    }
    
    public void licenseCheckedAsValid(){
    	Log.d("Zirconia", "License is valid");
    	switch(zirconia.getError()) {
		case Zirconia.EZIRCONIA_SUCCESS :
			Log.d("Zirconia", "Zirconia.EZIRCONIA_SUCCESS (" + Zirconia.EZIRCONIA_SUCCESS + ")");
			break;
			default :
			Log.d("Zirconia", "default");
			break;
		}
    }
    public void licenseCheckedAsInvalid(){
    	// isKor picks the language; with an error code of 3 the English text would be "License is
    	// invalid (3)".
    	if(isKor)
    		Msg = "인증 실패 (" + zirconia.getError() + ")";
    	else
    		Msg = "License is invalid (" + zirconia.getError() + ")";
    	Log.e("Zirconia", "License is invalid");
		switch(zirconia.getError()) {
			case Zirconia.EZIRCONIA_NOT_PURCHASED :
				Log.e("Zirconia", "Zirconia.EZIRCONIA_NOT_PURCHASED (" + Zirconia.EZIRCONIA_NOT_PURCHASED + ")");
				break;
			case Zirconia.EZIRCONIA_VERSION_MISMATCH :
				Log.e("Zirconia", "Zirconia.EZIRCONIA_VERSION_MISMATCH (" + Zirconia.EZIRCONIA_VERSION_MISMATCH + ")");
				break;
			case Zirconia.EZIRCONIA_CANNOT_CHECKD :
				Log.e("Zirconia", "Zirconia.EZIRCONIA_CANNOT_CHECKD (" + Zirconia.EZIRCONIA_CANNOT_CHECKD + ")");
				break;
			case Zirconia.EZIRCONIA_LICENSE_MISMATCH :
				Log.e("Zirconia", "Zirconia.EZIRCONIA_LICENSE_MISMATCH (" + Zirconia.EZIRCONIA_LICENSE_MISMATCH + ")");
				break;
			case Zirconia.EZIRCONIA_KEY_CREATION_FAILED :
				Log.e("Zirconia", "Zirconia.EZIRCONIA_KEY_CREATION_FAILED (" + Zirconia.EZIRCONIA_KEY_CREATION_FAILED + ")");
				break;
			case Zirconia.EZIRCONIA_APPLICATION_MODIFIED :
				Log.e("Zirconia", "Zirconia.EZIRCONIA_APPLICATION_MODIFIED (" + Zirconia.EZIRCONIA_APPLICATION_MODIFIED + ")");
				break;
			case Zirconia.EZIRCONIA_CLIENT_MISMATCH :
				Log.e("Zirconia", "Zirconia.EZIRCONIA_CLIENT_MISMATCH (" + Zirconia.EZIRCONIA_CLIENT_MISMATCH + ")");
				break;
			case Zirconia.EZIRCONIA_INVALID_VALUE :
				Log.e("Zirconia", "Zirconia.EZIRCONIA_INVALID_VALUE (" + Zirconia.EZIRCONIA_INVALID_VALUE + ")");
				break;
			case Zirconia.EZIRCONIA_SERVER_MISMATCH :
				Log.e("Zirconia", "Zirconia.EZIRCONIA_SERVER_MISMATCH (" + Zirconia.EZIRCONIA_SERVER_MISMATCH + ")");
				break;
			case Zirconia.EZIRCONIA_RECEIVE_FAILED :
				Log.e("Zirconia", "Zirconia.EZIRCONIA_RECEIVE_FAILED (" + Zirconia.EZIRCONIA_RECEIVE_FAILED + ")");
				break;
			case Zirconia.EZIRCONIA_SEND_FAILED :
				Log.e("Zirconia", "Zirconia.EZIRCONIA_SEND_FAILED (" + Zirconia.EZIRCONIA_SEND_FAILED + ")");
				break;	
			default :
				Log.e("Zirconia", "default");
				break;		
		}
		
		// showDialog goes through runOnUiThread so the dialog is created on the UI thread
		// whichever thread delivers the callback.
		this.runOnUiThread(new Runnable() {	
			@Override
			public void run() {
				showDialog(-1);
			}
		});
    }
    
    @Override
	protected Dialog onCreateDialog(int id) {
		// Id -1 is the DRM alert: it is not cancelable, so back and outside touches leave it open,
		// and OK finishes the activity.
		if(id == -1)
			return new AlertDialog.Builder(MainActivity.this)
    		.setIcon(R.drawable.icon)
    		.setTitle("DRM")
    		.setMessage(Msg)
    		.setCancelable(false)
    		.setPositiveButton("OK", new DialogInterface.OnClickListener() {
    			public void onClick(DialogInterface dialog, int whichButton) {        
    				finish();
    				}
    			})
    			.setOnKeyListener(new DialogInterface.OnKeyListener() {
    				// Consumes every key, so while the alert is shown OK is the only way out.
    				public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
    				return true;
    			}
    		}).create();
		// Any other id falls back to the default handling.
		return super.onCreateDialog(id);
	}
}
