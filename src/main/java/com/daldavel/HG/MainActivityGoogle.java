/*
 * Fills this variant's settings into the fields of com.daldavel.game.MainActivity, with isKor
 * false, push notifications on and every test-server flag off, then runs the inherited startup
 * followed by a security hook that does nothing.
 */
package com.daldavel.HG;

import android.os.Bundle;

import com.daldavel.game.MainActivity;

public class MainActivityGoogle extends MainActivity {
    
    
//===============================================================
//				OVERRIDDEN
//===============================================================
    
    public void onCreate(Bundle savedInstanceState) {
        activity = this;
        isKor = false;
        
        moreGamesURL = "http://m.publisher.example/r?c=826";
        customPackageName = "com.daldavel.heavygunner.normal.paidfull.google.global.android.common";
        flurryKey = "YOUR_FLURRY_API_KEY";
        enablePushNotification = true;
        
        isUsingPushTestServer = false;
        isUsingHubTestServer = false;
        isUsingNoticeTestServer = false;
        
        // The fields are assigned before super.onCreate, so any use of them during the inherited
        // startup sees this variant's values.
        super.onCreate(savedInstanceState);
		// Runs only after the inherited startup has finished, and its body is empty.
		InitializeSecurityModule();
    }
    
    
//===============================================================
//				SECURITY MODULE
//===============================================================
	
	private void InitializeSecurityModule() {
	}
    
}
