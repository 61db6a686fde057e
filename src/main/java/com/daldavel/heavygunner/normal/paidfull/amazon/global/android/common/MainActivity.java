/*
 * Configures one build of the shared game activity: onCreate writes this build's values into the
 * inherited settings, with push notifications off and no custom package name.
 */
package com.daldavel.heavygunner.normal.paidfull.amazon.global.android.common;

import android.os.Bundle;

public class MainActivity extends com.daldavel.game.MainActivity 
{
	@Override
    public void onCreate(Bundle savedInstanceState) { 
		activity = this;		
		isKor = false;
		moreGamesURL = null;
		
		customPackageName = null;
    	
		flurryKey = "YOUR_FLURRY_API_KEY";
    	
    	enablePushNotification = false;
		
		isUsingPushTestServer = false;
		isUsingHubTestServer = false;
		isUsingNoticeTestServer = false;
		    	
        // Settings are written first so they already hold this build's values when the base
        // onCreate runs.
        super.onCreate(savedInstanceState);
        
    	MainActivity.this.InitializeSecurityModule();
    }
    
	@SuppressWarnings("unchecked")
    private void InitializeSecurityModule() {
	}
}
