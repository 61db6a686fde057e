/*
 * Sets up a variant with isKor true and an ArmID, runs the inherited startup, then runs an ARM
 * check: it first looks for the native plugin library on disk, then starts ArmManager through an
 * inner listener. Each failure path writes the inherited resMsg and then shows dialog id 0.
 * onCreateDialog builds that dialog from resMsg, so resMsg must be set before the dialog is shown.
 * Building the dialog also silences all sound and starts a thread that kills the process four
 * seconds later, so any failure ends the app.
 */
package com.daldavel.HG;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.util.Log;

import com.daldavel.game.MainActivity;
import com.skt.arm.ArmListener;
import com.skt.arm.ArmManager;

import java.io.File;

public class MainActivityTStore extends MainActivity {
    
    
//===============================================================
//				CLASS FIELD
//===============================================================
    
    private static final int Dialog_type_SKT_ARM_ERROR = 0;
    /**
     * Created on first use by runArmService_SKT and reused on later calls.
     */
    ArmServiceListener sktArm;
    
//===============================================================
//				OVERRIDDEN
//===============================================================
    
   public void onCreate(Bundle savedInstanceState) {
        activity = this;
        isKor = true;
      
       moreGamesURL = "http://m.publisher.example/r?c=826";
       customPackageName = "com.daldavel.heavygunner.normal.paidfull.tstore.kr.android.common";
       flurryKey = "YOUR_FLURRY_API_KEY";
       
       // Handed to ArmManager when the check starts; a null value stops the check before
       // ArmManager is created.
       ArmID = "YOUR_ARM_APP_ID";
       enablePushNotification = true;
       
       isUsingPushTestServer = false;
       isUsingHubTestServer = false;
       isUsingNoticeTestServer = false;

       super.onCreate(savedInstanceState);
       InitializeSecurityModule();
   }
    
    
//===============================================================
//				SECURITY MODULE
//===============================================================
	private void InitializeSecurityModule()
	{
		Log.i("Dev", "InitializeSecurityModule");
		
		File f = new File("/data/data/"+this.getPackageName()+"/lib/libARMPlugin.so");
		
		// No return follows this branch, so the ARM run below is still attempted after this dialog
		// has been requested.
		if(f.exists() == false)
		{
			Log.i("Dev", "ARM fail!");
			resMsg = "libARMPlugin.so file이 정상적으로 포함되지 않았습니다.\n";
			resMsg += "Build 후 libs/armeabi폴더에 정상적으로 포함되는지 확인해주세요.";
			ShowErrorDialog_SKT_ARM();
		}
		
		if(runArmService_SKT() == false)
		{
			Log.i("Dev", "ARM 연동실패!");
 			resMsg = "ARM 연동실패";
			ShowErrorDialog_SKT_ARM();
		}

		Log.i("Dev", "ARM success!");
	}
	
	private boolean runArmService_SKT()
    {
		if(sktArm == null)
    		sktArm = new ArmServiceListener();
    	
    	Log.i("Dev", "runArmService_SKT!");
    	
    	// The result is true as soon as the request has been started, and false only when ArmID is
    	// null. The real verdict arrives later in onArmResult.
    	return sktArm.runArmService();
    }
	
	@Override
    protected Dialog onCreateDialog(int id) {
    	Dialog dialog = null;
        switch(id) {
        // Android calls onCreateDialog only the first time an id is shown and reuses that dialog
        // afterwards. The message and the exit timer therefore both come from the first failure.
        case Dialog_type_SKT_ARM_ERROR:
        	// Built as non-cancelable, with the superclass's DialogKeyListener handling key
        	// presses.
        	dialog = new AlertDialog.Builder(mainactivity)
            					.setIcon(R.drawable.alert_dialog_icon)
            					.setTitle("ARM 인증 실패\n어플을 종료합니다.")
            					.setMessage(resMsg)
            					.setCancelable(false)
            					.setOnKeyListener(DialogKeyListener)
	                            .create();
	        	soundManager.StopAll(true);
	        	
	        	// Exit the app a few seconds after showing the error
	        	Thread t = new Thread() {
	    	        public void run() {
	    	        	try {
	    					// The four-second wait keeps the message on screen. System.exit then
	    					// ends the whole process, not just this activity. An exception during
	    					// the sleep only shortens the wait.
	    					sleep(4000);
	    				} catch (Exception e) {
	    					e.printStackTrace();
	    				}
	    	        	
	    	            System.exit(0);
	    	        }
	    	    };
    	    	t.start();
	            
            break;
        default:
        	dialog = super.onCreateDialog(id);
            break;
        }
        return dialog;
    }
	
	/**
	 * Static so that the inner listener and the instance code can share it through the static
	 * mainactivity. Id 0 leads to the ARM error case above.
	 */
	private static void ShowErrorDialog_SKT_ARM()
	{
		mainactivity.showDialog(Dialog_type_SKT_ARM_ERROR);
	}
    
    
//===============================================================
//				INNER & ANONYMOUS
//===============================================================
    
	private class ArmServiceListener implements ArmListener{
		private ArmManager arm;
		
		public ArmServiceListener()
		{
		}
		
		public boolean runArmService()
		{
			Log.i("Dev", "runArmService");
			
			if(ArmID == null){
				Log.i("Dev", "AppID가 NULL");
	 			resMsg = "AppID가 NULL입니다.";
	 			ShowErrorDialog_SKT_ARM();
				return false;
			}
			
			Log.i("Dev", "runArmService 2");
		    // The listener is registered before ARM_Plugin_ExecuteARM runs, so the result callback
		    // always has a receiver.
		    arm = new ArmManager(mainactivity);
			arm.setArmListener(this);
			arm.ARM_Plugin_ExecuteARM(ArmID);
			    
			return true;
		}
		
		public void onArmResult() {
				Log.i("Dev", "onArmResult : " + arm.nNetState);
				// Only state 1 leaves the app running without a dialog. State 20, state 3 and
				// every other value each set their own resMsg and then show the fatal dialog.
				switch(arm.nNetState) {
					case 20:
						resMsg = "서비스 연결이 어렵습니다. 네트워크 설정을 WiFi 또는 3G로 설정하시고 잠시 후 다시 시도해주세요.";
			 			ShowErrorDialog_SKT_ARM();
			 			break;
					case 1:
		 				break;
					case 3:
						resMsg = "ARM Service가 존재하지 않습니다. 설치 후 다시 시도해 주세요.";
			 			ShowErrorDialog_SKT_ARM();
						break;
					default:
						resMsg = "예상치 못한 오류입니다. 다시 시도해 주세요.";
			 			ShowErrorDialog_SKT_ARM();
		 				break;
				}
		}
	}
    
}
