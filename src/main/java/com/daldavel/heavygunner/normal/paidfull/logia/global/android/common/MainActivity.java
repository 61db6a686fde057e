/*
 * Configures one build of the shared game activity: onCreate fills the inherited settings, turning
 * push notifications on and leaving customPackageName null, before the base onCreate runs.
 */
package com.daldavel.heavygunner.normal.paidfull.logia.global.android.common;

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
    	
    	enablePushNotification = true;
		
		isUsingPushTestServer = false;
		isUsingHubTestServer = false;
		isUsingNoticeTestServer = false;
		    	
        super.onCreate(savedInstanceState);
        
    	MainActivity.this.InitializeSecurityModule();
    }
    
	@SuppressWarnings("unchecked")
    private void InitializeSecurityModule() {
	}
}
