/*
 * Runs the launch screen: it asks for phone, storage and location permissions, and once any are
 * granted it asks the server for the newest version before moving on. If the server reports a
 * different version string, an update dialog either reuses a matching downloaded package or
 * downloads one with a progress dialog and hands it to the system installer. Otherwise, or after
 * an optional update is skipped, start() begins location lookup, the login completeness check and
 * the resume step query. The completeness and resume-step responses write the flags that jumpLogic
 * reads two seconds later to choose the next screen. Shared fields carry the dialogs, the update
 * info and the package path between these callbacks.
 */
package com.ralvinia.quavorio.activity;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import androidx.core.content.FileProvider;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.ralvinia.quavorio.R;
import com.ralvinia.quavorio.activity.register.RegisterHelper;
import com.ralvinia.quavorio.api.Api;
import com.ralvinia.quavorio.api.JobResponse;
import com.ralvinia.quavorio.api.NetErrorAction;
import com.ralvinia.quavorio.base.BaseNoTitleActivity;
import com.ralvinia.quavorio.bean.AppEvent;
import com.ralvinia.quavorio.bean.AppsItem;
import com.ralvinia.quavorio.bean.IsCompleteResp;
import com.ralvinia.quavorio.bean.RegisterStepBean;
import com.ralvinia.quavorio.bean.UpdateInfo;
import com.ralvinia.quavorio.refactory.ui.MainActivity;
import com.ralvinia.quavorio.dz.CompleteCompanyInfoActivity;
import com.ralvinia.quavorio.login.ui.ChooseRoleActivity;
import com.ralvinia.quavorio.login.ui.NewLoginActivity;
import com.ralvinia.quavorio.utils.ACache;
import com.ralvinia.quavorio.utils.DownloadNotificationService;
import com.ralvinia.quavorio.utils.DownloadUtils;
import com.ralvinia.quavorio.utils.JsonUtil;
import com.ralvinia.quavorio.utils.ScreenManager;
import com.ralvinia.quavorio.utils.SharedPreferenceUtil;
import com.ralvinia.quavorio.view.SplashDialog;
import com.ralvinia.quavorio.view.SplashDownloadDialog;
import com.ralvinia.quavorio.view.SplashMyDialog;
import com.ralvinia.quavorio.view.SplashMyDialogNew;
import com.quavorio.netmodule.OkHttpCallBack;
import com.quavorio.netmodule.OkHttpUtil;
import com.litesuits.http.network.Network;
import com.peldavik.base.ui.toast.ToastUtil;
import com.peldavik.base.util.Util;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.io.File;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * 启动页
 */
public class SplashActivity extends BaseNoTitleActivity {

	/**
	 * Used only as a view to post the delayed jumpLogic call onto the main thread.
	 */
	@BindView(R.id.activity_splash) ImageView activitySplash;

	private LocationClient mLocationClient;
	private GeoCoder mGeoCoder;
	private SplashMyDialog myNetDialog;
	/**
	 * Set by showVersionDialog and read later by installApk to rebuild the package path, so
	 * installApk depends on a dialog having been shown first.
	 */
	private UpdateInfo updateInfo;
	private SplashDialog myDialog2;
	private SplashMyDialogNew myDialogNew;
	private SplashDownloadDialog downloadDialog;
	/**
	 * Last package path built; each builder overwrites it with the same folder plus version plus
	 * dy.apk pattern.
	 */
	private String targetString;
	/**
	 * Requested together under request code 0; onPermissionsGranted continues only for that code.
	 */
	private String[] permissions = {
			Manifest.permission.READ_PHONE_STATE,
			Manifest.permission.WRITE_EXTERNAL_STORAGE,
			Manifest.permission.ACCESS_COARSE_LOCATION,
			Manifest.permission.ACCESS_FINE_LOCATION
	};

	@Override
	protected void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		setContentView(R.layout.activity_splash);
		initStatusBarFitWindows();
		ScreenManager.getScreenManager().pushActivity(this);
		ButterKnife.bind(this);
		mCache = ACache.get(this);
		// Nothing further runs from onCreate; the rest of launch waits for onPermissionsGranted.
		checkPermission();
	}

	/**
	 * Starts three independent tasks. Location feeds shared preferences, getInfo schedules the
	 * screen jump, and getRegisterStep sets the register step and the has_resume flag that the
	 * jump reads.
	 */
	private void start() {
		initLocation();
		getInfo();
		getRegisterStep();
	}

	private void initLocation() {
		mGeoCoder = GeoCoder.newInstance();
		mGeoCoder.setOnGetGeoCodeResultListener(geoCoderResultListener);
		mLocationClient = new LocationClient(getApplicationContext());
		LocationClientOption option = new LocationClientOption();
		option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
		// Requests bd09ll coordinates, which MyLocationListener passes unchanged to the reverse
		// geocoder.
		option.setCoorType("bd09ll");
		option.setOpenGps(true);
		mLocationClient.setLocOption(option);
		mLocationClient.registerLocationListener(new MyLocationListener());
		mLocationClient.start();
	}


	/**
	 * 检测版本更新
	 */
	private void checkUpdate() {
		Map<String, String> tempMap = new HashMap<>();
		tempMap.put("version", getLocalVersion());
		tempMap.put("platform", "Android");
		tempMap.put("app_id", getResources().getString(R.string.app_type));
		// A failed request goes straight on to start(), so a broken update check does not hold up
		// launch.
		Api.getInstance().checkUpdate(tempMap).observeOn(AndroidSchedulers.mainThread())
				.subscribe(this::checkUpdateInfo, err -> start());
	}

	/**
	 * 获取本地版本号
	 */
	private String getLocalVersion() {
		PackageManager packageManager = getPackageManager();
		PackageInfo packageInfo;
		// Stays null if the lookup fails; checkUpdateInfo then finds no equal version and shows
		// the dialog.
		String version = null;
		try {
			packageInfo = packageManager.getPackageInfo(getPackageName(), 0);
			version = packageInfo.versionName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return version;
	}

	/**
	 * 展示检测版本信息
	 */
	private void checkUpdateInfo(JobResponse<UpdateInfo> jobResponse) {
		// A response whose success value is not 1 is treated like having no update.
		if (jobResponse.getSuccess() !=1){
			start();
			return;
		}
		UpdateInfo updateInfo = jobResponse.getList();
		String tempVersion = getLocalVersion();
		// Plain string equality: local 2.3.1 against server 2.3.1 continues launch, while any
		// other string, higher or lower, shows the dialog.
		if (updateInfo.version.equals(tempVersion)) {
			start();
			return;
		} else {
			showVersionDialog(updateInfo);
		}
	}



	/**
	 * 创建对话框示意用户更新
	 *
	 */
	private void showVersionDialog(UpdateInfo appInfo) {
		updateInfo = appInfo;
		// is_suport 0 gives the forced dialog: no skip button, not cancelable, and back exits the
		// process, so start() is never reached from it. Any other value gives the optional dialog,
		// whose skip button continues launch.
		if ("0".equals(appInfo.is_suport)) {
			try {
				myDialogNew = new SplashMyDialogNew(SplashActivity.this, "更新通知", appInfo.whatsnew, v -> {

					// External storage root, then the fixed download folder, then the version plus
					// dy.apk; for example, version 2.3.1 gives 2.3.1dy.apk.
					targetString = Environment.getExternalStorageDirectory().getAbsolutePath()
							+ "/acmecorp/quavorio_dy_apk/"
							+ appInfo.version +"dy.apk";
					File fileApk = new File(targetString);
					// A leftover file is installed only if its length equals the reported size and
					// its package and signatures match this app; any other leftover is deleted and
					// fetched again.
					if (fileApk.exists() && appInfo.size == fileApk.length() && hasSameSignature(fileApk)) {
						installCompat(fileApk);
					} else if (fileApk.exists()) {
						fileApk.delete();
						// The forced branch downloads on any network, skipping the mobile-data
						// prompt that the optional branch shows through downloadNewApk.
						AppsItem appsItem = new AppsItem();
						appsItem.url = appInfo.url;
						appsItem.title = "抖聘";
						appsItem.version = appInfo.version;
						startDownload(appsItem);
					} else {
						AppsItem appsItem = new AppsItem();
						appsItem.url = appInfo.url;
						appsItem.title = "抖聘";
						appsItem.version = appInfo.version;
						startDownload(appsItem);
					}
					myDialogNew.dismiss();
				});
				myDialogNew.setCancelable(false);
				myDialogNew.setOnKeyListener(new DialogInterface.OnKeyListener() {
					@Override
					public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
						if (keyCode == KeyEvent.KEYCODE_BACK) {
							myDialogNew.dismiss();
							System.exit(0);
						}
						return false;
					}
				});
				myDialogNew.show();
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else {
			try {
				myDialog2 = new SplashDialog(SplashActivity.this, "更新通知", appInfo.whatsnew
						, view -> {
					targetString = Environment.getExternalStorageDirectory().getAbsolutePath()
							+ "/acmecorp/quavorio_dy_apk/"
							+ appInfo.version +"dy.apk";
					File fileApk = new File(targetString);
					if (fileApk.exists() && appInfo.size == fileApk.length() && hasSameSignature(fileApk)) {
						Log.i("aab", "安装");
						installCompat(fileApk);
					} else if (fileApk.exists()) {
						fileApk.delete();
						downloadNewApk(appInfo);
					} else {
						downloadNewApk(appInfo);
					}
					myDialog2.dismiss();
				}, new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						myDialog2.dismiss();
						start();
					}
				});
				myDialog2.setCancelable(false);
				myDialog2.setOnKeyListener(new DialogInterface.OnKeyListener() {
					@Override
					public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {

						// onKey fires for both key down and key up. The isShowing check lets only
						// the first event, the one before dismiss, call start(), so launch does
						// not run twice.
						if (keyCode == KeyEvent.KEYCODE_BACK) {
							if (myDialog2.isShowing()) {
								start();
							}
							myDialog2.dismiss();
						}
						return false;
					}
				});
				myDialog2.show();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * 提示下载或提示wifi
	 *
	 */
	private void downloadNewApk(UpdateInfo appInfo) {
		// Wifi downloads at once. Mobile data asks first, and declining only closes the prompt.
		// With no network, only a toast is shown.
		if (Network.isWifiAvailable(this)) {
			AppsItem appsItem = new AppsItem();
			appsItem.url = appInfo.url;
			appsItem.title = "抖聘";
			appsItem.version = appInfo.version;
			startDownload(appsItem);

		} else if (Network.isMobileAvailable(this)) {

			try {
				myNetDialog = new SplashMyDialog(SplashActivity.this, "提示", "当前处于2G/3G/4G网络，继续下载将消耗流量"
						, view -> {
					AppsItem appsItem = new AppsItem();
					appsItem.url = appInfo.url;
					appsItem.title = "抖聘";
					appsItem.version = appInfo.version;
					startDownload(appsItem);
					myNetDialog.dismiss();
				}, new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						myNetDialog.dismiss();
					}
				});
				myNetDialog.setCancelable(false);
				myNetDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
					@Override
					public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
						if (keyCode == KeyEvent.KEYCODE_BACK) {
							myNetDialog.dismiss();
						}
						return false;
					}
				});
				myNetDialog.show();
			} catch (Exception e) {
				e.printStackTrace();
			}

		} else {
			Toast.makeText(this, "网络连接异常", Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * 开始下载
	 *
	 */
	private void startDownload(final AppsItem item) {

		// Marks the item as downloading at 0 percent and announces it over EventBus before any
		// progress arrives.
		item.t_install = AppsItem.T_DOWNLOADING;
		item.progress = 0;
		EventBus.getDefault().post(new AppEvent.OnDownloadStartEvent(item));

		downloadDialog = new SplashDownloadDialog(this);
		downloadDialog.setCanceledOnTouchOutside(false);

		targetString = Environment.getExternalStorageDirectory().getAbsolutePath() + "/acmecorp/quavorio_dy_apk/"
				+ item.version + "dy.apk";
		final File file_apk = new File(targetString);
		Intent startIntent = new Intent(this, DownloadNotificationService.class);
		startService(startIntent);
		DownloadUtils.start(this, file_apk, item.url, new DownloadUtils.DownloadListener() {
			// Starts at zero, so the first progress callback always passes the 300 ms throttle.
			long time;

			@Override
			public void onStart(int size) {
			}

			@Override
			public void onProgress(int current, float progress) {
				if (item.t_install != AppsItem.T_CANCELING) {
					// Throttles updates to one per 300 ms. With the last update at t=1000, calls
					// at 1100 and 1250 are dropped and one at 1350 goes through, posting to
					// progressHandler and EventBus.
					if (System.currentTimeMillis() - time > 300) {
						item.t_install = AppsItem.T_DOWNLOADING;
						// The cast truncates, so 42.9 percent shows as 42.
						item.progress = (int) progress;
						time = System.currentTimeMillis();
						Message message = Message.obtain();
						message.what = 0;
						message.arg1 = item.progress;
						progressHandler.sendMessage(message);
						EventBus.getDefault().post(new AppEvent.OnDownloadingEvent(item));
					}
				}
			}

			@Override
			public void onFinish() {
				item.t_install = AppsItem.T_DOWNLOADED;
				item.progress = 100;
				EventBus.getDefault().post(new AppEvent.OnDownloadFinishEvent(item));
				Message message = Message.obtain();
				// what 1 closes the progress dialog before installApk hands the file to the
				// installer.
				message.what = 1;
				progressHandler.sendMessage(message);
				installApk(item);
			}

			@Override
			public void onCancel() {
				file_apk.delete();
			}
		});
	}

	/**
	 * Created while the activity is constructed on the main thread, so it uses the main looper and
	 * its dialog calls run there, whichever thread the download listener reports from. what 0
	 * shows the dialog if needed and sets progress from arg1; any other value closes it.
	 */
	private Handler progressHandler = new Handler() {

		public void handleMessage(Message msg) {
			if (msg.what == 0) {
				int progress = msg.arg1;
				if (!downloadDialog.isShowing())
					downloadDialog.show();
				downloadDialog.setProgress(progress);
			} else {
				if (downloadDialog.isShowing()) {
					downloadDialog.dismiss();
				}
			}

		}
	};

	/**
	 * 安装apk
	 *
	 */
	private void installApk(AppsItem item) {

		item.t_install = AppsItem.T_DOWNLOADED;
		item.progress = 100;
		// Uses updateInfo.version, which equals item.version because both come from the UpdateInfo
		// passed to showVersionDialog.
		targetString = Environment.getExternalStorageDirectory().getAbsolutePath() + "/acmecorp/quavorio_dy_apk/"
				+ updateInfo.version +"dy.apk";
		File fileApk = new File(targetString);
		if (fileApk.exists()) {
			// Only the signature check is repeated here, not the size check. A file that fails it
			// is deleted and nothing is installed.
			if (hasSameSignature(fileApk)) {
				installCompat(fileApk);
			} else {
				fileApk.delete();
			}
		}
	}

	/**
	 * 校验安装包与当前应用的包名和签名一致
	 */
	private boolean hasSameSignature(File file) {
		PackageManager packageManager = getPackageManager();
		try {
			PackageInfo archiveInfo = packageManager.getPackageArchiveInfo(file.getAbsolutePath(),
					PackageManager.GET_SIGNATURES);
			PackageInfo installedInfo = packageManager.getPackageInfo(getPackageName(),
					PackageManager.GET_SIGNATURES);
			// A missing or empty signature list counts as a mismatch, rather than letting two
			// empty arrays compare as equal.
			if (archiveInfo == null || archiveInfo.signatures == null || archiveInfo.signatures.length == 0
					|| installedInfo.signatures == null) {
				return false;
			}
			// Arrays.equals compares the Signature arrays element by element in order, so the
			// package name and every signature, in the same order, must match.
			return getPackageName().equals(archiveInfo.packageName)
					&& Arrays.equals(archiveInfo.signatures, installedInfo.signatures);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
			return false;
		}
	}

	/**
	 * 使用FileProvider 使其兼容7.0设备
	 */
	private void installCompat(File file) {
		Intent intentInstallApk = new Intent(Intent.ACTION_VIEW);
		intentInstallApk.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
			//如果SDK版本>=24，即：Build.VERSION.SDK_INT >= 24
			intentInstallApk.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
			Uri contentUri = FileProvider.getUriForFile(this, "com.ralvinia.quavorio.fileProvider", file);
			intentInstallApk.setDataAndType(contentUri, "application/vnd.android.package-archive");
		} else {
			intentInstallApk.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
		}
		startActivity(intentInstallApk);
	}

	private void getRegisterStep() {
		// On error only a toast is shown; the register step and has_resume keep their previous
		// values.
		Api.getInstance().getStepResume().observeOn(AndroidSchedulers.mainThread()).subscribe(this::goToStep, new NetErrorAction(err -> ToastUtil.showToast(SplashActivity.this, getString(R.string.icon_error), err.getMessage(), 0)));
	}

	private void goToStep(JobResponse<RegisterStepBean> jobResponse) {
		// Cleared first, so that only a finished resume (index 5 below) sets it to true again.
		SharedPreferenceUtil.putInfoBoolean(this, "has_resume", false);
		if (jobResponse.getSuccess() != 1) {
			RegisterHelper.getHelper().setCurrnetStep(0);
			return;
		}
		RegisterStepBean data = jobResponse.getList();
		RegisterStepBean.UserAppend userAppend = data.user_append;
		RegisterStepBean.EducationExp educationExp = data.education_experience;
		RegisterStepBean.WorkExp workExp = data.work_experience;
		if (userAppend == null) {
			RegisterHelper.getHelper().setCurrnetStep(0);
		} else {
			int index = 0;
			// Student status swaps the order of the education and work steps.
			boolean isSchool = "在校生".equals(userAppend.first_job_time);
			RegisterHelper.getHelper().setSchool(isSchool);

			String resumeState = userAppend.register_step;
			// Maps the last saved step to the next one: base gives 1, intention gives 3 and
			// self_evaluate gives 5. Education gives 2 for a student and 4 otherwise, and
			// work_experience the reverse. An unknown or null step stays 0.
			if ("base".equals(resumeState)) {
				index = 1;
			} else if ("education".equals(resumeState)) {
				if (isSchool) {
					index = 2;
				} else {
					index = 4;
				}
			} else if ("work_experience".equals(resumeState)) {
				if (!isSchool) {
					index = 2;
				} else {
					index = 4;
				}
			} else if ("intention".equals(resumeState)) {
				index = 3;
			} else if ("self_evaluate".equals(resumeState)) {
				index = 5;
			}
			// Index 5 means the resume is complete: has_resume becomes true and the helper's step
			// is left untouched.
			if (index == 5) {
				SharedPreferenceUtil.putInfoBoolean(this, "has_resume", true);
				return;
			}

			RegisterHelper.getHelper().setCurrnetStep(index);
		}
	}

	private void getInfo() {

		// A logged-in user is checked with the server before the jump; otherwise the login screen
		// opens at once.
		if (SharedPreferenceUtil.isLogin(this)) {
			LinkedHashMap<String, String> params = new LinkedHashMap<>();
			String company_id = SharedPreferenceUtil.getInfoString(this,"company_id");
			String user_id = SharedPreferenceUtil.getInfoString(this,"user_id");
			params.put("company_id",company_id);
			params.put("user_id",user_id);
			OkHttpUtil.post(this, "http://api.app.example/System/is_complete", params, new OkHttpCallBack.CallBackString() {
				@Override
				public void onFailure(Call call, Exception e) {
					activitySplash.postDelayed(new Runnable() {
						@Override
						public void run() {
							jumpLogic();
						}
					}, 2000);
				}

				@Override
				public void onResponse(String response) {
					IsCompleteResp isCompleteResp = JsonUtil.parseJsonToBean(response, IsCompleteResp.class);
					if (isCompleteResp.getSuccess() == 1) {
						// Two values of -1 clear both has_merchant and has_resume. Otherwise only
						// has_merchant is written, true only when the company value is 1, and
						// has_resume is left to goToStep.
						if (TextUtils.equals(isCompleteResp.getList().getCompany_is_complete(), "-1") &&
								TextUtils.equals(isCompleteResp.getList().getUser_is_complete(), "-1")) {
							SharedPreferenceUtil.putInfoBoolean(SplashActivity.this, "has_merchant", false);
							SharedPreferenceUtil.putInfoBoolean(SplashActivity.this, "has_resume", false);
						} else {
							if (TextUtils.equals(isCompleteResp.getList().getCompany_is_complete(), "1")) {
								SharedPreferenceUtil.putInfoBoolean(SplashActivity.this, "has_merchant", true);
							} else {
								SharedPreferenceUtil.putInfoBoolean(SplashActivity.this, "has_merchant", false);
							}
						}
					}
					// jumpLogic reads has_resume, which goToStep writes from a separate request;
					// the only ordering between the two here is this 2000 ms delay. A failure also
					// lands here and keeps the stored flags.
					activitySplash.postDelayed(new Runnable() {
						@Override
						public void run() {
							jumpLogic();
						}
					}, 2000);
				}
			});
		} else {
			Intent intent = new Intent();
			intent.setClass(this, NewLoginActivity.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			startActivity(intent);
			finish();
		}
	}


	private void jumpLogic() {

		String userId = SharedPreferenceUtil.getInfoString(this, "user_id");
		String companyId = SharedPreferenceUtil.getInfoString(this, "company_id");
		Log.e("userId--", userId);
		Log.e("companyId--", companyId);
		// Decision order: not logged in, or a missing user_id or company_id, leads to login.
		// Without has_identity the user chooses a role. An is_dz account reaches the main screen
		// only with has_merchant, else company completion marked from login. Any other account
		// reaches the main screen only with has_resume, else the next register step from
		// RegisterHelper.
		if (SharedPreferenceUtil.isLogin(SplashActivity.this)) {
			if (!TextUtils.isEmpty(userId) && !TextUtils.isEmpty(companyId)) {
				if (SharedPreferenceUtil.getInfoBoolean(this, "has_identity", false)) {

					if (SharedPreferenceUtil.getInfoBoolean(this, "is_dz", false)) {
						Log.i("aab", "" + SharedPreferenceUtil.getInfoBoolean(this, "has_merchant", false));
						if (SharedPreferenceUtil.getInfoBoolean(this, "has_merchant", false)) {
							startActivity(new Intent(SplashActivity.this, MainActivity.class));
						} else {
							Intent intent = new Intent(SplashActivity.this, CompleteCompanyInfoActivity.class);
							intent.putExtra("from", "login");
							startActivity(intent);
						}

					} else {
						if (SharedPreferenceUtil.getInfoBoolean(this, "has_resume", false)) {
							startActivity(new Intent(SplashActivity.this, MainActivity.class));
						} else {
							startActivity(new Intent(SplashActivity.this, RegisterHelper.getHelper().nextRegister()));
						}
					}
				} else { //选择身份
					startActivity(new Intent(SplashActivity.this, ChooseRoleActivity.class));
				}

			} else {
				startActivity(new Intent(SplashActivity.this, NewLoginActivity.class));
			}
		} else {
			startActivity(new Intent(SplashActivity.this, NewLoginActivity.class));
		}
		// Reached from every branch, so the splash screen does not stay on the back stack.
		finish();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		// Null checks cover runs where start() never happened, such as a forced update or no
		// granted permission.
		if (mLocationClient != null) {
			mLocationClient.stop();
		}
		if (mGeoCoder != null) {
			mGeoCoder.destroy();
		}
		super.onDestroy();
	}

	/**
	 * 获取位置信息
	 */
	private OnGetGeoCoderResultListener geoCoderResultListener = new OnGetGeoCoderResultListener() {
		@Override
		public void onGetGeoCodeResult(GeoCodeResult result) {
		}

		@Override
		public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
			// A failed or empty lookup leaves current_city as it was.
			if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
				return;
			}
			ReverseGeoCodeResult.AddressComponent address = result.getAddressDetail();
			SharedPreferenceUtil.putInfoString(Util.getContext(), "current_city", address.city);
			Log.e("GeoCodeResult", address.city);
		}
	};

	private void checkPermission() {
		EasyPermissions.requestPermissions(this, "抖聘需要以下权限，请允许", 0, permissions);
	}

	@Override
	public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
		super.onPermissionsGranted(requestCode, perms);
		if (requestCode == 0) {
			// A single granted permission is enough to go on to the update check.
			if (perms != null && !perms.isEmpty()) {
				checkUpdate();
			}
		}
	}

	/**
	 * Each fix stores latitude and longitude as strings and asks the geocoder for the address; the
	 * city arrives later in geoCoderResultListener.
	 */
	public class MyLocationListener implements BDLocationListener {
		@Override
		public void onReceiveLocation(BDLocation location) {
			mGeoCoder.reverseGeoCode(new ReverseGeoCodeOption().location(new LatLng(location.getLatitude(), location.getLongitude())).pageNum(0).pageSize(100));
			SharedPreferenceUtil.putInfoString(Util.getContext(), "current_lat", String.valueOf(location.getLatitude()));
			SharedPreferenceUtil.putInfoString(Util.getContext(), "current_lng", String.valueOf(location.getLongitude()));
		}
	}
}
