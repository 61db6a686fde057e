/*
 * Configures one build of the shared game activity with isKor set to true; onCreate assigns the
 * inherited settings before calling the base onCreate.
 */
package com.daldavel.hg3d.normal.paidfull.olleh.kr.android.common;

import android.os.Bundle;

public class MainActivity extends com.daldavel.game.MainActivity 
{
	@Override
    public void onCreate(Bundle savedInstanceState) { 
		activity = this;		
		isKor = true;
		moreGamesURL = null;
		
		customPackageName = null;
    	
		flurryKey = "YOUR_FLURRY_API_KEY";
    	
    	enablePushNotification = false;
		
		isUsingPushTestServer = false;
		isUsingHubTestServer = false;
		isUsingNoticeTestServer = false;
		    	
        // The base onCreate runs after the settings, so it starts with isKor already true.
        super.onCreate(savedInstanceState);
        
    	MainActivity.this.InitializeSecurityModule();
    }
    
	@SuppressWarnings("unchecked")
    private void InitializeSecurityModule() {
	}
}
