/*
 * Configures one build of the shared game activity with isKor true and push notifications off;
 * every inherited setting is assigned before the base onCreate runs.
 */
package com.daldavel.hg3d.sixpack.paidfull.oz.kr.andorid.common;

import android.os.Bundle;

public class MainActivity extends com.daldavel.game.MainActivity 
{
	@Override
    public void onCreate(Bundle savedInstanceState) { 
		activity = this;
		isKor = true;
		moreGamesURL = null;
		
		customPackageName = null;
    	
		flurryKey = "??????????????";
    	
    	enablePushNotification = false;
		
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
