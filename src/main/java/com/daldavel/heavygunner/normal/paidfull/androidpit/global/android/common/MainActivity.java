/*
 * Configures one build of the shared game activity: onCreate sets the inherited settings, naming
 * this class's own package as customPackageName and turning push notifications off.
 */
package com.daldavel.heavygunner.normal.paidfull.androidpit.global.android.common;

import android.os.Bundle;

public class MainActivity extends com.daldavel.game.MainActivity 
{
	@Override
    public void onCreate(Bundle savedInstanceState) { 
		activity = this;		
		isKor = false;
		moreGamesURL = null;		
		customPackageName = "com.daldavel.heavygunner.normal.paidfull.androidpit.global.android.common";		
		flurryKey = "YOUR_FLURRY_API_KEY";
    	
    	enablePushNotification = false;
		
		isUsingPushTestServer = false;
		isUsingHubTestServer = false;
		isUsingNoticeTestServer = false;		    	
        // The base onCreate runs only after every setting is assigned, and
        // InitializeSecurityModule runs after it.
        super.onCreate(savedInstanceState);        
    	MainActivity.this.InitializeSecurityModule();
    }
    
	@SuppressWarnings("unchecked")
    private void InitializeSecurityModule() {
	}
}
