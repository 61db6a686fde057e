/*
 * Configures one build of the shared game activity: onCreate sets customPackageName to this
 * class's own package, turns push notifications off, then calls the base onCreate.
 */
package com.daldavel.heavygunner3d.normal.paidfull.mobiroo.global.android.common;

import android.os.Bundle;

public class MainActivity extends com.daldavel.game.MainActivity 
{
	@Override
    public void onCreate(Bundle savedInstanceState) { 
		activity = this;		
		isKor = false;
		moreGamesURL = null;
		
		customPackageName = "com.daldavel.heavygunner3d.normal.paidfull.mobiroo.global.android.common";
    	
		flurryKey = "YOUR_FLURRY_API_KEY";
    	
    	enablePushNotification = false;
		
		isUsingPushTestServer = false;
		isUsingHubTestServer = false;
		isUsingNoticeTestServer = false;
		    	
        // Every setting is already assigned here, so the base onCreate sees this build's values.
        super.onCreate(savedInstanceState);
        
    	MainActivity.this.InitializeSecurityModule();
    }
    
	@SuppressWarnings("unchecked")
    private void InitializeSecurityModule() {
	}
}
