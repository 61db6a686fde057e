/*
 * Sets up a variant with isKor true, no more-games URL, no custom package name and push
 * notifications off, then runs the inherited startup and a security hook that does nothing.
 */
package com.daldavel.HGFULLOZ;

import android.os.Bundle;

public class MainActivity extends com.daldavel.game.MainActivity {
    
//===============================================================
//				OVERRIDDEN
//===============================================================
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        activity = this;
        isKor = true;
       
        // Both fields are left null here, while the Google and TStore variants fill them.
        moreGamesURL = null;
        customPackageName = null;
        flurryKey = "YOUR_FLURRY_API_KEY";
        enablePushNotification = false;
       
        isUsingPushTestServer = false;
        isUsingHubTestServer = false;
        isUsingNoticeTestServer = false;
       
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, and its body is empty.
        InitializeSecurityModule();
    }
   
   
//===============================================================
//				SECURITY MODULE
//===============================================================
   
    private void InitializeSecurityModule() {
    }
   
}
