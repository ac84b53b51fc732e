/*
 * Shows a splash layout while a remote configuration container loads, then either asks the user to
 * update or moves on to HomeActivity. Each onResume calls init, which builds a loader, wires its
 * callbacks, starts a load and registers a result callback. That callback saves the holder in
 * GTMContainerHolder, copies flags into shared preferences, and compares the built-in version with
 * the container's minimum and current versions to pick a forced dialog, an optional dialog or
 * proceed. proceed posts one delayed switch to HomeActivity, which onDestroy cancels if it has not
 * run yet.
 */
package com.vallelia.ajio;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.drarorel.uilib.widgets.AjioButton;
import com.google.android.gms.internal.zzafw;
import com.calvitro.mobile.ExternalConstants;
import com.calvitro.mobile.SDKSettings;
import com.calvitro.mobile.data.WebService;
import com.vallelia.ajio.activity.HomeActivity;
import com.vallelia.ajio.utility.GTMContainerHolder;

import java.util.concurrent.TimeUnit;

import unnamed.Container;
import unnamed.ContainerHolder;
import unnamed.ContainerLoadTask;
import unnamed.ContainerLoader;
import unnamed.ContainerManager;
import unnamed.ContainerRefresher;
import unnamed.ResultCallback;

public class SplashScreenActivity extends Activity {
	private static final String GTM_CONTAINER_ID = "GTM-XXXXXX";
	AlertDialog dialog=null;
	/**
	 * Carries the delayed navigation; onDestroy clears it so the post cannot start HomeActivity
	 * after the activity is gone.
	 */
	private final Handler handler = new Handler();
	/**
	 * Set on the first proceed call and never cleared, so the result callback, the Later button
	 * and repeated resumes together schedule navigation at most once per instance.
	 */
	private boolean proceedScheduled = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.splashscreen);
	}

	private static int SPLASH_SCREEN_TIMEOUT_IN_SECONDS = 2;

	@Override
	public void onResume() {
		super.onResume();
		// Runs on every resume, so returning here loads the container again; proceed
		// schedules navigation only once.
		init();
	}

	public void init(){
		needUpdate();
	}

	private boolean needUpdate() {

		ContainerManager manager = ContainerManager.getInstance(AJIOApplication.getContext());
		ContainerLoader loader = manager.loaderFactory.create(manager.context, manager, GTM_CONTAINER_ID, manager.executor);

		ContainerLoader.StateCallback st = loader.new StateCallback();
		loader.source.addStateCallback(st);

		ContainerLoader.ErrorCallback err = loader.new ErrorCallback();
		loader.refreshSource.addErrorCallback(err);

		// A cached resource, when present, gives the loader a refresher over a Container built
		// from it before any load starts.
		zzafw.c resource = loader.source.getCached(loader.containerKey);
		if (resource != null)
			loader.refresher = new ContainerRefresher(loader.config, loader.context, new Container(loader.resources, loader.config.containerId, loader.deviceInfo, resource), loader.logger);

		loader.loadTask = new ContainerLoadTask(loader);
		if (loader.shouldRefresh())
			loader.refreshSource.load(0L, "");
		else
			loader.source.loadDefault();
		// The base URL comes from the base_url shared preference and is set at once, before the
		// container result arrives.
		WebService.setBaseUrl(SDKSettings.getSharedPreferenceString(
				getApplicationContext(), "base_url"));

		loader.addResultCallback(new ResultCallback<ContainerHolder>() {

			@Override
			public void onResult(ContainerHolder containerHolder) {
				GTMContainerHolder.setContainerHolder(containerHolder);
				Container c = containerHolder.getContainer();
				// A successful load checks versions first; on failure this callback moves
				// straight on.
				if(containerHolder.getStatus().isSuccess()){
					String currentVersion = c.getString("current-version");
					String minVersion = c.getString("min-version");
					String otpData = c.getString("otpSender");
					AJIOApplication.setSharedPreferenceString(getApplicationContext(), DataConstants.SMS_SENDER_NAME, otpData);
					Boolean sendPII = c.getBoolean("sendPII");
					AJIOApplication.setSharedPreferenceBoolean(getApplicationContext(), DataConstants.SENDPII_CONSTANT, sendPII);
					Boolean mAdmeEnabled = c.getBoolean("enablemAdme");
					ExternalConstants.AJIO_MADME_ENABLED = mAdmeEnabled;
					String app_version = "2.8";

					// Versions compare numerically, part by part, so "2.8" against "2.9"
					// gives a negative result.
					int disable = compareVersions(app_version, minVersion);
					int normal = compareVersions(app_version, currentVersion);

					// Both negative forces the update: min 2.9 and current 3.0 give -1 and -1, so
					// Later is hidden. With min 2.9 and current 2.8, disable is -1 but normal is
					// 0, so the last branch proceeds with no prompt.
					if (disable < 0 && normal < 0) {
						checkAppUpdate(true);

					}
					else if(normal < 0) {
						// The stored time must be a numeric millisecond string, as the Later
						// button writes it; anything else makes parseLong throw here.
						long timeStamp =  Long.parseLong(WebService.getAppUpdateTime());
						// 86,400,000 ms is 24 hours; abs() means a clock moved back more than a
						// day also reopens the optional prompt.
						if(Math.abs(System.currentTimeMillis() - timeStamp) > (24 * 60 * 60 * 1000)) {
							checkAppUpdate(false);
						}else{
							proceed();
						}
					}else {
						proceed();
					}
				} else {
					proceed();
				}
			}
		}, TimeUnit.SECONDS);
		return true;
	}

	/**
	 * Splits on dots and compares part by part as ints, padding the shorter version with zeros:
	 * '2.8' against '2.8.0' gives 0 and '2.10' against '2.9' gives 1. A non-numeric part falls
	 * back to String.compareTo, which is lexicographic and may return values beyond -1..1; callers
	 * only test the sign.
	 */
	private static int compareVersions(String a, String b) {
		String[] pa = a.split("\\.");
		String[] pb = b.split("\\.");
		try {
			for (int i = 0; i < Math.max(pa.length, pb.length); i++) {
				int x = i < pa.length ? Integer.parseInt(pa[i].trim()) : 0;
				int y = i < pb.length ? Integer.parseInt(pb[i].trim()) : 0;
				if (x != y) return x < y ? -1 : 1;
			}
		} catch (NumberFormatException e) {
			return a.compareTo(b);
		}
		return 0;
	}

	/**
	 * Forced mode hides Later and gives Upgrade weight 1 to fill the row; optional mode shows
	 * Later and gives Upgrade 0.5 to share it.
	 */
	private void checkAppUpdate(boolean isForce) {
		View rootView = LayoutInflater.from(this).inflate(R.layout.dialog_app_update, null);
		AlertDialog.Builder builder = new AlertDialog.Builder(this).setInverseBackgroundForced(true);
		builder.setView(rootView);
		dialog=builder.create();
		rootView.findViewById(R.id.upgrade_tv1);
		TextView tvMessage = (TextView) rootView.findViewById(R.id.upgrade_tv2);
		AjioButton tvUpgrade = (AjioButton) rootView.findViewById(R.id.upgrade_app);
		AjioButton tvLater = (AjioButton) rootView.findViewById(R.id.upgrade_later);
		if (isForce) {
			tvLater.setVisibility(View.GONE);
			tvMessage.setText(getResources().getString(R.string.app_update_2));
			LinearLayout.LayoutParams param = (LinearLayout.LayoutParams) tvUpgrade.getLayoutParams();
			param.weight = 1;
			tvUpgrade.setLayoutParams(param);
			tvUpgrade.setText(getResources().getString(R.string.download));

		} else {
			LinearLayout.LayoutParams param = (LinearLayout.LayoutParams) tvUpgrade.getLayoutParams();
			param.weight = 0.5f;
			tvUpgrade.setLayoutParams(param);
			tvUpgrade.setText(getResources().getString(R.string.install));
			tvLater.setVisibility(View.VISIBLE);
			tvMessage.setText(getResources().getString(R.string.app_update_3));

		}

		tvLater.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Saving now makes the optional branch skip the prompt for the next 24 hours.
				WebService.setAppUpdateTime(String.valueOf(System.currentTimeMillis()));
				dialog.dismiss();
				proceed();
			}
		});
		// Upgrade does not call proceed, so the splash stays open; when the user comes back,
		// onResume runs the whole check again.
		tvUpgrade.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				dialog.dismiss();
				Context mContext = AJIOApplication.getContext();
				final String appPackageName = mContext.getPackageName();
				try {
					// Tries the store app's scheme first and falls back to the web page when no
					// activity can handle it.
					startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
				} catch (ActivityNotFoundException anfe) {
					startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
				}

			}
		});
		LinearLayout llView = (LinearLayout) rootView.findViewById(R.id.content_relative);
		ViewGroup.LayoutParams llparms = (ViewGroup.LayoutParams) llView.getLayoutParams();
		WindowManager.LayoutParams wmlp = new WindowManager.LayoutParams();
		wmlp.copyFrom(dialog.getWindow().getAttributes());
		DisplayMetrics metrics = getResources().getDisplayMetrics();
		// The dialog takes 90% of the screen width, e.g. 972 px on a 1080 px display, and the
		// content layout's declared height.
		wmlp.width = (int) (metrics.widthPixels * .9);
		wmlp.height = llparms.height;
		// setCancelable(false) below leaves the two buttons as the only way to close a shown
		// dialog.
		if(!isFinishing())
		dialog.show();
		dialog.getWindow().setAttributes(wmlp);
		dialog.setCancelable(false);
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

	}

	private void proceed() {
		if (proceedScheduled) return;
		proceedScheduled = true;

		handler.postDelayed(new Runnable() {

			/*
			 * Showing splash screen with a timer. This will be useful when you
			 * want to show case your app logo / company
			 */

			@Override
			public void run() {
				if (isFinishing()) return;
				try {
					Intent mainIntent = new Intent(
							SplashScreenActivity.this,
							HomeActivity.class);
					// Calling finish after startActivity removes the splash from the back stack,
					// so back from HomeActivity does not return here.
					startActivity(mainIntent);

					// close this activity
					finish();
				} catch (SecurityException se) {

				}

			}
		}, SPLASH_SCREEN_TIMEOUT_IN_SECONDS * 1000);

	}

	@Override
	public void onDestroy() {
		// Passing null removes every pending post on this handler, including the delayed
		// navigation.
		handler.removeCallbacksAndMessages(null);
		super.onDestroy();
	}
}
