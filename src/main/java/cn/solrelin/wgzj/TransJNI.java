/*
 * Static bridge between the game and the Android side. Each method acts only when mactActivity,
 * set in wgzj.onCreate, is non-null. openUrl chooses a page by its argument, submits a score first
 * when the argument is one, and opens the page in WebActivity. ADOption and doReactive forward
 * numbers to the activity's handler, where doReactive's levels become the message codes that start
 * purchases.
 */
package cn.solrelin.wgzj;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

public class TransJNI {

    /**
     * Set in wgzj.onCreate and never cleared here. Calls made before that are silently ignored.
     */
    public static Activity mactActivity = null;
    
    public static void openUrl(int top){
    	if (mactActivity != null)
		{
    		String aData;
    		// -1 opens the plain site and -2 opens the ranking list for the stored phone id. Any
    		// other value is treated as a score: it is submitted first, then the page is opened.
    		if (top == -1)
    		{
    			aData = "http://app.gamesite.example";
    		}
    		else if(top == -2)
    		{
    			SharedPreferences preferSave = mactActivity.getApplicationContext().getSharedPreferences(TranApp.PREFER_FILE, Context.MODE_PRIVATE);
    	    	// The phone id falls back to an empty string if TranApp has not yet saved one.
    	    	aData = "http://rank.gamesite.example/app/index.php?id=" + preferSave.getString(TranApp.PREFER_TAG_PHONE_ID, "") + "&difficulty=0&sort=desc&game=GAME_ID_PLACEHOLDER&page=1&display=20&packages=" + "cn.solrelin.wgzj";
    		}
    		else 
    		{

    			SharedPreferences preferSave = mactActivity.getApplicationContext().getSharedPreferences(TranApp.PREFER_FILE, Context.MODE_PRIVATE);
    		    aData = "http://rank.gamesite.example/service/setusernews.php?id=" + 
    		    			preferSave.getString(TranApp.PREFER_TAG_PHONE_ID, "") + 
    		    			"&name=" + preferSave.getString(TranApp.PREFER_TAG_USER_NAME, "user") +
    		    			"&top=" + top +
    		    			"&difficulty=0" + 
    		    			"&game=GAME_ID_PLACEHOLDER";
    			
    			// The request blocks the calling thread until the status arrives. A failure is
    			// printed, and the page is still opened below.
    			try {
    				URL scoreUrl = new URL(aData);
    				HttpURLConnection conn = (HttpURLConnection) scoreUrl.openConnection();
    				conn.connect();
    				// getResponseCode sends the request if needed and reads the status. Only 200
    				// gets a log line; other codes are ignored.
    				int responseCode = conn.getResponseCode();
    				conn.disconnect();
    				
    				if (responseCode == HttpURLConnection.HTTP_OK)
    				{
    					Log.v("qq", "updata over !");
    				}
    			} catch (MalformedURLException e) {
    				e.printStackTrace();
    			} catch (IOException e) {
    				e.printStackTrace();
    			}
    	    	
    		    
    		}
    	    Log.v("qq", aData);
    	    Intent intentData = new Intent(mactActivity, WebActivity.class);
    	    intentData.putExtra("url", aData);
    	    // The "tijiao" extra is added only in the score-submission case, so WebActivity can
    	    // tell it apart from the two fixed pages.
    	    if (top != -1 && top != -2)
    	    {
    	    	intentData.putExtra("tijiao",true);    	    	
    	    }
    	    mactActivity.startActivity(intentData);
    	}
    }
    

    
    /**
     * type goes straight in as the message code: 101 shows the quit dialog, 100 quits at once, and
     * unknown codes hit the default case and do nothing. The cast throws ClassCastException if
     * mactActivity is not a wgzj.
     */
    public static void ADOption(int type){
    	if (mactActivity != null)
		{
	    	((wgzj)mactActivity).handler.sendEmptyMessage(type);
		}
    }
    
    /**
     * Maps level to a handler code posted after 100 ms. Level 0 becomes 0, levels 1 to 9 become
     * the digit repeated four times, and level 10 becomes 1010; other levels do nothing. For
     * example, level 3 becomes 3333, whose case calls payBack(2) on success.
     */
    public static void doReactive(int level){
    	
    	Log.i("info", "doReactive============0");
    	
    	if (mactActivity == null) {
    		
    		Log.i("info", "doReactive============1");
		} else {
			
			
			if (level == 0) {
	    		Log.i("info", "doReactive============2");
	    		((wgzj)mactActivity).handler.sendEmptyMessageDelayed(0, 100);
			}else if(level == 1){ 
				
				Log.i("info", "doReactive============21");
	    		((wgzj)mactActivity).handler.sendEmptyMessageDelayed(1111, 100);
			}else if(level == 2){ 
				
				Log.i("info", "doReactive============3");
	    		((wgzj)mactActivity).handler.sendEmptyMessageDelayed(2222, 100);
			}else if(level == 3){
				
	    		Log.i("info", "doReactive============4");
			    ((wgzj)mactActivity).handler.sendEmptyMessageDelayed(3333, 100);
			}else if(level == 4){
	    		
				
				Log.i("info", "doReactive============5");
				((wgzj)mactActivity).handler.sendEmptyMessageDelayed(4444, 100);
			}else if(level == 5){
				
				Log.i("info", "doReactive============6");
				((wgzj)mactActivity).handler.sendEmptyMessageDelayed(5555, 100);
			}else if(level == 6){
	    		
				Log.i("info", "doReactive============7");
				((wgzj)mactActivity).handler.sendEmptyMessageDelayed(6666, 100);
			}else if(level == 7){
				
				Log.i("info", "doReactive============8");
				((wgzj)mactActivity).handler.sendEmptyMessageDelayed(7777, 100);
			}else if(level == 8){
	    		
				Log.i("info", "doReactive============9");
				((wgzj)mactActivity).handler.sendEmptyMessageDelayed(8888, 100);
			}else if(level == 9){
				
				Log.i("info", "doReactive============10");
				((wgzj)mactActivity).handler.sendEmptyMessageDelayed(9999, 100);
			}else if(level == 10){
				
				Log.i("info", "doReactive============10");
				((wgzj)mactActivity).handler.sendEmptyMessageDelayed(1010, 100);
			}
			
		}
    	
    }
    
}
