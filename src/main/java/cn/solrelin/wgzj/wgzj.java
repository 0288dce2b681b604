/*
 * Main game activity. It unpacks the bundled data archives before Cocos2dx starts, registers
 * itself with TransJNI, and runs one Handler that turns message codes into a quit dialog,
 * quitting, or purchases. A purchase starts when TransJNI.doReactive posts a code. The matching
 * case calls EMPayManager.payAutoOperators with fixed billing arguments, and on a SUCCESS or PASS
 * result its listener calls a native method so the game can grant the item. The native methods
 * depend on the library loaded by the static block.
 */
package cn.solrelin.wgzj;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.AssetManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import cn.solrelin.android.pay.common.EMPayManager;
import cn.solrelin.android.pay.common.OnPayFinishListener;
import cn.solrelin.android.pay.mmbilling.EMMMBillingManager;
import cn.solrelin.android.pay.util.PayConstant;
import cn.solrelin.checkversion.CheckVersion;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import org.cocos2dx.lib.Cocos2dxActivity;

import unnamed.ToastUtil;

public class wgzj extends Cocos2dxActivity{

	/**
	 * Receives the purchase tier from the pay listeners below, 0 through 8 in the shown cases.
	 */
	private native void payBack(int level);

	private native void payBackDaoju();

	private native void payBackFuhuoNo();
	
	private native void payBackFuhuoYes();

	private native void quitGame( int code,int priority);
	
	static {
        // Runs when the class is initialised, before any native method can be called. A native
        // method whose symbol is missing from this library throws UnsatisfiedLinkError when
        // called.
        System.loadLibrary("game");
    }
	
	/**
	 * Set in onCreate and passed as the context for every billing call. getInstance returns null
	 * before that.
	 */
	private static wgzj instance = null;

	/**
	 * Created without an explicit Looper, so it binds to the thread that constructs the activity.
	 * Every case therefore runs on that thread, which is what lets case 101 build a dialog.
	 */
	public Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			// Calls the native quitGame, finishes the activity and ends the process, so nothing
			// posted after this message runs.
			case 100:
				quitGame(1, 221);
				finish();
				System.exit(1);// 强制退出整个App
				android.os.Process.killProcess(android.os.Process.myPid());// 杀死当前进程
				break;
			// Confirming posts 100 instead of quitting inside the click listener, so the exit
			// happens on a later handler pass after the dialog is dismissed.
			case 101:
				AlertDialog.Builder builder = new AlertDialog.Builder(wgzj.this);
				builder.setMessage(getString(R.string.quitgame_title));
				builder.setTitle(getString(R.string.quitgame_tishi));
				builder.setPositiveButton(getString(R.string.queren),
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int which) {
								dialog.dismiss();
								handler.sendEmptyMessage(100);

							}
						});
				builder.setNegativeButton(getString(R.string.quxiao),
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int which) {
								dialog.dismiss();
							}
						});
				builder.create().show();
				break;
				
			// Reached from doReactive level 0. It is the only purchase case whose success calls
			// payBackDaoju rather than payBack.
			case 0:

				Log.i("info", "PAY_STATE_FAILDED============1");
				
				EMPayManager.payAutoOperators(wgzj.instance
						, 83001 // 计费点
						, 200 // 金额
						, "0001" // 计费点标示
						, "MM_PAYCODE_01"
						,3 //模板 
						,"10个道具" //计费点名字
						,false//显示确认部分
						,new OnPayFinishListener() {
								
							@Override
							public void onPayFinish(int payState) {
								Log.i("info", "PAY_STATE_FAILDED============" + payState);
								// Failure, cancel and every other state only log, so the game is
								// not told about them in this case.
								if(payState == PayConstant.PAY_STATE_SUCCESS || payState==PayConstant.PAY_STATE_PASS){
									payBackDaoju();
								}
							}
					 });
				
				break;
			// Cases 1111 to 9999 call payBack(level - 1) for doReactive levels 1 to 9. For
			// example, 2222 comes from level 2 and calls payBack(1).
			case 1111:

				Log.i("info", "PAY_STATE_FAILDED============1");
				
				EMPayManager.payAutoOperators(wgzj.instance
						, 83002 // 计费点
						, 600 // 金额
						, "0002" // 计费点标示
						, "MM_PAYCODE_02"
						,3 //模板 
						,"优惠大礼包" //计费点名字
						,false//显示确认部分
						,new OnPayFinishListener() {
							
								public void onPayFinish(int payState) {
									Log.i("info", "PAY_STATE_FAILDED=====aaaaaaaaaaaaaa=======" + payState);
									if(payState == PayConstant.PAY_STATE_SUCCESS || payState==PayConstant.PAY_STATE_PASS){
										payBack(0);
									}
									
								}
					 });
				
				break;

			case 2222:
				
				Log.i("info", "PAY_STATE_FAILDED============2");
				
				EMPayManager.payAutoOperators(wgzj.instance
						, 83003 // 计费点
						, 200 //金额
						, "0003" // 计费点标示
						, "MM_PAYCODE_03"
						,3 //模板 
						,"3000金币" //计费点名字
						,false//显示确认部分
						,new OnPayFinishListener() {
								public void onPayFinish(int payState) {
									Log.i("info", "PAY_STATE_FAILDED============" + payState);
									if(payState == PayConstant.PAY_STATE_SUCCESS || payState==PayConstant.PAY_STATE_PASS){
										payBack(1);
									}
								}
					 });
				
				break;
			case 3333:

				Log.i("info", "PAY_STATE_FAILDED============3");
				
				EMPayManager.payAutoOperators(wgzj.instance
						, 83004 // 计费点
						, 600 // 金额
						, "0004" // 计费点标示
						, "MM_PAYCODE_04"
						,3 //模板 
						,"10000金币" //计费点名字
						,false//显示确认部分
						,new OnPayFinishListener() {
								public void onPayFinish(int payState) {
									Log.i("info", "PAY_STATE_FAILDED============" + payState);
									if(payState == PayConstant.PAY_STATE_SUCCESS || payState==PayConstant.PAY_STATE_PASS){
										payBack(2);
									}
								}
					 });
				
				break;
			case 4444:

				Log.i("info", "PAY_STATE_FAILDED============4");
				
				EMPayManager.payAutoOperators(wgzj.instance
						, 83005 // 计费点
						, 800 // 金额
						, "0005" // 计费点标示
						, "MM_PAYCODE_05"
						,3 //模板 
						,"10000金币" //计费点名字
						,false//显示确认部分
						,new OnPayFinishListener() {
								public void onPayFinish(int payState) {
									Log.i("info", "PAY_STATE_FAILDED============" + payState);
									if(payState == PayConstant.PAY_STATE_SUCCESS || payState==PayConstant.PAY_STATE_PASS){
										payBack(3);
									}
								}
					 });
				
				break;

			case 5555:

				Log.i("info", "PAY_STATE_FAILDED============5");
				
				EMPayManager.payAutoOperators(wgzj.instance
						, 83006 // 计费点
						, 1000 // 金额
						, "0006" // 计费点标示
						, "MM_PAYCODE_06"
						,3 //模板 
						,"10000金币" //计费点名字
						,false//显示确认部分
						,new OnPayFinishListener() {
								public void onPayFinish(int payState) {
									Log.i("info", "PAY_STATE_FAILDED============" + payState);
									if(payState == PayConstant.PAY_STATE_SUCCESS || payState==PayConstant.PAY_STATE_PASS){
										payBack(4);
									}
								}
					 });
				
				break;
				
			case 6666:

				Log.i("info", "PAY_STATE_FAILDED============6");
				
				EMPayManager.payAutoOperators(wgzj.instance
						, 83007 // 计费点
						, 200 // 金额
						, "0007" // 计费点标示
						, "MM_PAYCODE_07"
						,3 //模板 
						,"10000金币" //计费点名字
						,false//显示确认部分
						,new OnPayFinishListener() {
								public void onPayFinish(int payState) {
									Log.i("info", "PAY_STATE_FAILDED============" + payState);
									if(payState == PayConstant.PAY_STATE_SUCCESS || payState==PayConstant.PAY_STATE_PASS){
										payBack(5);
									}
								}
					 });
				
				break;

			case 7777:

				Log.i("info", "PAY_STATE_FAILDED============7");
				
				EMPayManager.payAutoOperators(wgzj.instance
						, 83008 // 计费点
						, 400  // 金额
						, "0008" // 计费点标示
						, "MM_PAYCODE_08"
						,3 //模板 
						,"10000金币" //计费点名字
						,false//显示确认部分
						,new OnPayFinishListener() {
								public void onPayFinish(int payState) {
									Log.i("info", "PAY_STATE_FAILDED============" + payState);
									if(payState == PayConstant.PAY_STATE_SUCCESS || payState==PayConstant.PAY_STATE_PASS){
										payBack(6);
									}
								}
					 });
				
				break;

			case 8888:

				Log.i("info", "PAY_STATE_FAILDED============8");
				
				EMPayManager.payAutoOperators(wgzj.instance
						, 83009 // 计费点
						, 800 // 金额
						, "0009" // 计费点标示
						, "MM_PAYCODE_09"
						,3 //模板 
						,"10000金币" //计费点名字
						,false//显示确认部分
						,new OnPayFinishListener() {
								public void onPayFinish(int payState) {
									Log.i("info", "PAY_STATE_FAILDED============" + payState);
									if(payState == PayConstant.PAY_STATE_SUCCESS || payState==PayConstant.PAY_STATE_PASS){
										payBack(7);
									}
								}
					 });
				
				break;

			case 9999:

				Log.i("info", "PAY_STATE_FAILDED============9");
				
				EMPayManager.payAutoOperators(wgzj.instance
						, 83010 // 计费点
						, 1000 // 金额
						, "0010" // 计费点标示
						, "MM_PAYCODE_10"
						,3 //模板 
						,"10000金币" //计费点名字
						,false//显示确认部分
						,new OnPayFinishListener() {
								public void onPayFinish(int payState) {
									Log.i("info", "PAY_STATE_FAILDED============" + payState);
									if(payState == PayConstant.PAY_STATE_SUCCESS || payState==PayConstant.PAY_STATE_PASS){
										payBack(8);
									}
								}
					 });
				
				break;
			// Unlike the other cases, this one always answers the game: payBackFuhuoYes on SUCCESS
			// or PASS, payBackFuhuoNo for any other state.
			case 1010:

				Log.i("info", "PAY_STATE_FAILDED============7");
				
				EMPayManager.payAutoOperators(wgzj.instance
						, 83011 // 计费点
						, 100 // 金额
						, "0011" // 计费点标示
						, "MM_PAYCODE_11"
						,3 //模板 
						,"10000金币" //计费点名字
						,false//显示确认部分
						,new OnPayFinishListener() {
							
								public void onPayFinish(int payState) {
									Log.i("info", "PAY_STATE_FAILDED============" + payState);
									if(payState == PayConstant.PAY_STATE_SUCCESS || payState==PayConstant.PAY_STATE_PASS){
										payBackFuhuoYes();
									}else {
										payBackFuhuoNo();
									}
									
								}
					 });
				
				break;

			default:
				break;
			}
			// Runs after every case, including default.
			super.handleMessage(msg);
		}

	};

	// 将assets中的data解压到应用数据目录
	private void extractAssetsData(){
		// Reads the asset "data" as a zip and writes each entry under the app's data directory,
		// keeping the entry's relative path. Paths that already exist are skipped, so only missing
		// files are written; a newer archive does not replace files already on disk.
		final int BUFFER = 2048;
        final String separator = "/";
        final String data = "data";
        String packageName = getPackageName();
        AssetManager assetManager = getAssets();
        // For package cn.solrelin.wgzj this is /data/data/cn.solrelin.wgzj/.
        String targetDir = separator + data + separator + data + separator + packageName + separator;

        try {
        	InputStream inputStream = assetManager.open(data);
        	
 	        ZipInputStream zis = new ZipInputStream(inputStream);
 	        try {
 	            ZipEntry ze;
 	            while ((ze = zis.getNextEntry()) != null) {
 	                String fileName = ze.getName();
 	                fileName = targetDir + fileName;
 	                File file = new File(fileName);
 	                if(file.exists()){
 	            	    continue;
 	                }
 	                // Directory entries only create folders. A file entry needs its folder to
 	                // exist already, so the archive must list a directory before the files inside
 	                // it; otherwise FileOutputStream throws and the remaining entries are not
 	                // extracted.
 	                if(ze.isDirectory()){
 	            	    if(!file.exists() ){
 	            	      file.mkdirs();
 	            	    }
 	            	    continue;
 	                }
 	            
 	                byte[] buffer = new byte[BUFFER];
 	                FileOutputStream fout = new FileOutputStream(file);
 	                BufferedOutputStream bos = new BufferedOutputStream(fout, BUFFER);
 	                try {
 	                    int size = 0;
 	                    // read returns -1 at the end of the current entry, not the whole archive.
 	                    // getNextEntry in the outer loop moves on to the next one.
 	                    while( (size = zis.read(buffer, 0, BUFFER)) != -1){
 	            	        bos.write(buffer, 0, size);
 	                    }
 	                    bos.flush();
 	                    bos.close();
 	                } catch (IOException e) {
 	                    // A partly written file would be skipped as existing on every later start.
 	                    bos.close();
 	                    file.delete();
 	                    throw e;
 	                }
 	            }
 	        } finally {
 	            // Closing the zip stream also closes the asset stream it wraps.
 	            zis.close();
 	        }
 	        
 	        
 	        
        } catch (Exception e) {
        	e.printStackTrace();
        }
    }
	
    @Override
	protected void onCreate(Bundle savedInstanceState) {
    	// Both extractions run on the main thread before super.onCreate, so the files are in place
    	// before the Cocos2dx base class sets up.
    	extractAssetsData();
    	extractExdataAssets();
		super.onCreate(savedInstanceState);
		
		
		ToastUtil.toast(wgzj.this); 
		// instance and TransJNI.mactActivity are set only after super.onCreate. Until then,
		// TransJNI calls are ignored and getInstance returns null.
		instance = this;
		TransJNI.mactActivity = this;
		
     	//计费初始化
		EMMMBillingManager.getInstance().init(instance);

			//检查手游更新
			new CheckVersion(this).Check();
		
	}
    
    
	public void toQuitGame() {
		Log.e("cocos2d-x", "toQuitGame");
		// Posting through the handler means the dialog is built on the handler's thread, even when
		// this is called from another thread.
		handler.sendEmptyMessage(101);

	}

	public static wgzj getInstance() {
		return instance;
	}
	
	public void openWebView(){
		Intent intentData = new Intent(wgzj.this, WebActivity.class);
	    intentData.putExtra("url", "http://app.gamesite.example");
	    startActivity(intentData);
	}
	
	/*
	 * 将assets中的exdata解压到sdcard
	 */
	private void extractExdataAssets() {
			// Same procedure as extractAssetsData, but for the asset "exdata" and with external
			// storage as the target. The same skip-if-exists and directory-order rules apply. A
			// write failure there is printed and does not stop startup.
			final int BUFFER = 2048;
			String separator = "/";
			String data = "data";
			String sdcard = "sdcard";
			String android = "Android";
			String exdata_asset = "exdata";
			String packageName = getPackageName();

			AssetManager assetManager = getAssets();
			// For package cn.solrelin.wgzj this is /sdcard/Android/data/cn.solrelin.wgzj/.
			String targetDir = separator + sdcard + separator + android
					+ separator + data + separator + packageName + separator;

			try {
				InputStream inputStream = assetManager.open(exdata_asset);

				ZipInputStream zis = new ZipInputStream(inputStream);
				try {
					ZipEntry ze;
					while ((ze = zis.getNextEntry()) != null) {
						String fileName = ze.getName();
						fileName = targetDir + fileName;
						File file = new File(fileName);
						if (file.exists()) {
							continue;
						}
						if (ze.isDirectory()) {
							if (!file.exists()) {
								file.mkdirs();
							}
							continue;
						}

						byte[] buffer = new byte[BUFFER];
						FileOutputStream fout = new FileOutputStream(file);
						BufferedOutputStream bos = new BufferedOutputStream(fout,
								BUFFER);
						try {
							int size = 0;
							while ((size = zis.read(buffer, 0, BUFFER)) != -1) {
								bos.write(buffer, 0, size);
							}
							bos.flush();
							bos.close();
						} catch (IOException e) {
							// A partly written file would be skipped as existing on every later start.
							bos.close();
							file.delete();
							throw e;
						}
					}
				} finally {
					zis.close();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		
	}
}
