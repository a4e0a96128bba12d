/*
 * Bridges a Unity game activity to two SDKs: downjoy, for its login, member center, account info,
 * logout and payment dialogs, and Tencent Weibo, for sign-in, posting and paging through the
 * followed-friends list. Results go back to Unity through UnitySendMessage on the "LoginWindow"
 * and "FriendWindow" objects, or are shown as toasts and alerts. The downjoy instance is built in
 * onCreate, passed the resume and pause events, and destroyed and nulled in onDestroy. The Weibo
 * flow depends on order: a successful auth stores ACCESS_TOKEN, which sendWeibo and syncFriends
 * read back; without it they only show a prompt.
 */
package com.elvolia.futureLegend;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.downjoy.CallbackListener;
import com.downjoy.Downjoy;
import com.downjoy.DownjoyError;
import com.downjoy.util.Util;
import com.tencent.weibo.sdk.android.api.FriendAPI;
import com.tencent.weibo.sdk.android.api.UserAPI;
import com.tencent.weibo.sdk.android.api.WeiboAPI;
import com.tencent.weibo.sdk.android.component.Authorize;
import com.tencent.weibo.sdk.android.component.GeneralInterfaceActivity;
import com.tencent.weibo.sdk.android.component.sso.AuthHelper;
import com.tencent.weibo.sdk.android.component.sso.OnAuthListener;
import com.tencent.weibo.sdk.android.component.sso.WeiboToken;
import com.tencent.weibo.sdk.android.model.AccountModel;
import com.tencent.weibo.sdk.android.model.ModelResult;
import com.tencent.weibo.sdk.android.network.HttpCallback;
import com.unity3d.player.UnityPlayer;
import com.unity3d.player.UnityPlayerActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MainPage_Activity extends UnityPlayerActivity
{
	private static final String LOG="Main";
	private Button authorize = null;
	/**
	 * Popup that holds the progress bar; syncFriends replaces it on each run and dismisses it when
	 * a page of friends arrives.
	 */
	private PopupWindow loadingWindow = null;
	private ProgressBar progressBar = null;
	private Context context = null;
	private String accessToken;
	private String requestFormat = "json";
	/**
	 * Accumulates the friends as "openid$name!" entries, for example "a1$Ann!b2$Bob!", until the
	 * last page is reached.
	 */
	private String friendsInfo = "";
	/**
	 * Page counter for friend paging; the next request's offset is (fIndex-1)*30.
	 */
	private int fIndex = 0;
	/**
	 * One callback instance serves every page request, so each answer triggers the request for the
	 * next page.
	 */
	private HttpCallback fCallBack;
	// 以下字段为主要调用接口
	private UserAPI userAPI;
	private FriendAPI friendAPI;
	private WeiboAPI weiboAPI;
	private HttpCallback mCallBack;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// context is this activity: the downjoy dialogs are shown on it.
		context = this;
		// Created before init and before any lifecycle callback that uses it; onResume and onPause
		// skip it while it is null.
		downjoy  = Downjoy.getInstance(this,"YOUR_MERCHANT_ID", "YOUR_APP_ID", "YOUR_SERVER_SEQ_NUM", "YOUR_APP_KEY");
		// Lays the button layout over the Unity view instead of replacing it, so the game stays
		// visible underneath.
		addContentView(View.inflate(this, R.layout.main_layout, null), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		init();
	}
	
    // DJ
    private Downjoy downjoy;
  
	public void init(){
		authorize = findViewById(R.id.authorize);
		authorize.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				long appid = BuildConfig.WEIBO_APP_ID;// 申请的appid在BuildConfig.WEIBO_APP_ID中修改
				String app_secket = "YOUR_WEIBO_APP_SECRET";// 修改此处为申请的app_secket_1
				// pressed() reaches the same sign-in path.
				auth(appid, app_secket);
			}
		});
		
		Button comInterface = findViewById(R.id.commoninterface);
		comInterface.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				Intent i = new Intent(MainPage_Activity.this,
						GeneralInterfaceActivity.class);
				startActivity(i);
			}
		});
	}
	
	/**
	 * Registers the listener that receives the sign-in result, then starts sign-in; each outcome
	 * is handled only inside that listener.
	 */
	private void auth(long appid, String app_secket) {
		// Application context used by the persistence calls below; it shadows the activity-valued
		// field of the same name.
		final Context context = this.getApplicationContext();
		AuthHelper.register(this, appid, app_secket,
				new OnAuthListener() {

					// 如果手机没有安装腾讯微博，会跳转至授权页面进行授权
					@Override
					public void onWeiBoNotInstalled() {
						Toast.makeText(MainPage_Activity.this,
								"onWeiBoNotInstalled", Toast.LENGTH_SHORT).show();
						Intent i = new Intent(MainPage_Activity.this,
								Authorize.class);
						startActivity(i);
					}

					// 如果手机安装的微博版本不支持授权，会跳转至授权页面进行授权
					@Override
					public void onWeiboVersionMisMatch() {
						Toast.makeText(MainPage_Activity.this,
								"onWeiboVersionMisMatch", Toast.LENGTH_SHORT).show();
						Intent i = new Intent(MainPage_Activity.this,
								Authorize.class);
						startActivity(i);
					}

					// 授权失败
					@Override
					public void onAuthFail(int result, String err) {
						Toast.makeText(MainPage_Activity.this,
								"result : " + result, Toast.LENGTH_SHORT).show();
					}

					// 授权成功
					@Override
					public void onAuthPassed(String name, WeiboToken token) {
						Toast.makeText(MainPage_Activity.this, "passed",
								Toast.LENGTH_SHORT).show();
						// 保存授权信息
						com.tencent.weibo.sdk.android.api.util.Util.saveSharePersistent(context,
								"ACCESS_TOKEN", token.accessToken);
						com.tencent.weibo.sdk.android.api.util.Util.saveSharePersistent(context,
								"EXPIRES_IN",
								String.valueOf(token.expiresIn));
						com.tencent.weibo.sdk.android.api.util.Util.saveSharePersistent(context,
								"OPEN_ID", token.openID);
						// The refresh token is stored as an empty string.
						com.tencent.weibo.sdk.android.api.util.Util.saveSharePersistent(context,
								"REFRESH_TOKEN", "");
						com.tencent.weibo.sdk.android.api.util.Util.saveSharePersistent(context,
								"CLIENT_ID", String.valueOf(BuildConfig.WEIBO_APP_ID));
						// Stored in seconds: 5,432 ms divided by 1000L gives 5.
						com.tencent.weibo.sdk.android.api.util.Util.saveSharePersistent(context,
								"AUTHORIZETIME",
								String.valueOf(System.currentTimeMillis() / 1000L));
					}
				});
		AuthHelper.auth(this, "");
	}
	
	@Override
    protected void onResume(){
		super.onResume();
		// Needed because onDestroy sets downjoy to null.
		if(downjoy != null) downjoy.resume(this);//dj
	}

	@Override
    protected void onPause(){
		super.onPause();
		if(downjoy != null) downjoy.pause();//dj
	}

	@Override
	public void onDestroy() {
		super.onDestroy();

    	//登出接口
    	downjoy.logout(this, new CallbackListener() {
			@Override
			public void onLogoutSuccess() {
				Util.alert(getBaseContext(),"logout ok");
			}
			@Override
			public void onLogoutError(DownjoyError error) {
				int errorCode = error.getMErrorCode();
            	String errorMsg = error.getMErrorMessage();
            	Util.alert(getBaseContext(),"onLogoutError:"+errorCode+"|"+errorMsg);
			}
			@Override
			public void onError(Error error) {
				Util.alert(getBaseContext(),"onError:"+error.getMessage());
			}
		});
    	
    	// Setting the field to null makes the onResume and onPause guards skip the destroyed
    	// instance.
    	if(downjoy != null){
			downjoy.destroy();
			downjoy = null;
		}
	}
	
    /**
     * Reads the stored token again on each call, so a token saved by a later sign-in takes effect
     * without a restart. A missing or empty token shows the prompt instead of posting.
     */
    public void sendWeibo(final String message) {
    	runOnUiThread(new Runnable(){
    		public void run() {
    			accessToken = com.tencent.weibo.sdk.android.api.util.Util.getSharePersistent(getApplicationContext(),
    					"ACCESS_TOKEN");
    			if (accessToken != null && !"".equals(accessToken)) {
    				// A new WeiboAPI is built for each post from the token read just before it.
    				weiboAPI = new WeiboAPI(new AccountModel(accessToken));
    				mCallBack = new HttpCallback() {
    					@Override
    					public void onResult(Object object) {
    						ModelResult response = (ModelResult) object;
    						// Success is judged only by whether the result object is non-null.
    						Toast.makeText(MainPage_Activity.this, response.getObj() != null ? "成功" : "发生异常", Toast.LENGTH_SHORT).show();
    					}
    				};
    				weiboAPI.addWeibo(context, message, requestFormat, mCallBack, null, 4);
    			}
    			else
    				Toast.makeText(MainPage_Activity.this, "请先授权", Toast.LENGTH_SHORT).show();
    		}
    	});
    }

    /**
     * On login success, two messages go to LoginWindow in order: first MerChant with a fixed tag,
     * then DJResult with the username. Errors are only shown as alerts.
     */
    public void DJLoading(Activity Unity)
    {
		downjoy.openLoginDialog(context, new CallbackListener() {
			@Override
			public void onLoginSuccess(Bundle bundle) {

				String mid = bundle.getString("dj_mid");
				String username = bundle.getString("dj_username");
				String nickname = bundle.getString("dj_nickname");
				String token = bundle.getString("dj_token");
				
				// Sent before DJResult, so the receiver has the tag by the time the username
				// arrives.
				UnityPlayer.UnitySendMessage("LoginWindow","MerChant","DJ912");
				UnityPlayer.UnitySendMessage("LoginWindow","DJResult",username);
			}
			@Override
			public void onLoginError(DownjoyError error) {
				int errorCode = error.getMErrorCode();
            	String errorMsg = error.getMErrorMessage();
            	Util.alert(context,"onLoginError:"+errorCode+"|"+errorMsg);
			}
			@Override
			public void onError(Error error) {
				String msg = error.getMessage();
            	Util.alert(context,"onError:"+msg);
			}
		});
    }

    /**
     * Opens the downjoy member center; its callbacks only show alerts.
     */
    public void DJPersonal(Activity Unity)
    {
		downjoy.openMemberCenterDialog(context, new CallbackListener() {
			@Override
			public void onMemberCenterBack() {
				Util.alert(context,"onMemberCenterBack");
			}
			@Override
			public void onMemberCenterError(DownjoyError error) {
				int errorCode = error.getMErrorCode();
            	String errorMsg = error.getMessage();
            	Util.alert(context,"onMemberCenterError:"+errorCode+"|"+errorMsg);
			}
			@Override
			public void onError(Error error) {
				Util.alert(context,"onError:"+error.getMessage());
			}
		});
    }
    
    
    /**
     * Fetches the account details and shows them all in one alert; nothing is sent to Unity.
     */
    public void DJPersonalInfo(Activity Unity)
    {
    	downjoy.getInfo(context, new CallbackListener() {
			@Override
			public void onInfoSuccess(Bundle bundle) {
				Long mid = bundle.getLong("dj_mid");
				String username = bundle.getString("dj_username");
				String nickname = bundle.getString("dj_nickname");
				String gender = bundle.getString("dj_gender");
				int level = bundle.getInt("dj_level");
				String avatarUrl = bundle.getString("dj_avatarUrl");
				Long createdDate = bundle.getLong("dj_createdDate");
				Util.alert(context,"mid:"+mid+"\n username:"+username+"\n nickname:"+nickname+"\n gender:"+gender+"\n level:"+level+"\n avatarUrl"+avatarUrl+"\n createdDate"+createdDate);
			}
			@Override
			public void onInfoError(DownjoyError error) {
				int errorCode = error.getMErrorCode();
            	String errorMsg = error.getMErrorMessage();
            	Util.alert(context,"onLogoutError:"+errorCode+"|"+errorMsg);
			}
			
			@Override
			public void onError(Error error) {
				Util.alert(context,"onError:"+error.getMessage());
			}
		});
    }
    
    /**
     * Same logout as onDestroy, but the alerts use the activity context and downjoy is kept for
     * later use.
     */
    public void DJLogout(Activity Unity)
    {
    	downjoy.logout(context, new CallbackListener() {
			@Override
			public void onLogoutSuccess() {
				Util.alert(context,"logout ok");
			}
			@Override
			public void onLogoutError(DownjoyError error) {
				int errorCode = error.getMErrorCode();
            	String errorMsg = error.getMErrorMessage();
            	Util.alert(context,"onLogoutError:"+errorCode+"|"+errorMsg);
			}
			@Override
			public void onError(Error error) {
				Util.alert(context,"onError:"+error.getMessage());
			}
		});
    }
    
    /**
     * Payment opens only when Util.isLogined reports a login; otherwise a toast is shown and
     * nothing else happens.
     */
    public void DJPay(Activity Unity)
    {
		if(!Util.isLogined(context)){//判断是否已登录
			Util.showToast(context,"您还没有登录...");
		}else{
			// Fixed amount of 0.01 passed as a float together with a fixed product name and
			// pass-through string.
			float money = (float)0.01;//金额
            String productName = "测试商品"; //商品名
            String extInfo = "1234"; //透传信息
			downjoy.openPaymentDialog(context, money, productName,extInfo, new CallbackListener() {
				@Override
				public void onPaymentSuccess(String orderNo) {
					Util.alert(context,"payment success! \n orderNo:"+orderNo);
				}
				@Override
				public void onPaymentError(DownjoyError error, String orderNo) {
					int errorCode = error.getMErrorCode();
	            	String errorMsg = error.getMErrorMessage();
	            	Util.alert(context,"onPaymentError:"+errorCode+"|"+errorMsg+"\n orderNo:"+orderNo);
	            }
				@Override
				public void onError(Error error) {
					Util.alert(context,"onError:"+error.getMessage());
				}
			});
		}    	
    }
    
    /**
     * Starts Weibo sign-in on the UI thread of the given activity, with the same appid and secret
     * as the authorize button.
     */
    public void pressed(Activity Unity)
    {
    	Unity.runOnUiThread(new Runnable(){
    		public void run() {
    			long appid = BuildConfig.WEIBO_APP_ID;// 申请的appid在BuildConfig.WEIBO_APP_ID中修改
    			String app_secket = "YOUR_WEIBO_APP_SECRET";// 修改此处为申请的app_secket_1
    			auth(appid, app_secket);
            }      		
    		});
    	
    }
    
    /**
     * Pages through the friend list 30 at a time. Worked trace: the first request uses offset 0
     * and then fIndex is set to 1. The first answer raises fIndex to 2 and requests offset 30; the
     * next raises it to 3 and requests offset 60. When an answer carries a null object, the
     * accumulated string goes to FriendWindow.
     */
    public void syncFriends(Activity Unity)
    {
    	Unity.runOnUiThread(new Runnable(){
    		public void run() {
        		accessToken = com.tencent.weibo.sdk.android.api.util.Util.getSharePersistent(getApplicationContext(),
        				"ACCESS_TOKEN");
        		if (accessToken != null && !"".equals(accessToken)) {

        			AccountModel account = new AccountModel(accessToken);
        			friendAPI = new FriendAPI(account);
            		fCallBack = new HttpCallback() {
            			@Override
            			public void onResult(Object object) {
            				ModelResult response = (ModelResult) object;
            				// A null result object marks the end of the list; only then is
            				// FriendResult sent.
            				if (response.getObj()==null) {
            					// 没有更多数据时把好友列表发给Unity
            					UnityPlayer.UnitySendMessage("FriendWindow","FriendResult",friendsInfo);
            					Log.v(LOG,"1: "+friendsInfo);
            				}
            				else {
            					if (loadingWindow != null && loadingWindow.isShowing())
        							loadingWindow.dismiss();
        						if (response != null) {
        							Toast.makeText(MainPage_Activity.this, "成功", Toast.LENGTH_SHORT).show();
        							try {
        								// A missing "data" or "info" key throws JSONException. It
        								// is only printed, no further page is requested, and
        								// FriendResult is not sent for that run.
        								JSONObject json = new JSONObject(response.getObj().toString());
        								JSONObject data = json.getJSONObject("data");
        								JSONArray infos = data.getJSONArray("info");
        								for (int i=0;i<infos.length();i++)
        								{
        									friendsInfo+=(((JSONObject)infos.get(i)).getString("openid")+"$"+((JSONObject)infos.get(i)).getString("name")+"!");
        								}
        								Log.v(LOG,"0: "+friendsInfo);
        								// Incremented before the offset is computed, so the page
        								// just received is not requested again.
        								fIndex++;
        								// 请求下一页
        								friendAPI.friendIDolListName(context, requestFormat,
        										30, (fIndex-1)*30, 1,  0, fCallBack,null,4);
        							} catch (JSONException e) {
        								e.printStackTrace();
        							}
        						}
        						else {
        							Toast.makeText(MainPage_Activity.this, "发生异常", Toast.LENGTH_SHORT).show();
        						}
            				}
            			}
            		};
            		// The popup is 100 by 100 pixels and wraps the new progress bar.
            		progressBar = new ProgressBar(MainPage_Activity.this);
            		loadingWindow = new PopupWindow(progressBar, 100, 100);
            		// The first request goes out with the application context; the field context
            		// stays this activity, so the downjoy dialogs keep a window token.
            		friendAPI.friendIDolListName(getApplicationContext(), requestFormat,
            				30, 0, 1,  0, fCallBack,null,4);
            		// The accumulator is cleared, and the page counter set for the first answer,
            		// only after the first request has been issued.
            		friendsInfo = "";
            		fIndex = 1;
        		}
            	else
            		Toast.makeText(MainPage_Activity.this, "请先授权", Toast.LENGTH_SHORT).show();
    		}
    	});
    }
    
}
