/*
 * Configures one build of the shared game activity: onCreate sets a moreGamesURL, leaves
 * customPackageName null and push off, then starts the base activity and InitializeSecurityModule.
 */
package com.daldavel.hg3d.normal.paidfull.lgworld.global.android.lg;

import android.os.Bundle;

public class MainActivity extends com.daldavel.game.MainActivity
{
	@Override
    public void onCreate(Bundle savedInstanceState) { 
		activity = this;		
		isKor = false;
		moreGamesURL = "http://m.publisher.example/ko/main/android/samsung";
		
		customPackageName = null;
    	
		flurryKey = "YOUR_FLURRY_API_KEY";
    	
    	enablePushNotification = false;
		
		isUsingPushTestServer = false;
		isUsingHubTestServer = false;
		isUsingNoticeTestServer = false;
		    	
        // All settings are in place before the base onCreate runs.
        super.onCreate(savedInstanceState);
        
    	MainActivity.this.InitializeSecurityModule();
    }
    
	@SuppressWarnings("unchecked")
    private void InitializeSecurityModule() {
	}
}
